/*
 * One LiveData observer class serves two unrelated callbacks, chosen by kind, with first and
 * second holding the values each callback captured. Kind 0 loads a profile photo URL into the
 * fragment's avatar through Glide. Every other kind marks a BooleanRef as ready and runs a
 * continuation. Callers must pair kind with matching object types, or the casts throw
 * ClassCastException.
 */
package app.profile3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welvolin.profile.ProfileViewModel;
import com.welvolin.profile.detail.ProfileDetailFragment;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;
import com.lanletor.hyrecarandroid.R;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

public final class ProfileLambdaObserver implements Observer<Object> {
    /**
     * 0 selects the photo loader; any other value selects the readiness branch, so kind 1 and kind
     * 5 behave the same.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ProfileLambdaObserver(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ProfileDetailFragment fragment = (ProfileDetailFragment) this.first;
                ProfileViewModel viewModel = (ProfileViewModel) this.second;
                String photoUrl = (String) obj;
                ProfileDetailFragment.Companion companion = ProfileDetailFragment.Companion;
                Context context = fragment.getContext();
                // A fragment without a context gets no image update.
                if (context != null) {
                    // Only load the owner photo when a non-blank url is present
                    if (!StringsKt.isBlank(photoUrl)) {
                        // The URL is built from the detail owner preset and the remote default
                        // prefix; the placeholder shows while loading.
                        RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(context)
                                .load(ImageUrlKt.imageUrl(photoUrl, ImagePreset.DETAIL_OWNER_IMAGE,
                                        viewModel.imageConfigRemote.getDefault_prefix()))
                                .placeholder(R.drawable.img_profile);
                        request.into(fragment.binding.avatarImage);
                    }
                }
                return;
            }
            default: {
                // The observed value is ignored in this branch.
                Ref.BooleanRef isLinkItemReady = (Ref.BooleanRef) this.first;
                Function0 continueIfDataIsReady = (Function0) this.second;
                // The flag is set before the continuation runs, so the continuation sees this item
                // as ready.
                isLinkItemReady.element = true;
                continueIfDataIsReady.invoke();
                return;
            }
        }
    }
}
