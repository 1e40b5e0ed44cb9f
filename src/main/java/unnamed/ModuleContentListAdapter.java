/*
 * Binds a list of ModuleItem entries to list rows, choosing one of four row layouts from each
 * item's content type: text with thumbnail, post with optional quote, article with thumbnail, and
 * a simple title-and-image row. getItemViewType and getView's switch use the same type mapping, so
 * a recycled view the list hands back matches the branch that binds it, and each branch still
 * checks the holder class in the view's tag before reusing the view. Row styling comes from
 * ModulePageLayout.applyItemStyle when a row is inflated, and position striping is redone on every
 * bind. Images go through the layout's image loader, and each bound row gets new touch and click
 * listeners tied to its position and item.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleContentListAdapter extends BaseAdapter {
	/**
	 * Supplies the image loader, colour scheme, default images and content width; package-visible
	 * so ModuleContentRowTouchListener can restyle rows.
	 */
	final ModulePageLayout layout;
	/**
	 * Elements are ModuleItem entries and may be null; getItemViewType and getView both handle a
	 * null entry.
	 */
	private ArrayList items;
	/**
	 * Package-visible because the picture click listeners use it to start the image viewer.
	 */
	Context context;
	/**
	 * Its listStyle is read on every bind and on every touch, so changing it affects rows as they
	 * are next bound or touched.
	 */
	ModuleInfo pageInfo;
	private LayoutInflater inflater;
	/**
	 * Written only when a row is inflated; a reused row keeps the label colours it was given at
	 * inflation.
	 */
	private int textColor;

	public ModuleContentListAdapter(ModulePageLayout layout, Context context,
			ArrayList items, ModuleInfo pageInfo) {
		super();
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.pageInfo = pageInfo;
		// Looked up once here and reused for every inflation in getView.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Counts null entries too; they become rows that getView leaves as the recycled view.
	 */
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	/** Rows of each content type are recycled only as rows of that type: 1 text, 2 post, 3 article, 0 any other. */
	public final int getViewTypeCount() {
		return 4;
	}

	/**
	 * Example: content type 2 gives 2, while type 5, type 0 or null content gives 0. The value
	 * always stays in 0..3, below the count of 4 that getViewTypeCount reports.
	 */
	public final int getItemViewType(int position) {
		ModuleItem item = (ModuleItem) items.get(position);
		return item == null || item.content == null || item.content.type < 1 || item.content.type > 3 ? 0 : item.content.type;
	}

	/**
	 * The position serves as the id, so ids shift whenever items are inserted or removed.
	 */
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Returns a bound row for the item at this position, reusing convertView when its tag holds
	 * the holder class the chosen layout needs.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires every non-null element of items to be a ModuleItem.
		ModuleItem item = (ModuleItem) items.get(position);
		if (item != null) {
			View view = convertView;
			// With null content the simple row is used, as getItemViewType gives it type 0.
				switch (item.content == null ? 0 : item.content.type) {
				case 1:
					// Text row: title, HTML-rendered link text and a thumbnail.
					TextItemHolder holder1 = null;
					// A recycled view without this row's holder is inflated again. The tag holds the
					// holder, so the view lookups run once per inflated view.
					if (convertView == null || !(convertView.getTag() instanceof TextItemHolder)) {
						view = inflater.inflate(R.layout.module_text_item, null);
						holder1 = new TextItemHolder(this);
						holder1.titleView = (TextView) view.findViewById(R.id.text);
						holder1.textView = (TextView) view
								.findViewById(R.id.link_text);
						holder1.imageView = (ImageView) view
								.findViewById(R.id.thumbnail);
						// applyItemStyle styles the new row and returns the text colour, which is
						// then set on the labels once; reused rows keep it.
						textColor = ModulePageLayout.applyItemStyle(layout, view, pageInfo.listStyle);
						holder1.titleView.setTextColor(textColor);
						holder1.textView.setTextColor(textColor);
						view.setTag(holder1);
					} else
						holder1 = (TextItemHolder) view.getTag();
					// Styles 8 and 9 stripe rows by position parity, on every bind, so a recycled row
					// takes its new position's colour; ModuleContentRowTouchListener applies it again after a touch.
					if (pageInfo.listStyle > 7) {
						if (pageInfo.listStyle == 8) {
							if (position % 2 == 0)
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).evenRowColor);
							else
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).oddRowColor);
						} else if (pageInfo.listStyle == 9)
							if (position % 2 == 0)
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).evenRowColorAlt);
							else
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).oddRowColorAlt);
					}
					// An empty title or text empties its label, so a recycled row shows nothing of
					// its last item.
					if (!item.title.equals(""))
						holder1.titleView.setText(item.title);
					else
						holder1.titleView.setText("");
					if (!item.text.equals(""))
						holder1.textView.setText(Html.fromHtml(item.text));
					else
						holder1.textView.setText("");
					String imgUrl = "";
					if (item.content.type == 2 && item.content.post != null
							&& item.imageUrl.equals("")) {
						if (item.content.post.quote != null
								&& !item.content.post.quote.picture.equals(""))
							imgUrl = item.content.post.quote.picture;
					} else
						imgUrl = item.imageUrl;
					// Where dipToPx yields 40 for 20 dip, a content width of 720 gives a requested
					// width of 680 with height 0.
					if (!imgUrl.equals("")) {
						int thumbnailWidth = ModulePageLayout.getContentWidth(layout)
								- DisplayUtil.dipToPx(context, 20F);
						ModulePageLayout.getImageLoader(layout).loadImage(
								context,
								AppUtils.getImageUrl(context, imgUrl,
										thumbnailWidth, 0),
								holder1.imageView,
								ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
					} else {
						// Clearing the drawable keeps a recycled row from showing the previous
						// item's thumbnail.
						holder1.imageView.setImageDrawable(null);
					}
					break;
				case 2:
					// Post row: avatar, HTML title, text and source, labelled author and time, and
					// either a quote block or the post's own picture.
					RichItemHolder holder2 = null;
					if (convertView == null || !(convertView.getTag() instanceof RichItemHolder)) {
						view = inflater.inflate(R.layout.module_rich_item,
								null);
						holder2 = new RichItemHolder(this);
						holder2.avatarView = (ImageView) view.findViewById(R.id.image);
						holder2.pictureView = (ImageView) view.findViewById(R.id.picture);
						holder2.titleView = (TextView) view
								.findViewById(R.id.title);
						holder2.textView = (TextView) view
								.findViewById(R.id.description);
						holder2.sourceView = (TextView) view.findViewById(R.id.source);
						holder2.authorView = (TextView) view.findViewById(R.id.author);
						holder2.timeView = (TextView) view
								.findViewById(R.id.datetime);
						holder2.quoteLayout = (RelativeLayout) view
								.findViewById(R.id.quoteLayout);
						holder2.quoteNameView = (TextView) view
								.findViewById(R.id.quoteName);
						holder2.quoteTextView = (TextView) view
								.findViewById(R.id.quoteFirstContent);
						holder2.quotePictureView = (ImageView) view
								.findViewById(R.id.quoteContent);
						textColor = ModulePageLayout.applyItemStyle(layout, view, pageInfo.listStyle);
						holder2.titleView.setTextColor(textColor);
						holder2.textView.setTextColor(textColor);
						holder2.sourceView.setTextColor(textColor);
						holder2.authorView.setTextColor(textColor);
						holder2.timeView.setTextColor(textColor);
						holder2.quoteNameView.setTextColor(textColor);
						holder2.quoteTextView.setTextColor(textColor);
						view.setTag(holder2);
					} else
						holder2 = (RichItemHolder) convertView.getTag();
					if (pageInfo.listStyle > 7) {
						if (pageInfo.listStyle == 8) {
							if (position % 2 == 0)
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).evenRowColor);
							else
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).oddRowColor);
						} else if (pageInfo.listStyle == 9)
							if (position % 2 == 0)
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).evenRowColorAlt);
							else
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).oddRowColorAlt);
					}
					if (!item.content.post.title.equals(""))
						holder2.titleView.setText(Html
								.fromHtml(item.content.post.title));
					if (!item.content.post.text.equals(""))
						holder2.textView.setText(Html
								.fromHtml(item.content.post.text));
					if (!item.content.post.source.equals(""))
						holder2.sourceView.setText(Html
								.fromHtml(item.content.post.source));
					// The author and time lines always show the localized label followed directly
					// by the raw value, with no separator added.
					holder2.authorView.setText((new StringBuilder(String.valueOf(context
							.getString(R.string.author)))).append(
							item.content.post.author)
							.toString());
					holder2.timeView.setText((new StringBuilder(String.valueOf(context
							.getString(R.string.datetime)))).append(
							item.content.post.time)
							.toString());
					// The avatar loads only when an address is present, with the layout's default
					// avatar as the placeholder.
					if (!item.content.post.avatar.equals(""))
						ModulePageLayout.getImageLoader(layout).loadImage(
								context,
								item.content.post.avatar,
								holder2.avatarView,
								ModulePageLayout.getDefaultAvatar(layout), 0, 0,
								null, 0);
					// A quoted post shows the quote block and hides the post's own picture;
					// otherwise the quote block is hidden and the picture shows only when present,
					// so the two pictures never show together.
					if (item.content.post.quote != null) {
						holder2.quoteLayout.setVisibility(View.VISIBLE);
						holder2.pictureView.setVisibility(View.GONE);
						holder2.quoteNameView
								.setText((new StringBuilder("@"))
										.append(item.content.post.quote.name)
										.append(":").toString());
						holder2.quoteTextView
								.setText(item.content.post.quote.text);
						if (!item.content.post.quote.picture.equals("")) {
							holder2.quotePictureView.setVisibility(View.VISIBLE);
							// Quote and post pictures are both requested 150 dip wide, with height
							// 0 passed to getImageUrl.
							int thumbnailWidth = DisplayUtil.dipToPx(
									context, 150F);
							ModulePageLayout.getImageLoader(layout).loadImage(
									context,
									AppUtils.getImageUrl(context,
											item.content.post.quote.picture,
											thumbnailWidth, 0),
									holder2.quotePictureView,
									ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
							// A new listener holding this row's item is set on each bind, so a
							// recycled image opens the picture of the item it now shows.
							holder2.quotePictureView.setClickable(true);
							holder2.quotePictureView.setOnClickListener(new QuotePictureClickListener(this, item));
						} else {
							holder2.quotePictureView.setVisibility(View.GONE);
						}
					} else {
						holder2.quoteLayout.setVisibility(View.GONE);
						// An empty picture hides the view, so a recycled row shows no stale image.
						if (!item.content.post.picture.equals("")) {
							holder2.pictureView.setVisibility(View.VISIBLE);
							int thumbnailWidth = DisplayUtil.dipToPx(
									context, 150F);
							ModulePageLayout.getImageLoader(layout).loadImage(
									context,
									AppUtils.getImageUrl(context,
											item.content.post.picture,
											thumbnailWidth, 0),
									holder2.pictureView,
									ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
							holder2.pictureView.setClickable(true);
							holder2.pictureView.setOnClickListener(new PictureClickListener(this, item));
						} else {
							holder2.pictureView.setVisibility(View.GONE);
						}
					}
					break;
				case 3:
					// Article row: title, summary, time and a thumbnail that opens the image
					// viewer.
					TitleItemHolder holder3 = null;
					if (convertView == null || !(convertView.getTag() instanceof TitleItemHolder)) {
						view = inflater.inflate(
									R.layout.module_thumbnail_item, null);
						holder3 = new TitleItemHolder(this);
						holder3.titleView = (TextView) view
									.findViewById(R.id.thumbnail_title);
						holder3.imageView = (ImageView) view
									.findViewById(R.id.thumbnail_image);
						holder3.summaryView = (TextView) view
									.findViewById(R.id.summary);
						holder3.timeView = (TextView) view
									.findViewById(R.id.thumbnail_datetime);
						textColor = ModulePageLayout.applyItemStyle(layout, view, pageInfo.listStyle);
						holder3.titleView.setTextColor(textColor);
						holder3.summaryView.setTextColor(textColor);
						holder3.timeView.setTextColor(textColor);
						view.setTag(holder3);
					} else {
						view = convertView;
						holder3 = (TitleItemHolder) convertView.getTag();
					}
					if (pageInfo.listStyle > 7) {
						if (pageInfo.listStyle == 8) {
							if (position % 2 == 0)
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).evenRowColor);
							else
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).oddRowColor);
						} else if (pageInfo.listStyle == 9)
							if (position % 2 == 0)
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).evenRowColorAlt);
							else
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).oddRowColorAlt);
					}
					if (!item.content.article.title.equals(""))
						holder3.titleView
									.setText(item.content.article.title);
					if (!item.content.article.summary.equals(""))
						holder3.summaryView
									.setText(item.content.article.summary);
					if (!item.content.article.time.equals(""))
						holder3.timeView
									.setText(item.content.article.time);
					// The width passed to dipToPx is one and a half times the content width,
					// computed in integers before the conversion.
					if (!item.content.article.thumbnail.equals("")) {
						int thumbnailWidth = DisplayUtil.dipToPx(context,
										ModulePageLayout.getContentWidth(layout) * 3 / 2);
						ModulePageLayout.getImageLoader(layout).loadImage(
									context,
									AppUtils.getImageUrl(context,
											item.content.article.thumbnail,
											thumbnailWidth, 0),
									holder3.imageView,
									ModulePageLayout.getDefaultImage(layout), 0, 0,
									null, 0);
						holder3.imageView.setClickable(true);
						holder3.imageView.setOnClickListener(new ThumbnailClickListener(this, item));
					} else {
						// Without a thumbnail the image is cleared and made unclickable, so a
						// recycled row does not open the previous article's picture.
						holder3.imageView.setImageDrawable(null);
						holder3.imageView.setOnClickListener(null);
						holder3.imageView.setClickable(false);
					}
					break;
				default:
					// Simple row, used for null content and for any type outside 1..3.
					SimpleItemHolder holder0 = null;
					if (convertView == null || !(convertView.getTag() instanceof SimpleItemHolder)) {
						view = inflater.inflate(R.layout.module_simple_item,
								null);
						holder0 = new SimpleItemHolder(this);
						holder0.textView = (TextView) view.findViewById(R.id.simple_text);
						holder0.imageView = (ImageView) view.findViewById(R.id.simple_image);
						textColor = ModulePageLayout.applyItemStyle(layout, view, pageInfo.listStyle);
						holder0.textView.setTextColor(textColor);
						view.setTag(holder0);
					} else {
						view = convertView;
						holder0 = (SimpleItemHolder) convertView.getTag();
					}
					if (pageInfo.listStyle > 7) {
						if (pageInfo.listStyle == 8) {
							if (position % 2 == 0)
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).evenRowColor);
							else
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).oddRowColor);
						} else if (pageInfo.listStyle == 9)
							if (position % 2 == 0)
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).evenRowColorAlt);
							else
								view.setBackgroundColor(ModulePageLayout
										.getColorScheme(layout).oddRowColorAlt);
					}
					// An empty title hides the label rather than blanking it, so the image can
					// take the row.
					if (!item.title.equals("")) {
						holder0.textView.setVisibility(View.VISIBLE);
						holder0.textView
								.setText(item.title);
					} else {
						holder0.textView.setVisibility(View.GONE);
					}
					if (!item.imageUrl.equals("")) {
						holder0.imageView.setVisibility(View.VISIBLE);
						// The width from fitWidth over the content width and item width is used
						// both in the image address and as the loader's size argument.
						int thumbnailWidth = DisplayUtil.fitWidth(ModulePageLayout.getContentWidth(layout), item.width, true);
						ModulePageLayout.getImageLoader(layout).loadImage(
								context,
								AppUtils.getImageUrl(
										context,
										item.imageUrl,
										thumbnailWidth,
										0),
								holder0.imageView,
								ModulePageLayout.getDefaultImage(layout), thumbnailWidth,
								0, null, 0);
					} else {
						holder0.imageView.setVisibility(View.GONE);
					}
					break;
				}
			// Listeners are replaced on each bind so the stored position and item match this row,
			// not the one the recycled view last showed.
			if (view != null) {
				view.setClickable(true);
				// ModuleContentRowTouchListener returns false, so the click listener still gets the gesture.
				view.setOnTouchListener(new ModuleContentRowTouchListener(this, position));
				// The click listener receives the page layout and the item, not the position.
				view.setOnClickListener(new ModuleContentRowClickListener(layout, item));
			}
			return view;
		} else {
			// A null entry hands back convertView unchanged, which can be null when nothing was
			// recycled.
			return convertView;
		}

	}

}
