/*
 * Fills the minimized thumbnail with the article being read. It is run with the controller's
 * current activity, inflates the content layout into the given container, and shows the article
 * image and title. Once bound, the views are not updated again.
 */
package minimized;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletor.hyrecarandroid.R;

import minimize.ArticleMinimizeState;

import functional.Consumer;

public final class MinimizedContentBinder implements Consumer {

    public final MinimizedController owner;
    public final ViewGroup container;

    public MinimizedContentBinder(MinimizedController owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override public final void accept(Object o) {
        Activity activity = (Activity) o;
        ArticleMinimizeState state = (ArticleMinimizeState) owner.listener;
        // Because a non-null root is passed, the layout is attached to the container and the
        // container itself is returned. The lookups below therefore search the container.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.knowledge_minimized_view_content, container);
        ImageView imageView = (ImageView) view.findViewById(R.id.knowledge_minview_image);
        Drawable image = state.content.image;
        imageView.setImageDrawable(image);
        // A missing image hides the ImageView entirely (GONE), so it takes no space and the label
        // stays in view.
        imageView.setVisibility(image == null ? View.GONE : View.VISIBLE);
        // The text is set through Heap's suppress wrapper rather than TextView.setText directly.
        HeapInternal.suppress_android_widget_TextView_setText(
                (TextView) view.findViewById(R.id.knowledge_minview_label),
                state.content.getTitle());
    }
}
