/*
 * Posted to the view's handler after a successful page load, it renders the loaded content of the
 * owner's ContentShowView.
 */
package unnamed;

import cn.ralrotra.client2103969.view.ContentShowView;

final class ContentLoadDoneRunnable implements Runnable {
	private ContentShowLoadRunnable owner;

	ContentLoadDoneRunnable(ContentShowLoadRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ContentShowView.render(owner.contentView);
	}
}
