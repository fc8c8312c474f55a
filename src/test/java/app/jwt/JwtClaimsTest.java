/*
 * Writes a claims map out as JSON through JwtClaims.toString() and parses it back with json-smart,
 * to check how each claim type is serialized. Dates become whole epoch seconds and null claims are
 * left out. An audience list becomes a plain string when it has a single entry, an array when it
 * has several strings, and is dropped when it holds anything other than strings.
 */
package app.jwt;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The link token's claims written back as JSON (json-smart). */
@RunWith(RobolectricTestRunner.class)
public class JwtClaimsTest {
    private static JSONObject written(Map<String, Object> claims) {
        // The second constructor argument is null in every call here.
        return (JSONObject) JSONValue.parse(new JwtClaims(claims, null).toString());
    }

    @Test
    public void datesBecomeEpochSecondsAndAnAudienceIsAStringAnArrayOrLeftOut() {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", "driver-7");
        // 1_700_000_001_500 ms is 1_700_000_001.5 s; the written value drops the fraction, giving
        // 1_700_000_001.
        claims.put("exp", new Date(1_700_000_001_500L));
        claims.put("aud", Arrays.asList("link"));
        claims.put("nbf", null);
        JSONObject json = written(claims);
        assertEquals("driver-7", json.get("sub"));
        assertEquals(1_700_000_001L, ((Number) json.get("exp")).longValue());
        // A one-element list is written as the bare string "link", not as an array.
        assertEquals("link", json.get("aud"));
        // A claim whose value is null is omitted entirely rather than written as JSON null.
        assertEquals(false, json.containsKey("nbf"));
        claims.put("aud", Arrays.asList("link", "pay"));
        assertEquals(Arrays.asList("link", "pay"), written(claims).get("aud"));
        claims.put("aud", Arrays.asList("link", 7));
        // A list mixing a string and a number leaves no "aud" key at all.
        assertEquals(false, written(claims).containsKey("aud"));
    }
}
