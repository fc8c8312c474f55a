package app.spatial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import geo.MercatorProjection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map clustering index: cars projected onto the unit Mercator world, then queried by area. */
@RunWith(RobolectricTestRunner.class)
public class QuadTreeTest {
    static final class Car implements QuadTree.Bounded {
        final Point point;
        Car(Point point) { this.point = point; }
        @Override public Point point() { return point; }
    }

    private static final MercatorProjection WORLD = new MercatorProjection(1.0);

    private static Car car(QuadTree<Car> tree, double lat, double lng) {
        Car car = new Car(WORLD.toPoint(new LatLng(lat, lng)));
        tree.insert(car.point.x, car.point.y, car);
        return car;
    }

    @Test
    public void carsProjectedOntoTheMapAreFoundByTheVisibleArea() {
        QuadTree<Car> tree = new QuadTree<>();
        List<Car> inLa = new ArrayList<>();
        // 60 cars around Los Angeles make the root leaf split; 5 in New York stay outside the view.
        for (int i = 0; i < 60; i++) inLa.add(car(tree, 34.0 + i * 0.001, -118.3 + i * 0.001));
        for (int i = 0; i < 5; i++) car(tree, 40.7 + i * 0.001, -74.0);
        assertNotNull(tree.children);

        Point sw = WORLD.toPoint(new LatLng(33.5, -119.0));
        Point ne = WORLD.toPoint(new LatLng(34.5, -117.5));
        List<Car> found = new ArrayList<>();
        // y grows southward, so the north-east corner has the smaller y
        tree.query(new Bounds(sw.x, ne.x, ne.y, sw.y), found);
        assertEquals(60, found.size());
        assertTrue(found.containsAll(inLa));

        LatLng back = WORLD.toLatLng(inLa.get(0).point);
        assertEquals(34.0, back.latitude, 1e-9);
        assertEquals(-118.3, back.longitude, 1e-9);
    }
}
