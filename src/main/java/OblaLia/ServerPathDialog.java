package OblaLia;

import com.candle.StringTableModel;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

public class ServerPathDialog extends javax.swing.JDialog {
    /**
     * Widgets are placed by absolute bounds because the content pane has a null layout. The 607 by
     * 305 size is meant as the inner area, which addNotify later grows by the window insets. The
     * setVisible(false) call goes through the override below, which centres the dialog only when
     * showing it.
     */
    public ServerPathDialog(java.awt.Frame parent) {
        super(parent);
        setTitle("Set LDAP Paths");
        getContentPane().setLayout(null);
        setSize(607, 305);
        setVisible(false);
        getContentPane().add(JScrollPane1);
        JScrollPane1.setBounds(11, 10, 473, 265);
        JScrollPane1.getViewport().add(PathList);
        PathList.setBounds(0, 0, 470, 262);
        OKButton.setText("OK");
        OKButton.setBorder(bevelBorder1);
        getContentPane().add(OKButton);
        OKButton.setBounds(504, 10, 92, 27);
        CancelButton.setText("Cancel");
        CancelButton.setBorder(bevelBorder1);
        getContentPane().add(CancelButton);
        CancelButton.setBounds(504, 41, 92, 27);
        AddButton.setText("Add Path...");
        AddButton.setBorder(bevelBorder1);
        getContentPane().add(AddButton);
        AddButton.setFont(new java.awt.Font("Dialog", 0, 12));
        AddButton.setBounds(504, 124, 92, 27);
        RemoveButton.setText("Remove Path");
        RemoveButton.setBorder(bevelBorder1);
        getContentPane().add(RemoveButton);
        RemoveButton.setFont(new java.awt.Font("Dialog", 0, 12));
        RemoveButton.setBounds(504, 158, 92, 27);
        EditButton.setText("Edit Path...");
        EditButton.setBorder(bevelBorder1);
        getContentPane().add(EditButton);
        EditButton.setFont(new java.awt.Font("Dialog", 0, 12));
        EditButton.setBounds(504, 192, 92, 27);
        UpButton.setText("Up");
        UpButton.setBorder(bevelBorder1);
        getContentPane().add(UpButton);
        UpButton.setFont(new java.awt.Font("Dialog", 0, 12));
        UpButton.setBounds(210, 277, 48, 23);
        DownButton.setText("Down");
        DownButton.setBorder(bevelBorder1);
        getContentPane().add(DownButton);
        DownButton.setFont(new java.awt.Font("Dialog", 0, 12));
        DownButton.setBounds(259, 277, 48, 23);
        PathList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        // One shared listener serves all seven buttons and picks the handler by the event source.
        SymAction lSymAction = new SymAction();
        CancelButton.addActionListener(lSymAction);
        AddButton.addActionListener(lSymAction);
        EditButton.addActionListener(lSymAction);
        OKButton.addActionListener(lSymAction);
        RemoveButton.addActionListener(lSymAction);
        UpButton.addActionListener(lSymAction);
        DownButton.addActionListener(lSymAction);
    }

    /**
     * Builds the dialog with no parent frame and no path model; the String constructor chains here
     * and then installs the model.
     */
    public ServerPathDialog() {
        this((java.awt.Frame) null);
    }

