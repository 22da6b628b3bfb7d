/*
 * Stand-in for the outside library class com.candle.kin.mcs.plugin.McsPluginFactory (the
 * configuration plugin package shipped with some agents, not available). createPlugin returns
 * the plugin registered for a product code, built with the constructor
 * (String home, String pc, String arch, Hashtable env, Object extra), or null when none is
 * registered. No agent of this project ships a plugin, so the registry is empty and every
 * caller takes its own configuration path.
 */
package com.candle.kin.mcs.plugin;

import java.util.Hashtable;

public class McsPluginFactory
{
	// product code -> plugin class
	private static final Hashtable plugins = new Hashtable();

	public static McsPlugin createPlugin(String home, String pc, String arch, Hashtable env, Object extra)
		throws McsPluginException
	{
		Class c = pc == null ? null : (Class) plugins.get(pc);
		if (c == null)
			return null;
		try
		{
			return (McsPlugin) c.getConstructor(new Class[] { String.class, String.class, String.class, Hashtable.class, Object.class })
				.newInstance(new Object[] { home, pc, arch, env, extra });
		}
		catch (Exception e)
		{
			throw new McsPluginException("cannot create the plugin for " + pc + ": " + e, e);
		}
	}
}
