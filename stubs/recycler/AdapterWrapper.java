// Stand-in (help-centre SDK, not served): a RecyclerView adapter's parts; the wrapped adapter (adapter) is the one set on the list and
// calls back into these.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterWrapper<VH extends RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter<VH> adapter = new RecyclerView.Adapter<VH>() {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return AdapterWrapper.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            AdapterWrapper.this.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return AdapterWrapper.this.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return AdapterWrapper.this.getItemViewType(position);
        }
    };

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }
}
