// Stand-in (help-centre case SDK, not served): a vector icon loaded for a theme; it draws,
// sizes and fades as the drawable it wraps.
package vectoricon;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.core.content.res.ResourcesCompat;

public class VectorIcon extends InsetDrawable {
    VectorIcon(Drawable drawable) {
        super(drawable, 0);
    }

    public static VectorIcon create(Resources resources, int id, Resources.Theme theme) {
        return new VectorIcon(ResourcesCompat.getDrawable(resources, id, theme).mutate());
    }
}
