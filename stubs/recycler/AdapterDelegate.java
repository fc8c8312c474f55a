// Stand-in (help-centre SDK, not served): a RecyclerView adapter's parts; the delegating adapter (recyclerAdapter) is the one set on
// the list and calls back into these.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterDelegate<VH extends RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter<VH> recyclerAdapter = new RecyclerView.Adapter<VH>() {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return AdapterDelegate.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            AdapterDelegate.this.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return AdapterDelegate.this.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return AdapterDelegate.this.getItemViewType(position);
        }
    };

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }
}
