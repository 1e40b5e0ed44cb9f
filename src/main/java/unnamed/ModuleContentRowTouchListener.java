/*
 * Gives a content row pressed feedback: on ACTION_DOWN it paints the selected colour, and on any
 * later action except ACTION_MOVE, such as UP or CANCEL, it restores the row's look. The restore
 * reapplies the adapter's list style and, for styles 8 and 9, the same parity striping getView
 * uses, based on the position stored when the row was bound.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;

final class ModuleContentRowTouchListener implements View.OnTouchListener {
	private ModuleContentListAdapter adapter;
	/**
	 * Fixed when the row is bound; getView creates a new listener on each bind, so recycling
	 * updates it.
	 */
	private int position;

	ModuleContentRowTouchListener(ModuleContentListAdapter listAdapter, int index) {
		adapter = listAdapter;
		position = index;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(
					v.getResources().getColor(R.color.selected_item)
			);
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// For style 0 the normal colour is not painted here, leaving the restore to
			// applyItemStyle.
			if (adapter.pageInfo.listStyle != 0) {
				v.setBackgroundColor(
						v.getResources().getColor(R.color.normal_item)
				);
			}
			
			// Called for its effect on the view; the text colour it returns is not needed here.
			ModulePageLayout.applyItemStyle(adapter.layout, v, adapter.pageInfo.listStyle);
			
			if (adapter.pageInfo.listStyle > 7) {
				if (adapter.pageInfo.listStyle == 8) {
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).evenRowColor);
					} else {
						v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).oddRowColor);
					}
				} else if (adapter.pageInfo.listStyle == 9) {
					if (position % 2 == 0)
						v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).evenRowColorAlt);
					else
						v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).oddRowColorAlt);
				}
			}
		}
		return false;
	}
}
