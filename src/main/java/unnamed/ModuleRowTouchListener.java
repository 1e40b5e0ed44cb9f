/*
 * Press feedback for one ModuleListAdapter row. On touch down the row turns the selected-item
 * colour. When the touch ends, the row gets its look back by re-running the adapter's item style,
 * plus the same even or odd stripe colour that getView sets for list styles 8 and 9.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;

final class ModuleRowTouchListener implements View.OnTouchListener {
    private ModuleListAdapter adapter;
    private int position;

    ModuleRowTouchListener(ModuleListAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed when the listener is made. The adapter makes a new one on every
        // bind, so it always matches the row's current position.
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Up and cancel reach the restore branch.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundColor(view.getResources().getColor(R.color.selected_item));
        else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // Style 0 skips the normal-item colour and relies on applyItemStyle alone.
            if (adapter.config.listStyle != 0)
                view.setBackgroundColor(view.getResources().getColor(R.color.normal_item));
            // The text colour this returns is ignored here, so the text views keep the colour set
            // when the row was built.
            ModulePageLayout.applyItemStyle(adapter.pageLayout, view, adapter.config.listStyle);
            if (adapter.config.listStyle > 7 && adapter.config.listStyle == 8) {
                if (position % 2 == 0)
                    view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).evenRowColor);
                else
                    view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).oddRowColor);
            } else if (adapter.config.listStyle > 7 && adapter.config.listStyle == 9) {
                if (position % 2 == 0)
                    view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).evenRowColorAlt);
                else
                    view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).oddRowColorAlt);
            }
        }
        // Returns false so the row's click listener still fires on the same touch.
        return false;
    }
}
