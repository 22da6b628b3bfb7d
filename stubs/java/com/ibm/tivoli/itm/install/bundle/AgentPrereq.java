/*
 * Stand-in for the outside library class com.ibm.tivoli.itm.install.bundle.AgentPrereq (the
 * bundle-descriptor package, not available): one prerequisite of a package, a product code and
 * the version it needs.
 */
package com.ibm.tivoli.itm.install.bundle;

public class AgentPrereq
{
	private String productCode;
	private BundleVersion version;

	AgentPrereq(String productCode, BundleVersion version)
	{
		this.productCode = productCode;
		this.version = version;
	}

	public String getProductCode()
	{
		return productCode;
	}

	public BundleVersion getVersion()
	{
		return version;
	}
}
