// Stand-in (part P6): the monitoring SDK's LongTaskEvent model (the SDK is not served), reduced to what
// the tree's copies call: the event's source, read from its JSON value (the lookup is EventModel's).
package rumevents;

public final class LongTaskEvent extends EventModel {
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
                return sourceOf(values(), source -> source.jsonValue, jsonString);
            }
        }
    }
}
