/*
 * Stateless static helpers: they chain StringBuilder appends, build a one-entry map, null-check
 * arguments before iterating a list, and register a provider algorithm keyed by builder text.
 */
package com.welvolin.graphql.api.type;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.apollographql.apollo.api.internal.InputFieldWriter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import kotlin.collections.MapsKt;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class WhereInputUtils {
    /**
     * Mutates sb and returns all of its content, not just the new part: with "x=" already in sb, 5
     * and ';' return "x=5;".
     */
    public static String appendLongAndChar(StringBuilder sb, long j, char c) {
        sb.append(j);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder concatFourStrings(int i, String str, String str2,
                                                  String str3, String str4) {
        // i sets only the initial capacity, so the builder still grows past it, but a negative i
        // throws NegativeArraySizeException.
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4);
    }

    public static Iterator checkedIterator(List list, String str,
                                           InputFieldWriter.ListItemWriter listItemWriter, String str2) {
        // str and str2 are the names reported if list or listItemWriter is null, and both checks
        // run before iteration starts.
        Intrinsics.checkNotNullParameter(list, str);
        Intrinsics.checkNotNullParameter(listItemWriter, str2);
        return list.iterator();
    }

    public static Map pairToMap(String str, String str2) {
        return MapsKt.mapOf(new Pair<>(str, str2));
    }

    public static void appendAndAddAlgorithm(StringBuilder sb, ASN1ObjectIdentifier algorithmOid,
                                             ConfigurableProvider configurableProvider,
                                             String str) {
        // The algorithm key is everything sb held beforehand plus the OID text, and sb keeps that
        // text afterwards.
        sb.append(algorithmOid);
        configurableProvider.addAlgorithm(sb.toString(), str);
    }
}
