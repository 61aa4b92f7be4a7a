/*
 * Reflective bridge to an optional class named by LOADPATH. The static initializer tries once to
 * load it. Each static method then looks up the matching declared method by name and invokes it.
 * When the class is absent every call returns at once, and onApplicationExit reports false.
 */
package com.lormenia.kgstub;

import android.app.Activity;
import android.app.Application;

import com.lormenia.utils.LogUtils;

import java.lang.reflect.Method;

public class Kugou {
    private static final String TAG = "Kugou";
    private static final String LOADPATH = "com.lormenia.kugou.PayKugou";
    private static Class<?> instanceClass;

	static {
		try {
			instanceClass = Class.forName(LOADPATH);
		} catch (Exception e) {
		    LogUtils.d(TAG, "class not found:"+LOADPATH);
		}
	}

    public static void onApplicationCreate(Application application) {
        if(instanceClass == null){
            return;
        }
        try {
            Method method = instanceClass.getDeclaredMethod("onApplicationCreate", Application.class);
            // The Class object is passed as the receiver, which invoke ignores only for static
            // methods; any lookup or invocation failure is printed and swallowed.
            method.invoke(instanceClass, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
    public static void onActivityCreate(Activity activity) {
        if(instanceClass == null){
            return;
        }
        try {
            Method method = instanceClass.getDeclaredMethod("onActivityCreate", Activity.class);
            method.invoke(instanceClass, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
    public static boolean onApplicationExit() {
        if(instanceClass == null){
            return false;
        }
        try {
            Method method = instanceClass.getDeclaredMethod("onApplicationExit");
            method.invoke(instanceClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True means only that the class was loaded, not that the exit call succeeded.
        return true;
    }
}
