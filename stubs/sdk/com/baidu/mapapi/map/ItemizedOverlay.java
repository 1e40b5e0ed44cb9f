// Stand-in for the Baidu map SDK's ItemizedOverlay: the Baidu map engine and its native renderer can't be had here.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay of markers. It keeps its items in the order added; a tap at a point is dispatched
 * to onTap(index) of the first item at exactly that point, as there is no screen projection here.
 */
public class ItemizedOverlay extends Overlay {
	private final Drawable marker;
	private final MapView mapView;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(OverlayItem item) {
		items.add(item);
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	/** Called when the item at index is tapped; returns whether the tap was handled. */
	protected boolean onTap(int index) {
		return false;
	}

	/** A tap on the map at point; returns whether an item took it. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		if (point == null) {
			return false;
		}
		for (int i = 0; i < items.size(); i++) {
			GeoPoint p = items.get(i).getPoint();
			if (p != null && p.getLatitudeE6() == point.getLatitudeE6()
					&& p.getLongitudeE6() == point.getLongitudeE6()) {
				return onTap(i);
			}
		}
		return false;
	}
}
