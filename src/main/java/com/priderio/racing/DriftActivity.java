/*
 * Base Unity player activity that sets up shared state, payment and analytics, and offers small
 * device helpers. onCreate runs init (subscriber id, Mono2, LibCommon, analytics key from manifest
 * metadata), then initPay only when pluginType is 0 or more, then analytics setup, then
 * initAdditional. Subclasses choose the payment object by overriding init to set objPay and
 * pluginType, and by supplying the channel ids the analytics calls use. Resume and pause are
 * forwarded to both analytics and objPay. Clipboard, phone-call and toast helpers post their work
 * to sHandler.
 */
package com.priderio.racing;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.priderio.racing.lib.LibCommon;
import com.priderio.unity.Mono2;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;
import com.umeng.fb.FeedbackAgent;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Method;

import org.json.JSONObject;

public abstract class DriftActivity extends UnityPlayerActivity {

	private static final String META_DATA_UMENG_APPKEY = "UMENG_APPKEY";

	/**
	 * Placeholder default; init replaces it whenever the manifest metadata holds a value that is
	 * not blank.
	 */
	protected static String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

	/** 运营商信息 */
	protected static String imsi;

	/** 渠道ID */
	protected static String channelId = null;
	/** 主渠道ID */
	protected static String mainChannelId = null;
	
	/**
	 * Starts at NULL (-1), so onCreate skips initPay unless init sets a plugin type of 0 or more.
	 */
	protected static int pluginType = PluginTypeEnum.NULL.getIndex();

	/** 描述： 是否显示“更多游戏” */
	protected boolean needShowMoreGames = false;
	/** 描述： “游戏退出”是否需要额外处理 */
	protected boolean needExitExtra = false;

	/**
	 * Static reference to the most recently created activity; the helpers and system-service
	 * lookups all go through it.
	 */
	private static Context sContext;

	private FeedbackAgent agent;

	/**
	 * Built while the activity is constructed, so posted runnables run on the looper of that
	 * thread.
	 */
	protected Handler sHandler = new Handler();
	
	protected LibCommon objPay = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before init(), which reads sContext for Mono2, LibCommon and the telephony
		// lookup.
		sContext = this;

		init();

		// Only true when init, or a subclass override of it, moved pluginType off -1.
		if( pluginType >= 0 ) {
			initPay();
		}

