/*
 * Sets up the map for a loaded result. It centers on the first gallery item, adds a marker overlay
 * for the result's items, and attaches a hidden title view to the map.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitTask implements Runnable {
	private CListMapView mapView;

	public MapInitTask(CListMapView mapView) {
		this.mapView = mapView;
	}

	public final void run() {
		// Coordinates arrive as decimal strings and become integer microdegrees, for example 39.9
		// gives 39900000. An empty item list or an unparsable string throws here.
		GeoPoint point = new GeoPoint(
				(int) (Double.parseDouble(CListMapView.getResult(mapView).galleryItems.get(0).mapItem.latitude) * 1E+06),
				(int) (Double.parseDouble(CListMapView.getResult(mapView).galleryItems.get(0).mapItem.longitude) * 1E+06));
		CListMapView.getMapController(mapView).setZoom(14);
		CListMapView.getMapController(mapView).setCenter(point);
		CListMapView.getMapController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable marker = mapView.getResources().getDrawable(
				R.drawable.dot_pos);
		// Bounds are set to the drawable's own size, since a Drawable with no bounds draws
		// nothing.
		marker.setBounds(0, 0,
				marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		CListMapView.setOverlay(mapView, new MapItemOverlay(mapView,
				marker, CListMapView.getResult(mapView).galleryItems,
				CListMapView.getMapView()));
		// The overlay is added to the map before its items, and then refresh redraws the map.
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
		CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
		CListMapView.getMapView().refresh();
		CListMapView.setTitleView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(
				R.layout.layout_map_item, null));
		CListMapView.getMapView().addView(
				CListMapView.getTitleView(),
				new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, null,
						0));
		// The title view starts hidden.
		CListMapView.getTitleView().setVisibility(View.GONE);
	}
}
