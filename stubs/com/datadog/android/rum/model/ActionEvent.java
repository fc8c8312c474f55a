// Stand-in (part P6): the monitoring SDK's ActionEvent model (the SDK is not served), reduced to what
// the tree's copies call: the event's source, read from its JSON value (the lookup is EventModel's).
package com.datadog.android.rum.model;

public final class ActionEvent extends rumevents.EventModel {
    public enum t_2 {
        ANDROID("android"),
        IOS("ios"),
        BROWSER("browser"),
        FLUTTER("flutter"),
        REACT_NATIVE("react-native"),
        ROKU("roku"),
        UNITY("unity"),
        KOTLIN_MULTIPLATFORM("kotlin-multiplatform");

        public final String jsonValue;

        t_2(String jsonValue) {
            this.jsonValue = jsonValue;
        }

        public static final class Companion {
            /** The source whose JSON value is jsonString; NoSuchElementException for any other. */
            public static t_2 a(String jsonString) {
                return sourceOf(values(), source -> source.jsonValue, jsonString);
            }
        }
    }
}
