package com.lanletor.coremodule.core;

/**
 * App-wide text and value lookup by resource id; implementations may prefer remote overrides
 * (ra0.ResourceTextResolver) over the packaged resources.
 */
public interface HcRes {
    /** The text of {@code id}; with {@code arg} non-null it is the resource formatted with arg. */
    String getString(int id, String arg);

    boolean getBoolean(int id);

    int getInt(int id);

    default String getString(int id) {
        return getString(id, null);
    }
}
