package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the China Mobile MM billing SDK: the listener it reports to, in the shape that
 * com.priderio.racing.lib.IAPListener implements.
 */
public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(int code, HashMap info);

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap info);

	void onUnsubscribeFinish(int code);
}
