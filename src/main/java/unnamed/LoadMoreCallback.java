/*
 * Reload callback that asks the image-text grid view to load more, doing nothing else here.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

public final class LoadMoreCallback implements ReloadCallback {
	private CListGridImgTxtView gridView;

	public LoadMoreCallback(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void onCallback() {
		CListGridImgTxtView.loadMore(gridView);
	}
}
