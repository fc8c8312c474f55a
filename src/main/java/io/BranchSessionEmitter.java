package io;

import android.app.Activity;
import android.content.Intent;

import com.welvolin.deeplink.DeepLinkExtractorException;

import io.branch.referral.Branch;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Starts the link SDK session for the launching activity and emits its referring parameters as a
 * string ("" when there are none); a session error or a failure to start is the Single's error.
 */
public final class BranchSessionEmitter implements SingleOnSubscribe<String> {
    public final Activity launcherActivity;

    public BranchSessionEmitter(Activity launcherActivity) {
        this.launcherActivity = launcherActivity;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        try {
            Intent intent = launcherActivity.getIntent();
            Branch.sessionBuilder(launcherActivity).withCallback((Branch.BranchReferralInitListener) (referringParams, error) -> {
                if (error != null) {
                    emitter.onError(new DeepLinkExtractorException(String.valueOf(error.getMessage())));
                } else {
                    emitter.onSuccess(referringParams != null ? referringParams.toString() : "");
                }
            }).withData(intent != null ? intent.getData() : null).init();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
