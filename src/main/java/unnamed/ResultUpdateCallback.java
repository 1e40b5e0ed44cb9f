/*
 * Resume callback that hands the image-text grid view's stored page data to its activity through
 * applyPageData.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

public final class ResultUpdateCallback implements ResumeCallback {
	private CListGridImgTxtView gridView;

	public ResultUpdateCallback(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void onCallback() {
		CListGridImgTxtView.getActivity(gridView).applyPageData(CListGridImgTxtView.getPageData(gridView));
	}
}
