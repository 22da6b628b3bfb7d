package OblaLia;

import com.candle.StringTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;

import utilities.DebugOut;

/**
 * Frame for managing the installed monitoring services.
 */

public class jmanage_agents1 extends JFrame implements Constants {
    private JPanel      jContentPane        = null;
    private JMenuItem     jPopupStartServiceMenuItem    = null;
    private JMenuItem     jPopupStopServiceMenuItem    = null;
    private JMenuItem     jPopupFtpCatAttrMenuItem    = null;
    private JMenuItem     jPopupQuickSeedMenuItem    = null;
    private JMenuItem     jPopupAdvancedSeedMenuItem    = null;
    private JMenu       jPopupSeedMenu         = null;
    private JPanel      jStatusPanel         = null;
    private static JScrollPane jScrollPane2 = null;
    private static JTextArea jMessageArea    = null;
    private JLabel      jLabel1               = null;
    private JToolBar    jToolBar1             = null;
    private JPanel      jPanel1               = null;
    private JButton     jButton1              = null;
    private JButton     jButton2               = null;
    private JButton     jButton3               = null;
    private JButton     jButton4               = null;
    private JButton     jButton5               = null;
    private JScrollPane jScrollPane1          = null;
    private JTableP    jTable1               = null;
    private StringTableModel stringTableModel1 = null;
    ImageIcon imageIcon1                        = null;
    ImageIcon imageIcon2                        = null;
    ImageIcon imageIcon3                        = null;
    ImageIcon imageIcon4                        = null;
    ImageIcon imageIcon5                        = null;
    ImageIcon imageIconConfigured                  = null;
    ImageIcon imageIconStopped                  = null;
    ImageIcon imageIconRunning                  = null;
    public static jmanage_agents1 manage_agents1 = null;

    public static class IconifiedRenderer extends DefaultTableCellRenderer {
        private final jmanage_agents1 owner;

        public IconifiedRenderer(jmanage_agents1 owner) {
            super();
            this.owner = owner;
        }
        public Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected, boolean hasFocus, int row, int col) {
               super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                                 row, col);
            // The first column shows the icon of the row's status button
            if (col == 0) { 
                this.setIcon(owner.JStatBut[row].getIcon());
            }
            else { this.setIcon(null); }

