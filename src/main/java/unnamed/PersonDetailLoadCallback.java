/*
 * Reload callback that forwards to PersonDetailPageView.loadIfIdle with the view and the view's
 * own activity.
 */
package unnamed;

import cn.ralrotra.client2103969.view.PersonDetailPageView;

public final class PersonDetailLoadCallback implements ReloadCallback {
    private PersonDetailPageView view;

	public PersonDetailLoadCallback(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onCallback() {
        PersonDetailPageView.loadIfIdle(this.view, PersonDetailPageView.getActivity(this.view));
	}
}
