package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belvorix.DocumentViewModel;

/**
 * Base for the document list layout. It has two observer slots: 0 for loading and 1 for
 * listVisible.
 */
public abstract class DocListBaseBinding extends ViewDataBinding {
    public final RecyclerView extDocList;
    public final RecyclerView mainDocList;
    public DocumentViewModel docModel;

    public DocListBaseBinding(Object obj, View view, RecyclerView recyclerView, RecyclerView recyclerView2) {
        // Slot count 2 must match the localFieldIds used by updateLiveDataRegistration in
        // subclasses.
        super(obj, view, 2);
        this.extDocList = recyclerView;
        this.mainDocList = recyclerView2;
    }

    public abstract void setDocModel(DocumentViewModel DocumentViewModel);
}
