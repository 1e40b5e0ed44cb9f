/*
 * Binds ModuleItem entries to image rows or grid cells, with the size of each image chosen by the
 * page's image mode. A row is inflated once, with its holder kept in the tag, and the layout used
 * depends on useInlineLayout and on image size 4. Image addresses holding a "{0}" placeholder get
 * a fixed size token; any other address is built by AppUtils.getImageUrl from pixel sizes.
 * Striping, title visibility and new touch and click listeners are applied on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleImageListAdapter extends BaseAdapter {
	final ModulePageLayout layout;
	/**
	 * Selects the module_image_item2 layout; in that layout applyItemStyle, the indicator and
	 * striping are skipped, and mode 0 sizes cells as a grid.
	 */
	boolean useInlineLayout;
	private ArrayList items;
	/**
	 * Starts as the constructor's colour and is replaced by applyItemStyle's result whenever a
	 * non-inline row is inflated; each bind sets it on the title.
	 */
	private int textColor;
	/**
	 * Copied once from pageInfo.imageSize, so later changes to pageInfo do not affect it, although
	 * the inflation check still reads pageInfo.imageSize.
	 */
	private int imageMode;
	private boolean hideTitle;
	Context context;
	ModuleInfo pageInfo;
	private LayoutInflater inflater;

	public ModuleImageListAdapter(ModulePageLayout layout, Context context,
			ArrayList items, ModuleInfo pageInfo, int textColor,
			boolean useInlineLayout) {
		super();
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.pageInfo = pageInfo;
		this.imageMode = pageInfo.imageSize;
		this.textColor = textColor;
		this.hideTitle = pageInfo.hideTitle;
		this.useInlineLayout = useInlineLayout;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ModuleItem item = (ModuleItem) items.get(position);
		if (item == null)
			return convertView;
		View itemView = convertView;
		ImageItemHolder holder = null;
		// Any view that already carries a tag is reused, so the layout chosen at inflation stays
		// with that view.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ImageItemHolder(this);
			if (useInlineLayout) {
				itemView = inflater.inflate(R.layout.module_image_item2, null);
				holder.imageView = (ImageView) itemView
						.findViewById(R.id.image_item2_image);
				holder.titleView = (TextView) itemView
						.findViewById(R.id.image_item2_title);
			} else {
				if (pageInfo.imageSize == 4) {
					itemView = inflater.inflate(
							R.layout.module_image_item_inline, null);
				} else {
					itemView = inflater.inflate(
							R.layout.module_image_item, null);
				}

				holder.imageView = (ImageView) itemView
						.findViewById(R.id.image_item_image);
				holder.titleView = (TextView) itemView.findViewById(R.id.image_item_title);
				textColor = ModulePageLayout.applyItemStyle(layout, itemView,
						pageInfo.listStyle);
				// Indicator style 1 uses the alternate indicator colour, and any other non-zero
				// style uses the main one; style 0 leaves the indicator as the layout defines it.
				if (pageInfo.indicatorStyle != 0) {
					holder.indicatorView = itemView
							.findViewById(R.id.textIndicator);
					holder.indicatorView.setVisibility(View.VISIBLE);
					if (pageInfo.indicatorStyle == 1) {
						holder.indicatorView.setBackgroundColor(ModulePageLayout
								.getColorScheme(layout).indicatorColorAlt);
					} else {
						holder.indicatorView.setBackgroundColor(ModulePageLayout
								.getColorScheme(layout).indicatorColor);
					}
				}
			}
			// Title visibility is set here and again on every bind, where an empty title also
			// hides it.
			if (hideTitle)
				holder.titleView.setVisibility(View.GONE);
			else
				holder.titleView.setVisibility(View.VISIBLE);
			itemView.setTag(holder);
		} else
			holder = (ImageItemHolder) convertView.getTag();
		// Styles 8 and 9 stripe rows by position, on every bind, so a recycled row takes its new
		// position's colour.
		if (!useInlineLayout && pageInfo.listStyle > 7) {
			if (pageInfo.listStyle == 8) {
				if (position % 2 == 0)
					itemView.setBackgroundColor(ModulePageLayout
							.getColorScheme(layout).evenRowColor);
				else
					itemView.setBackgroundColor(ModulePageLayout
							.getColorScheme(layout).oddRowColor);
			} else if (pageInfo.listStyle == 9)
				if (position % 2 == 0)
					itemView.setBackgroundColor(ModulePageLayout
							.getColorScheme(layout).evenRowColorAlt);
				else
					itemView.setBackgroundColor(ModulePageLayout
							.getColorScheme(layout).oddRowColorAlt);
		}
		if (!item.imageUrl.equals("")) {
			// Placeholder addresses get a size token instead of pixel sizes. Example: mode 2 gives
			// "48x48" and a 48 dip square, while mode 4 requests "64x64" but sizes the view to a
			// square as wide as the content.
			if (item.imageUrl.indexOf("{0}") != -1) {
				String image = item.imageUrl;
				// Mode 0 is taken as mode 3 for this row only.
				int mode = imageMode;
				if (mode == 0)
					mode = 3;
				switch (mode) {
				case 1:
					image = image.replace("{0}", "32x32");
					holder.imageView.getLayoutParams().width = DisplayUtil.dipToPx(
							context, 32F);
					holder.imageView.getLayoutParams().height = DisplayUtil.dipToPx(
							context, 32F);
					break;
				case 2:
					image = image.replace("{0}", "48x48");
					holder.imageView.getLayoutParams().width = DisplayUtil.dipToPx(
							context, 48F);
					holder.imageView.getLayoutParams().height = DisplayUtil.dipToPx(
							context, 48F);
					break;
				case 3:
					image = image.replace("{0}", "64x64");
					holder.imageView.getLayoutParams().width = DisplayUtil.dipToPx(
							context, 64F);
					holder.imageView.getLayoutParams().height = DisplayUtil.dipToPx(
							context, 64F);
					break;
				case 4:
					image = image.replace("{0}", "64x64");
					holder.imageView.getLayoutParams().width = ModulePageLayout
							.getContentWidth(layout);
					holder.imageView.getLayoutParams().height = ModulePageLayout
							.getContentWidth(layout);
					break;
				}
				ModulePageLayout.getImageLoader(layout).loadImage(context, image,
						holder.imageView, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 2);
			} else {
				int size;
				// Here mode 0 keeps its own branch and is not mapped to mode 3.
				switch (imageMode) {
				case 1:
					size = DisplayUtil.dipToPx(context, 32F);
					holder.imageView.getLayoutParams().width = size;
					holder.imageView.getLayoutParams().height = size;
					ModulePageLayout.getImageLoader(layout).loadImage(context,
							AppUtils.getImageUrl(context, item.imageUrl, size,
									size), holder.imageView,
							ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
					break;
				case 2:
					size = DisplayUtil.dipToPx(context, 48F);
					holder.imageView.getLayoutParams().width = size;
					holder.imageView.getLayoutParams().height = size;
					ModulePageLayout.getImageLoader(layout).loadImage(context,
							AppUtils.getImageUrl(context, item.imageUrl, size,
									size), holder.imageView,
							ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
					break;
				case 0:
					// In the grid, each cell is the content width divided by the columns, and its
					// height is the tallest scaled height of all items, so cells line up. Example:
					// 720 and 3 columns give 240; items of 200x100 and 100x150 scale to 120 and
					// 360, so every cell is 360 high and the shorter image is drawn at the top
					// with FIT_START.
					if (useInlineLayout) {
						try {
							int parentLayoutWidth = ModulePageLayout.getContentWidth(layout)
									/ pageInfo.columns;
							int maxHeight = parentLayoutWidth
									* ((ModuleItem) items.get(0)).height
									/ ((ModuleItem) items.get(0)).width;
							// The scan runs over every item on each bind, so its cost grows with
							// the list size.
							for (int i = 0; i < items.size(); i++) {
								if (maxHeight <= parentLayoutWidth
										* ((ModuleItem) items.get(i)).height
										/ ((ModuleItem) items.get(i)).width) {
									maxHeight = parentLayoutWidth
											* ((ModuleItem) items.get(i)).height
											/ ((ModuleItem) items.get(i)).width;
								}
							}
							holder.imageView.getLayoutParams().width = parentLayoutWidth;
							holder.imageView.getLayoutParams().height = maxHeight;
							if (parentLayoutWidth * item.height / item.width < maxHeight)
								holder.imageView
										.setScaleType(android.widget.ImageView.ScaleType.FIT_START);
						} catch (Exception exception) {
						}
					}
					// The fitWidth result goes into the image address and is also passed to the
					// loader as its size argument.
					size = DisplayUtil.fitWidth(
							ModulePageLayout.getContentWidth(layout), item.width, true);
					ModulePageLayout.getImageLoader(layout)
							.loadImage(context,
									AppUtils.getImageUrl(context, item.imageUrl,
											size, 0),
									holder.imageView,
									ModulePageLayout.getDefaultImage(layout),
									size, 0, null, 0);
					break;
				case 4:
					if (!useInlineLayout) {
						int imageWidth = ModulePageLayout.getContentWidth(layout);
						// The height keeps the item's aspect ratio in integer arithmetic; for
						// example, a width of 720 and an item of 400x300 give 540.
						int imageHeight = imageWidth * item.height / item.width;
						holder.imageView.getLayoutParams().width = imageWidth;
						holder.imageView.getLayoutParams().height = imageHeight;
						holder.imageView
								.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
						ModulePageLayout.getImageLoader(layout).loadImage(
								context,
								AppUtils.getImageUrl(context, item.imageUrl, imageWidth,
										imageHeight), holder.imageView,
								ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
					}
					break;
				case 3:
					size = DisplayUtil.dipToPx(context, 64F);
					holder.imageView.getLayoutParams().width = size;
					holder.imageView.getLayoutParams().height = size;
					ModulePageLayout.getImageLoader(layout).loadImage(context,
							AppUtils.getImageUrl(context, item.imageUrl, size,
									size), holder.imageView,
							ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
					break;
				}
			}
		}
		// The colour is set on each bind, so a reused row takes the current textColor.
		if (!item.title.equals("") && !hideTitle) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(item.title);
			holder.titleView.setTextColor(textColor);
		} else {
			holder.titleView.setVisibility(View.GONE);
		}
		// Both listeners are replaced on every bind so they refer to this row's position and item.
		itemView.setOnTouchListener(new ImageItemTouchListener(this, position));
		itemView.setOnClickListener(new ModuleImageItemClickListener(layout, item));
		return itemView;
	}

}
