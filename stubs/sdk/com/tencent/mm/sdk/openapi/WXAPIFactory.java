// Stand-in for the WeChat SDK's WXAPIFactory: the real SDK talks to the WeChat app, which can't be had here.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

/** Makes the IWXAPI. WeChat is never installed here, so the API sends and receives nothing. */
public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	/**
	 * appId is ignored here, unlike in the SDK.
	 */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new NoWeChatApi();
	}

	private static final class NoWeChatApi implements IWXAPI {
		@Override
		public boolean isWXAppInstalled() {
			return false;
		}

		/** Nothing can take the request, so it is not sent. */
		@Override
		public boolean sendReq(BaseReq req) {
			return false;
		}

		/** No intent here comes from WeChat, so the handler is never called. */
		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			return false;
		}
	}
}
