package com.priderio.racing.lib;

import android.content.Context;

import com.unicom.dcLoader.Utils;

/**
 * 联通计费. Its channel id is read from the assets file premessable.txt.
 */
public class LibCU extends LibCommon {
	private static final String CHANNEL_FILE = "premessable.txt";

	@Override
	public String getCUChannelId() {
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
		// Each purchase gives its own listener, so this one ignores results.
		Utils.getInstances().initSDK(context, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String paycode, int resultCode, int flag, String obj) {
			}
		});
	}
}
