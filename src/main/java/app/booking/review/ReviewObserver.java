/*
 * One Observer class stands for three different LiveData observers, chosen by kind. Kind 0 loads a
 * car image into a car item binding, kind 1 rebuilds the damage question groups of a damage
 * selection fragment, and any other kind passes suggested link items for a category to a search
 * view model. The owner and extra fields are cast to different types per kind, so the creator must
 * pair each kind with matching objects or onChanged fails with a ClassCastException.
 */
package app.booking.review;

import android.content.Context;

import androidx.camera.core.Utils;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;

import app.binding3.DamageListBinding;
import app.claim.DamageReportViewModel;
import app.renrivik.RadioGroupView;
import app.booking.OfferCheckoutViewModel;
import app.search.SearchViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welvolin.booking_flow.review.views.ReviewBookingFragment;
import com.welvolin.cynodor.selectdamage.views.SelectDamageFragment;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;
import com.lanletor.hyrecarandroid.R;

import damageoptions.OptionsChangeListener;

import item.CarItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import talrania.CategoryAndSuggestions;

import app.reason.DamageAnswer;
import app.reason.DamageSection;

public final class ReviewObserver implements Observer {

    // Selects which of the observing lambdas this instance stands for
    public final int kind;
    /**
     * Cast per kind: the car item binding, the damage selection fragment, or the search view
     * model.
     */
    public final Object owner;
    /**
     * Cast per kind: the checkout view model, the damage report view model, or the category.
     */
    public final Object extra;

    public ReviewObserver(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                CarItemBinding carItemBinding = (CarItemBinding) this.owner;
                OfferCheckoutViewModel offerCheckoutViewModel = (OfferCheckoutViewModel) this.extra;
                String str = (String) obj;
                ReviewBookingFragment.Companion companion = ReviewBookingFragment.Companion;
                Intrinsics.checkNotNullParameter(carItemBinding, "$carItem");
                Intrinsics.checkNotNullParameter(offerCheckoutViewModel, "$viewModel");
                Intrinsics.checkNotNullExpressionValue(str, "it");
                // Only a non-empty value starts a Glide load: the URL is built from it with the
                // small listing preset and the image config's default prefix, bg_car_photo shows
                // until it loads, and the image is center-cropped with corners rounded by 8 dp in
                // pixels. An empty value leaves the current image in place.
                if (str.length() > 0) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(carItemBinding.carImage).load(ImageUrlKt.imageUrl(str, ImagePreset.SMALL_LISTING_IMAGE, offerCheckoutViewModel.imageConfig.getDefault_prefix())).placeholder(R.drawable.bg_car_photo)).transform(new CenterCrop(), new RoundedCorners(Utils.dpToPx(8)))).into(carItemBinding.carImage);
                    return;
                }
                return;
            }
            case 1: {
                SelectDamageFragment selectDamageFragment = (SelectDamageFragment) this.owner;
                DamageReportViewModel damageReportViewModel = (DamageReportViewModel) this.extra;
                List list = (List) obj;
                SelectDamageFragment.Companion companion2 = SelectDamageFragment.Companion;
                Intrinsics.checkNotNullParameter(selectDamageFragment, "this$0");
                Intrinsics.checkNotNullParameter(damageReportViewModel, "$viewModel");
                // With a null binding nothing is rebuilt and UninitializedPropertyAccessException
                // is thrown below.
                DamageListBinding damageListBinding = selectDamageFragment.binding;
                if (damageListBinding != null) {
                    // Old groups are removed first, so each emitted list replaces the views
                    // instead of adding to them.
                    damageListBinding.inputField.removeAllViews();
                    Intrinsics.checkNotNullExpressionValue(list, "reasonGroupList");
                    // i is the section's position in the list and is handed to
                    // OptionsChangeListener, so selection changes are reported for that position;
                    // it advances for every section, even one that gets no view.
                    int i = 0;
                    for (Object next : list) {
                        int i2 = i + 1;
                        // Throws if the counter has wrapped to a negative value.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        DamageSection damageSection = (DamageSection) next;
                        // With no context available, no group is built for this section.
                        if (selectDamageFragment.getContext() != null) {
                            Context context = selectDamageFragment.getContext();
                            Intrinsics.checkNotNull(context);
                            RadioGroupView radioGroupView = new RadioGroupView(context);
                            // Each group allows several answers at once, and each answer is added
                            // preselected according to its selected flag.
                            radioGroupView.setMultipleSelected(true);
                            radioGroupView.setTitle(damageSection.title);
                            for (DamageAnswer damageAnswer : damageSection.answers) {
                                radioGroupView.addOption(damageAnswer.description, damageAnswer.selected);
                            }
                            radioGroupView.setOnSelectedOptionsChange(new OptionsChangeListener(damageReportViewModel, i));
                            // The binding is read again before adding the group; a null binding
                            // here also throws.
                            DamageListBinding damageListBinding2 = selectDamageFragment.binding;
                            if (damageListBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            damageListBinding2.inputField.addView(radioGroupView);
                        }
                        i = i2;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                // Any kind other than 0 or 1 lands here and forwards the emitted list with the
                // fixed category to updateCategory.
                SearchViewModel messagingViewModel = (SearchViewModel) this.owner;
                CategoryAndSuggestions.Category category = (CategoryAndSuggestions.Category) this.extra;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(messagingViewModel, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                Intrinsics.checkNotNullExpressionValue(list2, "suggestedLinkItems");
                messagingViewModel.updateCategory(list2, category);
                return;
            }
        }
    }
}
