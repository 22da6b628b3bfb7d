/*
 * Holds the agent's CMS connection settings for an install dialog and moves them between Swing
 * controls, class-wide static strings and a shared host Hashtable. initCMSConTab and updProtoTabs
 * copy the ACMS_ statics into the controls, and the checkbox handlers enable or grey out the
 * fields that depend on each box. updCMSConTab and the get*Vals methods read edited text back into
 * the statics. getProtoForDisplay and getProtoForDB convert protocol names between the stored
 * lower-case form and the upper-case display form kept in CMS_protocol1..3. bConfigUtil then
 * writes every static into hostDB under fixed keys, so it must run after the controls have been
 * read back.
 */
package OblaLia;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class jconfig_agent extends JDialog implements Constants
{
    JLabel JLabel5 = new JLabel();
    /**
     * Port field for the card protocol set; updProtoTabs fills it from ACMS_port_number, and
     * enableCards enables or disables it.
     */
    JTextField JPortnumber = new JTextField();
    JLabel JLabel50 = new JLabel();
    JLabel JLabel10 = new JLabel();
    JLabel JLabel9 = new JLabel();
    JTextField JLUName = new JTextField();
    JTextField JNetname = new JTextField();
    JTextField JLogmode = new JTextField();
    JLabel JLabel47 = new JLabel();
    JLabel JLabel14S = new JLabel();
    JLabel JLabel69 = new JLabel();
    JLabel JLabel14 = new JLabel();
    JLabel JLabel6 = new JLabel();
    JButton JButton_Proto = new JButton();
    JCheckBox JCheckBox_SecCMS = new JCheckBox();
    JTextField JPrimaryip = new JTextField();
    /**
     * Input for the IP.PIPE port; getIPPipeVals trims it into ACMS_ippipeportnumber.
     */
    JTextField J_ippipeportnumber = new JTextField();
    JTextField J_ipspipeportnumber = new JTextField();
    JLabel JLabel4 = new JLabel();
    JCheckBox JCheckBox_PrimNet = new JCheckBox();
    JTextField JMirror = new JTextField();
    JCheckBox JCheckBoxAddress = new JCheckBox();
    JCheckBox enableSSLCheckbox = new JCheckBox();
    JTextField JHostName = new JTextField();
    JLabel JLabel89 = new JLabel();
    JCheckBox JCheckBox_GenericName = new JCheckBox();
    JTextField JGenericName = new JTextField();
    /**
     * Enabled only while the cards are enabled and JCheckBoxAddress is selected (see enableCards);
     * getIPPipeVals copies it into ACMS_kdc_partitionname.
     */
    JTextField J_partitionname = new JTextField();
    /**
     * Display-form protocol names for the primary and the two backup connections, such as "TCP/IP"
     * or "None"; getProtoForDisplay fills them and getProtoForDB converts them back into the ACMS_
     * network fields.
     */
    public static String CMS_protocol1 = "";
    public static String CMS_protocol2 = "";
    public static String CMS_protocol3 = "";
    /**
     * Must be set before any method that calls equals or equalsIgnoreCase on it runs (the SecCMS
     * handlers, updCMSConTab, initCMSConTab, bConfigUtil), or those calls throw
     * NullPointerException.
     */
    public static String thisAgent;
    /**
     * Stays null until assigned from outside; bConfigUtil writes every key into it and also reads
     * "BINARCH" from it.
     */
    public static Hashtable hostDB = null;
    /**
     * Enabled foreground/background (fge, bge) and disabled foreground/background (fgd, bgd); they
     * are static, so changing them recolours every dialog's later enable calls.
     */
    public static Color fge = Color.black;
    public static Color bge = Color.white;
    public static Color fgd = new Color(153,153,153);
    public static Color bgd = Color.lightGray;

    /**
     * Trims the port and the partition name into the statics. The partition is always copied, but
     * only a non-empty port gives true: "  5000 " is stored as "5000" and returns true, while "
     * " is stored as "" and returns false.
     */
    boolean getIPPipeVals()
    {
        ACMS_ippipeportnumber = J_ippipeportnumber.getText();
        ACMS_ippipeportnumber = ACMS_ippipeportnumber.trim();
        ACMS_kdc_partitionname = J_partitionname.getText();
        ACMS_kdc_partitionname = ACMS_kdc_partitionname.trim();
        if( ACMS_ippipeportnumber.length() > 0 )
            return( true );
        else
            return( false );
    }

    /**
     * Same as getIPPipeVals for the IP.SPIPE port, without a partition; blank or all-space input
     * returns false.
     */
    boolean getIPSPipeVals()
    {
        ACMS_ipspipeportnumber = J_ipspipeportnumber.getText();
        ACMS_ipspipeportnumber = ACMS_ipspipeportnumber.trim();
        if( ACMS_ipspipeportnumber.length() > 0 )
            return( true );
        else
            return( false );
    }

    /**
     * Maps each stored protocol to the display spelling by testing it against every entry of ss.
     */
    void getProtoForDisplay()
    {
        String ss[] = {"TCP/IP","SNA","IP.PIPE","IP.SPIPE","None"};
        int i;
        for( i=0; i<ss.length; i++ )
        {
            if( null == ACMS_network )
                CMS_protocol1 = "";
            else if( ACMS_network.equalsIgnoreCase(ss[i]) )
                    CMS_protocol1 = ss[i];
                else if( ACMS_network.equals("ip") )
                        CMS_protocol1 = "TCP/IP";
            if( null == ACMS_bk1networkprotocol )
                CMS_protocol2 = "";
            else if( ACMS_bk1networkprotocol.equalsIgnoreCase(ss[i]) )
                    CMS_protocol2 = ss[i];
                else if( ACMS_bk1networkprotocol.equals("ip") )
                        CMS_protocol2 = "TCP/IP";
            if( null == ACMS_bk2networkprotocol )
                CMS_protocol3 = "";
            else if( ACMS_bk2networkprotocol.equalsIgnoreCase(ss[i]) )
                    CMS_protocol3 = ss[i];
                else if( ACMS_bk2networkprotocol.equals("ip") )
                        CMS_protocol3 = "TCP/IP";
        }
        // A null backup becomes "" inside the loop and is turned into "None" here; an empty
        // primary is left as "".
        if( 0 == CMS_protocol2.length() )
            CMS_protocol2 = "None";
        if( 0 == CMS_protocol3.length() )
            CMS_protocol3 = "None";
    }

    /**
     * Reverse of getProtoForDisplay. For "TCP/IP", pass 0 matches "tcp/ip" case-insensitively, but
     * passes 1..4 fail that test and hit the exact "TCP/IP" branch, so the final ACMS_network is
     * "ip". A lower-case "tcp/ip" matches only pass 0 and is stored as "tcp/ip".
     */
    void getProtoForDB()
    {
        String ss[] = {"tcp/ip","sna","ip.pipe","ip.spipe","none"};
        int i;
        for( i=0; i<ss.length; i++ )
        {
            if( null == CMS_protocol1 )
                ACMS_network = "";
            else if( CMS_protocol1.equalsIgnoreCase(ss[i]) )
                    ACMS_network = ss[i];
                else if( CMS_protocol1.equals("TCP/IP") )
                        ACMS_network = "ip";
            if( null == CMS_protocol2 )
                ACMS_bk1networkprotocol = "";
            else if( CMS_protocol2.equalsIgnoreCase(ss[i]) )
                    ACMS_bk1networkprotocol = ss[i];
                else if( CMS_protocol2.equals("TCP/IP") )
                        ACMS_bk1networkprotocol = "ip";
            if( null == CMS_protocol3 )
                ACMS_bk2networkprotocol = "";
            else if( CMS_protocol3.equalsIgnoreCase(ss[i]) )
                    ACMS_bk2networkprotocol = ss[i];
                else if( CMS_protocol3.equals("TCP/IP") )
                        ACMS_bk2networkprotocol = "ip";
        }
        // Runs after the loop, so it changes only the display value CMS_protocol3 and not
        // ACMS_bk2networkprotocol.
        if( CMS_protocol2.equalsIgnoreCase("None") )
            CMS_protocol3 = "None";
    }

    /**
     * Greys the card labels and disables their inputs when ss is false. The colours are written
     * out here, but they equal the initial fge and fgd.
     */
    void enableCards(
            boolean ss)
    {
        Color	genLabels = null;

        if( ss )
            genLabels = Color.black;
        else
            genLabels = new Color(153,153,153);
        JLabel5.setForeground(genLabels);
        JPortnumber.setEnabled(ss);
        JLabel9.setForeground(genLabels);
        JLabel6.setForeground(genLabels);
        JLabel10.setForeground(genLabels);
        JNetname.setEnabled(ss);
        JLUName.setEnabled(ss);
        JLogmode.setEnabled(ss);
        JLabel14.setForeground(genLabels);
        JLabel14S.setForeground(genLabels);
        JLabel50.setForeground(genLabels);
        JCheckBoxAddress.setEnabled(ss);
        J_ippipeportnumber.setEnabled(ss);
        J_ipspipeportnumber.setEnabled(ss);
        // The partition field needs both conditions, so disabling the cards always disables it,
        // even when the address box is checked.
        if( ss && JCheckBoxAddress.isSelected() )
            J_partitionname.setEnabled(true);
        else
            J_partitionname.setEnabled(false);
    }

    /**
     * All four getVals calls run first, and the fields are then filled from the static ACMS_
     * values as they stand after those calls.
     */
    void updProtoTabs()
    {
        getVals("TCP/IP");
        getVals("SNA");
        getVals("IP.PIPE");
        getVals("IP.SPIPE");
        JPortnumber.setText(ACMS_port_number);
        JNetname.setText(ACMS_netname);
        JLUName.setText(ACMS_luname);
        JLogmode.setText(ACMS_logmode);
        J_ippipeportnumber.	setText(ACMS_ippipeportnumber);
        J_partitionname.setText(ACMS_kdc_partitionname);
        J_ipspipeportnumber.setText(ACMS_ipspipeportnumber);
    }

    /**
     * Sets the enabled state and the colours of the primary-network checkbox, label and field
     * together, then repaints so the colour change shows at once.
     */
    void enablePrimNet(
            boolean ss)
    {
        Color	genLabels = null;
        Color	genEdits = null;

        if( ss )
        {
            genLabels = fge;
            genEdits = bge;
        }
        else
        {
            genLabels = fgd;
            genEdits = bgd;
        }
        JCheckBox_PrimNet.setEnabled(ss);
        JLabel47.setForeground(genLabels);
        JPrimaryip.setEnabled(ss);
        JPrimaryip.setBackground(genEdits);
        repaint();
    }

    /**
     * enablePrimNet(false) also disables the checkbox itself, so it is re-enabled afterwards;
     * without this, unchecking the box would leave the user unable to check it again.
     */
    void JCheckBox_PrimNet_itemStateChanged(
            ItemEvent event)
    {
        if ( JCheckBox_PrimNet.isSelected())
            JCheckBox_PrimNet_itemStateChanged_Interaction1(event);
        else
            JCheckBox_PrimNet_itemStateChanged_Interaction2(event);
        JCheckBox_PrimNet.setEnabled(true);
    }

    void JCheckBox_PrimNet_itemStateChanged_Interaction1(
            ItemEvent event)
    {
        enablePrimNet(true);
    }

    void JCheckBox_PrimNet_itemStateChanged_Interaction2(
            ItemEvent event)
    {
        enablePrimNet(false);
    }

    /**
     * Same pattern as enablePrimNet for the generic-name checkbox, label and field.
     */
    void enableGenericName(
            boolean ss)
    {
        Color	genLabels = null;
        Color	genEdits = null;

        if( ss )
        {
            genLabels = fge;
            genEdits = bge;
        }
        else
        {
            genLabels = fgd;
            genEdits = bgd;
        }
        JCheckBox_GenericName.setEnabled(ss);
        JLabel89.setForeground(genLabels);
        JGenericName.setEnabled(ss);
        JGenericName.setBackground(genEdits);
        repaint();
    }

    /**
     * Re-enables the checkbox after the delegate for the same reason as the primary-network
     * handler.
     */
    void JCheckBox_GenericName_itemStateChanged(
            ItemEvent event)
    {
        if ( JCheckBox_GenericName.isSelected())
            JCheckBox_GenericName_itemStateChanged_Interaction1(event);
        else
            JCheckBox_GenericName_itemStateChanged_Interaction2(event);
        JCheckBox_GenericName.setEnabled(true);
    }

    void JCheckBox_GenericName_itemStateChanged_Interaction1(
            ItemEvent event)
    {
        enableGenericName(true);
    }

    void JCheckBox_GenericName_itemStateChanged_Interaction2(
            ItemEvent event)
    {
        enableGenericName(false);
    }

    /**
     * Toggles the secondary (mirror) controls. The checkbox itself stays disabled whenever
     * thisAgent is "cq" in any case, even when ss is true.
     */
    void enableSecCMS(
            boolean ss)
    {
        Color	genLabels = null;
        Color	genEdits = null;

        if( ss )
        {
            genLabels = fge;
            genEdits = bge;
        }
        else
        {
            genLabels = fgd;
            genEdits = bgd;
        }
        // The button's foreground follows the label colour, so it looks greyed when disabled.
        JCheckBox_SecCMS.setEnabled(	ss && !thisAgent.equalsIgnoreCase("cq") );
        JLabel4.setForeground(genLabels);
        JMirror.setEnabled(ss);
        JMirror.setBackground(genEdits);
        JButton_Proto.setEnabled(ss);
        JButton_Proto.setForeground(genLabels);
        repaint();
    }

    /**
     * Re-enables the checkbox after enableSecCMS(false) turned it off, except for "cq" agents,
     * where it always ends disabled.
     */
    void JCheckBox_SecCMS_itemStateChanged(
            ItemEvent event)
    {
        if ( JCheckBox_SecCMS.isSelected())
            JCheckBox_SecCMS_itemStateChanged_Interaction1(event);
        else
            JCheckBox_SecCMS_itemStateChanged_Interaction2(event);
        JCheckBox_SecCMS.setEnabled(	!thisAgent.equalsIgnoreCase("cq") );
    }

    void JCheckBox_SecCMS_itemStateChanged_Interaction1(
            ItemEvent event)
    {
        enableSecCMS(true);
    }

    void JCheckBox_SecCMS_itemStateChanged_Interaction2(
            ItemEvent event)
    {
        enableSecCMS(false);
    }

    /**
     * Reads the connection tab back into the statics. Each value is trimmed and written back to
     * its field, so the display matches what is saved.
     */
    void updCMSConTab()
    {
        ACMS_host_name = JHostName.getText();
        ACMS_host_name = ACMS_host_name.trim();
        JHostName.setText(ACMS_host_name);
        // An unchecked box stores the literal "none" rather than "", and initCMSConTab treats
        // "none" as unset.
        if( JCheckBox_PrimNet.isSelected() )
            ACMS_primaryip = JPrimaryip.getText();
        else
            ACMS_primaryip = "none";
        ACMS_primaryip = ACMS_primaryip.trim();
        JPrimaryip.setText(ACMS_primaryip);
        ACMS_mirror = JMirror.getText();
        ACMS_mirror = ACMS_mirror.trim();
        JMirror.setText(ACMS_mirror);
        // Only "cq" agents update ACMS_sslyn here; for the others it keeps whatever value it
        // already had.
        if( thisAgent.equals("cq") )
            ACMS_sslyn = (enableSSLCheckbox.isSelected() ? "Y" : "N");
    }

    /**
     * Fills the connection tab from the statics. Null statics are replaced with "" first, so the
     * length checks below cannot throw.
     */
    void initCMSConTab()
    {
        if( null == ACMS_host_name )
            ACMS_host_name = "";
        if( ACMS_host_name.length() > 0 )
            JHostName.setText(ACMS_host_name);
        if( null == ACMS_primaryip )
            ACMS_primaryip = "";
        JCheckBox_PrimNet.setEnabled(true);
        // "none" counts as empty, matching what updCMSConTab stores for an unchecked box, so a
        // saved "none" reloads as an unchecked, greyed field.
        if( ACMS_primaryip.length() > 0 && !ACMS_primaryip.equals("none") )
        {
            JCheckBox_PrimNet.setSelected(true);
            JLabel47.setForeground(fge);
            JPrimaryip.setText(ACMS_primaryip);
            JPrimaryip.setEnabled(true);
            JPrimaryip.setBackground(bge);
        }
        else
        {
            JCheckBox_PrimNet.setSelected(false);
            JLabel47.setForeground(fgd);
            JPrimaryip.setEnabled(false);
            JPrimaryip.setBackground(bgd);
        }
		// The generic-name controls are set only when forGenericHostname accepts thisAgent;
		// otherwise they keep their current state.
		if( forGenericHostname( thisAgent ) )
		{
			if( null == ACMS_genericname )
				ACMS_genericname = "";
			JCheckBox_GenericName.setEnabled(true);
			if( ACMS_genericname.length() > 0 )
			{
				JCheckBox_GenericName.setSelected(true);
				JLabel89.setForeground(fge);
				JGenericName.setText(ACMS_genericname);
				JGenericName.setEnabled(true);
				JGenericName.setBackground(bge);
			}
			else
			{
				JCheckBox_GenericName.setSelected(false);
				JLabel89.setForeground(fgd);
				JGenericName.setEnabled(false);
				JGenericName.setBackground(bgd);
			}
		}
        if( null == ACMS_mirror )
            ACMS_mirror = "";
        JCheckBox_SecCMS.setEnabled(!thisAgent.equalsIgnoreCase("cq"));
        // ACMS_sslyn must be non-null here for "cq" agents; any case of "Y" checks the SSL box.
        if( thisAgent.equals("cq") )
            enableSSLCheckbox.setSelected( ACMS_sslyn.equalsIgnoreCase("Y") );
        // The secondary CMS shows as selected only if a mirror is present and ACMS_fto is exactly
        // "YES"; a mirror with "NO" or "yes" loads unchecked and greyed.
        if( ACMS_mirror.length() > 0 && ACMS_fto.equals("YES") )
        {
            JCheckBox_SecCMS.setSelected(true);
            JLabel4.setForeground(fge);
            JMirror.setText(ACMS_mirror);
            JMirror.setEnabled(true);
            JMirror.setBackground(bge);
            JButton_Proto.setEnabled(true);
        }
        else
        {
            JCheckBox_SecCMS.setSelected(false);
            JLabel4.setForeground(fgd);
            JMirror.setEnabled(false);
            JMirror.setBackground(bgd);
            JButton_Proto.setEnabled(false);
        }
    }

    /**
     * Class-wide settings shared by every dialog instance and by bConfigUtil. Each one must stay
     * non-null, because the code calls length() or equals on them without checks.
     */
    public static String ACMS_port_number = "";
    public static String ACMS_host_name = "";
    public static String ACMS_network = "";
    public static String ACMS_HSnetwork = "";
    public static String ACMS_netname = "";
    public static String ACMS_luname = "";
    public static String ACMS_logmode = "";
    public static String ACMS_mirror = "";
    public static String ACMS_fto = "";
    public static String ACMS_sslyn = "";
    public static String ACMS_genericname = "";
    public static String ACMS_primaryip = "";
    public static String ACMS_ippipeportnumber = "";
    public static String ACMS_ipspipeportnumber = "";
    public static String ACMS_partitionname = "";
    public static String ACMS_HSnetname = "";
    public static String ACMS_HSluname = "";
    public static String ACMS_HSlogmode = "";
    public static String ACMS_HSportnumber = "";
    public static String ACMS_HSippipeportnumber = "";
    public static String ACMS_HSipspipeportnumber = "";
    public static String ACMS_bk1networkprotocol = "";
    public static String ACMS_bk2networkprotocol = "";
    public static String ACMS_kdc_partitionname = "";
    public static String ACMS_bk1hsnetworkprotocol = "";
    public static String ACMS_bk2hsnetworkprotocol = "";

    /**
     * Copies the statics into hostDB and always returns 0. With ss equal to "mf" it returns at
     * once and writes nothing. hostDB must be non-null and already hold a String under "BINARCH",
     * or the cast and startsWith further down throw.
     */
    public int bConfigUtil(
            String ss)
    {
        if( ss.equals("mf") )
            return( 0 );
        // Empty backup protocols are stored as "none", while most other empty fields below are
        // stored as "".
        if( ACMS_bk1hsnetworkprotocol.length() > 0 )
            hostDB.put("BK1HSNETWORKPROTOCOL", ACMS_bk1hsnetworkprotocol);
        else
            hostDB.put("BK1HSNETWORKPROTOCOL", "none");
        if( ACMS_bk1networkprotocol.length() > 0 )
            hostDB.put("BK1NETWORKPROTOCOL", ACMS_bk1networkprotocol);
        else
            hostDB.put("BK1NETWORKPROTOCOL", "none");
        if( ACMS_bk2hsnetworkprotocol.length() > 0 )
            hostDB.put("BK2HSNETWORKPROTOCOL", ACMS_bk2hsnetworkprotocol);
        else
            hostDB.put("BK2HSNETWORKPROTOCOL", "none");
        if( ACMS_bk2networkprotocol.length() > 0 )
            hostDB.put("BK2NETWORKPROTOCOL", ACMS_bk2networkprotocol);
        else
            hostDB.put("BK2NETWORKPROTOCOL", "none");
        // COMMENT is "C" when the primary protocol is "none" in any case, and "#" otherwise,
        // including when it is empty.
        if( ACMS_network.equalsIgnoreCase("none") == true )
            hostDB.put("COMMENT", "C");
            else
                hostDB.put("COMMENT", "#");
        if( ACMS_host_name.length() > 0 )
            hostDB.put("HOSTNAME", ACMS_host_name);
        else
            hostDB.put("HOSTNAME", "");
        if( ACMS_HSippipeportnumber.length() > 0 )
            hostDB.put("HSIPPIPEPORTNUMBER", ACMS_HSippipeportnumber);
        else
            hostDB.put("HSIPPIPEPORTNUMBER", "");
        if( ACMS_HSipspipeportnumber.length() > 0 )
            hostDB.put("HSIPSPIPEPORTNUMBER", ACMS_HSipspipeportnumber);
        else
            hostDB.put("HSIPSPIPEPORTNUMBER", "");
        if( ACMS_HSlogmode.length() > 0 )
            hostDB.put("HSLOGMODE", ACMS_HSlogmode);
        else
            hostDB.put("HSLOGMODE", "");
        if( ACMS_HSluname.length() > 0 )
            hostDB.put("HSLUNAME", ACMS_HSluname);
        else
            hostDB.put("HSLUNAME", "");
        if( ACMS_HSnetname.length() > 0 )
            hostDB.put("HSNETNAME", ACMS_HSnetname);
        else
            hostDB.put("HSNETNAME", "");
        if( ACMS_HSnetwork.length() > 0 )
            hostDB.put("HSNETWORKPROTOCOL", ACMS_HSnetwork);
        else
            hostDB.put("HSNETWORKPROTOCOL", "");
        if( ACMS_HSportnumber.length() > 0 )
            hostDB.put("HSPORTNUMBER", ACMS_HSportnumber);
        else
            hostDB.put("HSPORTNUMBER", "");
        if( ACMS_ippipeportnumber.length() > 0 )
            hostDB.put("IPPIPEPORTNUMBER", ACMS_ippipeportnumber);
        else
            hostDB.put("IPPIPEPORTNUMBER", "");
        if( ACMS_ipspipeportnumber.length() > 0 )
            hostDB.put("IPSPIPEPORTNUMBER", ACMS_ipspipeportnumber);
        else
            hostDB.put("IPSPIPEPORTNUMBER", "");
        // Both this block and the next write KDC_PARTITIONNAME, so the stored value always ends up
        // being ACMS_kdc_partitionname, or "" when that is empty.
        if( ACMS_partitionname.length() > 0 )
            hostDB.put("KDC_PARTITIONNAME", ACMS_partitionname);
        else
            hostDB.put("KDC_PARTITIONNAME", "");
        if( ACMS_kdc_partitionname.length() > 0 )
            hostDB.put("KDC_PARTITIONNAME", ACMS_kdc_partitionname);
        else
            hostDB.put("KDC_PARTITIONNAME", "");
        if( ACMS_logmode.length() > 0 )
            hostDB.put("LOGMODE", ACMS_logmode);
        else
            hostDB.put("LOGMODE", "");
        if( ACMS_luname.length() > 0 )
            hostDB.put("LUNAME", ACMS_luname);
        else
            hostDB.put("LUNAME", "");
        if( ACMS_mirror.length() > 0 )
            hostDB.put("MIRROR", ACMS_mirror);
        else
            hostDB.put("MIRROR", "");
        // FTO depends on the live checkbox as well as the mirror text, so a mirror left in the
        // field with the box unchecked is saved with FTO "NO".
        if( JCheckBox_SecCMS.isSelected() && Utilities.isDefined(ACMS_mirror) )
            hostDB.put("FTO", "YES");
        else
            hostDB.put("FTO", "NO");
        // For other agents, any SSLYN entry already in hostDB is left unchanged.
        if( thisAgent.equals("cq") )
            hostDB.put("SSLYN", ACMS_sslyn);
        if( ACMS_netname.length() > 0 )
            hostDB.put("NETNAME", ACMS_netname);
        else
            hostDB.put("NETNAME", "");
        if( ACMS_network.length() > 0 )
            hostDB.put("NETWORKPROTOCOL", ACMS_network);
        else
            hostDB.put("NETWORKPROTOCOL", "");
        if( ACMS_port_number.length() > 0 )
            hostDB.put("PORTNUMBER", ACMS_port_number);
        else
            hostDB.put("PORTNUMBER", "");
        // An empty primary IP is stored as "none", the same marker updCMSConTab uses for an
        // unchecked box.
        if( ACMS_primaryip.length() > 0 )
            hostDB.put("PRIMARYIP", ACMS_primaryip);
        else
            hostDB.put("PRIMARYIP", "none");
        if( ACMS_genericname.length() > 0 )
            hostDB.put("CLUSTERNAME", ACMS_genericname);
        else
            hostDB.put("CLUSTERNAME", "");
        String comment1 = "";
        // COMMENT1 is "" when the BINARCH value starts with "hp", and "#" for every other value.
        if( ((String)hostDB.get("BINARCH")).startsWith("hp") )
            hostDB.put("COMMENT1", "");
        else
            hostDB.put("COMMENT1", "#");
        return( 0 );
    }

}
