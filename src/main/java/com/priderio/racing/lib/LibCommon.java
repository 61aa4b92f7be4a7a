/*
 * Base class for per-channel billing and platform libraries, plus a static registry of their
 * instances. initParams stores the application context and tries to create each known subclass by
 * its fully qualified name, so only channel classes present in the build get an instance; the
 * getObj getters then return those instances, or null. Subclasses override the channel-id getters,
 * billing calls and lifecycle hooks they support, while the defaults here return null or do
 * nothing. getMetaData and getFromAssets read through the shared context, so they depend on
 * initParams having run first.
 */
package com.priderio.racing.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public abstract class LibCommon {
	//IMSI对应表
	//移动
	public final static String[] IMSI_CM_ARRAY = new String[]{"46000","46002","46007"};
	//联通
	public final static String[] IMSI_CU_ARRAY = new String[]{"46001","46006"};
	//电信
	public final static String[] IMSI_CT_ARRAY = new String[]{"46003","46005","46011"};
	
	//计费渠道号定义
	//联通
	public final static String CHANNEL_ID_PRE_CU = "CU_";
	public final static String[] CHANNEL_ID_BASE_CU = new String[]{"00021495","00021496","00021494"};
	//电信
	public final static String CHANNEL_ID_PRE_CT = "CT_";
	public final static String[] CHANNEL_ID_BASE_CT = new String[]{"","80030193"};
	//移动(mm)
	public final static String CHANNEL_ID_PRE_MM = "MM_";
	public final static String CHANNEL_ID_BASE_MM = "0000000000";
	public final static String CHANNEL_ID_PRE_MM_CT = "MT_";
	public final static String CHANNEL_ID_PRE_MM_CU = "MU_";
	public final static String CHANNEL_ID_PRE_CM = "CM_";
	
	private static final String CLASS_NAME_FREE = "com.priderio.racing.lib.LibFREE";
	private static final String CLASS_NAME_MM = "com.priderio.racing.lib.LibMM";
	private static final String CLASS_NAME_CU = "com.priderio.racing.lib.LibCU";
	private static final String CLASS_NAME_CT = "com.priderio.racing.lib.LibCT";
	private static final String CLASS_NAME_CM = "com.priderio.racing.lib.LibCM";
	private static final String CLASS_NAME_BW = "com.priderio.racing.lib.LibBW";
	private static final String CLASS_NAME_QIHOO = "com.priderio.racing.lib.LibQihoo";
	
	/**
	 * Shared by all instances and set only in initParams; until then the readers below hit a null
	 * context, which their catch blocks turn into null or an empty string.
	 */
	protected static Context sContext = null;
	
	/**
	 * One slot per channel; it stays null when initParams has not run or the matching class could
	 * not be loaded or instantiated.
	 */
	private static LibCommon objFREE = null;
	private static LibCommon objMM = null;
	private static LibCommon objCU = null;
	private static LibCommon objCT = null;
	private static LibCommon objCM = null;
	private static LibCommon objBW = null;
	private static LibCommon objQihoo = null;
	protected String channelId = null;
	
	/**
	 * 计费类型定义
	 *
	 */
	protected enum PayWayEnum{
		
		/**
		 * Each constant keeps an explicit number, so getIndex results stay the same if the
		 * constants are reordered, unlike ordinal().
		 */
		NULL(-1),             //初始化
		EDITOR(0),            //editor
		ANDROID_FREE(10),     //free
		ANDROID_MM(11),       //mm
		ANDROID_CU(12),       //cu
		
		ANDROID_CT(13),       //ct
		
		ANDROID_CM(14),       //cm

		ANDROID_ZYF(15),      //zyf
		
		ANDROID_BW(16),      //bw
		
		ANDROID_QIHOO(17),
		IOS_APPSTORE(50);     //ios appstore
		
		private int index = -1;
		private PayWayEnum(int iIndex){
			index = iIndex;
		}
		public int getIndex(){
			return index;
		}
	}
	
	/**
	 * The channel-id defaults return null; a subclass overrides the one for its own channel.
	 */
	public String getFREEChannelId(){
		return null;
	}
	
	public String getMMChannelId(){
		return null;
	}
	
	public String getCUChannelId(){
		return null;
	}
	
	public String getCTChannelId(){
		return null;
	}
	
	public String getCMChannelId(){
		return null;
	}
	public abstract String getChannelId();
	
	public abstract int getPayWay();
	
	/**
	 * Billing entry points do nothing by default, so calling one on a subclass that does not
	 * override it has no effect.
	 */
	public void callBillingFREE(){
		
	}

	public void callBillingMM(String paycode) {

	}

	public void callBillingCU(String imsi,String number) {

	}

	public void callBillingCT(String paycode) {

	}

    public void callBillingCM(Boolean isRepeated, String billingIndex)
	{
		
	}
	
	public void callBillingBW(String billID,String para,int count){
		
	}

	public void callBillingQihoo(String billID){

	}
	
	/**
	 * 初始化渠道参数
	 * @param context
	 */
	public static void initParams(Context context){
		sContext = context;
		// Each class is tried in its own try block, so one missing class does not stop the rest;
		// on failure the slot keeps its previous value and only a debug line is logged.
		try {
			Class<?> c = Class.forName(CLASS_NAME_FREE);
			// newInstance needs an accessible no-argument constructor, and the cast fails if the
			// class does not extend LibCommon.
			objFREE = (LibCommon) c.newInstance();
		} catch (Exception e) {
			Log.d("racing", "class free not found");
		}
		try {
			Class<?> c = Class.forName(CLASS_NAME_MM);
			objMM = (LibCommon) c.newInstance();
		} catch (Exception e) {
			Log.d("racing", "class mm not found");
		}
		try {
			Class<?> c = Class.forName(CLASS_NAME_CU);
			objCU = (LibCommon) c.newInstance();
		} catch (Exception e) {
			Log.d("racing", "class cu not found");
		}
		try {
			Class<?> c = Class.forName(CLASS_NAME_CT);
			objCT = (LibCommon) c.newInstance();
		} catch (Exception e) {
			Log.d("racing", "class ct not found");
		}
		try {
			Class<?> c = Class.forName(CLASS_NAME_CM);
			objCM = (LibCommon) c.newInstance();
		} catch (Exception e) {
			Log.d("racing", "class cm not found");
		}
		try {
			Class<?> c = Class.forName(CLASS_NAME_BW);
			objBW = (LibCommon) c.newInstance();
		} catch (Exception e) {
			Log.d("racing", "class cm not found");
		}
		try {
			Class<?> c = Class.forName(CLASS_NAME_QIHOO);
			objQihoo = (LibCommon)c.newInstance();
		} catch (Exception e) {
			Log.d("racing", "class cm not found");
		}
	}
	
	/**
	 * init
	 */
	public void init(Context context){
		
	}
	
	/**
	 * init other params
	 */
	public void initAdditional(Context context){
		
	}
	
	/**
	 * Show More Games
	 * @param context
	 * 
	 */
	public void showMoreGames(Context context){
		
	}
	
	/**
	 * exit
	 */
	public void exit(Context context){
		
	}
	
	/**
	 * onResume
	 */
	public void onResume(Context context){
		
	}
	
	/**
	 * onPause
	 */
	public void onPause(Context context){
		
	}
	
	/**
	 * 得到AndroidManifest中meta-data的值
	 * @param keyName
	 * @return String
	 */
	public static String getMetaData(String keyName) {
		String keyValue = null;
		try {
			PackageManager packageManager = sContext.getPackageManager();
			ApplicationInfo applicationInfo;
			// GET_META_DATA is needed for applicationInfo.metaData to be filled in.
			applicationInfo = packageManager.getApplicationInfo(sContext.getPackageName(),PackageManager.GET_META_DATA);
			Bundle metaData = applicationInfo.metaData;
			Object objValue = metaData.get(keyName);
			// Non-string values go through String.valueOf, so integer meta-data 42 comes back as
			// "42"; a missing key or an absent bundle gives null.
			if (objValue!=null) {
				keyValue = String.valueOf(objValue);
			} 
		} catch (Exception e) {
			
		}
		return keyValue;
	}
	
	public String getFromAssets(String fileName){ 
		String result = ""; 
		try { 
			InputStream in = sContext.getResources().getAssets().open(fileName); 
			// The buffer is sized from available() and filled with a single read, then decoded as
			// UTF-8; any exception leaves the result as the empty string.
			int length = in.available(); 
			byte[] buffer = new byte[length]; 
			in.read(buffer); 
			result = EncodingUtils.getString(buffer, "UTF-8"); 
		} catch (Exception e) {
			e.printStackTrace(); 
		} 
		return result; 
	} 

	/**
	 * Returns null until initParams has loaded the free channel class.
	 */
	public static LibCommon getObjFREE() {
		return objFREE;
	}
	
	public static LibCommon getObjMM() {
		return objMM;
	}
	
	public static LibCommon getObjCU() {
		return objCU;
	}
	
	public static LibCommon getObjCT() {
		return objCT;
	}
	
	public static LibCommon getObjCM() {
		return objCM;
	}
	public static LibCommon getObjBW() {
		return objBW;
	}
	public static LibCommon getObjQihoo(){
		return objQihoo;
	}
}
