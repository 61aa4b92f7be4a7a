package com.priderio.racing.lib;

import android.content.Context;

import mm.purchasesdk.Purchase;

/**
 * 移动MM计费. Its channel id is read from the assets file mm_channel.txt.
 */
public class LibMM extends LibCommon {
	private static final String CHANNEL_FILE = "mm_channel.txt";

	private Context mContext = null;
	private IAPListener mListener = null;

	@Override
	public String getMMChannelId() {
		if (channelId == null) {
			channelId = getFromAssets(CHANNEL_FILE).trim();
		}
		return channelId;
	}

	@Override
	public String getChannelId() {
		return CHANNEL_ID_PRE_MM + getMMChannelId();
	}

	@Override
	public int getPayWay() {
		return PayWayEnum.ANDROID_MM.getIndex();
	}

	@Override
	public void init(Context context) {
		mContext = context;
		// A no-argument Handler takes the looper of the thread that builds it, so init must run on
		// the UI thread.
		mListener = new IAPListener(context, new IAPHandler());
		// The same listener receives both the init and the order results.
		Purchase.getInstance().init(context, mListener);
	}

	/**
	 * 订购; the SDK's answer reaches the game through IAPListener.onBillingFinish.
	 */
	@Override
	public void callBillingMM(String paycode) {
		// mContext and mListener stay null until init has run.
		Purchase.getInstance().order(mContext, paycode, mListener);
	}
}
