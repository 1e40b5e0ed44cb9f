// Stand-in for the WeChat SDK's IWXAPIEventHandler: the real SDK talks to the WeChat app, which can't be had here.
package com.tencent.mm.sdk.openapi;

/** Receives the requests and responses that IWXAPI.handleIntent finds in an intent. */
public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
