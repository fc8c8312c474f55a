// Stand-in (help-centre case SDK, not served; it names the tree's case list view): the case list's
// rows (subject, case number and status); a tap opens the case.
package caselistcore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;
import com.salesforce.android.cases.ui.internal.features.caselist.CaseListView;

import java.util.List;

import casemodel.CaseSummary;

/**
 * The rows live in the base adapter's items list. setCases replaces that list, remove trims it,
 * and binding reads each entry back as a CaseSummary.
 */
public class CaseListAdapter extends BaseCaseListAdapter<CaseListAdapter.Holder> {
    public final CaseListView view;
    public final LayoutInflater inflater;

    public CaseListAdapter(CaseListView view, Context context) {
        this.view = view;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list and redraws every row; an empty list leaves no rows.
     */
    public void setCases(List<CaseSummary> cases) {
        items.clear();
        items.addAll(cases);
        notifyDataSetChanged();
    }

    public void remove(CaseSummary summary) {
        // indexOf finds the first equal entry. A summary that is not in the list is ignored.
        int position = items.indexOf(summary);
        if (position >= 0) {
            items.remove(position);
            // Notifying only this position lets the list animate that one row out instead of
            // redrawing every row.
            notifyItemRemoved(position);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the row is not attached to it, because
        // RecyclerView adds the row itself.
        return new Holder(inflater.inflate(R.layout.cases_case_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CaseSummary summary = (CaseSummary) items.get(position);
        holder.subject.setText(summary.subject);
        holder.number.setText(summary.caseNumber);
        holder.status.setText(summary.status);
        // The listener is set on each bind because holders are reused. A tap is dropped while the
        // view has no presenter.
        holder.itemView.setOnClickListener(v -> {
            if (view.presenter != null) view.presenter.openCase(summary);
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView subject;
        final TextView number;
        final TextView status;

        Holder(View row) {
            super(row);
            subject = row.findViewById(R.id.cases_case_subject);
            number = row.findViewById(R.id.cases_case_number);
            status = row.findViewById(R.id.cases_case_status);
        }
    }
}
