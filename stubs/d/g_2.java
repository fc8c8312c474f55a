/*
 * Stand-in for the support SDK's common UI resources (not served) under the R8 name its style helper
 * (textstyle.TextStyleAttributes) reads: l is the SDK's SalesforceTextView styleable, whose one
 * attribute, salesforceFont, is the font's asset path. The styleable and the salesforceFontStyle theme
 * attribute are declared in src/main/res/values/attrs_p6.xml, so aapt gives them ids.
 */
package d;

import com.lanletor.hyrecarandroid.R;

public final class g_2 {
    public static final int[] l = R.styleable.SalesforceTextView;

    private g_2() {
    }
}
