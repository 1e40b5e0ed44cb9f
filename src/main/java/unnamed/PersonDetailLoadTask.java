/*
 * Loads person detail HTML for the view's action item on whichever thread runs it. The view's
 * loading flag makes a run that starts during a load do nothing. Success renders the person and
 * dismisses the progress dialog. A failed result posts a choice dialog, and an exception posts an
 * error dialog, both through the view's handler.
 */
package unnamed;

import cn.ralrotra.client2103969.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
    final PersonDetailPageView view;

	public PersonDetailLoadTask(PersonDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		if (!PersonDetailPageView.isLoading(this.view)) {
			PersonDetailPageView.setLoading(this.view, true);
	        AppUtils.log("AppDebug", "StartLoadingHtml");
			try {
                // The zid, actionId and actionParam come from the view's action item, and the
                // whole item is passed as well. The result is stored on the view before its
                // success flag is checked.
                PersonDetailPageView.setDetail(this.view, AppUtils.loadHtmlPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getActionItem(this.view).zid, PersonDetailPageView.getActionItem(this.view).actionId, "", PersonDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(this.view), true));
	            AppUtils.log("AppDebug", "EndLoadingHtml");
				// An unsuccessful result returns early. The loading flag is cleared, so that the
				// choice dialog's retry can load again; the progress dialog stays open while the
				// choice dialog shows.
				if (!PersonDetailPageView.getDetail(this.view).result.success) {
					PersonDetailPageView.setLoading(this.view, false);
					PageResult result = PersonDetailPageView.getDetail(this.view).result;
                    PersonDetailPageView.getHandler(this.view).post(new PersonDetailActionRunnable(this, result));
					return;
				}
                PersonDetailPageView.renderDetail(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDetail(this.view).person);
				PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getProgressDialog(this.view).dismiss();
			} catch (Exception e) {
				// The flag is cleared before the error dialog is posted, so a retry from that
				// dialog can start a fresh load.
				e.printStackTrace();
				PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getProgressDialog(this.view).dismiss();
                PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorRunnable(this, e));
			}
		}
	}
}
