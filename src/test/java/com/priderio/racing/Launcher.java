package com.priderio.racing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.priderio.racing.lib.LibCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command, not a test: plays the phone's part only. Puts the SIM's IMSI given as
 * -Dimsi=... (none without it), starts MainActivity and prints the app's log to the console.
 * mvn test -Dtest=Launcher -Dimsi=46001000000000
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		// Sends every log line to the console as it is written.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		// Without -Dimsi this sets null, the no-SIM case, which MainActivityTest shows falling
		// back to MM.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(System.getProperty("imsi"));

		// setup() runs create, start and resume, as when the app is opened.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// Shows which carrier plugins were picked up during startup.
		System.out.println("plugins: MM " + LibCommon.getObjMM() + ", CU " + LibCommon.getObjCU() + ", CT " + LibCommon.getObjCT());
		System.out.println("resumed: " + activity.isResumed() + ", channel: " + activity.getChannelId()
				+ ", main channel: " + activity.getMainChannelId() + ", pay way: " + activity.getPayWay());
	}
}
