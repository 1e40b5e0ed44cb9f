/*
 * Inflates the gallery module layout, hides its hint area and keeps the gallery view for callers
 * to fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;
import cn.ralrotra.client2103969.component.MyGallery;

public final class GalleryHolderView extends LinearLayout {

	public MyGallery gallery;
	/** 滚动方向 */
	boolean autoScrolling = true;
	private RelativeLayout hintLayout;

	public GalleryHolderView(ModulePageLayout modulePageLayout,
			Context context) {
		super(context);
		inflate(context, R.layout.home_module_gallery, this);
		gallery = (MyGallery) findViewById(R.id.home_gallery);
		hintLayout = (RelativeLayout) findViewById(R.id.home_gallery_hint);
		hintLayout.setVisibility(View.GONE);
		// A negative spacing makes neighbouring items overlap by one pixel, so no gap shows
		// between them.
		gallery.setSpacing(-1);
	}
}
