package unnamed;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

public final class ResultUpdateCallback implements Callback2 {
	private CListGridImgTxtView gridView;

	public ResultUpdateCallback(CListGridImgTxtView gridView2) {
		this.gridView = gridView2;
	}

	/**
	 * Shows the view's current result in its activity.
	 */
	@Override
	public final void onCallback() {
		CListGridImgTxtView.getActivity(gridView).applyPageData(CListGridImgTxtView.getPageData(gridView));
	}
}
