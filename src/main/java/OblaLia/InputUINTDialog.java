package OblaLia;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/******************************************************************************
 * InputUINTDialog is a dialog box where an integer value is entered and is
 * put in value 
 ******************************************************************************
 */
public class InputUINTDialog extends javax.swing.JDialog
{
	private JPanel		jContentPane 	= null;
	private JButton 	OKButton 		= null;
	private JButton 	CancelButton 	= null;
	private JTextField 	IntegerValue 	= null;
	
	protected int m_uNum = 0;              // The value that was entered
	protected int m_uMin = 1;              // The lower bound on the interval
	protected int m_uMax = Integer.MAX_VALUE; // The upper bound on the interval
	protected boolean m_bOK = false;

	private JButton getOKButton()
    {
	    if (OKButton == null)
		{
    		OKButton = new JButton();
    		OKButton.setBounds(61, 48, 94, 27);
    		OKButton.setText("OK");
    		OKButton.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
    		OKButton.addActionListener(new java.awt.event.ActionListener()
			{ 
    		    public void actionPerformed(java.awt.event.ActionEvent e)
				{    
    		    	int n;
    		    	try
					{
    		    		n = Integer.parseInt( getIntegerValue().getText() );
					}
    		    	catch (java.lang.NumberFormatException nfe)
					{ 
    		    		javax.swing.JOptionPane.showMessageDialog(null, 
    		    				"Invalid integer", "Roma Configuration",JOptionPane.ERROR_MESSAGE);
    		    		getIntegerValue().selectAll();
    		    		return;
    		    	} 
				
    		    	if (n < 1) 
					{
    		    		javax.swing.JOptionPane.showMessageDialog(null, "Enter a positive integer", "Roma Configuration",JOptionPane.ERROR_MESSAGE);
    		    		getIntegerValue().selectAll();
    		    		return;			
    		    	} 

    		    	if (n < m_uMin || n > m_uMax)
					{ 
    		    		StringBuffer msg = new StringBuffer("Enter a number between ");
    		    		msg.append(m_uMin).append(" and ").append(m_uMax);
    		    		javax.swing.JOptionPane.showMessageDialog(null,msg,"Roma Configuration",JOptionPane.ERROR_MESSAGE);
    		    		getIntegerValue().selectAll();
    		    		return;
    		    	}

    		    	m_uNum = n;
    		    	m_bOK = true;
    		    	setVisible(false);
    		    }
			});
		}
	    return OKButton;
	}

	private JButton getCancelButton()
    {
	    if (CancelButton == null)
		{
    		CancelButton = new JButton();
    		CancelButton.setBounds(168, 48, 94, 27);
    		CancelButton.setText("Cancel");
    		CancelButton.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
    		CancelButton.addActionListener(new java.awt.event.ActionListener()
			{ 
    		    public void actionPerformed(java.awt.event.ActionEvent e)
    		    {   
    		    	m_bOK = false;
    		    	setVisible(false);
    		    }
			});
		}
	    return CancelButton;
	}

	protected JTextField getIntegerValue()
    {
	    if (IntegerValue == null)
		{
    		IntegerValue = new javax.swing.JTextField();
    		IntegerValue.setBounds(13, 12, 286, 26);
		}
	    return IntegerValue;
	}

	public static void main (String args[])
    {
	    (new InputUINTDialog()).setVisible(true);
    }

    /**
     * This method overrides the base class's setVisible() method.
     * It simply centers this dialog on the screen.
     */
	
	public void setVisible(boolean isIt)
    {
		if (isIt) 
		{
			Dimension scrSize = this.getToolkit().getScreenSize();
			Rectangle myBounds = getBounds();
			this.setLocation((scrSize.width - myBounds.width)/2,
				(scrSize.height - myBounds.height)/2);
		}
		super.setVisible(isIt);
	}

	public InputUINTDialog(Frame frame)
    {
	    super(frame, true);
	    initialize();
	}

	public InputUINTDialog()
    {
    	this((Frame) null);
    }

  /******************************************************************************
   * Constructor     : InputUINTDialog()
   * Purpose         : Constructor with one parameter, the title to be used
   * Parent          : Instances that want to use this dialog
   * Inputs          : The new title to be used on the dialog box
   * Outputs         : 
   * Return value    : None. The user of the dialog box can check to see
   *                   if the numeric input box has been populated
   ******************************************************************************/
  public InputUINTDialog(String title)
  {
    this();
    setTitle(title);
  }

  /******************************************************************************
   * Constructor     : InputUINTDialog()
   * Purpose         : Constructor with four parameters, the title to be used,
   *                   the integer range, and a default value to use
   * Parent          : Instances that want to use this dialog
   * Inputs          : The new title to be used on the dialog box and lowerbound
   *                   and upper bound for interval AND the default
   *                   number to use
   * Outputs         : 
   * Return value    : None. The user of the dialog box can check to see
   *                   if the numeric input box has been populated
   ******************************************************************************/
  public InputUINTDialog(String title, int uLowerBound, int uUpperBound,
                         int uDefValue)
  {
    this();
    setTitle(title);
    m_uMin = uLowerBound;
    m_uMax = uUpperBound;
    m_uNum = uDefValue;
    Integer n = new Integer(m_uNum);
    getIntegerValue().setText( n.toString() );
    getIntegerValue().select(0, getIntegerValue().getText().length());
    getIntegerValue().requestFocus();
  }

  /******************************************************************************
   * Returns the entered value. The dialog only accepts positive numbers
   * fitting into a 32-bit int.
   ******************************************************************************/
  public int GetNum(){ return(m_uNum); }

  public String GetNumAsString()
  {
    Integer n = new Integer(m_uNum);
    return(n.toString());
  }

  public boolean IsOK(){ return(m_bOK); }

  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  private void initialize()
  {
    this.setSize(313, 122);
    this.setLocation(0,0);
    this.setResizable(false);
    this.setTitle("Input integer value");
    this.setContentPane(getJContentPane());
  }

  /**
   * This method is called from within initialize() to
   * get the content pane.
   */
  private javax.swing.JPanel getJContentPane()
  {
    if (jContentPane == null)
	{
      jContentPane = new javax.swing.JPanel();
      jContentPane.setLayout(null);
      jContentPane.add(getOKButton(), null);
      jContentPane.add(getCancelButton(), null);
      jContentPane.add(getIntegerValue(), null);
    }
    return jContentPane;
  }

} // class InputUINTDialog
