/*
 * Provider that builds a native-format AdRequestInfo from the current signals, the device build
 * type, an empty JSON object and a true flag, creating a new request on every get.
 */
package ads2;

import org.json.JSONObject;

public final class NativeRequestFactory implements Provider {
    public final ValueSource<SignalsSource> signalsProvider;

    public NativeRequestFactory(final ValueSource signalsProvider){
        this.signalsProvider = signalsProvider;
    }

    @Override
    public final Object get() {
        // The signals are fetched from the source on each get.
        final SignalsSource signalsSource = this.signalsProvider.get();
        internal.DeviceUtils deviceUtils = runtime.AdServices.instance.deviceUtils;
        final String buildType = internal.DeviceUtils.getBuildType();
        String adFormat = "native";
        JSONObject jSONObject = new JSONObject();
        return new AdRequestInfo(buildType, signalsSource, adFormat, jSONObject, true);
    }
}
