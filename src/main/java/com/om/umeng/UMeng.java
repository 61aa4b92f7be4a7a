/*
 * Wraps the game analytics library in static methods. init stores the context and app key that
 * later calls depend on, so it must run before them. Most methods forward directly.
 * updateOnlineConfig registers a listener that only logs, then requests online parameters for a
 * channel; getConfigParams reads those parameters afterwards.
 */
package com.om.umeng;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

public class UMeng {
	public static final String UMENG_APPKEY = "UMENG_APPKEY";
	private static final String TAG = "UMENG";
	/**
	 * Null until init runs; updateOnlineConfig, getConfigParams, onEvent and flush all use it.
	 */
	private static Context sContext;
	private static String sAppKey;
	
	public static void init(Context context, String appKey) {
		sContext = context;
		sAppKey = appKey;
		UMGameAgent.init(context);
	}
	
	public static void updateOnlineConfig(String channelid) {
		Log.e(TAG, "updateOnlineConfig: " + sAppKey + ", channelid:"+channelid);
		// A new listener is registered on each call. It ignores the received data, so values are
		// read through getConfigParams instead.
		UMGameAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
            @Override
            public void onDataReceived(JSONObject data) {
                Log.e(TAG, "updateOnlineConfig callback");
            }
        });
		UMGameAgent.updateOnlineConfig(sContext, sAppKey, channelid);
	}
	
	public static String getConfigParams(String key) {
		return UMGameAgent.getConfigParams(sContext, key);
	}
	
	public static void onActivityResume(Context context, String channelid) {
		// Uses the caller's context rather than the stored one, so each activity reports its own
		// resume; it is meant to pair with onActivityPause.
		UMGameAgent.onResume(context, sAppKey, channelid);
	}
	
	public static void onActivityPause(Context context) {
		UMGameAgent.onPause(context);
	}
	
	public static void startLevel(String level) {
		UMGameAgent.startLevel(level);
	}
	
	public static void failLevel(String level) {
		UMGameAgent.failLevel(level);
	}
	
	/**
	 * 注意：这里的finishLevel方法只是为了统计玩家过关次数，不进行奖励下发。
	 */
	public static void finishLevel(String level) {
		UMGameAgent.finishLevel(level);
	}
	

	/**
	 * @param money 现实货币交易金额。
	 * 该接口用于统计充值类信息，投放了游戏虚拟币以换取法币（现实货币），或用法币直接购买道具。
	 * 钻石，游戏活动中发放的代金券，红包等不予统计。
	 * @param coin 交易游戏币数量
	 * @param source 付费渠道：1-支付宝，2-网银，3-财付通，4-移动，5-联通，6-电信，7-Paypal，8-APPStore，9-其他
	 */
	public static void pay(double money, double coin, int source) {
		UMGameAgent.pay(money, coin, source);
	}
	
	/**
	 * @param money
	 * 现实货币交易金额。
	 * @param item
	 * 购买的道具名称或者其它支付描述
	 * @param amount
	 * 购买数量
	 * @param price
	 * 购买单价
	 * @param source
	 * 历史所得付费渠道：1-支付宝，2-网银，3-财付通，4-移动，5-联通，6-电信，7-Paypal，8-APPStore，9-其他
	 */
	public static void pay(double money, String item, int amount, double price, int source) {
		UMGameAgent.pay(money, item, amount, price, source);
	}
	
	/**
	 * @param item 道具名称
	 * @param amount 道具数量
	 * @param price 道具单价
	 */
	public static void buy(String item, int amount, double price) {
		UMGameAgent.buy(item, amount, price);
	}
	
	/**
	 * @param item 道具名称
	 * @param amount 道具数量
	 * @param price 道具单价
	 */
	public static void use(String item, int amount, double price) {
		UMGameAgent.use(item, amount, price);
	}
	
	/**
	 * @param level 玩家的等级。 必须为正整数。
	 */
	public static void setPlayerLevel(int level) {
		UMGameAgent.setPlayerLevel(level);
	}

	public static void onEvent(String eventID, String label) {
		// Uses the context stored by init, not an activity's.
		MobclickAgent.onEvent(sContext, eventID, label);
	}
	
	public static void flush() {
		MobclickAgent.flush(sContext);
	}
}
