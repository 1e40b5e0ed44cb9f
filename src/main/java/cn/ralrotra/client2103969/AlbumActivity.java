/*
 * Replaces the inherited content layout with an album view. The static get/set pairs expose the
 * gallery, label, adapter and image paths to code outside the class. Each setter returns the value
 * it stores, so a call can be used inside an expression.
 */
package cn.ralrotra.client2103969;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumView;
import unnamed.ImageAdapter;

public class AlbumActivity extends BaseActivity {

	private Gallery gallery;
	private TextView label;
	private ImageAdapter adapter;
	/**
	 * Stays null until setImagePaths is called.
	 */
	private String[] imagePaths;

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		return (activity.gallery = gallery);
	}
	
	public static TextView setLabel(AlbumActivity activity, TextView label) {
		return (activity.label = label);
	}
	
	public static ImageAdapter setAdapter(AlbumActivity activity, ImageAdapter adapter) {
		return (activity.adapter = adapter);
	}
	
	public static String[] getImagePaths(AlbumActivity activity) {
		return activity.imagePaths;
	}
	
	public static String[] setImagePaths(AlbumActivity activity, String[] paths) {
		return (activity.imagePaths = paths);
	}
	
	public static TextView getLabel(AlbumActivity activity) {
		return activity.label;
	}
	
	public static ImageAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}
	
	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// contentLayout is inherited, so this runs after super.onCreate. Clearing it first leaves
		// the album view as its only child.
		contentLayout.removeAllViews();
		// The activity is passed as both constructor arguments.
		contentLayout.addView(new AlbumView(this, this));
	}
}
