/*
 * Shows the status message of the share result stored on the activity; ShareTask posts it when the
 * server reports an unsuccessful share.
 */
package unnamed;

final class ShareSuccessRunnable implements Runnable
{
    private ShareTask task;

    ShareSuccessRunnable(ShareTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {

        task.listener.activity.showMessage(task.listener.activity, task.listener.activity, task.listener.activity.getShareResult(task.listener.activity).status.message);
    }
}
