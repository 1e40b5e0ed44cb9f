/*
 * Home-row handler that starts the main screen with CLEAR_TOP and SINGLE_TOP. An existing main
 * activity is brought forward and the screens above it are closed, instead of a new copy being
 * stacked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class MainLaunchClickListener
    implements android.view.View.OnClickListener
{

    MainLaunchClickListener(ImageListAdapter imageListAdapter)
    {
        adapter = imageListAdapter;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, cn.ralrotra.client2103969.main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }

    private ImageListAdapter adapter;
}
