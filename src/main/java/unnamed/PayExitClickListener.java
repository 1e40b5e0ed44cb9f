/*
 * Dialog button handler that reports success, releases application resources through MyApplication
 * and then ends the whole process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.MyApplication;
import cn.ralrotra.client2103969.PhoneGap;

public final class PayExitClickListener implements DialogInterface.OnClickListener
{
    private PhoneGap gap;

    public PayExitClickListener(PhoneGap gap)
    {
        this.gap = gap;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        gap.setResult(Activity.RESULT_OK);
        MyApplication.instance.release();
        // System.exit ends the process at once, so the release call must come before it.
        System.exit(0);
    }
}
