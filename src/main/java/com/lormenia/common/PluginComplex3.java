/*
 * Builds a composite plugin that picks one delegate at construction from the SIM's operator type
 * and forwards the lifecycle, settings, mode and pay calls to it. The main plugin serves mobile
 * SIMs and any unknown type, and it always supplies the pay channel ID. The analytics channel ID
 * is normally the delegate's own. When the delegate's pay channel ID is in a fixed list for its
 * operator, the ID is rebuilt from both plugins' prefixes and the main pay channel ID.
 */
package com.lormenia.common;

import android.app.Activity;
import android.app.Application;

import com.lormenia.utils.LogUtils;
import com.lormenia.utils.PluginUtils;

public class PluginComplex3 implements IPayPlugin {
	private static final String TAG = "PluginComplex3";
	/**
	 * Pay channel IDs that trigger the compound analytics ID. The CT list also holds an empty
	 * string, so an empty delegate pay channel ID matches too.
	 */
	private static final String[] CHANNEL_ID_BASE_CU = { "00021495", "00021496", "00021494" };
	private static final String[] CHANNEL_ID_BASE_CT = { "", "80030193", };

	private int pluginID;
	private String umengChannelId;
	private IPayPlugin pluginMain;
	private IPayPlugin currentPlugin;
	private String payChannelId;

	public PluginComplex3(int mainPluginID) {
		// Adds the other two operator bits to the main ID; with a main ID of 0x01 the result is
		// 0x07.
		pluginID = mainPluginID | OPERATOR_CHINAUNICOM
				| OPERATOR_TELECOM;
		// The loaders must return non-null plugins, because the constructor calls methods on them
		// right away.
		pluginMain = PayManager.getPluginLoader(mainPluginID).getInstance();
		
		// Read from the main plugin whatever the operator, so getPayChannelID never reflects the
		// delegate.
		payChannelId = pluginMain.getPayChannelID();

		int operatorType = PluginUtils.getOperatorType(PluginUtils.getIMSI());
		String[] tempRenameChannelIds = null;
		switch (operatorType) {
		case OPERATOR_CHINAMOBILE:
			currentPlugin = pluginMain;
			break;
		case OPERATOR_CHINAUNICOM:
			currentPlugin = PayManager.getPluginLoader(OPERATOR_CHINAUNICOM)
					.getInstance();
			tempRenameChannelIds = CHANNEL_ID_BASE_CU;
			break;
		case OPERATOR_TELECOM:
			currentPlugin = PayManager.getPluginLoader(OPERATOR_TELECOM)
					.getInstance();
			tempRenameChannelIds = CHANNEL_ID_BASE_CT;
			break;
		// An unknown operator, or no SIM, falls back to the main plugin as a mobile SIM does.
		default:
			LogUtils.d(TAG, "Not Support Operator Type, should not happen!");
			currentPlugin = pluginMain;
			break;
		}
		umengChannelId = currentPlugin.getUMengChannelID();
		// Only the unicom and telecom cases set a list, so the mobile and default cases keep the
		// delegate's own analytics ID.
		if (tempRenameChannelIds != null) {
			String tempPayChannelId = currentPlugin.getPayChannelID();
			if (isChannelContains(tempRenameChannelIds, tempPayChannelId)) {
				// With main prefix "A", delegate prefix "B" and main pay channel "X", the new ID
				// is "AB_X".
				StringBuilder sb = new StringBuilder();
				sb.append(pluginMain.getUMengChannelIDCompoundPrefix());
				sb.append(currentPlugin.getUMengChannelIDCompoundPrefix());
				sb.append("_");
				sb.append(payChannelId);
				umengChannelId = sb.toString();
			}
		}
		
		LogUtils.d(TAG, "umengChannelID:" + umengChannelId);
	}

	private boolean isChannelContains(String[] needCheckBases, String packageChannelId) {
		for (String tempCheckBase : needCheckBases) {
			// Comparing in this direction means a null pay channel ID matches nothing and throws
			// nothing.
			if (tempCheckBase.equals(packageChannelId)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int getPluginID() {
		return pluginID;
	}

	@Override
	public int getSupportedOperators() {
		return OPERATOR_ALL;
	}

	@Override
	public String getUMengChannelID() {
		return umengChannelId;
	}

	@Override
	public String getPayChannelID() {
		return payChannelId;
	}

	@Override
	public boolean getSettingShowConfirm() {
		return currentPlugin.getSettingShowConfirm();
	}

	@Override
	public boolean getSettingMoreGames() {
		return currentPlugin.getSettingMoreGames();
	}

	@Override
	public void showMoreGames() {
		currentPlugin.showMoreGames();
	}

	@Override
	public void onApplicationCreate(Application app) {
		currentPlugin.onApplicationCreate(app);
	}

	@Override
	public boolean onApplicationExit() {
		return currentPlugin.onApplicationExit();
	}

	@Override
	public void onActivityCreate(Activity activity) {
		currentPlugin.onActivityCreate(activity);
	}

	@Override
	public void onActivityPause() {
		currentPlugin.onActivityPause();
	}

	@Override
	public void onActivityResume() {
		currentPlugin.onActivityResume();
	}

	@Override
	public void pay(String codepoint, String paycode, String thirdpayId, String ydPaycode,
			IPayListener listener) {
		currentPlugin.pay(codepoint, paycode, thirdpayId, ydPaycode, listener);
	}

	@Override
	public String getUMengChannelIDCompoundPrefix() {
		// This composite adds nothing to a compound prefix.
		return "";
	}

	@Override
	public int getConfigData() {
		// Returns the delegate's ID, which lets callers see which plugin is active.
		return currentPlugin.getPluginID();
	}

	@Override
	public boolean setPayMode(int payMode) {
		return  currentPlugin.setPayMode(payMode);
	}

	@Override
	public int getPayMode() {
		return currentPlugin.getPayMode();
	}

	@Override
	public String getUMengMainChannelID() {
		// Taken from the main plugin, unaffected by the renaming or by setUMengChannelID.
		return pluginMain.getUMengChannelID();
	}

	@Override
	public void setUMengChannelID(String channelID) {
		// Replaces the constructor's result for every later getUMengChannelID call.
		umengChannelId = channelID;
	}
}