    public ServerPathDialog(String currPath) {
        this();
        PathStringTableModel myModel = new PathStringTableModel(this);
        PathList.setModel(myModel);
        ServerPathDialog.PathStringTableModel aModel = (ServerPathDialog.PathStringTableModel)(PathList.getModel());
        try {
            // A null currPath, or one with no tokens, throws here or at the first nextToken. The
            // outer handler catches it and the table stays empty, so OK ends up disabled.
            StringTokenizer elements = new StringTokenizer(currPath, ";");
            String serverInfo = elements.nextToken();
            while (serverInfo != null) {
                try {
                // Splitting on "/" drops the empty token between the two slashes, so the tokens
                // are the protocol, host:port and an optional dn.
                StringTokenizer aPath = new StringTokenizer(serverInfo, "/");
                // skip the protocol
                aPath.nextToken();
                // host: port
                String host_port = aPath.nextToken();
                // dn
                String dn = null;

                // see if there is a dn specified
                if (aPath.hasMoreTokens()) {
                    dn = aPath.nextToken();
                }
                // Splitting on colon and space gives host then port. An entry with no port throws
                // here, before addRow, so it is reported and skipped without adding a row.
                StringTokenizer host_port_aPath = new StringTokenizer(host_port, ": ");
                String host = host_port_aPath.nextToken();
                String port = host_port_aPath.nextToken();
                // The row is seeded from one comma-joined string holding host and port, followed
                // by placeholder fields. Columns 2 to 4 are set directly below from the parsed dn.
                aModel.addRow(new StringBuffer().append(host).append(",").append(port).
                              append(", ").append(", ").append(", ").toString());
                // Entries without a dn take this fixed default, so they are parsed like an
                // explicit dn.
                if (dn == null) {
                    dn = "cn=RomaContext,dc=Context,dc=Roma,dc=candle,dc=com";
                }

                StringTokenizer dnTokens = new StringTokenizer(dn, "=");
                String context = new String();
                String partition = new String();
                String root = new String();
                String str = dnTokens.nextToken();
                // Only a dn whose first attribute is cn is split into parts. Any other dn goes
                // whole into column 4, with columns 2 and 3 left empty.
                if (str.equals("cn")) {
                    StringTokenizer dnList = new StringTokenizer(dn, ",");
                    String cSep = new String();
                    String rSep = new String();
                    // 0, 1 are context
                    // 2 goes to the "Root" column
                    // >2 remaining go to the "Partition" column
                    int atToken = 0;
                    // Components are consumed in order: the first two join into context, the third
                    // alone becomes partition, and every later one is appended to root. With the
                    // default dn this gives context "cn=RomaContext,dc=Context", partition
                    // "dc=Roma" and root "dc=candle,dc=com".
                    while (dnList.hasMoreTokens()) {
                        if (atToken <= 1) {
                            context = new StringBuffer().append(context).append(cSep).
                                      append(dnList.nextToken()).toString();
                            cSep = ",";
                            ++atToken;
                        } else if (atToken == 2) {
                            partition = dnList.nextToken();
                            ++atToken;
                        } else {
                            root = new StringBuffer().append(root).append(rSep).append(dnList.nextToken()).toString();
                            rSep = ",";
                        }
                    }
                } else {
                    root = dn;
                }

                // Each write targets the row just added, which is the last one. Partition goes to
                // column 3 and root to column 4, the order in which OK reads them back, so the
                // example path above is rebuilt unchanged.
                aModel.setElementAt(context, aModel.getRowCount() - 1, 2);
                aModel.setElementAt(partition, aModel.getRowCount() - 1, 3);
                aModel.setElementAt(root, aModel.getRowCount() - 1, 4);

                } catch (Exception ex) {
                    // A malformed entry is reported on the console and parsing moves on to the
                    // next entry.
                    System.out.println("Invalid format for server path.");
                }
                // The reset before the fetch lets running out of tokens end the loop through the
                // null test instead of letting an exception escape.
                serverInfo = null;
                try {
                    serverInfo = elements.nextToken();
                } catch (NoSuchElementException nse) {
                    // end of tokens
                }
            }
        } catch (Exception e) {
            System.out.println("Invalid format for server path.");
        }

        // OK stays enabled only while at least one row exists; the add and remove handlers keep
        // this in step.
        if (PathList.getRowCount() == 0) {
            OKButton.setEnabled(false);
        }
    }

    /**
     * Centres the dialog on the screen each time it is shown, using its current bounds; hiding
     * skips the move.
     */
    public void setVisible(boolean b) {
        if (b) {
            java.awt.Dimension d = getToolkit().getScreenSize();
            java.awt.Rectangle r = getBounds();
            setLocation((d.width - r.width)/2, (d.height - r.height)/2);
        }
        super.setVisible(b);
    }

    /**
     * Runs when the native peer is created, which is when insets become known. Growing the size by
     * the insets makes the content area the size given in the constructor, and the flag stops a
     * later peer creation from growing it again.
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        java.awt.Dimension size = getSize();

        super.addNotify();

        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;

        // Adjust size of frame according to the insets
        java.awt.Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    }

    /**
     * Set on the first addNotify so that the inset adjustment happens only once.
     */
    boolean frameSizeAdjusted = false;
    /**
     * Holds the path string built by OK; it stays null if the dialog is closed with Cancel before
     * OK has ever been pressed.
     */
    String ServerPath = null;
    JScrollPane JScrollPane1 = new JScrollPane();
    JTable PathList = new JTable();
    JButton OKButton = new JButton();
    BevelBorder bevelBorder1 = new BevelBorder(javax.swing.border.BevelBorder.RAISED);
    JButton CancelButton = new JButton();
    JButton AddButton = new JButton();
    JButton RemoveButton = new JButton();
    JButton EditButton = new JButton();
    JButton UpButton = new JButton();
    JButton DownButton = new JButton();

    /**
     * Fixed five-column model of string cells, whose column names are given here.
     */
    static class PathStringTableModel extends StringTableModel {
        private final ServerPathDialog owner;

        PathStringTableModel(ServerPathDialog owner) {
            this.owner = owner;
        }

