/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics of Firebase Analytics
 * (com.google.firebase:firebase-analytics), which is not in this build's registry set. Written for
 * this project, with the calls the app makes: it keeps each logged event (name and parameters) and
 * the user properties in memory instead of sending them to the measurement service.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final List<String> names = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> userProperties = Collections.synchronizedMap(new LinkedHashMap<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name);
        if (params != null) {
            for (String key : new java.util.TreeSet<>(params.keySet())) {
                line.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        events.add(line.toString());
        names.add(name);
    }

    /** A null value clears the property, as in the SDK. */
    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /** Each logged event as "name key=value ...", keys in order, oldest first. */
    public List<String> loggedEvents() {
        return new ArrayList<>(events);
    }

    /** The names of the logged events, oldest first. */
    public List<String> loggedEventNames() {
        return new ArrayList<>(names);
    }

    public Map<String, String> userProperties() {
        return new LinkedHashMap<>(userProperties);
    }
}
