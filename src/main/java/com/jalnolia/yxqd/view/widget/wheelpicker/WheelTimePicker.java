/*
 * Combines hour, minute and optional second WheelPicker wheels into a time selector and keeps the
 * chosen values as ints. initView reads the need-second flag, inflates the layout, fills the
 * wheels from string arrays, seeds the values with the current time and schedules their selection.
 * As the wheels move, onItemSelected updates the ints. getTime formats those ints as zero-padded
 * HH:mm or HH:mm:ss, depending on isNeedSecond.
 */
package com.jalnolia.yxqd.view.widget.wheelpicker;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolia.yxqd.R;

import java.util.Arrays;
import java.util.List;

public class WheelTimePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {
	private WheelPicker hourPicker;
	private WheelPicker minutePicker;
	private WheelPicker secondPicker;
	private TextView secondColon;
	
	/**
	 * These hold the current selection: initView seeds them from the clock and onItemSelected
	 * overwrites them. getTime reads only these fields, never the wheels.
	 */
	private int hour;
	private int minute;
	private int second;
	
	/**
	 * Set from the isNeedSecond attribute when XML attributes are present; controls the second
	 * wheel and the getTime format.
	 */
	public boolean isNeedSecond = true;

	public WheelTimePicker(Context context) {
		super(context);
		initView(context, null);
	}

	public WheelTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public WheelTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public WheelTimePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }
	
	private void initView(Context context, AttributeSet attrs) {
		if (attrs !=null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WheelTimePicker);
			// The isNeedSecond attribute is read as the need-second flag, with the field's current
			// value as default.
			isNeedSecond = typedArray.getBoolean(R.styleable.WheelTimePicker_isNeedSecond, isNeedSecond);
			typedArray.recycle();
		}
		// Inflating into this attaches the layout's children, so the findViewById calls below must
		// come after it.
		LayoutInflater.from(context).inflate(R.layout.view_wheel_time_picker, this);
		hourPicker = findViewById(R.id.hour_picker);
		minutePicker = findViewById(R.id.minute_picker);
		secondPicker = findViewById(R.id.second_picker);
		secondColon = findViewById(R.id.second_colon);
		
		List<String> hourList = Arrays.asList(context.getResources().getStringArray(R.array.HourArray));
		hourPicker.setData(hourList);
		
		List<String> minuteList = Arrays.asList(context.getResources().getStringArray(R.array.MinuteArray));
		minutePicker.setData(minuteList);
		// The second wheel reuses the minute entries, so both wheels offer the same values.
		secondPicker.setData(minuteList);
		
		if (isNeedSecond) {
			secondPicker.setVisibility(View.VISIBLE);
			secondColon.setVisibility(View.VISIBLE);
		} else {
			secondPicker.setVisibility(View.GONE);
			secondColon.setVisibility(View.GONE);
		}
		
		// Seeds the fields with the device's current local time.
		Time now = new Time();
		now.setToNow();
		
		hour = now.hour;
		minute = now.minute;
		second = now.second;
		
		defaultChoose();

		hourPicker.setOnItemSelectedListener(this);
		minutePicker.setOnItemSelectedListener(this);
		secondPicker.setOnItemSelectedListener(this);
	}
	
	private void defaultChoose() {
		
		// Selection is posted 50 ms later on a Handler bound to the calling thread's Looper. Each
		// loop parses every entry, compares it with the stored value and selects the matching
		// position. If no entry matches, that wheel is left as it is.
		new Handler().postDelayed(() -> {
			for (int i = 0; i < hourPicker.getData().size(); i++) {
				if (hour == Integer.parseInt((String) hourPicker.getData().get(i))){
					hourPicker.setSelectedItemPosition(i);
				}
			}

			for (int i = 0; i < minutePicker.getData().size(); i++){
				if (minute == Integer.parseInt((String) minutePicker.getData().get(i))){
					minutePicker.setSelectedItemPosition(i);
				}
			}

			for (int i = 0; i < secondPicker.getData().size(); i++) {
				if (second == Integer.parseInt((String) secondPicker.getData().get(i))){
					secondPicker.setSelectedItemPosition(i);
				}
			}
		}, 50);
	}

	@Override
	public void onItemSelected(WheelPicker picker, Object data, int position) {
		// Wheels are told apart by view id. The selected entry's text is parsed as an int, so
		// entries must be numeric strings; for example, "07" becomes 7.
		int id = picker.getId();
		if (id == R.id.hour_picker) {
			hour = Integer.parseInt(data.toString());
		} else if (id == R.id.minute_picker) {
			minute = Integer.parseInt(data.toString());
		} else if (id == R.id.second_picker) {
			second = Integer.parseInt(data.toString());
		}
	}
	
	/**
	 * Only changes the visibility of the second wheel and its colon. second keeps its last value,
	 * which getTime then includes or omits.
	 */
	public void setNeedSecond(boolean isNeedSecond) {
		this.isNeedSecond = isNeedSecond;
		if (isNeedSecond) {
			secondPicker.setVisibility(View.VISIBLE);
			secondColon.setVisibility(View.VISIBLE);
		} else {
			secondPicker.setVisibility(View.GONE);
			secondColon.setVisibility(View.GONE);
		}
	}
	
	public String getTime() {
		StringBuilder time = new StringBuilder();
		
		// Values below 10 get a leading zero. For example, hour 9, minute 5 and second 30 give
		// "09:05:30" with seconds on, and "09:05" without them.
		time.append(hour<10 ? "0"+hour : hour);
		time.append(":");
		time.append(minute<10 ? "0"+minute : minute);
		if (isNeedSecond) {
			time.append(":");
			time.append(second<10 ? "0"+second : second);
		}
		return time.toString();
	}
}
