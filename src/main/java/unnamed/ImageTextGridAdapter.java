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

/**
 * Grid adapter for gallery items. It reads the view's gallery list, which the refresher later
 * points it back to.
 */
public final class ImageTextGridAdapter extends BaseAdapter
{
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
    // Inner size is the column width minus 20dp. For example, a 300 px column at density 2 gives
    // 260 px.
    int width = CListGridImgTxtView.getColumnWidth(this.view) - DisplayUtil.dipToPx(this.activity, 20.0F);
    GalleryItem item = (GalleryItem)this.items.get(position);

    // A null entry produces an empty cell.
    if (item == null) {
      return new View(this.activity);
    }

    boolean flag = false;
    // Only template type 1 gets the inflated card layout. No template, type 0 and other types fall
    // through to the plain cell.
    if ((item.template != null) && (item.template.type != 0)) {
      switch (item.template.type) {
      case 1:
        ImageTextViewHolder topHolder = null;

        // A recycled view is reused only if its tag is this holder type, because both cell layouts
        // share the grid.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ImageTextViewHolder)))
        {
          AppUtils.log("CListGridImageTxtActivity new holder");
          topHolder = new ImageTextViewHolder(this);
          convertView = this.inflater.inflate(R.layout.grid_image_text_item, null);
          topHolder.imageView = ((ImageView)convertView.findViewById(R.id.item_icon));
          topHolder.titleView = ((TextView)convertView.findViewById(R.id.item_title));
          topHolder.tabLayout = ((RelativeLayout)convertView.findViewById(R.id.item_tab));
          topHolder.labelView = ((TextView)convertView.findViewById(R.id.item_label));
          topHolder.priceView = ((TextView)convertView.findViewById(R.id.item_price));
          topHolder.originalPriceView = ((TextView)convertView.findViewById(R.id.item_original_price));

          // The image is square at the inner width. The tab strip is as wide, and a quarter of
          // that plus 10 px tall: 260 gives 75.
          topHolder.imageView.getLayoutParams().width = width; topHolder.imageView.getLayoutParams().height = width;
          topHolder.tabLayout.getLayoutParams().width = width;
          topHolder.tabLayout.getLayoutParams().height = width / 4 + 10;
          convertView.setTag(topHolder);
        } else {
          topHolder = (ImageTextViewHolder)convertView.getTag();
        }

        // Visibility follows the template's image field, while the loaded URL comes from
        // item.imageUrl at width x width.
        if (!item.template.detail.image.equals(""))
        {
          topHolder.imageView.setVisibility(View.VISIBLE);
          String str = AppUtils.getImageUrl(this.activity, item.imageUrl, width, width);
          this.activity.imageLoader.loadImage(this.activity, str, topHolder.imageView, this.activity.defaultImage, width, width, null, 0);
        } else {
          topHolder.imageView.setVisibility(View.GONE);
        }
        if (!item.template.detail.title.equals("")) {
          topHolder.titleView.setVisibility(View.VISIBLE);
          topHolder.titleView.setText(Html.fromHtml(item.template.detail.title));
        } else {
          topHolder.titleView.setVisibility(View.GONE);
        }

        // A nonzero style picks the drawable "tab_<style>". If that drawable id is 0, a
        // ModuleLoadTask is started for that name instead.
        if (item.template.detail.style != 0) {
          int drawable = DisplayUtil.getDrawableId(this.activity, "tab_" + item.template.detail.style);
          if (drawable == 0) {
            new ModuleLoadTask(this.activity, topHolder.tabLayout, "tab_" + item.template.detail.style).start(new Object[0]);
          } else {
            topHolder.tabLayout.setBackgroundResource(drawable);
          }
        } else {
          topHolder.tabLayout.setBackgroundResource(R.drawable.tab_default);
        }

        // Only the exact text "0" hides the price. Any other value, even empty, is shown after the
        // prefix string.
        if (!item.template.detail.price.equals("0")) {
          topHolder.priceView.setVisibility(View.VISIBLE);
          topHolder.priceView.setText(this.activity.getString(R.string.price_prefix) + item.template.detail.price);
        } else {
          topHolder.priceView.setVisibility(View.GONE);
        }

        // The original price is hidden when it is "0" or empty. Otherwise it is shown with
        // strike-through added to the paint's other flags.
        if ((item.template.detail.originalPrice.equals("0")) || (item.template.detail.originalPrice.equals(""))) {
          topHolder.originalPriceView.setVisibility(View.GONE);
        } else {
          topHolder.originalPriceView.setVisibility(View.VISIBLE);
          topHolder.originalPriceView.setText(this.activity.getString(R.string.price_prefix) + item.template.detail.originalPrice);
          topHolder.originalPriceView.getPaint().setFlags(topHolder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Style 0 takes the same colour as an unknown style.
        if (item.template.detail.style != 0) {
          switch (item.template.detail.style) {
          case 1:
            topHolder.labelColor = -7500403;
            break;
          case 2:
            topHolder.labelColor = -11499221;
            break;
          case 3:
            topHolder.labelColor = -48636;
            break;
          case 4:
            topHolder.labelColor = -15424599;
            break;
          default:
            topHolder.labelColor = -48636;
          }

        } else {
          topHolder.labelColor = -48636;
        }

        if (!item.template.detail.label.equals("")) {
          topHolder.labelView.setVisibility(View.VISIBLE);
          topHolder.labelView.setBackgroundColor(topHolder.labelColor);
          topHolder.labelView.setText(item.template.detail.label);
        } else {
          topHolder.labelView.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so that clicks refer to the item now shown.
        convertView.setOnTouchListener(new PressTouchListener(R.color.item_list_odd));

        convertView.setBackgroundColor(this.activity.getResources().getColor(R.color.item_list_odd));
        convertView.setOnClickListener(new RowActionClickListener(this.activity, item));
        flag = true;
      }

    }
    // Plain image/text cell for every item not drawn as a type 1 card.
    if (!flag) {
      GridItemViewHolder holder = null;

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
      holder.imageView.setAdjustViewBounds(false);
      holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
      holder.titleView.setText(Html.fromHtml(item.title));
      holder.subtitleView.setText(Html.fromHtml(item.summary));

      // The image is requested at 90% of the inner width, for example 260 gives 234.
      String str1 = AppUtils.getImageUrl(this.activity, item.imageUrl, (int)(width * 0.9D), (int)(width * 0.9D));
      this.activity.imageLoader.loadImage(this.activity, str1, holder.imageView, this.activity.defaultImage, 0, 0, null, 0);
      holder.imageView.setOnClickListener(new RowActionClickListener(this.activity, item));
    }

    return convertView;
  }
}
