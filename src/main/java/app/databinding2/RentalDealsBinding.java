/*
 * Binds a date-selection layout to a DateSelectionViewModel. The constructor maps the inflated
 * views into fields, creates five PositionClickListeners that all call back into onItemClick, and
 * schedules a full rebind. executeBindings reads the view model's LiveData texts and colors and
 * the remote title strings, pushes them into the views, and sets container visibility from the car
 * title and subtitle. State is shared through dirtyFlags: bits 0x1 to 0x20 mark the six observed
 * LiveData values (set by onFieldChange), 0x40 a new view model and 0x80 a full invalidation.
 * Clicks post new return dates and colors, open a date picker, or save the chosen period and
 * navigate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding2.TextViewBindings;
import app.search2.PositionClickListener;
import booking.dates.DateSelectionViewModel;
import booking.dates.PickupDateChangeHandler;
import booking.dates.ReturnDateChangeHandler;
import adapters.BindingAdapters;

import com.google.android.material.button.MaterialButton;
import com.lanletor.coremodule.db.DateSelectionRemote;
import com.lanletor.hyrecarandroid.R;

import java.util.Calendar;

/**
 * Inherits the shared button, container and label views from ActionButtonsBinding and receives
 * position-coded clicks through onItemClick.
 */
public final class RentalDealsBinding extends ActionButtonsBinding implements PositionClickListener.ItemClickListener {
    public final View dividerView;
    public final LinearLayout dealsContainer;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80 before the
     * first pass. The methods here read and write it only inside synchronized(this).
     */
    public long dirtyFlags = -1L;
    public final TextView checkInText;
    public final TextView todayText;
    public final TextView checkOutText;
    public final TextView twoDaysText;
    public final TextView minimumRentalsText;
    public final TextView dealsViewTitleText;
    public final PositionClickListener thirtyDaysListener;
    public final PositionClickListener twoDaysListener;
    public final PositionClickListener todayListener;
    public final PositionClickListener submitListener;
    public final PositionClickListener oneWeekListener;
    /**
     * Maps view ids that carry no binding tag to their slots in the mapBindings array; it is
     * filled in the static block.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    public RentalDealsBinding(DataBindingComponent component, View view) {
        // mapBindings walks the view tree into an 18-slot array: tagged views go in by their tag
        // index, and the ids in viewIds go in at slots 16 and 17.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, null, RentalDealsBinding.viewIds));
    }
    
    private RentalDealsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 8 to 10 and 12 to 15 go to the superclass's button, container and label fields; a
        // cast throws ClassCastException if the layout's view types differ.
        super(component, view, (MaterialButton)bindings[15], (ConstraintLayout)bindings[12], (TextView)bindings[13], (MaterialButton)bindings[14], (ConstraintLayout)bindings[8], (TextView)bindings[9], (MaterialButton)bindings[10]);
        // Tags are cleared once mapBindings has matched them, which leaves each view's tag free
        // afterwards.
        super.firstButton.setTag(null);
        ((RelativeLayout)bindings[0]).setTag(null);
        this.checkInText = (TextView)bindings[1];
        this.checkInText.setTag(null);
        this.dividerView = (View)bindings[11];
        this.dividerView.setTag(null);
        this.todayText = (TextView)bindings[2];
        this.todayText.setTag(null);
        this.checkOutText = (TextView)bindings[3];
        this.checkOutText.setTag(null);
        this.twoDaysText = (TextView)bindings[4];
        this.twoDaysText.setTag(null);
        this.minimumRentalsText = (TextView)bindings[5];
        this.minimumRentalsText.setTag(null);
        this.dealsContainer = (LinearLayout)bindings[6];
        this.dealsContainer.setTag(null);
        this.dealsViewTitleText = (TextView)bindings[7];
        this.dealsViewTitleText.setTag(null);
        super.firstContainer.setTag(null);
        super.firstLabel.setTag(null);
        super.secondButton.setTag(null);
        super.secondContainer.setTag(null);
        super.secondLabel.setTag(null);
        super.thirdButton.setTag(null);
        // The root carries this binding under R.id.dataBinding, which is how the data binding
        // library finds an existing binding for a view.
        view.setTag(R.id.dataBinding, this);
        // The second argument is the position handed back to onItemClick: 1 opens the pickup
        // picker, 2 the return picker, 3 adds seven days, 4 adds thirty days and 5 submits.
        this.thirtyDaysListener = new PositionClickListener(this, 4);
        this.twoDaysListener = new PositionClickListener(this, 2);
        this.todayListener = new PositionClickListener(this, 1);
        this.submitListener = new PositionClickListener(this, 5);
        this.oneWeekListener = new PositionClickListener(this, 3);
        // Sets 0x80 so the first executeBindings pass runs every branch, including the one that
        // attaches these listeners.
        this.invalidateAll();
    }
    
    /** The chosen pickup date, or now when none is chosen yet. */
    private static Calendar pickupOrNow(DateSelectionViewModel viewModel) {
        // The returned Calendar may be the very instance stored in pickupDate, so callers clone it
        // before calling add.
        Calendar pickup = viewModel.pickupDate.getValue();
        return pickup != null ? pickup : BindingAdapters.now();
    }

