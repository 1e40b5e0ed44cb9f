/*
 * Opens the map list through StartupTest.openList and drives CListMapView in Robolectric. It
 * checks the map centre and markers, the marker overlay's two taps (popup first, then a map card),
 * the MapCardActivity that the second tap starts, and the locate button's location client. The
 * map, overlay, popup and client are all reached through CListMapView's static accessors. A
 * location fix is pushed into the client by hand with deliver. The steps run in order and share
 * state: the popup read after the cafe's first tap is the same view checked again for the museum.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.MapCardActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.StartupTest;
import cn.ralrotra.client2103969.StubServerRule;
import cn.ralrotra.client2103969.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The map list (zid 110, listMode 10) opened as ListPageLoadTask opens it, and a place's map card. */
@RunWith(RobolectricTestRunner.class)
public class MapViewTest {
	@Rule
	public final StubServerRule server = new StubServerRule();

	@Test
	public void markersPopupCardAndLocate() throws Exception {
		final BaseActivity activity = StartupTest.openList(110, 10, "Map of places");
		CListMapView view = (CListMapView) activity.contentLayout.getChildAt(0);

		// The centre is in E6 units, degrees times one million, so 31230400 is 31.2304 degrees.
		MapView map = CListMapView.getMapView();
		assertEquals(31230400, map.getMapCenter().getLatitudeE6());
		assertEquals(121473700, map.getMapCenter().getLongitudeE6());
		MapItemOverlay overlay = CListMapView.getOverlay(view);
		assertTrue(map.getOverlays().contains(overlay));
		// Three overlay items: index 1 is the cafe and index 2 the museum.
		assertEquals(3, CListMapView.getOverlayItems(view).size());

		// First tap on the cafe's marker: its name in the popup; second tap: its map card.
		OverlayItem cafe = (OverlayItem) CListMapView.getOverlayItems(view).get(1);
		// Both taps hit the same point. The first shows the popup with the place's name, and the
		// second starts the card, so the second tap's behaviour depends on the state the first one
		// left.
		overlay.onTap(cafe.getPoint(), map);
		View popup = CListMapView.getPopupView();
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertEquals("Harbour cafe", ((TextView) popup.findViewById(R.id.item_title)).getText().toString());
		overlay.onTap(cafe.getPoint(), map);
		Intent cardIntent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), cardIntent.getComponent().getClassName());

		// The started intent is replayed into a real MapCardActivity so the card's fields, filled
		// from that intent, can be read.
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, cardIntent).setup().get();
		assertEquals("Harbour cafe", ((TextView) card.findViewById(R.id.mapCardName)).getText().toString());
		assertEquals("5 Quay Road", ((TextView) card.findViewById(R.id.mapCardAddress)).getText().toString());
		assertEquals("Coffee and cake by the boats.", ((TextView) card.findViewById(R.id.mapCardDescription)).getText().toString());
		assertEquals("10087", ((TextView) card.findViewById(R.id.mapCardPhone)).getText().toString());
		// Clicking mapCardMap starts ACTION_DIAL with the card's phone number as a tel: URI, not a
		// map.
		card.findViewById(R.id.mapCardMap).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10087", dial.getDataString());

		// After a place without coordinates (the night market gets no marker), the museum's marker is the museum's.
		OverlayItem museum = (OverlayItem) CListMapView.getOverlayItems(view).get(2);
		overlay.onTap(museum.getPoint(), map);
		assertEquals("Museum", ((TextView) popup.findViewById(R.id.item_title)).getText().toString());
		overlay.onTap(museum.getPoint(), map);
		// The second tap on the museum sends its place as the serializable mapitem extra, and its
		// name is read from there.
		assertEquals("Museum", ((MapItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("mapitem")).name);

		// The locate button starts the location client; a fix moves the map; a second tap stops it.
		activity.findViewById(R.id.map_locate).performClick();
		// The client is checked through waitFor because it may not be started at the moment the
		// click returns.
		StartupTest.waitFor(() -> CListMapView.getLocationClient(view).isStarted());
		BDLocation fix = new BDLocation();
		fix.setLatitude(31.5);
		fix.setLongitude(121.25);
		// deliver hands the fix straight to the client's listener. Its 31.5 and 121.25 degrees
		// become a centre of 31500000 and 121250000 in E6.
		CListMapView.getLocationClient(view).deliver(fix);
		assertEquals(31500000, map.getMapCenter().getLatitudeE6());
		assertEquals(121250000, map.getMapCenter().getLongitudeE6());
		activity.findViewById(R.id.map_locate).performClick();
		// A second click stops the client, and isLocating then reports false as well.
		StartupTest.waitFor(() -> !CListMapView.getLocationClient(view).isStarted());
		assertFalse(CListMapView.isLocating(view));
	}
}
