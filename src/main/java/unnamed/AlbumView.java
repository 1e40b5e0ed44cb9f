/*
 * Builds the album screen's content by inflating the album layout into itself. It stores the
 * intent's picture paths, the label and the gallery on the activity through its static setters. It
 * then listens to the gallery's selection to keep the label current.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.AlbumActivity;
import cn.ralrotra.client2103969.R;

/** The album: the pictures of the intent's "piclist" in a gallery, with "n/m" under the selected one. */
public class AlbumView extends LinearLayout implements AdapterView.OnItemSelectedListener {
	private final AlbumActivity activity;

	public AlbumView(Context context, AlbumActivity activity) {
		super(context);
		this.activity = activity;
		LayoutInflater.from(context).inflate(R.layout.album, this, true);
		String[] paths = activity.getIntent().getStringArrayExtra("piclist");
		// A missing "piclist" extra becomes an empty array, so the adapter and the label's count
		// never get null.
		AlbumActivity.setImagePaths(activity, paths == null ? new String[0] : paths);
		AlbumActivity.setLabel(activity, (TextView) findViewById(R.id.album_label));
		Gallery gallery = AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.album_gallery));
		gallery.setAdapter(AlbumActivity.setAdapter(activity, new ImageAdapter(activity, AlbumActivity.getImagePaths(activity))));
		gallery.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position counts from zero, so the third of five pictures reads "3/5".
		AlbumActivity.getLabel(activity).setText((position + 1) + "/" + AlbumActivity.getImagePaths(activity).length);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
