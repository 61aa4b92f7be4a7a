package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player. There are no scripts to receive a message, so
 * UnitySendMessage logs the object, method and message under the tag "Unity".
 */
public class UnityPlayer {
	private static final String TAG = "Unity";

	/**
	 * Logs only; Unity calls the named method on that GameObject.
	 */
	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i(TAG, gameObject + "." + methodName + "(" + message + ")");
	}
}
