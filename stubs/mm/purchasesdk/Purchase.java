package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the China Mobile MM billing SDK. No billing server is reached.
 */
public class Purchase {
	private static final String TAG = "MMPurchase";

	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	public void init(Context context, OnPurchaseListener listener) {
		Log.i(TAG, "init " + context.getPackageName());
	}
}
