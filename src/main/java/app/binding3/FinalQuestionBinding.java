/*
 * Binds the final questions screen to a DamageReportViewModel: the confirm button's enabled state
 * follows the view model's damageQuestionItems LiveData, and the two buttons route clicks through
 * BindingClickListener into onClick. Setters and LiveData changes set bits in mDirtyFlags under a
 * lock and request a rebind; executeBindings then takes and clears those bits and redoes only the
 * work they mark. A confirm click stores the current damage questions, then builds a
 * DamageClaimInput from the AccidentReportStore: user contact, selected damage areas, photos, the
 * geocoded accident location, times and three answers. It submits that input as an Apollo mutation
 * on the io scheduler and observes the result on the main thread. A cancel click opens the detail
 * page and finishes with result 0, and the static helpers read selections from the store's
 * AccidentState, treating any missing link as empty.
 */
package app.binding3;

import android.location.Address;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.apollographql.apollo.api.FileUpload;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.facebook.R;
import com.welvolin.cynodor.data.AccidentCause;
import com.welvolin.cynodor.data.AccidentLocation;
import com.welvolin.cynodor.data.AccidentState;
import com.welvolin.cynodor.data.models.Answer;
import com.welvolin.cynodor.data.models.DamageQA;
import com.welvolin.cynodor.data.models.LocalImage;
import com.welvolin.graphql.api.SubmitDamageClaimMutation;
import com.welvolin.graphql.api.type.ClaimContact;
import com.welvolin.graphql.api.type.ClaimLocation;
import com.welvolin.graphql.api.type.DamageClaimInput;
import com.welvolin.usermanager.User;
import com.welvolin.utils.android.GeocoderSource;

