/*
 * Shows one place's card. onCreate decodes the placeholder picture, sizes the map picture to the
 * full screen width at half that height, and lays out a MapCardView. loadCard reads the place from
 * the intent and, when there is one, runs a MapCardRunnable on the UI thread. The static getters
 * and setters expose the place, the map size and the card's views to those helper classes, so
 * getCard answers null until loadCard has run.
 */
package cn.ralrotra.client2103969;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.MapCardRunnable;
import unnamed.MapCardView;
import unnamed.MapItem;

/**
 * The card of a place that a map marker's action opens: its map picture, name, address,
 * description and phone (a tap on the dial row dials it). The place comes as the "mapitem" extra.
 */
public class MapCardActivity extends Activity {
	/** Loads the card's map picture; defaultImage is the picture shown until it arrives. */
	public final ImageLoader imageLoader = new ImageLoader();
	/**
	 * Decoded from resources in onCreate; null before then.
	 */
	public Bitmap defaultImage;

	/**
	 * Null until loadCard runs, and stays null when the intent carries no "mapitem" extra.
	 */
	private MapItem card;
	/**
	 * Each view field below is null until its static setter is called.
	 */
	private ImageView imageView;
	private TextView nameView;
	private TextView addressView;
	private TextView descriptionView;
	private TextView phoneView;
	private RelativeLayout dialLayout;
	private int mapWidth;
	private int mapHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Decoded once per creation of the screen, before the content view is built.
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		mapWidth = getResources().getDisplayMetrics().widthPixels;
		// Integer division: a 1080-pixel-wide screen gives 1080 by 540, and 1081 gives 1081 by
		// 540.
		mapHeight = mapWidth / 2;
		setContentView(new MapCardView(this, this));
	}

	/** Reads the place to show and fills the card with it. */
	public static void loadCard(MapCardActivity activity) {
		// A missing extra yields null, and then nothing is posted.
		activity.card = (MapItem) activity.getIntent().getSerializableExtra("mapitem");
		if (activity.card != null) {
			// runOnUiThread runs the task at once when already on the UI thread, and posts it
			// otherwise.
			activity.runOnUiThread(new MapCardRunnable(activity));
		}
	}

	public static MapItem getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static int getMapWidth(MapCardActivity activity) {
		return activity.mapWidth;
	}

	public static int getMapHeight(MapCardActivity activity) {
		return activity.mapHeight;
	}

	public static ImageView getImageView(MapCardActivity activity) {
		return activity.imageView;
	}

	public static void setImageView(MapCardActivity activity, ImageView view) {
		activity.imageView = view;
	}

	public static TextView getNameView(MapCardActivity activity) {
		return activity.nameView;
	}

	public static void setNameView(MapCardActivity activity, TextView view) {
		activity.nameView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getDescriptionView(MapCardActivity activity) {
		return activity.descriptionView;
	}

	public static void setDescriptionView(MapCardActivity activity, TextView view) {
		activity.descriptionView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getDialLayout(MapCardActivity activity) {
		return activity.dialLayout;
	}

	public static void setDialLayout(MapCardActivity activity, RelativeLayout layout) {
		activity.dialLayout = layout;
	}
}
