/*
 * Declares the document list layout's two RecyclerViews, alert icon and message view, plus the
 * DocumentViewModel that DocListBinding reads. super gets 2 for the two LiveData slots that
 * subclass registers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belvorix.DocumentViewModel;

public abstract class DocListBaseBinding extends ViewDataBinding {
    public final RecyclerView extDocList;
    public final RecyclerView mainDocList;
    public final ImageView alertIcon;
    public final TextView message;
    public DocumentViewModel docModel;

    /**
     * The first RecyclerView becomes extDocList and the second mainDocList.
     */
    public DocListBaseBinding(Object obj, View view, RecyclerView recyclerView, RecyclerView recyclerView2, ImageView alertIcon, TextView message) {
        super(obj, view, 2);
        this.extDocList = recyclerView;
        this.mainDocList = recyclerView2;
        this.alertIcon = alertIcon;
        this.message = message;
    }

    public abstract void setDocModel(DocumentViewModel DocumentViewModel);
}
