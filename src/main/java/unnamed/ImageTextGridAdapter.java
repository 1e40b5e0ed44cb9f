/*
 * Grid adapter for gallery items that builds one of two cell kinds per position. An item whose
 * template type is 1 gets an inflated card with an image, title, style tab, prices and label, each
 * shown or hidden according to the template's detail fields. Every other item gets a
 * MyGridImageTextItem with an image, title and summary. Each kind keeps its child views in its own
 * holder class stored as the tag, and the tag's class decides whether a recycled view can be
 * reused. Image sizes derive from the grid view's column width.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.MyGridImageTextItem;
import cn.ralrotra.client2103969.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageTextGridAdapter extends BaseAdapter
{
  /**
   * Package-visible because ImageTextListRefresher points this at the view's current gallery list
   * before calling notifyDataSetChanged.
   */
  ArrayList items;
  BaseActivity activity;
  private LayoutInflater inflater;
  private CListGridImgTxtView view;
  ImageTextGridAdapter(CListGridImgTxtView view, BaseActivity activity) {
	this.view = view;
    this.items = CListGridImgTxtView.getGalleryItems(this.view);
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }
  public final int getCount() {
    return this.items.size();
  }
  public final Object getItem(int position) {
	    return this.items.get(position);
	  }
  public final long getItemId(int position) {
    return position;
  }
  public final View getView(int position, View convertView, ViewGroup parent) {
    // Inner width is the column width minus DisplayUtil.dipToPx of 20; if that call returns 40, a
    // 300-pixel column gives 260.
    int width = CListGridImgTxtView.getColumnWidth(this.view) - DisplayUtil.dipToPx(this.activity, 20.0F);
    GalleryItem item = (GalleryItem)this.items.get(position);

    // A null entry produces an empty cell.
    if (item == null) {
      return new View(this.activity);
    }

    boolean isCard = false;
    // Only template type 1 is handled here. A null template, type 0 or any other type leaves
    // isCard false and falls through to the plain cell.
    if ((item.template != null) && (item.template.type != 0)) {
      switch (item.template.type) {
      case 1:
        ImageTextViewHolder cardHolder = null;

        // A recycled view is reused only when its tag is an ImageTextViewHolder, because the plain
        // cell stores a GridItemViewHolder on a different view class.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ImageTextViewHolder)))
        {
          AppUtils.log("CListGridImageTxtActivity new holder");
          cardHolder = new ImageTextViewHolder(this);
          convertView = this.inflater.inflate(R.layout.grid_image_text_item, null);
          cardHolder.imageView = ((ImageView)convertView.findViewById(R.id.item_icon));
          cardHolder.titleView = ((TextView)convertView.findViewById(R.id.item_title));
          cardHolder.tabLayout = ((RelativeLayout)convertView.findViewById(R.id.item_tab));
          cardHolder.labelView = ((TextView)convertView.findViewById(R.id.item_label));
          cardHolder.priceView = ((TextView)convertView.findViewById(R.id.item_price));
          cardHolder.originalPriceView = ((TextView)convertView.findViewById(R.id.item_original_price));

          // The image is forced square at the inner width, and the tab strip matches that width
          // with a height of width / 4 + 10, so 260 gives a 75-pixel strip.
          cardHolder.imageView.getLayoutParams().width = width; cardHolder.imageView.getLayoutParams().height = width;
          cardHolder.tabLayout.getLayoutParams().width = width;
          cardHolder.tabLayout.getLayoutParams().height = width / 4 + 10;
          convertView.setTag(cardHolder);
        } else {
          cardHolder = (ImageTextViewHolder)convertView.getTag();
        }

        // Visibility follows the template's image field, while the loaded URL comes from
        // item.imageUrl at width x width.
        if (!item.template.detail.image.equals(""))
        {
          cardHolder.imageView.setVisibility(View.VISIBLE);
          String imageUrl = AppUtils.getImageUrl(this.activity, item.imageUrl, width, width);
          // Here the loader gets width, width as its size arguments, whereas the plain cell below
          // passes 0, 0.
          this.activity.imageLoader.loadImage(this.activity, imageUrl, cardHolder.imageView, this.activity.defaultImage, width, width, null, 0);
        } else {
          cardHolder.imageView.setVisibility(View.GONE);
        }
        // The title goes through Html.fromHtml, so markup in it is rendered as styled text rather
        // than shown literally.
        if (!item.template.detail.title.equals("")) {
          cardHolder.titleView.setVisibility(View.VISIBLE);
          cardHolder.titleView.setText(Html.fromHtml(item.template.detail.title));
        } else {
          cardHolder.titleView.setVisibility(View.GONE);
        }

        // A nonzero style picks the drawable "tab_<style>". If that drawable id is 0, a
        // BackgroundLoadTask is started for that name instead.
        if (item.template.detail.style != 0) {
          int drawable = DisplayUtil.getDrawableId(this.activity, "tab_" + item.template.detail.style);
          if (drawable == 0) {
            new BackgroundLoadTask(this.activity, cardHolder.tabLayout, "tab_" + item.template.detail.style).start(new Object[0]);
          } else {
            cardHolder.tabLayout.setBackgroundResource(drawable);
          }
        } else {
          cardHolder.tabLayout.setBackgroundResource(R.drawable.tab_default);
        }

        // Only the exact string "0" hides the price; an empty price still shows the view,
        // containing just the price prefix.
        if (!item.template.detail.price.equals("0")) {
          cardHolder.priceView.setVisibility(View.VISIBLE);
          cardHolder.priceView.setText(this.activity.getString(R.string.price_prefix) + item.template.detail.price);
        } else {
          cardHolder.priceView.setVisibility(View.GONE);
        }

        // The original price is hidden when it is "0" or empty. Otherwise it is shown with
        // strike-through added to the paint's other flags.
        if ((item.template.detail.originalPrice.equals("0")) || (item.template.detail.originalPrice.equals(""))) {
          cardHolder.originalPriceView.setVisibility(View.GONE);
        } else {
          cardHolder.originalPriceView.setVisibility(View.VISIBLE);
          cardHolder.originalPriceView.setText(this.activity.getString(R.string.price_prefix) + item.template.detail.originalPrice);
          cardHolder.originalPriceView.getPaint().setFlags(cardHolder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Style 0 takes the same colour as an unknown style.
        if (item.template.detail.style != 0) {
          // Styles 1 to 4 each map to a fixed colour int, and any other nonzero style shares style
          // 3's value.
          switch (item.template.detail.style) {
          case 1:
            cardHolder.labelColor = -7500403;
            break;
          case 2:
            cardHolder.labelColor = -11499221;
            break;
          case 3:
            cardHolder.labelColor = -48636;
            break;
          case 4:
            cardHolder.labelColor = -15424599;
            break;
          default:
            cardHolder.labelColor = -48636;
          }

        } else {
          cardHolder.labelColor = -48636;
        }

        // The label background uses the colour chosen above, so the style switch must run before
        // this block.
        if (!item.template.detail.label.equals("")) {
          cardHolder.labelView.setVisibility(View.VISIBLE);
          cardHolder.labelView.setBackgroundColor(cardHolder.labelColor);
          cardHolder.labelView.setText(item.template.detail.label);
        } else {
          cardHolder.labelView.setVisibility(View.GONE);
        }

        convertView.setOnTouchListener(new PressTouchListener(R.color.item_list_odd));

        convertView.setBackgroundColor(this.activity.getResources().getColor(R.color.item_list_odd));
        // The click listener goes on the whole card here, while the plain cell attaches it only to
        // its image.
        convertView.setOnClickListener(new RowActionClickListener(this.activity, item));
        isCard = true;
      }

    }
    // Reached for every item that did not become a type-1 card, including those with a null
    // template.
    if (!isCard) {
      GridItemViewHolder holder = null;

      // Any tag that is not a GridItemViewHolder, such as a card's holder, causes a new
      // MyGridImageTextItem to be built.
      if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof GridItemViewHolder)))
      {
        holder = new GridItemViewHolder(this);
        convertView = new MyGridImageTextItem(this.activity, width, true);
        holder.imageView = ((MyGridImageTextItem)convertView).imageView;
        holder.titleView = ((MyGridImageTextItem)convertView).titleView;
        holder.subtitleView = ((MyGridImageTextItem)convertView).summaryView;
        convertView.setTag(holder);
      } else {
        holder = (GridItemViewHolder)convertView.getTag();
      }

      // Full column width, with height WRAP_CONTENT.
      convertView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), AbsListView.LayoutParams.WRAP_CONTENT));
      convertView.setClickable(true);
      // With bounds adjustment off and scale type CENTER, the bitmap is drawn unscaled in the
      // middle of the view.
      holder.imageView.setAdjustViewBounds(false);
      holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
      holder.titleView.setText(Html.fromHtml(item.title));
      holder.subtitleView.setText(Html.fromHtml(item.summary));

      // The URL asks for 90% of the inner width in both dimensions, truncated to int: 260 gives
      // (int) 234.0 = 234.
      String imageUrl = AppUtils.getImageUrl(this.activity, item.imageUrl, (int)(width * 0.9D), (int)(width * 0.9D));
      this.activity.imageLoader.loadImage(this.activity, imageUrl, holder.imageView, this.activity.defaultImage, 0, 0, null, 0);
      holder.imageView.setOnClickListener(new RowActionClickListener(this.activity, item));
    }

    return convertView;
  }
}
