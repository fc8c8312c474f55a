/*
 * Adapts the dialog's date-set callback to a Kotlin function. The picked year, month and day are
 * copied into a Calendar built from the current time, and hour, minute and second are cleared. The
 * result is that Calendar at the start of the picked day in the default time zone, apart from
 * milliseconds, and it is passed to onDateSelected.
 */
package com.welvolin.utils.android;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 onDateSelected;

    @Override
    public final void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        Function1 onDateSelected = this.onDateSelected;
        // A null callback throws here, before any date handling.
        Intrinsics.checkNotNullParameter(onDateSelected, "$onDateSelected");
        // The instance uses the default time zone and the current moment, so any field not set
        // below keeps its current value.
        Calendar calendar = Calendar.getInstance();
        // The month stays 0-based, so January is 0.
        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.MONTH, selectedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
        // Hour, minute and second are zeroed, but MILLISECOND keeps the current value.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        onDateSelected.invoke(calendar);
    }

    public DatePickerListener(Function1 onDateSelected) {
        this.onDateSelected = onDateSelected;
    }
}
