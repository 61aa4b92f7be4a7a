package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

/**
 * Stand-in for the UMeng analytics SDK: told when online parameters arrive.
 */
public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
