/*
 * Page layout for an image gallery. It inflates module_page_gallery into itself and exposes the
 * gallery and its page-dot indicator, which the page owner fills and keeps in step.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;
import cn.ralrotra.client2103969.component.MyGallery;
import cn.ralrotra.client2103969.component.PointPageView;

/**
 * 表示已创建的图片集合页面
 */
public final class GalleryPageLayout extends LinearLayout {
	public MyGallery	 gallery;
	public PointPageView pointIndicator;
	private RelativeLayout placeholderLayout;
	boolean enabled = true;

	public GalleryPageLayout(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_page_gallery, this);
		gallery = (MyGallery) findViewById(R.id.page_gallery);
		placeholderLayout = (RelativeLayout) findViewById(R.id.page_gallery_placeholder);
		pointIndicator = (PointPageView) findViewById(R.id.page_gallery_indicator);
		// The page dots always show while the placeholder is hidden.
		pointIndicator.setVisibility(View.VISIBLE);
		placeholderLayout.setVisibility(View.GONE);
		// A spacing of -1 makes neighbouring gallery items overlap by one pixel, so no gap shows
		// between pictures.
		gallery.setSpacing(-1);
	}

	/**
	 * Moves only the dot indicator. The gallery's selection is not changed here, so callers keep
	 * the two in step.
	 */
	public final void setCurrentPage(int page) {
		pointIndicator.setPageIndex(page);
	}
}
