// Stand-in (help-centre case SDK, not served): the case list adapter's rows (the cases).
package caselistcore;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCaseListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<Object> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }
}
