package com.umeng.fb;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the UMeng feedback SDK. Its conversation screen is not here: opening it is logged
 * under the tag "UMeng".
 */
public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		Log.i("UMeng", "startFeedbackActivity " + context.getPackageName());
	}
}
