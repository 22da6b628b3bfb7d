/*
 * Adds a Boolean value and default to the node data. The value can be replaced and the default is
 * fixed. getValueAsString calls toString on the value, so a null value throws
 * NullPointerException.
 */
package OblaLia;

/**
Leaf implementation for Boolean fault tolerant data.
*/

public class FTNodeDataBool extends FTNodeData {
	public Boolean m_bValue;
	public Boolean m_bDefault;

	public FTNodeDataBool(String sName, String sNodeType, int iNodeEnabledState, int iNodeActiveState, String sDataType, String sDescription, Boolean bValue, Boolean bDefault) {
		super(sName, sNodeType, iNodeEnabledState, iNodeActiveState, sDataType, sDescription);
		this.m_bValue = bValue;
		this.m_bDefault = bDefault;
	}

	public String toString() {
		return super.toString();
	}
	
	public Boolean getDefault() {
		return this.m_bDefault;
	}
	
	public String getValueAsString() {
		return this.m_bValue.toString();
	}

	public void setValue(Boolean bValue) {
		this.m_bValue = bValue;
	}
	
}
