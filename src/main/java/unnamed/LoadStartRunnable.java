package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.main;

/** Start-up has begun loading: the loading tip shows and the splash fades out. */
final class LoadStartRunnable implements Runnable {
	private final StartUpRunnable startUp;

	LoadStartRunnable(StartUpRunnable startUp) {
		this.startUp = startUp;
	}

	@Override
	public final void run() {
		startUp.activity.findViewById(R.id.loadTip).setVisibility(View.VISIBLE);
		startUp.activity.findViewById(R.id.titleTips).setVisibility(View.VISIBLE);
		// The fade is posted rather than run inline, so it starts after the tips above are made
		// visible.
		main.getHandler(startUp.activity).post(new FadeOutRunnable(startUp.activity));
	}
}