        public int getColumnCount() {
            return 5;
        }

        /**
         * Any index other than 0 to 3, out-of-range ones included, is named "Partition".
         */
        public String getColumnName(int iCol) {
            if (iCol == 0) {
                return "Host";
            } else if (iCol == 1) {
                return "Port";
            } else if (iCol == 2) {
                return "Context";
            } else if (iCol == 3) {
                return "Root";
            } else {
                return "Partition";
            }
        }
    }

    /**
     * Compares the source with each button field by identity; events from any other source are
     * ignored.
     */
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == CancelButton) {
                CancelButton_actionPerformed(event);
            } else if (object == AddButton) {
                AddButton_actionPerformed(event);
            } else if (object == EditButton) {
                EditButton_actionPerformed(event);
            } else if (object == OKButton) {
                OKButton_actionPerformed(event);
            } else if (object == RemoveButton) {
                RemoveButton_actionPerformed(event);
            } else if (object == UpButton) {
                UpButton_actionPerformed(event);
            } else if (object == DownButton) {
                DownButton_actionPerformed(event);
            }
        }
    }

    void CancelButton_actionPerformed(java.awt.event.ActionEvent event) {
        CancelButton_actionPerformed_Interaction1(event);
    }

    /**
     * Hides the dialog without touching the table or ServerPath, so ServerPath keeps whatever
     * value it already had.
     */
    void CancelButton_actionPerformed_Interaction1(java.awt.event.ActionEvent event) {
        try {
            this.setVisible(false);
        } catch (Exception e) {
        }
    }

    /**
     * The modal ModifyPathDialog blocks in setVisible until it is closed. A null m_Host after that
     * is taken as cancel, and nothing is added.
     */
    void AddButton_actionPerformed(java.awt.event.ActionEvent event) {
        ModifyPathDialog apd = new ModifyPathDialog( null, null, null, null, null);
        apd.setModal(true);
        apd.setVisible(true);
        if (apd.m_Host != null) {
            PathStringTableModel aModel = (PathStringTableModel)PathList.getModel();
            aModel.addRow(new StringBuffer().append(apd.m_Host).append(",").
                         append(apd.m_Port).append(", ").append(", ").append(", ").toString());
            // Columns 2, 3 and 4 receive context, root and partition, the positions OK reads them
            // from.
            aModel.setElementAt(apd.m_Context, aModel.getRowCount() - 1, 2);
            aModel.setElementAt(apd.m_Root, aModel.getRowCount() - 1, 3);
            aModel.setElementAt(apd.m_Partition, aModel.getRowCount() - 1, 4);
            OKButton.setEnabled(true);
        }
        // Selects the last row whenever the table has rows; that is the new row if one was added.
        if (PathList.getRowCount() > 0) {
            PathList.setRowSelectionInterval(PathList.getRowCount() - 1, PathList.getRowCount() - 1);
        }
        PathList.repaint();
    }

    /**
     * Needs a selected row. It opens ModifyPathDialog on that row's five values and writes all
     * five back only if m_Host is non-null.
     */
    void EditButton_actionPerformed(java.awt.event.ActionEvent event) {
        int currRow = PathList.getSelectedRow();
        if (currRow == -1) {
            return;
        }
        PathStringTableModel aModel = (PathStringTableModel)PathList.getModel();
        String currHost = (String) aModel.elementAt(currRow, 0);
        String currPort = (String) aModel.elementAt(currRow, 1);
        String currContext = (String) aModel.elementAt(currRow, 2);
        String currRoot = (String) aModel.elementAt(currRow, 3);
        String currPartition = (String) aModel.elementAt(currRow, 4);

        ModifyPathDialog apd = new ModifyPathDialog(currHost, currPort, currContext, currRoot, currPartition);
        apd.setModal(true);
        apd.setVisible(true);
        if (apd.m_Host != null) {
            aModel.setElementAt(apd.m_Host, currRow, 0);
            aModel.setElementAt(apd.m_Port, currRow, 1);
            aModel.setElementAt(apd.m_Context, currRow, 2);
            aModel.setElementAt(apd.m_Root, currRow, 3);
            aModel.setElementAt(apd.m_Partition, currRow, 4);
        }
        // The selection is cleared afterwards, so a further Edit, Up or Down needs a fresh
        // selection.
        PathList.clearSelection();
        PathList.repaint();
    }

    void OKButton_actionPerformed(java.awt.event.ActionEvent event) {
        ServerPath = new String();
        String pathSep = new String();
        PathStringTableModel aModel = (PathStringTableModel)PathList.getModel();
        for (int ii = 0; ii < aModel.getRowCount(); ++ii) {
            String host = (String)aModel.elementAt(ii, 0);
            String port = (String)aModel.elementAt(ii, 1);
            String context = (String)aModel.elementAt(ii, 2);
            String root = (String)aModel.elementAt(ii, 3);
            String partition = (String)aModel.elementAt(ii, 4);
            if (context.length() == 0) {
                ServerPath = new StringBuffer().append(ServerPath).append(pathSep).
                             append("ldap://").
                             append(host).append(":").append(port).append("/").
                             append(partition).toString();
            } else {
                ServerPath = new StringBuffer().append(ServerPath).append(pathSep).
                             append("ldap://").
                             append(host).append(":").append(port).append("/").
                             append(context).append("".equals(root) ? "" : ",").append(root).
                             append("".equals(partition) ? "" : ",").
                             append(partition).toString();
            }
            // The separator is empty before the first entry and ";" after it, so no leading
            // semicolon appears.
            pathSep = ";";
        }
        this.setVisible(false);
    }

    /**
     * Does nothing without rows or a selection; removing the last row disables OK.
     */
    void RemoveButton_actionPerformed(java.awt.event.ActionEvent event) {
        if (PathList.getRowCount() == 0) {
            return;
        }
        int currRow = PathList.getSelectedRow();
        if (currRow == -1) {
            return;
        }
        PathStringTableModel aModel = (PathStringTableModel)PathList.getModel();
        aModel.removeRow(currRow);
        if (PathList.getRowCount() == 0) {
            OKButton.setEnabled(false);
        }
        PathList.clearSelection();
        PathList.repaint();
    }

    /**
     * Moves the selected row up by copying its five values, removing it and reinserting them one
     * index lower. It then reselects the row, so repeated clicks keep moving it; row 0 stays put.
     */
    void UpButton_actionPerformed(java.awt.event.ActionEvent event) {
        // get the currently selected row
        int currRow = PathList.getSelectedRow();
        if (currRow == -1) {
            return;
        }
        // if first row return without doing anything
        if (currRow == 0) {
            return;
        }
        // move the currently selected row to one above
        // remove the selected row
        PathStringTableModel aModel = (PathStringTableModel)PathList.getModel();
        String currHost = (String) aModel.elementAt(currRow, 0);
        String currPort = (String) aModel.elementAt(currRow, 1);
        String currContext = (String) aModel.elementAt(currRow, 2);
        String currRoot = (String) aModel.elementAt(currRow, 3);
        String currPartition = (String) aModel.elementAt(currRow, 4);
        // The post-decrement removes the row at the old index and leaves currRow pointing at the
        // slot above.
        aModel.removeRow(currRow--);

        // insert the data at row above
        aModel.insertRowAt(new StringBuffer().
                           append(currHost).append(",").
                           append(currPort).append(", ").append(", ").append(", ").
                           toString(),
                           currRow);
        aModel.setElementAt(currContext, currRow, 2);
        aModel.setElementAt(currRoot, currRow, 3);
        aModel.setElementAt(currPartition, currRow, 4);

        // hilite the appropriate row
        PathList.setRowSelectionInterval(currRow, currRow);
    }

    /**
     * Example: with rows A, B, C and A selected, removing index 0 leaves B, C, and inserting at 1
     * gives B, A, C with A selected. The last row stays put.
     */
    void DownButton_actionPerformed(java.awt.event.ActionEvent event) {
        // get the currently selected row
        int currRow = PathList.getSelectedRow();
        if (currRow == -1) {
            return;
        }
        // if last row return without doing anything
        if (currRow == PathList.getRowCount() - 1) {
            return;
        }
        // move the currently selected row to one below
        // remove the selected row
        PathStringTableModel aModel = (PathStringTableModel)PathList.getModel();
        String currHost = (String) aModel.elementAt(currRow, 0);
        String currPort = (String) aModel.elementAt(currRow, 1);
        String currContext = (String) aModel.elementAt(currRow, 2);
        String currRoot = (String) aModel.elementAt(currRow, 3);
        String currPartition = (String) aModel.elementAt(currRow, 4);
        // The post-increment removes the row at the old index; inserting at the next index after
        // the removal places the row just below its former lower neighbour.
        aModel.removeRow(currRow++);

        // insert the data at row below
        aModel.insertRowAt(new StringBuffer().
                           append(currHost).append(",").
                           append(currPort).append(", ").append(", ").append(", ").
                           toString(),
                           currRow);
        aModel.setElementAt(currContext, currRow, 2);
        aModel.setElementAt(currRoot, currRow, 3);
        aModel.setElementAt(currPartition, currRow, 4);

        // hilite the appropriate row
        PathList.setRowSelectionInterval(currRow, currRow);
    }
}
