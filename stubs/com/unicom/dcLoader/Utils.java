package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the China Unicom billing SDK, in the shape com.lormenia.cu.PayCU calls it. No
 * billing server is reached: a payment is answered unpaid (PAY_FAILED) unless a test has called
 * setPaid(true), then PAY_SUCCESS.
 */
public class Utils {
	private static final String TAG = "UnicomPay";
	public static final int PAY_SUCCESS = 1;
	public static final int PAY_FAILED = 2;

	private static final Utils instance = new Utils();
	private static boolean paid = false;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int resultCode, int flag, String obj);
	}

	public static Utils getInstances() {
		return instance;
	}

	/** For tests only: makes the next payments answer paid (true) or unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.i(TAG, "initSDK " + context.getPackageName());
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		Log.i(TAG, "pay " + paycode);
		listener.PayResult(paycode, paid ? PAY_SUCCESS : PAY_FAILED, 0, paid ? "paid" : "unpaid");
	}
}
