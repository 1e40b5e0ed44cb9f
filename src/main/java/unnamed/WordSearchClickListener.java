/*
 * Turns the search box text into a search action: it URL-encodes the text, puts it in place of
 * {zhuiword} in the module's search URL and runs the result through ActionLauncher.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.component.ModulePageLayout;

import java.net.URLEncoder;

public final class WordSearchClickListener implements View.OnClickListener {

	private ModulePageLayout layout;
	private InputFieldLayout searchBox;
	private ModuleInfo settings;
	
	public WordSearchClickListener(ModulePageLayout layout,
			InputFieldLayout searchBox, ModuleInfo settings) {
		this.layout = layout;
		this.searchBox = searchBox;
		this.settings = settings;
	}
	
	@Override
	public void onClick(View view) {
		try {
			// The one-argument encode uses the platform default charset and turns a space into
			// "+", so "a b" becomes "a+b".
			String encoded = URLEncoder.encode(searchBox.inputView.getText().toString());
			String url = settings.searchUrl;
			// Every occurrence is replaced; a URL without the placeholder runs unchanged.
			url = url.replace("{zhuiword}", encoded);
			ActionCommand cmd =
					new ActionCommand(url);
			ActionItem searchAction = new ActionItem(cmd);
			ActionLauncher.performAction(ModulePageLayout.getPageActivity(layout), searchAction, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
