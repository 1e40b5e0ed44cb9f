package cn.ralrotra.client2103969;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The options, opened from the top row's options cell: account (unless the extra HideAccount is
 * set), local settings, update check, help, feedback and share.
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	/** The view behind the list, which the adapter gives the menu background. */
	public View menuView;
	public Context context;
	public final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that finishAll closes it.
		MyApplication.instance.addActivity(this);
		context = this;
		setTitle(R.string.options);
		OptionListView view = new OptionListView(this, this);
		menuView = view;
		setContentView(view);
	}

	/** Fills the list with the options; each option's value picks what a tap on it does. */
	public static void loadOptions(OptionListActivity activity) {
		// Each option's number picks its action and stays fixed whether or not the account row is
		// shown, so the numbers are not list positions.
		ArrayList items = new ArrayList();
		// HideAccount set to true drops the account row; the other options keep their numbers.
		if (!activity.getIntent().getBooleanExtra("HideAccount", false)) {
			items.add(new OptionItem(activity, activity.getString(R.string.manage_account), 1));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.local_settings), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.check_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.help), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.feedback), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.share_app), 6));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
