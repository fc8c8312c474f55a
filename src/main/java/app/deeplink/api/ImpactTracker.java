/*
 * Sends a tracking click id to the backend through an authenticated GraphQL mutation, or defers it
 * until a session exists. trackClickId routes on SessionStore authentication. Signed-in users get
 * the mutation at once. For other users the id is persisted in HcCache and an action that later
 * calls updateClickMutation is queued on the store's token callbacks. PageLoadCallback reads the
 * app version, config and userManager held here to build the page-load request.
 */
package app.deeplink.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.driver.SessionStore;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.welvolin.graphql.api.UpdateImpactClickIdMutation;
import com.welvolin.usermanager.User;
import com.welvolin.utils.android.HcCache;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Input;

public final class ImpactTracker {
    /**
     * Stays "" when the package lookup throws NameNotFoundException.
     */
    public String appVersion;
    public final PageLoadApi config;
    public final Context context;
    public final ApolloClient authApolloClient;
    public final HcCache hcCache;
    public final SessionStore userManager;

    public ImpactTracker(PageLoadApi pageLoadApi, SessionStore sessionStore, HcCache hcCache, ApolloClient authApolloClient, Context context) {
        this.config = pageLoadApi;
        this.userManager = sessionStore;
        this.hcCache = hcCache;
        this.authApolloClient = authApolloClient;
        this.context = context;
        this.appVersion = "";
        try {
            String str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(str, "pInfo.versionName");
            this.appVersion = str;
        } catch (PackageManager.NameNotFoundException unused) {
            appVersion = "";
        }
    }

    public final Single<Boolean> trackClickId(String str) {
        Intrinsics.checkNotNullParameter(str, "clickId");
        if (this.userManager.isAuthenticated()) {
            return updateClickMutation(str);
        }
        // This path always yields false, because the callable returns Unit and FALSE_RESULT maps
        // it to false. fromCallable is lazy, so the saving and queuing happen only once the Single
        // is subscribed.
        Single<Boolean> map = Single.fromCallable(new SaveClickIdCallable(this, str)).map(MutationResultMapper.FALSE_RESULT);
        Intrinsics.checkNotNullExpressionValue(map, "{\n            Single.fromCallable {\n                hcCache.saveClickId(clickId).observeOn(Schedulers.io()).subscribe()\n                userManager.addSaveAccessToken { updateClickMutation(clickId).subscribe() }\n            }.map { false }\n        }");
        return map;
    }

    public final Single<Boolean> updateClickMutation(String str) {
        String str2 = null;
        User user = this.userManager.user;
        if (user != null) {
            str2 = user.getImpactClickId();
        }
        // A user with no stored click id, or no user at all, gets the mutation. An id already on
        // the user is never overwritten, and the call yields false.
        if (str2 == null) {
            ApolloClient authApolloClient = this.authApolloClient;
            Intrinsics.checkNotNullParameter(str, "clickId");
            Observable observable = Rx2Apollo.from(authApolloClient.mutate(new UpdateImpactClickIdMutation(Input.fromNullable(str))));
            Intrinsics.checkExpressionValueIsNotNull(observable, "Rx2Apollo.from(this)");
            // singleOrError fails the Single if the Apollo stream ends without a response or emits
            // more than one.
            Single single = observable.singleOrError();
            Intrinsics.checkExpressionValueIsNotNull(single, "mutate(mutation).configure().rx().singleOrError()");
            // The result is true only when the response data carries the updated click id.
            // doOnSuccess runs UserClickIdUpdater for any successful emission, a false result
            // included.
            Single<Boolean> result = single.map(RatingResultMapper.IMPACT_CLICK_ID).doOnSuccess(new UserClickIdUpdater(this, str));
            Intrinsics.checkNotNullExpressionValue(result, "{\n            authApolloClient.rxMutate(createUpdateClickIdMutation(clickId))\n                .map { response ->\n                    response.data()?.updateUsersImpactClickId?.let { true } ?: false\n                }.doOnSuccess {\n                    userManager.user = userManager.user?.copy(impactClickId = clickId)\n                }\n        }");
            return result;
        }
        Single<Boolean> just = Single.just(false);
        Log.e("ImpactTracker", "ImpactClickId existed");
        Intrinsics.checkNotNullExpressionValue(just, "just(false).also { Log.e(\"ImpactTracker\", \"ImpactClickId existed\") }");
        return just;
    }
}
