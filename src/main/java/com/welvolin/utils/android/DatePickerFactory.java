package com.welvolin.utils.android;

import android.app.DatePickerDialog;

import lambdas.BroadcastFunction;

/**
 * Shows a date picker; the callback receives a Calendar.
 */
public interface DatePickerFactory {
    public DatePickerDialog showDatePicker(Long minDateTime, BroadcastFunction onDateSelected);
}
