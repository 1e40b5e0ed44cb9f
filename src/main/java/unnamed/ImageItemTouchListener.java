package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;

/**
 * Paints the pressed colour on an image row while it is touched and gives it back its style
 * (and its stripe, for styles 8 and 9) when the touch ends; the inline cells keep no style.
 */
final class ImageItemTouchListener implements View.OnTouchListener {
	private ModuleImageListAdapter adapter;
	private int position;

	ImageItemTouchListener(ModuleImageListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Every path returns false, so the row's click handling still receives the touch.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.selected_item));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			if (adapter.useInlineLayout) {
				v.setBackgroundColor(Color.TRANSPARENT);
				return false;
			}
			// The normal colour comes first, then the list style. Styles 8 and 9 then overwrite it
			// with alternating row colours.
			v.setBackgroundColor(v.getResources().getColor(R.color.normal_item));
			ModulePageLayout.applyItemStyle(adapter.layout, v, adapter.pageInfo.listStyle);
			if (adapter.pageInfo.listStyle == 8) {
				// Even positions, for example rows 0, 2 and 4, take the even-row colour.
				v.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getColorScheme(adapter.layout).evenRowColor
						: ModulePageLayout.getColorScheme(adapter.layout).oddRowColor);
			} else if (adapter.pageInfo.listStyle == 9) {
				v.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getColorScheme(adapter.layout).evenRowColorAlt
						: ModulePageLayout.getColorScheme(adapter.layout).oddRowColorAlt);
			}
		}
		return false;
	}
}
