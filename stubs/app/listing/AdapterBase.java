// Stand-in (help-centre SDK, not served): a RecyclerView adapter's parts; the delegating adapter (recyclerAdapter) is the one set on
// the list; refresh() redraws every row.
package app.listing;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterBase<VH extends RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter<VH> recyclerAdapter = new RecyclerView.Adapter<VH>() {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return AdapterBase.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            AdapterBase.this.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return AdapterBase.this.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return AdapterBase.this.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return AdapterBase.this.getItemId(position);
        }
    };

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public long getItemId(int position) {
        return RecyclerView.NO_ID;
    }

    public void refresh() {
        recyclerAdapter.notifyDataSetChanged();
    }
}
