/*
 * Refreshes the time text and the seek bar from the player's current position and duration, and
 * skips the update while playback is paused or stopped.
 */
package unnamed;

final class MediaProgressUpdateRunnable implements Runnable
{
    private MediaProgressTimerTask task;

    MediaProgressUpdateRunnable(MediaProgressTimerTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        // 当播放开始时
        if (task.listener.activity.getPlayer(task.listener.activity).isPlaying()) {
            // 读取整个进度条长度和当前播放进度
            float current = task.listener.activity.getPlayer(task.listener.activity).getCurrentPosition();
            int duration = task.listener.activity.getPlayer(task.listener.activity).getDuration();

            // 设定进度文字并变更进度条长度
            task.listener.activity.getTimeView(task.listener.activity).setText(task.listener.activity.formatTime((int) current) + " / " + task.listener.activity.formatTime(duration));
            // Progress is the played fraction scaled to the bar's maximum. Because current is a
            // float, this is not integer division. For example, 30000 ms of 120000 ms on a bar of
            // 100 gives 25.
            task.listener.activity.getSeekBar(task.listener.activity).setProgress((int) (current / duration * task.listener.activity.getSeekBar(task.listener.activity).getMax()));
        }
    }
}
