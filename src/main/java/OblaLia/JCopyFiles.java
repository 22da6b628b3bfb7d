/*
 * A dialog that copies a directory tree from a source path to a destination path and shows
 * progress while it does. CopyFiles creates the destination, resets the shared counters, and calls
 * get_size to total the bytes of every file under the source. It then calls make_dirs, which walks
 * the tree a second time, mirroring each subdirectory and copying each file through
 * Utilities.CopyFile. After each file it updates the directory and file labels and the percentage
 * from bytes_copied / file_size. The work runs on the calling thread, so the dialog is repainted
 * explicitly after each step. The counters are static, so every instance shares them.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;

public class JCopyFiles extends JDialog
{

	static int 	file_size = 0;
	static int 	bytes_copied = 0;
	/**
	 * Last percentage shown; it is set after every copied file.
	 */
	static int	percent;

	public JCopyFiles(Frame f, String title)
	{
		super(f);
		setResizable(false);
		// With a null layout, each component is placed only by its own setBounds call below.
		getContentPane().setLayout(null);
		setSize(405,195);
		setVisible(false);
		JLabel1.setText("Copying File :");
		getContentPane().add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("Dialog", Font.BOLD, 11));
		JLabel1.setBounds(12,96,100,19);
		getContentPane().add(JCopyFileName);
		JCopyFileName.setForeground(Color.black);
		JCopyFileName.setFont(new Font("Dialog", Font.PLAIN, 10));
		JCopyFileName.setBounds(116,96,220,19);
		JLabel2.setText("Directory :");
		getContentPane().add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("Dialog", Font.BOLD, 11));
		JLabel2.setBounds(12,72,75,19);
		getContentPane().add(JCopyFileDirName);
		JCopyFileDirName.setForeground(Color.black);
		JCopyFileDirName.setFont(new Font("Dialog", Font.PLAIN, 10));
		JCopyFileDirName.setBounds(96,72,290,19);
		JPercentLabel.setHorizontalAlignment(0);
		JPercentLabel.setText("0 %");
		getContentPane().add(JPercentLabel);
		JPercentLabel.setForeground(Color.white);
		JPercentLabel.setBounds(181,24,43,22);
		JCopyFilesProgressBar.setBorder(bevelBorder1);
		getContentPane().add(JCopyFilesProgressBar);
		JCopyFilesProgressBar.setForeground(Color.blue);
		JCopyFilesProgressBar.setBounds(36,24,333,21);
		setTitle(title);
		requestFocus();
		new SymMouse();
	}

	/** Copies files recursively from src to dest */
	public void CopyFiles(String src, String dest) 
	{
		File f = new File(dest);
		f.mkdirs();
		// Paints the dialog once before any work starts.
		update(getGraphics());
		// Counters reset so a second call starts from zero; get_size must run before make_dirs
		// because the percentage divides by file_size.
		bytes_copied = 0;
		file_size = 0;
		File dir = new File(src);
		get_size(dir);
		make_dirs(dir, dest);
	}


	/** Recursively copies files by creating directores and files */
	public void make_dirs(File dir, String dest)
	{
		int i, length;
		File new_dir, new_file;

		// list() returns null when dir is not a readable directory, and reading length then throws
		// NullPointerException, so src must be an existing directory.
		String src[] = dir.list();
		length = src.length;
		for(i = 0; i < length; i++)
		{
			new_file = new File(dir.getAbsolutePath(), src[i]);
			if(new_file.isDirectory())
			{
				// The subdirectory is recreated under dest with a "/" joined name, and the
				// recursion copies its contents there.
				new_dir = new File(dest + "/" + new_file.getName());
				new_dir.mkdirs();
				make_dirs(new_file, new_dir.getAbsolutePath());
			}
			else
			{	
				JCopyFileDirName.setText(dest);
				JCopyFileName.setText(new_file.getName());
				try
				{
					Utilities.CopyFile(new_file.getAbsolutePath(), dest + "/" + new_file.getName());
				}
				catch(IOException e)
				{
					// A failed copy is rethrown unchecked, which ends the whole walk at that file.
					throw new RuntimeException(e);
				}
				bytes_copied = (int)(bytes_copied + new_file.length());
				// Float division, e.g. 250 of 1000 bytes gives 25; when every file is empty, 0/0
				// is NaN and the int cast yields 0.
				percent = (int)((float)bytes_copied / file_size * 100.0);
				JPercentLabel.setText(String.valueOf(percent) + " %");
				JCopyFilesProgressBar.setValue(percent);
				try
				{
					// Pauses 100 ms after each file; an interrupt is ignored and copying
					// continues.
					Thread.sleep(100); 
				} 
				catch(InterruptedException e)
				{
				}
				Graphics g = getContentPane().getGraphics();
				getContentPane().update(g);
			}

		}

	} // end make_dirs()


	/** Recursively goes through the directory to find its size */
	public void get_size(File dir)
	{
		int i, length;
		File directory;

		String dirs[] = dir.list();
		length = dirs.length;
		for(i = 0; i < length; i++)
		{
			directory = new File(dir.getAbsolutePath(), dirs[i]);
			if(directory.isDirectory()) 
			{
				get_size(directory);
			}
			else  
			{
				// Adds this file's length to the running total.
				file_size = (int)(file_size + directory.length());
			}
		}

	} // end get_size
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
				requestFocus();
        }

    public static void main(String args[]) 
    {
		// args[0] is the title, args[1] the source and args[2] the destination; fewer arguments
		// throw ArrayIndexOutOfBoundsException.
		JCopyFiles f = new JCopyFiles(new Frame(), args[0]);
		f.setVisible(true);
		f.CopyFiles(args[1],args[2]);
    }

	/**
	 * The size set in the constructor is treated as content size, and the window grows by its
	 * insets once, e.g. a top inset of 30 and 5 on each other side turn 405x195 into 415x230.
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
		requestFocus();
	}

	// Used by addNotify
	boolean frameSizeAdjusted = false;

	JLabel JLabel1 = new JLabel();
	JLabel JCopyFileName = new JLabel();
	JLabel JLabel2 = new JLabel();
	JLabel JCopyFileDirName = new JLabel();
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.LOWERED);
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
	JLabel JPercentLabel = new JLabel();
	JProgressBar JCopyFilesProgressBar = new JProgressBar();

	class SymMouse extends MouseAdapter
	{
		public void mouseReleased(MouseEvent event)
		{
		}
	}
}
