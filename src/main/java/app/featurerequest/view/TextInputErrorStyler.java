/*
 * Recolors a TextInputLayout's focused label and its error text by writing private fields through
 * reflection and then rerunning the layout's label update. The error color comes from a resource
 * and needs the SDK's application context. Any exception, such as a field that does not exist, is
 * printed and ends the steps that remain.
 */
package app.featurerequest.view;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.library.Instabug;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import androidx.core.content.ContextCompat;

public final class TextInputErrorStyler {
    public static void applyErrorColor(TextInputLayout input, int color) {
        if (input != null) {
            // The label lookups use input.getClass(), and getDeclaredField does not search
            // superclasses, so a subclass of TextInputLayout throws NoSuchFieldException; the
            // error-view lookup uses TextInputLayout.class instead.
            try {
                // apply the given color to the focused label text
                Field field = input.getClass().getDeclaredField("mFocusedTextColor");
                field.setAccessible(true);
                // A single empty state set matches every state, so the list yields this color in
                // all states.
                int[][] states = new int[][]{{}};
                int[] colors = new int[]{color};
                ColorStateList colorStateList = new ColorStateList(states, colors);
                field.set(input, colorStateList);

                // apply action to update hint color
                Method method = input.getClass().getDeclaredMethod("updateLabelState", boolean.class);
                method.setAccessible(true);
                // Rerunning the label update with true applies the new color right away.
                method.invoke(input, true);

                int errorColor;

                // Returning here leaves the label color already changed.
                if (Instabug.getApplicationContext() == null) {
                    return;
                }
                // error text color from the library's resources
                errorColor = ContextCompat.getColor(Instabug.getApplicationContext(), R.color.ib_fr_add_comment_error);

                // A failure in this block is printed on its own and does not undo the label color.
                try {
                    Field fField = TextInputLayout.class.getDeclaredField("mErrorView");
                    fField.setAccessible(true);
                    TextView errorView = (TextView) fField.get(input);
                    Field f2 = TextView.class.getDeclaredField("mCurTextColor");
                    f2.setAccessible(true);
                    f2.set(errorView, errorColor);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
