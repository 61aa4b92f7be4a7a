package com.priderio.racing.lib;

import android.content.Context;

import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;

/**
 * 联通计费. Its channel id is read from the assets file premessable.txt.
 */
public class LibCU extends LibCommon {
	private static final String CHANNEL_FILE = "premessable.txt";
	/** SDK result codes: 1 success, 2 failed, 3 cancelled */
	private static final int PAY_SUCCESS = 1;

	private Context mContext = null;

	@Override
	public String getCUChannelId() {
		// Read once and cached in the inherited channelId; trim drops spaces and line breaks
		// around the file's text.
		if (channelId == null) {
			channelId = getFromAssets(CHANNEL_FILE).trim();
		}
		return channelId;
	}

	@Override
	public String getChannelId() {
		return CHANNEL_ID_PRE_CU + getCUChannelId();
	}

	@Override
	public int getPayWay() {
		return PayWayEnum.ANDROID_CU.getIndex();
	}

	@Override
	public void init(Context context) {
		mContext = context;
		// Each purchase gives its own listener, so this one ignores results.
		Utils.getInstances().initSDK(context, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String paycode, int resultCode, int flag, String obj) {
			}
		});
	}

	/**
	 * 计费; the result goes to the game's ObjPay as success#code or failed#code.
	 */
	@Override
	public void callBillingCU(String imsi, String number) {
		// The number argument is what the SDK receives as the pay code.
		Utils.getInstances().pay(mContext, number, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String paycode, int resultCode, int flag, String obj) {
				// Only 1 counts as success; 2 and 3 both go out as failed#, and the code is kept
				// so the game can tell a failure from a cancel.
				String result = resultCode == PAY_SUCCESS ? "success#" : "failed#";
				UnityPlayer.UnitySendMessage("ObjPay", "onPayResult", result + resultCode);
			}
		});
	}
}
