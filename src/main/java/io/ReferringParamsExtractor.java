package io;

import android.app.Activity;

/**
 * Wraps the link SDK session start in a single-value source that emits the referring parameters as
 * a string.
 */
public final class ReferringParamsExtractor implements ReferringParamsSource {

    @Override
    public ec0.u_2<String> extractReferringParams(Activity launcherActivity) {
        ec0.u_2<String> emitter = ec0.u_2.e(new com.facebook.login.i_2(launcherActivity, 1));
        // The text is the message used when the created emitter is null.
        j3.a0_2.d(emitter, "create<String> { emitter ->\n        try {\n            Branch.sessionBuilder(launcherActivity).withCallback { referringParams, error ->\n                if (error != null) {\n                    emitter.onError(DeepLinkExtractorException(error.message))\n                } else {\n                    emitter.onSuccess(referringParams?.toString() ?: \"\")\n                }\n            }.withData(launcherActivity.intent?.data).init()\n        } catch (e: Exception) {\n            emitter.onError(e)\n        }\n    }");

        return emitter;
    }

}
