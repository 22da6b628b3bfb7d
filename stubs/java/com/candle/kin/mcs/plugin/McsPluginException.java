/*
 * Stand-in for the outside library class com.candle.kin.mcs.plugin.McsPluginException (the
 * configuration plugin package shipped with some agents, not available): a plugin failed.
 */
package com.candle.kin.mcs.plugin;

public class McsPluginException extends Exception
{
	public McsPluginException(String message)
	{
		super(message);
	}

	public McsPluginException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
