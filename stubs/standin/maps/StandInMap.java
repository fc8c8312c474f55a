// Stand-in (maps rendering): a plain in-memory map behind the served maps SDK's delegate interfaces
// (creator, map view, map, camera updates, projection, markers, bitmap descriptors). It keeps the
// camera (target and zoom) and the markers added to it, answers the projection from the camera and a
// phone-sized view, tells the camera-idle listener after each camera move, hands a tapped marker to
// the marker-click listener and hands the map to getMapAsync callbacks on the main thread. Nothing
// is drawn.
package standin.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.internal.maps.zzt;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public final class StandInMap {
    /** The view the projection assumes, in dp. */
    static final int WIDTH_DP = 400, HEIGHT_DP = 700;

    private static StandInMap last;

    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f, 0f, 0f);
    public final List<StandInMarker> markers = new ArrayList<>();
    private zzn cameraIdleListener;
    private zzar markerClickListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    final IGoogleMapDelegate delegate = proxy(IGoogleMapDelegate.class, this::onMap);

    /** The map most recently made by a MapView. */
    public static StandInMap last() {
        return last;
    }

    /** The user's pinch: the camera zooms about its target and comes to rest. */
    public void zoomTo(float zoom) {
        move(ObjectWrapper.wrap((UnaryOperator<CameraPosition>) c -> withZoom(c, zoom)));
    }

    /** The user's tap on a marker: the map's marker-click listener gets it. */
    public boolean tap(StandInMarker marker) throws android.os.RemoteException {
        // With no listener, or one answering false, nothing more happens here, whereas the SDK's
        // default then centres the camera on the marker and opens its info window.
        return markerClickListener != null && markerClickListener.zza(marker.delegate);
    }

    /** The visible markers. */
    public List<StandInMarker> visibleMarkers() {
        List<StandInMarker> out = new ArrayList<>();
        for (StandInMarker m : markers) if (m.visible) out.add(m);
        return out;
    }

    /** The maps SDK's creator (ICreator). */
    public static zze creator() {
        return proxy(zze.class, (p, m, a) -> {
            switch (m.getName()) {
                case "zza":
                    // The GoogleMapOptions are only type-checked, so an initial camera or other
                    // option set there never reaches this map, unlike the SDK's MapView, which
                    // applies them.
                    if (a.length == 2 && a[1] instanceof GoogleMapOptions) return mapView((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                    return null;
                case "zze": return cameraUpdates();
                case "zzf": return bitmaps();
                default: return defaultValue(m);
            }
        });
    }

    private static IMapViewDelegate mapView(Context context) {
        StandInMap map = new StandInMap();
        last = map;
        FrameLayout view = new FrameLayout(context);
        return proxy(IMapViewDelegate.class, (p, m, a) -> {
            switch (m.getName()) {
                case "getView": return ObjectWrapper.wrap(view);
                case "getMap": return map.delegate;
                case "getMapAsync":
                    zzap callback = (zzap) a[0];
                    map.main.post(() -> {
                        try {
                            callback.zza(map.delegate);
                        } catch (android.os.RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return null;
                default: return defaultValue(m);
            }
        });
    }

    private Object onMap(Object p, Method m, Object[] a) throws Throwable {
        switch (m.getName()) {
            case "getCameraPosition": return camera;
            case "getMaxZoomLevel": return 21f;
            case "getMinZoomLevel": return 2f;
            case "moveCamera":
            // Animations jump straight to the new camera, and a completion callback passed in is
            // never called, unlike the SDK, which animates and then calls onFinish or onCancel.
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                move((IObjectWrapper) a[0]);
                return null;
            case "addMarker":
                StandInMarker marker = new StandInMarker(this, (MarkerOptions) a[0]);
                markers.add(marker);
                return marker.delegate;
            // UI settings written here are dropped and every getter answers false or zero, unlike
            // the SDK, which keeps them.
            case "getUiSettings": return proxy(IUiSettingsDelegate.class, (q, n, b) -> defaultValue(n));
            case "getProjection": return projection();
            case "setOnCameraIdleListener":
                cameraIdleListener = (zzn) a[0];
                return null;
            case "setOnMarkerClickListener":
                markerClickListener = (zzar) a[0];
                return null;
            case "clear":
                // Only markers are dropped; the SDK's clear also removes circles, polylines,
                // polygons and overlays.
                markers.clear();
                return null;
            default:
                // circles, polylines, polygons and overlays: kept by nobody, drawn nowhere
                if (m.getName().startsWith("add") && m.getReturnType().isInterface()) {
                    return proxy(m.getReturnType(), (q, n, b) -> defaultValue(n));
                }
                return defaultValue(m);
        }
    }

    @SuppressWarnings("unchecked")
    private void move(IObjectWrapper update) {
        camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap(update)).apply(camera);
        // Only the idle listener is told, after every move; move-started and move listeners are
        // stored nowhere, so they never fire as they do in the SDK.
        main.post(() -> {
            if (cameraIdleListener != null) {
                try {
                    cameraIdleListener.onCameraIdle();
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** Degrees of longitude per dp at the camera's zoom (256 dp of world at zoom 0). */
    private double degreesPerDp() {
        // Unlike the SDK's Mercator projection, this one is linear in latitude too, ignores tilt
        // and bearing and assumes a fixed 400 by 700 dp view; at zoom 10 a dp is 360/(256·1024) ≈
        // 0.00137°, so the view spans about 0.55° of longitude.
        return 360.0 / (256.0 * Math.pow(2, camera.zoom));
    }

    private IProjectionDelegate projection() {
        double d = degreesPerDp();
        LatLng c = camera.target;
        return proxy(IProjectionDelegate.class, (p, m, a) -> {
            switch (m.getName()) {
                case "getVisibleRegion": {
                    LatLng sw = new LatLng(c.latitude - d * HEIGHT_DP / 2, c.longitude - d * WIDTH_DP / 2);
                    LatLng ne = new LatLng(c.latitude + d * HEIGHT_DP / 2, c.longitude + d * WIDTH_DP / 2);
                    return new VisibleRegion(new LatLng(sw.latitude, sw.longitude), new LatLng(sw.latitude, ne.longitude),
                            new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
                }
                case "toScreenLocation": {
                    LatLng l = (LatLng) a[0];
                    return ObjectWrapper.wrap(new Point((int) Math.round(WIDTH_DP / 2.0 + (l.longitude - c.longitude) / d),
                            (int) Math.round(HEIGHT_DP / 2.0 - (l.latitude - c.latitude) / d)));
                }
                case "fromScreenLocation": {
                    Point s = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return new LatLng(c.latitude - (s.y - HEIGHT_DP / 2.0) * d, c.longitude + (s.x - WIDTH_DP / 2.0) * d);
                }
                default: return defaultValue(m);
            }
        });
    }

    /** Camera updates are functions of the camera, wrapped as the SDK wraps its own. */
    private static ICameraUpdateFactoryDelegate cameraUpdates() {
        return proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> {
            UnaryOperator<CameraPosition> update;
            switch (m.getName()) {
                case "zoomIn": update = c -> withZoom(c, c.zoom + 1); break;
                case "zoomOut": update = c -> withZoom(c, c.zoom - 1); break;
                case "zoomTo": update = c -> withZoom(c, (Float) a[0]); break;
                case "zoomBy":
                // The focus point is ignored, so the target stays put, whereas the SDK keeps the
                // focus fixed on screen.
                case "zoomByWithFocus": update = c -> withZoom(c, c.zoom + (Float) a[0]); break;
                case "newCameraPosition": update = c -> (CameraPosition) a[0]; break;
                case "newLatLng": update = c -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing); break;
                case "newLatLngZoom": update = c -> new CameraPosition((LatLng) a[0], (Float) a[1], c.tilt, c.bearing); break;
                case "newLatLngBounds":
                // Bounds only recentre the camera at its current zoom; the SDK also changes the
                // zoom so the bounds fit the view.
                case "newLatLngBoundsWithSize": update = c -> new CameraPosition(((LatLngBounds) a[0]).getCenter(), c.zoom, c.tilt, c.bearing); break;
                case "scrollBy": update = c -> c; break;
                default: return defaultValue(m);
            }
            return ObjectWrapper.wrap(update);
        });
    }

    private static CameraPosition withZoom(CameraPosition c, float zoom) {
        return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
    }

    /** BitmapDescriptorFactory's delegate: a descriptor wraps what it was made from. */
    private static com.google.android.gms.internal.maps.zze bitmaps() {
        return proxy(com.google.android.gms.internal.maps.zze.class, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class || !m.getReturnType().equals(IObjectWrapper.class)) return defaultValue(m);
            return ObjectWrapper.wrap(a == null || a.length == 0 ? "default marker" : a[0]);
        });
    }

    /** A marker on the map: what its options and later calls set. */
    public static final class StandInMarker {
        private static int ids;
        public final String id = "m" + (ids++);
        public LatLng position;
        public String title, snippet;
        public boolean visible;
        public float alpha, zIndex;
        public Object icon, tag;
        final zzt delegate;

        StandInMarker(StandInMap map, MarkerOptions options) {
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
            visible = options.isVisible();
            alpha = options.getAlpha();
            zIndex = options.getZIndex();
            icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zzb());
            delegate = proxy(zzt.class, (p, m, a) -> {
                switch (m.getName()) {
                    case "remove": map.markers.remove(this); return null;
                    case "getId": return id;
                    case "setPosition": position = (LatLng) a[0]; return null;
                    case "getPosition": return position;
                    case "setTitle": title = (String) a[0]; return null;
                    case "getTitle": return title;
                    case "setSnippet": snippet = (String) a[0]; return null;
                    case "getSnippet": return snippet;
                    case "setVisible": visible = (Boolean) a[0]; return null;
                    case "isVisible": return visible;
                    case "setAlpha": alpha = (Float) a[0]; return null;
                    case "getAlpha": return alpha;
                    case "setZIndex": zIndex = (Float) a[0]; return null;
                    case "getZIndex": return zIndex;
                    case "zzg": icon = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                    case "zze": tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                    case "zzk": return ObjectWrapper.wrap(tag);
                    case "zzj": return a == null || a.length == 0 ? id.hashCode() : (Object) (a[0] == p);
                    default: return defaultValue(m);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return p == a[0];
                    case "hashCode": return System.identityHashCode(p);
                    default: return type.getSimpleName() + "@standin";
                }
            }
            if (m.getName().equals("asBinder")) return null;
            return handler.invoke(p, m, a);
        });
    }

    static Object defaultValue(Method m) {
        Class<?> r = m.getReturnType();
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == float.class) return 0f;
        if (r == long.class) return 0L;
        if (r == double.class) return 0d;
        return null;
    }
}
