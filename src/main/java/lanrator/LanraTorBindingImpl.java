/*
 * Keeps the views of LanraTorBinding in step with a TosViewModel. Each of four LiveData fields has
 * a local id (0 user name, 1 loading, 2 second text, 3 third text) and a dirty bit (0x1, 0x2, 0x4,
 * 0x8). Bit 0x10 marks a new view model and 0x20 a full rebind. Observers and setters set bits
 * under the object's lock and ask for a rebind. executeBindings then takes and clears the bits in
 * one step, rereads only the LiveData fields selected by them, and writes those values to the
 * matching views.
 */
package lanrator;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import tos.TosClickListener;

import com.google.android.material.button.MaterialButton;
import com.heapanalytics.android.internal.HeapInternal;
import com.lanletor.hyrecarandroid.R;

import app.user.update.TosViewModel;

public final class LanraTorBindingImpl extends LanraTorBinding implements TosClickListener.TosClickHost {
    /**
     * Built once in the constructor with this binding as host and their own ids (back 2, accept 3,
     * policy 1); executeBindings attaches them only on a full rebind.
     */
    public final TosClickListener backClickListener;
    public final TosClickListener acceptClickListener;
    public final TosClickListener policyClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20;
     * every later read and write holds the lock on this object.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0: changed = onChangeViewModelUserName((MutableLiveData<String>) observable, fieldId); break;
            case 1: changed = onChangeViewModelLoading((MutableLiveData<Boolean>) observable, fieldId); break;
            case 2: changed = onChangeViewModelSecondText((MutableLiveData<String>) observable, fieldId); break;
            case 3: changed = onChangeViewModelThirdText((MutableLiveData<String>) observable, fieldId); break;
            default: changed = false;
        }
        return changed;
    }

    // field id 0 stands for any change of the observed value
    private boolean onChangeViewModelUserName(MutableLiveData<String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is tested through mask 0x32, which refreshes the progress bar's clickable state and
     * visibility.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondText(MutableLiveData<String> ViewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThirdText(MutableLiveData<String> ViewModelThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyValuesSnapshot;
        // Taking and clearing the bits together means a change that arrives mid-pass sets a fresh
        // bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyValuesSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }

        // Read once so every step of this pass uses the same view model.
        TosViewModel viewModelLocal = viewModel;
        String viewModelUserNameGetValue = null;
        String viewModelSecondTextGetValue = null;
        String viewModelThirdTextGetValue = null;
        boolean progressClickable = false;
        Boolean viewModelLoadingGetValue = null;

        // 0x3f covers all six bits; with none set, no LiveData is read.
        if ((dirtyValuesSnapshot & 0x3fL) != 0) {
            // === viewModelUserName ===
            if ((dirtyValuesSnapshot & 0x31L) != 0) {
                MutableLiveData<String> tmp = (viewModelLocal != null) ? viewModelLocal.userName : null;
                // With a null view model this passes null, dropping any earlier observer for id 0,
                // and the text stays null.
                updateLiveDataRegistration(0, tmp);
                if (tmp != null) {
                    viewModelUserNameGetValue = tmp.getValue();
                }
            }

            // === viewModelLoading ===
            if ((dirtyValuesSnapshot & 0x32L) != 0) {
                MutableLiveData<Boolean> tmp = (viewModelLocal != null) ? viewModelLocal.loading : null;
                updateLiveDataRegistration(1, tmp);
                if (tmp != null) {
                    viewModelLoadingGetValue = tmp.getValue();
                }

                // clickable only while not loading
                progressClickable = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelLoadingGetValue));
            }

            // === viewModelSecondText ===
            if ((dirtyValuesSnapshot & 0x34L) != 0) {
                MutableLiveData<String> tmp = (viewModelLocal != null) ? viewModelLocal.secondText : null;
                updateLiveDataRegistration(2, tmp);
                if (tmp != null) {
                    viewModelSecondTextGetValue = tmp.getValue();
                }
            }

            // === viewModelThirdText ===
            if ((dirtyValuesSnapshot & 0x38L) != 0) {
                MutableLiveData<String> tmp = (viewModelLocal != null) ? viewModelLocal.thirdText : null;
                updateLiveDataRegistration(3, tmp);
                if (tmp != null) {
                    viewModelThirdTextGetValue = tmp.getValue();
                }
            }
        }

        // === onClick bindings ===
        if ((dirtyValuesSnapshot & 0x20L) != 0) {
            acceptButton.setOnClickListener(acceptClickListener);
            titleText.setOnClickListener(backClickListener);
            firstText.setOnClickListener(policyClickListener);
        }

        // === view UI updates ===
        if ((dirtyValuesSnapshot & 0x32L) != 0) {
            progressBar.setClickable(progressClickable);
            BindingAdapters.setVisible(progressBar, viewModelLoadingGetValue);
        }

        if ((dirtyValuesSnapshot & 0x34L) != 0) {
            HeapInternal.suppress_android_widget_TextView_setText(secondText, viewModelSecondTextGetValue);
        }

        if ((dirtyValuesSnapshot & 0x38L) != 0) {
            HeapInternal.suppress_android_widget_TextView_setText(thirdText, viewModelThirdTextGetValue);
        }

        if ((dirtyValuesSnapshot & 0x31L) != 0) {
            // The fourth text view shows the user name, not a separate fourth text.
            HeapInternal.suppress_android_widget_TextView_setText(fourthText, viewModelUserNameGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 already makes every mask match, so other pending bits
            // add nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public LanraTorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array with the views found under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private LanraTorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to the base constructor's parameters: 6 accept button, 9 divider, 5
        // title, 7 progress bar, 0 policy layout, and 4, 2, 3, 1 for the first to fourth texts.
        super(bindingComponent, root,
                (MaterialButton) bindings[6],
                (View) bindings[9],
                (TextView) bindings[5],
                (ProgressBar) bindings[7],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]);

        // Clears the view tags now that the views are held in fields.
        this.acceptButton.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.policyLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);

        // Tags the root with this binding so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);

        backClickListener = new TosClickListener(this, 2);
        acceptClickListener = new TosClickListener(this, 3);
        policyClickListener = new TosClickListener(this, 1);

        // The listeners are built before this call, so the first full pass has them to attach.
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                11,
                null,
                idToIndex
        );
    }

    /**
     * Maps view ids to array slots for the views that mapBindings finds by id; the static block
     * fills it once.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.tosImage, 8);
        idToIndex.put(com.belsaro.R.id.divider, 9);
        idToIndex.put(R.id.tosPolicyLayout, 10);
    }

    @Override
    public void setViewModel(TosViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass reread all four LiveData fields from the new model and
            // move their observers to it.
            dirtyFlags |= 0x10L;
        }
        // notify observers of the viewModel property (id 10)
        notifyPropertyChanged(10);
        // Schedules executeBindings to apply the pending bits.
        requestRebind();
    }
}
