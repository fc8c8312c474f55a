package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds companyName of an BelsaroConfig receiver; set casts its argument to String, so other types
 * fail.
 */
public final class CompanyNameProperty extends MutablePropertyReference0Impl {
    public CompanyNameProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "companyName", "getCompanyName()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getCompanyName();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setCompanyName$app_release((String) value);
    }
}
