/*
 * Binds a CListGalleryView's gallery entries into one of two cell layouts. Entries whose banner
 * has type 1 use the merchandise cell, with a square icon, title, price and struck-through
 * original price. Every other entry, including one with no banner, uses the plain gallery cell
 * with an image, title and subtitle. Each layout keeps its own view-holder type in the view tag,
 * which lets recycled views be reused only for the same layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListGalleryView;

import java.util.ArrayList;

// 滚动图列表数据适配器
public final class GalleryAdapter extends BaseAdapter
{
    private CListGalleryView gallery;

    /**
     * Replaced and notified by GalleryUpdateTask when later pages are appended.
     */
    ArrayList items;
    private BaseActivity activity;
    private LayoutInflater inflater;

    GalleryAdapter(CListGalleryView gallery, BaseActivity activity)
    {
        this.gallery = gallery;

        // Read once at construction. A fresh adapter is only built for page 1.
        this.items = CListGalleryView.getGalleryItems(this.gallery);
        this.activity = activity;

        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        GalleryItem galleryItem = (GalleryItem)this.items.get(position);

        View view = convertView;

        // Stays true for no banner, type 0, and any banner type the switch does not handle. For
        // example, type 2 is drawn as a plain list cell.
        boolean showList = true;

        if(galleryItem.banner == null || galleryItem.banner.type == 0) // 普通项目
        {
            showList = true;
        }
        else
        switch(galleryItem.banner.type)
        {
            case 1: // 商品类型
                BannerHolder holder = null;

                // Inflates a fresh merchandise cell unless the recycled view already carries a
                // BannerHolder. A view built for the plain cell carries a ListHolder and is never
                // reused here.
                if(view == null || view.getTag() == null || !(view.getTag() instanceof BannerHolder)) // 创建holder
                {
                    holder = new BannerHolder(this);

                    int layoutId = R.layout.cell_gallery_merchanise;

                    // With no parent given, the layout params declared on the cell's root in XML
                    // are not applied.
                    view = this.inflater.inflate(layoutId, null);

                    holder.image          = (ImageView)view.findViewById(R.id.list_image);
                    holder.title          = (TextView)view.findViewById(R.id.list_title);
                    holder.price          = (TextView)view.findViewById(R.id.goods_price);
                    holder.originalPrice = (TextView)view.findViewById(R.id.goods_original_price);

                    // Caps the title at three fifths of the screen width. For example, a
                    // 1080-pixel screen gives a width of 1080 * 3 / 5 = 648.
                    holder.title.getLayoutParams().width = this.activity.screenWidth * 3 / 5;

                    view.setTag(holder);
                }
                else
                    holder = (BannerHolder)view.getTag();

                if(!galleryItem.banner.info.image.equals("")) // 图标
                {
                    holder.image.setVisibility(View.VISIBLE);

                    // Width and height both use the gallery's image width, so the icon is square.
                    holder.image.getLayoutParams().width  = CListGalleryView.getImageWidth(this.gallery);
                    holder.image.getLayoutParams().height = CListGalleryView.getImageWidth(this.gallery);

                    // Only the width is passed for the URL, so the requested image is sized by
                    // width alone.
                    String iconURL = AppUtils.getImageUrl(this.activity, galleryItem.banner.info.image, CListGalleryView.getImageWidth(this.gallery), 0);

                    this.activity.imageLoader.loadImage(this.activity, iconURL, holder.image, this.activity.defaultImage, CListGalleryView.getImageWidth(this.gallery), 0, null, 0);
                }
                else
                    holder.image.setVisibility(View.GONE);

                if(!galleryItem.banner.info.title.equals("")) // 标题
                {
                    holder.title.setVisibility(View.VISIBLE);
                    holder.title.setText(Html.fromHtml(galleryItem.banner.info.title));
                }
                else
                    holder.title.setVisibility(View.GONE);

                if(!galleryItem.banner.info.price.equals("")) // 价格
                {
                    holder.price.setVisibility(View.VISIBLE);

                    // The price is the prefix from merchanise_price_pre followed by the raw price
                    // string from the banner info.
                    String price = this.activity.getString(R.string.merchanise_price_pre) + galleryItem.banner.info.price;

                    holder.price.setText(price);
                }
                else
                    holder.price.setVisibility(View.GONE);

                // A value of "0" is treated like an empty value, so no original price is shown.
                if(galleryItem.banner.info.originalPrice.equals("0") || galleryItem.banner.info.originalPrice.equals("")) // 原始价格
                    holder.originalPrice.setVisibility(View.GONE);
                else
                {
                    holder.originalPrice.setVisibility(View.VISIBLE);

                    String price = this.activity.getString(R.string.merchanise_price_pre) + galleryItem.banner.info.originalPrice;

                    holder.originalPrice.setText(price);
                    // ORs the strike-through flag into the existing paint flags, keeping flags
                    // that are already set.
                    holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Skips the plain-cell block below, since this entry is fully bound.
                showList = false;

                break;
        }

        if(showList) // 显示列表项
        {
            ListHolder holder;

            // Logged on every plain-cell bind, not only when a view is created.
            AppUtils.log("大图轮播列表 view new");

            // Same reuse rule as the banner branch: only a view tagged with a ListHolder is
            // reused.
            if(view == null || view.getTag() == null || (view.getTag() instanceof ListHolder == false)) // 创建holder
            {
                holder = new ListHolder(this);

                int layoutId = R.layout.cell_gallery_item;

                view = this.inflater.inflate(layoutId, null);

                holder.image = (ImageView)view.findViewById(R.id.list_image);
                // Minimum width and height both come from the gallery's image width, so an empty
                // cell still reserves that space.
                holder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.gallery));
                holder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.gallery));

                holder.title    = (TextView)view.findViewById(R.id.gallery_item_title);
                holder.subtitle = (TextView)view.findViewById(R.id.list_subtitle);

                view.setTag(holder);
            }
            else
                holder = (ListHolder)view.getTag();

            // Unlike the banner icon, the URL is built with both the gallery's image width and its
            // image height.
            String iconURL = AppUtils.getImageUrl(this.activity, galleryItem.imageUrl, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery));

            this.activity.imageLoader.loadImage(this.activity, iconURL, holder.image, this.activity.defaultImage, 0, 0, null, 0);

            // title and subtitle must be non-null. An empty string hides the matching view.
            if(galleryItem.title.equals("")) // 列表项标题
                holder.title.setVisibility(View.GONE);
            else
            {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(Html.fromHtml(galleryItem.title));
            }

            if(galleryItem.subtitle.equals("")) // 列表子标题
                holder.subtitle.setVisibility(View.GONE);
            else
            {
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(Html.fromHtml(galleryItem.subtitle));
            }
        }

        return view;
    }
}
