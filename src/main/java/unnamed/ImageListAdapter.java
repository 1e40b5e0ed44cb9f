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

    public ImageListAdapter(ImageViewerActivity imageviewerxactivity, Context context1, ArrayList arraylist)
    {
        super();
        activity = imageviewerxactivity;
        context = context1;
        items = arraylist;
        inflater = (LayoutInflater)context1.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageItemHolder holder;
        if(view == null || view.getTag() == null || !(view.getTag() instanceof ImageItemHolder))
        {
        	holder = new ImageItemHolder(this);
            view = inflater.inflate(R.layout.listitem_image, null);
            holder.imageView = (ImageView)view.findViewById(R.id.icon);
            holder.titleView = (TextView)view.findViewById(R.id.label);
            view.setTag(holder);
        } else
        {
            holder = (ImageItemHolder)view.getTag();
        }
        ActionItem viewitem = (ActionItem)items.get(i);
        switch(viewitem.viewType)
        {
        case 100: 
            holder.imageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.home_normal));
            holder.titleView.setText(activity.getResources().getString(R.string.home));
            view.setOnClickListener(new MainLaunchClickListener(this));
            break;
            
        case 105:
        	holder.imageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.image_options));
            holder.titleView.setText(activity.getResources().getString(R.string.download_image));
            view.setOnClickListener(new ImageFetchClickListener(this));
            break;
        }
        return view;
        
    }

    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
}
