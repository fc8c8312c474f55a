// Stand-in (part P6): the maps SDK's internal binder stub for a GoogleMap OnMapReadyCallback callback
// (the maps SDK keeps it under an obfuscated name): the base of the tree's app.map delegate that
// holds the app's listener.
package mapinternal;

public abstract class MapReadyCallbackStub extends android.os.Binder {
}
