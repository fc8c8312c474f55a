/*
 * Shows a date picker, optionally bounded by an earliest date.
 */
package com.welvolin.utils.android;

import android.app.DatePickerDialog;

import kotlin.jvm.functions.Function1;

public interface DatePickerFactory {
    public DatePickerDialog showDatePicker(Long minDateTime, Function1 onDateSelected);
}
