/*
 * Shows a modal dialog that collects a tar file path and up to a table's worth of
 * host/work-directory pairs. initTable fills the table and the path field from jclone_agents, and
 * the dialog is then shown. Mouse releases on the table and buttons go through one SymMouse
 * dispatcher. OK and Cancel both rebuild hdNames as "host:dir" strings and set targetTar, but only
 * OK checks that the tar file exists and that at least one pair was entered. The selected state of
 * the public OK and Cancel buttons records which one closed the dialog.
 */
package OblaLia;

import com.candle.JWrappingLabel;
import com.candle.StringTableModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class JDialogSpecHosts extends JDialog
{
  /**
   * Owner frame handed to JErrorBox in ErrRet; null when built through the no-argument
   * constructor.
   */
  private Frame dad;

  /**
   * Distinct "host:directory" strings, cleared and refilled by each OK or Cancel release; starts
   * with room for 20 and grows by 10.
   */
  private Vector hdNames;

  /**
   * File name placed under candlehome/xfer to form defTar in initTable.
   */
  private String defTFName = "tarPkg";
  private String defPkgName = "";

  /**
   * Copied once at construction, so later changes in jclone_agents are not seen; non-empty means
   * product mode, which changes the OK tooltip and turns off the ".Z" fallback.
   */
  private String prodMode = "";
  public String defTar = "";
  /**
   * Path from the text field: trimmed on OK, taken as typed on Cancel, preset by initTable.
   */
  public String targetTar = "";

  public String pathSep = System.getProperty("file.separator");

  public JDialogSpecHosts(Frame parentFrame)
  {
    super(parentFrame);
    
    dad = parentFrame;
    
    hdNames = new Vector(20, 10);
    
    prodMode = jclone_agents.prodMode;

    //{{INIT_CONTROLS
    setTitle("Specify Receiving Locations");
    // Being modal, setVisible(true) blocks the calling thread until dispose, so callers read the
    // results after it returns.
    setModal(true);
    // Null layout: every control below is placed by absolute setBounds.
    getContentPane().setLayout(null);
    setSize(440,363);
    setVisible(false);
    JScrollPane1.setAutoscrolls(true);
    JScrollPane1.setOpaque(true);
    getContentPane().add(JScrollPane1);
    JScrollPane1.setBounds(20,64,322,279);
    JTable1.setModel(stringTableModel1);
    JTable1.setRowSelectionAllowed(false);
    JTable1.setCellSelectionEnabled(true);
    JTable1.setRowHeight(20);
    JTable1.setEditingRow(1);
    JTable1.setEditingColumn(1);
    JScrollPane1.getViewport().add(JTable1);
    JTable1.setFont(new Font("Dialog", 0, 14));
    JTable1.setBounds(0,0,304,420);
    JButtonOK.setText("OK");
    JButtonOK.setActionCommand("Trans");
    JButtonOK.setBorder(bevelBorder1);
    JButtonOK.setToolTipText("Transfer/Install tar file.");
    getContentPane().add(JButtonOK);
    JButtonOK.setBounds(364,18,60,24);
    JButtonCancel.setText("Cancel");
    JButtonCancel.setActionCommand("Cancel");
    JButtonCancel.setBorder(bevelBorder1);
    JButtonCancel.setToolTipText("Return to previous menu.");
    getContentPane().add(JButtonCancel);
    JButtonCancel.setFont(new Font("Dialog", 0, 12));
    JButtonCancel.setBounds(364,128,60,24);
    // Twenty identical blank items are handed to the model before it is made editable.
    String[] tempString = new String[20];
    tempString[0] = " , ";
    tempString[1] = " , ";
    tempString[2] = " , ";
    tempString[3] = " , ";
    tempString[4] = " , ";
    tempString[5] = " , ";
    tempString[6] = " , ";
    tempString[7] = " , ";
    tempString[8] = " , ";
    tempString[9] = " , ";
    tempString[10] = " , ";
    tempString[11] = " , ";
    tempString[12] = " , ";
    tempString[13] = " , ";
    tempString[14] = " , ";
    tempString[15] = " , ";
    tempString[16] = " , ";
    tempString[17] = " , ";
    tempString[18] = " , ";
    tempString[19] = " , ";
    stringTableModel1.setItems(tempString);
    stringTableModel1.setColumnHeaders("Host Name, Work Directory");
    stringTableModel1.setEditable(true);
    JButtonClear.setText("Clear");
    JButtonClear.setActionCommand("Clear");
    JButtonClear.setBorder(bevelBorder1);
    JButtonClear.setToolTipText("Clear entire table.");
    // Stays disabled until the first mouse release on the table.
    JButtonClear.setEnabled(false);
    getContentPane().add(JButtonClear);
    JButtonClear.setFont(new Font("Dialog", 0, 12));
    JButtonClear.setBounds(364,73,60,24);
    JTextFieldTar.setBorder(bevelBorder2);
    getContentPane().add(JTextFieldTar);
    JTextFieldTar.setFont(new Font("Dialog", 0, 14));
    JTextFieldTar.setBounds(82,18,260,24);
    // A vetoed text change is ignored and the label keeps its previous text.
    try {
        JWrappingLabel1.setText("Tar File Name:");
    } catch (PropertyVetoException ex) {
    }
    getContentPane().add(JWrappingLabel1);
    JWrappingLabel1.setForeground(new Color(102, 102, 153));
    JWrappingLabel1.setFont(new Font("Dialog", 1, 12));
    JWrappingLabel1.setBounds(20,16,56,36);
    //}}

    //{{REGISTER_LISTENERS
    SymMouse aSymMouse = new SymMouse();
    JTable1.addMouseListener(aSymMouse);
    JButtonClear.addMouseListener(aSymMouse);
    JButtonCancel.addMouseListener(aSymMouse);
    JButtonOK.addMouseListener(aSymMouse);
    //}}

    if (prodMode.length() > 0) {
      JButtonOK.setToolTipText("Transfer tar file.");
    }
  }

  public JDialogSpecHosts()
  {
    this((Frame)null);
  }

  public JDialogSpecHosts(String title)
  {
    this();
    setTitle(title);
  }

  /**
   * Centers on the screen before showing, e.g. a 1280x1024 screen and 440x363 bounds give location
   * (420,330).
   */
  public void setVisible(boolean b)
  {
    if (b)
    {
      Dimension d1 = getToolkit().getScreenSize();
      Rectangle r = getBounds();

      setLocation((d1.width - r.width)/2, (d1.height - r.height)/2);
    }
    super.setVisible(b);
  }

  static public void main(String args[])
  {
    (new JDialogSpecHosts()).setVisible(true);
  }

  /**
   * Grows the window by its insets once, so the inner area keeps the designed size; the flag stops
   * a second growth when addNotify runs again.
   */
  public void addNotify()
  {
    Dimension size = getSize();

    super.addNotify();

    if (frameSizeAdjusted)
      return;

    frameSizeAdjusted = true;

    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
  }


  //{{DECLARE_CONTROLS
  boolean frameSizeAdjusted = false;

  JScrollPane JScrollPane1 = new JScrollPane();
  JTable JTable1 = new JTable();
  public JButton JButtonOK = new JButton();
  public JButton JButtonCancel = new JButton();
  StringTableModel stringTableModel1 = new StringTableModel();
  BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
  JButton JButtonClear = new JButton();
  JTextField JTextFieldTar = new JTextField();
  BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED);
  JWrappingLabel JWrappingLabel1 = new JWrappingLabel();
  //}}

  class SymMouse extends MouseAdapter
  {
    /**
     * Routes by source identity to the per-control handler.
     */
    public void mouseReleased(MouseEvent event)
    {
      Object object = event.getSource();
      if (object == JTable1)
        JTable1_mouseReleased(event);
      else if (object == JButtonClear)
        JButtonClear_mouseReleased(event);
      else if (object == JButtonCancel)
        JButtonCancel_mouseReleased(event);
      else if (object == JButtonOK)
        JButtonOK_mouseReleased(event);
    }
  }

  void JTable1_mouseReleased(MouseEvent event)
  {
    JTable1_mouseReleased_Interaction1(event);
  }

  void JTable1_mouseReleased_Interaction1(MouseEvent event)
  {
    try {
      JButtonClear.setEnabled(true);
    } catch (Exception e) {
    }
  }

  void JButtonClear_mouseReleased(MouseEvent event)
  {
    JButtonClear_mouseReleased_Interaction1(event);
  }

  /**
   * Blanks every cell when a cell is selected and does nothing otherwise; the declared locals are
   * not read.
   */
  void JButtonClear_mouseReleased_Interaction1(MouseEvent event)
  {
    String fuName = null;
    int scratchDir = 0;
    int workDir = 0;
    int installDir = 0;
    int removeDir = 0;
    int fuDir = 0;
    
    Color background = JTable1.getBackground();
    int rc = JTable1.getRowCount();
    int cc = JTable1.getColumnCount();
    int sr = JTable1.getSelectedRow();
    int sc = JTable1.getSelectedColumn();
    
    if (sr < 0 || sc < 0) return;
	
    for (int r=0; r<rc; r++) {
      for (int c=0; c<cc; c++) {
        JTable1.setValueAt("", r, c);
      }
    }
    
    int sel;
    // Editing moves to column 0 of a row other than the selected one, e.g. selection (0,1) edits
    // (1,0), then (0,1) is blanked again and put into editing before editing ends at (0,0).
    if (sr == 0) sel = 1; else sel = 0;
    
    JTable1.editCellAt(sel, 0);
	JTable1.setValueAt("", sr, sc);
    JTable1.editCellAt(sr, sc);
	
    // Giving the selection the table's own background hides the highlight; white is used when no
    // background is set.
    if (background != null) {
      JTable1.setSelectionBackground(background);
    } else {
      JTable1.setSelectionBackground(Color.white);
    }
    JTable1.editCellAt(0, 0);
  }

  void JButtonCancel_mouseReleased(MouseEvent event)
  {
    JButtonCancel_mouseReleased_Interaction1(event);
  }

  /**
   * Collects pairs and the untrimmed path without checking them, then closes with Cancel marked
   * selected.
   */
  void JButtonCancel_mouseReleased_Interaction1(MouseEvent event)
  {
    String hdName = "";
    String prodName = "";
    String fuName = "";
    int scratchDir = 0;
    int workDir = 0;
    
    if (hdNames != null) hdNames.removeAllElements();

    JTable1.editCellAt(0,0);
    int ttr = JTable1.getRowCount();
    for (int tr=0; tr<ttr; tr++) {
      // A row counts only when both cells are non-null and non-blank after trimming, e.g. " hostA
      // " and "/tmp" become "hostA:/tmp"; a repeat of an earlier pair is dropped.
      String htableName = (String) JTable1.getValueAt(tr, 0);
      if (htableName == null || htableName.length() == 0) continue;
      htableName = htableName.trim();
      if (htableName.length() < 1) continue;
      String htableDir = (String) JTable1.getValueAt(tr, 1);
      if (htableDir == null || htableDir.length() == 0) continue;
      htableDir = htableDir.trim();
      if (htableDir.length() < 1) continue;
      String newHDpair = new StringBuffer().append(htableName).append(":").append(htableDir).toString();
      if (!hdNames.contains(newHDpair)) hdNames.addElement(newHDpair);
    }
	
    targetTar = JTextFieldTar.getText();
	
    // These flags are the only record of which button closed the dialog.
    JButtonCancel.setSelected(true);
    JButtonOK.setSelected(false);
    this.dispose();
  }

  void JButtonOK_mouseReleased(MouseEvent event)
  {
    JButtonOK_mouseReleased_Interaction1(event);
  }

  /**
   * Validates the path and the pairs; on failure it shows an error box and leaves this dialog
   * open, on success it closes with OK marked selected.
   */
  void JButtonOK_mouseReleased_Interaction1(MouseEvent event)
  {
    String fuName = null;
    String hdName = "";
    String prodName = "";
    String cdName = "";
    int scratchDir = 0;
    int workDir = 0;
	
    boolean tarExists = false;
	
    targetTar = JTextFieldTar.getText();
    targetTar = targetTar.trim();
    if (targetTar.length() > 0) {
      File testFile = new File(targetTar);
      try {
        // Accepts only an existing, readable regular file; outside product mode "path.Z" is tried
        // next, e.g. missing "/x/tarPkg" with present "/x/tarPkg.Z" passes while targetTar keeps
        // "/x/tarPkg".
        if (testFile.exists() && testFile.isFile() && testFile.canRead()) tarExists = true;
		
        // outside product mode a compressed tar file is accepted too
        if (!tarExists && prodMode.length() == 0) {
          testFile = new File(targetTar + ".Z");
          if (testFile.exists() && testFile.isFile() && testFile.canRead()) tarExists = true;
        }
      } catch (Exception excp) {
        // Any exception from the file checks counts as a missing file.
        tarExists = false;
      }
    } else tarExists = false;

    // Pairs are rebuilt even when the path check has failed, so hdNames reflects the table after
    // every OK release.
    if (hdNames != null) hdNames.removeAllElements();

    JTable1.editCellAt(0,0);
    int ttr = JTable1.getRowCount();
    for (int tr=0; tr<ttr; tr++) {
      String htableName = (String) JTable1.getValueAt(tr, 0);
      if (htableName == null || htableName.length() == 0) continue;
      htableName = htableName.trim();
      if (htableName.length() < 1) continue;
      String htableDir = (String) JTable1.getValueAt(tr, 1);
      if (htableDir == null || htableDir.length() == 0) continue;
      htableDir = htableDir.trim();
      if (htableDir.length() < 1) continue;
      String newHDpair = new StringBuffer().append(htableName).append(":").append(htableDir).toString();
      if (!hdNames.contains(newHDpair)) hdNames.addElement(newHDpair);
    }
	
    // The tar check wins: with no file and no pairs only the tar message appears.
    if (!tarExists) {
	  ErrRet("ERROR!", "You must provide the name of an existing tar file.", "");
    } else if (hdNames.isEmpty()) {
	  ErrRet("ERROR!", "You must provide at least one pair of", "host/directory names.");
    } else {
      JButtonOK.setSelected(true);
      JButtonCancel.setSelected(false);
      this.dispose();
    }
  }
  
  /**
   * Returns the field itself, which the next OK or Cancel release clears and refills.
   */
  public Vector getHDNames() {
    return hdNames;
  }
  
  /**
   * Must run before the dialog is shown, since showing blocks until it closes; it writes pairs
   * from row 0 downward, then sets the path field.
   */
  public void initTable() {
    String fuName = null;
    String hdName = "";
    String prodName = "";
    String cdName = "";
    int scratchDir = 0;
    int workDir = 0;
    int row = 0;

    // copy the host:directory pairs of clone_agents1 into the table
    Vector cloneHdNames = jclone_agents.clone_agents1.getHDNames();
    if (cloneHdNames != null) {
      for (int i=0; i<cloneHdNames.size(); i++) {
        String hdPair = (String) cloneHdNames.elementAt(i);
        try {
          // Splits at the first colon, e.g. "h1:/a:b" gives host "h1" and directory "/a:b"; a pair
          // with no colon throws inside the try, is skipped and uses no row.
          int sepIndex = hdPair.indexOf(":");
          String hdhost = hdPair.substring(0, sepIndex);
          String hddir = hdPair.substring(sepIndex+1);
          if (JTable1 == null) return;
          JTable1.setValueAt(hdhost, row, 0);
	  JTable1.setValueAt(hddir, row, 1);
          row++;
        } catch (Exception e) {
        }
      }
    }
	
    String candlehome = jclone_agents.candlehome;
    // E.g. candlehome "/opt/c" with separator "/" gives "/opt/c/xfer/tarPkg".
    defTar = new StringBuffer().append(candlehome).append(pathSep).append("xfer")
             .append(pathSep).append(defTFName).toString();
    
    targetTar = jclone_agents.targetTar;
    // An empty path from jclone_agents falls back to the default.
    if (targetTar.length() == 0) targetTar = defTar;
    JTextFieldTar.setText(targetTar);
  }
  
  public void ErrRet(String title, String msg1, String msg2) {
    // The box is modal, so setVisible returns only after it is closed.
    JErrorBox eb = new JErrorBox(dad, title, msg1, msg2, true);
    eb.setVisible(true);
    eb.dispose();
  }
  
  public String getTarName() {
    return targetTar;
  }
}
