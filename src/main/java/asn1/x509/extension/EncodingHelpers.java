/*
 * Groups small static helpers that append to a caller's StringBuilder, register an algorithm name
 * with a provider, fill a map and start a list, or branch object identifiers.
 */
package asn1.x509.extension;

import java.util.ArrayList;
import java.util.HashMap;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;

public final class EncodingHelpers {
    /**
     * Appends the three parts to the given builder and returns its whole content, including
     * anything it already held; the builder is left changed.
     */
    public static String concatThree(StringBuilder builder, String a, String b, String suffix) {
        builder.append(a);
        builder.append(b);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Used for size error messages: a builder holding a prefix, given a three-element sequence,
     * returns that prefix followed by 3.
     */
    public static String appendSize(ASN1Sequence seq, StringBuilder builder) {
        builder.append(seq.size());
        return builder.toString();
    }

    /**
     * Registers the builder's text plus the OID's string form as an algorithm mapped to s1. It
     * then returns a new builder that starts with prefix, ready for the next call.
     */
    public static StringBuilder registerAlgorithm(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String s1, String prefix) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), s1);
        return new StringBuilder().append(prefix);
    }

    public static ArrayList putAndCreateList(int key, HashMap map, ArrayList inner, int capacity, String entry) {
        map.put(key, inner);
        ArrayList list = new ArrayList(capacity);
        list.add(entry);
        return list;
    }

    /**
     * Only second.branch(branch) is returned; the identifier branched from first is not kept.
     */
    public static ASN1ObjectIdentifier rewrapPair(ASN1ObjectIdentifier first, String lower, ASN1ObjectIdentifier second, String branch) {
        first.branch(lower);
        return second.branch(branch);
    }
}
