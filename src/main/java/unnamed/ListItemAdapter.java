/*
 * Builds the rows of a CListView from its gallery item list. In list types 5 and 0, an item whose
 * ad has type 1, 3 or 4 gets a row from a matching layout and view holder; every other item gets
 * the ordinary row with icon, title, description, content and an action button. A recycled view is
 * reused only when its tag holds the holder class needed; otherwise a new layout is inflated and
 * tagged. The ordinary row's button opens the action list, runs the single visible action or is
 * hidden, and every row gets press feedback and a RowActionClickListener for its item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListView;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter {
	/**
	 * Package-private, like items and activity, because ListItemActionClickListener reads listView
	 * and activity directly from the adapter.
	 */
	final CListView listView;
	ArrayList items;
	BaseActivity activity;
	private LayoutInflater inflater;

	ListItemAdapter(CListView cListView, BaseActivity act) {
		listView = cListView;
		// This list is the CListView's item list. ListItemActionClickListener removes entries from it
		// and then sets a new adapter.
		this.items = CListView.getGalleryItems(cListView);
		this.activity = act;
		// The inflater is fetched once and reused for every row layout.
		inflater = (LayoutInflater) act
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		// The count follows the shared list, so after ListItemActionClickListener removes an
		// entry, the new adapter it sets reports one fewer row.
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are just positions, so an id names a slot rather than a particular item.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Entries are cast to GalleryItem; any other object in the list would throw
		// ClassCastException here.
		GalleryItem item = (GalleryItem) items.get(position);
		
		View view = null;
		// A null entry returns the recycled view unchanged, or null when there is none.
		if (null == item)
		{
			view = convertView;
			return view;
		}
		
		// Set only once an ad row has been filled; while it stays false, the ordinary row is built
		// below.
		boolean hasAd = false;
		//显示广告项

			if (CListView.getListType(listView) == 5 || 
					CListView.getListType(listView) == 0) {
				// Ads are considered only in list types 5 and 0, and only when the item carries
				// one.
				if (item.ad != null) {
					// 显示广告列表项
					switch (item.ad.type) {
					// Product ads fill a ProductAdViewHolder with image, title, prices, score, tag
					// and featured icon, hiding each part whose data is empty.
					case 1:
						// 显示广告项
						ProductAdViewHolder productHolder = null;
						// A recycled view is reused only if its tag is the same holder class;
						// views from ordinary rows or other ad types are replaced by a new
						// inflation.
						if (convertView == null || convertView.getTag() == null
								|| !(convertView.getTag() instanceof ProductAdViewHolder)) 
						{
							productHolder = new ProductAdViewHolder(this);
							// List type 5 uses the banner ad layout and type 0 the list ad layout;
							// both must contain every id looked up below.
							if ( CListView.getListType(listView) ==5 ) {
							convertView = inflater.inflate(
										R.layout.gallery_banner_ad_item, null);
							}
							else {
								convertView = inflater.inflate(
										R.layout.gallery_list_ad_item, null); 
							}
							productHolder.image = (ImageView) convertView.findViewById(R.id.icon_item);
							productHolder.title = (TextView) convertView.findViewById(R.id.title);
							productHolder.originalPrice = (TextView) convertView .findViewById(R.id.price_original);
							productHolder.price = (TextView) convertView .findViewById(R.id.price);
							productHolder.score = (TextView) convertView.findViewById(R.id.score);
							productHolder.featured = (ImageView) convertView.findViewById(R.id.featured);
							productHolder.tag = (TextView) convertView .findViewById(R.id.tag);

							// The holder is stored as the view tag so later binds can skip the
							// findViewById lookups.
							convertView.setTag(productHolder);
							
						} else
							productHolder = (ProductAdViewHolder) convertView.getTag();

						if (!item.ad.product.imageUrl.equals("")) 
						{
							productHolder.image.setVisibility(View.VISIBLE);
							// The requested image is square: 95 dp in list type 5 and 50 dp in
							// type 0, converted to pixels and passed as both width and height to
							// AppUtils.getImageUrl.
							int width =0;
							if (CListView.getListType(listView) == 5)
							{
								width = DisplayUtil.dipToPx(activity, 95.0F);
							}
							else
							{
								width = DisplayUtil.dipToPx(activity, 50.0F);
							}

							activity.imageLoader.loadImage(activity, 
									AppUtils.getImageUrl(activity,
											item.ad.product.imageUrl,
											width,
											width)
									,productHolder.image, activity.defaultImage, 0, 0, null, 0);
						}
						else
						{
							productHolder.image.setVisibility(View.GONE);
						}
						if (!item.ad.product.title.equals("")) {
							productHolder.title.setVisibility(View.VISIBLE);
							productHolder.title.setText(Html.fromHtml(item.ad.product.title));
						}
						else
						{
							productHolder.title.setVisibility(View.GONE);
						}
						// Only the exact string "0" hides the price; any other value, including an
						// empty one, is shown after the price label.
						if (!item.ad.product.price.equals("0")) {
							productHolder.price.setVisibility(View.VISIBLE);
							productHolder.price
									.setText(activity.getString(R.string.price)
											+ item.ad.product.price);
						}
						else
						{
							productHolder.price.setVisibility(View.GONE);
						}
						
						// Unlike the price, the original price is hidden when it is empty as well
						// as when it is "0".
						if (!item.ad.product.originalPrice.equals("0") && !item.ad.product.originalPrice.equals("")) {
							productHolder.originalPrice.setVisibility(View.VISIBLE);
							productHolder.originalPrice
									.setText(activity.getString(R.string.price)
											+ item.ad.product.originalPrice);
							// Strike-through is added to the paint's other flags.
							productHolder.originalPrice.getPaint().setFlags(productHolder.originalPrice.getPaint().getFlags()
									| Paint.STRIKE_THRU_TEXT_FLAG);
						}
						else
						{
							productHolder.originalPrice.setVisibility(View.GONE);
						}
						
						// The score shows only when it is above zero, placed between the score and
						// grade strings.
						if (item.ad.product.score > 0) {
							productHolder.score.setVisibility(View.VISIBLE);
							productHolder.score
									.setText(activity.getString(R.string.score)
											+ item.ad.product.score
											+ activity.getString(R.string.grade));
						}
						else
						{
							productHolder.score.setVisibility(View.GONE);
						}
						
						// A tagStyle of 0 and unknown styles take the style 3 colour.
						if (item.ad.product.tagStyle != 0) {
							switch (item.ad.product.tagStyle) {
							case 1:
								productHolder.tagColor = 0xff8d8d8d;
								break;
							case 2:
								productHolder.tagColor = 0xff50892b;
								break;
							case 3:
								productHolder.tagColor = 0xffff4204;
								break;
							case 4:
								productHolder.tagColor = 0xff14a3a9;
								break;
							default:
								productHolder.tagColor = 0xffff4204;
							}
						} else {
							productHolder.tagColor = 0xffff4204;
						}
						if (!item.ad.product.tagText.equals("")) {
							productHolder.tag.setVisibility(View.VISIBLE);
							// The tag background takes the colour picked above, which is set again
							// on each bind so a recycled view does not keep an earlier row's
							// colour.
							productHolder.tag.setBackgroundColor(productHolder.tagColor);
							productHolder.tag.setText(item.ad.product.tagText);
						}
						else
						{
							productHolder.tag.setVisibility(View.GONE);
						}
						if (!item.ad.product.featuredIcon.equals("")) {
							productHolder.featured.setVisibility(View.VISIBLE);
							// When getDrawableId returns 0, the name is loaded through the image
							// loader as a png, sized by the view's current width and height; any
							// other id is used as a drawable resource.
							int id = DisplayUtil.getDrawableId(activity,
									item.ad.product.featuredIcon);
							if (id == 0)
								activity.imageLoader.loadImage(activity, item.ad.product.featuredIcon,
										productHolder.featured, activity.defaultImage,productHolder.featured.getWidth(), productHolder.featured.getHeight(), "png", 1);
							else {
								Drawable featuredImage = listView.getResources().getDrawable(id);
							
								productHolder.featured.setImageDrawable(featuredImage);
								
							}
						}
						else
						{
							productHolder.featured.setVisibility(View.GONE);
						}
						
						// Marks the row as done so the ordinary row code below is skipped.
						hasAd = true;
						break;
					// Type 2 leaves hasAd false, so such an item is shown as an ordinary row.
					case 2:
						break;
					// Link ads fill a UrlAdViewHolder; the name, url and title are each hidden
					// when empty.
					case 3:
						// 显示网址项
						UrlAdViewHolder urlHolder = null;
						if (convertView == null || convertView.getTag() == null
								|| !(convertView.getTag() instanceof UrlAdViewHolder))
						{
							urlHolder = new UrlAdViewHolder(this);
							convertView = inflater.inflate(
									R.layout.gallery_url_ad_item, null);
							urlHolder.title = (TextView) convertView
									.findViewById(R.id.title);
							urlHolder.urlName = (TextView) convertView
									.findViewById(R.id.url_name);
							urlHolder.url = (TextView) convertView
									.findViewById(R.id.url);
							urlHolder.limit = (TextView) convertView
									.findViewById(R.id.limit);
							urlHolder.minPrice = (TextView) convertView
									.findViewById(R.id.send_price);
							convertView.setTag(urlHolder);
						}
						else
							urlHolder = (UrlAdViewHolder) convertView.getTag();

						if (!item.ad.link.urlName.equals("")) {
							urlHolder.urlName.setVisibility(View.VISIBLE);
							urlHolder.urlName.setText(Html.fromHtml(item.ad.link.urlName));
						} else
							urlHolder.urlName.setVisibility(View.GONE);
						if (!item.ad.link.url.equals("")) {
							urlHolder.url.setVisibility(View.VISIBLE);
							urlHolder.url.setText(item.ad.link.url);
						}else
							urlHolder.url.setVisibility(View.GONE);
						if (!item.ad.link.title.equals("")) {
							urlHolder.title.setVisibility(View.VISIBLE);
							urlHolder.title.setText(Html.fromHtml(item.ad.link.title));
						}else
							urlHolder.title.setVisibility(View.GONE);
						// The limit and minimum price are always shown, each after its label
						// string, even when empty.
						urlHolder.limit
								.setText(activity.getString(R.string.limit)
										+ item.ad.link.limit);
						urlHolder.minPrice.setText(activity
								.getString(R.string.min_price)
								+ item.ad.link.minPrice);
						hasAd = true;
						break;
					// Keyword ads fill a KeywordAdViewHolder with url, title and keyword, hiding
					// each empty one; the keyword goes into the func_description view.
					case 4:
						// 显示关键字等其他类型
						KeywordAdViewHolder keywordHolder = null;
						
						if (convertView == null || convertView.getTag() == null
								|| !(convertView.getTag() instanceof KeywordAdViewHolder))
						{
							keywordHolder = new KeywordAdViewHolder(this);
							convertView = inflater.inflate(
									R.layout.gallery_key_ad_item, null);
							keywordHolder.title = (TextView) convertView
									.findViewById(R.id.title);
							keywordHolder.keyword = (TextView) convertView
									.findViewById(R.id.func_description);
							keywordHolder.url = (TextView) convertView
									.findViewById(R.id.url);
							convertView.setTag(keywordHolder);
						}else
							keywordHolder = (KeywordAdViewHolder) convertView.getTag();
						if (!item.ad.keyword.url.equals("")) {
							keywordHolder.url.setVisibility(View.VISIBLE);
							keywordHolder.url.setText(item.ad.keyword.url);
						}else
							keywordHolder.url.setVisibility(View.GONE);
						
						if (!item.ad.keyword.title.equals("")) {
							keywordHolder.title.setVisibility(View.VISIBLE);
							keywordHolder.title.setText(Html.fromHtml(item.ad.keyword.title));
						}
						else
							keywordHolder.title.setVisibility(View.GONE);
						
						if (!item.ad.keyword.keyword.equals("")) {
							keywordHolder.keyword.setVisibility(View.VISIBLE);
							keywordHolder.keyword.setText(Html.fromHtml(item.ad.keyword.keyword));
						}
						else
							keywordHolder.keyword.setVisibility(View.GONE);
						hasAd = true;
						break;

					// Unknown ad types leave hasAd false and get the ordinary row.
					default:
						break;
					}

				}
			}
			// Reached for list types other than 5 and 0, for items without an ad, and for ad types
			// 2 or unknown.
			if (hasAd == false) {
				AppUtils.log("普通列表 view new");
				ListItemViewHolder itemHolder = null;
				// A view last used for an ad row carries an ad holder tag, so it is dropped and
				// the ordinary layout is inflated.
				if ( convertView == null ||
						convertView.getTag() == null ||
						!( convertView.getTag() instanceof ListItemViewHolder )  )
				{
					
					convertView = inflater.inflate(
							R.layout.gallery_category_list_item, null);
					itemHolder = new ListItemViewHolder(this);
					itemHolder.title = (TextView) convertView
							.findViewById(R.id.title);
					itemHolder.icon = (ImageView) convertView
							.findViewById(R.id.icon_item);
					itemHolder.content = (TextView) convertView
							.findViewById(R.id.content_text);
					itemHolder.actionButton = (Button) convertView
							.findViewById(R.id.function_button);
					itemHolder.description = (TextView) convertView
							.findViewById(R.id.func_description);
					LayoutParams lp = itemHolder.icon.getLayoutParams();
					
					lp.height = LayoutParams.WRAP_CONTENT;
					lp.width = LayoutParams.WRAP_CONTENT;
					convertView.setTag(itemHolder);
				}else
					itemHolder = ( ListItemViewHolder ) convertView.getTag();
				convertView.findViewById(R.id.pay).setVisibility(View.GONE);	
				// List type 5 shows imageUrl through AppUtils.getImageUrl with no size, while
				// other types load iconUrl as given; an empty URL hides the icon.
				if ( CListView.getListType(listView) == 5 )
				{
					if (!item.imageUrl.equals("")) {
						itemHolder.icon.setVisibility(View.VISIBLE);
						activity.imageLoader.loadImage(activity,
								AppUtils.getImageUrl(activity,item.imageUrl,0,0),  itemHolder.icon,
								activity.defaultIcon, 0, 0, null, 0);
					}else
						itemHolder.icon.setVisibility(View.GONE);
				}else{
					if (!item.iconUrl.equals("")) {
						itemHolder.icon.setVisibility(View.VISIBLE);
						activity.imageLoader.loadImage(
								activity, item.iconUrl, itemHolder.icon, activity.defaultIcon, 0, 0, null, 0);
					}else
						itemHolder.icon.setVisibility(View.GONE);
				}
				// The title is checked only for empty, while description and content are also
				// checked for null.
				if (!item.title.equals("")) {
					itemHolder.title.setVisibility(View.VISIBLE);
					itemHolder.title.setText(Html.fromHtml(item.title));
				}else
					itemHolder.title.setVisibility(View.GONE);
					
				if(item.description!=null && !item.description.equals("")){
					itemHolder.description.setText(Html.fromHtml(item.description));
					itemHolder.description.setVisibility(View.VISIBLE);
				}else
					itemHolder.description.setVisibility(View.GONE);
				
				if(item.content!=null && !item.content.equals("")){
					itemHolder.content.setText(Html.fromHtml(item.content));
					itemHolder.content.setVisibility(View.VISIBLE);
				}else
					itemHolder.content.setVisibility(View.GONE);
				// 统计未隐藏的动作项
				int count = 0;
				// Hidden actions are skipped here and again when the single action is picked
				// below.
				for (int i = 0; i < item.actions.size(); i++) {
					if ( !item.actions.get(i).hidden )
					{
						count++;
					}

				}

				// Two or more visible actions: the button shows ">>" and opens the action list.
				// Exactly one: the button shows that action's title. Zero: the button is hidden.
				if ( count > 1)
				{
					itemHolder.actionButton.setVisibility(View.VISIBLE);
					itemHolder.actionButton.setText(">>");
					// MoreActionsClickListener receives the whole item rather than only the
					// visible actions.
					itemHolder.actionButton.setOnClickListener(new MoreActionsClickListener(this,item));
				}
				else
				{
					if ( count == 1)
					{
						// Loops to the first visible action, which must exist since count is 1;
						// the break stops after binding it.
						for (int i = 0; i < item.actions.size(); i++) {
							if ( !item.actions.get(i).hidden )
							{
								itemHolder.actionButton.setVisibility(View.VISIBLE);
								itemHolder.actionButton.setText(item.actions.get(i).title);
								ActionItem itemAction = item.actions.get(i);
								// ListItemActionClickListener may remove this item from the list
								// and reset the adapter after running the action.
								itemHolder.actionButton
										.setOnClickListener(new ListItemActionClickListener(
												this, itemAction,
												item));
								break;
							}

						}
					}
					else
					{
						itemHolder.actionButton.setVisibility(View.GONE);
					}
						

				}

			}
			// Every filled row, ad or ordinary, gets new touch, background and click settings
			// here, replacing those of the item the recycled view showed before.
			convertView.setClickable(true);
			convertView.setOnTouchListener(new PressTouchListener(R.color.d_l));
			convertView.setBackgroundColor(convertView.getResources().getColor(R.color.d_l));
			// A tap on the row goes to RowActionClickListener with the activity and the item.
			convertView.setOnClickListener(new RowActionClickListener(activity,item));
			view = convertView;
			
			return view;
		
	}
}
