/*
 * Reads two application meta-data keys on first use and caches whether each one is present. Only
 * presence counts: the value's text is logged but never parsed.
 */
package com.lormenia.common;

import com.lormenia.utils.LogUtils;
import com.lormenia.utils.PluginUtils;

public class PayConfiguration {
	public final static boolean ENABLE_NEWPAY_MODE = false;
	private static final String TAG = "PayConfiguration";
	private static final String KEY_PAYEXIT = "PAY_CUSTOMEXIT";
	private static final String KEY_MOREGAMES = "PAY_MOREGAMES";
	/**
	 * Null means the key has not been read yet; after the first call it holds true or false for
	 * the life of the process.
	 */
	private static Boolean enableMoreGames = null;
	private static Boolean enableCustomExit = null;
	
	public static boolean enablePayCustomExit() {
		if (enableCustomExit == null) {
			String valueString = PluginUtils.getMetaData(KEY_PAYEXIT);
			LogUtils.d(TAG, "enablePayCustomExit:"+valueString);
			// Any non-null value enables the option, whatever its text.
			if (valueString != null)
				enableCustomExit = true;
			else
				enableCustomExit = false;
		}
		return enableCustomExit;
	}
	
	public static boolean enablePayMoreGames() {
		if (enableMoreGames == null) {
			String valueString = PluginUtils.getMetaData(KEY_MOREGAMES);
			LogUtils.d(TAG, "enablePayMoreGames:"+valueString);
			if (valueString != null) 
				enableMoreGames = true;
			else
				enableMoreGames = false;
		}
		return enableMoreGames;
	}
}
