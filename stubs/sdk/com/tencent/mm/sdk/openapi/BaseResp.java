// Stand-in for the WeChat SDK's BaseResp: the real SDK talks to the WeChat app, which can't be had here.
package com.tencent.mm.sdk.openapi;

/** A response from WeChat; only the error code is kept. */
public class BaseResp {
	/** The result codes WXEntryActivity tells apart. */
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
}
