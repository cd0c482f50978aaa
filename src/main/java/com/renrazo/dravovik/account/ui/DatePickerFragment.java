/*
 * Date-picking dialog that exchanges dates as year-month-day strings. onCreateDialog seeds a
 * DatePickerDialog from the "extra_date" argument, or from today when that is empty. onDateSet
 * formats the chosen date and hands it to the target fragment's onActivityResult under
 * "result_date". The fragment must be given an arguments bundle and a target fragment before it is
 * shown.
 */
package com.renrazo.dravovik.account.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 13705, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 13705, new Class[]{Bundle.class}, Dialog.class);
        }
        int year;
        int month;
        int day;
        String date = getArguments().getString("extra_date");
        // A missing or empty string falls back to the current date from the default Calendar.
        if (TextUtils.isEmpty(date)) {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        } else {
            // The string needs at least three dash-separated numeric parts; fewer parts or
            // non-numbers throw. The middle part is one-based, so "03" becomes month index 2 for
            // the dialog.
            String[] eachItem = date.split("-");
            year = Integer.parseInt(eachItem[0]);
            // default=0  January
            month = Integer.parseInt(eachItem[1]) - 1;
            day = Integer.parseInt(eachItem[2]);
        }
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(year), new Integer(month), new Integer(day)}, this, quickRedirect, false, 13706, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(year), new Integer(month), new Integer(day)}, this, quickRedirect, false, 13706, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        StringBuilder result = new StringBuilder();
        result.append(year).append("-");
        // The month is zero-based here, so indices 0 to 8 print as 01 to 09 and index 9 prints as
        // 10.
        if (month < 9) {
            result.append("0");
        }
        // default=0  January
        result.append(month + 1).append("-");
        // The day is one-based, so only days 1 to 9 get a leading zero; day 5 prints as 05.
        if (day < 10) {
            result.append("0");
        }
        result.append(day);

        Bundle bundle = new Bundle();
        // The receiver reads the padded string under "result_date". For example, month index 2 and
        // day 5 end the string with -03-05.
        bundle.putString("result_date", result.toString());
        Intent intent = new Intent().putExtras(bundle);
        // -1 = RESULT_OK
        getTargetFragment().onActivityResult(getTargetRequestCode(), -1, intent);
    }
}
