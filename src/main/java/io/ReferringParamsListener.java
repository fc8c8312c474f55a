/*
 * Receives referring parameters flattened into a map of string keys to string values.
 */
package io;

import java.util.Map;

public interface ReferringParamsListener {
    public void onReferringParams(Map<String, String> referringParams);
}
