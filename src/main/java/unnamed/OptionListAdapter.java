/*
 * Supplies the rows of the option list screen. Each row shows the option's title and a menu icon
 * chosen by row position. It gets a click listener chosen by the option's value and a touch
 * listener for its position. Item ids are the option values.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.OptionListActivity;
import cn.ralrotra.client2103969.R;

import java.util.ArrayList;

/**
 * 功能列表适配器
 */
public final class OptionListAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this empty list with the list it is given, and the adapter keeps
	 * that same list object rather than a copy.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity optionListActivity, Context context, ArrayList optionItems) {
		activity = optionListActivity;
		items = optionItems;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public final long getItemId(int index) {
		OptionItem optionItem = (OptionItem) items.get(index);
		return optionItem.value;
	}

	@Override
	public final View getView(int index, View view, ViewGroup viewGroup) {
		OptionViewHolder holder;
		OptionItem optionItem = (OptionItem) items.get(index);

		// A null item returns the given view without binding it.
		if (optionItem == null) {
			return view;
		}
		// A recycled view without a holder tag is inflated anew instead of reused.
		if (view == null || view.getTag() == null) {
			holder = new OptionViewHolder(this);
			view = inflater.inflate(
					R.layout.option_list_item, null);
			holder.titleView = (TextView) view.findViewById(R.id.option_list_item_txt);
			holder.iconView = (ImageView) view.findViewById(R.id.option_list_item_img);
			view.setTag(holder);
		} else {
			holder = (OptionViewHolder) view.getTag();
		}
		holder.titleView.setText(optionItem.title);
		// The icon follows the row, not the value: row 2 looks up the drawable named icon_menu2.
		holder.iconView.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + index));
		// Values 1 to 6 pick the handler; any other value sets none, so a recycled row keeps its
		// previous click listener.
		switch (optionItem.value) {
		case 1:
			view.setOnClickListener(new AccountOptionClickListener(this));
			break;
		case 2: //本地设置
			view.setOnClickListener(new LocalSettingsClickListener(this));
			break;
		case 3: //检测更新
			view.setOnClickListener(new UpdateCheckClickListener(this));
			break;
		case 4:
			view.setOnClickListener(new HelpOptionClickListener(this));
			break;
		case 5:
			view.setOnClickListener(new FeedbackOptionClickListener(this));
			break;
		case 6:
			view.setOnClickListener(new ShareOptionClickListener(this));
			break;
		}
		view.setOnTouchListener(new OptionTouchListener(this, index));
		activity.menuView.setBackgroundResource(R.drawable.menu_bk);

		return view;
	}
}
