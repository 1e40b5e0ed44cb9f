/*
 * Renders module items as grid cells of one fixed size. The constructor splits the layout's
 * content width evenly across the section's columns and derives the cell height from the section's
 * image ratio. getView applies that size to each new cell, shows or hides the title by display
 * style, and loads the item's image through the page's image loader.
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

public final class ModuleGridAdapter extends BaseAdapter {

	private int itemHeight;
	private ArrayList items;
	private int displayStyle = 0;
	private int itemWidth;
	
	private Context context;
	private ModuleInfo section;
	private ModulePageLayout layout;

	private LayoutInflater inflater;

	public ModuleGridAdapter(ModulePageLayout modulePageLayout,
			Context context, ArrayList items,
			int displayStyle, ModuleInfo section) {
		super();
		layout = modulePageLayout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.section = section;
		/* 使用宽度相关计算，宽度平均分列 */
		if (section.columns > 0) {
			this.itemWidth = ModulePageLayout.getContentWidth(modulePageLayout)
					/ section.columns;
		} else {
			this.itemWidth = ModulePageLayout.getContentWidth(modulePageLayout);
		}
		// Heights truncate. For width 240, ratios 0 and 5 give 240 * 1000 / 1618 = 148, ratio 4
		// gives 135 and ratio 6 gives 40; unknown ratios fall back to 3:4 and give 180.
		switch (section.imageRatio) {
		case 0:
		case 5:
			/* 黄金分割长方形 */
			this.itemHeight = this.itemWidth * 1000 / 1618;
			break;
		case 1:
			this.itemHeight = this.itemWidth;
			break;
		case 2:
			this.itemHeight = this.itemWidth * 3 / 4;
			break;
		case 3:
			this.itemHeight = this.itemWidth / 2;
			break;
		case 4:
			this.itemHeight = this.itemWidth * 9 / 16;
			break;
		case 6:
			this.itemHeight = this.itemWidth / 6;
			break;
		case 7:
			this.itemHeight = this.itemWidth / 3;
			break;
		default:
			this.itemHeight = this.itemWidth * 3 / 4;
			break;
		}
		this.displayStyle = displayStyle;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	public int getItemWidth() {
		return itemWidth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		GridItemHolder holder;
		ModuleItem item = (ModuleItem) items.get(position);
		// Size and title visibility are set only when a cell is inflated; recycled cells keep
		// them, which holds because width, height and style are fixed per adapter.
		if (convertView == null) {
			holder = new GridItemHolder(this);
			view = inflater.inflate(R.layout.home_module_grid_item,
					null);
			/* 图片 */
			holder.imageView = (ImageView) view
					.findViewById(R.id.home_module_grid_item_image);
			holder.imageView.getLayoutParams().width = itemWidth;
			holder.imageView.getLayoutParams().height = itemHeight;
			/* 标题 */
			holder.titleView = (TextView) view
					.findViewById(R.id.home_module_grid_item_txt);
			/* 按显示样式显示或隐藏标题 */
			switch (this.displayStyle) {
			case 0:
			case 1:
			case 3:
				if (!section.hideTitle) {
					holder.titleView.setVisibility(View.VISIBLE);
					holder.titleView.getLayoutParams().width = itemWidth;
				} else {
					holder.titleView.setVisibility(View.GONE);
				}
				break;
			case 2:
				holder.titleView.setVisibility(View.GONE);
				break;
			}
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (GridItemHolder) view.getTag();
		}

		String imageURL = imageUrlOf(item);

		// No image load starts when imageUrlOf returns "": the cell shows no picture.
		if (!imageURL.equals("")) {
			ModulePageLayout.getImageLoader(layout)
					.loadImage(context,
							AppUtils.getImageUrl(context, imageURL, this.itemWidth,
									this.itemHeight), holder.imageView,
									ModulePageLayout.getDefaultImage(layout),
									0, 0, null, 0);
		} else {
			// Clearing the drawable keeps a recycled cell from showing the previous item's
			// picture.
			holder.imageView.setImageDrawable(null);
		}

		// Title text is filled only for styles 1 and below; an empty title hides the view instead
		// of leaving a blank line.
		if ((displayStyle <= 1)&&(!section.hideTitle)) {
			if (!item.title.equals("")){
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(Html.fromHtml(item.title));
			}else{
				holder.titleView.setVisibility(View.GONE);
			}
		}

		return view;
	}

	/**
	 * For content of type 2 with detail and no image URL of its own, this takes the cover URL when
	 * a cover exists, even if that URL is empty, and takes the detail's image URL only when there
	 * is no cover. All other items use their own image URL.
	 */
	private String imageUrlOf(ModuleItem item) {
		String url = "";
		if (item.content.type == 2 && item.content.detail != null
				&& item.imageUrl.equals("")) {
			if (item.content.detail.cover != null) {
				if (!item.content.detail.cover.url.equals("")) {
					url = item.content.detail.cover.url;
				}
			} else if (!item.content.detail.imageUrl.equals("")) {
				url = item.content.detail.imageUrl;
			}
		} else {
			url = item.imageUrl;
		}

		return url;
	}
}
