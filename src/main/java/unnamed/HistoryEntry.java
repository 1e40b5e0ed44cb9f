package unnamed;

import java.io.Serializable;

/**
 * One step of a page view's back and forward history: a web address that the WebView loaded
 * (isWebPage), or the title of a page the app rendered itself.
 */
public class HistoryEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * For a rendered page this holds a title, not an address. The constructor always replaces the
	 * default.
	 */
	public String url = "";
	/** The first page that the view showed. */
	public boolean firstLoad;
	public boolean isWebPage;

	public HistoryEntry(String url, boolean firstLoad, boolean isWebPage) {
		this.url = url;
		this.firstLoad = firstLoad;
		this.isWebPage = isWebPage;
	}
}
