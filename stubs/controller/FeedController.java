// Stand-in (help-centre case SDK, not served): a case feed's posts and their list adapter. A
// feed loaded less than durationMillis ago is shown from the cache; a refresh loads it again.
package controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;

import java.util.ArrayList;
import java.util.List;

import cache.FeedCache;
import casecore.CaseClient;
import casemodel.FeedComment;
import data.CaseFeedRepository;

public class FeedController {
    public static class FeedControllerBuilder {
        public CaseFeedRepository repository;
        public CollectionLifecycle collectionLifecycle;
        public FeedCache<String, List<FeedComment>> cache;
        public Long durationMillis;
    }

    public final CaseFeedRepository repository;
    public final CollectionLifecycle lifecycle;
    public final FeedCache<String, List<FeedComment>> cache;
    public final long durationMillis;
    public final FeedAdapter adapter = new FeedAdapter();

    public FeedController(FeedControllerBuilder builder) {
        this.repository = builder.repository;
        this.lifecycle = builder.collectionLifecycle;
        this.cache = builder.cache;
        this.durationMillis = builder.durationMillis;
    }

    /** Shows caseId's feed: from the cache when fresh and not forced, else from the server. */
    public void load(CaseClient client, String caseId, boolean force, CaseClient.Callback<List<FeedComment>> callback) {
        List<FeedComment> cached = force ? null : cache.get(caseId, durationMillis);
        if (cached != null) {
            adapter.set(cached);
            callback.onResult(cached);
            return;
        }
        repository.load(client, caseId, new CaseClient.Callback<List<FeedComment>>() {
            @Override
            public void onResult(List<FeedComment> value) {
                if (!lifecycle.isActive()) return;
                cache.put(caseId, value);
                adapter.set(value);
                callback.onResult(value);
            }

            @Override
            public void onError(Exception error) {
                if (lifecycle.isActive()) callback.onError(error);
            }
        });
    }

    /** Posts text to caseId's feed; the post is added once the server has it. */
    public void post(CaseClient client, String caseId, String text, CaseClient.Callback<FeedComment> callback) {
        repository.post(client, caseId, text, new CaseClient.Callback<FeedComment>() {
            @Override
            public void onResult(FeedComment value) {
                if (!lifecycle.isActive()) return;
                adapter.add(value);
                cache.put(caseId, new ArrayList<>(adapter.items));
                callback.onResult(value);
            }

            @Override
            public void onError(Exception error) {
                if (lifecycle.isActive()) callback.onError(error);
            }
        });
    }

    public static class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.Holder> {
        public final List<FeedComment> items = new ArrayList<>();

        void set(List<FeedComment> comments) {
            items.clear();
            items.addAll(comments);
            notifyDataSetChanged();
        }

        void add(FeedComment comment) {
            items.add(comment);
            notifyItemInserted(items.size() - 1);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cases_feed_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            FeedComment comment = items.get(position);
            holder.author.setText(comment.author);
            holder.text.setText(comment.text);
        }

        public static class Holder extends RecyclerView.ViewHolder {
            final TextView author;
            final TextView text;

            Holder(View view) {
                super(view);
                author = view.findViewById(R.id.cases_feed_item_author);
                text = view.findViewById(R.id.cases_feed_item_text);
            }
        }
    }
}
