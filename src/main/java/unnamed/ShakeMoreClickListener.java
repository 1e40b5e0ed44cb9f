/*
 * A click handler for the shake "more" layout. It runs the first action of the view's current
 * shake result with the view's activity, reaching the view through the updater.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CShakeView;

final class ShakeMoreClickListener
	implements android.view.View.OnClickListener
{

	private ShakeViewUpdater owner;

    @Override
    public final void onClick(View view)
    {
        ActionLauncher.performAction(CShakeView.getActivity(owner.view), (ActionItem)CShakeView.getShakeResult(owner.view).actions.get(0), null);
    }

    ShakeMoreClickListener(ShakeViewUpdater shakeviewupdater)
    {
        owner = shakeviewupdater;
    }
}
