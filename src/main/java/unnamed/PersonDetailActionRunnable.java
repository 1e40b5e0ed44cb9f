/*
 * Opens the person-detail view's choice dialog for a stored PageResult, using the view's activity,
 * on whichever thread it is posted to.
 */
package unnamed;

import cn.ralrotra.client2103969.view.PersonDetailPageView;

final class PersonDetailActionRunnable implements Runnable {
	private PersonDetailLoadTask owner;
	private PageResult result;

	PersonDetailActionRunnable(PersonDetailLoadTask owner, PageResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		owner.view.showChoiceDialog(PersonDetailPageView.getActivity(owner.view), result);
	}
}
