/*
 * Adapts the activity's list of PayParams to pay list rows, each showing a logo and label and
 * carrying its own click listener bound to its position. The item list is the activity's own list
 * object, so changes made there appear here once the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.PaylistActivity;
import cn.ralrotra.client2103969.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter
{
    final PaylistActivity activity;
    ArrayList items;
    Context context;
    private LayoutInflater inflater;

    public PayListAdapter(PaylistActivity activity, Context context)
    {
        this.activity = activity;
        items = activity.items;
        this.context = context;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
        View row = inflater.inflate(R.layout.pay_list_item, null);
        ImageView logo = (ImageView) row.findViewById(R.id.paylogo);
        TextView label = (TextView) row.findViewById(R.id.paylabel);

        // The logo drawable is looked up by name from the pay code, so code 1 resolves drawable
        // paylogo_1. getIdentifier returns 0 when no such drawable exists.
        int id = activity.getResources().getIdentifier("paylogo_" + ((PayParams) items.get(position)).code, "drawable", activity.getPackageName());
        logo.setImageResource(id);
        label.setText(((PayParams) items.get(position)).text);

        row.setOnClickListener(new PayItemClickListener(this, position));
        return row;
    }
}
