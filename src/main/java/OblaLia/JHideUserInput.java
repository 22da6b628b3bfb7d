/*
 * Collects a value in a dialog whose text field masks what is typed, and passes it on through the
 * shared static Utilities.UserInput before disposing itself. Construction, layout, centering and
 * inset handling follow the same pattern as JGetUserInput: the four-argument constructor builds
 * everything in absolute pixels, and the others add a title, a preset value and message lines. OK
 * converts the masked field's characters to a String; Cancel stores "quit".
 */
package OblaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.BevelBorder;

public class JHideUserInput extends JDialog
{
	public JHideUserInput(Frame parent, boolean modal, int nLines, int id_len)
		{
			super(parent, modal);
			this.setResizable(false);
			getContentPane().setLayout(null);
			if(nLines<1) nLines = 1;
			// Each message line adds 16 pixels of height: nLines 2 gives comp_height 32, a 568 by
			// 152 dialog and buttons at y 98.
			int comp_height = 16 * nLines;
			this.setSize(568,120 + comp_height);
			this.setVisible(false);
			JPanel1.setBorder(bevelBorder1);
			JPanel1.setLayout(null);
			getContentPane().add(JPanel1);
			JPanel1.setBackground(new Color(204,204,204));
			JPanel1.setBounds(24,36,528,10 + comp_height);
			textArea1.setEditable(false);
			JPanel1.add(textArea1);
			textArea1.setFont(new Font("SansSerif", Font.BOLD, 12));
			textArea1.setBounds(0,0,528,10 + comp_height);
			JButton1.setText("OK");
			JButton1.setActionCommand("OK");
			JButton1.setBorder(bevelBorder2);
			getContentPane().add(JButton1);
			JButton1.setBounds(348,66 + comp_height,76,31);
			JButton2.setText("Cancel");
			JButton2.setActionCommand("OK");
			JButton2.setBorder(bevelBorder2);
			getContentPane().add(JButton2);
			JButton2.setBounds(456,66 + comp_height,76,31);
			getContentPane().add(JInstallChoice);
			// The field is anchored so its right edge is x 262 for any id_len (250 - 12n + 12 +
			// 12n); id_len 8 gives x 154 and width 108. Width follows id_len directly, with no
			// clamping.
			JInstallChoice.setBounds(250-id_len*12,66 + comp_height, 12 + id_len*12, 30);

			SymMouse aSymMouse = new SymMouse(this);
			JButton1.addMouseListener(aSymMouse);
			JButton2.addMouseListener(aSymMouse);
		}

		public JHideUserInput(Frame parent, String title, boolean modal, int nLines, int id_len)
		{
			this(parent, modal, nLines, id_len);
			setTitle(title);
		}

		public JHideUserInput(Frame parent, String title, String choice, String info[], boolean modal, int nLines, int id_len)
		{
			this(parent, modal, nLines, id_len);
			String info_string = "";
			setTitle(title);
			JInstallChoice.setText(choice);
			// Reads nLines entries of info, which must hold that many; nLines here is the caller's
			// unclamped value, so 0 yields an empty message.
			for(int i = 0; i<nLines; i++) info_string += info[i] + '\n';
			textArea1.setText(info_string);
		}

		public JHideUserInput(Frame parent, String title, String choice, boolean modal, int nLines, int id_len)
		{
			this(parent, modal, nLines, id_len);
			setTitle(title);
			JInstallChoice.setText(choice);
			textArea1.setText("");
		}

	public void setVisible(boolean b)
		{
 			if(b)
 			{
 		  		Dimension d1 = getToolkit().getScreenSize();
 		  		Rectangle r1 = getBounds();
 		  		// Recomputes the centered position on every show from the current bounds and the
 		  		// screen size.
 		  		setLocation( (d1.width-r1.width)/2, (d1.height-r1.height)/2 );
			}
			super.setVisible(b);
		}
	/**
	 * The pre-peer size counts as the content size; the window is then enlarged by the insets and
	 * each child moved by the top-left inset so nothing sits under the decorations. The flag keeps
	 * this to the first call.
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

			// Adjust the coordinates of all the components
			// according to the insets
			Component components[] = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(getInsets().left, getInsets().top);
			components[i].setLocation(p);
		}
	}
	boolean frameSizeAdjusted = false;

	JPanel JPanel1 = new JPanel();
	TextArea textArea1 = new TextArea("", 0, 0, TextArea.SCROLLBARS_NONE);
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.LOWERED);
	JButton JButton1 = new JButton();
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
	JButton JButton2 = new JButton();
	JPasswordField JInstallChoice = new JPasswordField();

	static class SymMouse extends MouseAdapter
	{
		private final JHideUserInput adaptee;
		SymMouse(JHideUserInput adaptee)
		{
			this.adaptee = adaptee;
		}
		public void mouseReleased(MouseEvent event)
		{
			Object object = event.getSource();
			if(object == adaptee.JButton1) adaptee.JButton1_mouseReleased(event);
			else if(object == adaptee.JButton2) adaptee.JButton2_mouseReleased(event);		}
	}

	void JButton1_mouseReleased(MouseEvent event)
	{
		// getPassword returns a char array, copied here into a String so it can be stored in the
		// shared field before the dialog is disposed.
		Utilities.UserInput = new String(JInstallChoice.getPassword());
		dispose();
	}

	void JButton2_mouseReleased(MouseEvent event)
	{
		Utilities.UserInput = "quit";
		dispose();
	}
}
