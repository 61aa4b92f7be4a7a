package com.priderio.racing.lib;

import android.content.Context;

import com.egame.pay.EgamePay;

/**
 * 电信计费. Its channel id is read from the assets file ct_channel.txt.
 */
public class LibCT extends LibCommon {
	private static final String CHANNEL_FILE = "ct_channel.txt";

	@Override
	public String getCTChannelId() {
		if (channelId == null) {
			channelId = getFromAssets(CHANNEL_FILE).trim();
		}
		return channelId;
	}

	@Override
	public String getChannelId() {
		return CHANNEL_ID_PRE_CT + getCTChannelId();
	}

	@Override
	public int getPayWay() {
		return PayWayEnum.ANDROID_CT.getIndex();
	}

	@Override
	public void init(Context context) {
		EgamePay.init(context);
	}
}
