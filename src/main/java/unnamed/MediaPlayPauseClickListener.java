/*
 * Toggles playback from a single button whose icon shows the action the next tap will take.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.MediaPlayerActivity;
import cn.ralrotra.client2103969.R;

public final class MediaPlayPauseClickListener implements View.OnClickListener
{
    private MediaPlayerActivity activity;

    public MediaPlayPauseClickListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.getPlayer(activity).isPlaying()) {
            // The icon is switched before the player call, so while paused the button shows play
            // and while playing it shows pause.
            activity.getPlayButton(activity).setImageResource(R.drawable.media_play);
            activity.getPlayer(activity).pause();
        }
        else {
            activity.getPlayButton(activity).setImageResource(R.drawable.media_pause);
            activity.getPlayer(activity).start();
        }
    }
}
