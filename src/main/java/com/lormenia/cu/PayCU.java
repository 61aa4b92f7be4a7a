/*
 * Adapts the billing SDK reached through Utils.getInstances() to the AbstractPayPlugin contract.
 * onApplicationCreate starts the SDK. The activity resume and pause callbacks are forwarded with
 * the inherited mActivity. pay() hands each purchase to the SDK, wrapped in a PayResultListener
 * that turns the SDK's result codes into IPayListener calls. The channel ID is read from an asset
 * file and cached in the inherited payChannelID field.
 */
package com.lormenia.cu;

import android.app.Application;

import com.lormenia.common.AbstractPayPlugin;
import com.lormenia.common.IPayPlugin;
import com.lormenia.utils.PluginUtils;
import com.unicom.dcLoader.Utils;

public class PayCU extends AbstractPayPlugin{
	private static final String TAG="PayCU";
    /**
     * Turns each SDK callback into one onResult call. Code 1 gives (true, 0), 2 gives (false,
     * flag), and 3 gives (false, 3). Any other code is passed on as (false, resultCode), so
     * resultCode 7 reports (false, 7). paycode and obj are ignored.
     */
    public class PayResultListener implements Utils.UnipayPayResultListener {
        private IPayPlugin.IPayListener mListener;

        PayResultListener(IPayPlugin.IPayListener listener) {
            mListener = listener;
        }

        @Override
        public void PayResult(String paycode, int resultCode, int flag, String obj) {
            switch (resultCode) {
                case PAY_SUCCESS:
                    mListener.onResult(true, 0);
                    break;
                case PAY_FAILED:
                	mListener.onResult(false, flag);
                    break;
                case PAY_CANCLED:
                	mListener.onResult(false, 3);
                	break;
                default:
                	 mListener.onResult(false, resultCode);
                     break;
            }
        }
    }
	
    /**
     * Result codes the SDK delivers to PayResult; the switch above can use them as case labels
     * because they are compile-time constants.
     */
    private static final int PAY_SUCCESS = 0x1;
    private static final int PAY_FAILED = 0x2;
    private static final int PAY_CANCLED = 0x3;
	
	public static final int INIT_FIALD = 101010;
	public static final int INIT_ING = 101011;
	
	public static final int SMS_SEND = 5;
	public static final int DX_SMS_SEND = 6;
	public static final int VAC_SEND = 8;
	public static final int MONTH_SEND = 11;
	public static final int UNMONTH_SEND = 12;
	
	public static final int CANCEL_CHANGECODE = 29;
	public static final int CANCEL_OTHERPAYPAGE = 28;
	public static final int CANCEL_VACPAYPAGE = 27;
	public static final int CANCEL_FIRSTPAGE = 26;
	public static final int CANCEL_VACYZM = 30;
	public static final int CANCEL_CHINAMOBILE = 31;

	public static final int SUBCOMMIT_VAC = 20;
	public static final int SUCCESS_SMS = 21;
	public static final int SUBCOMMIT_WEBALIPAY = 22;
	public static final int SUCCESS_KALIPAY = 23;
	public static final int SUBCOMMIT_SZF = 24;
	public static final int SUCCESS_EXCHANGECODE = 25;
	
    private static final String CHANNEL_FILE = "premessable.txt";
    private static final String UMENG_CHANNEL_PREFIX ="CU_";
    private static final String UMENG_CHANNEL_COMPOUND_PREFIX ="U";
    
    @Override
    public void onApplicationCreate(Application application) {
        super.onApplicationCreate(application);
        // This listener ignores every result; pay() supplies its own listener for each purchase.
        Utils.getInstances().initSDK(application, new Utils.UnipayPayResultListener() {
            @Override
            public void PayResult(String paycode, int resultCode, int flag, String obj) {
            }
        });
    }
    
    @Override
    public void onActivityResume() {
        Utils.getInstances().onResume(mActivity);
    }
    
    @Override
    public void onActivityPause() {
        Utils.getInstances().onPause(mActivity);
    }

    @Override
    public int getPluginID() {
        return 2;
    }

    @Override
    public int getSupportedOperators() {
        return 2;
    }

    @Override
    public String getPayChannelID() {
        // The asset is read only while the cached value is null, so a null result from
        // getFromAssets makes the next call read it again.
        if(payChannelID == null){
            payChannelID  = PluginUtils.getFromAssets(CHANNEL_FILE);
        }
        return payChannelID;
    }

    @Override
    public String getUMengChannelIDCompoundPrefix() {
        return UMENG_CHANNEL_COMPOUND_PREFIX;
    }
    
    @Override
    protected String getUMengChannelPrefix() {
        return UMENG_CHANNEL_PREFIX;
    }
	
    @Override
    public void pay(String goodID, String cpChannelID, String orderID, String parameters, IPayPlugin.IPayListener listener) {
        // Only goodID is forwarded to the SDK; cpChannelID, orderID and parameters are not used.
        Utils.getInstances().pay(mActivity, goodID, new PayResultListener(listener));
    }
}
