/*
 * Launches the welcome activity against the server the Backend rule starts, lets the main looper
 * run once, then takes the showing dialog's window if there is one, else the activity's. It prints
 * every visible, non-empty text in that view tree, then measures, lays out and draws the same tree
 * into a bitmap that is written as a PNG under target.
 */
package com.jalnolia.yxqd;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolia.yxqd.view.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app: the backend stand-in, then the manifest's launcher activity; prints the texts on
 * screen and writes a picture of it to target/start.png. Run by name: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A condition that always holds makes await idle the main looper exactly once and return,
        // so work posted during setup runs without waiting on any reply.
        Backend.await(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog showing over the welcome screen covers it, so its decor view is what a person
        // sees; a dialog that was created but is no longer showing is passed over.
        View screen = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        printTexts(screen);

        int width = 1080;
        // AT_MOST lets the view come out narrower than 1080 pixels, while the unspecified height
        // lets it be as tall as its content asks; layout then gives it exactly that size, so draw
        // has bounds and the bitmap matches it.
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.getMeasuredWidth(), screen.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Areas the view leaves transparent come out gray in the picture instead of transparent.
        canvas.drawColor(Color.GRAY);
        screen.draw(canvas);
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with all its children, since none
        // of them is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
