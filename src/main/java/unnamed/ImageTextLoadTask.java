/*
 * Loads one page for the grid view in the background: it fetches the list for the current request
 * and page index and stores the result on the view. A failed result is posted as an
 * ImageTextResultPoster, and a successful one goes through the view's postPageResult. An exception
 * dismisses the progress dialog, clears the loading flag and posts an ImageTextErrorDialogTask.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

public final class ImageTextLoadTask implements Runnable {
	/**
	 * Package-visible so the result and error runnables can reach the view.
	 */
	final CListGridImgTxtView view;

	public ImageTextLoadTask(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListGridImgTxtView.setLoading(this.view, true);
		try {
			CListGridImgTxtView.setPageData(this.view, AppUtils.loadList(CListGridImgTxtView.getActivity(this.view), CListGridImgTxtView.getRequest(this.view), "",
	    			CListGridImgTxtView.getPageIndex(this.view), 0, CListGridImgTxtView.isCacheable(this.view)));
		    CListGridImgTxtView.setFirstLoad(this.view, false);
		    if (!CListGridImgTxtView.getPageData(this.view).result.success) {
		    	PageResult result = CListGridImgTxtView.getPageData(this.view).result;
	    		String text = CListGridImgTxtView.getPageData(this.view).result.message;
	    		
	    		CListGridImgTxtView.getHandler(this.view).post(new ImageTextResultPoster(this, result, text));
		    } else {
		    	CListGridImgTxtView.postPageResult(this.view);
		    }
		} catch (Exception e) {
			CListGridImgTxtView.getProgressDialog(this.view).dismiss();
			CListGridImgTxtView.setLoading(this.view, false);
			
			CListGridImgTxtView.getHandler(this.view).post(new ImageTextErrorDialogTask(this, e));
		}
	}
}
