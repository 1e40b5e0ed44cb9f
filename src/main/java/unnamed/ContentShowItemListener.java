/*
 * Resume callback that asks the view's BaseActivity to show the detail for the page currently held
 * by the ContentShowView.
 */
package unnamed;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowItemListener implements ResumeCallback {
    private ContentShowView contentView;

    public ContentShowItemListener(ContentShowView contentShowView) {
        contentView = contentShowView;
    }

    @Override
    public final void onCallback() {
        ContentShowView.getBaseActivity(contentView).showDetail(ContentShowView.getCurrentPage(contentView));
    }

}
