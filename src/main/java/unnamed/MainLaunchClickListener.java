package unnamed;

import android.content.Intent;
import android.view.View;

final class MainLaunchClickListener
    implements android.view.View.OnClickListener
{

    MainLaunchClickListener(ImageListAdapter imagelistadapter)
    {
        adapter = imagelistadapter;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, cn.ralrotra.client2103969.main.class);
        intent.setFlags(0x4000000);
        intent.addFlags(0x20000000);
        adapter.context.startActivity(intent);
    }

    private ImageListAdapter adapter;
}
