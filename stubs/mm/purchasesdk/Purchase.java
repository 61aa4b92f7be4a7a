package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the China Mobile MM billing SDK. No billing server is reached: an order is taken
 * and answered unpaid (BILLING_UNPAID) unless a test has called setPaid(true), then ORDER_OK.
 */
public class Purchase {
	private static final String TAG = "MMPurchase";
	public static final int ORDER_OK = 102;
	public static final int BILLING_UNPAID = 401;

	private static final Purchase instance = new Purchase();
	private static boolean paid = false;

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only: makes the next orders answer paid (true) or unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void init(Context context, OnPurchaseListener listener) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		Log.i(TAG, "order " + paycode);
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", paycode);
		listener.onBillingFinish(paid ? ORDER_OK : BILLING_UNPAID, info);
	}
}
