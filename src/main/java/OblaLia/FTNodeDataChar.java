/*
 * Adds a string value, a default and minimum and maximum lengths to the node data. setValue stores
 * any string without checking it against those lengths. getValueAsString returns the stored string
 * itself, which may be null.
 */
package OblaLia;

/**
Leaf implementation for String fault tolerant data.
*/

public class FTNodeDataChar extends FTNodeData {
	protected String m_sValue;
	protected String m_sDefault;
	protected int m_iMinLen;
	protected int m_iMaxLen;

	public FTNodeDataChar(String sName, String sNodeType, int iNodeEnabledState, int iNodeActiveState, String sDataType, String sDescription, String sValue, String sDefault, int iMinLen, int iMaxLen) {
		super(sName, sNodeType, iNodeEnabledState, iNodeActiveState, sDataType, sDescription);
		this.m_sValue = sValue;
		this.m_sDefault = sDefault;
		this.m_iMinLen = iMinLen;
		this.m_iMaxLen = iMaxLen;
	}

	public String toString() {
		return super.toString();
	}

	public String getDefault() {
		return m_sDefault;
	}
	
	public int getMinLen() {
		return this.m_iMinLen;
	}

	public int getMaxLen() {
		return this.m_iMaxLen;
	}

	public String getValueAsString() {
		return this.m_sValue;
	}

	public void setValue(String sValue) {
		this.m_sValue = sValue;
	}
	
}
