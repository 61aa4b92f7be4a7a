/*
 * Concrete game activity that, during init, picks one payment SDK object from those LibCommon
 * exposes. The check order is FREE, CM, BW and Qihoo, then the MM, CU and CT family. Each choice
 * also sets the plugin type and the more-games and extra-exit flags. When MM, CU and CT are all
 * present, the carrier SDK and channel ids are chosen from IMSI prefixes. The callBilling methods
 * post each SDK's billing call to the handler, while the remaining overrides delegate to objPay.
 * inputDialog collects a redeem code and sends it to Unity.
 */
package com.priderio.racing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;

import com.priderio.racing.lib.LibCommon;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends DriftActivity {

	public static Activity instance;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, because that call runs init, initPay and initAdditional,
		// which use mContext.
		instance = this;
		mContext = this;

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		// Runs first so that LibCommon.initParams and imsi are ready before the getObj checks
		// below.
		super.init();

		if (LibCommon.getObjFREE() != null) { // 免费版
			objPay = LibCommon.getObjFREE();
			pluginType = PluginTypeEnum.ANDROID_FREE.getIndex();
			needShowMoreGames = false;
			needExitExtra = false;
		} else if (LibCommon.getObjCM() != null) { // 移动版
			objPay = LibCommon.getObjCM();
			pluginType = PluginTypeEnum.ANDROID_CM.getIndex();
			needShowMoreGames = true;
			needExitExtra = true;
		} else if (LibCommon.getObjBW() != null) { // 和彩云版
			objPay = LibCommon.getObjBW();
			pluginType = PluginTypeEnum.ANDROID_BW.getIndex();
			needShowMoreGames = false;
			needExitExtra = false;
		} else if (LibCommon.getObjQihoo() != null) { // 360
			objPay = LibCommon.getObjQihoo();
			pluginType = PluginTypeEnum.ANDROID_QIHOO.getIndex();
			needShowMoreGames = false;
			needExitExtra = false;
		} else { // 基地版
			// The combined mode is used only when all three SDK objects exist.
			if (LibCommon.getObjMM() != null && LibCommon.getObjCU() != null && LibCommon.getObjCT() != null) {// 三网合一
				init4UNION();

				pluginType = PluginTypeEnum.ANDROID_UNION.getIndex();
				needShowMoreGames = false;
				needExitExtra = false;
			} else if (LibCommon.getObjMM() != null) {
				objPay = LibCommon.getObjMM();

				pluginType = PluginTypeEnum.ANDROID_MM.getIndex();
				needShowMoreGames = false;
				needExitExtra = false;
			} else if (LibCommon.getObjCU() != null) {
				objPay = LibCommon.getObjCU();

				pluginType = PluginTypeEnum.ANDROID_CU.getIndex();
				needShowMoreGames = false;
				needExitExtra = false;
			} else if (LibCommon.getObjCT() != null) {
				objPay = LibCommon.getObjCT();

				pluginType = PluginTypeEnum.ANDROID_CT.getIndex();
				needShowMoreGames = true;
				needExitExtra = true;
			}
		}
	}

	private void init4UNION() {
		String strMMChannelId = LibCommon.getObjMM().getMMChannelId();
		String strCUChannelId = LibCommon.getObjCU().getCUChannelId();
		String strCTChannelId = LibCommon.getObjCT().getCTChannelId();

		// In combined mode the main channel is always MM-based, even when CU or CT ends up chosen.
		// getConfigParams suffixes use it.
		mainChannelId = LibCommon.CHANNEL_ID_PRE_MM + strMMChannelId;

		// 按IMSI前缀选择运营商对应的计费SDK
		if (imsi != null) {
			for (String prefix : LibCommon.IMSI_CM_ARRAY) {
				if (imsi.startsWith(prefix)) {
					objPay = LibCommon.getObjMM();
					channelId = LibCommon.CHANNEL_ID_PRE_MM + strMMChannelId;
					break;
				}
			}

			for (String prefix : LibCommon.IMSI_CU_ARRAY) {
				if (imsi.startsWith(prefix)) {
					objPay = LibCommon.getObjCU();
					channelId = LibCommon.CHANNEL_ID_PRE_CU + strCUChannelId;
					for (String channel : LibCommon.CHANNEL_ID_BASE_CU) {
						if (strCUChannelId.equals(channel)) {
							channelId = LibCommon.CHANNEL_ID_PRE_MM_CU + strMMChannelId;

							break;
						}
					}
					break;
				}
			}

			for (String prefix : LibCommon.IMSI_CT_ARRAY) {
				if (imsi.startsWith(prefix)) {
					objPay = LibCommon.getObjCT();
					// A null CT id falls back to the MM_CT prefix plus the MM id.
					if (strCTChannelId == null) {
						channelId = LibCommon.CHANNEL_ID_PRE_MM_CT + strMMChannelId;
					} else {
						channelId = LibCommon.CHANNEL_ID_PRE_CT + strCTChannelId;
						for (String channel : LibCommon.CHANNEL_ID_BASE_CT) {
							if (strCTChannelId.equals(channel)) {
								channelId = LibCommon.CHANNEL_ID_PRE_MM_CT + strMMChannelId;

								break;
							}
						}
					}
					break;
				}
			}
		}

		// With no IMSI, or no prefix match, MM is used with the MM channel.
		if (channelId == null) {
			objPay = LibCommon.getObjMM();
			channelId = LibCommon.CHANNEL_ID_PRE_MM + strMMChannelId;
		}
	}

	@Override
	protected void initPay() {

		// Called by the base onCreate only when pluginType is 0 or more.
		objPay.init(mContext);
	}

	@Override
	protected void initAdditional() {

		objPay.initAdditional(mContext);
	}

	// FREE版
	public void callBillingFREE() {

		this.sHandler.post(new Runnable() {
			@Override
			public void run() {
				// The billing methods fetch their SDK from LibCommon directly, not through objPay,
				// so each targets its named SDK whichever one init chose.
				LibCommon.getObjFREE().callBillingFREE();
			}
		});
	}

	// MM版
	public void callBillingMM(final String paycode) {

		this.sHandler.post(new Runnable() {
			@Override
			public void run() {
				LibCommon.getObjMM().callBillingMM(paycode);
			}
		});
	}

	// CU版
	public void callBillingCU(final String codeInfo) {
		this.sHandler.post(new Runnable() {
			@Override
			public void run() {
				// Passes the imsi read during init.
				LibCommon.getObjCU().callBillingCU(imsi,codeInfo);
			}
		});
	}

	// CT版
	public void callBillingCT(final String codeInfo) {
		this.sHandler.post(new Runnable() {
			@Override
			public void run() {
				LibCommon.getObjCT().callBillingCT(codeInfo);
			}
		});
	}

	// CM版
	public void callBillingCM(final boolean singal, final String codeInfo) {
		this.sHandler.post(new Runnable() {

			@Override
			public void run() {
				LibCommon.getObjCM().callBillingCM(singal, codeInfo);
			}
		});
	}

	// BW版
	public void callBillingBW(final String billID, final int billSequence) {
		this.sHandler.post(new Runnable() {
			@Override
			public void run() {
				// The second argument is always passed as null.
				LibCommon.getObjBW().callBillingBW(billID, null, billSequence);
			}
		});
	}

	// QIHOO版
	public void callBillingQihoo(final String codeInfo) {
		this.sHandler.post(new Runnable() {
			@Override
			public void run() {
				LibCommon.getObjQihoo().callBillingQihoo(codeInfo);
			}
		});
	}

	@Override
	protected int getPayWay() {
		return objPay.getPayWay();
	}

	@Override
	protected String getChannelId() {
		// Falls back lazily to objPay's channel when combined mode set none, and caches it in the
		// static field.
		if (channelId == null) {
			channelId = objPay.getChannelId();
		}
		return channelId;
	}

	@Override
	protected String getMainChannelId() {
		// Outside combined mode the main channel equals the channel id.
		if (mainChannelId == null) {
			mainChannelId = getChannelId();
		}
		return mainChannelId;
	}

	public boolean needShowMoreGames() {
		return this.needShowMoreGames;
	}

	@Override
	protected void showMoreGames() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MainActivity.this.objPay.showMoreGames(mContext);
			}
		});
	}

	@Override
	protected boolean exit() {
		// The return value tells the caller whether the SDK handles exit. The SDK exit runs later
		// on the UI thread, after this method returns.
		if (this.needExitExtra) {
			this.runOnUiThread(new Runnable() {
				public void run() {
					MainActivity.this.objPay.exit(mContext);
				}
			});
		}
		return this.needExitExtra;
	}
	
	public void inputDialog(final int maxLength){
		
		this.sHandler.post(new Runnable() {
			@Override
			public void run() {
				final EditText codeInput = new EditText(MainActivity.this);
				codeInput.setFocusable(true);
				// maxLength caps the number of characters that can be typed.
				codeInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setTitle("输入兑换码").setView(codeInput)
				.setNegativeButton("取消", null);
				builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String code = codeInput.getText().toString();
						Log.i("INPUT", code);
						// Sends the entered code to the Unity object "ViewPrimary(Clone)", method
						// onExchangeCode. Cancel sends nothing.
						UnityPlayer.UnitySendMessage("ViewPrimary(Clone)", "onExchangeCode", code);
					}
				});
				builder.show();
			}
		});
	}
}
