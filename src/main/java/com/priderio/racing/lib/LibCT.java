package com.priderio.racing.lib;

import android.content.Context;

import com.egame.pay.EgamePay;
import com.unity3d.player.UnityPlayer;

/**
 * 电信计费. Its channel id is read from the assets file ct_channel.txt.
 */
public class LibCT extends LibCommon {
	private static final String CHANNEL_FILE = "ct_channel.txt";

	private Context mContext = null;

	@Override
	public String getCTChannelId() {
		// Read once and cached in the inherited channelId; trim drops spaces and line breaks
		// around the file's text.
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
		mContext = context;
		EgamePay.init(context);
	}

	/**
	 * 计费; the result goes to the game's ObjPay as success#code or failed#code.
	 */
	@Override
	public void callBillingCT(String paycode) {
		// Uses the context saved by init, so init must run first.
		EgamePay.pay(mContext, paycode, new EgamePay.PayListener() {
			@Override
			public void payResult(String toolAlias, int resultCode) {
				// Only EgamePay.PAY_SUCCESS counts; any other code, such as -1, goes out as
				// failed#-1.
				String result = resultCode == EgamePay.PAY_SUCCESS ? "success#" : "failed#";
				UnityPlayer.UnitySendMessage("ObjPay", "onPayResult", result + resultCode);
			}
		});
	}
}
