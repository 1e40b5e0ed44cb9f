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

/**
 * Binds ModuleItem rows from a list that is kept by reference, not copied.
 */
public final class ModuleListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items;
	ModuleInfo config;
	Context context;
	private int iconSize;
	final ModulePageLayout pageLayout;

	public ModuleListAdapter(ModulePageLayout pageLayout, Context context, ArrayList arraylist, ModuleInfo iteminfo) {
		super();
        this.pageLayout = pageLayout;
		items = arraylist;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		config = iteminfo;
		// iconSize 1, 2, 3 map to 32, 64, 96 dp; any other value falls back to 96 dp.
		switch (iteminfo.iconSize) {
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
		return (long) position;
	}

	@Override
	public final View getView(int position, View contentView, ViewGroup parent) {
		ModuleItem moduleItem = (ModuleItem) items.get(position);
		ListItemHolder listItem = null;
		// A recycled row is reused only when it carries a holder tag; otherwise a new row is
		// inflated and styled.
		if (contentView != null && contentView.getTag() != null) {
			listItem = (ListItemHolder) contentView.getTag();
		} else {
			// Inflated without a parent, so the root's layout_ parameters are not applied.
			contentView = inflater.inflate(R.layout.module_list_item, null);
			listItem = new ListItemHolder(this);
			listItem.title = (TextView) contentView.findViewById(R.id.item_title);
			listItem.icon = (ImageView) contentView.findViewById(R.id.item_icon);
			listItem.infoView = (TextView) contentView.findViewById(R.id.item_summary);
			listItem.summaryView = (TextView) contentView.findViewById(R.id.item_subtitle);

			// Applies the row style and returns the text colour used for all three text views.
			int textColor = ModulePageLayout.applyItemStyle(pageLayout,contentView, config.listStyle);
			listItem.title.setTextColor(textColor);
			listItem.summaryView.setTextColor(textColor);
			listItem.infoView.setTextColor(textColor);

			// The divider shows only for a non-zero style: 1 uses dividerColor, any other value
			// the alternate colour.
			if (config.dividerStyle != 0) {
				listItem.dividerView = contentView.findViewById(R.id.item_divider);
				listItem.dividerView.setVisibility(View.VISIBLE);
				if (config.dividerStyle == 1)
					listItem.dividerView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).dividerColor);
				else
					listItem.dividerView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).dividerColorAlt);
			}
			// The tag marks the row as styled so later binds skip this block.
			contentView.setTag(listItem);
		}

		// Styles 8 and 9 stripe rows by position, on every bind, so a recycled row takes its new
		// position's colour.
		if (config.listStyle > 7 && config.listStyle == 8) {
			if (position % 2 == 0)
				contentView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColor);
			else
				contentView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColor);
		} else if (config.listStyle > 7 && config.listStyle == 9) {
			if (position % 2 == 0)
				contentView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColorAlt);
			else
				contentView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColorAlt);
		}

		// Hidden again on every bind, including recycled rows.
		contentView.findViewById(R.id.item_progress).setVisibility(View.GONE);
		// iconUrl must not be null; an empty string hides the icon.
		if (!moduleItem.iconUrl.equals("")) {
			listItem.icon.setVisibility(View.VISIBLE);
			listItem.icon.getLayoutParams().width = iconSize;
			listItem.icon.getLayoutParams().height = iconSize;
			// The icon's pixel size is passed when building the image URL.
			ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.getImageUrl(context, moduleItem.iconUrl, iconSize, iconSize), listItem.icon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
		} else {
			listItem.icon.setVisibility(View.GONE);
		}

		listItem.title.setVisibility(View.VISIBLE);
		// Title, summary and info text are all parsed as HTML.
		listItem.title.setText(Html.fromHtml(moduleItem.title));

		if (moduleItem.summary != null && !moduleItem.summary.equals("")) {
			listItem.title.setMinLines(1);
			listItem.summaryView.setText(Html.fromHtml(moduleItem.summary));
			listItem.summaryView.setVisibility(View.VISIBLE);
		} else {
			// Without a summary the title takes at least two lines.
			listItem.title.setMinLines(2);
			listItem.summaryView.setVisibility(View.GONE);
		}
		if (moduleItem.infoText != null && !moduleItem.infoText.equals("")) {
			listItem.infoView.setText(Html.fromHtml(moduleItem.infoText));
			listItem.infoView.setVisibility(View.VISIBLE);
		} else {
			listItem.infoView.setVisibility(View.GONE);
		}

		contentView.setClickable(true);
		// Listeners are replaced on every bind so they carry this row's position and item.
		contentView.setOnTouchListener(new ItemTouchListener(this, position));
		contentView.setOnClickListener(new ModuleActionClickListener(pageLayout, moduleItem));
		return contentView;
	}
}
