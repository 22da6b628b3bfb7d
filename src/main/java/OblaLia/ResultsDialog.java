package OblaLia;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

/**
 * This class will open a dialog containing the specified results file.
 */
public class ResultsDialog extends JDialog
{
    /**
     * Constructor: ResultsDialog ResultsDialog .
     */
    public ResultsDialog()
    {
        this((Frame)null);
    }

    /**
     * Constructor: ResultsDialog .
     *
     * @param owner
     *          is the window that this dialog is attached to.
     */
    public ResultsDialog(Frame owner)
    {
        // It instantiates and initializes the components.
        super(owner);
        getContentPane().setLayout(null);
        setTitle("Seed Results");
        setResizable(false);
        setSize(445, 282);
        setVisible(false);
        ResultsCloseButton.setText("Close");
        ResultsCloseButton.setActionCommand("Close");
        ResultsCloseButton.setBorder(bevelBorder1);
        getContentPane().add(ResultsCloseButton);
        ResultsCloseButton.setBounds(24, 12, 85, 24);
        ResultsPrintButton.setText("Print...");
        ResultsPrintButton.setActionCommand("Print...");
        ResultsPrintButton.setBorder(bevelBorder1);
        ResultsPrintButton.setEnabled(false);
        getContentPane().add(ResultsPrintButton);
        ResultsPrintButton.setBounds(120, 12, 85, 24);
        ResultsSaveButton.setText("Save...");
        ResultsSaveButton.setActionCommand("Save...");
        ResultsSaveButton.setBorder(bevelBorder1);
        getContentPane().add(ResultsSaveButton);
        ResultsSaveButton.setBounds(216, 12, 85, 24);
        JScrollPane1.setOpaque(true);
        getContentPane().add(JScrollPane1);
        JScrollPane1.setBounds(24, 48, 408, 216);
        ResultsText.setColumns(1);
        ResultsText.setTabSize(4);
        ResultsText.setEditable(false);
        JScrollPane1.getViewport().add(ResultsText);
        ResultsText.setBounds(0, 0, 405, 213);
        SymAction lSymAction = new SymAction();
        ResultsCloseButton.addActionListener(lSymAction);
        ResultsSaveButton.addActionListener(lSymAction);
    }

    // Define global variables.
    String m_HomeDirectory = null;
    String m_ResultsFile = null;

    /**
     * Constructor: ResultsDialog .
     *
     * @param resultsFile
     *          is the name of the file to be opened.
     * @param homeDirectory
     *          is the default directory for searching for files.
     */
    public ResultsDialog(String resultsFile, String homeDirectory)
    {
        this();
        // Initialize variables
        m_HomeDirectory = homeDirectory;
        m_ResultsFile = resultsFile;
        // Put the results in the text area.
        try
        {
            BufferedReader in = new BufferedReader(new FileReader(resultsFile));
            String data = null;
            while ((data = in.readLine()) != null)
            {
                data = new StringBuffer().append(data).append("\n").toString();
                ResultsText.append(data);
            }
            in.close();
        }
        catch (Exception err)
        {
            System.out.println(new StringBuffer()
                    .append("Error processing results file: ")
                    .append(err.getMessage()).toString());
            ResultsText.append(new StringBuffer()
                    .append("Error processing results file: ")
                    .append(err.getMessage()).append("\n").toString());
        }
    }

    /**
     * Method: setVisible setVisible .
     *
     * @param b
     *          is whether the dialog should be visible or not
     */
    public void setVisible(boolean b)
    {
        if (b)
        {
            Dimension d = getToolkit().getScreenSize();
            Rectangle abounds = getBounds();
            setLocation((d.width - abounds.width) / 2,
                    (d.height - abounds.height) / 2);
        }
        super.setVisible(b);
    }

    /**
     * Method: main main .
     *
     * @param args
     *          not used
     */
    public static void main(String args[])
    {
        (new ResultsDialog()).setVisible(true);
    }

    /**
     * Method: addNotify addNotify .
     */
    public void addNotify()
    {
        // Record the size of the window prior to calling parents addNotify.
        Dimension d = getSize();
        super.addNotify();
        if (frameSizeAdjusted)
        {
            return;
        }
        frameSizeAdjusted = true;
        // Adjust size of frame according to the insets
        Insets insets = getInsets();
        setSize(insets.left + insets.right + d.width, insets.top + insets.bottom
                + d.height);
    }

    // Used by addNotify
    boolean frameSizeAdjusted = false;
    // The close button is used to close this window.
    JButton ResultsCloseButton = new JButton();
    // The print button is used to print this dialog. It is disabled.
    JButton ResultsPrintButton = new JButton();
    // The save button is used to save the results to a file.
    JButton ResultsSaveButton = new JButton();
    // This is the border to use for all buttons.
    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
    // The scroll pane is used to surround the text area.
    JScrollPane JScrollPane1 = new JScrollPane();
    // The text area is where the file is opened and displayed
    JTextArea ResultsText = new JTextArea();

    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if (object == ResultsCloseButton)
                ResultsCloseButton_actionPerformed(event);
            else if (object == ResultsSaveButton)
                ResultsSaveButton_actionPerformed(event);
        }
    }

    /**
     * Method: ResultsCloseButton_actionPerformed ResultsCloseButton_actionPerformed .
     *
     * @param event
     *          is the event that has occured
     */
    void ResultsCloseButton_actionPerformed(ActionEvent event)
    {
        try
        {
            // Hide the dialog box.
            setVisible(false);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Method: ResultsSaveButton_actionPerformed ResultsSaveButton_actionPerformed .
     *
     * @param event
     *          is the event that has occured
     */
    void ResultsSaveButton_actionPerformed(ActionEvent event)
    {
        // Display a file save dialog box so the user can select where to
        // save the results.
        FileDialog openfileBox = new FileDialog((Frame)getParent());
        openfileBox.setTitle("Save Results");
        openfileBox.setMode(FileDialog.SAVE);
        openfileBox.setDirectory(m_HomeDirectory);
        openfileBox.setFile("SeedRes.txt");
        openfileBox.show();
        if (openfileBox.getFile() == null)
            return; // no file selected.
        String target = new StringBuffer().append(openfileBox.getDirectory())
                .append(File.separatorChar).append(openfileBox.getFile())
                .toString();
        // Copy the contents of the results file to the selected file.
        try
        {
            Utilities.CopyFile(m_ResultsFile, target);
        }
        catch (Exception er)
        {
            System.out.println(new StringBuffer().append("Copy failed: ")
                    .append(er).toString());
            JOptionPane.showMessageDialog(this, new StringBuffer()
                    .append("Copy failed: ").append(er.getMessage()).toString(),
                    "Save Results", JOptionPane.ERROR_MESSAGE);
        }
    }
}
