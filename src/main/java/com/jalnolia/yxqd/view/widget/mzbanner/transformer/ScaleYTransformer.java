/*
 * Shrinks pages vertically as they move away from the centre of a ViewPager, never below 0.9 of
 * full height.
 */
package com.jalnolia.yxqd.view.widget.mzbanner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleYTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(@NonNull View view, float position) {

        if (position < -1){
            view.setScaleY(MIN_SCALE);
        }else if (position <= 1){ //[-1,1]
            // Scale is 1 minus the distance from centre, floored at 0.9: position 0.05 gives 0.95,
            // and position 0.5 gives 0.9.
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
        }else { //(1,+Infinity]
            view.setScaleY(MIN_SCALE);
        }
    }
}
