/*
 * Stand-in for the outside library class com.ibm.tivoli.itm.install.bundle.AgentBundleDescriptor
 * (the bundle-descriptor package, not available): what one descriptor file says about one
 * package (see AgentBundleDescriptorFactory for the file format).
 */
package com.ibm.tivoli.itm.install.bundle;

public class AgentBundleDescriptor
{
	private String productCode;
	private String productDescription;
	private BundleVersion version;
	private String archType;
	private String[] archCodes;
	private String[] files;
	private AgentPrereq[] prerequisites;

	AgentBundleDescriptor(String productCode, String productDescription, BundleVersion version,
		String archType, String[] archCodes, String[] files, AgentPrereq[] prerequisites)
	{
		this.productCode = productCode;
		this.productDescription = productDescription;
		this.version = version;
		this.archType = archType;
		this.archCodes = archCodes;
		this.files = files;
		this.prerequisites = prerequisites;
	}

	public String getProductCode()
	{
		return productCode;
	}

	public String getProductDescription()
	{
		return productDescription;
	}

	public BundleVersion getVersion()
	{
		return version;
	}

	public String getArchType()
	{
		return archType;
	}

	public String[] getArchCodes()
	{
		return archCodes;
	}

	public String[] getFiles()
	{
		return files;
	}

	public AgentPrereq[] getPrerequisites()
	{
		return prerequisites;
	}
}
