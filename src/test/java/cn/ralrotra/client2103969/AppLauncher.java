package cn.ralrotra.client2103969;

import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.ActionItem;

/**
 * The README's start command: starts the stub server on this machine, launches the launcher
 * activity under Robolectric and prints what the first screen shows. Run only when named
 * (mvn -q test -Dtest=AppLauncher); it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		// The stub server is stopped in finally, even when start-up fails.
		StubServer server = StubServer.start(8180);
		try {
			main activity = StartupTest.startHome();
			System.out.println("== " + activity.getString(R.string.app_name) + ": home screen");
			// Whichever menu is visible gets listed: the icon grid if shown, otherwise the list
			// menu.
			GridView menu = main.getIconMenu(activity).getVisibility() == View.VISIBLE ? main.getIconMenu(activity) : null;
			ListAdapter items = menu != null ? menu.getAdapter() : main.getListMenu(activity).getAdapter();
			for (int i = 0; items != null && i < items.getCount(); i++) {
				HashMap item = (HashMap) items.getItem(i);
				System.out.println("  [" + item.get("ItemText") + "] " + (item.get("ItemComment") == null ? "" : item.get("ItemComment")));
			}
			System.out.print("  top row:");
			for (Object o : main.getState(activity).actionItems) {
				// An action with an empty title prints as "options".
				System.out.print(" [" + (((ActionItem) o).title.equals("") ? "options" : ((ActionItem) o).title) + "]");
			}
			System.out.println();
		} finally {
			server.stop();
		}
	}
}
