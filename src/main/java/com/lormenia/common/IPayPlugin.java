/*
 * Defines the contract each payment plugin implements: identity and channel queries, a bitmask of
 * supported operators, settings flags, application and activity lifecycle hooks, and a pay call
 * that reports back through IPayListener. The operator constants are single bits, so any set of
 * operators is their bitwise OR.
 */
package com.lormenia.common;

import android.app.Activity;
import android.app.Application;

public interface IPayPlugin {
	/**
	 * Each flag is its own bit, so OPERATOR_ALL is 0x01 | 0x02 | 0x04 = 0x07.
	 */
	public static final int OPERATOR_CHINAMOBILE = 0x01;
	public static final int OPERATOR_CHINAUNICOM = 0x02;
	public static final int OPERATOR_TELECOM = 0x04;
	public static final int OPERATOR_ALL = 0x07;

	public int getPluginID();

	public String getPayChannelID();

	public String getUMengChannelID();

	public String getUMengChannelIDCompoundPrefix();

	public int getConfigData();

	public int getSupportedOperators();

	public boolean getSettingShowConfirm();

	public boolean getSettingMoreGames();

	public void showMoreGames();

	public boolean setPayMode(int payMode);

	public int getPayMode();

	public void onApplicationCreate(Application app);

	public boolean onApplicationExit();

	public void onActivityCreate(Activity activity);

	public void onActivityResume();

	public void onActivityPause();

	void pay(String codepoint, String paycode, String thirdpayId, String ydPaycode, IPayListener listener);

	public String getUMengMainChannelID();

	public void setUMengChannelID(String ID);

	public interface IPayListener {
		/**
		 * Receives the success flag and a result code from the plugin that ran the payment.
		 */
		public void onResult(boolean result, int code);
	}
}
