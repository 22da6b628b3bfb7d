/*
 * Holds a node's name, node type, data type, description and enabled and active states, all set
 * once in the constructor. Only the name can change later, through setName. toString returns the
 * name, so any list or tree that shows the object displays its name.
 */
package OblaLia;

/**
Base class for fault tolerance node data.
*/

public class FTNodeData {
	private int m_iNodeEnabledState;
	private int m_iNodeActiveState;
	private String m_sName;
	private String m_sNodeType;
	private String m_sDataType;
	private String m_sDescription;

	public FTNodeData(String sName, String sNodeType, int iNodeEnabledState, int iNodeActiveState, String sDataType, String sDescription) {
		super();
		this.m_sName = sName;
		this.m_sNodeType = sNodeType;
		this.m_iNodeEnabledState = iNodeEnabledState;
		this.m_iNodeActiveState = iNodeActiveState;
		this.m_sDataType = sDataType;
		this.m_sDescription = sDescription;
	}

	public String toString() {
		return this.m_sName;
	}

	public String getNodeName() {
		return this.m_sName;
	}
	
	public String getNodeType() {
		return this.m_sNodeType;
	}
	
	public String getDataType() {
		return this.m_sDataType;
	}

	public String getDescription() {
		return this.m_sDescription;
	}

	public void setName(String sName) {
		m_sName = sName;
	}

}
