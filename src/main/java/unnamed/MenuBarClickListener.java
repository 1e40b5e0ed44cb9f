/*
 * Click handler that forwards every click to the menu bar's toggle method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.BaseMenuBar;

public final  class MenuBarClickListener implements View.OnClickListener {

    private BaseMenuBar bar;

    public MenuBarClickListener(BaseMenuBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(View v) {
        bar.toggle();
    }
}
