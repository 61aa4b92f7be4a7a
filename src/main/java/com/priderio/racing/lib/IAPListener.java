/*
 * Receives callbacks from the mm.purchasesdk billing SDK and relays payment outcomes to Unity.
 * Only onBillingFinish has a body: it reports each finished payment to the Unity object ObjPay
 * through its onPayResult method, while the other callbacks are empty.
 */
package com.priderio.racing.lib;

import android.content.Context;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private Context context = null;
	private IAPHandler iapHandler = null;
	
	/**
	 * 构造函数
	 */
	public IAPListener(Context context,IAPHandler iapHandler) {
		super();
		this.context = context;
		this.iapHandler = iapHandler;
	}	 
	
	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}

	@Override
	public void onBeforeApply() {
		
	}
 
	@Override
	public void onBeforeDownload() {
		
	}

	@Override
	public void onBillingFinish(int arg0, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + arg0);		
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		// Status codes 102, 104 and 1001 count as success and any other code as failure; the code
		// follows a '#', so 104 sends success#104 and 200 sends failed#200.
		if(arg0 == 102||arg0 == 104 || arg0 == 1001){			
			// A null result map skips the field lookups but still reports success; fields that are
			// null or blank are left out of the summary text.
			if (arg1 != null) {
				String leftday = (String) arg1.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0) {
					result = result + ",剩余时间 ： "
							+ leftday;
				}
				String tradeID = (String) arg1.get("OrderId");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result = result + ",OrderID ： " + tradeID;
				}
				String Paycode = (String) arg1.get("Paycode");
				if (Paycode != null && Paycode.trim().length() != 0) {
					result = result + ",Paycode:" + Paycode;
				}

				String bRenew = (String) arg1.get("TradeID");
				if (bRenew != null && bRenew.trim().length() != 0) {
					result = result + ",tradeID:" + bRenew;
				}
				String ordertype = (String) arg1.get("OrderType");
				if (bRenew != null && bRenew.trim().length() != 0) {
					result = result + ",ORDERTYPE:" + ordertype;
				}
			} 

			UnityPlayer.UnitySendMessage("ObjPay","onPayResult","success#"+arg0);
		}else{
			UnityPlayer.UnitySendMessage("ObjPay","onPayResult","failed#"+arg0);
		}
	}

	@Override
	public void onInitFinish(int arg0) {
		
	}

	@Override
	public void onQueryFinish(int arg0, HashMap arg1) {
		
	}

	@Override
	public void onUnsubscribeFinish(int arg0) {
		
	}

	

}
