/*
 * Feeds the file browser list view. Each row shows either an up-one-level entry, or a file or
 * directory with an icon and a name, plus the time and size for files. The row count comes from
 * the adapter's own items list, but each row's path is read from FileListActivity.getPaths, so the
 * two lists must line up by position. Every bound row gets a fresh FileItemClickListener that
 * carries its position, and that listener does the navigation.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.FileListActivity;
import cn.ralrotra.client2103969.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {

    /**
     * getCount and getItem read this list; getView checks only whether an entry is null and takes
     * the path from the activity's list instead.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    private int layoutResId;
    final FileListActivity activity;

    public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;

        this.layoutResId = R.layout.file_list_item;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }
    
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int curLayoutResId = this.layoutResId;
		View view;
		// Recycled rows keep their old state, so each branch below sets the icon and the
		// visibility of text2 again.
		if (convertView == null) {
			view = inflater.inflate(curLayoutResId, parent, false);
		} else {
			view = convertView;
		}
		// A null entry returns the view untouched, including any recycled contents and the click
		// listener from its earlier position.
		if ((String) items.get(position) != null) {
			// Odd positions get the default_img_bg colour and even positions get listitem, which
			// alternates the row backgrounds.
			if ((position%2)==1) {
				view.setBackgroundColor(view.getResources().getColor(R.color.default_img_bg));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.listitem));
			}

			TextView textView = (TextView) view.findViewById(R.id.text1);
			textView.setVisibility(View.VISIBLE);
			// Position 0 is always drawn as the up-one-level row; every other position is treated
			// as a real path.
			if (position > 0) {
				File file = new File((String) FileListActivity.getPaths(activity).get(position));
				if (file.isDirectory()) {
					((ImageView) view.findViewById(R.id.img))
							.setImageDrawable(view.getResources().getDrawable(
									R.drawable.file_icon_dir));
					view.findViewById(R.id.text2).setVisibility(View.GONE);
				} else {
					((ImageView) view.findViewById(R.id.img))
							.setImageDrawable(view.getResources().getDrawable(
									R.drawable.file_icon_default));
					TextView text2View = (TextView) view
							.findViewById(R.id.text2);
					Date date = new Date(file.lastModified());
					Calendar cal = Calendar.getInstance();
					cal.setTime(date);
					// Gives year-month-day hour:minute with zero padding. Calendar months count
					// from 0, hence the +1.
					String fileTime = String.format(
							"%1$4d-%2$02d-%3$02d %4$02d:%5$02d", cal.get(Calendar.YEAR),
							cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE),
							cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
					long lenByte = file.length();
					// Sizes are rounded down to whole units: 1023 shows as a plain byte count,
					// 1536 as 1KB (1536/1024), and 3500000 as 3MB (3500000/1024 = 3417, then /1024
					// = 3).
					String fileSize = lenByte < 1024L ? String.format("%d字节",
							lenByte) : lenByte >= 1024L && lenByte < 1048576L ? String
							.format("%dKB", lenByte / 1024L) : lenByte >= 1048576L ? String
							.format("%dMB", lenByte / 1024 / 1024L) : "";
					text2View.setText(fileTime + "    " + fileSize);
					text2View.setVisibility(View.VISIBLE);
				}
				textView.setText(file.getName());
			} else {
				((ImageView) view.findViewById(R.id.img))
						.setImageDrawable(view.getResources().getDrawable(
								R.drawable.file_icon_up));
				textView.setText(R.string.file_list_goup);
				view.findViewById(R.id.text2).setVisibility(View.GONE);
			}
			textView.setMinLines(2);

			view.findViewById(R.id.img_go).setVisibility(View.GONE);
			// A new listener is made on every bind, replacing the one left from the row's previous
			// position.
			view.setOnClickListener(new FileItemClickListener(this, 
					position));
		}
		return view;
	}
}
