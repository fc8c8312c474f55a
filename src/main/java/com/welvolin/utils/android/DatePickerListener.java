package com.welvolin.utils.android;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * Turns the picker's year/month/day into a Calendar set to local midnight.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 onDateSelected;

    @Override
    public final void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        Function1 onDateSelected = this.onDateSelected;
        Intrinsics.checkNotNullParameter(onDateSelected, "$onDateSelected");
        Calendar calendar = Calendar.getInstance();
        // The field constants are Calendar.YEAR(1), MONTH(2) and DAY_OF_MONTH(5); the month stays
        // 0-based, so January is 0.
        calendar.set(1, selectedYear);
        calendar.set(2, selectedMonth);
        calendar.set(5, selectedDay);
        // HOUR_OF_DAY(11), MINUTE(12) and SECOND(13) are zeroed, but MILLISECOND keeps the current
        // value.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        onDateSelected.invoke(calendar);
    }

    public DatePickerListener(Function1 onDateSelected) {
        this.onDateSelected = onDateSelected;
    }
}
