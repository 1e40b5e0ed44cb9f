/*
 * Backs the image viewer's action list, turning each ActionItem into a row with an icon and a
 * label chosen by its viewType. Rows are recycled through an ImageItemHolder stored as the view
 * tag. Each row's click listener either returns to the main screen or downloads the current image.
 * Both listeners reach back through this adapter's activity and context fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.ImageViewerActivity;
import cn.ralrotra.client2103969.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{

    public ImageListAdapter(ImageViewerActivity imageViewerActivity, Context ctx, ArrayList actions)
    {
        super();
        activity = imageViewerActivity;
        context = ctx;
        items = actions;
        // Resolved by the "layout_inflater" system service name; getView uses it to build new
        // rows.
        inflater = (LayoutInflater)ctx.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    /**
     * Positions double as ids, since the list has no stable ids.
     */
    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ImageItemHolder holder;
        // A new row is inflated when there is no view to reuse or the reused view's tag is not an
        // ImageItemHolder, so views from other layouts are never rebound.
        if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ImageItemHolder))
        {
        	holder = new ImageItemHolder(this);
            // Inflated with a null parent, so the list's layout params are not applied to the row
            // root.
            convertView = inflater.inflate(R.layout.listitem_image, null);
            holder.imageView = (ImageView)convertView.findViewById(R.id.icon);
            holder.titleView = (TextView)convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else
        {
            holder = (ImageItemHolder)convertView.getTag();
        }
        ActionItem item = (ActionItem)items.get(position);
        // Only viewType 100 (home) and 105 (download image) set the icon, text and listener; other
        // values leave the row as it was.
        switch(item.viewType)
        {
        case 100: 
            holder.imageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.home_normal));
            holder.titleView.setText(activity.getResources().getString(R.string.home));
            convertView.setOnClickListener(new MainLaunchClickListener(this));
            break;
            
        case 105:
        	holder.imageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.image_options));
            holder.titleView.setText(activity.getResources().getString(R.string.download_image));
            convertView.setOnClickListener(new ImageFetchClickListener(this));
            break;
        }
        return convertView;
        
    }

    /**
     * Read by ImageFetchClickListener; context is read by MainLaunchClickListener.
     */
    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
}
