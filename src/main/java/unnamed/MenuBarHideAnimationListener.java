/*
 * Animation listener for hiding a menu bar: it flags the bar as animating when the animation
 * starts, then at the end marks it not shown and clears the flag.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2103969.view.BaseMenuBar;

public final  class MenuBarHideAnimationListener implements Animation.AnimationListener {

    private BaseMenuBar bar;

    public MenuBarHideAnimationListener(BaseMenuBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Shown is cleared only at the end, so the bar still counts as shown until the hide
        // finishes.
        BaseMenuBar.setShown(bar, false);
        BaseMenuBar.setAnimating(bar, false);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(bar, true);
    }
}
