package com.egame.pay;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the China Telecom (egame) billing SDK; the package is this project's name for it.
 * No billing server is reached.
 */
public class EgamePay {
	private static final String TAG = "EgamePay";

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}
}