import app.claim.DamageReportViewModel;
import app.claim.SubmitClaimLambda;
import app.claim.SubmitSuccessCallback;
import app.reason.DamageAnswer;
import app.reason.DamageSection;
import extensions.LiveDataExtensionsKt;
import app.claim.store.AccidentReportStore;
import callback.BindingClickListener;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("all")
public final class FinalQuestionBinding extends ActionButtonsBinding implements
        BindingClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids that have no binding expression to slots 3 to 8 of the bindings array that
     * mapBindings fills, after the root and the two buttons in slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.select_damage_layout, 4);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.final_question_title, 5);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.final_question_des, 6);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.groupRadioContainer, 7);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.police_report_divider, 8);
    }

    /**
     * Listener with source id 1, attached to the cancel button in executeBindings, so onClick's
     * case 1 handles cancel.
     */
    private final BindingClickListener mCallback2;

    /**
     * Listener with source id 2, attached to the confirm button, so onClick's case 2 handles
     * confirm.
     */
    private final BindingClickListener mCallback1;

    /**
     * Bit set of pending work, named in the flag mapping at the end of the class; the
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FinalQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // Nine is the number of binding slots; mapBindings walks the view tree and places each
        // tagged or id-mapped view into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FinalQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold the two buttons, 7 the radio container and 8 the police report
        // divider, matching the ids registered above.
        super(bindingComponent, root,
                (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.view.View) bindings[8]
        );
        // Resets the binding tags that mapBindings used to find these views.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        mCallback1 = new BindingClickListener(this, 2);
        // Must come after the listeners are created, since it schedules the first executeBindings,
        // which attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x4 bit, but executeBindings tests 0x7 for the enabled state, so a
            // full invalidation also rereads damageQuestionItems and reattaches the click
            // listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the 0x4 left by invalidateAll, means executeBindings has
            // not yet run for a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            setViewModel((DamageReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(DamageReportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings register the observer on the new view model's
            // LiveData and refresh the enabled state, but it does not reassign click listeners,
            // which depend on 0x4 alone.
            mDirtyFlags |= 0x2L;
        }
        // 10 is the id of the viewModel variable
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the damageQuestionItems LiveData registered in executeBindings; any other
            // slot reports no change.
            case 0:
                return onChangeViewModelDamageQuestionItems((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDamageQuestionItems(LiveData<Boolean> ViewModelDamageQuestionItems, int fieldId) {
        // 0 is the id that stands for all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DamageReportViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelDamageQuestionItemsGetValue = null;
        LiveData<Boolean> viewModelDamageQuestionItems = null;

        // Example: after setViewModel, dirtyFlags is 0x2, so 0x2 & 0x7 is nonzero and this block
        // runs, while 0x2 & 0x4 is zero and the listener block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.damageQuestionItems
                viewModelDamageQuestionItems = viewModel.damageQuestionItems;
            }
            // Called even when the view model or its LiveData is null, so slot 0 always tracks the
            // current LiveData and drops the previous one when it changes or becomes null.
            updateLiveDataRegistration(0, viewModelDamageQuestionItems);
            if (viewModelDamageQuestionItems != null) {
                // read viewModel.damageQuestionItems.getValue()
                viewModelDamageQuestionItemsGetValue = viewModelDamageQuestionItems.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bindEnabled receives null when there is no view model, no LiveData or no value yet.
            adapters.BindingAdapters.bindEnabled(this.confirmButton, viewModelDamageQuestionItemsGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        switch (sourceId) {

            // Confirm click: assembles and submits the damage claim, and does nothing while no
            // view model is set.
            case 2:
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DamageReportViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Stores the current question list, or an empty list when the LiveData holds
                    // no value, on the accident store before the claim is built from that store.
                    viewModel.accidentStore.setDamageQAs(
                            LiveDataExtensionsKt.valueOr(viewModel.damageQuestions, EmptyList.INSTANCE));
                    AccidentReportStore repository = viewModel.accidentStore;

                    // The user is reread before each field; with no user, every contact field
                    // becomes a null Input.
                    User user = repository.userManager.user;
                    Input firstName = Input.fromNullable(user == null ? null : user.getFirstName());
                    user = repository.userManager.user;
                    Input lastName = Input.fromNullable(user == null ? null : user.getLastName());
                    user = repository.userManager.user;
                    Input email = Input.fromNullable(user == null ? null : user.getEmail());
                    user = repository.userManager.user;
                    Input phone = Input.fromNullable(user == null ? null : user.getPhone());
                    user = repository.userManager.user;
                    Input city = Input.fromNullable(user == null ? null : user.getCity());
                    user = repository.userManager.user;
                    Input userState = Input.fromNullable(user == null ? null : user.getState());
                    user = repository.userManager.user;
                    Input zip = Input.fromNullable(user == null ? null : user.getZip());
                    // the street address of the contact is left unset
                    Input contactLocation = Input.fromNullable(new ClaimLocation(Input.absent(), city, userState, zip));
                    ClaimContact contact = new ClaimContact(firstName, lastName, email, phone, contactLocation);

                    // Section 0 gives the exterior areas and section 1 the interior ones, and
                    // interior ids are appended after exterior ids. Example: section 0 with A
                    // selected and B not, and section 1 with C selected, gives A then C; a missing
                    // section adds nothing.
                    ArrayList<String> damagedAreas = selectedAreas(repository, 0);
                    if (damagedAreas == null) {
                        damagedAreas = new ArrayList<>();
                    }
                    ArrayList<String> interiorAreas = selectedAreas(repository, 1);
                    damagedAreas.addAll(interiorAreas == null ? new ArrayList<String>() : interiorAreas);

                    AccidentState state = repository.state;
                    List<LocalImage> photoList;
                    ArrayList<FileUpload> photos = null;
                    // photos stays null when there is no state or photo list, and
                    // Input.fromNullable later passes that null on; an empty photo list gives an
                    // empty upload list. Each image is sent with the image/jpg type.
                    if (state != null && (photoList = state.getPhotoList()) != null) {
                        // collectionSizeOrDefault returns the list's size here as the initial
                        // capacity; the 10 applies only to iterables that are not collections.
                        photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photoList, 10));
                        for (LocalImage image : photoList) {
                            String filePath = image.getFilePath();
                            photos.add(new FileUpload("image/jpg", filePath));
                        }
                    }

                    GeocoderSource geocoder = repository.geocoder;
                    AccidentCause accidentCause;
                    AccidentLocation location;
                    // Latitude and longitude are read separately, each null when the state, cause
                    // or location is missing, and both go to fetchAddress2 as they are.
                    Double lat = null;
                    state = repository.state;
                    if (state != null && (accidentCause = state.getAccidentCause()) != null
                            && (location = accidentCause.getLocation()) != null) {
                        lat = location.getLat();
                    }
                    Double lng = null;
                    state = repository.state;
                    if (state != null && (accidentCause = state.getAccidentCause()) != null
                            && (location = accidentCause.getLocation()) != null) {
                        lng = location.getLng();
                    }
                    Address address = geocoder.fetchAddress2(lat, lng);
                    ClaimLocation eventLocation = new ClaimLocation(
                            Input.fromNullable(address == null ? null : address.getAddressLine(0)),
                            Input.fromNullable(address == null ? null : address.getLocality()),
                            Input.fromNullable(address == null ? null : address.getAdminArea()),
                            Input.fromNullable(address == null ? null : address.getPostalCode()));

                    String rentalId = repository.rentalId;
                    // Each flag is true when the exterior or interior section has any selected
                    // answer, matching the ids gathered into damagedAreas.
                    boolean exteriorDamage = hasSelectedDamage(repository, 0);
                    boolean interiorDamage = hasSelectedDamage(repository, 1);

                    state = repository.state;
                    String damageDetail;
                    // A missing detail is sent as an empty string rather than null.
                    if (state == null || (damageDetail = state.getDamageDetail()) == null) {
                        damageDetail = "";
                    }
                    state = repository.state;
                    // With no state or cause, both times stay 0 and Date turns them into the epoch
                    // rather than failing.
                    long timeInMillis = 0L;
                    if (state != null && (accidentCause = state.getAccidentCause()) != null) {
                        timeInMillis = accidentCause.getTimeInMillis();
                    }
                    Date occurrTime = new Date(timeInMillis);
                    state = repository.state;
                    long dateInMillis = 0L;
                    if (state != null && (accidentCause = state.getAccidentCause()) != null) {
                        dateInMillis = accidentCause.getDateInMillis();
                    }
                    Date occurrDate = new Date(dateInMillis);

                    // Each value is the description of the first selected answer to the question
                    // with that id, or null when none is found.
                    String rideshareAppOn = selectedAnswer(repository, "rideshare");
                    String bodilyInjuries = selectedAnswer(repository, "injuries");
                    String policeReportFiled = selectedAnswer(repository, "policeReport");

                    // Arguments are positional and must follow the DamageClaimInput constructor
                    // order; the fourth flag is fixed at false and one field at the literal N/A.
                    DamageClaimInput input = new DamageClaimInput(rentalId, exteriorDamage, interiorDamage, false,
                            Input.fromNullable(contact), damagedAreas, damageDetail, Input.fromNullable(photos), Input.fromNullable(eventLocation),
                            Input.fromNullable(occurrDate), Input.fromNullable(occurrTime), Input.fromNullable("N/A"), Input.fromNullable(rideshareAppOn),
                            Input.fromNullable(bodilyInjuries), Input.fromNullable(policeReportFiled));
                    Observable response = Rx2Apollo.from(
                            repository.authApolloClient.mutate(new SubmitDamageClaimMutation(input)));
                    // singleOrError makes the request fail if the Apollo observable completes
                    // without a response or emits more than one.
                    Single single = response.singleOrError();
                    // The mapper turns the mutation response into the value handed to the
                    // subscribers.
                    Single claimId = RxJavaPlugins.onAssembly(new SingleMap(single, com.facebook.appevents.SubmitDamageClaimMapper.INSTANCE));
                    // The request runs on the io scheduler and its outcome is observed on the main
                    // thread, where the two view model callbacks receive it.
                    Disposable disposable = SubscribersKt.subscribeBy(
                            android.support.v4.media.MainThreadSingles.observeOnMain(claimId.subscribeOn(Schedulers.io()),
                                    "cynoDorRepository.submitDamageClaim()\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())"),
                            new SubmitSuccessCallback(viewModel), new SubmitClaimLambda(viewModel));
                    // Adding the subscription to the view model's CompositeDisposable ties it to
                    // that view model, so disposing the composite cancels a submission still in
                    // flight.
                    CompositeDisposable compositeDisposable = viewModel.disposables;
                    compositeDisposable.add(disposable);
                }
                break;
            // Cancel click: opens the detail page titled Final Questions and finishes with result
            // 0, again only when a view model is set.
            case 1:
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // viewModel
                DamageReportViewModel viewModel_1 = this.viewModel;


                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel_1.pageNavigator.openDetail("Final Questions");
                    viewModel_1.finishWithResult(0);
                }
                break;
        }
    }

    // Selected areas of the damage section at the given index, or null when that section is missing
    private static ArrayList<String> selectedAreas(AccidentReportStore repository, int index) {
        AccidentState state = repository.state;
        List<DamageSection> selectedDamages;
        DamageSection section;
        List<DamageAnswer> items;
        // Any missing link returns null: no state, no selected damages, no section at the index or
        // no answers; getOrNull also covers an index past the end.
        if (state == null || (selectedDamages = state.getSelectedDamages()) == null
                || (section = CollectionsKt.getOrNull(selectedDamages, index)) == null
                || (items = section.answers) == null) {
            return null;
        }
        // Two passes keep selected answers in list order and then map each to its reasonId; an
        // empty result means the section exists but nothing is selected.
        ArrayList<DamageAnswer> selected = new ArrayList<>();
        for (DamageAnswer item : items) {
            if (item.selected) {
                selected.add(item);
            }
        }
        ArrayList<String> areas = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (DamageAnswer item : selected) {
            areas.add(item.reasonId);
        }
        return areas;
    }

    // Whether any item of the damage section at the given index is selected
    private static boolean hasSelectedDamage(AccidentReportStore repository, int index) {
        AccidentState state = repository.state;
        List<DamageSection> selectedDamages;
        DamageSection section;
        List<DamageAnswer> items;
        // Same null chain as selectedAreas, but a missing section counts as no damage.
        if (state == null || (selectedDamages = state.getSelectedDamages()) == null
                || (section = CollectionsKt.getOrNull(selectedDamages, index)) == null
                || (items = section.answers) == null) {
            return false;
        }
        // Stops at the first selected answer.
        for (DamageAnswer item : items) {
            if (item.selected) {
                return true;
            }
        }
        return false;
    }

    // Description of the selected answer to the question with the given id, or null
    private static String selectedAnswer(AccidentReportStore repository, String questionId) {
        AccidentState state = repository.state;
        List<DamageQA> damageQAs;
        // A null state or question list means no answer.
        if (state == null || (damageQAs = state.getDamageQAs()) == null) {
            return null;
        }
        DamageQA question = null;
        // Ids are compared with areEqual, which handles null ids, and only the first question with
        // a matching id is used.
        for (DamageQA qa : damageQAs) {
            if (Intrinsics.areEqual(qa.getId(), questionId)) {
                question = qa;
                break;
            }
        }
        List<Answer> answerList;
        if (question == null || (answerList = question.getAnswerList()) == null) {
            return null;
        }
        // Returns the first selected answer's description; when none is selected the result is
        // null, as with a missing question.
        for (Answer answer : answerList) {
            if (answer.isSelected()) {
                return answer.getDes();
            }
        }
        return null;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.damageQuestionItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
