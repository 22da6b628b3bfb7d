/*
 * Shows a fixed-layout dialog for editing six OCSP communication settings: a Global or Channel
 * scope choice and five text values. The array constructor builds the controls through the Frame
 * constructor, then fills them from a six-element array. OK copies the controls back into mArray
 * in the same order and sets m_bOK, Cancel only clears m_bOK, and both hide the dialog. Callers
 * read the outcome through IsOK and GetInput once the dialog is hidden. The two scope buttons
 * share a ButtonGroup and also mirror each other on mouse release.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.border.BevelBorder;

public class OCSPInputDialog extends javax.swing.JDialog {

    public OCSPInputDialog(Frame parent)
    {
        super(parent);
        //{{INIT_CONTROLS
        setResizable(false);
        // With a null layout every control is placed by the absolute bounds set below, laid out
        // for a 464x340 content area.
        getContentPane().setLayout(null);
        setSize(464,340);
        // Goes through the overridden setVisible; with false it skips centring and only hides.
        setVisible(false);
        // TextValue holds the requestor certificate, placed just under requestorCertLabel; it is
        // element 1 of both the input and the output arrays.
        getContentPane().add(TextValue);
        TextValue.setBounds(12,60,420,24);
        OKButton.setText("OK");
        OKButton.setActionCommand("OK");
        // bevelBorder is a field initialised before this constructor body runs, so it is non-null
        // here although declared further down; both buttons share the same border object.
        OKButton.setBorder(bevelBorder);
        getContentPane().add(OKButton);
        OKButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        OKButton.setBounds(96,288,94,27);
        CancelButton.setText("Cancel");
        CancelButton.setActionCommand("Cancel");
        CancelButton.setBorder(bevelBorder);
        getContentPane().add(CancelButton);
        CancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        CancelButton.setBounds(264,288,94,27);
        scopeLabel.setText("OCSP_SCOPE");
        getContentPane().add(scopeLabel);
        scopeLabel.setForeground(Color.black);
        scopeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        scopeLabel.setBounds(12,12,96,24);
        globalButton.setText("Global");
        globalButton.setActionCommand("Global");
        getContentPane().add(globalButton);
        globalButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        globalButton.setBounds(132,12,60,24);
        channelButton.setText("Channel");
        channelButton.setActionCommand("Channel");
        getContentPane().add(channelButton);
        channelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        channelButton.setBounds(204,12,72,24);
        requestorCertLabel.setText("OCSP_REQUESTOR_CERT");
        getContentPane().add(requestorCertLabel);
        requestorCertLabel.setForeground(Color.black);
        requestorCertLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        requestorCertLabel.setBounds(12,36,180,28);
        responseCertLabel.setText("OCSP_RESPONSE_CERT");
        getContentPane().add(responseCertLabel);
        responseCertLabel.setForeground(Color.black);
        responseCertLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        responseCertLabel.setBounds(12,84,180,28);
        getContentPane().add(responseCertField);
        responseCertField.setBounds(12,108,420,24);
        destinationsLabel.setText("OCSP_TRANSPORT_DESTINATIONS");
        getContentPane().add(destinationsLabel);
        destinationsLabel.setForeground(Color.black);
        destinationsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        destinationsLabel.setBounds(12,132,276,28);
        getContentPane().add(destinationsField);
        destinationsField.setBounds(12,156,420,24);
        proxiesLabel.setText("OCSP_TRANSPORT_PROXIES");
        getContentPane().add(proxiesLabel);
        proxiesLabel.setForeground(Color.black);
        proxiesLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        proxiesLabel.setBounds(12,180,276,28);
        getContentPane().add(proxiesField);
        proxiesField.setBounds(12,204,420,24);
        cacheRetentionLabel.setText("OCSP_CACHE_RETENTION");
        getContentPane().add(cacheRetentionLabel);
        cacheRetentionLabel.setForeground(Color.black);
        cacheRetentionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        cacheRetentionLabel.setBounds(12,240,168,28);
        getContentPane().add(cacheRetentionField);
        cacheRetentionField.setBounds(192,240,120,28);
        //}}

        //{{REGISTER_LISTENERS
        SymAction lSymAction = new SymAction();
        OKButton.addActionListener(lSymAction);
        CancelButton.addActionListener(lSymAction);
        SymItem lSymItem = new SymItem();
        globalButton.addItemListener(lSymItem);
        // The group keeps the two radio buttons mutually exclusive; the mouse listeners below also
        // set the other button explicitly.
        javax.swing.ButtonGroup scopeGroup = new javax.swing.ButtonGroup();
        scopeGroup.add(globalButton);
        scopeGroup.add(channelButton);
        SymMouse aSymMouse = new SymMouse(this);
        globalButton.addMouseListener(aSymMouse);
        channelButton.addMouseListener(aSymMouse);
        //}}
    }

    public OCSPInputDialog(String[] inputVector)
    {
        // Chains to the layout constructor with no owner frame.
        this((Frame)null);

        //get the defaults
        this.setTitle("OCSP Communications Options");

        // Any scope other than GLOBAL, compared case-insensitively, selects Channel. Elements 0 to
        // 5 are read, so a shorter array throws ArrayIndexOutOfBoundsException.
        if("GLOBAL".equalsIgnoreCase(inputVector[0]))
        {
            globalButton.setSelected(true);
            channelButton.setSelected(false);
        } else {
            globalButton.setSelected(false);
            channelButton.setSelected(true);
        }
        TextValue.setText(inputVector[1]);
        responseCertField.setText(inputVector[2]);
        destinationsField.setText(inputVector[3]);
        proxiesField.setText(inputVector[4]);
        cacheRetentionField.setText(inputVector[5]);
    }

    /**
     * Centres the dialog on the screen each time it is shown, e.g. a 464x340 dialog on a 1024x768
     * screen goes to (280, 214).
     */
    public void setVisible(boolean b)
    {
        if (b)
        {
            Dimension d1 = getToolkit().getScreenSize();
            Rectangle r = getBounds();
            setLocation((d1.width - r.width) / 2,
                        (d1.height - r.height) / 2);
        }

        super.setVisible(b);
    }

    /**
     * Adds the window insets to the size recorded before the native peer exists, so the content
     * area keeps its designed size; e.g. insets of 30 top and 4 on the other sides turn 464x340
     * into 472x374.
     */
    public void addNotify()
    {
        // Record the size of the window prior to calling parents addNotify.
        Dimension d = getSize();

        super.addNotify();

        // addNotify can run more than once, and the flag makes the inset growth happen only the
        // first time.
        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;

        // Adjust size of frame according to the insets
        Insets insets = getInsets();


        setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
    }

        boolean frameSizeAdjusted = false;

    //{{DECLARE_CONTROLS
    javax.swing.JTextField TextValue = new javax.swing.JTextField();
    javax.swing.JButton OKButton = new javax.swing.JButton();
    javax.swing.JButton CancelButton = new javax.swing.JButton();
    javax.swing.JLabel scopeLabel = new javax.swing.JLabel();
    javax.swing.JRadioButton globalButton = new javax.swing.JRadioButton();
    javax.swing.JRadioButton channelButton = new javax.swing.JRadioButton();
    javax.swing.JLabel requestorCertLabel = new javax.swing.JLabel();
    javax.swing.JLabel responseCertLabel = new javax.swing.JLabel();
    javax.swing.JTextField responseCertField = new javax.swing.JTextField();
    javax.swing.JLabel destinationsLabel = new javax.swing.JLabel();
    javax.swing.JTextField destinationsField = new javax.swing.JTextField();
    javax.swing.JLabel proxiesLabel = new javax.swing.JLabel();
    javax.swing.JTextField proxiesField = new javax.swing.JTextField();
    javax.swing.JLabel cacheRetentionLabel = new javax.swing.JLabel();
    javax.swing.JTextField cacheRetentionField = new javax.swing.JTextField();
    //}}

        BevelBorder bevelBorder = new BevelBorder(BevelBorder.RAISED);
    /**
     * Routes action events from OK and Cancel by comparing the event source with each button.
     */
    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();
            if (object == OKButton)
                OKButton_actionPerformed(event);
            else if (object == CancelButton)
                CancelButton_actionPerformed(event);
        }
    }

    void OKButton_actionPerformed(java.awt.event.ActionEvent event)
    {
        // Scope is stored as the uppercase word the array constructor accepts, so the output array
        // can be passed back in as input.
        if(globalButton.isSelected())
            mArray[0] = new String("GLOBAL");
        else
            mArray[0] = new String("CHANNEL");

        // Text is trimmed before storing, in the same index order 1 to 5 as the input array.
        mArray[1] = TextValue.getText().trim();
        mArray[2] = responseCertField.getText().trim();
        mArray[3] = destinationsField.getText().trim();
        mArray[4] = proxiesField.getText().trim();
        mArray[5] = cacheRetentionField.getText().trim();

        m_bOK = true;
        setVisible(false);
    }

    void CancelButton_actionPerformed(java.awt.event.ActionEvent event)
    {
        // mArray is left as it was, so after Cancel GetInput still returns the initial empty
        // strings or the values from an earlier OK.
        m_bOK = false;
        setVisible(false);
    }

    public String[] GetInput()
    {
        // Returns the internal array itself, so changes made by the caller stay visible to later
        // calls until OK overwrites the elements.
        return mArray;
    }

    public boolean IsOK()
    {
        return m_bOK;
    }

    /**
     * False until OK is pressed, and set again on every OK or Cancel.
     */
    private boolean m_bOK = false;
    private String[] mArray = {"","","","","",""};

        class SymItem implements java.awt.event.ItemListener
        {
            public void itemStateChanged(java.awt.event.ItemEvent event)
            {
                Object object = event.getSource();
            }
        }

        /**
         * Static nested listener that reaches its dialog through owner to call the button
         * handlers.
         */
        static class SymMouse extends java.awt.event.MouseAdapter {
            private final OCSPInputDialog owner;
            SymMouse(OCSPInputDialog target) {
                owner = target;
            }
                public void mouseReleased(java.awt.event.MouseEvent event) {
                    Object object = event.getSource();
                    if (object == owner.globalButton) {
                        owner.globalButton_mouseReleased(event);
                    } else if (object == owner.channelButton) {
                        owner.channelButton_mouseReleased(event);
            }
        }
    }

    void globalButton_mouseReleased(java.awt.event.MouseEvent event) {

      // Keeps the channel button opposite to the global button after a click.
      channelButton.setSelected(! globalButton.isSelected());
    }

    void channelButton_mouseReleased(java.awt.event.MouseEvent event) {

      globalButton.setSelected(! channelButton.isSelected());
    }
}
