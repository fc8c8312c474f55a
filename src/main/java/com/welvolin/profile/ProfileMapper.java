/*
 * Holds two mappers chosen by variant: 0 turns a User into an avatar string, and any other value
 * turns an Event into a fresh TRUE event.
 */
package com.welvolin.profile;

import app.forms2.Event;

import com.welvolin.usermanager.User;

import androidx.arch.core.util.Function;

public final class ProfileMapper implements Function {
    public static final ProfileMapper avatarMapper = new ProfileMapper(0);
    public static final ProfileMapper booleanWrapper = new ProfileMapper(1);
    public final int variant;

    public ProfileMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        switch (variant) {
            case 0:
                User user = (User) obj;
                String avatar = user != null ? user.getAvatar() : null;
                // A null user or a null avatar gives an empty string.
                return avatar == null ? "" : avatar;
            default:
                Event event = (Event) obj;
                Event event2 = new Event(Boolean.TRUE);
                // A new event is returned on every call. When the input was already handled,
                // getContentIfNotHandled is called once on the new event first. The input event
                // must not be null.
                if (event.handled) {
                    event2.getContentIfNotHandled();
                }
                return event2;
        }
    }
}
