/*
 * Runs on the scheduler's thread each second and only posts a MediaProgressUpdateRunnable to the
 * activity's handler, so view updates happen on the handler's thread.
 */
package unnamed;

final class MediaProgressTimerTask implements Runnable
{
    final MediaPreparedListener listener;

    MediaProgressTimerTask(MediaPreparedListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        listener.activity.getHandler(listener.activity).post(new MediaProgressUpdateRunnable(this));
    }
}
