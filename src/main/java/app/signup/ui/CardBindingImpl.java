/*
 * Data-binding implementation for a layout with two cards. The constructor finds the root and both
 * cards through VIEW_ID_MAP and passes the cards to the base class. Rebinding is only flag
 * bookkeeping: invalidateAll sets dirtyFlags and asks for a rebind, executeBindings clears the
 * flags without touching any view, and hasPendingBindings reports whether flags are still set.
 */
package app.signup.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.lanletor.hyrecarandroid.R;

import auth.register.SignupConfig;

/**
 * Binding for the sign-up options screen (fragment_signup_op): its two option cards, found by id,
 * and the config variable, which no expression of the layout observes.
 */
public final class CardBindingImpl extends CardBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        // No observable field is ever registered, so no change is reported as needing a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.firstCard, 1);
        sparseIntArray.put(R.id.secondCard, 2);
    }

    public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root layout, 1 and 2 the cards taken from VIEW_ID_MAP.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, CardBindingImpl.VIEW_ID_MAP));
    }

    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[1], (CardView) bindings[2]);
        // This all-ones value lasts only until invalidateAll replaces it at the end of the
        // constructor.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(SignupConfig viewModel) {
        // The variable is stored without setting a dirty bit or asking for a rebind, because no
        // view reads it.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
