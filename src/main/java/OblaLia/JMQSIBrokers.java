/*
 * Shows a dialog for choosing between monitoring every broker and listing up to six broker and
 * agent pairs, and hands the choice back through static fields of JFrame1. The constructor lays
 * out the components at fixed positions. It then reads the config directory under
 * JFrame1.CandleHome and turns matching file names into broker and agent pairs, which fill six
 * read-only rows. One SymMouse listener sends button and radio actions to the handlers. The second
 * radio makes the rows editable. Start checks the rows and writes "broker*%*agent" strings into
 * JFrame1.mqsi_brokers, or writes "None" into nummqsi_brokers. Start and Cancel both set
 * JFrame1.Answer before disposing, so callers read those static fields once the dialog is gone.
 */
package OblaLia;

import com.candle.JButtonGroupPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.UnknownHostException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
 * Dialog whose only output is the static state it writes into JFrame1, since no getters or return
 * values exist.
 */
public class JMQSIBrokers extends JDialog
{
    /**
     * Field initializers run in textual order, so this colour is already set when the bevel
     * borders declared further down are built from it.
     */
    Color bevelColor1 = new Color(101,102,101);
    EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
    /**
     * Used to join CandleHome and "config" into the directory that is scanned for broker files.
     */
    static private String fs = File.separator;

