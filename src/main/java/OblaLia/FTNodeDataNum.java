/*
 * Numeric node data: the value, default and min/max range are all doubles, and setValue stores a
 * value without checking it against the range.
 */
package OblaLia;

public class FTNodeDataNum extends FTNodeData {
	protected double m_dValue;
	protected double m_dDefault;
	protected double m_dMin;
	protected double m_dMax;

	public FTNodeDataNum(String sName, String sNodeType, int iNodeEnabledState, int iNodeActiveState, String sDataType, String sDescription, double dValue, double dDefault, double dMin, double dMax) {
		super(sName, sNodeType, iNodeEnabledState, iNodeActiveState, sDataType, sDescription);

		this.m_dValue = dValue;
		this.m_dDefault = dDefault;
		this.m_dMin = dMin;
		this.m_dMax = dMax;
	}

	public String toString() {
		return super.toString();
	}

	public double getValue() {
		return this.m_dValue;
	}
	
	public String getValueAsString() {
		// Double.toString renders 5 as "5.0", and gives "NaN" or "Infinity" for those special
		// values; getDefaultAsString formats the default the same way.
		return new Double(this.m_dValue).toString();
	}
	
	public double getDefault() {
		return m_dDefault;
	}

	public String getDefaultAsString() {
		return new Double(this.m_dDefault).toString();
	}

	public double getMin() {
		return m_dMin;
	}

	public double getMax() {
		return m_dMax;
	}

	public void setValue(double dValue) {
		this.m_dValue = dValue;
	}
	
}
