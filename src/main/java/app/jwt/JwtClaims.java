/*
 * Holds JWT claims as an insertion-ordered map and renders them as JSON. The audience claim is
 * read back as a list of strings, and toString reuses that parsing to write the audience either as
 * a single string or as a JSON array. Equality and hash code depend only on the claim map.
 */
package app.jwt;

import java.io.Serializable;
import java.text.ParseException;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONStyle;

public final class JwtClaims implements Serializable {
    public static final int DEFAULT_VALUE;
    private static final long serialVersionUID = 1;
    public final LinkedHashMap claims;

    static {
        DEFAULT_VALUE = 0;
        HashSet hashSet = new HashSet();
        hashSet.add("iss");
        hashSet.add("sub");
        hashSet.add("aud");
        hashSet.add("exp");
        hashSet.add("nbf");
        hashSet.add("iat");
        hashSet.add("jti");
        Collections.unmodifiableSet(hashSet);
    }

    public JwtClaims(Map map, ClaimsSource claimsSource) {
        // Copies the entries, so later changes to the passed map do not reach the claims.
        this.claims = new LinkedHashMap();
        this.claims.putAll(map);
    }

    /**
     * Returns null when there is no aud claim. Otherwise the value must be a list of strings: a
     * plain string or any other type raises ParseException, and so does any non-string element.
     */
    public final List getAudience() throws ParseException {
        String[] list;
        Object audienceClaim = getAudienceClaim();
        if (audienceClaim == null) {
            list = null;
        } else {
            try {
                List rawList = (List) getAudienceClaim();
                String[] values = new String[rawList.size()];
                for (int i = 0; i < rawList.size(); i++) {
                    try {
                        values[i] = (String) rawList.get(i);
                    } catch (ClassCastException e) {
                        throw new ParseException("The \"aud\" claim is not a list / JSON array of strings", 0);
                    }
                }
                list = values;
            } catch (ClassCastException e) {
                throw new ParseException("The \"aud\" claim is not a list / JSON array", 0);
            }
        }
        if (list == null) {
            return null;
        }
        return Collections.unmodifiableList(Arrays.asList(list));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JwtClaims)) {
            return false;
        }
        // Comparison uses the claim maps alone, so two instances with the same entries are equal
        // however they were built.
        return Objects.equals(this.claims, ((JwtClaims) obj).claims);
    }

    public final Object getAudienceClaim() {
        return this.claims.get("aud");
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.claims);
    }

    @Override
    public final String toString() {
        AbstractMap json = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) this.claims.entrySet()) {
            if (entry.getValue() instanceof Date) {
                // Dates become whole epoch seconds, so a Date at 1500 ms is written as 1.
                json.put(entry.getKey(), Long.valueOf(((Date) entry.getValue()).getTime() / 1000));
            } else if ("aud".equals(entry.getKey())) {
                Object audienceClaim = getAudienceClaim();
                List list = Collections.emptyList();
                // A string audience is accepted here even though getAudience would reject it.
                if (audienceClaim instanceof String) {
                    list = Collections.singletonList((String) audienceClaim);
                } else {
                    try {
                        List audience = getAudience();
                        if (audience != null) {
                            list = Collections.unmodifiableList(audience);
                        }
                    } catch (ParseException e) {
                        // an unparsable audience is left out
                    }
                }
                // An absent, empty or unparsable audience leaves aud out of the output; one entry
                // is written as a plain string, and several as a JSON array.
                if (list != null && !list.isEmpty()) {
                    if (list.size() == 1) {
                        json.put("aud", list.get(0));
                    } else {
                        JSONArray array = new JSONArray();
                        array.addAll(list);
                        json.put("aud", array);
                    }
                }
            } else if (entry.getValue() != null) {
                json.put(entry.getKey(), entry.getValue());
            }
        }
        return JSONObject.toJSONString(json, JSONStyle.NO_COMPRESS);
    }
}
