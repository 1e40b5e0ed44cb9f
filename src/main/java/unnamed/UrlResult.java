package unnamed;

/** What AppUtils.handleUrl made of a link: the action it names, or whether the WebView loads it. */
public final class UrlResult {
	public UrlActionType type = UrlActionType.NONE;
	/** The index of the action, or the id of the action group. */
	public String value = "";
	/**
	 * Starts false, so a link loads in the WebView only if this is set.
	 */
	public boolean loadInWebView;
	/** A link to another content page (ContentShowView's "link:"): the view loads it in place, by title as the source id. */
	public boolean reloadContent;
	public String title = "";
	public String tempUrl = "";
}
