// Stand-in for the Baidu map SDK's MapView: the Baidu map engine and its native renderer can't be had here.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that draws no map: a FrameLayout that keeps its overlays, centre and zoom level so the
 * app can set and read them. Child views are laid out as in a FrameLayout; their geo anchor is kept
 * in their LayoutParams but not projected.
 */
public class MapView extends FrameLayout {
	/** Layout params anchoring a child view at a map point. */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}

	private static final String KEY_LAT = "mapview.latitudeE6";
	private static final String KEY_LNG = "mapview.longitudeE6";
	private static final String KEY_ZOOM = "mapview.zoom";

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center;
	int zoomLevel;
	boolean clickEnabled;
	private boolean builtInZoomControls;

	public MapView(Context context) {
		super(context);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoomLevel;
	}

	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	/** Redraws the view after overlays change. */
	public void refresh() {
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * Empty in this stub; the Baidu MapView frees its map engine here.
	 */
	public void destroy() {
	}

	/** Saves the centre and zoom level. */
	public void onSaveInstanceState(Bundle state) {
		if (center != null) {
			state.putInt(KEY_LAT, center.getLatitudeE6());
			state.putInt(KEY_LNG, center.getLongitudeE6());
		}
		state.putInt(KEY_ZOOM, zoomLevel);
	}

	/** Restores what onSaveInstanceState(Bundle) saved. */
	public void onRestoreInstanceState(Bundle state) {
		if (state == null) {
			return;
		}
		if (state.containsKey(KEY_LAT) && state.containsKey(KEY_LNG)) {
			center = new GeoPoint(state.getInt(KEY_LAT), state.getInt(KEY_LNG));
		}
		if (state.containsKey(KEY_ZOOM)) {
			zoomLevel = state.getInt(KEY_ZOOM);
		}
	}
}
