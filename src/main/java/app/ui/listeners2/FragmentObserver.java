/*
 * An androidx Observer that passes each new value to one of two fragment handlers chosen by kind.
 * Kind 0 casts the value to Boolean for the link-item error fragment, and any other kind casts it
 * to Event for the uploaded-documents fragment.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;

import com.belsaro.ui.features.common.BaseFragment;
import com.belsaro.ui.features.connection.error.LinkItemErrorFragment;
import com.belsaro.ui.features.forms.UploadedDocumentsInfoFragment;

import app.forms2.Event;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final BaseFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // The casts are unchecked, so a value of the wrong type throws ClassCastException here.
        switch (kind) {
            case 0:
                LinkItemErrorFragment.onPdAvailable((LinkItemErrorFragment)fragment, (Boolean)obj);
                return;
            default:
                UploadedDocumentsInfoFragment.reportInternalError((UploadedDocumentsInfoFragment)fragment, (Event)obj);
                return;
        }
    }

    public FragmentObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }
}
