/*
 * Fills the rows of a CListView from its image item list, all using one list item layout. A
 * LoadingSubItem row shows only its title and, unless the list is loading, loads more when tapped.
 * Any other row shows an icon, a title and an action button, and taps on it go to
 * SectionClickListener. Reused views are not checked by type, so each bind sets or hides every
 * part it uses.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListView;

import java.util.ArrayList;

public final class SectionListAdapter extends BaseAdapter {
	final CListView listView;
	ArrayList items;
	BaseActivity activity;

	private int layoutResId;
	private LayoutInflater inflater;

	SectionListAdapter(CListView cListView, BaseActivity act) {
		listView = cListView;
		// getCount, getItem and getView all read whatever list getImageItems returned here.
		this.items = CListView.getImageItems(cListView);
		this.layoutResId = R.layout.gallery_category_list_item;
		this.activity = act;
		inflater = (LayoutInflater) act
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int layout = layoutResId;
		View view;
		// All rows share one layout, so any recycled view is reused as it is.
		if (convertView == null) {
			view = inflater.inflate(layout, parent, false);
		} else {
			view = convertView;
		}
		GalleryImageItem item = (GalleryImageItem) items.get(position);
		// A null entry returns the view unchanged, keeping whatever the recycled view last showed.
		if (item != null) {
			// A new SectionTouchListener and the background are set on each bind, for loading and
			// ordinary rows alike.
			view.setOnTouchListener(new SectionTouchListener(this));
			view.setBackgroundColor(view.getResources().getColor(R.color.d_l));
			// 是加载中列表项
			if (item instanceof LoadingSubItem) {
				// A loading row shows its title, with no icon or button of the item the view showed
				// before. While CListView is loading a tap does nothing; otherwise it reloads.
				TextView title = ((TextView) view.findViewById(R.id.title)); // 显示标题
				title.setVisibility(View.VISIBLE);
				title.setText(Html.fromHtml(item.title));
				title.setMinLines(2);
				view.findViewById(R.id.func_description).setVisibility(View.GONE);
				view.findViewById(R.id.item_extra).setVisibility(View.GONE);
				view.findViewById(R.id.icon_item).setVisibility(View.GONE);
				view.findViewById(R.id.function_button).setVisibility(View.GONE);
				if (!CListView.isLoading(listView)) {
					// 点击时重新加载
					view.setOnClickListener(new SectionListLoadMoreListener(this));
				} else {
					view.setOnClickListener(null);
				}
			} else {
				// Setting the click listener on every bind replaces a load-more listener, or the
				// null one, left by a loading row shown earlier in this view.
				view.setClickable(true);
				view.setOnClickListener(new SectionClickListener(this, item));
				view.findViewById(R.id.pay).setVisibility(View.GONE);
				ImageView icon = (ImageView) view.findViewById(R.id.icon_item);
				// The minimum size of 60 is in pixels, since setMinimumWidth and setMinimumHeight
				// take pixels.
				if (!item.imageUrl.equals("")) { // 有图标
					icon.setVisibility(View.VISIBLE);
					icon.setMinimumWidth(60);
					icon.setMinimumHeight(60);
					activity.imageLoader.loadImage(activity, 
							AppUtils.getImageUrl(activity,item.imageUrl,0,0), 
							icon, activity.defaultImage, 0, 0, null, 0);
				} else
					icon.setVisibility(View.GONE);

				TextView title = ((TextView) view.findViewById(R.id.title));
				if (!item.title.equals("")) { // 显示标题
					title.setVisibility(View.VISIBLE);
					title.setText(Html.fromHtml(item.title));
					title.setMinLines(2);
				} else
					title.setVisibility(View.GONE);

				// The description is always hidden for these rows, unlike in ListItemAdapter.
				view.findViewById(R.id.func_description).setVisibility(View.GONE);
				Button actionButton = (Button) view
						.findViewById(R.id.function_button);
				// Actions are counted without looking at their hidden flag; with exactly one, the
				// button shows the first action's title.
				if (item.actions.size() > 1) { // 有两个以上的动作项
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setText(">>");
					actionButton
							.setOnClickListener(new SectionMoreActionsClickListener(
									this,item));
				} else if (item.actions.size() == 1) {
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setText(item.actions.get(0).title);
					actionButton
							.setOnClickListener(new SectionActionClickListener(
									this, item));
				} else
					// 不显示按钮
					actionButton.setVisibility(View.GONE);

			}

		}

		return view;

	}

}
