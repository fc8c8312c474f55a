// Stand-in (part P6): the maps SDK's internal binder stub for a GoogleMap OnMapClickListener callback
// (the maps SDK keeps it under an obfuscated name): the base of the tree's app.map delegate that
// holds the app's listener.
package mapinternal;

public abstract class MapClickListenerStub extends android.os.Binder {
}
