/*
 * Fades main's splash view from fully opaque to fully transparent and sets it to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2103969.main;

public final class FadeOutRunnable implements Runnable {
	private main activity;

	public FadeOutRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1F, 0F);
		// The duration is in milliseconds, so 1000 is one second.
		animation.setDuration(1000L);
		(main.getSplashView(activity)).startAnimation(animation);
		(main.getSplashView(activity)).setVisibility(View.GONE);
	}
}
