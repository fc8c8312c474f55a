/*
 * Represents one car as a map cluster item. It holds the car's id, location, title, price in cents
 * and selected flag. getPosition converts the GeoLoc to a LatLng on every call, and the snippet is
 * always empty.
 */
package app.carlist;

import com.google.android.gms.maps.model.LatLng;
import com.lanletor.location.GeoLoc;

import org.jetbrains.annotations.NotNull;

import com.google.maps.android.clustering.ClusterItem;
import location.pulse.LocationMapper;

public final class CarMarkerItem implements ClusterItem {
	public CarMarkerItem(@NotNull String carId, GeoLoc position, @NotNull String title, int priceInCents, boolean selected) {
		this.carId = carId;
		this.position = position;
		this.title = title;
		this.priceInCents = priceInCents;
		this.selected = selected;
	}

	@NotNull public final String carId;

	public final GeoLoc position;
	@NotNull public final String title;
	@NotNull public final String snippet = "";
	/**
	 * ClusterMarkerRenderer reads this value to compute the lowest and highest price shown on a
	 * cluster.
	 */
	public final int priceInCents;

	/**
	 * Selects the highlighted marker layout and the higher z-index in the renderer.
	 */
	public final boolean selected;

	@NotNull
	@Override
	public LatLng getPosition() {
		return LocationMapper.toLatLng(position);
	}

	@NotNull
	@Override
	public String getTitle() {
		return title;
	}

	@NotNull
	@Override
	public String getSnippet() {
		return snippet;
	}
}
