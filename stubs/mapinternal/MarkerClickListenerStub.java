// Stand-in (part P6): the maps SDK's internal binder stub for a GoogleMap OnMarkerClickListener callback
// (the maps SDK keeps it under an obfuscated name): the base of the tree's app.map delegate that
// holds the app's listener.
package mapinternal;

public abstract class MarkerClickListenerStub extends android.os.Binder {
}
