// Stand-in for the WeChat SDK's SendMessageToWX: the real SDK talks to the WeChat app, which can't be had here.
package com.tencent.mm.sdk.openapi;

/** Holder of the request that shares a message to WeChat. */
public final class SendMessageToWX {
	private SendMessageToWX() {
	}

	/** Shares message to a chat (scene 0) or to the timeline (scene 1). */
	public static class Req extends BaseReq {
		public WXMediaMessage message;
		public int scene;
	}
}
