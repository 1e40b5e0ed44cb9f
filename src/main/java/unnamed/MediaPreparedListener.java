/*
 * Runs once the player has prepared its media. It swaps the loading indicator for the time
 * display, sets the title, starts playback and schedules the progress refresh. The first refresh
 * comes 1000 ms after start and then every 1000 ms, through MediaProgressTimerTask.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2103969.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener
{
    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp)
    {
        activity.getLoadingView(activity).setVisibility(View.GONE);
        activity.getTimeView(activity).setVisibility(View.VISIBLE);

        // 设定标题
        activity.getTitleView(activity).setText("film");

        // 开始播放
        mp.start();

        // 每隔1000毫秒更新进度条和显示的文字
        activity.getScheduler(activity).scheduleAtFixedRate(new MediaProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
