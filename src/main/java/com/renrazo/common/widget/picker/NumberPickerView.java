package com.renrazo.common.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel picker over a list of shown values (index 0 .. size-1), telling its listener the old
 * and new index when the user turns it.
 */
public class NumberPickerView extends NumberPicker {

    public interface OnValueChangedListener {
        void onValueChanged(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        setOnValueChangedListener(listener == null ? null
                : (NumberPicker.OnValueChangeListener) (picker, oldVal, newVal) ->
                        listener.onValueChanged(this, oldVal, newVal));
    }

    /** Shows these values; the selection stays where it was when still in range, else goes to the first. */
    public void updateDisplayedValues(String[] values) {
        int value = getValue();
        // The old values must be dropped before the range shrinks below their length.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, values.length - 1));
        setDisplayedValues(values.length == 0 ? null : values);
        setValue(value <= getMaxValue() ? value : 0);
    }
}
