/*
 * Date picker dialog that reads a starting date from its arguments and reports the picked date to
 * its target fragment. onCreateDialog parses extra_date as year-month-day text, falling back to
 * today on empty or unparsable input. onDateSet formats the choice as zero-padded text under
 * result_date and delivers it through the target fragment's onActivityResult.
 */
package com.renrazo.dravovik.dialog2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 61180);
        if (result.isSupported) {
            return (Dialog)result.result;
        } else {
            Bundle args = this.getArguments();
            // getArguments() must be non-null here, because a missing bundle throws instead of
            // falling back to today. A missing extra_date key gives null, which TextUtils.isEmpty
            // treats as empty.
            String date = args.getString("extra_date");
            // Holds year, zero-based month and day, the order DatePickerDialog takes them in.
            int[] selectedDate = new int[3];
            if (TextUtils.isEmpty(date)) {
                this.fillWithToday(selectedDate);
            } else {
                String[] items = date.split("-");

                try {
                    selectedDate[0] = Integer.parseInt(items[0]);
                    // The text month is one-based while DatePickerDialog uses zero-based months,
                    // so "03" becomes 2.
                    selectedDate[1] = Integer.parseInt(items[1]) - 1;
                    selectedDate[2] = Integer.parseInt(items[2]);
                } catch (Exception e) {
                    // Catches both a non-numeric part and fewer than three parts (index out of
                    // bounds). Any values already parsed are overwritten with today; parts beyond
                    // the third are ignored.
                    this.fillWithToday(selectedDate);
                }
            }

            return new DatePickerDialog(this.getActivity(), this, selectedDate[0], selectedDate[1], selectedDate[2]);
        }
    }

    private void fillWithToday(int[] selectedDate) {
        if (!PatchProxy.proxy(new Object[]{selectedDate}, this, quickRedirect, false, 61178).isSupported) {
            if (selectedDate.length >= 3) {
                Calendar c = Calendar.getInstance();
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH (zero-based) and DAY_OF_MONTH,
                // matching the layout parsed above.
                selectedDate[0] = c.get(1);
                selectedDate[1] = c.get(2);
                selectedDate[2] = c.get(5);
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (!PatchProxy.proxy(new Object[]{view, year, month, dayOfMonth}, this, quickRedirect, false, 61179).isSupported) {
            StringBuilder builder = new StringBuilder();
            builder.append(year).append("-");
            // month is zero-based, so padding is needed for 0 to 8, which print as 1 to 9. For
            // example, month 2 and day 5 give "-03-05".
            if (month < 9) {
                builder.append("0");
            }

            builder.append(month + 1).append("-");
            if (dayOfMonth < 10) {
                builder.append("0");
            }

            builder.append(dayOfMonth);
            Bundle bundle = new Bundle();
            bundle.putString("result_date", builder.toString());
            Intent intent = (new Intent()).putExtras(bundle);
            // The caller must have set a target fragment; -1 is Activity.RESULT_OK.
            this.getTargetFragment().onActivityResult(this.getTargetRequestCode(), -1, intent);
        }
    }
}
