/*
 * Shows, through the share activity, the message of an exception caught by ShareTask; ShareTask
 * posts it to the activity's handler.
 */
package unnamed;

final class ShareErrorRunnable implements Runnable
{
    private ShareTask task;
    private Exception error;

    ShareErrorRunnable(ShareTask task, Exception error)
    {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run()
    {

        task.listener.activity.showMessage(task.listener.activity, task.listener.activity, error.getMessage());
    }
}
