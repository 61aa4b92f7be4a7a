/*
 * Loads native library mono2 on class initialization and declares its native entry point.
 */
package com.priderio.unity;

import android.content.Context;

public class Mono2 {
	
	static
	{
		System.loadLibrary("mono2");
	}
	
	public static native String  initMono2(Context context, String idBlizzySplashImage);
	
	
}
