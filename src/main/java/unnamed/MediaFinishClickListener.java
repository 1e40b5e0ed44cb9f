/*
 * Closes the media player screen by finishing its activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.MediaPlayerActivity;

public final class MediaFinishClickListener implements View.OnClickListener
{
    private MediaPlayerActivity activity;

    public MediaFinishClickListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
