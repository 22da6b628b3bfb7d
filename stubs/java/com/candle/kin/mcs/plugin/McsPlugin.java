/*
 * Stand-in for the outside library interface com.candle.kin.mcs.plugin.McsPlugin (the
 * configuration plugin package shipped with some agents, not available): an agent's own
 * configuration step, in silent (response file), terminal or GUI form.
 */
package com.candle.kin.mcs.plugin;

import java.awt.Frame;
import java.util.Hashtable;

public interface McsPlugin
{
	/** Returns the agent's environment as the plugin amends it, or null to keep the given one. */
	Hashtable checkEnv(Hashtable env) throws McsPluginException;

	void silentConfig(String parmFile) throws McsPluginException;

	void ttyConfig() throws McsPluginException;

	void guiConfig(Frame owner) throws McsPluginException;

	/** The instance name the configuration chose, or null. */
	String getInstance();
}
