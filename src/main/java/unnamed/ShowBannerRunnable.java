package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.main;

final  class ShowBannerRunnable implements Runnable {
    private StartUpRunnable state;

    ShowBannerRunnable(StartUpRunnable state) {
        this.state = state;
    }

    @Override
    public final void run() {
        main.getBanner(state.activity).setBackgroundColor(main.getState(state.activity).adv.backgroundColor);
        main.getBanner(state.activity).setVisibility(View.VISIBLE);
        // The hide runnable is scheduled only after the banner is visible, delayed by the banner's
        // duration in milliseconds.
        main.getHandler(state.activity).postDelayed(main.getHideRunnable(state.activity), main.getState(state.activity).adv.duration);
    }
}
