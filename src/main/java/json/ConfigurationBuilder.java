/*
 * Mutable copy of every setting of a JsonConfiguration, with one public field per setting. The
 * constructor reads all eleven values from the given configuration, and each field can then be
 * changed on its own.
 */
package json;

import kotlin.jvm.internal.Intrinsics;

import json.internal.JsonConfiguration;

import kotlinx.serialization.modules.SerializersModule;

public final class ConfigurationBuilder {
    public boolean encodeDefaults;
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public boolean allowStructuredMapKeys;
    public boolean prettyPrint;
    public String prettyPrintIndent;
    public boolean coerceInputValues;
    public boolean useArrayPolymorphism;
    public String classDiscriminator;
    public boolean allowSpecialFloatingPointValues;
    public SerializersModule serializersModule;

    public ConfigurationBuilder(JsonConfiguration conf) {
        // A null configuration is rejected before any field is read.
        Intrinsics.checkNotNullParameter(conf, "conf");
        this.encodeDefaults = conf.encodeDefaults;
        this.ignoreUnknownKeys = conf.ignoreUnknownKeys;
        this.isLenient = conf.isLenient;
        this.allowStructuredMapKeys = conf.allowStructuredMapKeys;
        this.prettyPrint = conf.prettyPrint;
        this.prettyPrintIndent = conf.prettyPrintIndent;
        this.coerceInputValues = conf.coerceInputValues;
        this.useArrayPolymorphism = conf.useArrayPolymorphism;
        this.classDiscriminator = conf.classDiscriminator;
        this.allowSpecialFloatingPointValues = conf.allowSpecialFloatingPointValues;
        // Assigns the module reference itself, so the builder and conf share one SerializersModule
        // object.
        this.serializersModule = conf.serializersModule;
    }
}
