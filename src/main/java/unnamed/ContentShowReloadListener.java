/*
 * Reload callback that reloads what the ContentShowView's WebView shows now, without running the
 * view's page loader again.
 */
package unnamed;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowReloadListener implements ReloadCallback {
    private ContentShowView contentView;

    public ContentShowReloadListener(ContentShowView contentShowView) {
        contentView = contentShowView;
    }

    @Override
    public final void onCallback() {
    	ContentShowView.getWebView(contentView).reload();
    }

}
