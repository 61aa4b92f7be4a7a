/*
 * Resolves a plugin class by its fully qualified name when constructed; exists() reports whether
 * that lookup succeeded. getInstance creates one object with the no-argument constructor and
 * caches it.
 */
package com.lormenia.common;

import com.lormenia.utils.LogUtils;

public class PluginLoaderNative implements IPluginLoader {
	private static final String TAG = "PluginLoaderNative";
	private String path;
	private Class<?> instanceClass;
	private int pluginID;
	private int supportedOperators;
	private IPayPlugin instanceObject;

	public PluginLoaderNative(int pluginId, String loadpath, int supportedOperators) {
		pluginID = pluginId;
		path = loadpath;
		this.supportedOperators = supportedOperators;
		// Any lookup failure is only logged and leaves instanceClass null, so exists() returns
		// false.
		try {
			instanceClass = Class.forName(path);
		} catch (Exception e) {
			LogUtils.d(TAG, "class not found:" + path);
		}
	}
	
	@Override
	public int getPluginID() {
		return pluginID;
	}
	
	public String getLoadPath() {
		return path;
	}
	
	@Override
	public boolean exists() {
		return instanceClass != null;
	}
	
	@Override
	public int getSupportedOperators() {
		return supportedOperators;
	}

	@Override
	public IPayPlugin getInstance() {
		if (exists() && instanceObject == null) {
			try {
				// If construction or the cast fails, the failure is logged and null is returned.
				// The next call tries again.
				instanceObject = (IPayPlugin) instanceClass.newInstance();
			} catch (Exception e) {
				LogUtils.d(TAG, "can not create pay instance:" + path);
			}
		}
		return instanceObject;
	}
}
