/*
 * Creates a CountryListViewModel for the feature module from the supported country codes
 * string-array resource, read through the Android Context registered with Koin.
 */
package app.di2;

import android.content.Context;
import app.belsaro.login.CountryListViewModel;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.internal.Intrinsics;
import com.belsaro.R;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class CountryCodesViewModelDefinition extends Lambda implements Function2 {
    public static final CountryCodesViewModelDefinition INSTANCE = new CountryCodesViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Needs an Android context declared when Koin was started; Koin's androidContext throws
        // otherwise.
        Context
                context = ModuleExtKt.androidContext(scope);
        // The resource is read again on every call rather than cached. A missing resource id
        // throws Resources.NotFoundException.
        String[] countryCodes = context.getResources().getStringArray(R.array.arg_supported_country_codes);
        // Throws if the resource lookup returned null; the message text is only a label.
        Intrinsics.checkNotNullExpressionValue(countryCodes, "androidContext().resourc…_supported_country_codes)");
        return new CountryListViewModel(countryCodes);
    }

    public CountryCodesViewModelDefinition() {
        super(2);
    }
}
