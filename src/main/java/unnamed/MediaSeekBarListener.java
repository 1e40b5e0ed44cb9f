/*
 * Seeks the player when the user drags the seek bar. The fromUser flag makes it ignore progress
 * changes set by code, such as the per-second refresh.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2103969.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        if (fromUser) {
            // Maps bar progress to milliseconds. For example, progress 50 of max 100 on a 200000
            // ms track seeks to 100000. Multiplying by 1.0 avoids integer division.
            activity.getPlayer(activity).seekTo((int) ((progress * 1.0 / seekBar.getMax()) * activity.getPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }
}
