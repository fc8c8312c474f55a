/*
 * Handles a link for the Impact click-id flow, unless the signed-in user already has an Impact
 * click id; then it only logs a notice and returns false. A blank link starts a background load of
 * a cached click id through the tracker and returns false. A non-blank link waits for the Singles
 * from AdvertisingIdEmitter and IpLookupEmitter and zips them into a Pair. That Pair and the link
 * go to PageLoadCallback, and the mapped click id goes to trackClickId. This path returns true at
 * once, before any of that work completes.
 */
package io;

import android.app.Activity;

import app.callbacks.AdvertisingIdEmitter;
import app.deeplink.api.GraphQlResultMapper;
import app.deeplink.api.ImpactTracker;
import app.deeplink.api.PageLoadCallback;
import app.deeplink.api.PageLoadResultMapper;
import app.driver.SessionStore;
import kotlin.text.StringsKt;
import com.welvolin.usermanager.User;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleZipArray;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;
import app.drareto.IpLookupEmitter;

import java.util.Objects;

public final class ImpactDeepLinkHandler implements DeepLinkHandler {
    public final SessionStore session;
    public final ImpactTracker impactTracker;

    public ImpactDeepLinkHandler(SessionStore session, ImpactTracker impactTracker) {
        super();
        this.session = session;
        this.impactTracker = impactTracker;
    }

    @Override
    public boolean handleDeepLink(String deepLink, Activity fromActivity) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(fromActivity, "fromActivity");
        // With no signed-in user, temp stays null, so the flow continues as if no click id were
        // stored.
        User user = this.session.user;
        String temp = null;
        if (user != null) {
            temp = user.getImpactClickId();
        }
        // Any non-null click id stops here, even an empty string.
        if (temp != null) {
            ErrorLogger.logNotice("IMPACT", "ImpactClickId Existed!");
            return false;
        } else {
            boolean blankLink = StringsKt.isBlank(deepLink);
            if (blankLink) {
                ImpactTracker tracker = this.impactTracker;
                Single clickIdSingle = tracker.hcCache.loadClickId().flatMap(new GraphQlResultMapper(tracker, 0));
                Intrinsics.checkNotNullExpressionValue(clickIdSingle, "hcCache.loadClickId().flatMap {\n        if (it.isBlank()) Single.just(false) else updateClickId(it)\n    }");
                // subscribeOn moves the work onto the io scheduler. The empty consumers discard
                // both the value and any error, so a failure never reaches the caller or a logger.
                clickIdSingle.subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                return false;
            } else {
                ImpactTracker tracker = impactTracker;
                // Throws NullPointerException if the tracker field is null, before any Single is
                // built.
                Objects.requireNonNull(tracker);
                Single advertisingIdSingle = Single.create(new AdvertisingIdEmitter(tracker, 2));
                Intrinsics.checkNotNullExpressionValue(advertisingIdSingle, "create<String> { emitter ->\n        try {\n            val advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext).id\n            emitter.onSuccess(advertisingId)\n        } catch (e: Exception) {\n            emitter.onSuccess(\"\")\n        }\n    }");
                Single ipAddressSingle = Single.create(IpLookupEmitter.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(ipAddressSingle, "create<String> { emitter ->\n        val request = Request.Builder().url(\"https://api.ipify.org\").build()\n        OkHttpClient().newCall(request).enqueue(object : Callback {\n            override fun onFailure(call: Call, e: IOException) {\n                emitter.onSuccess(\"\")\n            }\n\n            override fun onResponse(call: Call, response: Response) {\n                val ip = response.body?.string()\n                if (!ip.isNullOrBlank()) emitter.onSuccess(ip)\n            }\n        })\n    }");
                // Wraps the two-argument pairing in the array form SingleZipArray needs. The Pair
                // holds the advertising-id value first and the IP value second, matching the order
                // of the sources array.
                Function zipper = Functions.toFunction((BiFunction<Object, Object, Pair<Object, Object>>) (t, u) -> new Pair<>(t, u));
                SingleSource[] sources = new SingleSource[]{advertisingIdSingle, ipAddressSingle};
                // RxJavaPlugins.onAssembly applies any registered assembly hooks, as Single.zip
                // does for this same operator.
                Single zipped = RxJavaPlugins.onAssembly(new SingleZipArray(sources, zipper));
                Intrinsics.checkExpressionValueIsNotNull(zipped, "Single.zip(s1, s2, BiFun\u2026n { t, u -> Pair(t, u) })");
                // The zipped Pair and the link feed the page-load call in PageLoadCallback.
                // PageLoadResultMapper.CLICK_ID then turns its result into the string that
                // clickIdUpdater receives.
                Single pageLoadSingle = zipped.flatMap(new PageLoadCallback(tracker, deepLink)).map(PageLoadResultMapper.CLICK_ID);
                Intrinsics.checkNotNullExpressionValue(pageLoadSingle, "Singles.zip(getGoogleAdvertisingId(), getIpAddress()).flatMap { (advertisingId, ipAddress) ->\n            impactApi.pageLoad(\n                campaignId = BuildConfig.IMPACT_CAMPAIGN_ID,\n                pageUrl = pageUrl,\n                googleAid = advertisingId,\n                eventDate = \"NOW\",\n                customerId = userManager.user?.id,\n                customerEmail = userManager.user?.email?.let { hashString(\"SHA-1\", it) } ?: \"\",\n                ipAddress = ipAddress,\n                appName = \"SampleApp\",\n                appPackage = \"com.example.sampleapp\",\n                appVersion = versionName,\n                deviceOs = \"Android\",\n                deviceManufacturer = \"\",\n                deviceCarrier = \"\",\n                deviceLocale = \"\",\n                customProfileId = \"\",\n                deviceModel = \"\",\n                deviceOsVersion = \"\"\n            )\n        }.map { it.clickId ?: \"\" }");
                // Subscription, and with it the emitters and the page-load call, starts on the io
                // scheduler rather than on the caller's thread.
                Single pageLoadOnIo = pageLoadSingle.subscribeOn(Schedulers.io());
                Intrinsics.checkNotNullExpressionValue(pageLoadOnIo, "impactTracker.pageLoad(deepLink)\n                .subscribeOn(Schedulers.io())");
                // The returned click id is sent on immediately; that inner Single is subscribed
                // and its result and any error are dropped.
                Function1<String, Unit> clickIdUpdater = it -> {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    this.impactTracker.trackClickId(it).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                    return Unit.INSTANCE;
                };
                // Errors from any stage go to ImpactErrorLogger and a success goes to
                // clickIdUpdater. The returned Disposable is not kept, so this work is not tied to
                // the Activity's lifetime.
                SubscribersKt.subscribeBy(pageLoadOnIo, ImpactErrorLogger.INSTANCE, clickIdUpdater);
            }
            // True for a non-blank link means this handler took the link, although the click-id
            // result arrives later.
            return true;
        }
    }

    @Override
    public void handlePendingDeepLink(Activity activity) {}

}
