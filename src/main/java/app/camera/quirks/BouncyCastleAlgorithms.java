/*
 * Static helpers that each bundle a fixed sequence of calls: registering two algorithm mappings on
 * a Bouncy Castle provider, adding to a list and a map in one step, and appending four strings in
 * order. They keep no state.
 */
package app.camera.quirks;

import java.util.ArrayList;
import java.util.HashMap;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class BouncyCastleAlgorithms {
    public static StringBuilder addAlgorithmPair(ConfigurableProvider provider, String key, String value, String key2, String value2) {
        provider.addAlgorithm(key, value);
        provider.addAlgorithm(key2, value2);
        return new StringBuilder();
    }

    public static ArrayList addAndGroup(ArrayList list, String str, int i, HashMap map, ArrayList group, int capacity) {
        list.add(str);
        map.put(i, group);
        // The returned list is new and empty. Capacity only presizes it, and a negative value
        // makes ArrayList throw IllegalArgumentException.
        return new ArrayList<>(capacity);
    }

    public static void appendAll(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }
}
