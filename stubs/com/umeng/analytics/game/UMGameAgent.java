package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

/**
 * Stand-in for the UMeng game analytics SDK: there is no server, so each call logs what it is
 * given under the tag "UMeng", and online parameters are answered from a local store, the shared
 * preferences "umeng_online_config" (an empty string for a key it lacks).
 */
public class UMGameAgent {
	private static final String TAG = "UMeng";
	private static final String ONLINE_CONFIG = "umeng_online_config";

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void updateOnlineConfig(Context context, String appKey, String channel) {
		Log.i(TAG, "updateOnlineConfig appkey=" + appKey + " channel=" + channel);
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener configureListener) {
		Log.i(TAG, "setOnlineConfigureListener " + configureListener);
	}

	public static void onResume(Context context, String appKey, String channel) {
		Log.i(TAG, "onResume appkey=" + appKey + " channel=" + channel);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(ONLINE_CONFIG, Context.MODE_PRIVATE).getString(key, "");
	}
}
