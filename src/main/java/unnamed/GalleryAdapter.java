package unnamed;

import android.content.Context;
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
    /**
     * Supplies the item layout sizes through the gallery's image width and height.
     */
    private CListGalleryView gallery;

    ArrayList items;
    private BaseActivity activity;
    private LayoutInflater inflater;

    GalleryAdapter(CListGalleryView gallery, BaseActivity activity)
    {
        this.gallery = gallery;

        // Every entry in this list is cast to GalleryItem when bound.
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

    /**
     * Banner type 1 uses the merchandise layout. A null banner, type 0 or any other type falls
     * back to the list layout.
     */
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        GalleryItem galleryItem = (GalleryItem)this.items.get(position);

        View view = convertView;

        // Stays true for unknown banner types, so they render as list items.
        boolean showList = true;

        if(galleryItem.banner == null || galleryItem.banner.type == 0) // 普通项目
        {
            showList = true;
        }
        else
        switch(galleryItem.banner.type)
        {
            case 1: // 商品类型
                BannerHolder holdder = null;

                // A recycled view is reused only if its tag is a BannerHolder, because list-layout
                // views carry a ListHolder tag.
                if(view == null || view.getTag() == null || !(view.getTag() instanceof BannerHolder)) // 创建holder
                {
                    holdder = new BannerHolder(this);

                    int layoutId = R.layout.cell_gallery_merchanise;

                    // With a null root, the layout params of the inflated root are not applied.
                    view = this.inflater.inflate(layoutId, null);

                    holdder.image          = (ImageView)view.findViewById(R.id.list_image);
                    holdder.title          = (TextView)view.findViewById(R.id.list_title);
                    holdder.price          = (TextView)view.findViewById(R.id.goods_price);
                    holdder.originalPrice = (TextView)view.findViewById(R.id.goods_original_price);

                    // The title takes three fifths of the screen width: 720 gives 432.
                    holdder.title.getLayoutParams().width = this.activity.screenWidth * 3 / 5;

                    view.setTag(holdder);
                }
                else
                    holdder = (BannerHolder)view.getTag();

                if(!galleryItem.banner.info.image.equals("")) // 图标
                {
                    holdder.image.setVisibility(View.VISIBLE);

                    // The image is a square whose side is the gallery image width.
                    holdder.image.getLayoutParams().width  = CListGalleryView.getImageWidth(this.gallery);
                    holdder.image.getLayoutParams().height = CListGalleryView.getImageWidth(this.gallery);

                    // A height of 0 is passed to the URL scaling, so only the width is given.
                    String iconURL = AppUtils.getImageUrl(this.activity, galleryItem.banner.info.image, CListGalleryView.getImageWidth(this.gallery), 0);

                    this.activity.imageLoader.loadImage(this.activity, iconURL, holdder.image, this.activity.defaultImage, CListGalleryView.getImageWidth(this.gallery), 0, null, 0);
                }
                else
                    holdder.image.setVisibility(View.GONE);

                if(!galleryItem.banner.info.title.equals("")) // 标题
                {
                    holdder.title.setVisibility(View.VISIBLE);
                    holdder.title.setText(Html.fromHtml(galleryItem.banner.info.title));
                }
                else
                    holdder.title.setVisibility(View.GONE);

                if(!galleryItem.banner.info.price.equals("")) // 价格
                {
                    holdder.price.setVisibility(View.VISIBLE);

                    String price = this.activity.getString(R.string.merchanise_price_pre) + galleryItem.banner.info.price;

                    holdder.price.setText(price);
                }
                else
                    holdder.price.setVisibility(View.GONE);

                // An original price of "0" or empty is hidden.
                if(galleryItem.banner.info.originalPrice.equals("0") || galleryItem.banner.info.originalPrice.equals("")) // 原始价格
                    holdder.originalPrice.setVisibility(View.GONE);
                else
                {
                    holdder.originalPrice.setVisibility(View.VISIBLE);

                    String price = this.activity.getString(R.string.merchanise_price_pre) + galleryItem.banner.info.originalPrice;

                    holdder.originalPrice.setText(price);
                    holdder.originalPrice.getPaint().setFlags(holdder.originalPrice.getPaint().getFlags() | 16);
                }

                // Skips the list-item branch below.
                showList = false;

                break;
        }

        if(showList) // 显示列表项
        {
            ListHolder holdder;

            // Logged on every bind, not only when a view is created.
            AppUtils.log("大图轮播列表 view new");

            // A recycled merchandise view has a BannerHolder tag and is replaced here.
            if(view == null || view.getTag() == null || (view.getTag() instanceof ListHolder == false)) // 创建holder
            {
                holdder = new ListHolder(this);

                int layoutId = R.layout.cell_gallery_item;

                view = this.inflater.inflate(layoutId, null);

                holdder.image = (ImageView)view.findViewById(R.id.list_image);
                // The minimum size is a square of the gallery image width.
                holdder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.gallery));
                holdder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.gallery));

                holdder.title    = (TextView)view.findViewById(R.id.gallery_item_title);
                holdder.subtitle = (TextView)view.findViewById(R.id.list_subtitle);

                view.setTag(holdder);
            }
            else
                holdder = (ListHolder)view.getTag();

            // The URL is scaled to the gallery width and height, while the loader itself is given
            // 0 for both.
            String iconURL = AppUtils.getImageUrl(this.activity, galleryItem.imageUrl, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery));

            this.activity.imageLoader.loadImage(this.activity, iconURL, holdder.image, this.activity.defaultImage, 0, 0, null, 0);

            // Title and subtitle must not be null; empty hides the line.
            if(galleryItem.title.equals("")) // 列表项标题
                holdder.title.setVisibility(View.GONE);
            else
            {
                holdder.title.setVisibility(View.VISIBLE);
                holdder.title.setText(Html.fromHtml(galleryItem.title));
            }

            if(galleryItem.subtitle.equals("")) // 列表子标题
                holdder.subtitle.setVisibility(View.GONE);
            else
            {
                holdder.subtitle.setVisibility(View.VISIBLE);
                holdder.subtitle.setText(Html.fromHtml(galleryItem.subtitle));
            }
        }

        return view;
    }
}
