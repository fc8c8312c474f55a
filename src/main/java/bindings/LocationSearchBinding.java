/*
 * Connects a location-search view model to its views. Six view-model LiveData values, registered
 * as observed fields 0 to 5, set the text, hint or visibility of five views, and action-button
 * clicks go to the view model. A change notification or bindViewModel sets bits in pendingFlags
 * and requests a rebind. executeBindings then snapshots and clears those bits, and re-reads and
 * rewrites only the values whose bits are set.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;

import app.binding2.TextViewBindings;

import callback.BindingClickListener;

import locationsearch.LocationSearchViewModel;

public final class LocationSearchBinding extends LocationSearchBindingBase implements BindingClickListener.ClickCallback {
    /**
     * Only views without bound values appear here, at slots 6 to 13; the six bound views fill
     * slots 0 to 5, and the constructor clears their tags.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Sends clicks with source id 1 to onClick; it is created once and attached only on a full
     * rebind.
     */
    public final BindingClickListener clickListener;
    // Bits 0-5 mark the six view-model LiveData fields, 0x40 the view model itself, 0x80 a full rebind.
    public long pendingFlags;

    static {
        idMap.put(R.id.toolbarLayout, 6);
        idMap.put(R.id.closeButton, 7);
        idMap.put(R.id.locationSearchET, 8);
        idMap.put(R.id.clearFocus, 9);
        idMap.put(R.id.predictionRV, 10);
        idMap.put(R.id.nearbyLayout, 11);
        idMap.put(R.id.pinIcon, 12);
        idMap.put(R.id.searchHistoryRv, 13);
    }

    public LocationSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, idMap));
    }

    private LocationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[9], (ImageButton) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextInputEditText) bindings[8], (TextInputLayout) bindings[2], (TextView) bindings[4], (LinearLayout) bindings[11], (RecyclerView) bindings[10], (MaterialButton) bindings[5], (RecyclerView) bindings[13], (TextView) bindings[1]);
        // All bits set until invalidateAll() replaces them with the full-rebind bit 0x80.
        this.pendingFlags = -1L;
        // These six views carried tags for slot lookup; mapBindings has resolved them, so the tags
        // are cleared.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.locationSearchLayout.setTag(null);
        this.statusView.setTag(null);
        this.actionButton.setTag(null);
        this.resultLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is built before invalidateAll, so the first executeBindings, which sees bit
        // 0x80, has a listener to attach.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Each id here must match the index passed to updateLiveDataRegistration in executeBindings,
     * or a change would set the wrong bit. Returning true makes the library request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCity((MutableLiveData) object, fieldId);
            case 1:
                return onChangePlaceName((MutableLiveData) object, fieldId);
            case 2:
                return onChangeRegion((MutableLiveData) object, fieldId);
            case 3:
                return onChangeCountry((MutableLiveData) object, fieldId);
            case 4:
                return onChangeNoResults((MutableLiveData) object, fieldId);
            case 5:
                return onChangePostalCode((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 alone triggers every branch in executeBindings, because every mask there
            // includes it.
            this.pendingFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * LiveData changes arrive with field id 0, so only that id sets this bit (0x10); any other id
     * is ignored and returns false. The five handlers below follow the same pattern, each with its
     * own bit.
     */
    private boolean onChangeNoResults(MutableLiveData data, int remoteFieldId) {
        if (remoteFieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCountry(MutableLiveData data, int remoteFieldId) {
        if (remoteFieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRegion(MutableLiveData data, int remoteFieldId) {
        if (remoteFieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePlaceName(MutableLiveData data, int remoteFieldId) {
        if (remoteFieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCity(MutableLiveData data, int remoteFieldId) {
        if (remoteFieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePostalCode(MutableLiveData data, int remoteFieldId) {
        if (remoteFieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /** The action button's click (source 1): the current location is sent back as the result. */
    @Override
    public final void onClick(int sourceId, View view) {
        // The field is read once into a local, so the null check and the call see the same
        // instance. sourceId is not checked, and with no view model bound, a click does nothing.
        LocationSearchViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refreshLocation(true);
        }
    }

    @Override
    public final void bindViewModel(LocationSearchViewModel viewModel) {
        // Bit 0x40 makes the next executeBindings re-read all six LiveData from the new view model
        // and move each observer registration to it. notifyPropertyChanged(10) tells this
        // binding's property listeners about the change.
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 64L;
        }
        notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for another pass and is not lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        LocationSearchViewModel locationSearchViewModel = this.viewModel;
        String cityText = null;
        String placeNameText = null;
        String regionText = null;
        String postalCodeText = null;
        String countryText = null;
        Boolean noResults = null;
        long dirtyBits = dirtyFlags & 255L;
        if (dirtyBits != 0L) {
            // Each mask is the field's own bit plus 0x40 and 0x80. For example, 193 is 0x01 | 0x40
            // | 0x80, so city is re-read when its LiveData fired, when the view model was
            // replaced, or on a full rebind.
            if ((dirtyFlags & 193) != 0) {
                // With no view model, the LiveData is null; updateLiveDataRegistration then drops
                // the old observer, and null reaches the label.
                LiveData cityData = locationSearchViewModel != null ? locationSearchViewModel.city : null;
                updateLiveDataRegistration(0, cityData);
                if (cityData != null) {
                    cityText = (String) cityData.getValue();
                }
            }
            if ((dirtyFlags & 194) != 0) {
                LiveData placeNameData = locationSearchViewModel != null ? locationSearchViewModel.placeName : null;
                updateLiveDataRegistration(1, placeNameData);
                if (placeNameData != null) {
                    placeNameText = (String) placeNameData.getValue();
                }
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData regionData = locationSearchViewModel != null ? locationSearchViewModel.region : null;
                updateLiveDataRegistration(2, regionData);
                if (regionData != null) {
                    regionText = (String) regionData.getValue();
                }
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData countryData = locationSearchViewModel != null ? locationSearchViewModel.country : null;
                updateLiveDataRegistration(3, countryData);
                if (countryData != null) {
                    countryText = (String) countryData.getValue();
                }
            }
            if ((dirtyFlags & 208) != 0) {
                LiveData noResultsData = locationSearchViewModel != null ? locationSearchViewModel.noResults : null;
                updateLiveDataRegistration(4, noResultsData);
                if (noResultsData != null) {
                    noResults = (Boolean) noResultsData.getValue();
                }
            }
            if ((dirtyFlags & 224) != 0) {
                LiveData postalCodeData = locationSearchViewModel != null ? locationSearchViewModel.postalCode : null;
                updateLiveDataRegistration(5, postalCodeData);
                if (postalCodeData != null) {
                    postalCodeText = (String) postalCodeData.getValue();
                }
            }
        }
        // The view updates use the same masks, so a view is written only when its value was
        // re-read above; otherwise the local would still hold null.
        if ((dirtyFlags & 208) != 0) {
            BindingAdapters.setVisible(this.titleView, noResults);
        }
        if ((dirtyFlags & 196) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, regionText);
        }
        if ((dirtyFlags & 200) != 0) {
            this.locationSearchLayout.setHint(countryText);
        }
        if ((dirtyFlags & 194) != 0) {
            TextViewBindings.setTextIfChanged(this.statusView, placeNameText);
        }
        if ((dirtyFlags & 224) != 0) {
            TextViewBindings.setTextIfChanged(this.actionButton, postalCodeText);
        }
        // The listener never changes, so it is attached only on a full rebind, not when the view
        // model or a field changes.
        if ((dirtyFlags & 128) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        // Example: when only the city LiveData fires, the flags are 0x01, so only the city block
        // ran and only resultLabel is rewritten here.
        if ((dirtyFlags & 193) != 0) {
            TextViewBindings.setTextIfChanged(this.resultLabel, cityText);
        }
    }
}
