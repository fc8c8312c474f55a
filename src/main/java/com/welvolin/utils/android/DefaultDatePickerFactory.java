package com.welvolin.utils.android;

import android.app.DatePickerDialog;
import android.content.Context;

import kotlin.jvm.functions.Function1;

import com.lanletor.hyrecarandroid.R;

import java.util.Calendar;

/**
 * Context in which the dialog is created and shown; it has to be able to show a dialog.
 */
public final class DefaultDatePickerFactory implements DatePickerFactory {
    public final Context context;

    @Override
    public final DatePickerDialog showDatePicker(Long minDateTime, Function1 onDateSelected) {
        Calendar calendar = Calendar.getInstance();
        // Day, month (0-based) and year, which is the argument order the dialog constructor
        // expects.
        Number day = calendar.get(Calendar.DAY_OF_MONTH);
        Number month = calendar.get(Calendar.MONTH);
        Number year = calendar.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog =
            new DatePickerDialog(context, R.style.DatePickerTheme, new DatePickerListener(onDateSelected),
                year.intValue(), month.intValue(), day.intValue());
        if (minDateTime != null) {
            datePickerDialog.getDatePicker().setMinDate(minDateTime);
        }
        // The dialog is returned already showing, so callers get it to keep or dismiss, not to
        // show.
        datePickerDialog.show();
        return datePickerDialog;

    }

    public DefaultDatePickerFactory(Context context) {
        this.context = context;
    }
}
