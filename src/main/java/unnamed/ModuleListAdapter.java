/*
 * Turns a list of ModuleItem entries into module_list_item rows for a ModulePageLayout. The
 * ModuleInfo passed in sets the row style, divider and icon size, and colours come from the page's
 * colour scheme. Each row keeps its child views in a ListItemHolder stored as the view's tag.
 * Every bind attaches a ModuleRowTouchListener for press feedback and a ModuleActionClickListener
 * that runs the item's action.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * A raw list whose elements must all be ModuleItem, since getView casts them.
	 */
	private ArrayList items;
	/**
	 * config and pageLayout are package-visible because ModuleRowTouchListener reads them to
	 * restore a row's look.
	 */
	ModuleInfo config;
	Context context;
	private int iconSize;
	final ModulePageLayout pageLayout;

	public ModuleListAdapter(ModulePageLayout pageLayout, Context context, ArrayList moduleItems, ModuleInfo info) {
		super();
        this.pageLayout = pageLayout;
		items = moduleItems;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		config = info;
		// iconSize values 1, 2 and 3 map to 32, 64 and 96 dp, and any other value also gives 96
		// dp. DisplayUtil converts this to pixels once, here.
		switch (info.iconSize) {
			case 1:
				iconSize = DisplayUtil.dipToPx(this.context, 32F);
				break;

			case 2:
				iconSize = DisplayUtil.dipToPx(this.context, 64F);
				break;

			case 3:
				iconSize = DisplayUtil.dipToPx(this.context, 96F);
				break;

			default:
				iconSize = DisplayUtil.dipToPx(this.context, 96F);
				break;
		}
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
		// The position doubles as the id, so ids move when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ModuleItem item = (ModuleItem) items.get(position);
		ListItemHolder holder = null;
		// A recycled view without a tag is rebuilt from scratch, the same as a new one.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ListItemHolder) convertView.getTag();
		} else {
			// Inflated with a null parent, so the layout_ attributes on the row's root element are
			// not applied.
			convertView = inflater.inflate(R.layout.module_list_item, null);
			holder = new ListItemHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
			holder.infoView = (TextView) convertView.findViewById(R.id.item_summary);
			holder.summaryView = (TextView) convertView.findViewById(R.id.item_subtitle);

			// Item style, text colour and divider are set only when a row is created, and recycled
			// rows keep them. applyItemStyle returns the text colour used for all three text
			// views.
			int textColor = ModulePageLayout.applyItemStyle(pageLayout,convertView, config.listStyle);
			holder.title.setTextColor(textColor);
			holder.summaryView.setTextColor(textColor);
			holder.infoView.setTextColor(textColor);

			// A dividerStyle of 0 leaves the divider as the layout has it. 1 uses dividerColor,
			// and any other nonzero value uses dividerColorAlt.
			if (config.dividerStyle != 0) {
				holder.dividerView = convertView.findViewById(R.id.item_divider);
				holder.dividerView.setVisibility(View.VISIBLE);
				if (config.dividerStyle == 1)
					holder.dividerView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).dividerColor);
				else
					holder.dividerView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).dividerColorAlt);
			}
			convertView.setTag(holder);
		}

		// Styles 8 and 9 stripe rows by position, on every bind, so a recycled row takes its new
		// position's colour.
		if (config.listStyle > 7 && config.listStyle == 8) {
			// Even positions get the even colour, so position 4 is even and position 5 is odd.
			if (position % 2 == 0)
				convertView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColor);
			else
				convertView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColor);
		} else if (config.listStyle > 7 && config.listStyle == 9) {
			if (position % 2 == 0)
				convertView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColorAlt);
			else
				convertView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColorAlt);
		}

		// The progress view is hidden again on every bind.
		convertView.findViewById(R.id.item_progress).setVisibility(View.GONE);
		// iconUrl must not be null, and an empty string hides the icon. A shown icon is made
		// iconSize square, and AppUtils builds the image URL for that size.
		if (!item.iconUrl.equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.getLayoutParams().width = iconSize;
			holder.icon.getLayoutParams().height = iconSize;
			ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.getImageUrl(context, item.iconUrl, iconSize, iconSize), holder.icon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
		} else {
			holder.icon.setVisibility(View.GONE);
		}

		holder.title.setVisibility(View.VISIBLE);
		// The title, summary and info text are all read as HTML.
		holder.title.setText(Html.fromHtml(item.title));

		if (item.summary != null && !item.summary.equals("")) {
			// With a summary the title needs only one line. Without one, the title keeps a minimum
			// of two lines.
			holder.title.setMinLines(1);
			holder.summaryView.setText(Html.fromHtml(item.summary));
			holder.summaryView.setVisibility(View.VISIBLE);
		} else {
			holder.title.setMinLines(2);
			holder.summaryView.setVisibility(View.GONE);
		}
		if (item.infoText != null && !item.infoText.equals("")) {
			holder.infoView.setText(Html.fromHtml(item.infoText));
			holder.infoView.setVisibility(View.VISIBLE);
		} else {
			holder.infoView.setVisibility(View.GONE);
		}

		// New listeners are made on each bind, so the touch listener holds this row's current
		// position and the click listener its current item. Without this, a recycled view would
		// stripe or act on its old row.
		convertView.setClickable(true);
		convertView.setOnTouchListener(new ModuleRowTouchListener(this, position));
		convertView.setOnClickListener(new ModuleActionClickListener(pageLayout, item));
		return convertView;
	}
}
