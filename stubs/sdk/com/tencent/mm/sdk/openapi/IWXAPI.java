// Stand-in for the WeChat SDK's IWXAPI: the real SDK talks to the WeChat app, which can't be had here.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** The app's handle on WeChat; made by WXAPIFactory.createWXAPI. */
public interface IWXAPI {
	/**
	 * The SDK's IWXAPI has more methods, registerApp among them.
	 */
	boolean isWXAppInstalled();

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
