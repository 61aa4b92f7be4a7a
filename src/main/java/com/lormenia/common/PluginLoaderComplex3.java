/*
 * Loads the composite plugin. Its ID is the OR of three component IDs, and it exists only if all
 * three component loaders exist. The instance is built lazily on first request and cached.
 */
package com.lormenia.common;

public class PluginLoaderComplex3 implements IPluginLoader {
	private int pluginID;
	private int pluginID_Main;
	private int pluginID_CU;
	private int pluginID_CT;
	private int supportedOperators;
	private IPayPlugin instance;

	public PluginLoaderComplex3(int plugin_mm, int plugin_cu, int plugin_ct,
			int supportedOperators) {
		pluginID_Main = plugin_mm;
		pluginID_CU = plugin_cu;
		pluginID_CT = plugin_ct;
		pluginID = plugin_mm | plugin_cu | plugin_ct;
		this.supportedOperators = supportedOperators;
	}

	@Override
	public int getPluginID() {
		return pluginID;
	}

	@Override
	public int getSupportedOperators() {
		return supportedOperators;
	}

	@Override
	public boolean exists() {
		IPluginLoader plugin1 = PayManager.getPluginLoader(pluginID_Main);
		IPluginLoader plugin2 = PayManager.getPluginLoader(pluginID_CU);
		IPluginLoader plugin3 = PayManager.getPluginLoader(pluginID_CT);
		return plugin1.exists() && plugin2.exists() && plugin3.exists();
	}

	@Override
	public IPayPlugin getInstance() {
		// While exists() is false this returns null and checks again on the next call.
		if (instance == null && exists()) {
			// Only the main ID is passed. PluginComplex3 finds its unicom and telecom delegates
			// through the operator constants, not through pluginID_CU or pluginID_CT.
			instance = new PluginComplex3(pluginID_Main);
		}
		return instance;
	}
}
