package com.egame.pay;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the China Telecom (egame) billing SDK; the package is this project's name for it.
 * No billing server is reached: a payment is answered unpaid (PAY_FAILED) unless a test has called
 * setPaid(true), then PAY_SUCCESS.
 */
public class EgamePay {
	private static final String TAG = "EgamePay";
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = -1;

	private static boolean paid = false;

	public interface PayListener {
		void payResult(String toolAlias, int resultCode);
	}

	/** For tests only: makes the next payments answer paid (true) or unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void pay(Context context, String toolAlias, PayListener listener) {
		Log.i(TAG, "pay " + toolAlias);
		listener.payResult(toolAlias, paid ? PAY_SUCCESS : PAY_FAILED);
	}
}
