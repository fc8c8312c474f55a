/*
 * Wraps a BranchSessionEmitter for the launching activity in an RxJava Single, which defers the
 * work until subscription and repeats it for each subscriber.
 */
package io;

import android.app.Activity;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class ReferringParamsExtractor implements ReferringParamsSource {

    @Override
    public Single<String> extractReferringParams(Activity launcherActivity) {
        Single<String> emitter = Single.create(new BranchSessionEmitter(launcherActivity));
        // The long text is only the failure message of this null check and is never executed.
        Intrinsics.checkNotNullExpressionValue(emitter, "create<String> { emitter ->\n        try {\n            Branch.sessionBuilder(launcherActivity).withCallback { referringParams, error ->\n                if (error != null) {\n                    emitter.onError(DeepLinkExtractorException(error.message))\n                } else {\n                    emitter.onSuccess(referringParams?.toString() ?: \"\")\n                }\n            }.withData(launcherActivity.intent?.data).init()\n        } catch (e: Exception) {\n            emitter.onError(e)\n        }\n    }");

        return emitter;
    }

}
