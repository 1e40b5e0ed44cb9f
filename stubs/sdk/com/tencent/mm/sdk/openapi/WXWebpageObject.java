// Stand-in for the WeChat SDK's WXWebpageObject: the real SDK talks to the WeChat app, which can't be had here.
package com.tencent.mm.sdk.openapi;

/** The web page a shared message points at. */
public class WXWebpageObject {
	public String webpageUrl;
}
