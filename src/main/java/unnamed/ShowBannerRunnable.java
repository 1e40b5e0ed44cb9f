/*
 * Runnable that shows the main activity's banner in the advert's background color, then posts the
 * hide runnable on the activity's handler to run after the advert's duration in milliseconds.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.main;

final  class ShowBannerRunnable implements Runnable {
    private StartUpRunnable startUp;

    ShowBannerRunnable(StartUpRunnable startUp) {
        this.startUp = startUp;
    }

    @Override
    public final void run() {
        main.getBanner(startUp.activity).setBackgroundColor(main.getState(startUp.activity).adv.backgroundColor);
        main.getBanner(startUp.activity).setVisibility(View.VISIBLE);
        main.getHandler(startUp.activity).postDelayed(main.getHideRunnable(startUp.activity), main.getState(startUp.activity).adv.duration);
    }
}