  /**
   * A false runflg only relabels the Start button as "Stop". The handler stays the same either
   * way. All field initializers have run by the time the body starts, just after super.
   */
  public JMQSIBrokers(Frame parent, boolean runflg, boolean modal)
  {
    super( parent, modal );
    setTitle("Specify Brokers");
    // With a null layout every component is placed only by its setBounds rectangle, so moving or
    // resizing one means editing its numbers by hand.
    getContentPane().setLayout(null);
    setSize(405,374);
    // Goes through the overridden setVisible, which only centres the dialog when showing it, so
    // hiding here does nothing more than hide.
    setVisible(false);
    JButtonGroupPanel1.setBorder(etchedBorder2);
    JButtonGroupPanel1.setLayout(null);
    getContentPane().add(JButtonGroupPanel1);
    JButtonGroupPanel1.setBounds(24,24,357,60);
    JRadioButton1.setText("  Monitor all Brokers");
    JRadioButton1.setActionCommand("  No Queue Manager");
    JButtonGroupPanel1.add(JRadioButton1);
    JRadioButton1.setBounds(18,5,330,20);
    JRadioButton2.setText("  Specify one or more Brokers");
    JRadioButton2.setActionCommand("  Specify one or more Brokers");
    // This selection is temporary: the end of the constructor selects JRadioButton1 and clears
    // this one.
    JRadioButton2.setSelected(true);
    JButtonGroupPanel1.add(JRadioButton2);
    JRadioButton2.setBounds(18,32,330,20);
    JPanel1.setBorder(etchedBorder2);
    JPanel1.setLayout(null);
    getContentPane().add(JPanel1);
    JPanel1.setBounds(24,108,360,195);
    JBroker1.setSelectionColor(new Color(204,204,255));
    JBroker1.setSelectedTextColor(Color.black);
    JBroker1.setCaretColor(Color.black);
    JBroker1.setBorder(bevelBorder2);
    JBroker1.setDisabledTextColor(new Color(153,153,153));
    // All twelve fields start read-only. Only the JRadioButton2 handler turns editing on.
    JBroker1.setEditable(false);
    JPanel1.add(JBroker1);
    JBroker1.setBounds(17,30,150,20);
    JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel1.setText("Broker");
    JPanel1.add(JLabel1);
    JLabel1.setBounds(30,8,130,20);
    JBroker2.setSelectionColor(new Color(204,204,255));
    JBroker2.setSelectedTextColor(Color.black);
    JBroker2.setCaretColor(Color.black);
    JBroker2.setBorder(bevelBorder2);
    JBroker2.setDisabledTextColor(new Color(153,153,153));
    JBroker2.setEditable(false);
    JPanel1.add(JBroker2);
    JBroker2.setBounds(17,55,150,20);
    JBroker3.setSelectionColor(new Color(204,204,255));
    JBroker3.setSelectedTextColor(Color.black);
    JBroker3.setCaretColor(Color.black);
    JBroker3.setBorder(bevelBorder2);
    JBroker3.setDisabledTextColor(new Color(153,153,153));
    JBroker3.setEditable(false);
    JPanel1.add(JBroker3);
    JBroker3.setBounds(17,80,150,20);
    JBroker4.setSelectionColor(new Color(204,204,255));
    JBroker4.setSelectedTextColor(Color.black);
    JBroker4.setCaretColor(Color.black);
    JBroker4.setBorder(bevelBorder2);
    JBroker4.setDisabledTextColor(new Color(153,153,153));
    JBroker4.setEditable(false);
    JPanel1.add(JBroker4);
    JBroker4.setBounds(17,105,150,20);
    JAgent1.setSelectionColor(new Color(204,204,255));
    JAgent1.setSelectedTextColor(Color.black);
    JAgent1.setCaretColor(Color.black);
    JAgent1.setBorder(bevelBorder2);
    JAgent1.setDisabledTextColor(new Color(153,153,153));
    JAgent1.setEditable(false);
    JPanel1.add(JAgent1);
    JAgent1.setBounds(190,30,153,20);
    JAgent2.setSelectionColor(new Color(204,204,255));
    JAgent2.setSelectedTextColor(Color.black);
    JAgent2.setCaretColor(Color.black);
    JAgent2.setBorder(bevelBorder2);
    JAgent2.setDisabledTextColor(new Color(153,153,153));
    JAgent2.setEditable(false);
    JPanel1.add(JAgent2);
    JAgent2.setBounds(190,55,153,20);
    JAgent3.setSelectionColor(new Color(204,204,255));
    JAgent3.setSelectedTextColor(Color.black);
    JAgent3.setCaretColor(Color.black);
    JAgent3.setBorder(bevelBorder2);
    JAgent3.setDisabledTextColor(new Color(153,153,153));
    JAgent3.setEditable(false);
    JPanel1.add(JAgent3);
    JAgent3.setBounds(190,80,153,20);
    JAgent4.setSelectionColor(new Color(204,204,255));
    JAgent4.setSelectedTextColor(Color.black);
    JAgent4.setCaretColor(Color.black);
    JAgent4.setBorder(bevelBorder2);
    JAgent4.setDisabledTextColor(new Color(153,153,153));
    JAgent4.setEditable(false);
    JPanel1.add(JAgent4);
    JAgent4.setBounds(190,105,153,20);
    JBroker6.setSelectionColor(new Color(204,204,255));
    JBroker6.setSelectedTextColor(Color.black);
    JBroker6.setCaretColor(Color.black);
    JBroker6.setBorder(bevelBorder2);
    JBroker6.setDisabledTextColor(new Color(153,153,153));
    JBroker6.setEditable(false);
    JPanel1.add(JBroker6);
    JBroker6.setBounds(17,160,150,20);
    JBroker5.setSelectionColor(new Color(204,204,255));
    JBroker5.setSelectedTextColor(Color.black);
    JBroker5.setCaretColor(Color.black);
    JBroker5.setBorder(bevelBorder2);
    JBroker5.setDisabledTextColor(new Color(153,153,153));
    JBroker5.setEditable(false);
    JPanel1.add(JBroker5);
    JBroker5.setBounds(17,130,150,20);
    JAgent6.setSelectionColor(new Color(204,204,255));
    JAgent6.setSelectedTextColor(Color.black);
    JAgent6.setCaretColor(Color.black);
    JAgent6.setBorder(bevelBorder2);
    JAgent6.setDisabledTextColor(new Color(153,153,153));
    JAgent6.setEditable(false);
    JPanel1.add(JAgent6);
    JAgent6.setBounds(190,160,153,20);
    JAgent5.setSelectionColor(new Color(204,204,255));
    JAgent5.setSelectedTextColor(Color.black);
    JAgent5.setCaretColor(Color.black);
    JAgent5.setBorder(bevelBorder2);
    JAgent5.setDisabledTextColor(new Color(153,153,153));
    JAgent5.setEditable(false);
    JPanel1.add(JAgent5);
    JAgent5.setBounds(190,130,153,20);
    JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel2.setText("Agent ID");
    JPanel1.add(JLabel2);
    JLabel2.setBounds(204,8,121,20);
    JStartBut.setText("Start");
    JStartBut.setActionCommand("Start");
    JStartBut.setBorder(bevelBorder3);
    getContentPane().add(JStartBut);
    JStartBut.setBounds(82,324,72,24);
    JCancelBut.setText("Cancel");
    JCancelBut.setActionCommand("Cancel");
    JCancelBut.setBorder(bevelBorder3);
    getContentPane().add(JCancelBut);
    JCancelBut.setBounds(255,324,72,24);
  

    // create an action listener
    SymMouse aSymMouse = new SymMouse(this);

    // The listener is registered only as an ActionListener, so clicks arrive through
    // actionPerformed, which passes a null event to each handler.
    JCancelBut.addActionListener(aSymMouse);
    JRadioButton1.addActionListener(aSymMouse);
    JRadioButton2.addActionListener(aSymMouse);
    JStartBut.addActionListener(aSymMouse);

    // get local host name
    String hostname = "";
	// If the host name can't be resolved, hostname stays "". Every file name starts with "", so
	// the host filter below then accepts every matching file.
	try {hostname = Utilities.GetHostName();}
    catch (UnknownHostException e) {}

    // initialize variables
    int ah = 0;
    int brokercnt = 0;
    boolean newfram = true;

	// Clears the shared static array before it is refilled, so entries from an earlier opening of
	// the dialog don't linger.
	for (int i=0; i<6; i++)
	    JFrame1.mqsi_brokers[i] = "";

	// get list of broker config files
    File qmgrfiles = new File(JFrame1.CandleHome+fs+"config");
	// list() returns bare file names, not paths, which is what the index checks below parse.
	String[] list = qmgrfiles.list();
	// loop through list of files in config dir
	for (int i=0; i<list.length; i++)
	{
		// Worked example: for "host_qi_BRK1_##_A1.xml", "_qi_" sits at index 4 and ".xml" at 18.
		// substring(8,18) gives "BRK1_##_A1", which is stored as "BRK1*%*A1". A name that starts
		// with "_qi_" gives index 0 and is skipped by the > 0 test.
		int cfgx = list[i].indexOf("_qi_");
        if (cfgx > 0)
        {
	        // get config file name
	        String fn = list[i];
            if (fn.startsWith(hostname))
            {
	            int cfgx2 = fn.indexOf(".xml");
	            if (cfgx2 > 0)
	            {
		            // get broker/agent string
		            String qmgr = fn.substring(cfgx+4, cfgx2);
		            int cfgx3 = qmgr.indexOf("_##_");
		            // Requires a non-empty broker part before "_##_". Names without the separator
		            // are ignored and don't use up a slot.
		            if (cfgx3 > 0) 
		            {
			            JFrame1.mqsi_brokers[brokercnt] = qmgr.substring(0,cfgx3)+"*%*"+qmgr.substring(cfgx3+4);
			            brokercnt++;
		            }
	            }
            }
	        // Stops the scan once six pairs are stored, because the array and the form both hold
	        // exactly six entries.
	        if (brokercnt > 5) break;
        }
	}
	if (brokercnt < 6)  for (int i=brokercnt; i<6; i++)  JFrame1.mqsi_brokers[i] = "";

    // populate text fields based on broker config file
	String[] broker_info = new String[6];
	String[] agent_info = new String[6];
    String str1 = "", str2 = "";
	// nummqsi_brokers is reset only when at least one pair was found. Otherwise whatever value it
	// held before is left as it was.
	if (brokercnt > 0) JFrame1.nummqsi_brokers = "";
	for (int i=0; i<brokercnt; i++)
	{
		// Splits on the first "*%*". Text before it goes to the Broker column and the rest to the
		// Agent ID column.
		ah = JFrame1.mqsi_brokers[i].indexOf("*%*");
		if (ah > 0) 
		{
		    str1 = JFrame1.mqsi_brokers[i].substring(0,ah);
			str2 = JFrame1.mqsi_brokers[i].substring(ah+3);
			broker_info[i] = str1;
			agent_info[i] = str2;
		}
		else
		{
			broker_info[i] = "";
			agent_info[i] = "";
		}
	}

	JBroker1.setText(broker_info[0]);
    JBroker2.setText(broker_info[1]);
    JBroker3.setText(broker_info[2]);
    JBroker4.setText(broker_info[3]);
    JBroker5.setText(broker_info[4]);
    JBroker6.setText(broker_info[5]);
    JAgent1.setText(agent_info[0]);
    JAgent2.setText(agent_info[1]);
    JAgent3.setText(agent_info[2]);
    JAgent4.setText(agent_info[3]);
    JAgent5.setText(agent_info[4]);
    JAgent6.setText(agent_info[5]);

    // The dialog always opens in "Monitor all Brokers" mode, with the loaded pairs shown but
    // locked, whatever was selected earlier.
    JRadioButton1.setSelected(true);
    JRadioButton2.setSelected(false);
    if (runflg == false) JStartBut.setText("Stop");
    
    JBroker1.setEditable(false);
    JBroker2.setEditable(false);
    JBroker3.setEditable(false);
    JBroker4.setEditable(false);
    JBroker5.setEditable(false);
    JBroker6.setEditable(false);
    JAgent1.setEditable(false);
    JAgent2.setEditable(false);
    JAgent3.setEditable(false);
    JAgent4.setEditable(false);
    JAgent5.setEditable(false);
    JAgent6.setEditable(false);
    
    // For a modal dialog this call blocks until a handler disposes it, so the constructor returns
    // only after Start or Cancel has set the JFrame1 fields.
    this.setVisible(true);
  }

