// Stand-in for the number-picker widget library (com.shawnlin:number-picker), which no registry
// here serves: the platform NumberPicker plus the typeface the card form's state picker sets.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {
    private Typeface typeface;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
