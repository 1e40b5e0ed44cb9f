// Stand-in for the WeChat SDK's WXMediaMessage: the real SDK talks to the WeChat app, which can't be had here.
package com.tencent.mm.sdk.openapi;

/** A message to share: a web page with its title, description and thumbnail bytes. */
public class WXMediaMessage {
	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	/**
	 * Only a web page object is taken here; the SDK's constructor takes any IMediaObject.
	 */
	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