    /**
     * Centres on the screen using the current bounds each time the dialog is shown. Example: a
     * 1920x1080 screen and a 405x374 dialog give the location (757,353).
     */
    public void setVisible(boolean b)
    {
        if(b){
            Dimension size = getToolkit().getScreenSize();
            Rectangle rect = getBounds();
            setLocation((size.width - rect.width) / 2, (size.height - rect.height) / 2);
        }
        super.setVisible(b);
    }
    
    /**
     * Records the requested size before the native peer exists, then adds the window insets once.
     * This way the area inside the decorations is what setSize asked for.
     */
    public void addNotify()
    {
        Dimension size = getSize();
        super.addNotify();
        
        // The flag keeps a second addNotify, for example after the peer is recreated, from growing
        // the dialog again.
        if(frameSizeAdjusted)
            return;
        
        frameSizeAdjusted = true;
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    }
    
    /**
     * Declared after the constructor, but like every field here it is initialized before the
     * constructor body runs.
     */
    boolean frameSizeAdjusted = false;
    JButtonGroupPanel JButtonGroupPanel1 = new JButtonGroupPanel();
    JRadioButton JRadioButton1 = new JRadioButton();
    JRadioButton JRadioButton2 = new JRadioButton();
    JPanel JPanel1 = new JPanel();
    JTextField JBroker1 = new JTextField();
    JLabel JLabel1 = new JLabel();
    JTextField JBroker2 = new JTextField();
    JTextField JBroker3 = new JTextField();
    JTextField JBroker4 = new JTextField();
    JTextField JAgent1 = new JTextField();
    JTextField JAgent2 = new JTextField();
    JTextField JAgent3 = new JTextField();
    JTextField JAgent4 = new JTextField();
    JTextField JBroker6 = new JTextField();
    JTextField JBroker5 = new JTextField();
    JTextField JAgent6 = new JTextField();
    JTextField JAgent5 = new JTextField();
    JLabel JLabel2 = new JLabel();
    JButton JStartBut = new JButton();
    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED, null, bevelColor1, null, null);
    JButton JCancelBut = new JButton();
    BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED,null, bevelColor1, null, null);
    BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED, null, bevelColor1, null, null);
    EtchedBorder etchedBorder2 = new EtchedBorder(EtchedBorder.RAISED);

    /**
     * Routes events from the four controls to the dialog's handlers by comparing the event source
     * with each field. It holds no state except the dialog it serves.
     */
    static class SymMouse extends java.awt.event.MouseAdapter implements ActionListener
    {
        JMQSIBrokers adaptee;
        
        SymMouse(JMQSIBrokers adaptee)
        {
            this.adaptee = adaptee;
        }
        
        /**
         * Mouse path: passes the real event through. The handlers never read it.
         */
        public void mouseReleased(MouseEvent event)
        {
            Object object = event.getSource();
            if(object == adaptee.JCancelBut)
                adaptee.JCancelBut_mouseReleased(event);
            else if(object == adaptee.JRadioButton1)
                adaptee.JRadioButton1_mouseReleased(event);
            else if(object == adaptee.JRadioButton2)
                adaptee.JRadioButton2_mouseReleased(event);
            else if(object == adaptee.JStartBut)
                adaptee.JStartBut_mouseReleased(event);
        }

        /**
         * Action path: fires for both mouse and keyboard activation and passes null, which every
         * handler accepts because none of them use the event.
         */
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if(object == adaptee.JCancelBut)
                adaptee.JCancelBut_mouseReleased(null);
            else if(object == adaptee.JRadioButton1)
                adaptee.JRadioButton1_mouseReleased(null);
            else if(object == adaptee.JRadioButton2)
                adaptee.JRadioButton2_mouseReleased(null);
            else if(object == adaptee.JStartBut)
                adaptee.JStartBut_mouseReleased(null);
        }
    }

    /**
     * Answer false tells the caller the user cancelled. mqsi_brokers keeps whatever the
     * constructor's scan loaded.
     */
    void JCancelBut_mouseReleased(MouseEvent event)
    {
      JFrame1.Answer = false;
      this.setVisible(false);
      this.dispose();
    }

    /**
     * Locks the rows but keeps their text, so switching back to the second radio restores the same
     * entries for editing.
     */
    void JRadioButton1_mouseReleased(MouseEvent event)
    {
      JBroker1.setEditable(false);
      JBroker2.setEditable(false);
      JBroker3.setEditable(false);
      JBroker4.setEditable(false);
      JBroker5.setEditable(false);
      JBroker6.setEditable(false);
      JAgent1.setEditable(false);
      JAgent2.setEditable(false);
      JAgent3.setEditable(false);
      JAgent4.setEditable(false);
      JAgent5.setEditable(false);
      JAgent6.setEditable(false);
      this.repaint();
    }

    /**
     * Unlocks all twelve fields and moves focus to the first broker so the user can type straight
     * away.
     */
    void JRadioButton2_mouseReleased(MouseEvent event)
    {
      JBroker1.setEditable(true);
      JBroker2.setEditable(true);
      JBroker3.setEditable(true);
      JBroker4.setEditable(true);
      JBroker5.setEditable(true);
      JBroker6.setEditable(true);
      JAgent1.setEditable(true);
      JAgent2.setEditable(true);
      JAgent3.setEditable(true);
      JAgent4.setEditable(true);
      JAgent5.setEditable(true);
      JAgent6.setEditable(true);
      JBroker1.requestFocus();
      this.repaint();
    }

    /**
     * Start handler: it records the selected mode and, when the form is valid, closes the dialog
     * with Answer true.
     */
    void JStartBut_mouseReleased(MouseEvent event)
    {
      // In all-brokers mode only nummqsi_brokers changes. The array keeps the pairs loaded from
      // the config files.
      if (JRadioButton1.isSelected())
        JFrame1.nummqsi_brokers = "None";
      else
      {
      	// Rows are checked top to bottom. The first broker with an empty agent shows an error,
      	// focuses that agent field and returns, leaving the dialog open and Answer untouched. An
      	// agent without a broker passes.
      	if (!JBroker1.getText().equals("") && JAgent1.getText().equals(""))
      	{
      	  JOptionPane.showMessageDialog
      	      (null, "Please enter Agent ID", "Missing Agent ID", JOptionPane.ERROR_MESSAGE);
      	  JAgent1.requestFocus();
      	  return;
      	}
      	if (!JBroker2.getText().equals("") && JAgent2.getText().equals(""))
        {
      	  JOptionPane.showMessageDialog
      	      (null, "Please enter Agent ID", "Missing Agent ID", JOptionPane.ERROR_MESSAGE);
      	  JAgent2.requestFocus();
      	  return;
      	}
      	if (!JBroker3.getText().equals("") && JAgent3.getText().equals(""))
        {
          JOptionPane.showMessageDialog
      	      (null, "Please enter Agent ID", "Missing Agent ID", JOptionPane.ERROR_MESSAGE);
      	  JAgent3.requestFocus();
      	  return;
        }
      	if (!JBroker4.getText().equals("") && JAgent4.getText().equals(""))
        {
          JOptionPane.showMessageDialog
      	      (null, "Please enter Agent ID", "Missing Agent ID", JOptionPane.ERROR_MESSAGE);
      	  JAgent4.requestFocus();
      	  return;
        }
      	if (!JBroker5.getText().equals("") && JAgent5.getText().equals(""))
        {
          JOptionPane.showMessageDialog
      	      (null, "Please enter Agent ID", "Missing Agent ID", JOptionPane.ERROR_MESSAGE);
      	  JAgent5.requestFocus();
      	  return;
        }
      	if (!JBroker6.getText().equals("") && JAgent6.getText().equals(""))
        {
          JOptionPane.showMessageDialog
      	      (null, "Please enter Agent ID", "Missing Agent ID", JOptionPane.ERROR_MESSAGE);
      	  JAgent6.requestFocus();
      	  return;
        }

        // have broker monitoring agent as value
        int numbroks = 0;     
	    // The array is rebuilt only from the form, so pairs the user cleared don't survive from
	    // the config scan.
	    for (int ii=0; ii<6; ii++)
	    	JFrame1.mqsi_brokers[ii] = "";
	    JFrame1.nummqsi_brokers = "";
	    
        // Each row writes to its own slot. Example: if only rows 1 and 3 are filled, slots 0 and 2
        // get values and slot 1 stays "", so gaps are possible.
        if (!JBroker1.getText().equals(""))
        	JFrame1.mqsi_brokers[0] = JBroker1.getText()+"*%*"+JAgent1.getText();
        if (!JBroker2.getText().equals(""))
        	JFrame1.mqsi_brokers[1] = JBroker2.getText()+"*%*"+JAgent2.getText();
        if (!JBroker3.getText().equals(""))
        	JFrame1.mqsi_brokers[2] = JBroker3.getText()+"*%*"+JAgent3.getText();
        if (!JBroker4.getText().equals(""))
        	JFrame1.mqsi_brokers[3] = JBroker4.getText()+"*%*"+JAgent4.getText();
        if (!JBroker5.getText().equals(""))
        	JFrame1.mqsi_brokers[4] = JBroker5.getText()+"*%*"+JAgent5.getText();
        if (!JBroker6.getText().equals(""))
        	JFrame1.mqsi_brokers[5] = JBroker6.getText()+"*%*"+JAgent6.getText();
      }
      // Reached only after every check has passed, so Answer true always comes with consistent
      // JFrame1 fields.
      JFrame1.Answer = true;
      this.setVisible(false);
      this.dispose();
    }

}
