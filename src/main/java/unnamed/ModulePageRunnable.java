/*
 * Shows the loaded module page on the UI thread. It applies the page's background color and image
 * to the module container and adds the page to the module layout. Only when that succeeds does it
 * reveal the content views and clear the loading flag. It expects
 * main.getState(activity).modulePage to be non-null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.main;

public final class ModulePageRunnable implements Runnable {
	private main activity;
	public ModulePageRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// A color of 0 leaves the background unchanged.
		if(main.getState(activity).modulePage.backgroundColor!=0)
		{
			main.getModuleContainer(activity).setBackgroundColor(main.getState(activity).modulePage.backgroundColor);
		}
		if(main.getState(activity).modulePage.backgroundImage!=null&&!main.getState(activity).modulePage.backgroundImage.equals(""))
		{
			BackgroundLoadTask backgroundTask = new BackgroundLoadTask(activity,main.getModuleContainer(activity), main.getState(activity).modulePage.backgroundImage);
			backgroundTask.start(new Object[0]);
		}

		AppUtils.log("addModulePage          1");
		if(main.getModulePageLayout(activity).addModulePage(main.getState(activity).modulePage))
		{
			main.getModuleContainer(activity).setVisibility(View.VISIBLE);

			activity.findViewById(R.id.titleTips).setVisibility(View.GONE);
			activity.findViewById(R.id.loadTip).setVisibility(View.GONE);
			activity.findViewById(R.id.weblayout).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.TopNav).setVisibility(View.VISIBLE);
			main.setContentShown(true);
			main.setLoading(activity, false);
		}
	}
}