    @Override
    public final void onItemClick(int position, View view) {
        DateSelectionViewModel viewModel;
        boolean result = false;
        switch (position) {
            // Submit saves the period under viewModel.key and opens the date screen only when both
            // dates are set; if either is null the click is ignored.
            case 5: {
                viewModel = this.viewModel;
                result = (viewModel != null);
                if (result) {
                    final Calendar pickUpDate = viewModel.pickupDate.getValue();
                    final Calendar returnDate = viewModel.returnDate.getValue();
                    if (pickUpDate != null && returnDate != null) {
                        viewModel.bookingRepository.updateRentalPeriod(viewModel.key, pickUpDate, returnDate);
                        viewModel.navigator.showSelectDates();
                        break;
                    }
                    break;
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                result = (viewModel != null);
                if (result) {
                    // Posts the color that colorFor(true) yields for the return text, then a
                    // return date thirty days after the pickup, or after now when no pickup is
                    // set.
                    viewModel.returnColor.postValue(viewModel.colorFor(true));
                    final MutableLiveData<Calendar> returnDate2 = viewModel.returnDate;
                    // Cloning keeps add from shifting the pickup date itself, which would also
                    // move the pickup shown in the view.
                    final Calendar pickupDateBound = (Calendar)pickupOrNow(viewModel).clone();
                    // A pickup on the 1st gives a return on the 31st of the same month or the
                    // matching day in the next one.
                    pickupDateBound.add(Calendar.DATE, 30);
                    // postValue hands the date to the main thread later, so observers of
                    // returnDate see it only after this handler returns.
                    returnDate2.postValue(pickupDateBound);
                    break;
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                result = (viewModel != null);
                if (result) {
                    viewModel.returnColor.postValue(viewModel.colorFor(true));
                    final MutableLiveData<Calendar> returnDate2 = viewModel.returnDate;
                    final Calendar pickupDateBound2 = (Calendar)pickupOrNow(viewModel).clone();
                    // Same as the thirty-day case but with seven days: a pickup on the 3rd gives a
                    // return on the 10th.
                    pickupDateBound2.add(Calendar.DATE, 7);
                    returnDate2.postValue(pickupDateBound2);
                    break;
                }
                break;
            }
            // 172800000 ms is 2 × 24 × 3,600,000 ms, added to the pickup, or to now when no pickup
            // is set.
            case 2: {
                viewModel = this.viewModel;
                result = (viewModel != null);
                if (result) {
                    // the picker starts two days after the pickup date
                    viewModel.androidUtils.showDatePicker(pickupOrNow(viewModel).getTimeInMillis() + 172800000L, new ReturnDateChangeHandler(viewModel));
                    break;
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                result = (viewModel != null);
                if (result) {
                    // The pickup picker always opens at the current time, whatever pickup is
                    // already chosen.
                    viewModel.androidUtils.showDatePicker(BindingAdapters.now().getTimeInMillis(), new PickupDateChangeHandler(viewModel));
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * Runs one binding pass. Each block tests a mask made of its own LiveData bit plus 0x40 and
     * 0x80, so a new view model or invalidateAll refreshes everything, while a single LiveData
     * change touches only its own views. For example, a returnColor change sets 0x2, which matches
     * 0xC2 and recolors only twoDaysText.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        final DateSelectionViewModel viewModel = this.viewModel;
        String pickupDateString = null;
        MediatorLiveData carSubtitle = null;
        String minimumRentalsString;
        int returnColor;
        boolean carSubtitleEmpty;
        boolean hasCarSubtitle;
        int pickupColor;
        boolean hasCarTitle;
        String returnDateString;
        String carTitleString;
        String dealsViewButtonTitle;
        String checkInTitle;
        String footerButtonTitle;
        String dealsViewTitle;
        String checkOutTitle;
        String carSubtitleString;
        // 0xFF covers the six LiveData bits plus 0x40 and 0x80; when none of them is set, every
        // value takes its default.
        if ((dirtyFlags & 0xFFL) != 0x0L) {
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                LiveData returnDateText;
                if (viewModel != null) {
                    returnDateText = viewModel.returnDateText;
                } else {
                    returnDateText = null;
                }
                // Observes this LiveData in slot 0, or drops the previous one when it is null, so
                // later changes reach onFieldChange with id 0.
                this.updateLiveDataRegistration(0, returnDateText);
                if (returnDateText != null) {
                    returnDateString = (String)returnDateText.getValue();
                } else {
                    returnDateString = null;
                }
            } else {
                returnDateString = null;
            }
            // The labeled block lets the remote-strings branch break out past the null defaults.
            // The defaults apply when 0xC0 is clear or when the view model or its dateSelection is
            // null.
            dateSelectionTexts: {
                if ((dirtyFlags & 0xC0L) != 0x0L) {
                    DateSelectionRemote dateSelectionRemote;
                    if (viewModel != null) {
                        dateSelectionRemote = viewModel.dateSelection;
                    } else {
                        dateSelectionRemote = null;
                    }
                    if (dateSelectionRemote != null) {
                        dealsViewButtonTitle = dateSelectionRemote.getDeals_view_button_title();
                        checkInTitle = dateSelectionRemote.getCheck_in_title();
                        footerButtonTitle = dateSelectionRemote.getFooter_button_title();
                        dealsViewTitle = dateSelectionRemote.getDeals_view_title();
                        checkOutTitle = dateSelectionRemote.getCheck_out_title();
                        minimumRentalsString = dateSelectionRemote.getMinimum_rentals_text();
                        break dateSelectionTexts;
                    }
                }
                minimumRentalsString = null;
                dealsViewButtonTitle = null;
                checkInTitle = null;
                footerButtonTitle = null;
                dealsViewTitle = null;
                checkOutTitle = null;
            }
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                LiveData returnColorData;
                if (viewModel != null) {
                    returnColorData = viewModel.returnColor;
                } else {
                    returnColorData = null;
                }
                this.updateLiveDataRegistration(1, returnColorData);
                // safeUnbox turns a null Integer into 0, so an unset color yields 0.
                returnColor = ViewDataBinding.safeUnbox(returnColorData != null ? (Integer)returnColorData.getValue() : null);
            } else {
                returnColor = 0;
            }
            if ((dirtyFlags & 0xC4L) != 0x0L) {
                if (viewModel != null) {
                    carSubtitle = viewModel.carSubtitle;
                } else {
                    carSubtitle = null;
                }
                this.updateLiveDataRegistration(2, carSubtitle);
                if (carSubtitle != null) {
                    carSubtitleString = (String)carSubtitle.getValue();
                } else {
                    carSubtitleString = null;
                }
                // A null subtitle leaves carSubtitleEmpty false and so hasCarSubtitle true; only
                // an empty string makes it false.
                if (carSubtitleString != null) {
                    carSubtitleEmpty = carSubtitleString.isEmpty();
                } else {
                    carSubtitleEmpty = false;
                }
                hasCarSubtitle = !carSubtitleEmpty;
            } else {
                carSubtitle = null;
                carSubtitleString = null;
                carSubtitleEmpty = false;
                hasCarSubtitle = false;
            }
            if ((dirtyFlags & 0xC8L) != 0x0L) {
                LiveData pickupColorData;
                if (viewModel != null) {
                    pickupColorData = viewModel.pickupColor;
                } else {
                    pickupColorData = null;
                }
                this.updateLiveDataRegistration(3, pickupColorData);
                pickupColor = ViewDataBinding.safeUnbox(pickupColorData != null ? (Integer)pickupColorData.getValue() : null);
            } else {
                pickupColor = 0;
            }
            // 0xD4 joins the carTitle and carSubtitle bits with 0x40 and 0x80, because the deals
            // row depends on both.
            long carTitleFlags = dirtyFlags & 0xD4L;
            if (carTitleFlags != 0x0L) {
                LiveData carTitle;
                if (viewModel != null) {
                    carTitle = viewModel.carTitle;
                } else {
                    carTitle = null;
                }
                this.updateLiveDataRegistration(4, carTitle);
                if (carTitle != null) {
                    carTitleString = (String)carTitle.getValue();
                } else {
                    carTitleString = null;
                }
                // As with the subtitle, a null title counts as present; only an empty string gives
                // false.
                hasCarTitle = !(carTitleString != null ? carTitleString.isEmpty() : false);
                if (carTitleFlags != 0x0L) {
                    // Records the title result as derived bits: 0x100 when the title is empty,
                    // which makes the pass re-read the subtitle below, and 0x200 when it has text.
                    if (hasCarTitle) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                carTitleString = null;
                hasCarTitle = false;
            }
            if ((dirtyFlags & 0xE0L) != 0x0L) {
                LiveData pickupDateText;
                if (viewModel != null) {
                    pickupDateText = viewModel.pickupDateText;
                } else {
                    pickupDateText = null;
                }
                this.updateLiveDataRegistration(5, pickupDateText);
                if (pickupDateText != null) {
                    pickupDateString = (String)pickupDateText.getValue();
                }
            }
        } else {
            footerButtonTitle = null;
            dealsViewTitle = null;
            dealsViewButtonTitle = null;
            checkOutTitle = null;
            checkInTitle = null;
            minimumRentalsString = null;
            carSubtitleString = null;
            carTitleString = null;
            pickupDateString = null;
            returnDateString = null;
            pickupColor = 0;
            hasCarTitle = false;
            returnColor = 0;
            carSubtitleEmpty = false;
            hasCarSubtitle = false;
        }
        // the deals row is shown when either the car title or the car subtitle has text
        boolean showDeals;
        // With an empty title, the subtitle decides. A title "" and subtitle "SUV" give
        // hasCarSubtitle true and showDeals true, while both empty give false.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            LiveData carSubtitleData;
            if (viewModel != null) {
                carSubtitleData = viewModel.carSubtitle;
            } else {
                carSubtitleData = carSubtitle;
            }
            this.updateLiveDataRegistration(2, carSubtitleData);
            if (carSubtitleData != null) {
                carSubtitleString = (String)carSubtitleData.getValue();
            }
            boolean subtitleEmpty = carSubtitleString != null ? carSubtitleString.isEmpty() : carSubtitleEmpty;
            showDeals = true;
            hasCarSubtitle = !subtitleEmpty;
        } else {
            showDeals = true;
        }
        // Recomputed after 0x100 or 0x200 may have been added; neither bit is in 0xD4, so the
        // value matches the earlier one.
        long carTitleFlags = dirtyFlags & 0xD4L;
        if (carTitleFlags != 0x0L) {
            if (!hasCarTitle) {
                showDeals = hasCarSubtitle;
            }
        } else {
            // With 0xD4 clear, showDeals goes unused, since dealsContainer is updated only under
            // the same mask.
            showDeals = false;
        }
        // The remote strings change only with the view model or a full invalidation; secondButton
        // and thirdButton both get the deals-view button title.
        if ((dirtyFlags & 0xC0L) != 0x0L) {
            TextViewBindings.setTextIfChanged(super.firstButton, footerButtonTitle);
            TextViewBindings.setTextIfChanged(this.checkInText, checkInTitle);
            TextViewBindings.setTextIfChanged(this.checkOutText, checkOutTitle);
            TextViewBindings.setTextIfChanged(this.minimumRentalsText, minimumRentalsString);
            TextViewBindings.setTextIfChanged(this.dealsViewTitleText, dealsViewTitle);
            TextViewBindings.setTextIfChanged(super.secondButton, dealsViewButtonTitle);
            TextViewBindings.setTextIfChanged(super.thirdButton, dealsViewButtonTitle);
        }
        // Only 0x80 attaches the listeners, so they are set on the first pass after construction
        // and after each later invalidateAll, not on view model changes.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            super.firstButton.setOnClickListener(this.submitListener);
            this.todayText.setOnClickListener(this.todayListener);
            this.twoDaysText.setOnClickListener(this.twoDaysListener);
            super.secondButton.setOnClickListener(this.thirtyDaysListener);
            super.thirdButton.setOnClickListener(this.oneWeekListener);
        }
        // The divider and second container follow hasCarTitle alone, while dealsContainer below
        // also weighs the subtitle.
        if ((dirtyFlags & 0xD0L) != 0x0L) {
            BindingAdapters.setVisible(this.dividerView, hasCarTitle);
            BindingAdapters.setVisible(super.secondContainer, hasCarTitle);
            TextViewBindings.setTextIfChanged(super.secondLabel, carTitleString);
        }
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            this.todayText.setTextColor(pickupColor);
        }
        if ((dirtyFlags & 0xE0L) != 0x0L) {
            TextViewBindings.setTextIfChanged(this.todayText, pickupDateString);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            this.twoDaysText.setTextColor(returnColor);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            TextViewBindings.setTextIfChanged(this.twoDaysText, returnDateString);
        }
        if (carTitleFlags != 0x0L) {
            BindingAdapters.setVisible(this.dealsContainer, showDeals);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            BindingAdapters.setVisible(super.firstContainer, hasCarSubtitle);
            TextViewBindings.setTextIfChanged(super.firstLabel, carSubtitleString);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldChangeFlags) {
        boolean b = false;
        switch (localFieldId) {
            case 5: {
                final LiveData<String> liveData = (LiveData<String>)object;
                if (fieldChangeFlags == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        b = true;
                    }
                }
                return b;
            }
            case 4: {
                final LiveData<String> liveData = (LiveData<String>)object;
                if (fieldChangeFlags == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        b = true;
                    }
                }
                return b;
            }
            case 3: {
                final MutableLiveData<Integer> mutableLiveData = (MutableLiveData<Integer>)object;
                if (fieldChangeFlags == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        b = true;
                    }
                }
                return b;
            }
            case 2: {
                final LiveData<String> liveData = (LiveData<String>)object;
                if (fieldChangeFlags == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        b = true;
                    }
                }
                return b;
            }
            case 1: {
                final MutableLiveData<Integer> mutableLiveData = (MutableLiveData<Integer>)object;
                if (fieldChangeFlags == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        b = true;
                    }
                }
                return b;
            }
            case 0: {
                final LiveData<String> liveData = (LiveData<String>)object;
                if (fieldChangeFlags == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        b = true;
                    }
                }
                return b;
            }
        }
        return false;
    }
    
    @Override
    public final void setViewModel(final DateSelectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        // Tells any property listeners on this binding that the view model changed, before the
        // rebind is requested.
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }
    
    static {
        // mapBindings finds slots 16 and 17 of its array by these ids; the constructor reads
        // neither slot into a field.
        RentalDealsBinding.viewIds.put(R.id.discountIcon, 16);
        RentalDealsBinding.viewIds.put(R.id.monthlyDiscountIcon, 17);
    }
}
