/*
 * Json format that checks its configuration at construction. When the serializers module is
 * anything other than the empty one, it builds a ClassDiscriminatorChecker from the
 * array-polymorphism flag and the class discriminator, then passes that checker to the module's
 * P0.
 */
package json;

import kotlin.jvm.internal.Intrinsics;

import json.internal.ClassDiscriminatorChecker;
import json.internal.JsonConfiguration;
import json.modules.EmptySerializersModule;

public final class StreamingJson extends Json {
    public StreamingJson(JsonConfiguration configuration) {
        super(configuration);
        if (!Intrinsics.areEqual(configuration.serializersModule, EmptySerializersModule.INSTANCE)) {
            ClassDiscriminatorChecker mod = new ClassDiscriminatorChecker(
                    configuration.useArrayPolymorphism, configuration.classDiscriminator);
            configuration.serializersModule.P0(mod);
        }
    }
}
