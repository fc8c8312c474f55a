package app.spatial;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 *
 * QuadTree with recursive query algorithm.
 *
 * @param <T> type of spatial item.
 */
public final class QuadTree<T extends QuadTree.Bounded> {

    /**
     *
     * spatial bounding box
     *
     */
    public final Bounds bounds;

    /**
     *
     * depth of the tree item
     *
     */
    public final int depth;

    /**
     *
     * merged stored items. this set will be null if this node has children.
     *
     */
    public LinkedHashSet<T> items;

    /**
     *
     * children
     *
     */
    public ArrayList<QuadTree<T>> children = null;

    /**
     *
     * Creates root QuadTree with normalized bounds.
     *
     */
    public QuadTree() {
        // The root covers the unit square [0,1) x [0,1) at depth 0, so callers must insert
        // positions scaled into that range.
        this(0d, 1d, 0d, 1d, 0);
    }

    /**
     *
     * Creates child nodes.
     *
     * @param minX minimum X
     * @param maxX maximum X
     * @param minY minimum Y
     * @param maxY maximum Y
     * @param depth tree depth
     */
    public QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this.bounds = new Bounds(minX, maxX, minY, maxY);
        this.depth = depth;
    }

    /**
     *
     * Inserts a object with a position to quad tree.
     *
     * @param x location x
     * @param y location y
     * @param item quadable item
     */
    public final void insert(double x, double y, T item) {
        // A split node holds no items of its own and only routes to the quadrant that contains the
        // point.
        if (children != null) {
            Bounds bounds = this.bounds;
            // Points exactly on a midline go to the higher quadrant, so children 0..3 are
            // low-y/low-x, low-y/high-x, high-y/low-x, high-y/high-x.
            if (y < bounds.midY) {
                if (x < bounds.midX) {
                    children.get(0).insert(x, y, item);
                } else {
                    children.get(1).insert(x, y, item);
                }
            } else {
                if (x < bounds.midX) {
                    children.get(2).insert(x, y, item);
                } else {
                    children.get(3).insert(x, y, item);
                }
            }
            return;
        }
        if (items == null) {
            items = new LinkedHashSet<>();
        }
        items.add(item);
        // Splits on the 51st item in a leaf. Below depth 40 a leaf may keep splitting; at depth 40
        // it grows without limit, which stops endless splitting when many items share one point.
        if (items.size() > 50 && depth < 40) { // depth limit set to 40
            children = new ArrayList<>(4);
            Bounds bounds = this.bounds;
            children.add(new QuadTree<>(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));

            bounds = this.bounds;
            children.add(new QuadTree<>(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));

            bounds = this.bounds;
            children.add(new QuadTree<>(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));

            bounds = this.bounds;
            children.add(new QuadTree<>(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));
            // Items must be cleared before reinsertion so the recursive insert sees children and
            // routes each item down instead of re-adding it here.
            Set<T> old = items;
            items = null;
            for (T item1 : old) {
                // Reinsertion uses the item's own point, not the x and y given to insert, so both
                // must agree or the item lands in another quadrant.
                double x1 = item1.point().x;
                double y1 = item1.point().y;
                insert(x1, y1, item1);
            }
        }
    }

    /**
     *
     * Removes an object from the tree using a position of the item.
     *
     * @param x location x
     * @param y location y
     * @param item item to remove
     * @return true if item is removed otherwise false.
     */
    public final boolean remove(double x, double y, T item) {
        // Removal follows the same midline rule as insert, so the x and y passed here must match
        // the ones used at insert time or the item is not found.
        if (children != null) {
            Bounds bounds = this.bounds;
            if (y < bounds.midY) {
                if (x < bounds.midX) {
                    return children.get(0).remove(x, y, item);
                }
                return children.get(1).remove(x, y, item);
            } else {
                if (x < bounds.midX) {
                    return children.get(2).remove(x, y, item);
                }
                return children.get(3).remove(x, y, item);
            }
        }
        // Returns false for a leaf that never received an item.
        if (items == null) return false;
        return items.remove(item);
    }

    /**
     *
     * Query items with a view rectangle.
     *
     * @param area view rectangle
     * @param query output collection
     */
    public final void query(Bounds area, Collection<T> query) {
        Bounds bounds = this.bounds;
        // Overlap uses strict comparisons, so an area that only touches a node's edge skips that
        // node.
        if (!(area.minX < bounds.maxX && bounds.minX < area.maxX && area.minY < bounds.maxY && bounds.minY < area.maxY)) {
            return; // no overlap with the area
        }
        if (children != null) {
            for (QuadTree<T> value : children) {
                value.query(area, query);
            }
        } else {
            if (items != null) {
                Set<T> items = this.items;
                Bounds bounds1 = this.bounds;
                // When the leaf lies wholly inside the area, every item is added without a
                // per-point test.
                if (bounds1.minX >= area.minX && bounds1.maxX <= area.maxX && bounds1.minY >= area.minY && bounds1.maxY <= area.maxY) {
                    // inside the area
                    query.addAll(items); // directly add to collection
                } else {
                    for (T item : items) {
                        Point location = item.point();
                        if (area.contains(location.x, location.y)) {
                            query.add(item);
                        }
                    }
                }
            }
        }
    }

    /**
     * Items report their own position, used when a leaf splits and its items are redistributed.
     */
    public interface Bounded {
        Point point();
    }
}
