/*
 * Starts MainActivity through Robolectric's full setup after giving the TelephonyManager an IMSI,
 * then checks what the activity reports and sends. The checks cover pay way and channels per
 * carrier, the calls logged under "UMeng", "MMPurchase" and "Unity", and the helpers for dialogs,
 * clipboard, dialing, reflection, online parameters and device data. start and messages are shared
 * with BillingTest, which reads results the same way from ShadowLog.
 */
package com.priderio.racing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The activity started as the program starts it, the SIM's IMSI choosing the carrier. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String CM_IMSI = "460001234567890";

	@Before
	public void forgetEarlierStart() {
		// The channels live in static fields for the whole process; each test starts afresh.
		DriftActivity.channelId = null;
		DriftActivity.mainChannelId = null;
		// Reset to the placeholder so blankAppKeyKeepsThePlaceholder can tell a blank manifest key
		// apart from a key kept by an earlier start.
		DriftActivity.UMENG_APPKEY = "YOUR_UMENG_APPKEY";
	}

	static ActivityController<MainActivity> startController(String imsi) {
		Context app = RuntimeEnvironment.getApplication();
		// The IMSI must be in place before setup, which runs create, start and resume, so the
		// carrier is already fixed when setup returns.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	static MainActivity start(String imsi) {
		return startController(imsi).get();
	}

	/**
	 * Returns the text of every message logged under the tag so far, oldest first, so tests can
	 * check order as well as presence.
	 */
	static List<String> messages(String tag) {
		List<String> texts = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			texts.add(item.msg);
		}
		return texts;
	}

	@Test
	public void startsInUnionModeAndReportsTheCarrierChannel() {
		ActivityController<MainActivity> controller = startController(CM_IMSI);
		MainActivity activity = controller.get();

		assertTrue(activity.isResumed());
		assertEquals(DriftActivity.PluginTypeEnum.ANDROID_UNION.getIndex(), activity.getPluginType());
		// Pay way 11 is MM, as BillingTest's 46000 start also shows; CU gives 12 and CT 13.
		assertEquals(11, activity.getPayWay());
		// The channel is the carrier's prefix, MM_ here, plus the channel id read from the assets
		// file.
		assertEquals("MM_0000000000", activity.getChannelId());
		assertEquals("MM_0000000000", activity.getMainChannelId());
		assertFalse(activity.needShowMoreGames());
		assertFalse(activity.exit());
		assertTrue(messages("UMeng").contains("updateOnlineConfig appkey=sample0appkey0000000000 channel=MM_0000000000"));
		assertTrue(messages("UMeng").contains("onResume appkey=sample0appkey0000000000 channel=MM_0000000000"));
		assertTrue(messages("MMPurchase").contains("init com.priderio.racing"));

		// Pausing the activity is what should log UMeng's onPause.
		controller.pause();
		assertTrue(messages("UMeng").contains("onPause"));
	}

	@Test
	public void imsiPrefixChoosesCarrierAndChannel() {
		String[][] cases = {
				{ "460011234567890", "12", "MU_0000000000" }, // CU, base CU channel
				{ "460031234567890", "13", "MT_0000000000" }, // CT, base CT channel
				{ null, "11", "MM_0000000000" }, // no SIM
		};
		for (String[] c : cases) {
			// @Before runs once per test, but this loop starts three activities, so it clears the
			// static channels itself before each one.
			forgetEarlierStart();
			MainActivity activity = start(c[0]);
			assertEquals(c[0], Integer.parseInt(c[1]), activity.getPayWay());
			assertEquals(c[0], c[2], activity.getChannelId());
			// Whatever the carrier, the main channel stays the MM one.
			assertEquals(c[0], "MM_0000000000", activity.getMainChannelId());
			assertTrue(c[0], messages("UMeng").contains("updateOnlineConfig appkey=sample0appkey0000000000 channel=" + c[2]));
		}
	}

	@Test
	public void blankAppKeyKeepsThePlaceholder() {
		Context app = RuntimeEnvironment.getApplication();
		// A key of only spaces counts as missing: the activity keeps YOUR_UMENG_APPKEY and passes
		// it to updateOnlineConfig.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("UMENG_APPKEY", "  ");
		start(CM_IMSI);
		assertEquals("YOUR_UMENG_APPKEY", DriftActivity.UMENG_APPKEY);
		assertTrue(messages("UMeng").contains("updateOnlineConfig appkey=YOUR_UMENG_APPKEY channel=MM_0000000000"));
	}

	@Test
	public void exchangeCodeDialogSendsTheTypedTextCappedAtMaxLength() {
		MainActivity activity = start(CM_IMSI);
		// 4 is the maximum length: "ABCDEFG" typed below reaches the game as "ABCD".
		activity.inputDialog(4);
		// Lets queued main-looper work, such as showing the dialog, run before the dialog is
		// fetched.
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText input = (EditText) shadowOf(dialog).getView();
		input.setText("ABCDEFG");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("ViewPrimary(Clone).onExchangeCode(ABCD)", messages("Unity").get(0));
	}

	@Test
	public void copyTextPutsTheTextOnTheClipboard() {
		MainActivity activity = start(CM_IMSI);
		activity.copyText("gift-code");
		shadowOf(Looper.getMainLooper()).idle();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("gift-code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void callPhoneDialsTheNumber() {
		MainActivity activity = start(CM_IMSI);
		activity.callPhone("10086");
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:10086", call.getDataString());
	}

	@Test
	public void invokeMethodFindsAPrivateMethodUpTheClassChainAndRejectsAnUnknownOne() {
		MainActivity activity = start(CM_IMSI);
		// getFeedbackAgent is private to DriftActivity, the parent of MainActivity.
		Object agent = activity.invokeMethod(activity, "getFeedbackAgent", new Class<?>[0], new Object[0]);
		assertTrue(agent instanceof com.umeng.fb.FeedbackAgent);
		try {
			// An unknown name surfaces as IllegalArgumentException, not as a reflection exception.
			activity.invokeMethod(activity, "noSuchMethod", new Class<?>[0], new Object[0]);
			fail("an unknown method must throw");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void configParamsAreLookedUpWithAndWithoutTheMainChannelSuffix() {
		MainActivity activity = start(CM_IMSI);
		activity.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit()
				.putString("price", "6").putString("price#MM_0000000000", "4").commit();
		assertEquals("6", activity.getConfigParams("price", false));
		// With true the lookup uses "price#MM_0000000000" and gets 4; with false it uses plain
		// "price" and gets 6.
		assertEquals("4", activity.getConfigParams("price", true));
	}

	@Test
	public void feedbackOpensTheFeedbackScreen() {
		start(CM_IMSI).callUMengFB();
		assertTrue(messages("UMeng").contains("startFeedbackActivity com.priderio.racing"));
	}

	@Test
	public void debugShowsAToast() {
		start(CM_IMSI).debug("hello");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deviceHelpersReadThePhone() {
		Context app = RuntimeEnvironment.getApplication();
		// Set before start, since the helpers read the same TelephonyManager the IMSI was put on.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800000000");
		MainActivity activity = start(CM_IMSI);
		assertEquals("1.0", activity.getVersionName());
		assertEquals(CM_IMSI, activity.getIMSI());
		assertEquals("13800000000", activity.getPhoneNumber());
		assertEquals(android.os.Build.MODEL, activity.getModel());
	}
}
