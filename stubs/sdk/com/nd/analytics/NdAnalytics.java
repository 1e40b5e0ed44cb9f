// Stand-in for the NdAnalytics statistics SDK: the analytics service can't be reached here.
package com.nd.analytics;

import android.content.Context;

/** Session tracking that records nothing. */
public final class NdAnalytics {
	private NdAnalytics() {
	}

	public static void onStartSession(Context context) {
	}

	public static void onStopSession(Context context) {
	}
}
