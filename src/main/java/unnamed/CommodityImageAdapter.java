/*
 * Feeds the product's extra images into a grid: each cell shows a thumbnail and a title, and a tap
 * on the cell is handled by an ImageItemClickListener for that item. The list is taken from the
 * page view when the adapter is built, so it reflects whatever images were stored there
 * beforehand.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class CommodityImageAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	/**
	 * Raw list whose elements are cast to ImageItem when a cell is built.
	 */
	private ArrayList items;
	
	BaseActivity activity;
 /**
	 * Constructs the CommodityImageAdapter for the images of the specified page.
	 * @param view the detail page holding the images
	 * @param activity the activity
	 */
	public CommodityImageAdapter(CommodityDetailPageView view, BaseActivity activity)
	{
		this.activity = activity;
		this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = CommodityDetailPageView.getImages(view);
	}
	
	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(int position)
	{
		// Every item reports id 0, so ids cannot tell cells apart.
		return 0;
	}
	
	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		View result = view;
		
		ImageItem item = (ImageItem) this.items.get(position);
		// A null entry leaves the passed view untouched and returns it.
		if (item != null)
		{
			ImageItemHolder holder;
			// A recycled view is reused through its tag holder; one without a tag is inflated
			// afresh.
			if (view == null || view.getTag() == null)
			{
				holder = new ImageItemHolder(this);
				result = this.inflater.inflate(R.layout.image_item, null);
				holder.imageView = (ImageView) result.findViewById(R.id.image_item_icon);
				holder.titleView = (TextView) result.findViewById(R.id.image_item_title);
				result.setTag(holder);
			}
			else
				holder = (ImageItemHolder) view.getTag();

			// Загружаем и преобразуем иконку
			if (!item.imageUrl.equals(""))
			{
				// Thumbnails are 96 dp square converted to pixels, e.g. 192 px at a density of
				// 2.0.
				int pictureDimensions = DisplayUtil.dipToPx(this.activity, 96.0f);
				this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, item.imageUrl, pictureDimensions, pictureDimensions),
						holder.imageView, this.activity.defaultImage, 0, 0, null, 0);
			}
			else
				holder.imageView.setImageDrawable(null);
			
			// The image and title are both reset when empty, so a recycled cell never keeps an
			// earlier item's picture or text.
			if (!item.title.equals(""))
			{
				holder.titleView.setText(item.title);
			}
			else
				holder.titleView.setText("");
            
            result.setOnClickListener(new ImageItemClickListener(this, item));
		}
		
		return result;
	}
}
