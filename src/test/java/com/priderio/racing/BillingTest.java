/*
 * Checks that each carrier's purchase path, chosen by the IMSI given to start, reports to the game
 * as one ObjPay.onPayResult message per purchase, read back from the log tag "Unity". Each carrier
 * test buys once while its SDK answers unpaid and once after setting that SDK's static paid flag,
 * then compares the whole message list. The last test feeds IAPListener result codes directly.
 */
package com.priderio.racing;

import static com.priderio.racing.MainActivityTest.messages;
import static com.priderio.racing.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.egame.pay.EgamePay;
import com.priderio.racing.lib.IAPHandler;
import com.priderio.racing.lib.IAPListener;
import com.unicom.dcLoader.Utils;

import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A purchase through the SIM's carrier ends in one message to the game's ObjPay.onPayResult. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	@After
	public void unpaid() {
		// The paid flags are static, so all three go back to unpaid here, the state each test's
		// first purchase relies on.
		Purchase.setPaid(false);
		Utils.setPaid(false);
		EgamePay.setPaid(false);
	}

	/** Buys once unpaid, then once with the carrier's stand-in set paid; returns the game's messages. */
	private static List<String> buyUnpaidThenPaid(Runnable buy, Runnable setPaid) {
		buy.run();
		// Runs queued main-looper work so the first result is logged before the flag changes.
		shadowOf(Looper.getMainLooper()).idle();
		setPaid.run();
		buy.run();
		shadowOf(Looper.getMainLooper()).idle();
		return messages("Unity");
	}

	@Test
	public void mmPurchase() {
		// A 46000 prefix selects MM: unpaid gives 401 and paid gives 102.
		MainActivity activity = start("460001234567890");
		assertEquals(Arrays.asList("ObjPay.onPayResult(failed#401)", "ObjPay.onPayResult(success#102)"),
				buyUnpaidThenPaid(() -> activity.callBillingMM("30000123"), () -> Purchase.setPaid(true)));
	}

	@Test
	public void cuPurchase() {
		MainActivity activity = start("460011234567890");
		assertEquals(Arrays.asList("ObjPay.onPayResult(failed#2)", "ObjPay.onPayResult(success#1)"),
				buyUnpaidThenPaid(() -> activity.callBillingCU("001"), () -> Utils.setPaid(true)));
	}

	@Test
	public void ctPurchase() {
		MainActivity activity = start("460031234567890");
		assertEquals(Arrays.asList("ObjPay.onPayResult(failed#-1)", "ObjPay.onPayResult(success#0)"),
				buyUnpaidThenPaid(() -> activity.callBillingCT("TOOL1"), () -> EgamePay.setPaid(true)));
	}

	@Test
	public void onlyCodes102And104And1001AreSuccess() {
		IAPListener listener = new IAPListener(RuntimeEnvironment.getApplication(), new IAPHandler());
		// Only 102, 104 and 1001 count as success; the other codes, zero included, are reported as
		// failed, each in input order.
		for (int code : new int[] { 102, 104, 1001, 0, 101, 401 }) {
			listener.onBillingFinish(code, null);
		}
		assertEquals(Arrays.asList("ObjPay.onPayResult(success#102)", "ObjPay.onPayResult(success#104)",
				"ObjPay.onPayResult(success#1001)", "ObjPay.onPayResult(failed#0)", "ObjPay.onPayResult(failed#101)",
				"ObjPay.onPayResult(failed#401)"), messages("Unity"));
	}
}
