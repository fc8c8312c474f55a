/*
 * Maps a User to its display name for the profile, and offers two small StringBuilder helpers.
 */
package com.welvolin.profile;

import formatting.TimeFormatter;

import com.welvolin.usermanager.User;

import androidx.arch.core.util.Function;

public final class FullNameMapper implements Function {
    public static final FullNameMapper instance = new FullNameMapper();

    public static StringBuilder builderOf(char first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    @Override
    public Object apply(Object obj){
        User user = (User) obj;
        // A null user and a null display name both become an empty string, so the mapper never
        // returns null.
        String fullName = user != null ? TimeFormatter.getDisplayName(user) : null;
        return fullName == null ? "" : fullName;
    }
}
