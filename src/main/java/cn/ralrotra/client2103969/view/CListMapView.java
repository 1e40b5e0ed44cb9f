/*
 * Builds the list's map screen when bind runs: it readies the Baidu map manager, puts a new
 * MapView into the layout's container, lays a hidden popup over it, wires the locate button and
 * location client, and registers the lifecycle callbacks before MapInitTask runs. The map, popup
 * and title view live in static fields, so each bind replaces the map that the static getters
 * return. The other static methods take the instance as an argument and read or change its fields,
 * which gives code outside the class access to its state.
 */
package cn.ralrotra.client2103969.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import unnamed.GalleryData;
import unnamed.LocateClickListener;
import unnamed.MapDestroyCallback;
import unnamed.MapGeneralListener;
import unnamed.MapInitTask;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapPauseHelper;
import unnamed.MapRestoreHelper;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;

/**
 * A list action of listMode 10 on a map: one marker for each item's place, centred on the first.
 * A tap on a marker shows its name in the popup; a second tap runs the item's action (type 16
 * opens the place's map card). The locate button starts and stops the location client, and each
 * fix it delivers moves the map there.
 */
public class CListMapView extends LinearLayout {
	/** The map, the popup over it and the title view: one of each, shared by the map screens. */
	private static MapView mapView;
	/**
	 * Inflated in bind without a parent and then added to the map, so it belongs to the MapView of
	 * the most recent bind.
	 */
	private static View popupView;
	/**
	 * Never set by bind; it stays null until setTitleView is called.
	 */
	private static View titleView;

	private BaseActivity activity;
	private GalleryData result;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Button locateButton;
	private LocationClient locationClient;
	private LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private MapItemOverlay overlay;
	private final ArrayList overlayItems = new ArrayList();
	/**
	 * Starts at -1, a value no list index takes.
	 */
	private int selectedIndex = -1;
	private boolean locating;

	public CListMapView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, GalleryData data) {
		this.activity = activity;
		this.result = data;
		// The map manager is initialised before the MapView below is created, the order the Baidu
		// map SDK expects.
		new BMapManager(activity.getApplicationContext()).init(new MapGeneralListener());
		// Inflates list_map into this view itself, so the findViewById calls that follow search
		// that layout.
		inflate(activity, R.layout.list_map, this);
		// Overwrites the static field, so getMapView and getMapController now return this map even
		// for views bound earlier.
		mapView = new MapView(activity);
		((FrameLayout) findViewById(R.id.map_container)).addView(mapView);
		popupView = activity.getLayoutInflater().inflate(R.layout.layout_map_item, null);
		// Added with a null position and zero alignment, then hidden on the next line, so nothing
		// shows until its visibility is changed elsewhere.
		mapView.addView(popupView, new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, 0));
		popupView.setVisibility(View.GONE);
		locateButton = (Button) findViewById(R.id.map_locate);
		locateButton.setOnClickListener(new LocateClickListener(this));
		locationOverlay = new MyLocationOverlay(mapView);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		// The destroy, save-state, pause, restore and resume callbacks all receive this view, so
		// they act on the instance whose map was just built.
		activity.addDestroyListener(new MapDestroyCallback(this));
		activity.setStateListener(new MapSaveStateCallback(this));
		activity.setPauseHelper(new MapPauseHelper(this));
		activity.setRestoreHelper(new MapRestoreHelper(this));
		activity.addPageListener(new MapResumeCallback(this));
		// Runs on the calling thread, not a new one, and only after the map, popup, overlay,
		// client and callbacks above exist.
		new MapInitTask(this).run();
	}

	/** Puts the user's position overlay on the map before a fix is asked for. */
	public static void prepareLocation(CListMapView view) {
		// The contains check stops repeated calls from adding the same overlay twice; the list
		// searched belongs to the static map.
		if (!mapView.getOverlays().contains(view.locationOverlay)) {
			mapView.getOverlays().add(view.locationOverlay);
		}
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static View getTitleView() {
		return titleView;
	}

	public static void setTitleView(View view) {
		titleView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static GalleryData getResult(CListMapView view) {
		return view.result;
	}

	public static MapController getMapController(CListMapView view) {
		// The view argument is ignored; the controller always comes from the static map.
		return mapView.getController();
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static Button getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static MapItemOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MapItemOverlay overlay) {
		view.overlay = overlay;
	}

	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}
}
