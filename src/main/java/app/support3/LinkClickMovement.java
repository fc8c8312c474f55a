/*
 * Handles taps on links in a TextView by opening in-app screens instead of letting the base
 * movement method act on them. On finger-up it turns the touch position into a character offset
 * and looks for a URLSpan there. Two fixed help-article addresses are routed to the terms screen
 * or the privacy-policy screen, through the router reached from this object as a
 * PresenterStateHolder. Every finger-up is consumed, even off a link; other actions go to
 * LinkMovementMethod.
 */
package app.support3;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import app.auth.di.AuthEventDispatcher;

import kotlin.jvm.internal.Intrinsics;

import auth.register.PresenterStateHolder;

public abstract class LinkClickMovement extends LinkMovementMethod {
    @Override
    public final boolean onTouchEvent(TextView widget,
                                      Spannable buffer,
                                      MotionEvent event) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(event, "event");

        int action = event.getAction();

        if ((action == MotionEvent.ACTION_UP)) {
            // Map the touch point to a character offset in the text
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding is subtracted so the point is in the layout's coordinates. The scroll
            // offsets are then added because the layout covers the whole text, not only the
            // visible part.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            Intrinsics.checkNotNullExpressionValue(layout, "widget.layout");

            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width range at off returns the spans covering that character. If several
            // overlap, only the first is used.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            Intrinsics.checkNotNullExpressionValue(link, "link");

            boolean linkEmpty = link.length == 0;

            if (!linkEmpty) {
                String clickedLink = link[0].getURL();
                // The navigator and activity used below come from this object's view model router,
                // reached through this cast.
                PresenterStateHolder presenter = (PresenterStateHolder) this;


                if (Intrinsics.areEqual(clickedLink,
                        "https://help.example/s/article/115004973147")) {
                    AuthEventDispatcher dispatcher = presenter.viewModel.router;
                    dispatcher.navigator.openTermsScreen(dispatcher.activity);
                } else if (Intrinsics.areEqual(clickedLink,
                        "https://help.example/s/article/115005160788")) {
                    AuthEventDispatcher dispatcher = presenter.viewModel.router;
                    dispatcher.navigator.openPrivacyPolicy(dispatcher.activity);
                }
            }

            // Returning true for every up event means LinkMovementMethod never sees it, so a link
            // with any other address does nothing when tapped.
            return true;
        } else {
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
