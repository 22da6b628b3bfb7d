/*
 * Stand-in for the outside library class
 * com.ibm.tivoli.itm.install.bundle.AgentBundleDescriptorFactory (the bundle-descriptor package,
 * not available). getDescriptors(dir) reads every "*.dsc" file of the folder, in file-name
 * order, into one descriptor each. The format is this stand-in's own: "key=value" lines, blank
 * lines and lines starting with '#' ignored:
 *   productCode=ux                      (required)
 *   description=Plain OS agent          (required)
 *   version=06.10.00.00                 (required, v.r.m.l)
 *   archType=li6263                     (required, the base platform)
 *   archCodes=li6263,li6243             (required, comma list, at least one)
 *   files=unix/ux.tar,xux.dsc           (required, comma list, paths relative to the image root)
 *   prereqs=ui:06.10.00.00,ax:06.10.00.00   (optional, comma list of pc:v.r.m.l)
 * A missing folder gives FileNotFoundException; a file that breaks the format gives
 * IllegalArgumentException naming the file.
 */
package com.ibm.tivoli.itm.install.bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

public class AgentBundleDescriptorFactory
{
	public static AgentBundleDescriptor[] getDescriptors(String dir) throws FileNotFoundException
	{
		File folder = new File(dir);
		if (!folder.isDirectory())
			throw new FileNotFoundException("no descriptor folder " + dir);
		String[] names = folder.list();
		Arrays.sort(names);
		Vector v = new Vector();
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].endsWith(".dsc"))
				v.addElement(read(new File(folder, names[i])));
		}
		AgentBundleDescriptor[] result = new AgentBundleDescriptor[v.size()];
		v.copyInto(result);
		return result;
	}

	private static AgentBundleDescriptor read(File f) throws FileNotFoundException
	{
		Properties p = new Properties();
		FileInputStream in = new FileInputStream(f);
		try
		{
			p.load(in);
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("cannot read descriptor " + f + ": " + e);
		}
		finally
		{
			try { in.close(); } catch (IOException e) { }
		}
		try
		{
			String[] archCodes = list(p, "archCodes", true);
			if (archCodes.length == 0)
				throw new IllegalArgumentException("no archCodes");
			String[] pre = list(p, "prereqs", false);
			AgentPrereq[] prereqs = new AgentPrereq[pre.length];
			for (int i = 0; i < pre.length; i++)
			{
				int c = pre[i].indexOf(':');
				if (c <= 0)
					throw new IllegalArgumentException("prereq is not pc:v.r.m.l: " + pre[i]);
				prereqs[i] = new AgentPrereq(pre[i].substring(0, c).trim(), new BundleVersion(pre[i].substring(c + 1)));
			}
			return new AgentBundleDescriptor(value(p, "productCode"), value(p, "description"),
				new BundleVersion(value(p, "version")), value(p, "archType"),
				archCodes, list(p, "files", true), prereqs);
		}
		catch (IllegalArgumentException e)
		{
			throw new IllegalArgumentException("bad descriptor " + f + ": " + e.getMessage());
		}
	}

	private static String value(Properties p, String key)
	{
		String s = p.getProperty(key);
		if (s == null || s.trim().length() == 0)
			throw new IllegalArgumentException("no " + key);
		return s.trim();
	}

	private static String[] list(Properties p, String key, boolean required)
	{
		String s = required ? value(p, key) : p.getProperty(key, "");
		Vector v = new Vector();
		String[] parts = s.split(",");
		for (int i = 0; i < parts.length; i++)
		{
			if (parts[i].trim().length() > 0)
				v.addElement(parts[i].trim());
		}
		String[] result = new String[v.size()];
		v.copyInto(result);
		return result;
	}
}
