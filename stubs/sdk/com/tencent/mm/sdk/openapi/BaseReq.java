// Stand-in for the WeChat SDK's BaseReq: the real SDK talks to the WeChat app, which can't be had here.
package com.tencent.mm.sdk.openapi;

/** A request to WeChat; only the transaction id is kept. */
public class BaseReq {
	public String transaction;
}
