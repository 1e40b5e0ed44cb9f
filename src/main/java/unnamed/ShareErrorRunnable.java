package unnamed;

final class ShareErrorRunnable implements Runnable
{
    private ShareTask task;
    private Exception e;

    ShareErrorRunnable(ShareTask task, Exception e)
    {
        this.task = task;
        this.e = e;
    }

    @Override
    public final void run()
    {

        task.listener.activity.showMessage(task.listener.activity, task.listener.activity, e.getMessage());
    }
}
