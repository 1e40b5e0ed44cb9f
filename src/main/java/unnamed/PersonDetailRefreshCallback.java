/*
 * Resume callback that hands the detail last stored on the view to its activity's showDetail,
 * without loading anything.
 */
package unnamed;

import cn.ralrotra.client2103969.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements ResumeCallback {
    private PersonDetailPageView view;

	public PersonDetailRefreshCallback(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onCallback() {
        PersonDetailPageView.getActivity(view).showDetail(PersonDetailPageView.getDetail(view));
	}
}
