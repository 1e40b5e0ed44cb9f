/*
 * Dialog button handler that sets the PhoneGap activity's result to cancelled; it does not finish
 * the activity itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.PhoneGap;

public final class PayCancelClickListener implements DialogInterface.OnClickListener
{
    private PhoneGap gap;

    public PayCancelClickListener(PhoneGap gap)
    {
        this.gap = gap;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        gap.setResult(Activity.RESULT_CANCELED);
    }
}
