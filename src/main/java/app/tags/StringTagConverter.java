/*
 * Apollo custom scalar adapter that maps a tag to and from a plain String. decode stringifies any
 * raw value, and encode accepts only a non-null String.
 */
package app.tags;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;

import kotlin.jvm.internal.Intrinsics;

public final class StringTagConverter implements CustomTypeAdapter<Object> {

    @Override
    public final Object decode(CustomTypeValue<?> value) {
        return value.value.toString();
    }

    @Override
    public final CustomTypeValue<?> encode(Object obj) {
        // The cast runs first, so a non-String throws ClassCastException before the null check.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "value");
        return CustomTypeValue.fromRawValue(str);
    }
}
