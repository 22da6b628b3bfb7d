/*
 * A modal dialog that asks for the tar file name, prefilled from jclone_agents. The constructor
 * uses jclone_agents.targetTar when it is non-empty, otherwise a default under candlehome's xfer
 * directory. On OK, getFields trims the field and writes it back to jclone_agents.targetTar. The
 * dialog then closes unless the value is empty or names an existing directory, in which case an
 * error box is shown and the dialog stays open. Cancel only closes. The selected flags of the two
 * public buttons record which one was released last.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

public class JDialogRemPkgOptions extends JDialog
{
        private Frame dad;
		/**
		 * Base file name of the default tar file.
		 */
		private String defTFName = "tarPkg";
		public String defTar = "";
		public String targetTar = "";

		public String pathSep  = System.getProperty("file.separator");
		public String lineSep  = System.getProperty("line.separator");

	public JDialogRemPkgOptions(Frame f)
	{
		super(f);

		dad = f;

		setTitle("Packaging Options");
		setResizable(false);
		// Modal, so the caller of setVisible(true) waits until dispose is called.
		setModal(true);
		getContentPane().setLayout(null);
		setSize(447,246);
		setVisible(false);
		JPanel1.setBorder(bevelBorder1);
		JPanel1.setLayout(null);
		getContentPane().add(JPanel1);
		JPanel1.setBounds(10,24,339,193);
		JLabel4.setText("Tar File Name:");
		JPanel1.add(JLabel4);
		JLabel4.setForeground(new Color(102,102,153));
		JLabel4.setFont(new Font("Dialog", Font.BOLD, 12));
		JLabel4.setBounds(30,46,280,22);
		JPanel1.add(JTextFieldTar);
		JTextFieldTar.setBorder(bevelBorder2);
		JTextFieldTar.setFont(new Font("Dialog", Font.PLAIN, 14));
		JTextFieldTar.setBounds(30,85,280,22);
		getContentPane().add(JButtonOK);
		JButtonOK.setHorizontalTextPosition(0);
		JButtonOK.setText("OK");
		JButtonOK.setActionCommand("Remove");
		JButtonOK.setSelected(true);
		JButtonOK.setBorder(bevelBorder1);
		JButtonOK.setToolTipText("Create tar file.");
		JButtonOK.setFont(new Font("Dialog", Font.BOLD, 12));
		JButtonOK.setBounds(367,24,60,24);
		getContentPane().add(JButtonCancel);
		JButtonCancel.setHorizontalTextPosition(0);
		JButtonCancel.setText("Cancel");
		JButtonCancel.setActionCommand("Remove");
		JButtonCancel.setSelected(true);
		JButtonCancel.setBorder(bevelBorder1);
		JButtonCancel.setToolTipText("Return to previous menu.");
		JButtonCancel.setFont(new Font("Dialog", Font.PLAIN, 12));
		JButtonCancel.setBounds(367,73,60,24);
		SymMouse aSymMouse = new SymMouse();
		JButtonCancel.addMouseListener(aSymMouse);
		JButtonOK.addMouseListener(aSymMouse);


		String candlehome = jclone_agents.candlehome;

		// Example: candlehome "/opt/ch" with "/" as separator gives "/opt/ch/xfer/tarPkg".
		defTar = candlehome + pathSep + "xfer" + pathSep + defTFName;

		targetTar = jclone_agents.targetTar;

		// A previously stored name takes precedence; only an empty one falls back to the default.
		if(targetTar.length() == 0)
			targetTar = defTar;

		JTextFieldTar.setText(targetTar);

	}

	public JDialogRemPkgOptions()
	{
		this((Frame)null);
	}

	public JDialogRemPkgOptions(String sTitle)
	{
		this();
		setTitle(sTitle);
	}

	/**
	 * Centers the dialog on the screen before it is shown.
	 */
	public void setVisible(boolean b)
	{
		if(b)
		{
			Dimension d = getToolkit().getScreenSize();
			Rectangle r = getBounds();
			setLocation((d.width - r.width) / 2, (d.height - r.height) / 2);
		}
		super.setVisible(b);
	}

	/**
	 * Runs the dialog without an owner frame; it still reads jclone_agents for the initial value.
	 */
	public static void main(String args[])
	{
		(new JDialogRemPkgOptions()).setVisible(true);
	}

	/**
	 * Grows the window by its insets the first time it becomes displayable, so the size set in the
	 * constructor is treated as content size.
	 */
	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		super.addNotify();

		if (frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;

		// Adjust size of frame according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
	}

	// Used by addNotify
	boolean frameSizeAdjusted = false;

	JPanel JPanel1 = new JPanel();
	JLabel JLabel4 = new JLabel();
	JTextField JTextFieldTar = new JTextField();
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
	EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
	EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
	CompoundBorder compoundBorder1 = new CompoundBorder();
	LineBorder lineBorder1 = new LineBorder(Color.black);
	MatteBorder matteBorder1 = new MatteBorder(0, 0, 0, 0, Color.black);
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED);

	public JButton JButtonOK = new JButton();
	public JButton JButtonCancel = new JButton();

	class SymMouse extends MouseAdapter
	{
		/**
		 * Reacts on mouse release and dispatches by the button that received it.
		 */
		public void mouseReleased(MouseEvent event)
		{
			Object object = event.getSource();
			if(object == JButtonCancel)
				JButtonCancel_mouseReleased(event);
			else if(object == JButtonOK)
				JButtonOK_mouseReleased(event);
		}
	}

	void JButtonCancel_mouseReleased(MouseEvent event)
	{
		JButtonCancel_mouseReleased_Interaction1(event);
	}

	void JButtonCancel_mouseReleased_Interaction1(MouseEvent event)
	{
		// Cancel is left selected and OK unselected, then the dialog closes.
		JButtonCancel.setSelected(true);
		JButtonOK.setSelected(false);
		try
		{
			this.dispose();
		}
		catch(java.lang.Exception e)
		{
		}
	}

	void JButtonOK_mouseReleased(MouseEvent event)
	{

		JErrorBox JEB_P = null;

		// Runs before the checks, so jclone_agents.targetTar receives the typed value even if it
		// is rejected below.
		getFields();
		JButtonCancel.setSelected(false);
		JButtonOK.setSelected(true);

			// Compared after trimming, so a field holding only spaces counts as empty.
			if(targetTar.length() != 0)
			{
				File ff = new File(targetTar);

				try
				{
					// Only an existing directory is rejected; a missing path or an existing file
					// is accepted.
					if(ff.isDirectory())
					{
						ErrRet("ERROR!","You entered the name of a directory","for the tar file.");
					}
					else
					{
						JButtonOK_mouseReleased_Interaction1(event);
					}
				}
				catch(Exception e)
				{
				}
			}
			else
			{
				ErrRet("ERROR!","You must provide a name for the tar file.","");
			}


	}

	/**
	 * Closes the dialog with OK still selected.
	 */
	void JButtonOK_mouseReleased_Interaction1(MouseEvent event)
	{
		try
		{
			this.dispose();
		}
		catch(java.lang.Exception e)
		{
		}
	}

	/**
	 * Trims the field and stores it in this dialog and in jclone_agents.
	 */
	public void getFields()
	{
		targetTar = JTextFieldTar.getText();
		targetTar = targetTar.trim();
		jclone_agents.targetTar = targetTar;
	}

	/**
	 * Shows a JErrorBox owned by dad with a title and two text lines, and disposes it once
	 * setVisible returns.
	 */
	public void ErrRet(String s1, String s2, String s3)
	{
			JErrorBox er;
						
			er = new JErrorBox(dad,s1,s2,s3,true);
			er.setVisible(true);
			er.dispose();
	}
}
