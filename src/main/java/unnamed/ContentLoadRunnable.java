/*
 * Builds the home screen on the UI thread from the state StartUpRunnable has loaded. It shows an
 * icon grid or a list of menu entries, an HTML string in the WebView, or a module page with its
 * background. It then fills or hides the top navigation grid from the action items, and finally
 * marks the content shown and loading finished.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.main;

final class ContentLoadRunnable implements Runnable {
	private StartUpRunnable startUp;

	ContentLoadRunnable(StartUpRunnable startUp) {
		this.startUp = startUp;
	}

	@Override
	public final void run() {
		// htmlOrModulePage is true for html and module pages. Only the menu path restyles the title views at
		// the end.
		Boolean htmlOrModulePage = Boolean.valueOf(false);
		// The menu path is taken only when there is no HTML and no module page. A menuStyle of 0
		// picks the icon grid and any other value picks the list; in each case the other menu view
		// is hidden.
		if (main.getState(startUp.activity).html.equals("") && main.getState(startUp.activity).modulePage==null) {
			//显示图标菜单
			if (main.getState(startUp.activity).menuStyle == 0) {
				// The stored images are Bitmaps, which SimpleAdapter's default binding does not
				// put on an ImageView, so IconViewBinder is set on both adapters.
				SimpleAdapter simpleadapter = new SimpleAdapter(startUp.activity, main.getMenuItems(startUp.activity), R.layout.main_item,
						new String[] { "ItemImage", "ItemText" }, new int[] {
						R.id.ItemImage, R.id.ItemText});
				simpleadapter.setViewBinder(new IconViewBinder());
				main.getListMenu(startUp.activity).setVisibility(View.GONE);
				main.getIconMenu(startUp.activity).setVisibility(View.VISIBLE);
				main.getIconMenu(startUp.activity).setAdapter(simpleadapter);
				main.getIconMenu(startUp.activity).setOnItemClickListener(new ItemClickListener(startUp.activity));
			} else {
				//显示列表菜单
				SimpleAdapter simpleadapter = new SimpleAdapter(startUp.activity, main.getMenuItems(startUp.activity), R.layout.main_item_list, new String[] { "ItemImage", "ItemText", "ItemComment" }, new int[]{R.id.item_list_image, R.id.item_text, R.id.item_comment});
				simpleadapter.setViewBinder(new IconViewBinder());
				main.getIconMenu(startUp.activity).setVisibility(View.GONE);
				main.getListMenu(startUp.activity).setVisibility(View.VISIBLE);
				main.getListMenu(startUp.activity).setAdapter(simpleadapter);
				main.getListMenu(startUp.activity).setOnItemClickListener(new ItemClickListener(startUp.activity));
			}
		} else {
			// HTML wins over a module page when both are present, because the module branch sits
			// in the else.
			TextView textview = (TextView)startUp.activity.findViewById(R.id.load_text);
			textview.setText(R.string.loading2003963);
			if(!main.getState(startUp.activity).html.equals(""))
			{
				// The string is loaded with the server base URL as its origin, so relative links
				// and resources resolve against that server.
				main.getWebView(startUp.activity).loadDataWithBaseURL(AppConfig.getBaseUrl(startUp.activity,""),main.getState(startUp.activity).html, "text/html", 
						"utf-8", "");
			} else {
				// These are the same steps as ModulePageRunnable: a color of 0 leaves the
				// container background unchanged, and a non-empty image path is fetched by
				// BackgroundLoadTask.
				if(main.getState(startUp.activity).modulePage.backgroundColor!=0)
				{
					main.getModuleContainer(startUp.activity).setBackgroundColor(main.getState(startUp.activity).modulePage.backgroundColor);
				}
				if(main.getState(startUp.activity).modulePage.backgroundImage!=null&&!main.getState(startUp.activity).modulePage.backgroundImage.equals(""))
				{
					BackgroundLoadTask backgroundTask = new BackgroundLoadTask(startUp.activity,main.getModuleContainer(startUp.activity), main.getState(startUp.activity).modulePage.backgroundImage);
					backgroundTask.start(new Object[0]);
				}

				AppUtils.log("addModulePage           2");
				// The module views are revealed only if addModulePage returns true; the end of run
				// still marks content shown and loading done either way.
				if(main.getModulePageLayout(startUp.activity).addModulePage(main.getState(startUp.activity).modulePage))
				{
					main.getModuleContainer(startUp.activity).setVisibility(View.VISIBLE);

					startUp.activity.findViewById(R.id.titleTips).setVisibility(View.GONE);
					startUp.activity.findViewById(R.id.loadTip).setVisibility(View.GONE);
					startUp.activity.findViewById(R.id.weblayout).setVisibility(View.VISIBLE);
					startUp.activity.findViewById(R.id.TopNav).setVisibility(View.VISIBLE);
					main.setContentShown(true);
					main.setLoading(startUp.activity, false);
				}
			}
 			htmlOrModulePage = true;
		}
		if(main.getActionItems(startUp.activity).size() > 0)
		{
			main.getTopNav(startUp.activity).setNumColumns(main.getActionItems(startUp.activity).size());
			int gridviewWidth = startUp.activity.getWindowManager().getDefaultDisplay().getWidth();
			int itemWidth = 60 * (gridviewWidth / (320*main.getActionItems(startUp.activity).size()));
			DisplayMetrics dm = new DisplayMetrics();   
			startUp.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The column width depends only on the screen width in pixels: up to 320 gives 60; up
			// to 480 gives (width - 40) / 4, so 480 gives 110; wider screens give 120.
			if(dm.widthPixels<=320)
			{
				itemWidth=60;
			}else if(dm.widthPixels<=480)
			{
				itemWidth=(dm.widthPixels-40)/4;
			}else
			{
				itemWidth=120;
			}

			main.getTopNav(startUp.activity).setColumnWidth(itemWidth);

			// This adds a blank ActionItem, so actionItems.size() grows by one for later index
			// checks such as the one in MainWebViewClient.
			main.getState(startUp.activity).actionItems.add(new ActionItem() );
			main.getTopNav(startUp.activity).setAdapter(
					new TopNavAdapter(startUp.activity, startUp.activity, main.getActionItems(startUp.activity)));

			main.getTopNav(startUp.activity).setOnItemClickListener(new ItemClickListener(startUp.activity));
		}
		else
		{
			main.getTopNav(startUp.activity).setVisibility(View.GONE);
		}
		if(!htmlOrModulePage)
		{
			// Only the menu path gets the title background and view changes here.
			startUp.activity.findViewById(R.id.title_bar).setBackgroundResource(R.drawable.titlebackground);
			startUp.activity.findViewById(R.id.titleTips).setVisibility(View.GONE);
			startUp.activity.findViewById(R.id.weblayout).setVisibility(View.VISIBLE);
			startUp.activity.findViewById(R.id.TopNav).setVisibility(View.VISIBLE);
		}
		// These run on every path, so the loading flag is cleared even when a module page was not
		// added or the HTML page is still loading.
		main.setContentShown(true);
		main.setLoading(startUp.activity, false);
	}
}