            return this;
        }
    }

    updateGUI UG = null;
    boolean doUpdate = true;
    static boolean standAlone = false;

    /*
     * Refreshes the service table once a minute while updates are enabled.
     */
    static class updateGUI extends Thread {
    private final jmanage_agents1 owner;

    public updateGUI(jmanage_agents1 owner, String name ) {
        super(name);
        this.owner = owner;
    }
    public void run() {
        long lastrun = 0;
        while (true) {
        try                 { sleep(60000); }
        catch (InterruptedException e)    { 

          }
    if (manage_agents1.doUpdate) {
            Date d1 = new Date();
                DateFormat dtfmt = DateFormat.getTimeInstance(DateFormat.LONG);
                DateFormat dfmt = DateFormat.getDateInstance(DateFormat.LONG);
                String      dateString = new StringBuffer().append(dtfmt.format(d1)).append(" ").append(dfmt.format( d1 )).toString();
                System.gc();

                if (manage_agents1.SetupTable() == false) { continue; }

            Graphics g = owner.getJTable1().getGraphics();
            owner.getJTable1().paint(g);
            
         }
            
        }


    }
    }



    private JMenuItem getJPopupStartServiceMenuItem() {
        if (jPopupStartServiceMenuItem == null) {
            jPopupStartServiceMenuItem = new JMenuItem();
            jPopupStartServiceMenuItem.setText("Start Service");
            jPopupStartServiceMenuItem
                    .addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                doStartService();
                doUpdate = true;
            }
             });
        }
        return jPopupStartServiceMenuItem;
    }

    private JMenuItem getJPopupStopServiceMenuItem() {
        if (jPopupStopServiceMenuItem == null) {
            jPopupStopServiceMenuItem = new JMenuItem();
            jPopupStopServiceMenuItem.setText("Stop Service");
            jPopupStopServiceMenuItem
                    .addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                doStopService();
                doUpdate = true;
            }
             });
        }
        return jPopupStopServiceMenuItem;
    }

    private JMenuItem getJPopupFtpCatAttrMenuItem() {
        if (jPopupFtpCatAttrMenuItem == null) {
            jPopupFtpCatAttrMenuItem = new JMenuItem();
            jPopupFtpCatAttrMenuItem.setText("FTP Catalog and Attributes files...");
            jPopupFtpCatAttrMenuItem
                    .addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                doFtpCatAttrFiles();
                doUpdate = true;
            }
             });
        }
        return jPopupFtpCatAttrMenuItem;
    }

    private JMenuItem getJPopupQuickSeedMenuItem() {
        if (jPopupQuickSeedMenuItem == null) {
            jPopupQuickSeedMenuItem = new JMenuItem();
            jPopupQuickSeedMenuItem.setText("Quick (All available support)");
            jPopupQuickSeedMenuItem
                    .addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                doUpdate = false;
                manage_agents1.setCursor(
                        Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                doSeed();
                manage_agents1.setCursor(
                    Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                SetupTable();
                Graphics g = getJTable1().getGraphics();
                getJTable1().paint(g);
                getJTable1().clearSelection();
                getJTable1().removeRowSelectionInterval(0,0);
                doUpdate = true;
            }
             });
        }
        return jPopupQuickSeedMenuItem;
    }

    private JMenuItem getJPopupAdvancedSeedMenuItem() {
        if (jPopupAdvancedSeedMenuItem == null) {
            jPopupAdvancedSeedMenuItem = new JMenuItem();
            jPopupAdvancedSeedMenuItem
                    .setText("Advanced... (Select support to install)");
            jPopupAdvancedSeedMenuItem
                    .addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                doUpdate = false;
                manage_agents1.setCursor(
                        Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                doSeed1();
                manage_agents1.setCursor(
                    Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));                   
                SetupTable();
                Graphics g = getJTable1().getGraphics();
                getJTable1().paint(g);
                getJTable1().clearSelection();
                getJTable1().removeRowSelectionInterval(0,0);
                doUpdate = true;
            }

             });
        }
        return jPopupAdvancedSeedMenuItem;
    }

    private JMenu getJPopupSeedMenu() {
        if (jPopupSeedMenu == null) {
            jPopupSeedMenu = new JMenu();
            jPopupSeedMenu.setText("Install Product Support");
            jPopupSeedMenu.add(getJPopupQuickSeedMenuItem());
            jPopupSeedMenu.add(getJPopupAdvancedSeedMenuItem());
        }
        return jPopupSeedMenu;
    }

    public JPanel getJStatusPanel() {
        if (jStatusPanel == null) {
            jStatusPanel = new JPanel();
            jStatusPanel.setLayout(null);
            jStatusPanel.setBackground(Color.white);
            jStatusPanel.setSize(20, 336);
            jStatusPanel.setLocation(5, 52);
        }
        return jStatusPanel;
    }

    private JScrollPane getJScrollPane2()    {
        if(jScrollPane2 == null) {
            jScrollPane2 = new JScrollPane();
            jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            jScrollPane2.setViewportView(getJMessageArea());
        }
        return jScrollPane2;
    }

    private JTextArea getJMessageArea() {
        if(jMessageArea == null) {
            jMessageArea = new JTextArea();
            jMessageArea.setForeground(new Color(102, 102, 153));
            jMessageArea.setEditable(false);
            jMessageArea.setRows(10);
        }
        return jMessageArea;
    }

    private JToolBar getJToolBar1() {
        if (jToolBar1 == null) {
            jToolBar1 = new JToolBar();
            jToolBar1.setLayout(new BorderLayout());
            JPanel jp = new JPanel(new FlowLayout());
            jp.add(getJButton1(), null);
            jp.add(getJButton2(), null);
            jp.add(getJButton3(), null);
            jp.add(getJButton4(), null);
            JPanel jp1 = new JPanel(new FlowLayout());
            jp1.add(getJButton5(), null);
            jToolBar1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            jToolBar1.add(jp, BorderLayout.WEST);
            jToolBar1.add(jp1, BorderLayout.EAST);
        }
        return jToolBar1;
    }

    private JPanel getJPanel1() {
        if (jPanel1 == null) {
            jPanel1 = new JPanel();
            jPanel1.setLayout(new GridLayout(1, 5));
            jPanel1.add(getJButton1(), null);
            jPanel1.add(getJButton2(), null);
            jPanel1.add(getJButton3(), null);
            jPanel1.add(getJButton4(), null);
            jPanel1.add(getJButton5(), null);
        }
        return jPanel1;
    }

    private JButton getJButton1() {
        if (jButton1 == null) {
            jButton1 = new JButton();
            jButton1.setIcon(imageIcon1);
            jButton1.setSize(22, 23);
            jButton1.setToolTipText("Start service");
            jButton1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jButton1.addMouseListener(new JmanageAgents1Closure21(this));
        }
        return jButton1;
    }

    private JButton getJButton2() {
        if (jButton2 == null) {
            jButton2 = new JButton();
            jButton2.setIcon(imageIcon2);
            jButton2.setSize(22, 23);
            jButton2.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jButton2.setToolTipText("Stop service");
            jButton2.addMouseListener(new JmanageAgents1Closure22(this));
        }
        return jButton2;
    }

    private JButton getJButton3() {
        if (jButton3 == null) {
            jButton3 = new JButton();
            jButton3.setIcon(imageIcon3);
            jButton3.setSize(22, 23);
            jButton3.setEnabled(false);
            jButton3.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        }
        return jButton3;
    }

    private JButton getJButton4() {
        if (jButton4 == null) {
            jButton4 = new JButton();
            jButton4.setIcon(imageIcon4);
            jButton4.setSize(22, 23);
            jButton4.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jButton4.setEnabled(false);
        }
        return jButton4;
    }

    public void setVisible(boolean flag) {

    if (flag) {
        Dimension dim = getToolkit().getScreenSize();
        Rectangle abounds = getBounds();
        setLocation((dim.width - abounds.width) / 2, (dim.height - abounds.height) / 2);
        if (!SetupTable()) { 
            this.dispose();return ; 
        }
        /*
         * Load the installer messages
         */

        getJMessageArea().setText(JFrame1.InstallerMessages.toString());
        int maxv = getJScrollPane2().getVerticalScrollBar().getMaximum();
        getJScrollPane2().getVerticalScrollBar().setValue(maxv);
        Graphics g = getJScrollPane2().getViewport().getGraphics();
        getJScrollPane2().getViewport().paint(g);
        getJMessageArea().revalidate();
        Graphics g1 = manage_agents1.getContentPane().getGraphics();
        manage_agents1.getContentPane().paintAll(g1);
        manage_agents1.setCursor(
                Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

           /*
            * Start the thread that refreshes the table periodically
            */
            UG = new updateGUI(this, "updater");
            UG.start();    
        }
    super.setVisible(flag); 
    }
 



    

    private JButton getJButton5() {
        if (jButton5 == null) {
            jButton5 = new JButton();
            jButton5.setIcon(imageIcon5);
            jButton5.setSize(22, 23);
            jButton5.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jButton5.setToolTipText("Close dialog");
            jButton5.addMouseListener(new JmanageAgents1Closure23(this));
        }
        return jButton5;
    }

    private JScrollPane getJScrollPane1() {
        if (jScrollPane1 == null) {
            jScrollPane1 = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jScrollPane1.setViewportView(getJTable1());
        }
        return jScrollPane1;
    }

    JTableP getJTable1() {
        if (jTable1 == null) {
            jTable1 = new JTableP();
            jTable1.setShowHorizontalLines(true);
            jTable1.setShowVerticalLines(true);
            jTable1.setAutoscrolls(false);
            jTable1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            jTable1.setFont(new Font("Dialog", 0, 12));
            jTable1.setModel(getStringTableModel1());
            jTable1.setRowHeight(17);
            jTable1.setDefaultRenderer(String.class, new IconifiedRenderer(this));


            jTable1.addMouseListener(new JmanageAgents1Closure24(this));
        }
        return jTable1;
    }

    private StringTableModel getStringTableModel1()
    {
        if(stringTableModel1 == null)
        {
            stringTableModel1 = new StringTableModel();
            String s[] = new String[4];
            s[0] = " , , , ,  ";
            s[1] = ",,,,";
            s[2] = ",,,,";
            s[3] = ",,,,";
            stringTableModel1.setItems(s);
            stringTableModel1.setColumnHeaders("Service,Version,Platform,Configured,Status");
        }
        return stringTableModel1;
    }




    /**
     * 
     * Main entry point when the frame is run stand-alone.
     * 
     */
    public static void main(String[] args) {
    standAlone = true;
    (new jmanage_agents1()).setVisible(true);
    }

    /******************************
     * jmanage_agents - Frame constructor
     */
    public jmanage_agents1() {
        super();
        initialize();
    }    


    /******************************
     * Define content
     */
    private void initialize() {
        manage_agents1 = this;
        this.setJMenuBar(getJMenuBar1());
    
        if (JFrame1.TivoliInstall) { this.setTitle("Manage IBM Tivoli OMEGAMON XE Products"); }
        else { this.setTitle("Manage Tivoli Enterprise Monitoring Services"); }
        this.setTitle("Manage Tivoli Enterprise Monitoring Services");
        this.setSize(760, 588);
        imageIcon1 = new ImageIcon(JFrame1.CandleHome+"/images/start_service.gif");
        imageIcon2 = new ImageIcon(JFrame1.CandleHome+"/images/stop_service.gif");
        imageIcon3 = new ImageIcon(JFrame1.CandleHome+"/images/question.gif");
        imageIcon4 = new ImageIcon(JFrame1.CandleHome+"/images/question_arrow.gif");
        imageIcon5 = new ImageIcon(JFrame1.CandleHome+"/images/exit.gif");
        imageIconConfigured = new ImageIcon(JFrame1.CandleHome+"/images/configured.gif");
        imageIconStopped = new ImageIcon(JFrame1.CandleHome+"/images/stopped.gif");
        imageIconRunning = new ImageIcon(JFrame1.CandleHome+"/images/running.gif");
        this.setContentPane(getJContentPane());
        this.addWindowListener(new JmanageAgents1Closure25(this));
    getJButton3().setVisible(false);
    getJButton4().setVisible(false);
    
    }


    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */    
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jLabel1     = new JLabel();
            jContentPane = new JPanel();
            jContentPane.setLayout(new BorderLayout());
            jLabel1.setText("Messages");
            jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel1.setVerticalAlignment(SwingConstants.TOP);
            jLabel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));        
            JPanel jp = new JPanel(new BorderLayout());
            jp.add(jLabel1, BorderLayout.NORTH);
            jp.add(getJScrollPane2(), BorderLayout.CENTER);
            jContentPane.add(getJToolBar1(), BorderLayout.NORTH);
            jContentPane.add(getJScrollPane1(), BorderLayout.CENTER);
            jContentPane.add(jp, BorderLayout.SOUTH);
        }
        return jContentPane;
    }


 /*********************** Start a TEMS/CMS *********************

    @param Name    Name shown in the progress messages.
 ***************************************************************/

    int StartCMS(String Name) {
        Process proc = null;
        String TEMS = JFrame1.CurrentCMS;
        DebugOut out =new DebugOut(JFrame1.CandleHome, "jmanage_agents","StartCMS");
        out.fileOn();
        out.println(" STARTING TEMS = "+TEMS);
        out.fileOff();
        try {
            WriteMessage("Executing "+Name+" startup script.");
            proc=Runtime.getRuntime().exec(JFrame1.CandleHome+"/bin"+"/CandleServer -h "+JFrame1.CandleHome+" start "+TEMS);

            try { Thread.sleep(10000); } 
            catch (InterruptedException e) {  }
            
        }
        catch (IOException ioe) {                               
            WriteMessage("Cannot execute "+Name+" startup script.");
        return -1;
        }
            
        try { 
            proc.waitFor(); 
            return 0;
        }
        catch (InterruptedException e) {
            return -1;
        }
    }
}
