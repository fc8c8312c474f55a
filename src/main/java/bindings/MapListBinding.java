/*
 * Abstract base that keeps final references to six views of a map-and-list screen, handed in by a
 * subclass after view lookup.
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

public abstract class MapListBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final TextView dateView;
    public final RecyclerView dateList;
    public final View divider;
    public final MapView mapView;
    public final ProgressBar progressBar;

    public MapListBinding(Object bindingComponent, View root, ImageButton backButton, TextView dateView, RecyclerView dateList, View divider, MapView mapView, ProgressBar progressBar) {
        // Zero observed fields: no observer slots are set aside for this binding.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.dateView = dateView;
        this.dateList = dateList;
        this.divider = divider;
        this.mapView = mapView;
        this.progressBar = progressBar;
    }
}
