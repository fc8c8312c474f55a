// Stand-in (help-centre SDK, not served): lets the minimized article's thumbnail be dragged about its container.
// A move on the thumbnail starts a drag of it; the container takes the drop and puts the thumbnail there.
package minimized;

import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class MinimizedDragHandler implements View.OnTouchListener, View.OnDragListener {
    /** What the drag reports to (the minimized view's controller). */
    public interface DragCallbacks {
    }

    public final View container;
    public final View minimizedView;
    public final DragCallbacks callbacks;
    private float downX, downY;

    public MinimizedDragHandler(Builder builder) {
        this.container = builder.container;
        this.minimizedView = builder.minimizedView;
        this.callbacks = builder.callbacks;
        minimizedView.setOnTouchListener(this);
        container.setOnDragListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            if (Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                v.startDrag(null, new View.DragShadowBuilder(v), v, 0);
                v.setVisibility(View.INVISIBLE);
                return true;
            }
        }
        // Taps stay with the thumbnail's click listener.
        return false;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getLocalState() != minimizedView) return false;
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                minimizedView.setX(event.getX() - minimizedView.getWidth() / 2f);
                minimizedView.setY(event.getY() - minimizedView.getHeight() / 2f);
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                minimizedView.setVisibility(View.VISIBLE);
                return true;
            default:
                return true;
        }
    }

    public static final class Builder {
        public View container;
        public View minimizedView;
        public DragCallbacks callbacks;
    }
}
