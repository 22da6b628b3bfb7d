/*
 * Stand-in for the outside library class com.ibm.tivoli.itm.install.bundle.BundleVersion (the
 * bundle-descriptor package, not available): a package version "v.r.m.l", four dot-separated
 * numbers such as 06.10.00.00, kept as written.
 */
package com.ibm.tivoli.itm.install.bundle;

public class BundleVersion
{
	private String version;
	private String release;
	private String mod;
	private String level;

	BundleVersion(String text)
	{
		String[] p = text == null ? new String[0] : text.trim().split("\\.", -1);
		if (p.length != 4)
			throw new IllegalArgumentException("version is not v.r.m.l: " + text);
		for (int i = 0; i < 4; i++)
			if (!p[i].matches("[0-9]+"))
				throw new IllegalArgumentException("version is not v.r.m.l: " + text);
		version = p[0];
		release = p[1];
		mod = p[2];
		level = p[3];
	}

	public String getVersion()
	{
		return version;
	}

	public String getRelease()
	{
		return release;
	}

	public String getMod()
	{
		return mod;
	}

	public String getLevel()
	{
		return level;
	}

	public String toString()
	{
		return version + "." + release + "." + mod + "." + level;
	}
}
