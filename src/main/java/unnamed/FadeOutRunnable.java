package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2103969.main;

public final class FadeOutRunnable implements Runnable {
	private main activity;

	public FadeOutRunnable(main instance) {
		activity = instance;
	}

	@Override
	public final void run() {
		// Fades the splash view from opaque to clear over one second, then sets it GONE.
		AlphaAnimation alphaanimation = new AlphaAnimation(1F, 0F);
		alphaanimation.setDuration(1000L);
		(main.getSplashView(activity)).startAnimation(alphaanimation);
		(main.getSplashView(activity)).setVisibility(View.GONE);
	}
}
