// Stand-in (part P6): the monitoring SDK's ResourceEvent model (the SDK is not served), reduced to what
// the tree's copies call: the event's source, read from its JSON value.
package rumevents;

import java.util.NoSuchElementException;

public final class ResourceEvent {
    public enum Source {
        ANDROID("android"),
        IOS("ios"),
        BROWSER("browser"),
        FLUTTER("flutter"),
        REACT_NATIVE("react-native"),
        ROKU("roku"),
        UNITY("unity"),
        KOTLIN_MULTIPLATFORM("kotlin-multiplatform");

        public final String jsonValue;

        Source(String jsonValue) {
            this.jsonValue = jsonValue;
        }

        public static final class Companion {
            /** The source whose JSON value is jsonString; NoSuchElementException for any other. */
            public static Source fromValue(String jsonString) {
                for (Source source : Source.values()) {
                    if (source.jsonValue.equals(jsonString)) {
                        return source;
                    }
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        }
    }
}