		// 初始化友盟SDK
		UMGameAgent.init(this);
		// getChannelId is resolved by the subclass here, after init has already chosen objPay.
		UMGameAgent.updateOnlineConfig(this, UMENG_APPKEY, getChannelId());
		UMGameAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
			@Override
			public void onDataReceived(JSONObject data) {
			}
		});

		// Runs last, after analytics has been configured.
		initAdditional();
	}

	/**
	 * 初始化属性变量
	 */
	protected void init() {
		// 运营商信息
		imsi = getIMSI();
		Mono2.initMono2(sContext, sContext.getApplicationInfo().publicSourceDir);
		
		LibCommon.initParams(sContext);
		
		// UMENG_APPKEY
		String strUMengAppKey = LibCommon.getMetaData(META_DATA_UMENG_APPKEY);
		// Only spaces are stripped, so a value of "  " counts as blank and the default key is
		// kept.
		if (strUMengAppKey != null && !"".equals(strUMengAppKey.replace(" ", ""))) {
			UMENG_APPKEY = strUMengAppKey;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.resume();
	}
	
	/** resume对象 */
	public void resume() {
		UMGameAgent.onResume(sContext, UMENG_APPKEY, getChannelId());	
		// objPay is assigned by a subclass during init.
		objPay.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		objPay.onPause(this);
	}

	/**
	 * 获取渠道类型
	 * @return
	 */
	protected int getPluginType() {
		return pluginType;
	}

	/**
	 * 获取产品型号
	 * @return
	 */
	protected String getModel() {
		return android.os.Build.MODEL;
	}

	public String getVersionName() {
		String name = null;
		try {
			// Any failure is swallowed, leaving name null.
			PackageInfo pi = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
			name = pi.versionName;
		} catch (Exception e) {
		}
		return name;
	}

	public String getIMSI() {
		TelephonyManager tm = (TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}
	
	public String getPhoneNumber() {
		TelephonyManager tm = (TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getLine1Number();
	}

	/**
	 * 复制字符串到剪切板
	 * @param text
	 */
	@SuppressLint("NewApi")
	protected void copyText(final String text) {
		// API 11 and later use the content clipboard, posted to sHandler with the text as its own
		// label. Older versions set the legacy text clipboard at once, on the calling thread.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			sHandler.post(new Runnable() {
				@Override
				public void run() {
					ClipboardManager cm = (ClipboardManager) DriftActivity.sContext.getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clip = ClipData.newPlainText(text, text);
					cm.setPrimaryClip(clip);
				}
			});
		} else {
			android.text.ClipboardManager cm = (android.text.ClipboardManager) sContext.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(text);
		}
	}

	/**
	 * 拨打电话
	 * @param number
	 */
	protected void callPhone(final String number) {
		sHandler.post(new Runnable() {
			@Override
			public void run() {
				// ACTION_CALL dials the number directly rather than opening the dialer, so it
				// needs the CALL_PHONE permission.
				Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
				DriftActivity.this.startActivity(phoneIntent);
			}
		});
	}

	/**
	 * 调用私有方法
	 * 
	 * @param obj
	 * @param methodName
	 * @param parameterTypes
	 * @param parameter
	 * @return
	 */
	protected Object invokeMethod(Object obj, String methodName, Class<?>[] parameterTypes, Object[] parameter) {
		Object result = null;
		// A missing method throws IllegalArgumentException. Any exception during invoke is
		// swallowed and yields null, which cannot be told apart from a null or void return.
		Method method = getAccessibleMethod(obj, methodName, parameterTypes);
		if (method == null) {
			throw new IllegalArgumentException("Could not find method [" + methodName + "] on " + "target [" + obj + "]");
		}
		try {
			result = method.invoke(obj, parameter);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 循环向上转型,获取类的DeclaredMethod
	 * 
	 * @param obj
	 * @param methodName
	 * @param parameterTypes
	 * @return
	 */
	private static Method getAccessibleMethod(Object obj, String methodName, Class<?>... parameterTypes) {
		// Walks from the runtime class up to, but not including, Object. The first class declaring
		// the exact signature wins, so a subclass declaration shadows the superclass's.
		// setAccessible lets private methods be called.
		for (Class<?> superClass = obj.getClass(); superClass != Object.class; superClass = superClass.getSuperclass()) {
			try {
				Method method = superClass.getDeclaredMethod(methodName, parameterTypes);
				method.setAccessible(true);
				return method;
			} catch (NoSuchMethodException e) {
			}
		}
		return null;
	}

	/**
	 * 打开友盟意见反馈
	 */
	public void callUMengFB() {
		getFeedbackAgent().startFeedbackActivity();
	}

	private FeedbackAgent getFeedbackAgent() {
		// Created lazily, once per activity instance.
		if (agent == null) {
			agent = new FeedbackAgent(sContext);
		}
		return agent;
	}

	/**
	 * Get 友盟 Config Params
	 * 
	 * @param key
	 * @param needSufx
	 * @return
	 */
	public String getConfigParams(String key, boolean needSufx) {
		String configKey = key;
		// For example, key "x" with main channel "abc" becomes "x#abc".
		if (needSufx) {
			configKey += "#" + getMainChannelId();
		}
		return UMGameAgent.getConfigParams(sContext, configKey);
	}
	
	/**
	 * 调试
	 * @param str
	 */
	protected void debug(final String str) {
		this.sHandler.post(new Runnable() {
			// Shown on the handler's thread, so it can be requested from any thread.
			public void run() {
				Toast.makeText(DriftActivity.this, str,
						Toast.LENGTH_LONG).show();
			}
		});
	}

	protected abstract void initPay();

	protected abstract void initAdditional();

	/**
	 * 获取支付方式
	 * 
	 * @return
	 */
	protected abstract int getPayWay();

	/**
	 * 获取渠道ID
	 * 
	 * @return
	 */
	protected abstract String getChannelId();

	/**
	 * 获取主渠道ID
	 * 
	 * @return
	 */
	protected abstract String getMainChannelId();

	/**
	 * 显示更多游戏
	 */
	protected abstract void showMoreGames();

	/**
	 * 游戏退出
	 * @return 是否被处理
	 */
	protected abstract boolean exit();

	/**
	 * 渠道类型
	 */
	protected enum PluginTypeEnum {
		/**
		 * NULL is -1, EDITOR is 0, Android variants use 10–17 and IOS_APPSTORE uses 50. Only
		 * values of 0 or more lead to initPay.
		 */
		NULL(-1), EDITOR(0), ANDROID_FREE(10), ANDROID_MM(11), ANDROID_CU(12), ANDROID_CT(13), ANDROID_CM(14), ANDROID_UNION(15), ANDROID_BW(16), ANDROID_QIHOO(17), IOS_APPSTORE(50);

		private int index;

		PluginTypeEnum(int idx) {
			this.index = idx;
		}

		public int getIndex() {
			return index;
		}
	}
}
