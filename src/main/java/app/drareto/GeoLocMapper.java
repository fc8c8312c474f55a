/*
 * Maps a CarInfo to its GeoLoc, substituting LocationMapper.INSTANCE when none is set. It also
 * provides string-joining helpers, one of which registers the built text with a security provider.
 */
package app.drareto;

import com.welvolin.explore_car.data.models.CarInfo;
import com.lanletor.location.GeoLoc;

import io.reactivex.functions.Function;

import java.io.File;

import location.pulse.LocationMapper;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class GeoLocMapper implements Function {
    public static final GeoLocMapper INSTANCE = new GeoLocMapper();

    public static String joinLong(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinFile(String prefix, File file) {
        return prefix + file;
    }

    // Registers the finished builder text under the key and starts a new builder with the next text.
    public static StringBuilder appendAndRegister(StringBuilder builder, String suffix, ConfigurableProvider provider, String key, String next) {
        // For a builder holding "AB", suffix "C" and next "D", the text "ABC" is registered and a
        // builder holding "D" is returned.
        builder.append(suffix);
        provider.addAlgorithm(key, builder.toString());
        return new StringBuilder().append(next);
    }

    @Override
    public Object apply(Object input) {
        GeoLoc geoLoc = ((CarInfo) input).getGeoLoc();
        return geoLoc == null ? LocationMapper.INSTANCE : geoLoc;
    }
}
