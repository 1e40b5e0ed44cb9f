package unnamed;

import org.w3c.dom.Element;

/** The server's answer to the update check: success when a newer version is offered, with its version, date and address. */
public final class UpdateInfo {
	public PageResult returnInfo;
	public String version;
	public String releaseDate;
	public String downloadUrl;

	/**
	 * Throws if the XML cannot be parsed. The result and all three fields are read from the root
	 * element.
	 */
	public UpdateInfo(String xml) throws Exception {
		Element root = PageResult.parse(xml);
		returnInfo = new PageResult(root);
		version = PageResult.attr(root, "version");
		releaseDate = PageResult.attr(root, "releaseDate");
		downloadUrl = PageResult.attr(root, "downloadUrl");
	}
}
