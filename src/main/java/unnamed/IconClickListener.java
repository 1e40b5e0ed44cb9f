/*
 * Banner icon click handler: when the icon task has items, it cancels the pending hide, hides the
 * banner and performs the first item's action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.main;

final  class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        // With no items the click does nothing.
        if (task.items.size() > 0) {
            // Removing the queued hide stops it from running again after the banner is already
            // gone.
            main.getHandler(task.activity).removeCallbacks(main.getHideRunnable(task.activity));
            main.getBanner(task.activity).setVisibility(View.GONE);
            ActionLauncher.performAction(task.activity, (ActionItem) task.items.get(0), null);
        }
    }
}
