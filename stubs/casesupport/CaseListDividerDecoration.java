// Stand-in (help-centre case SDK, not served): the case list's row divider, drawn under each row
// but the last, starting leftPadding pixels in.
package casesupport;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CaseListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int leftPadding;

    public CaseListDividerDecoration(Drawable divider, int leftPadding) {
        this.divider = divider;
        this.leftPadding = leftPadding;
    }

    private int height() {
        return divider == null ? 0 : Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, position >= 0 && position < state.getItemCount() - 1 ? height() : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            divider.setBounds(parent.getPaddingLeft() + leftPadding, top, parent.getWidth() - parent.getPaddingRight(), top + height());
            divider.draw(canvas);
        }
    }
}
