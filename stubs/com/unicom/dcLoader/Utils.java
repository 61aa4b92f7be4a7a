package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the China Unicom billing SDK, in the shape com.lormenia.cu.PayCU calls it. No
 * billing server is reached.
 */
public class Utils {
	private static final String TAG = "UnicomPay";

	private static final Utils instance = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int resultCode, int flag, String obj);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.i(TAG, "initSDK " + context.getPackageName());
	}
}
