/*
 * Draws car markers and clusters on a Google map as custom bitmaps. For a single item or a whole
 * cluster, it inflates a layout chosen by selection state, fills in its text, and measures the
 * view at its natural size. It then draws the view into an ARGB_8888 bitmap and sets that bitmap
 * as the marker icon. Single items show their title in the single-price string; clusters show an
 * offer count plus one price or a price range. The activity supplies both the inflater and the
 * resources, and without it no icon is built.
 */
package app.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvolin.profile.PriceFormatter;
import com.lanletor.hyrecarandroid.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import kotlin.collections.CollectionsKt;
import selection.ClusterSelection;

public final class ClusterMarkerRenderer extends DefaultClusterRenderer<CarMarkerItem> {
    public ClusterMarkerRenderer(Activity activity, GoogleMap map, ClusterManager<CarMarkerItem> clusterManager) {
        super(activity, map, clusterManager);
        this.activity = activity;
    }

    /**
     * When null, no inflater is obtained, so every marker is given a null icon.
     */
    public final Activity activity;

    @Override
    protected final void onBeforeClusterItemRendered(CarMarkerItem carMarkerItem, @NotNull MarkerOptions markerOptions) {
        Object systemService;
        LayoutInflater localLayoutInflater;
        View markerView;
        // A null item is treated as unselected.
        int layoutRes = carMarkerItem != null && carMarkerItem.selected ? R.layout.price_marker_selected : R.layout.price_marker;
        Activity activity = this.activity;

        if (activity == null) {
            systemService = null;
        }
        else {
            // "layout_inflater" is the system service name for the inflater; the instanceof check
            // below turns null or any other object into no view.
            systemService = activity.getSystemService("layout_inflater");
        }

        if (systemService instanceof LayoutInflater) {
            localLayoutInflater = (LayoutInflater) systemService;
        }
        else {
            localLayoutInflater = null;
        }

        if (localLayoutInflater == null) {
            markerView = null;
        }
        else {
            // Inflated with no parent, so the view is never attached anywhere and is only drawn
            // off-screen.
            markerView = localLayoutInflater.inflate(layoutRes, null);
        }
        BitmapDescriptor markerIcon = null;

        if (markerView != null) {
            TextView rentRate = markerView.findViewById(R.id.rentRate);

            if (rentRate != null) {

                Resources resources = markerView.getResources();
                Object[] args = new Object[1];
                String s = null;

                if (carMarkerItem != null) {
                    // The item's title, not its priceInCents, fills the label; a null item or
                    // title gives an empty string.
                    s = carMarkerItem.title;
                }

                if (s == null) {
                    s = "";
                }

                args[0] = s;
                rentRate.setText((CharSequence) resources.getString(R.string.single_price, args));

            }

            // measure(0, 0) passes UNSPECIFIED specs so the view takes its content size. Laying it
            // out at the origin gives it bounds before drawing. If that size is zero in either
            // dimension, createBitmap throws.
            markerView.measure(0, 0);
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            markerView.layout(markerView.getLeft(), markerView.getTop(), markerView.getRight(), markerView.getBottom());
            markerView.draw(canvas);
            markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
        }

        // If no view could be inflated, markerIcon is still null here and is passed on as is.
        markerOptions.icon(markerIcon);
        // Selected markers are drawn above the others.
        markerOptions.zIndex((carMarkerItem != null && carMarkerItem.selected) ? 1000 : 0);
    }

    @Override
    protected final void onBeforeClusterRendered(Cluster<CarMarkerItem> cluster, @NotNull MarkerOptions markerOptions) {
        Object systemService;
        LayoutInflater localLayoutInflater;
        View markerView;
        // Selection state comes from ClusterSelection and chooses both this layout and the z-index
        // at the end.
        int layoutRes = ClusterSelection.isSelected(cluster) ? R.layout.price_marker_cluster_selected : R.layout.price_marker_cluster;
        Activity activity = this.activity;

        if (activity == null) {
            systemService = null;
        }
        else {
            systemService = activity.getSystemService("layout_inflater");
        }

        if (systemService instanceof LayoutInflater) {
            localLayoutInflater = (LayoutInflater) systemService;
        }
        else {
            localLayoutInflater = null;
        }

        if (localLayoutInflater == null) {
            markerView = null;
        }
        else {
            markerView = localLayoutInflater.inflate(layoutRes, null);
        }
        BitmapDescriptor markerIcon = null;

        if (markerView != null) {
            // A null cluster counts as 0 offers.
            int clusterSize = 0;

            if (cluster != null) {
                clusterSize = cluster.getSize();
            }

            // The same activity used for inflating also supplies the resources for the plural
            // string.
            Context context = this.activity;
            String offer = "";

            if (context != null) {

                Resources resources = context.getResources();

                if (resources != null) {
                    // The count both selects the plural form and is formatted into it.
                    offer = resources.getQuantityString(R.plurals.offer, clusterSize, clusterSize);

                    if (offer == null) {
                        offer = "";
                    }

                }

            }

            String title = null;

            if (cluster != null) {

                Iterable<CarMarkerItem> items = cluster.getItems();

                if (items != null) {

                    // Initial capacity is the item count when items is a Collection, otherwise 10.
                    ArrayList<Integer> prices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

                    for (CarMarkerItem item : items) {
                        prices.add(Integer.valueOf(item.priceInCents));
                    }

                    // An empty item list gives null minimum and maximum, so both fall back to 0
                    // and the cluster shows a single price of 0.
                    Integer min = CollectionsKt.minOrNull(prices);
                    int minPrice = 0;

                    if (min != null) {
                        minPrice = min.intValue();
                    }

                    Integer max = CollectionsKt.maxOrNull(prices);
                    int maxPrice = 0;

                    if (max != null) {
                        maxPrice = max.intValue();
                    }

                    // For prices 4500, 6000 and 4500, min is 4500 and max is 6000, so price_range
                    // is used; if every item costs 4500, single_price is used.
                    if (minPrice == maxPrice) {
                        title = markerView.getResources().getString(R.string.single_price, PriceFormatter.formatCents(minPrice));
                    }
                    else {
                        title = markerView.getResources().getString(R.string.price_range, PriceFormatter.formatCents(minPrice), PriceFormatter.formatCents(maxPrice));
                    }

                }

            }

            TextView number = markerView.findViewById(R.id.number);

            if (number != null) {
                number.setText((CharSequence) offer);
            }

            TextView clusterTitleText = markerView.findViewById(R.id.clusterTitle);

            if (clusterTitleText != null) {
                // title stays null when the cluster or its items are null, which TextView shows as
                // empty text.
                clusterTitleText.setText((CharSequence) title);
            }

            markerView.measure(0, 0);
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            markerView.layout(markerView.getLeft(), markerView.getTop(), markerView.getRight(), markerView.getBottom());
            markerView.draw(canvas);
            markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
        }

        markerOptions.icon(markerIcon);
        // Clusters reported as selected get z-index 1000 so they draw above those at 0.
        markerOptions.zIndex(ClusterSelection.isSelected(cluster) ? 1000 : 0);
    }
}
