/*
 * Shows a Swing window where the user picks, per operating-system entry, which packaged components
 * to install, and then installs and configures the chosen ones. The constructor loads the entry
 * list and builds one sorted checkbox pane per entry. It may get a preset subset from an
 * install-choices menu, prepares the home directory and offers missing prerequisites; with a
 * subset it starts the install itself. Checkbox, Select All and Clear actions recompute the needed
 * disk space in CalcDiskSpace, which also turns the Install button on or off. The Install handler
 * checks support selections, waits on running agents, then installs and configures each package by
 * its two-letter code. It ends with one of several post-install paths and returns to the
 * management window. Paths, disk figures and the JFrame1.Answer flag, read after each dialog to
 * decide whether to go on, live in static JFrame1 fields shared with other windows.
 */
package OblaLia;

import Exceptions.ProductNotInstalled;

import com.candle.StringComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import utilities.DebugOut;

/**
 * The inner listener classes pass events on to the *_mouseReleased and *_itemStateChanged methods
 * below. Static fields keep the newest instance, the selection flags and the message area
 * reachable from static code and from other windows.
 */
public class jinstall_agents extends    javax.swing.JFrame
                             implements Constants
{
/**
 * Starts as "Other". The constructor replaces it using the first entry that lists a product
 * outside the codes bo, fi, fx, md and wf. A product code rq or xy in that list overrides the mode
 * default, and "eBP" is then turned into "rq". After installing, "MsgEdit" and "rq" each pick
 * their own post-install path.
 */
String    InstallType = "Other" ;
/**
 * Set by the constructor to the newest instance. The static WriteMessage and the cursor calls
 * repaint through it, so no message may be written before an instance is built.
 */
public static	jinstall_agents	install_agents1 = null;
String 	    CurrentOSDesc = null;
/**
 * Splits a product code from the rest of a package name or prerequisite line when the bx
 * prerequisite check cuts the code out.
 */
char        fldSep = '|' ;				// field Separator char
/**
 * Index of the shown pane, shared by OSList, JCheckBoxProd and JTextPane2. The constructor uses -1
 * while searching for the running system and clamps it to 0 when no entry matches, so the first
 * sorted entry is then shown.
 */
int         CurrentOSNum  = 0 ;
/**
 * Replaced by cp.getProdInfo() once the panes exist and again at install time. The bx check looks
 * entries up by package base name and by prerequisite code, casting each value to a Vector.
 */
Hashtable   prodInfo = new Hashtable() ;

String[]    OSList  ;
static CandleProducts cp ;
static CandleInstall  ci ;
/**
 * Row i of JCheckBoxProd[n] holds the i-th sorted product description for OSList[n]. A checkbox's
 * text is the key later passed to getPkgToInstall and getPCFromDesc, so the label must stay
 * exactly as read.
 */
JCheckBox[][] JCheckBoxProd    = null ;
JTextPane[]   JTextPane2       = null ;
/**
 * Stays false until the constructor has put the first pane in the viewport. Until then, a combo
 * item event cannot try to swap panes that do not exist yet.
 */
boolean       pane_set         = false ;
/**
 * Set by CalcDiskSpace when the needed space exceeds the free space. While it is true, the Install
 * handler refuses to start and shows the same warning again.
 */
boolean		NotEnoughSpace	 = false ;
/**
 * Mirrors whether the Install button is on. The handler tests it itself, because it runs from a
 * mouse listener rather than from the button's action.
 */
boolean		InstallOn	 	 = false ;
/**
 * "fix" in maintenance mode and "prod" otherwise; passed to getCODProdDesc when extra packages are
 * worked out.
 */
String		iType = "" ;
/**
 * Window position and size numbers worked out at the end of the constructor. They are passed as
 * arguments to the permissions script that runs after a normal install.
 */
static int	xloc		 = 0 ;
static int	yloc		 = 0 ;
static int	charw		 = 0 ;
static int	charh		 = 0 ;
/**
 * Set when a package with code bo, wf, fx or fi installs. After the rq post-install they choose
 * which configuration window opens, checked in the order bo, wf, fi, fx.
 */
static boolean RomaObjectAccess = false ;
public static boolean RomaWorkFlow		= false ;
public static boolean RomaFileTransfer	= false ;
public static boolean eBPToolkit		= false ;
static boolean        FIXConnector      = false ;
/**
 * Result of the install-choices menu. When non-null, each pane lists only that subset, the
 * selection controls are hidden and the current entry's boxes start checked. The install then runs
 * from the constructor without a click.
 */
public  static String subSet            = null  ;
/**
 * Holds a configuration window that the toolkit case of the rq post-install path builds but does
 * not show.
 */
public static RomaConfigFrame	RCF = null ;
/**
 * Static guard that stops a second install run from starting while one is under way; the finally
 * block of the Install handler clears it.
 */
static boolean Processing = false ;
String		pathSep = System.getProperty("file.separator") ;
/**
 * Descriptions of every checked product from the last install run. Used to name the affected
 * products when file ownership cannot be reset, and handed to the post-install step of the
 * JFrame1.MQInstall path.
 */
static Vector selectedProds = null ;

/**
 * Builds the controls first, then the entry list and panes, then the installer objects. Pane
 * building needs the sorted OSList, and the disk and prerequisite steps need both the panes and
 * the installer. The early return when no packages are found leaves the list, panes and installer
 * unbuilt.
 */
public jinstall_agents()
{
	// Assigned before anything else because WriteMessage and the setCursor calls later in this
	// constructor reach the window through this static field.
	install_agents1 = this ;

	//{{INIT_CONTROLS
	setTitle((( OblaLia.JFrame1.TivoliInstall )?"Install IBM Tivoli Monitoring Components" : "Install Candle Products"));
	// With a null layout, every control is placed by the absolute setBounds calls that follow. The
	// frame size set next is grown once by addNotify for the insets.
	getContentPane().setLayout(null);
	getContentPane().setBackground(new Color(204,204,204));
	setSize(536,470);
	// Hiding here skips the override's refresh branch, which needs cp and ci; neither is built
	// yet.
	setVisible(false);
	JPanel1.setBorder(bevelBorder4);
	JPanel1.setLayout(null);
	getContentPane().add(JPanel1);
	JPanel1.setBounds(12,12,408,312);
	JOSComboBoxInstallAgents.setModel(stringComboBoxModel1);
	JOSComboBoxInstallAgents.setBorder(bevelBorder2);
	JOSComboBoxInstallAgents.setDoubleBuffered(true);
	JPanel1.add(JOSComboBoxInstallAgents);
	JOSComboBoxInstallAgents.setFont(new Font("Dialog", Font.PLAIN, 12));
	JOSComboBoxInstallAgents.setBounds(14,36,280,28);
	JLabel1.setHorizontalTextPosition(SwingConstants.LEFT);
	JLabel1.setText("<html>Select the components to install.  To see additional operating system and component-specific support, click the arrow.</html>");
	JPanel1.add(JLabel1);
	JLabel1.setBounds(4,-2,400,40);
	JPanel1.add(JScrollPane2);
	JScrollPane2.setBounds(14,66,380,200);
	JSelectAll.setHorizontalTextPosition(SwingConstants.CENTER);
	JSelectAll.setText("Select All");
	JSelectAll.setActionCommand("Help");
	JSelectAll.setBorder(bevelBorder4);
	JPanel1.add(JSelectAll);
	JSelectAll.setFont(new Font("Dialog", Font.PLAIN, 12));
	JSelectAll.setBounds(98,276,80,24);
	JClear.setHorizontalTextPosition(SwingConstants.CENTER);
	JClear.setText("Clear");
	JClear.setActionCommand("Help");
	JClear.setBorder(bevelBorder4);
	JPanel1.add(JClear);
	JClear.setFont(new Font("Dialog", Font.PLAIN, 12));
	JClear.setBounds(232,276,80,24);
	JInstallButtonInstallAgents.setHorizontalTextPosition(SwingConstants.CENTER);
	JInstallButtonInstallAgents.setText("Install");
	JInstallButtonInstallAgents.setActionCommand("Remove");
	JInstallButtonInstallAgents.setSelected(true);
	JInstallButtonInstallAgents.setBorder(bevelBorder4);
	getContentPane().add(JInstallButtonInstallAgents);
	JInstallButtonInstallAgents.setFont(new Font("Dialog", Font.BOLD, 12));
	JInstallButtonInstallAgents.setBounds(448,12,60,24);
	JHelpButtonInstallAgents.setHorizontalTextPosition(SwingConstants.CENTER);
	JHelpButtonInstallAgents.setText("Help");
	JHelpButtonInstallAgents.setActionCommand("Help");
	JHelpButtonInstallAgents.setBorder(bevelBorder4);
	JHelpButtonInstallAgents.setToolTipText("Display help ");
	JHelpButtonInstallAgents.setFont(new Font("Dialog", Font.PLAIN, 12));
	JHelpButtonInstallAgents.setBounds(448,48,60,24);
	JCancelButtonInstallAgents.setHorizontalTextPosition(SwingConstants.CENTER);
	JCancelButtonInstallAgents.setText("Return");
	JCancelButtonInstallAgents.setActionCommand("Cancel");
	JCancelButtonInstallAgents.setBorder(bevelBorder4);
	JCancelButtonInstallAgents.setToolTipText("Exit this panel");
	getContentPane().add(JCancelButtonInstallAgents);
	JCancelButtonInstallAgents.setFont(new Font("Dialog", Font.PLAIN, 12));
	JCancelButtonInstallAgents.setBounds(448,108,60,24);
	JScrollPane3.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	JScrollPane3.setOpaque(true);
	getContentPane().add(JScrollPane3);
	JScrollPane3.setBounds(12,355,510,100);
	JMessageArea.setSelectionColor(new Color(204,204,255));
	JMessageArea.setSelectedTextColor(Color.black);
	JMessageArea.setCaretColor(Color.black);
	JMessageArea.setBorder(bevelBorder3);
	JMessageArea.setDisabledTextColor(new Color(153,153,153));
	JScrollPane3.getViewport().add(JMessageArea);
	JMessageArea.setForeground(new Color(102,102,153));
	JMessageArea.setFont(new Font("Dialog", Font.PLAIN, 12));
	JMessageArea.setBounds(0,0,507,97);
	JLabel3.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel3.setVerticalAlignment(SwingConstants.TOP);
	JLabel3.setText("Messages");
	JLabel3.setBorder(etchedBorder2);
	getContentPane().add(JLabel3);
	JLabel3.setBackground(new Color(204,204,204));
	JLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
	JLabel3.setBounds(12,335,120,20);
	JPanel2.setBorder(etchedBorder2);
	JPanel2.setLayout(null);
	getContentPane().add(JPanel2);
	JPanel2.setBackground(new Color(232,232,232));
	JPanel2.setBounds(430,156,95,168);
	JLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
	JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel2.setText("Available :");
	JPanel2.add(JLabel2);
	JLabel2.setFont(new Font("Dialog", Font.BOLD, 12));
	JLabel2.setBounds(0,40,95,15);
	JDiskAvail.setHorizontalTextPosition(SwingConstants.CENTER);
	JDiskAvail.setHorizontalAlignment(SwingConstants.CENTER);
	JDiskAvail.setText("0 KB");
	JPanel2.add(JDiskAvail);
	JDiskAvail.setFont(new Font("Dialog", Font.BOLD, 11));
	JDiskAvail.setBounds(0,56,95,25);
	JLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
	JLabel5.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel5.setText("Required :");
	JPanel2.add(JLabel5);
	JLabel5.setFont(new Font("Dialog", Font.BOLD, 12));
	JLabel5.setBounds(0,104,95,15);
	JDiskReq.setHorizontalTextPosition(SwingConstants.CENTER);
	JDiskReq.setHorizontalAlignment(SwingConstants.CENTER);
	JDiskReq.setText("0 KB");
	JPanel2.add(JDiskReq);
	JDiskReq.setFont(new Font("Dialog", Font.BOLD, 11));
	JDiskReq.setBounds(0,135,95,25);
	JPanel3.setBorder(etchedBorder2);
	JPanel3.setLayout(null);
	JPanel2.add(JPanel3);
	JPanel3.setBackground(new Color(188,188,188));
	JPanel3.setBounds(0,0,95,25);
	JLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
	JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel4.setText("Disk Space");
	JPanel3.add(JLabel4);
	JLabel4.setBounds(0,0,95,25);
	JLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
	JLabel6.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel6.setText("(new space)");
	JPanel2.add(JLabel6);
	JLabel6.setFont(new Font("Dialog", Font.BOLD, 12));
	JLabel6.setBounds(0,119,95,15);
	//}}

	//{{REGISTER_LISTENERS
	SymMouse aSymMouse = new SymMouse();
	JCancelButtonInstallAgents.addMouseListener(aSymMouse);
	JHelpButtonInstallAgents.addMouseListener(aSymMouse);
	JOSComboBoxInstallAgents.addMouseListener(aSymMouse);
	SymItem lSymItem = new SymItem();
	JOSComboBoxInstallAgents.addItemListener(lSymItem);
	JInstallButtonInstallAgents.addMouseListener(aSymMouse);
	this.addWindowListener(new SymWindow());
	JSelectAll.addMouseListener(aSymMouse);
	JClear.addMouseListener(aSymMouse);
	JScrollPane2.addMouseListener(aSymMouse);
	SymAction lSymAction = new SymAction() ;
	//}}

	if( OblaLia.JFrame1.Maint )
	{
	// Maintenance mode changes the package-list class, the title, the extra-package type passed on
	// and, later, the installer class.
	iType   =  "fix" ;
	setTitle((( OblaLia.JFrame1.TivoliInstall )?"Install IBM Tivoli OMEGAMON XE Maintenance" : "Install Candle Maintenance"));
	cp = new CandleFixPacks(JFrame1.CandleHome, JFrame1.CDPath);
	}
	else
	{
	iType   =  "prod" ;
	cp = new CandleProducts(JFrame1.CandleHome, JFrame1.CDPath);
	}

	DebugOut outx = new DebugOut( OblaLia.JFrame1.CandleHome , "jinstall_agents" , "jinstall_agents" ) ;
	outx.fileOn() ;

	//------------------------------------------------------------------------
	// Set Flag to indicate that Candle Product class is used for GUI vs. batch
	//------------------------------------------------------------------------
	JFrame1.Answer = true;
	CandleProducts cpx = cp;
	cpx.UsingGUI = true ;
	// Its return value is not used here; the Install handler calls it again and uses the result to
	// decide whether non-UNIX packages may install before any other package has.
	CandleProducts.CD_type( prodInfo ) ;

	//------------------------------------------------------------------------
	// Arch List
	//------------------------------------------------------------------------
	if( !cp.arePkgsAvail() )
	{
	    System.out.println("ERROR : Packages not available !");
	    CurrentOSDesc = null ;
	    ErrRet("Packaging Error", "Packages not available !" ) ;
	    return ;
	}

	outx.println( "Product packages are available in " +  OblaLia.JFrame1.CDPath );
	Vector osVector = cp.getListOfOpSys(  OblaLia.JFrame1.CDPath );

	String temp[] = new String[ osVector.size() ];

	CurrentOSDesc = OblaLia.JFrame1.ArchDesc ;

	for( int i = 0 ; i < osVector.size() ; i++ )
	{
	    temp[i] = (String)osVector.elementAt(i) ;
	    // The five listed names get a descriptive prefix starting with an underscore, and TMS gets
	    // another. The changed strings are the entry names from then on, so getListOfProducts and
	    // returnOSFromDesc receive them.
	    if( (temp[i].equals("UNIX"))   || (temp[i].equals("MVS"))  ||
		(temp[i].equals("WINNT"))  || (temp[i].equals("OS2"))  ||
		(temp[i].equals("OS/400")) )
	    {
		temp[i] = "_CMS support for products running on " + temp[i] ;
	    }
	    else if (temp[i].equals("TMS"))
	    {
		temp[i] = "_Install support data for " + temp[i] ;
	    }
	}

	// The sorted order fixes each entry's index, and that index is shared by OSList, JCheckBoxProd
	// and JTextPane2.
	OSList = SortUtil.SortIt( temp ) ;

	for( int i = 0 ; i < OSList.length ; i++ )
	    outx.println( " OSList = " + OSList[i] ) ;

	CurrentOSNum  = -1 ;
	for( int i = 0 ; i < OSList.length ; i++ )
	{
	    if( OSList[i].equals( CurrentOSDesc ) )
	    {
		CurrentOSNum  = i ;
		break ;
	    }
	}

    // In this mode an unsupported running system is fatal: a dialog is shown and the process exits
    // with -1 instead of falling back to the first entry.
    if( OblaLia.JFrame1.RomaInstall )
    {
        if( CurrentOSNum < 0 )
        {
            JOptionPane.showMessageDialog(null, "The running operating system level is not supported by the packaged products.\nInstallation terminating...", "Unsupported operating system", JOptionPane.ERROR_MESSAGE);
        System.out.println("\nThe running operating system level is not supported by the packaged products.");
        System.out.println("Installation terminating...");

        System.exit(-1);
        }
    }

	if( CurrentOSNum < 0 )
	    CurrentOSNum = 0 ;

	stringComboBoxModel1.setItems( OSList );
	outx.println( "CurrentOSDesc = " + CurrentOSDesc ) ;
	stringComboBoxModel1.setSelectedItem( CurrentOSDesc );
	JCheckBoxProd = new JCheckBox[ OSList.length ][] ;
	JTextPane2    = new JTextPane[ OSList.length ] ;

//*****************************************************************************
// Create the ScrollPanes for each of the Architrectures
//*****************************************************************************

	Vector tempList ;

	// Finds the first entry that lists at least one product outside the codes bo, fi, fx, md and
	// wf. InstallType is set from it and the install-choices menu is asked for once, then the
	// break ends the loop. If no entry qualifies, InstallType stays "Other" and subSet stays null.
	for( int osUpdate = 0 ; osUpdate < OSList.length ; osUpdate++ )
	{
	    tempList = cp.getListOfProducts( OblaLia.JFrame1.CDPath , OSList[osUpdate] ) ;
	    String tempx = null   ;

	    int numP = 0 ;
	    int numC = 0 ;
	    for( int k = 0 ; k < tempList.size() ; k++ )
	    {
		tempx = cp.getPCFromDesc( (String) tempList.elementAt(k)) ;
		if(  tempx.equals("bo")  ||
		     tempx.equals("fi")  ||
		     tempx.equals("fx")  ||
		     tempx.equals("md")  ||
		     tempx.equals("wf") )
		    numC++ ;
		else
		    numP++ ;
	    }

	    if( numP > 0 )
	    {
		if( OblaLia.JFrame1.RomaInstall ) {
            InstallType = "eBP" ;
		}
		else if( OblaLia.JFrame1.MQInstall ) InstallType = "MQSecure" ;
		else	InstallType = "CCC" ;

		for( int k = 0 ; k < tempList.size() ; k++ )
		{
		    tempx = cp.getPCFromDesc( (String) tempList.elementAt(k)) ;
		    // The loop does not stop at a match, so the last rq or xy code in the list wins; for
		    // example, rq followed by xy gives "MsgEdit".
		    if( tempx.equals("rq") )
			InstallType =  "rq" ;
		    else if( tempx.equals("xy") )
			InstallType = "MsgEdit" ;
		}

		if( InstallType.equals("eBP") ) InstallType =  "rq" ;
		try
		{
		// A choice containing "<quit>" ends the process with -1. An IOException leaves subSet
		// null, so every pane lists all products.
		subSet = Utilities.ShoInstallChoices(true,
		    OblaLia.JFrame1.CandleHome, InstallType) ;
		if( subSet != null )
		{
		    if(subSet.indexOf("<quit>") >= 0 )
		    {
			System.exit(-1) ;
		    }
		}
		}
		catch (java.io.IOException ioe)
		{
		    System.out.println("Error - Problem getting install menu choices.");
		}

		break ;
	    }
	}

	for( int osPanel = 0 ; osPanel < OSList.length ; osPanel++ )
	{
	    JTextPane2[ osPanel ] = new JTextPane() ;
	    // In subset mode each pane is filtered to the subset and the selection controls are
	    // hidden; the hiding repeats for each entry with the same effect.
	    if( subSet != null )
	    {
		 tempList = cp.getListOfProducts( OblaLia.JFrame1.CDPath ,
		       OSList[osPanel], subSet ) ;
		 JScrollPane2.setVisible( false ) ;
		 JLabel1.setVisible( false ) ;
		 JSelectAll.setVisible( false ) ;
		 JClear.setVisible( false ) ;
	    }
	    else
	    {
		 tempList = cp.getListOfProducts( OblaLia.JFrame1.CDPath ,
		       OSList[osPanel] ) ;
	    }

	    String pName[] = new String[ tempList.size() ] ;
	    String tName[] = new String[ tempList.size() ] ;
	    JCheckBoxProd[ osPanel ] = new JCheckBox[ tempList.size() ] ;
	    for( int i = 0 ; i < tempList.size() ; i++ )
		pName[i] = ((String) tempList.elementAt(i)) ;

	    // Checkbox i gets the i-th sorted name and sits at y = i*20, so the fifth product is at
	    // 80. The pane's preferred height of size*20+3 (203 for ten products) lets the scroll pane
	    // scroll past its 200-pixel view.
	    tName = SortUtil.SortIt( pName ) ;

	    for( int i = 0 ; i < tempList.size() ; i++)
	    {
		JCheckBoxProd[ osPanel ][i]      = new JCheckBox() ;
		JCheckBoxProd[ osPanel ][i].setText( tName[i] ) ;
		JCheckBoxProd[ osPanel ][i].setActionCommand( "jcheckBox" );
		JCheckBoxProd[ osPanel ][i].setBounds(15, i*20, 455, 20);
		JCheckBoxProd[ osPanel ][i].setFont(new Font("Dialog", Font.PLAIN, 12));
		JCheckBoxProd[ osPanel ][i].setBackground( Color.white ) ;
		JCheckBoxProd[ osPanel ][i].addActionListener( lSymAction ) ;
		// In subset mode only the running system's entry starts checked; the other panes start
		// empty.
		if( subSet != null )
		    if( OSList[osPanel].equals( CurrentOSDesc ) )
			JCheckBoxProd[ osPanel ][i].setSelected( true ) ;

		JTextPane2[ osPanel ].add( JCheckBoxProd[ osPanel ][i] );
	    }

	    JTextPane2[ osPanel ].setPreferredSize(
			new Dimension( 377 , tempList.size()*20 + 3 ));
		
	}

	// The first pane is shown only now, and pane_set lets combo item events swap panes from here
	// on.
	JScrollPane2.getViewport().add(
			 JTextPane2[ CurrentOSNum ] ) ;
	pane_set = true ;

	stringComboBoxModel1.setSelectedItem( CurrentOSDesc ) ;
	JTextPane2[CurrentOSNum].revalidate() ;
	Graphics g = JScrollPane2.getViewport().getGraphics();
	JScrollPane2.getViewport().paint(g) ;
	JTextPane2[ CurrentOSNum ].revalidate() ;

	requestFocus() ;

	// The free-space figure comes from JFrame1; the needed-space label keeps "0 KB" until
	// CalcDiskSpace runs.
	JDiskAvail.setText( OblaLia.JFrame1.DiskSpaceAvail + " KB" ) ;

	prodInfo = cp.getProdInfo();

	// The maintenance flag also picks the installer class. Both get the same home, path,
	// architecture, product info and debug arguments.
	if( OblaLia.JFrame1.Maint )
	{
    	ci = new CandleInstallFixPacks(OblaLia.JFrame1.CandleHome,
			OblaLia.JFrame1.CDPath,
			OblaLia.JFrame1.CandleArch,
			prodInfo,  OblaLia.JFrame1.debug_con,
			false);
	}
	else
	{
    	ci = new CandleInstall(OblaLia.JFrame1.CandleHome,
			OblaLia.JFrame1.CDPath,
			OblaLia.JFrame1.CandleArch,
			prodInfo,  OblaLia.JFrame1.debug_con,
			false);
	}

	String myPlatform = System.getProperty("os.name");

	// On failure, an error is shown, this window is hidden and the main window returns with Answer
	// false, but the constructor still goes on.
	if (ci.initCandleHome(cp.getRegPath(),false) == true)
	{
		WriteMessage("Home directory initialized.");
	}
	else
	{
		ErrRet("Installation Error","Could not initialize CandleHome");
	}

	// The main window is hidden before this one appears; the cancel, close and ErrRet paths
	// reverse this.
	OblaLia.JFrame1.CIC.setVisible( false ) ;
	setVisible( true ) ;

	// With a preset subset the boxes are already checked, so the button is turned on and the
	// needed space is worked out at once. Otherwise the user must check something first.
	if ( subSet != null )
	{
	    JInstallButtonInstallAgents.setEnabled( true ) ;
		InstallOn = true ;
		CalcDiskSpace() ;
	}
	else
	{
	    JInstallButtonInstallAgents.setEnabled( false ) ;
		InstallOn = false ;
	}

// Check for PreReqs

	if( !(ci instanceof CandleInstallFixPacks) )
	{
	    Vector	pvect = null ;
	    pvect = ci.listNeedPreReqs() ;
	    String msg = "" ;
	    if( pvect.size() > 0 )
	    {
		msg = "\n   The following prerequisites should be installed now:\n\n";
		outx.println( "The following prerequisites should be installed now:") ;
		for( int p = 0 ; p < pvect.size() ; p++ )
		{
		    // Only the last "@"-separated token is kept, trimmed. For example, "Agent X @ UNIX"
		    // gives "UNIX", so that line is shown as "Data for Agent X @ UNIX".
		    StringTokenizer st = new StringTokenizer( (String) pvect.elementAt(p), "@" ) ;
		    int count = st.countTokens() ;
		    String OS = "" ;
		    for( int i = 0 ; i < count ; i++ )
				OS = st.nextToken().trim() ;

		    if( ( (OS).equals("UNIX") ) || (OS).equals("MVS") || (OS).equals("WINNT") )
		    {
				outx.println( "  Data for "+pvect.elementAt(p) ) ;
				msg = msg + "     Data for "+pvect.elementAt(p) + "\n"  ;
		    }
		    else
		    {
				outx.println( "  " +pvect.elementAt(p) ) ;
				msg = msg + "     " +pvect.elementAt(p) + "\n"  ;
		    }
		}

		msg = msg + "\n   Do you want to install these prerequisites ?\n" ;
	    
		// JFrame1.Answer is read right after this box. False only shows a warning; true installs
		// the prerequisites under the wait cursor and reports the result code, where 0 counts as
		// success.
		new JMessageBox( this, "Update prereqs ?", msg ).setVisible(true);

		if( !JFrame1.Answer )
		{
		    String errmsg1 = "WARNING - you may need to install all product packages" ;
		    String errmsg2 = "to obtain the correct prerequisites." ;
	
		    new JErrorBox(JFrame1.CIC,"Warning",errmsg1,errmsg2,true).setVisible(true) ;
		}
		else
		{
		    // Frame.setCursor(int) takes the java.awt.Cursor type numbers: 3 is WAIT_CURSOR and 0
		    // is DEFAULT_CURSOR. The same two values are used throughout.
		    install_agents1.setCursor(3) ;
		    WriteMessage( "Updating prerequisites, please wait ..." ) ;
		    int i = 0 ;
		    i = ci.installPreReqs(cp.getRegPath());
		    install_agents1.setCursor(0) ;
		    if( i != 0 )
		    {
			WriteMessage( "Error updating prerequisites." ) ;
			new JErrorBox(JFrame1.CIC,"Error","ERROR - Could not install prerequisites.",true).setVisible(true) ;
		    }
		    else 
			WriteMessage( "Prerequisites successfully updated." ) ;
		}
	    }
	}

	// Reset so that the Install handler, which may be called just below in subset mode, does not
	// see the prerequisite answer.
	JFrame1.Answer = true;
    outx.fileOff() ;

	if( OblaLia.JFrame1.Maint )
	setTitle((( OblaLia.JFrame1.TivoliInstall )?
    "Install IBM Tivoli OMEGAMON XE Maintenance   (" + OblaLia.JFrame1.CurrentHost + " : " + OblaLia.JFrame1.ArchDesc + ")":
    "Install Candle Maintenance   (" + OblaLia.JFrame1.CurrentHost + " : " +
	    JFrame1.ArchDesc + ")"));
	else
	setTitle(( (JFrame1.TivoliInstall)?
    "Install IBM Tivoli OMEGAMON XE     (" + OblaLia.JFrame1.CurrentHost + " : " +  OblaLia.JFrame1.ArchDesc + ")" :
		"Install Candle Products      (" + OblaLia.JFrame1.CurrentHost + " : " +  OblaLia.JFrame1.ArchDesc + ")") );

    // With bounds of 536x470 on a 1024x768 screen, integer math gives xloc = (1024-536)/2+5 = 249,
    // yloc = (768-470)/2+100 = 249 and charw = 536/6-5 = 84; charh is fixed at 25. These numbers
    // go to the permissions script, not to this window.
    Dimension screenSize = this.getToolkit().getScreenSize(); 
    Rectangle rect = this.getBounds();
    xloc = (( screenSize.width - rect.width) / 2) + 5 ;
    yloc = (( screenSize.height - rect.height ) / 2) +100 ;
    charw = ((rect.width / 6) -5) ;
    charh = 25 ;

	// Starts the install at once for a preset subset. The null event is fine because the handler
	// never reads its argument.
	if( subSet != null )
	JInstallButtonInstallAgents_mouseReleased( null ) ;

	return ;
}


/**
 * The given title replaces the one built by the main constructor.
 */
public jinstall_agents(String title)
{
	this();
	setTitle(title);
}


/**
 * On show, the frame is centred, the message area is reloaded from the shared InstallerMessages
 * buffer, the home directory is prepared again off Windows and both disk labels are refreshed.
 * Hiding skips all of this and only calls the superclass.
 */
public void setVisible(boolean b)
{
	if( b )
	{
    	Dimension screenSize = this.getToolkit().getScreenSize(); 
    	Rectangle rect = this.getBounds();
    	this.setLocation(( (screenSize.width - rect.width) / 2),
		     	( (screenSize.height - rect.height ) / 2)) ;

		JMessageArea.setText( OblaLia.JFrame1.InstallerMessages.toString() ) ;
		int max = JScrollPane3.getVerticalScrollBar().getMaximum() ;
		JScrollPane3.getVerticalScrollBar().setMaximum( max ) ;
		Graphics g1 =  JScrollPane3.getViewport().getGraphics() ;
		if( g1 != null )
		JScrollPane3.getViewport().paint( g1 ) ;
		JMessageArea.revalidate() ;
		Graphics g =  install_agents1.getContentPane().getGraphics();
		install_agents1.getContentPane().paintAll(g);

		// os.name starts with "Windows" on that platform, so on every other system initCandleHome
		// runs again each time the window is shown.
		String os = System.getProperty("os.name");
		if (!os.startsWith("Windows"))
		{
	    	ci.initCandleHome(cp.getRegPath(),false);
		}

		JDiskAvail.setText( OblaLia.JFrame1.DiskSpaceAvail + " KB" ) ;
		JDiskReq.setText( OblaLia.JFrame1.DiskSpaceReq + " KB" ) ;
	}
	super.setVisible(b);
}


/**
 * Builds a window with whatever JFrame1 state exists and shows it.
 */
static public void main(String args[])
{
	(new jinstall_agents()).setVisible(true);
}

/**
 * Appends the line to the shared InstallerMessages buffer, so setVisible can rebuild the area
 * later, and to the static message area. It then scrolls to the bottom and repaints through
 * install_agents1, which must already be set.
 */
static public void WriteMessage(String msg)
{
	OblaLia.JFrame1.InstallerMessages.append( msg + "\n" );
	JMessageArea.append( msg + "\n" );
	int max = JScrollPane3.getVerticalScrollBar().getMaximum() ;
	JScrollPane3.getVerticalScrollBar().setValue( max ) ;
	Graphics g =  install_agents1.getContentPane().getGraphics();
	install_agents1.getContentPane().paintAll(g);
}

/**
 * Grows the frame once by its insets and any menu bar height, so the 536x470 set earlier becomes
 * the content size. With insets of 30 at the top and 4 elsewhere, the frame becomes 544x504.
 */
public void addNotify()
{
	// Record the size of the window prior to calling parents addNotify.
	Dimension size = getSize();

	super.addNotify();

	// addNotify can run again when the peer is recreated; this flag stops a second enlargement.
	if (frameSizeAdjusted)
		return;
	frameSizeAdjusted = true;

	// Adjust size of frame according to the insets and menu bar
	Insets insets = getInsets();
	javax.swing.JMenuBar menuBar = getRootPane().getJMenuBar();
	int menuBarHeight = 0;
	if (menuBar != null)
		menuBarHeight = menuBar.getPreferredSize().height;
	setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height + menuBarHeight);
}

// Used by addNotify
boolean frameSizeAdjusted = false;

//{{DECLARE_CONTROLS
javax.swing.JPanel JPanel1 = new javax.swing.JPanel();
javax.swing.JComboBox JOSComboBoxInstallAgents = new javax.swing.JComboBox();
javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
javax.swing.JScrollPane JScrollPane2 = new javax.swing.JScrollPane();
javax.swing.JButton JSelectAll = new javax.swing.JButton();
javax.swing.JButton JClear = new javax.swing.JButton();
BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED, null, Color.black, null, null);
StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED, null, Color.black, null, null);
BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.LOWERED, null, Color.black, null, null);
javax.swing.JButton JInstallButtonInstallAgents = new javax.swing.JButton();
javax.swing.JButton JHelpButtonInstallAgents = new javax.swing.JButton();
javax.swing.JButton JCancelButtonInstallAgents = new javax.swing.JButton();
javax.swing.border.EtchedBorder etchedBorder1 = new javax.swing.border.EtchedBorder();
/**
 * Static so that the static WriteMessage can reach them; all instances share one message area.
 */
static javax.swing.JScrollPane JScrollPane3 = new javax.swing.JScrollPane();
static javax.swing.JTextArea JMessageArea = new javax.swing.JTextArea();
javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
javax.swing.border.EtchedBorder etchedBorder2 = new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED);
javax.swing.border.BevelBorder bevelBorder4 = new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED);
javax.swing.JPanel JPanel2 = new javax.swing.JPanel();
javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
javax.swing.JLabel JDiskAvail = new javax.swing.JLabel();
javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
javax.swing.JLabel JDiskReq = new javax.swing.JLabel();
javax.swing.JPanel JPanel3 = new javax.swing.JPanel();
javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
//}}


class SymAction implements java.awt.event.ActionListener
{
	/**
	 * Every checkbox action, check or uncheck, goes to ProductSelected; the source is not tested.
	 */
	public void actionPerformed(java.awt.event.ActionEvent event)
	{
		Object object = event.getSource();
		ProductSelected( event ) ;
	}
}


//-----------------------------------------------------------------
//-----------------------------------------------------------------

void CalcDiskSpace()
{
	// Sums the space needed by every checked box on every pane, not only the shown one, plus extra
	// packages from getCODProdDesc. It then updates the label, the warning flag and the button.
	Vector  tempx   = null ;
	Vector  pkgNames = new Vector(100, 10) ;
	int     totalx = 0 ;

	// getListOfProducts is called for each entry before that entry's packages are looked up, as
	// the Install handler also does; its result is not used here.
	for( int osNum = 0 ; osNum < OSList.length ; osNum++ )
	{
	    if( subSet != null )
		tempx = cp.getListOfProducts( OblaLia.JFrame1.CDPath , OSList[osNum], subSet ) ;
	    else
		tempx = cp.getListOfProducts( OblaLia.JFrame1.CDPath , OSList[osNum] ) ;

	    for( int i=0 ; i < JCheckBoxProd[osNum].length ; i++ )
	    {
		if( JCheckBoxProd[ osNum ][i].isSelected() )
		{
		    String pName = JCheckBoxProd[ osNum ][i].getText() ;
		    String pkg   = cp.getPkgToInstall( pName, OSList[osNum] ) ;
		    // An empty string from getPkgToInstall means the description has no package for that
		    // entry, so it is left out.
		    if( pkg.length() > 0 ) pkgNames.addElement( pkg ) ;
		}
	    }
	}

	// Each extra description is looked up against the "cms" entry. It is added only when a package
	// exists and is not already listed, so duplicates never enter the total.
	Vector codProdDesc = ci.getCODProdDesc(cp, iType, pkgNames);
	String programID = "";

	if ( codProdDesc.size() > 0 )
	{
		for (int i = 0; i < codProdDesc.size(); i++)
		{
			// Get the CMS package name from prod desc
			programID = (String)codProdDesc.elementAt(i);
			programID = cp.getPkgToInstall( programID, "cms" ) ;
			if (programID.length() > 0)	// Found it
			{
				// Check if the name is already in the list
				if (!pkgNames.contains(programID))
				{
					pkgNames.addElement(programID);	// Add it to the list
				}
			}
		}
	}

	// With no packages, the need is set to 0 and the button is turned off even if a box is
	// checked. Otherwise calcKbytesReq works from the package list and getCurVerFiles, and the
	// figures are logged.
	if( pkgNames.size() > 0 )
	{
	    OblaLia.JFrame1.DiskSpaceReq =
		cp.calcKbytesReq( pkgNames, ci.getCurVerFiles() ) ;
		DebugOut out = new DebugOut( OblaLia.JFrame1.CandleHome , "jinstall_agents" , "JInstallButtonInstallAgents_mouseReleased" ) ;
		out.fileOn() ;
		out.println("Net Disk space required to install = " +  OblaLia.JFrame1.DiskSpaceReq ) ;
		out.println("Disk space available = " +  OblaLia.JFrame1.DiskSpaceAvail ) ;
		out.fileOff() ;
	}
	else
	{
	    OblaLia.JFrame1.DiskSpaceReq = 0 ;
	    JInstallButtonInstallAgents.setEnabled( false ) ;
		InstallOn = false ;
	}

	JDiskReq.setText( OblaLia.JFrame1.DiskSpaceReq + " KB" ) ;
	// The flag is cleared and set again on every run. For example, 120000 KB needed against 100000
	// KB free turns the label red, shows a warning and blocks the next install.
	NotEnoughSpace = false ;
	if( ( OblaLia.JFrame1.DiskSpaceReq > OblaLia.JFrame1.DiskSpaceAvail ) )
	{
	    String errmsg1 = "Disk space required for selected products" ;
	    String errmsg2 = "exceeds available space !" ;

	    JDiskReq.setForeground( Color.red ) ;
	    new JErrorBox(JFrame1.CIC,"Disk Space Warning",errmsg1,errmsg2,true).setVisible(true) ;
		NotEnoughSpace = true ;
	}

	// pkgsToInstall is emptied after each calculation, as the Install handler also does before it
	// starts.
	cp.pkgsToInstall.removeAllElements() ;

	return ;

}

// Run an operating system command and wait for the return code

public int execCmd(String s)
{
	  // Runs the command through Runtime.exec(String), which splits it on whitespace, then waits
	  // for it and returns its exit status; any exception gives -1.
	  int    retval  = 0 ;
	  java.lang.Process	retproc = null ;
	  java.lang.Runtime	lrun    = java.lang.Runtime.getRuntime() ;

	  try
	  {
		retproc  = lrun.exec( s ) ;
		java.io.InputStream printlnErr = retproc.getErrorStream() ;
		InputStreamReader inpErr   = new InputStreamReader( printlnErr );
		BufferedReader    stdinErr = new BufferedReader( inpErr ) ;
		retval   = retproc.waitFor() ;

		stdinErr.close() ;
		inpErr.close() ;
		printlnErr.close() ;

	  }
	  catch( Exception e ){ retval = -1 ; } ;
		return( retval ) ;
}

// Run a program with separate arguments and collect its output lines

private static Vector execArgs(String[] args)
{
	// Runs the program with each array element as one argument, so values with spaces stay whole.
	// It merges stderr into stdout and reads all lines before waiting. Any exception is swallowed
	// and the lines read so far are returned; a null element becomes the text "null".
	Vector output = new Vector();
	String[] cmd = new String[args.length];
	for (int i = 0; i < args.length; i++)
		cmd[i] = String.valueOf(args[i]);
	try
	{
		ProcessBuilder pb = new ProcessBuilder(cmd);
		pb.redirectErrorStream(true);
		Process p = pb.start();
		BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String line;
		while ((line = reader.readLine()) != null)
			output.addElement(line);
		reader.close();
		p.waitFor();
	}
	catch (Exception e) { }
	return output;
}

/**
 * Shows the two messages in an error box, hides this window, brings the main window back and
 * leaves JFrame1.Answer false for callers that read it.
 */
public void ErrRet(String errmsg1, String errmsg2)
{
            new JErrorBox( OblaLia.JFrame1.CIC,errmsg1,errmsg2,"", true).setVisible(true) ;
	    setVisible( false ) ;
	    OblaLia.JFrame1.CIC.setVisible( true ) ;
	    OblaLia.JFrame1.Answer = false ;
}

/**
 * Return only swaps windows; selections, disk figures and installer state stay as they are for the
 * next show.
 */
void JCancelButtonInstallAgents_mouseReleased( java.awt.event.MouseEvent event )
{
	setVisible( false ) ;
	OblaLia.JFrame1.CIC.setVisible( true ) ;
}

void JHelpButtonInstallAgents_mouseReleased( java.awt.event.MouseEvent event )
{
}

void JHelpButtonInstallAgents_mouseEntered( java.awt.event.MouseEvent event )
{
}


class SymItem implements java.awt.event.ItemListener
{
	public void itemStateChanged(java.awt.event.ItemEvent event)
	{
		Object object = event.getSource();
		// Only events from the combo are passed on.
		if (object == JOSComboBoxInstallAgents)
			JOSComboBoxInstallAgents_itemStateChanged(event);
	}
}

/**
 * Swaps the shown pane to the newly selected entry. When that entry's architecture code is not the
 * running one, it also copies support directories from the media into the home directory. It does
 * nothing before pane_set. The argument is never read, so checkProductSupport calls it with null.
 */
void JOSComboBoxInstallAgents_itemStateChanged(java.awt.event.ItemEvent event)
{
	if( pane_set )
	{
	    JScrollPane2.getViewport().remove( JTextPane2[ CurrentOSNum ] ) ;
	    CurrentOSDesc = (String) stringComboBoxModel1.getSelectedItem() ;
	
	    // If no entry matches, CurrentOSNum keeps its old value and the same pane goes back.
	    for( int i = 0 ; i < OSList.length ; i++ )
	    {
		if( OSList[i].equals( CurrentOSDesc ) )
		{
		    CurrentOSNum  = i ;
		    break ;
		}
	    }
	JScrollPane2.getViewport().add(
			 JTextPane2[ CurrentOSNum ] ) ;


	// returnOSFromDesc maps the entry name to an architecture code; its prefix picks the family
	// and a final "6" adds a second directory. For example, a code starting "li" and ending "6"
	// copies li6246 and li6243, while other "li" codes copy li6243 and li6242.
	String os = cp.returnOSFromDesc(CurrentOSDesc);

	// Copy the GSKit files for a selected architecture other than the running one
 	  if( !OblaLia.JFrame1.CandleArch.equals(os) ) {

		String sdirC = OblaLia.JFrame1.CDPath + "/" + "GSKit" + "/" ;
		String sdirH = OblaLia.JFrame1.CandleHome + "/" + "gskit" + "/" ;

		// All copies share one try, so the first copy that throws skips the rest, and the error is
		// not reported.
		try {

		if (os.startsWith("aix"))
		{
			if (os.endsWith("6"))
			{
				Utilities.CopyDirectory(sdirC+"aix516/gs", sdirH+"aix516");
				Utilities.CopyDirectory(sdirC+"aix513/gs", sdirH+"aix513");
			}
			else
			{
				Utilities.CopyDirectory(sdirC+"aix513/gs", sdirH+"aix513");
			}
		}
		if (os.startsWith("hp"))
		{
			if (os.endsWith("6"))
			{
				Utilities.CopyDirectory(sdirC+"hp116/gs", sdirH+"hp116");
				Utilities.CopyDirectory(sdirC+"hp11/gs", sdirH+"hp11");
			}
			else
			{
				Utilities.CopyDirectory(sdirC+"hp11/gs", sdirH+"hp11");
			}
		}
		if (os.startsWith("sol"))
		{
			if (os.endsWith("6"))
			{
				Utilities.CopyDirectory(sdirC+"sol286/gs", sdirH+"sol286");
				Utilities.CopyDirectory(sdirC+"sol283/gs", sdirH+"sol283");
			}
			else
			{
				Utilities.CopyDirectory(sdirC+"sol283/gs", sdirH+"sol283");
			}
		}
		if (os.startsWith("li"))
		{
			if (os.endsWith("6"))
			{
				Utilities.CopyDirectory(sdirC+"li6246/gs", sdirH+"li6246");
				Utilities.CopyDirectory(sdirC+"li6243/gs", sdirH+"li6243");
			}
			else
			{
				Utilities.CopyDirectory(sdirC+"li6243/gs", sdirH+"li6243");
				Utilities.CopyDirectory(sdirC+"li6242/gs", sdirH+"li6242");
			}
		}
		if (os.startsWith("ls"))
		{
			if (os.endsWith("6"))
			{
				Utilities.CopyDirectory(sdirC+"ls3266/gs", sdirH+"ls3266");
				Utilities.CopyDirectory(sdirC+"ls3263/gs", sdirH+"ls3263");
			}
			else
			{
				Utilities.CopyDirectory(sdirC+"ls3263/gs", sdirH+"ls3263");
			}
		}


	    } catch (IOException kc) {}

	  }

		// The viewport is revalidated and painted at once so the new pane shows without waiting
		// for the next repaint.
		JTextPane2[ CurrentOSNum  ].revalidate() ;
	
		Graphics g =  JScrollPane2.getViewport().getGraphics() ;
		JScrollPane2.getViewport().paint( g );
	
	    return ;
	}
}



class SymWindow extends java.awt.event.WindowAdapter
{
	public void windowClosing(java.awt.event.WindowEvent event)
	{
		Object object = event.getSource();
		// Only closing this frame is handled; it hides this window and shows the main one, as
		// Return does.
		if (object == jinstall_agents.this)
			jinstallAgents_windowClosing(event);
	}
}

void jinstallAgents_windowClosing(java.awt.event.WindowEvent event)
{
	setVisible( false ) ;
	OblaLia.JFrame1.CIC.setVisible( true ) ;
}

/**
 * Runs the whole install: checks, package list, ownership reset, running-agent wait, per-package
 * install and configuration, then one post-install path. Its event argument is never read, so the
 * constructor calls it with null.
 */
void JInstallButtonInstallAgents_mouseReleased(java.awt.event.MouseEvent event)
{
	// A hidden window, a disabled button or a run already in progress makes the click do nothing.
	// These tests come before Processing is set, so they need no cleanup.
	if( ! (isShowing()) ) return ;
	if( !InstallOn		) return ;
	if( Processing		) return ;

	// checkProductSupport may switch to a support pane and return false, so the user can check
	// more boxes first.
	if (!checkProductSupport())
		return;

	Processing = true ;
	try {	// Processing ends with every return below
    	DebugOut out = new DebugOut(JFrame1.CandleHome, "jinstall_agents", "JInstallButtonInstallAgents_mouseReleased") ;
	out.fileOn() ;

	Vector err = new Vector(100, 10);
	Vector temp = new Vector(10, 4);

	long freeMem = Runtime.getRuntime().freeMemory();

	out.println("Free memory at beginning of install = " + freeMem);

	// Starts from an empty pkgsToInstall so that leftovers from the last disk calculation are not
	// installed.
	cp.pkgsToInstall.removeAllElements() ;

	if( NotEnoughSpace ){
	    String errmsg1 = "Disk space required for selected products" ;
	    String errmsg2 = "exceeds available space !" ;

		new JErrorBox(OblaLia.JFrame1.CIC,"Disk Space Warning",errmsg1,errmsg2,true).setVisible(true) ;
		out.fileOff() ;
		Processing = false;
		return ;
	}

    // err collects the package name of every checked box on every pane, in pane order and then row
    // order, and temp collects the matching descriptions. A box with no package still adds its
    // description to temp.
    for(int m = 0 ; m < OSList.length ; m++)
    {
	if( subSet != null )
	    cp.getListOfProducts( OblaLia.JFrame1.CDPath , OSList[m], subSet ) ;
	else
	    cp.getListOfProducts( OblaLia.JFrame1.CDPath , OSList[m]) ;

	for( int ix = 0 ; ix < JCheckBoxProd[m].length ; ix++ )
	{
	    if( JCheckBoxProd[ m ][ix].isSelected() )
	    {
		  String pName = JCheckBoxProd[ m ][ix].getText() ;
		  String pkg = cp.getPkgToInstall( pName, OSList[m] ) ;
		  if( pkg.length() > 0 ) err.addElement( pkg ) ;
		  temp.addElement( pName ) ;
		  out.println( "Adding prod = " + pName + " OS = " + OSList[m] ) ;
	    }
	}
    }
	selectedProds = temp ;

	String userName = null;
	try {
	    userName = System.getProperty("user.name");
	} catch (SecurityException secure) {
	    System.out.println("ERROR:  " + secure);
	}
	
	int err2 = 0;
	// The ownership reset runs only for a user other than root; a null user name also counts as
	// not root.
	if (!"root".equals(userName))
	{
	ci.UsingGUI = true;
	err2 = ci.unSetRoot(userName,err,false);
	}

	if( err2 != 0 )
	{
	    // A nonzero result is mapped back to names. Each replaced package gives a code from its
	    // first two characters, and every selected description starting with that code's product
	    // description is listed once.
	    Vector		pvect = new Vector(10, 4) ;
	    Vector rvect = ci.getReplacePkgs();
	    String pname = "" ;
	    if( rvect.size() > 0 ) {
	      for( int p = 0 ; p < rvect.size() ; p++ ) {
		pname = (String) rvect.elementAt(p) ;
		if( pname == null ) continue ;
		// Names of two characters or fewer carry no more than a code, so they are skipped.
		if( pname.length() <= 2 ) continue ;

		String pcode = pname.substring(0, 2) ;
		pname = ci.getProdDescFromPC( pcode ) ;
		// getProdDescFromPC handing back the code itself is taken to mean no description was
		// found.
		if( !pname.equals(pcode) ) {
		  for( int b = 0 ; b < selectedProds.size() ; b++ ) {
		    String tx = (String) selectedProds.elementAt(b) ;
		    if( tx.startsWith(pname) && ( !(pvect.contains(tx)) ) )
		    pvect.addElement( tx ) ;
		  }
		}
	      }
	    }

	if( pvect.size() > 0 )
	{
		String warningMsg1 = "WARNING - could NOT unset root ownership of certain files." ;
		String warningMsg2 = "The following product(s) may not install:";
		WriteMessage(warningMsg1);
		WriteMessage(warningMsg2);
		out.println( warningMsg1 +"\n") ;
		out.println( warningMsg2 +"\n") ;
		for( int y = 0 ; y < pvect.size() ; y++ )
		{
			out.println("  " + pvect.elementAt(y));
			WriteMessage("  " + pvect.elementAt(y));
		}
		out.consoleOff() ;
	}
    }

	DBUtils updateIt = null ;

	String runPIDs[] = null ;
	// A first element starting "ERROR" ends the run; an empty first element means there are no run
	// records.
	updateIt = new DBUtils( JFrame1.CurrentHost , JFrame1.CandleHome , null , null ) ;
		runPIDs = updateIt.GetRunPIDs() ;
		if (runPIDs[0].startsWith("ERROR"))
		{
			System.out.println(runPIDs[0]);
			out.println(runPIDs[0]);
			return	;
		}

	    if( ! runPIDs[0].equals("") )
	    {
            boolean	fExists = true;

            for( int ii = 0 ; ii < runPIDs.length ; ii++ )
			{
            	fExists = true;
            	String instanceName = null ;
            	String binaryArchive = null ;
            	String productCode = null ;

            	instanceName = updateIt.GetInstance1( runPIDs[ii] ) ;
            	binaryArchive = updateIt.GetBinarch( runPIDs[ii] ) ;
            	productCode = updateIt.GetProductCode( runPIDs[ii] ) ;

	    			try
				{
					// A process that VerifyPID reports gone has its record updated with the value
					// 2. An IOException keeps fExists true, so that record is left alone; SQL
					// errors are ignored.
					fExists = Utilities.VerifyPID(runPIDs[ii]);
				}
				catch (IOException ie)
				{
				}

				if ( !fExists ) {
				try
				{
    					updateIt.UpdateRunRecord1(runPIDs[ii],
			     		instanceName,binaryArchive, productCode,
			     		2);
				}
				catch(SQLException ex)
				{
				}
				}
	    		}
	    }

	String[][] result;
    int       troma = 1 ;
	// Rows 1 and 2 of the result hold, per agent, a product code and what it runs on, as used in
	// the list below. troma becomes 0 as soon as any running agent has a product type other than
	// the one tested here, ignoring case.
	result = updateIt.ListOfAllRunningAgents();
	if (result[0][0].startsWith("ERROR"))
	{
		System.out.println(result[0][0]);
		out.println(result[0][0]);
		return;
	}

	if (!result[0][0].equals(""))
	{
        InstalledProducts iProds = new InstalledProducts( JFrame1.CandleHome ) ;
        if (!iProds.areTblsAccessible())
            System.out.println("Unable to access registry tables");
	for( int xx = 0 ; xx < result[0].length ; xx++ )
	{
	    if( !(iProds.getProdType( result[1][xx])).equalsIgnoreCase("roma") ) troma = 0 ;
	}
	}

	// While agents run and troma is 0, a sorted list is shown in JRunningAgents1, and Answer true
	// afterwards ends the run. Otherwise the list is read again. troma is not updated inside the
	// loop, so only an empty list ends it.
	while ( !result[0][0].equals("") && (troma == 0) )
	{
		String[][] running = updateIt.ListOfAllRunningAgents();
		if (running[0][0].startsWith("ERROR"))
		{
			System.out.println(running[0][0]);
			out.println(running[0][0]);
			return;
		}

		for( int xx = 0 ; xx < running[0].length ; xx++ )
			  out.println( "Running = " + running[0][xx] + " " + running[1][xx] + " " + running[2][xx] ) ;

		String[] temp2 = new String[running[0].length];
		String[] oldTemp3 = new String[running[0].length];

		for(int ix = 0; ix < running[0].length;ix++)
		{
			temp2[ix] = cp.getProdDescFromPC(running[1][ix]) +
				" running on " + running[2][ix];
		}

		oldTemp3 = SortUtil.SortIt(temp2);
		JRunningAgents1 jRunningAgents1 = new JRunningAgents1( this, oldTemp3, true ) ;
		if( JFrame1.Answer )
		{
	  		out.fileOff() ;
			Processing = false;
      		return ;
		}

		result = updateIt.ListOfAllRunningAgents();
		if (result[0][0].startsWith("ERROR"))
		{
			System.out.println(result[0][0]);
			out.println(result[0][0]);
			return;
		}
	}

	// Wait cursor for the rest of the run; it is reset only on the normal path at the end.
	install_agents1.setCursor(3);

	// citnt.ver in the registry directory is recreated empty before installing; off Windows it is
	// deleted after the permissions script.
	File test = new File(JFrame1.CandleHome + "/registry/citnt.ver" );
	if( test.exists() ) test.delete() ;

	FileOutputStream temper = null;
	try
	{
		temper = new FileOutputStream( test );
		temper.close();
	}
	catch(IOException ie)
	{
	}

	out.println("installing ..." + err);
	WriteMessage("-");

	prodInfo = cp.getProdInfo();
	// first_TEMS is the CD_type result for the refreshed prodInfo. When it is 0, extra packages
	// are added below and non-UNIX packages wait for an earlier install in this run.
	int first_TEMS = CandleProducts.CD_type( prodInfo );

	// Get the complete list of COD products to install if missing
	Vector codProdDesc = ci.getCODProdDesc(cp, iType, err);
	String programID = "";

	// Extra packages go to the end of err; each is looked up against the "cms" entry and added
	// once.
	if ( codProdDesc.size() > 0 && first_TEMS == 0 )
	{ 
			for (int i = 0; i < codProdDesc.size(); i++)
			{
				// Get the CMS package name from prod desc
				programID = (String)codProdDesc.elementAt(i);
				programID = cp.getPkgToInstall( programID, "cms" ) ;
				if (programID.length() > 0)	// Found it
				{
					// Check if the name is already in the list
					if (!err.contains(programID))
					{
						err.addElement(programID);	// Add it to the list
					}
				}
			}
	}

	out.println("pkgnames.size = " + err.size());

	String  ba      = null ;
	int installedCount = 0;

	// Configuration data is converted before any package installs; a failure is printed and the
	// run continues.
	new ConvertDB( JFrame1.CandleHome, false) ;

	try
	{
	    ConvertDB.convertDBs( JFrame1.CandleHome + pathSep + "config" + pathSep +
	        ".ConfigData", false ) ;
	}
	catch (IOException io)
	{
	    System.out.println("Convert Error : " + io.toString());
	}

	// Each name must hold a dot after its two-letter code: pc is the first two characters, bn
	// everything before the first dot, and os the characters between them. For "ab123.x" that
	// gives "ab", "ab123" and "123"; a name without a dot throws.
	for( int i = 0 ; i < err.size() ; i++)
	{
	    int doConfig = 1;
	    out.fileOff() ;
	    out.println(" TOP OF LOOP **** i = " + i) ;
	    String name = (String) err.elementAt(i) ;
	    out.println("Installing name = " + name);
	    String pc           = name.substring(0, 2 ) ;
	    String bn           = name.substring(0, name.indexOf('.')  ) ;

	    String verF = JFrame1.CandleHome + "/registry/" + bn + ".ver" ;
	    File verFile = new File( verF ) ;
	    if( pc.equals("ms") )
	    {
			doConfig = 1;
	    }

		// first_ok stays 1 in maintenance mode and for packages isUNIXPkg accepts. Only those
		// packages are announced and counted in installedCount, and outside maintenance mode only
		// those are configured.
		int first_ok    = 1 ;
		String prodDesc = "";

		if (JFrame1.Maint == false)
		{
			if ( cp.isUNIXPkg(name) == false)
			{
				first_ok	= 0;	// Install non-UNIX TEMS Package
				prodDesc = "TEMS data for " + cp.getProdDescFromPC( pc );
		    }
	   		else
	   		{
	   			prodDesc = cp.getProdDescFromPC( pc );
	   		}
	    }
	    else
	    {
	    	prodDesc = "Maintenance for " + cp.getProdDescFromPC( pc ) ;
	    }

		// A package already in getPkgsInstalled is skipped. A non-UNIX package needs a nonzero
		// first_TEMS or an earlier successful install in this run. So with first_TEMS 0, the order
		// [non-UNIX A, UNIX B] skips A, but [B, A] installs both.
		if ((first_ok == 1 || installedCount > 0 || first_TEMS != 0)	&&
			(ci.getPkgsInstalled().contains(name)) == false)
		{
	    	String os = name.substring(2,name.indexOf('.')  ) ;
	    	String osDesc  = cp.getOSDescFromOS( os ) ;
   			if (first_ok == 1)
   			{
   				WriteMessage("Version check for " + prodDesc + ".");
   			}

			// checkLevel returns "Older", "Same", "Newer" or text starting "Error". Answer is
			// reset so that only a dialog below can refuse. For non-UNIX packages, "Older" and
			// "Same" skip the package without a dialog.
			String temp1 = ci.checkLevel(name);
			JFrame1.Answer = true;
			if ( temp1.equals("Older") )
			{
		     	String x1 = "You are about to install an older" ;
		     	String x2 = "version of "  +  prodDesc + " !" ;

				if (first_ok == 0)
				{
					continue;
				}
				
				new JWarningBox(JFrame1.CIC, "Version Warning !", x1, x2, null, null, "Continue ?", true).dispose();
			}
			else if ( (temp1.equals("Same") ) && ( !pc.equals("ms") ) )
			{
		     	// "Same" is not reported for code ms, and this message only informs; it cannot
		     	// change Answer.
		     	String x1 = "You are about to install the same version of" ;
		     	String x2 = prodDesc + " !" ;

				if (first_ok == 0)
				{
					continue;
				}


				JOptionPane.showMessageDialog(this, x1 + " " + x2, "Version Warning", JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				// The error text loses its first eight characters and the next one is upper-cased,
				// so "Error - disk full" shows "Disk full". The text must run past its eighth
				// character.
				if ( temp1.startsWith("Error") )
				{
					String x1 = "Installation Error !" ;
					String x2 = temp1.substring(8 );
					char c1 = x2.charAt(0);
					Character cc1 = new Character(Character.toUpperCase(c1));
					x2 = cc1.toString() + x2.substring(1);
					new JWarningBoxWrap(JFrame1.CIC, x1, x2, "Continue ?", true).dispose();
				}
			}

			invalidate();
			install_agents1.setCursor(3);

			// A refusal skips only this package; the loop moves on to the next one.
			if( !JFrame1.Answer )
			{
	     		WriteMessage( "Installation of " + prodDesc + " aborted." ) ;
	     		WriteMessage( "-" ) ;
				continue ;
			}

			// Following code is for checking prerequisites...

			if (pc.equals("bx") && temp1.equalsIgnoreCase("Newer"))
			{
				// Runs for a bx package that checkLevel calls "Newer". It collects the bl and br
				// prerequisite codes whose version in prodInfo is in [210, 300). Any of those
				// whose installed version is exactly 300 is dropped from the current version
				// files, and the table is stored back. For example, a br prerequisite at 250 in
				// prodInfo and 300 installed is removed.
				Vector tVector					= new Vector(2,2);
				Vector t_VectorIn				= null;
				String t_pcCode;
				String string1					= "";
				int tmpInt;
				int sloc						= 0;
				int bPvrmfb						= 0;
				int brPvrmfb					= 0;

				try
				{
					// The lookup key is the text before the first dot, else before fldSep, else
					// the whole name; any exception also falls back to the whole name.
					tmpInt = name.indexOf('.');
					if (tmpInt > 0)
					{
						t_pcCode = name.substring(0, tmpInt);
					}
					else
					{
						tmpInt = name.indexOf(fldSep);
						if (tmpInt > 0)
						{
							t_pcCode = name.substring(0, tmpInt);
						}
						else
						{
							t_pcCode = name;
						}
					}
				}
				catch (Exception t_e1)
				{
					t_pcCode = name;
				}

				if (prodInfo.containsKey(t_pcCode) == true)
				{
					t_VectorIn = (Vector) prodInfo.get(t_pcCode);
					if (t_VectorIn != null)
					{
						if (t_VectorIn.size() > 0)
						{
							Vector Lvector1 = ci.getLVectorFromVerFile(t_VectorIn, "preReq");
							for (int ftmp2 = 0; ftmp2 < Lvector1.size(); ftmp2++)
							{
								string1 = (String) Lvector1.elementAt(ftmp2);
								// Prerequisite lines starting bl or br give their code before
								// fldSep, or the whole line when it has no separator.
								if (string1.startsWith("bl") == true ||
									string1.startsWith("br") == true)
								{
									sloc = string1.indexOf(fldSep);
									if (sloc > 0)
									{
										t_pcCode = string1.substring(0, sloc);
									}
									else
									{
										t_pcCode = string1;
									}
									t_VectorIn = (Vector) prodInfo.get(t_pcCode);
									if (t_VectorIn != null)
									{
										if (t_VectorIn.size() > 0)
										{
											brPvrmfb = ci.getIntFromVerFile(t_VectorIn, "ver");

											if (((brPvrmfb >= 210) && (brPvrmfb < 300)))
											{
												if (!tVector.contains(t_pcCode))
												{
													tVector.addElement(t_pcCode);
												}
											}
										}
									}
								}
							} // end for
						} // end if
					} // end if
				} // end if

				// setCurVerFiles runs whenever a code was collected, even when the table was null
				// or empty.
				if (tVector.size() > 0)
				{
					Hashtable curVerFiles = ci.getCurVerFiles();
					if (curVerFiles != null)
					{
							if (curVerFiles.size() > 0)
							{
								for (int ftmp1 = 0; ftmp1 < tVector.size(); ftmp1++)
								{
									string1 = (String) tVector.elementAt(ftmp1);
									if (curVerFiles.containsKey(string1))
									{
										t_VectorIn = (Vector) curVerFiles.get(string1);
										if (t_VectorIn != null)
										{
											if (t_VectorIn.size() > 0)
											{
												bPvrmfb = ci.getIntFromVerFile(t_VectorIn, "ver");
												if (bPvrmfb == 300)
												{
													curVerFiles.remove(string1);
												}
											}
										}
									}
								}
							}
					}
					ci.setCurVerFiles(curVerFiles);
				}
			} // end if bx

			// checkPreReqLevels returns the missing prerequisites. A first element starting
			// "Error" shows one box; otherwise the list is sorted and written to the message area.
			// A refusal ends the whole run: this window is hidden and disposed, and the main one
			// is shown.
			Vector preReqsMissing = ci.checkPreReqLevels(name,cp.getRegPath()) ;
			if( preReqsMissing.size() > 0 )
			{
				JFrame1.Answer	= true;
				String errMessage1 = (String) preReqsMissing.elementAt(0);
	
				if ( errMessage1.startsWith("Error") )
				{
					String x1 	= "PreReq Level Error !" ;
					String x2 	= errMessage1;
					new JWarningBoxWrap(JFrame1.CIC, x1, x2, "Continue with installation?", true).dispose();
				}
				else
				{
					String[] tempx1 = new String[ preReqsMissing.size() ];
					preReqsMissing.copyInto( tempx1 ) ;
					CandleInstall.sortStringArray( tempx1 );
					for( int xj = 0 ; xj < tempx1.length ; xj++ )
						WriteMessage( tempx1[xj] ) ;
			
					String x1 = "ERROR - " + prodDesc + " requires that certain products be installed on your system.  See message box below for list of Prereqs." ;
					String x2	= "Continue with installation?";
					new JWarningBoxWrap(JFrame1.CIC, "PreReqError !" , x1, x2, true).dispose();
				}

				if( !JFrame1.Answer )
				{
					setVisible(false);
					dispose();
					OblaLia.JFrame1.CIC.setVisible( true ) ;
					Processing = false ;	    
					return ;
				}
			}
			// Install the prods here

			out.println( "UNZIPPING " + name ) ;
			out.println( " PC = " + pc ) ;

			WriteMessage("Installing " + prodDesc + ", please wait ...") ;

			boolean rc;
			// Non-UNIX packages use installProd and the rest use installProdGUI. A failure is
			// reported and the loop goes on without configuring.
			if (first_ok == 0)
	    		rc = ci.installProd(name,cp.getRegPath()) ;
			else
	    		rc = ci.installProdGUI(name,cp.getRegPath()) ;

	    	if( rc == false )
	    	{
				WriteMessage("Error installing " + prodDesc + ".");
				WriteMessage("-");
	    	}
	    	else
	    	{ 
	    		if (first_ok == 1)
	    		{
		    		WriteMessage(prodDesc + " installed.");
					WriteMessage("-");
	    		}

				if (first_ok == 1)
				{
					installedCount++;
				}
				String libPlatform;
				// ba is the package's os. libPlatform is os for mf, m4 and cw and otherwise comes
				// from getLibArchDirect on bn; "None" falls back to os.
				RunTimeChecks rtc = new RunTimeChecks( JFrame1.CandleHome,
					os, prodDesc + " @ " + osDesc, prodInfo, JFrame1.debug_con);

				rtc.setArchTbl(cp.getArchTbl()) ;
				rtc.setProdTbl(cp.getProdTbl()) ;
				ba = os ;

				out.println(" after runtime checks ba = " + ba);
				if (pc.equals("mf") || pc.equals("m4") || pc.equals("cw"))
				{
					libPlatform = ba;
				}
				else
				{
					libPlatform = rtc.getLibArchDirect( bn );
				}

				out.println(" after runtime checks la = " + libPlatform);
				if (ba.equals("None"))
				{
					out.println(" getBinArch failed.  Defaulting to " + os);
					ba = os;
				}
				if (libPlatform.equals("None"))
				{
					if (!os.startsWith("tp") && !os.startsWith("tms"))
					{
						out.println(" getLibArch failed.  Defaulting to " + os);
					}
					libPlatform = os;
				}
				out.fileOn();
				// CopyPCEnv runs for every package that installed, whatever is configured below.
				Utilities.CopyPCEnv(JFrame1.CandleHome,pc);

				if( (pc.equals("qi") ) )  //  copy mqsi specs
				{
					ci.copyMQSIFiles(ba);
				}

				if( (pc.equals("we") ) )  //  copy we specs
				{
					ci.copyWEFiles(ba);
				}

                if( (pc.equals("d4") ) )  //  copy d4 specs
                {
                    ci.copyD4Files(ba);
                }

				// These flags record which of these codes installed in this run; the rq
				// post-install path reads them.
				if( (pc.equals("bo") ) )   RomaObjectAccess = true ;
				if( (pc.equals("wf") ) )   RomaWorkFlow = true ;
				if( (pc.equals("fx") ) )   RomaFileTransfer = true ;
                if( (pc.equals("fi") ) )   FIXConnector = true ;

                
                if ((pc.equals("mf") || pc.equals("m4")))
				{
				doConfig = 1;
				}
                
				if (doConfig == 0 && first_ok != 0)
				{
	    		ci.runPostInstallScript(JFrame1.CandleHome, ba, pc, libPlatform, prodDesc);
				}

				// Configuration happens only outside maintenance mode and only for packages with
				// first_ok 1.
				if( ! JFrame1.Maint )
				{
				if (first_ok != 0 && doConfig != 0)
				{
				// A bx package also gets the ru environment copied here and is configured again as
				// ru below.
				if( (pc.equals("bx") ) )
				Utilities.CopyPCEnv(JFrame1.CandleHome,"ru");
				WriteMessage("Configuring " + prodDesc + " for " + osDesc + "...");                                  

				out.println(" CONFIGURING PC = " + pc);

				String tempMessage = "";
				// For ms: default configuration, then a configuration dialog. If Answer is then
				// false, the loop continues, so this package gets no configured message and no
				// post-install script.
				if (pc.equals("ms")) {
					String cofMsg = "";
					cofMsg = DefConfigUtil.configCMS(JFrame1.CandleHome,JFrame1.CurrentHost, pc,ba,libPlatform);
					if (cofMsg.length() != 0) System.out.println(cofMsg);

					String cn1 = "Configure " + prodDesc;
					String cof = "PLACEHOLDER";
					MoreCSI.copyCPFiles( JFrame1.CandleHome, cof);
					new jconfig_cms( this, cn1, cof, true, true );

					if( ! (JFrame1.Answer) )
					{
	    				WriteMessage( "Configuration aborted." ) ;
	    				WriteMessage( "-" ) ;
						continue ;
					} else {

						install_agents1.setCursor(3);

					}
				}

				else if (pc.equals("ps")) {

					// For ps, the configured names from DBUtils feed a dialog before configAgent
					// gets JFrame1.PStoConfig. An "ERROR" list ends the whole run, not just this
					// package.
					String newNames[] ;
					DBUtils dbUtil2 = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "ps", null);
					newNames = dbUtil2.ListOfConfiguredPS( JFrame1.CurrentHost ) ;
					if (newNames[0].startsWith("ERROR"))
					{
						System.out.println(newNames[0]);
						out.println(newNames[0]);
						return ;
					}
					new jconfig_PS_get_sysname( this, newNames, true);

					install_agents1.setCursor(3);
	
					tempMessage = DefConfigUtil.configAgent(JFrame1.CandleHome, JFrame1.CurrentHost, pc, ba,libPlatform,JFrame1.PStoConfig,false);
					if (tempMessage.length() != 0) System.out.println("... return from DefConfigUtil.configAgent = " + tempMessage);
				}

				else if (pc.equals("sa")) {

					// Same pattern for sa, with its own list and JFrame1.SAPtoConfig; tx below
					// follows it too with JFrame1.TXtoConfig.
					String newNames2[] ;
					DBUtils dbUtil2 = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "sa", null);
					newNames2 = dbUtil2.ListOfConfiguredSAP( JFrame1.CurrentHost ) ;
					if (newNames2[0].startsWith("ERROR"))
					{
						System.out.println(newNames2[0]);
						out.println(newNames2[0]);
						return ;
					}
					new jconfig_R3_get_sysname( this, newNames2, true);

					install_agents1.setCursor(3);

					tempMessage = DefConfigUtil.configAgent(JFrame1.CandleHome, JFrame1.CurrentHost, pc, ba,libPlatform,JFrame1.SAPtoConfig,false);
					if (tempMessage.length() != 0) System.out.println("... return from DefConfigUtil.configAgent = " + tempMessage);
				}

				else if (pc.equals("ud") || pc.equals("ic") ) {
					// ud and ic also get a work directory and their PSF file copied into it, from
					// original for ud and from metafiles for ic; copy errors are ignored.
					tempMessage = DefConfigUtil.configAgent(JFrame1.CandleHome, JFrame1.CurrentHost, pc, ba,libPlatform,"",false);
					if (tempMessage.length() != 0) System.out.println("... return from DefConfigUtil.configAgent = " + tempMessage);

					// Create the workdir and copy the psf
					String xDirName = JFrame1.CandleHome + "/" + ba + "/" + pc + "/work";
					File xDir =  new File(xDirName);
					if (!xDir.exists()) xDir.mkdirs();

					try {	
					String psfName = "KUDPSF";
					if (pc.equals("ic")) psfName = "KICPSF";

					String lsrc = JFrame1.CandleHome + "/" + ba + "/" + pc + "/original/" + psfName;
					if (pc.equals("ic"))
					{
					lsrc = JFrame1.CandleHome + "/" + ba + "/" + pc + "/metafiles/" + psfName;
					}
					Utilities.CopyFile( lsrc, JFrame1.CandleHome + "/"+ba + "/"+pc+"/work/"+psfName ) ;
					} catch (IOException e5) {}
				}

				else if (pc.equals("mq")) {
					// For mq, spec files are copied before configAgent runs.
					ci.copySpecFiles();
					tempMessage = DefConfigUtil.configAgent(JFrame1.CandleHome, JFrame1.CurrentHost, pc, ba,libPlatform,"",false);
					if (tempMessage.length() != 0) System.out.println("... return from DefConfigUtil.configAgent = " + tempMessage);
				}

				else if (pc.equals("tx") ) {
					
					
					String newNames3[] ;
					DBUtils dbUtil3 = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "tx", null);
					newNames3 = dbUtil3.ListOfConfiguredTX( JFrame1.CurrentHost ) ;
					if (newNames3[0].startsWith("ERROR"))
					{
						System.out.println(newNames3[0]);
						out.println(newNames3[0]);
						return ;
					}
					new jconfig_TX_get_sysname( this, newNames3, true);

					install_agents1.setCursor(3);
					
					tempMessage = DefConfigUtil.configAgent(JFrame1.CandleHome, JFrame1.CurrentHost, pc, ba,libPlatform,JFrame1.TXtoConfig,false);
					if (tempMessage.length() != 0) System.out.println("... return from DefConfigUtil.configAgent = " + tempMessage);
				}

				else if (pc.equals("mf") || pc.equals("m4")) {
					// mf and m4 also copy their own files and clear JFrame1.ConfigureHost.
					tempMessage = DefConfigUtil.configAgent(JFrame1.CandleHome, JFrame1.CurrentHost, pc, ba,libPlatform,"",false);
					if (tempMessage.length() != 0) System.out.println("... return from DefConfigUtil.configAgent = " + tempMessage);

					ci.copyMQSecureFiles(pc);
					JFrame1.ConfigureHost = null;
				}

				else if (pc.equals("ez")) {
					// ez and we run configAgent and then an agent configuration dialog; Answer
					// false skips the rest of this package, including the post-install script.
					install_agents1.setCursor(3);
                                        tempMessage = DefConfigUtil.configAgent(JFrame1.CandleHome, JFrame1.CurrentHost, pc, ba,libPlatform,"",false);
                                        if (tempMessage.length() != 0) System.out.println("... return from DefConfigUtil.configAgent = " + tempMessage);

	 				String cn1 = "Configure " + prodDesc + " on " + osDesc ;
					new jconfig_agent( this, null, pc,
				   				    cn1, true, ba, false, 1 ) ;

					if( ! (JFrame1.Answer) )
					{
			    			WriteMessage( "Configuration aborted." ) ;
			    			WriteMessage( "-" ) ;

						continue ;
					} else {
	    					JFrame1.ConfigureHost = null;
					}
				}

				else if (pc.equals("we")) {
					install_agents1.setCursor(3);
                    tempMessage = DefConfigUtil.configAgent(JFrame1.CandleHome, JFrame1.CurrentHost, pc, ba,libPlatform,"",false);
                    if (tempMessage.length() != 0) System.out.println("... return from DefConfigUtil.configAgent = " + tempMessage);

 					String cn1 = "Configure " + prodDesc + " on " + osDesc ;
					new jconfig_agent( this, null, pc, cn1, true, ba, false, 1 ) ;

					if( ! (JFrame1.Answer) )
					{
			    			WriteMessage( "Configuration aborted." ) ;
			    			WriteMessage( "-" ) ;

						continue ;
					} else {
	    					JFrame1.ConfigureHost = null;

		// For we, unless the running architecture starts "ls3", a product version below 120 builds
		// BPInstall.sh from BP.sh.tmpl with the host settings plus KSJ_INSTALL. A failed database
		// check ends the whole run.
		int produ_version = Utilities.getProductVersion(JFrame1.CandleHome,JFrame1.CandleArch,"we");
		if( !JFrame1.CandleArch.startsWith("ls3") && ( produ_version < 120 ) && !JFrame1.CandleArch.startsWith("ls3") )
		{
			DBUtils dbuttil = null ;
			String sdirS = JFrame1.CandleHome + pathSep +
			ba + pathSep + "sj/samples" ;
			String sfc1 = sdirS + pathSep + "BP.sh.tmpl" ;
			String sfcOut = sdirS + pathSep + "BPInstall.sh" ;

			try {
				dbuttil = new DBUtils(jconfig_agent.envRecs);
	
				if (!dbuttil.dbOK())
				{
				System.out.println("ERROR 2 - DB.dbOK() failed." );
				return;
				}
	
				dbuttil = new DBUtils(ba,jconfig_agent.envRecs);
				if (!dbuttil.dbOK())
				{
				System.out.println("ERROR 3 - DB.dbOK() failed." );
				return;
				}
				jconfig_agent.hostDB.put("KSJ_INSTALL",sdirS );
				Vector kpcenvRecs = dbuttil.createKpcenvRecs( ba, jconfig_agent.hostDB );
	            dbuttil = new DBUtils( kpcenvRecs );
	
				dbuttil = new DBUtils(ba,kpcenvRecs);
	
				Utilities.DoEnvSub(sfc1,sfcOut,dbuttil);
			} catch( IOException e4 )
			{
				System.out.println("IOException " + e4.toString() );
			}

	            			String retMsg   = "Do you want to install the Best Practices application now or in the future?";
	            			String retMsg1   = "";
	
	            			retMsg1 ="Installation of the optional Best Practices application now can be done only\nin limited circumstances.\n\nYou must be logged in as 'root' or with a user name with equivalent\n privileges.  The WebSphere directory you specified must be for a WebSphere\n Application Server, not a Deployment Manager.  The WebSphere Application\n Server must be either version 4.0.x or not have been federated in a Network\n Deployment environment.  If you've specified a V5.0.x Websphere Application\n Server, it must have been previously configured for DB2 access.\n\n Unless all of the circumstances are currently applicable, you should install\n the Best Practices application via the BPInstall.sh shell script.  If you can\n login as a user with root privileges, you can complete the installation with\n a single execution of BPInstall.sh.  Otherwise, you will need to execute the\n script twice, with the user name as indicated in the DB2UserID parameter, and \n with a user id that has WebSphere administrative privileges including the\n ability to create a J2EE data source and install an application.  The actual \n procedures are described in the User's Guide.\n\nDo you want to install the Best Practices application now?";

				// Yes opens a dialog for seven values, stored under the BP* keys, and the second
				// template rewrites BPInstall.sh with them. After a second yes, BPInstInt.sh is
				// made executable and run.
				int answer = JOptionPane.showConfirmDialog(null, retMsg, "Optional \"Best Practices\" installation - confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if ( answer == JOptionPane.OK_OPTION ) {
					String[] lDBdata = new String[3];
					lDBdata[0] = JFrame1.CurrentHost;
					lDBdata[1] = System.getProperty("user.name");
					lDBdata[2] = "password";

					jBestPracticesDialog optDlg = new jBestPracticesDialog(lDBdata);
					optDlg.setModal(true);
					optDlg.setVisible(true);
					if ( optDlg.IsOK() ) {
						install_agents1.setCursor(3);
						String[] OptData = optDlg.GetInput();
						jconfig_agent.hostDB.put("BPNODE",OptData[0]);
						jconfig_agent.hostDB.put("BPDBUSER",OptData[1]);
						jconfig_agent.hostDB.put("BPDBPSWD",OptData[2]);
						jconfig_agent.hostDB.put("BPDB2PROXIMITY",OptData[3]);
						jconfig_agent.hostDB.put("BPDB2PATH",OptData[4]);
						jconfig_agent.hostDB.put("BPPORT",OptData[5]);
						jconfig_agent.hostDB.put("BPCELL",OptData[6]);

						String sfc2 = sdirS + pathSep + "BP.sh2.tmpl" ;
						Vector kpcenvRecs = dbuttil.createKpcenvRecs( ba, jconfig_agent.hostDB );
	            				new DBUtils( kpcenvRecs );
						DBUtils dbSub = new DBUtils(ba,kpcenvRecs);
							try {
							Utilities.DoEnvSub(sfc2,sfcOut,dbSub);
							} catch( IOException e4 )
							{
							System.out.println("IOException " + e4.toString() );
							}
	            				if(JOptionPane.showConfirmDialog(null, retMsg1, "Optional \"Best Practices\" installation - confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION){
							System.out.println("...Running \"Best Practices\" setup. Please wait.\n");
							String commandline = sdirS + pathSep + "BPInstInt.sh";
								String chmodCmd = Utilities.whereIsCmd("chmod");
								if (Utilities.execCmd(chmodCmd + " 755 " + commandline) != 0) {
		        						out.println("ERROR - could not change permissions on \"" + commandline + "\"");
									out.fileOff();
								} else {

	       							String dataDir = (String) jconfig_agent.hostDB.get("WESERVERPATH");
									String logLine = commandline + " " + sdirS + " " + dataDir + " "
											      + OptData[5] + " "
											      + OptData[6] + " "
											      + OptData[0] + " "
											      + OptData[3] + " "
											      + OptData[4] + " "
											      + OptData[1];
									// Arguments in order: script, samples directory, data
									// directory, then input fields 5, 6, 0, 3, 4, 1 and 2.
									String[] bpCmd = { commandline, sdirS, dataDir,
											      OptData[5], OptData[6], OptData[0],
											      OptData[3], OptData[4], OptData[1],
											      OptData[2] };
									out.consoleOff();
									// the database password is masked in the log
									out.println("Best Practices install cmd->" + logLine + " ********<");
									out.consoleOn();
									Vector bpagents_output = execArgs(bpCmd);
									for (int y=0; y < bpagents_output.size(); y++) 
									out.println("> " + (String) bpagents_output.elementAt(y));
									// Success is judged by an uninstall script named with the
									// first input field, in either of its two forms, appearing in
									// the samples directory.
									File bplogexist = new File(sdirS + pathSep + "NPUninstall4" + OptData[0] + ".sh");
									File bploguexist = new File(sdirS + pathSep + "NPUninstall5" + OptData[0] + ".sh");
									if ( bplogexist.exists() || bploguexist.exists() ) {
										out.println("...\"Best Practices\" installation completed.");
										out.println("...You can uninstall \"Best Practices\" by running a script.");
										out.println("...Use \"BPUninstall4.sh\" if you're using WAS 4, or \"BPUninstall5.sh\" for WAS 5.");
									}
									out.consoleOff();
								}
							install_agents1.setCursor(0);
						    }
						}
					}
					// Both templates are deleted whatever the user answered.
					File tt1 = new File( sdirS + pathSep + "BP.sh.tmpl" ) ;
					File tt2 = new File( sdirS + pathSep + "BP.sh2.tmpl" ) ;
					if (tt1.exists()) tt1.delete() ;
					if (tt2.exists()) tt2.delete() ;
		}
		    } 
				}

				else if (!libPlatform.startsWith("tp") && !os.startsWith("tms")) {
           				 // When the library platform does not start "tp" and os does not start
           				 // "tms", xs, xm, xc and bx are configured with the last argument true,
           				 // and bx a second time as ru. Every other code is configured with false,
           				 // after a hosts-file check for cq. Otherwise configAgent is not called
           				 // and tempMessage stays empty.
           				 if( (pc.equals("xs") ) || (pc.equals("xm") ) || (pc.equals("xc") ) || (pc.equals("bx") ) ) {

					tempMessage = DefConfigUtil.configAgent(JFrame1.CandleHome, JFrame1.CurrentHost, pc, ba,libPlatform,"",true);
					if (tempMessage.length() != 0) System.out.println("... return from DefConfigUtil.configAgent = " + tempMessage);

  					if( (pc.equals("bx") ) ){ tempMessage = DefConfigUtil.configAgent(JFrame1.CandleHome, JFrame1.CurrentHost, "ru", ba,libPlatform,"",true);
					if (tempMessage.length() != 0) System.out.println("... return from DefConfigUtil.configAgent = " + tempMessage);
  		  			}
		      			}
				else {
 			    	if (pc.equals("cq")) {
					_checkEtcHostsFile();
	         	    	}
					tempMessage = DefConfigUtil.configAgent(JFrame1.CandleHome, JFrame1.CurrentHost, pc, ba,libPlatform,"",false);
					if (tempMessage.length() != 0) System.out.println("... return from DefConfigUtil.configAgent = " + tempMessage);
		     		}
		    		}
				
				// An empty tempMessage gives the standard configured line; any other text is shown
				// as it is. The post-install script then runs.
				if(tempMessage.equals("")) {
		    			WriteMessage(prodDesc + " for " + osDesc + " configured." ) ;
				} else {
		    			WriteMessage(tempMessage ) ;
				}
				WriteMessage("-");
				ci.runPostInstallScript(JFrame1.CandleHome, ba, pc, libPlatform, prodDesc);
	    		}
	    		}

            }
	}
	}

	// With nothing installed, the run stops here and the finally clears Processing.
	if( (ci.getPkgsInstalled()).isEmpty() ) { Processing = false ; return ; }

        ci.copySpecFiles() ;
	ci.renameHisFiles() ;

	// If the registry tables cannot be read, the process ends with -1.
	ProductDB table2 = new ProductDB( JFrame1.CandleHome ) ;
        if( !table2.areTblsAccessible() )
        {
            System.out.println("Unable to access registry tables");
            System.exit(-1) ;
        }

    // Keeps the two-letter code of each version file whose code is mf, fx or m4 or whose product
    // type matches the tested one. The code is kept only when runtime checks from ba find both a
    // binary and a library architecture. ba is the os of the last package that installed, and
    // codes may repeat across architectures.
    Vector verVect = table2.getVerFileNames();
    Vector pcVect = new Vector(100, 10);
    for (int ii = 0; ii < verVect.size(); ii++)
    {
    	String lpc = (String)verVect.elementAt(ii);
        String lpc1 = lpc.substring(0, 2);
	String lpc2 = lpc.substring(2,lpc.indexOf(".ver"));
	boolean bool = true;

            if (table2.getProdType(lpc1).equalsIgnoreCase("roma") )
            {
            }
	    else if( lpc1.equals("mf") )
	    {

	    }
	    else if( lpc1.equals("fx") )
	    {

	    }
	    else if( lpc1.equals("m4") )
	    {

	    }
	    else
	    {
		continue ;
	    }

	    String binDefArch = ba;

	    RunTimeChecks rtc = new RunTimeChecks( JFrame1.CandleHome, binDefArch, lpc1 );
	    String binPlatform = rtc.getBinArch();
	    String libPlatform = rtc.getLibArch(binPlatform);

        if (binPlatform.equals("None"))
	    { bool = false;
	    }
	    if (libPlatform.equals("None"))
	    { bool = false;
	    }

		
	if( bool ) pcVect.addElement( lpc1 ) ;
    } // for loop

	// ********************************************************************
	// Configuring ROMA here
	// ********************************************************************

	Vector selectVect = null ;
	// For "MsgEdit", the home directory gets mode 755 and the message-edit configuration runs. The
	// process then exits with 0, or with -1 on any exception.
	if( (pcVect.size() > 0 ) && ( InstallType.equals("MsgEdit") ) )
	{
		int nn = 755 ;
	    if( ci.chMod( JFrame1.CandleHome, nn) == 0 )
	    { 
			WriteMessage("Changed access permissions on " + JFrame1.CandleHome + " to " + nn + ".");
		}
	    else
		{
			WriteMessage("ERROR - could not change access permissions on " + JFrame1.CandleHome + " !");
		}

		selectVect = pcVect ;
		try {
			msgEditConfig msgConfig = new msgEditConfig( JFrame1.CandleArch , JFrame1.CurrentHost , JFrame1.CandleHome , selectVect , true ) ;
			setVisible(false);
			msgConfig.configureMsgEdit() ;
			System.exit(0) ;
		}
		catch (java.lang.ClassNotFoundException cnf)
		{
            System.out.println("Unable to find class: " + cnf.getMessage());
            System.exit(-1);
		}
		catch (ProductNotInstalled pni)
		{
            System.out.println("Specified product is not installed...");
            System.exit(-1);
		}
		catch (java.io.IOException io)
		{
            System.out.println("Unable to perform I/O due to system error, unknown path or file not existing...");
            System.exit(-1);
		}
		catch (java.sql.SQLException sq)
		{
            System.out.println("SQL error: " + sq.getMessage());
            System.exit(-1);
		}
		catch (Exception e)
		{
            System.out.println("Post install error: " + e.getMessage());
            System.exit(-1);
		}

	}

	// For "rq", a post-install runs on the kept codes, and its exceptions are only printed. One
	// configuration window then opens, checked in the order bo, wf, fi, fx; if none of those flags
	// is set, an xc window opens.
	if( (pcVect.size() > 0 ) && ( InstallType.equals("rq") ) )
	{
		selectVect = pcVect ;
		int nn = 755 ;
	    if( ci.chMod( JFrame1.CandleHome, nn) == 0 )
	    { 
			WriteMessage("Changed access permissions on " + JFrame1.CandleHome + " to " + nn + ".");
		}
	    else
		{
			WriteMessage("ERROR - could not change access permissions on " + JFrame1.CandleHome + " !");
		}

		RomaConfig roma1 = null ;
		try {
	    		roma1 = new RomaConfig( JFrame1.CandleArch , JFrame1.CurrentHost , JFrame1.CandleHome , selectVect ) ;
			roma1.RomaPostInstall( table2 ) ;
		}
		catch (java.lang.ClassNotFoundException cnf)
		{
            System.out.println("Unable to find class: " + cnf.getMessage());
		}
		catch (ProductNotInstalled pni)
		{
            System.out.println("Specified product is not installed...");
		}
		catch (java.io.IOException io)
		{
            System.out.println("Unable to perform I/O due to system error, unknown path or file not existing...");
		}
		catch (java.sql.SQLException sq)
		{
            System.out.println("SQL error: " + sq.getMessage());
		}
		catch (Exception e)
		{
            System.out.println("Post install error: " + e.getMessage());
		}

		// The window stays visible only when fi was installed, because that branch hides it itself
		// and returns to the management window.
		if (!FIXConnector) setVisible( false );

        // Counts bx and fx entries. With both, for example [bx, fx], zzz is 2: unless bo, wf or fi
        // also installed, the fx window is dropped and the xc window opens, with an fx window kept
        // in RCF.
        int zzz = 0 ;
	        for( int z9 = 0 ; z9 < selectVect.size() ; z9++ )  
		{
		     if( ( selectVect.elementAt(z9) ).equals("bx") )
		     zzz++ ;
		     if( ( selectVect.elementAt(z9) ).equals("fx") )
		     zzz++ ;
	        }

		if( zzz > 1 )
		{
		    RomaFileTransfer = false ;
		    eBPToolkit       = true ;
		}

		if( RomaObjectAccess )
		{
			RomaConfigFrame ZFrame = new RomaConfigFrame( false, JFrame1.CandleHome, roma1, "bo" ) ;
			ZFrame.setVisible( true ) ;
		}
		else
		if( RomaWorkFlow )
		{
			RomaConfigFrame ZFrame = new RomaConfigFrame( false, JFrame1.CandleHome, roma1, "wf" ) ;
			ZFrame.setVisible( true ) ;
		}
		else if ( FIXConnector )
		{
            try
            {
                roma1.CommandLineConfigureFI(CandleInstall.UsingGUI);
            }
            catch (Exception e)
            {
                System.out.println("...Exception encountered during FIX configuration " + e.toString());
            }

            // return to the agent management panel
            setVisible(false);
            jmanage_agents1.manage_agents1.setVisible(true);
		}
		else if( RomaFileTransfer )
		{
		    RomaConfigFrame ZFrame = new RomaConfigFrame( false, JFrame1.CandleHome, roma1, "fx" ) ;
		    ZFrame.setVisible( true ) ;
		}
    	else
		{
			OblaLia.JFrame1.ManageOnly = true ;
			if( eBPToolkit )
			{
				RomaConfigFrame ZFrame = new RomaConfigFrame( false, JFrame1.CandleHome, roma1, "xc" ) ;
				ZFrame.setVisible( true ) ;

		 		RCF = new RomaConfigFrame( false, JFrame1.CandleHome, roma1, "fx" ) ;
				// This path returns without clearing the checkboxes or disk figures that the
				// normal end resets.
				Processing = false ;
				return ;
			}
			else
			{
		    	RomaConfigFrame ZFrame = new RomaConfigFrame( false, JFrame1.CandleHome, roma1, "xc" ) ;
		    	ZFrame.setVisible( true ) ;
			}
		}

		Processing = false ;
		return ;
	}

	// For JFrame1.MQInstall, a post-install runs on the kept codes and selectedProds, with errors
	// only printed. The key conversion then runs unless every kept code is xs or xc: [xs, xc]
	// skips it, while [xs, mf] runs it.
	if( (pcVect.size() > 0 ) && (  JFrame1.MQInstall ) )
	{
		selectVect = pcVect ;
		int nn = 755 ;
	    if( ci.chMod( JFrame1.CandleHome, nn) == 0 )
	    { 
			WriteMessage("Changed access permissions on " + JFrame1.CandleHome + " to " + nn + ".");
		}
	    else
		{
			WriteMessage("ERROR - could not change access permissions on " + JFrame1.CandleHome + " !");
		}

		MQSecureConfig roma1 = null ;
		try {
	    		roma1 = new MQSecureConfig( JFrame1.CandleArch , JFrame1.CurrentHost , JFrame1.CandleHome , selectVect ) ;
			roma1.RomaPostInstall( table2, selectedProds ) ;
		}
		catch (java.lang.ClassNotFoundException cnf)
		{
            System.out.println("Unable to find class: " + cnf.getMessage());
		}
		catch (ProductNotInstalled pni)
		{
            System.out.println("Specified product is not installed...");
		}
		catch (java.io.IOException io)
		{
            System.out.println("Unable to perform I/O due to system error, unknown path or file not existing...");
		}
		catch (java.sql.SQLException sq)
		{
            System.out.println("SQL error: " + sq.getMessage());
		}
		catch (Exception e)
		{
            System.out.println("Product configuration error: " + e.getMessage());
		}

		setVisible( false );

		boolean recursiveConversion = true;
		try
		{
	        	for( int z9 = 0 ; z9 < selectVect.size() ; z9++ )
			{
		     		if( !((selectVect.elementAt(z9)).equals("xs") || (selectVect.elementAt(z9)).equals("xc")) )
		     		{
					recursiveConversion = false;
		     		}
			}
			if (!recursiveConversion) 
			{
				roma1.RunKeyConversion( true ) ;
			}
		}
		catch (Exception e)
		{
		}

		MQSecureConfigFrame ZFrame = new MQSecureConfigFrame( false, JFrame1.CandleHome, roma1, "xc" ) ;
		ZFrame.setVisible( true ) ;

		Processing = false ;
		return ;
	}

	// Default path: sets mode 755 on the home directory. Then, if an ms product is installed, each
	// other installed product's catalog data is copied to every name that ListOfAllConfiguredCMS
	// returns.
	Process proc = null;
	int nn = 755 ;
    if( ci.chMod( JFrame1.CandleHome, nn) == 0 )
    { 
		WriteMessage("Changed access permissions on " + JFrame1.CandleHome + " to " + nn + ".");
	}
    else
	{
		WriteMessage("ERROR - could not change access permissions on " + JFrame1.CandleHome + " !");
	}

	Vector prodVect = null ;
	InstalledProducts allProds = new InstalledProducts( JFrame1.CandleHome ) ;
	if( !allProds.isProdInfoAvailable() )
	{
		out.println(" No product data available");
	}
	else
	{
		prodVect = allProds.getAllProdInfo();
	}

	int size = ( prodVect == null ) ? 0 : prodVect.size() ;
	String[] pcList = new String[ size ] ;
	for( int ii = 0 ; ii < size ; ii++ )
	{
		String desc = (String) prodVect.elementAt(ii) ;
		// The character before "@" is dropped, so "Agent X @ Linux" gives "Agent X" for the code
		// lookup; a description without "@" throws.
		pcList[ii] = allProds.getPCFromDesc( desc.substring(0, desc.indexOf("@") - 1) ) ;
	}

	boolean temsFound = false ;
	out.println("checking for tems");
	for( int ii = 0 ; ii < size ; ii++ )
	{
		out.println("pc = " + pcList[ii]);
		if( pcList[ii].equals("ms") )
		{
			temsFound = true ;
			break ;
		}
	}

	if( temsFound )
	{
		String[] cmsName = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "ms", null).ListOfAllConfiguredCMS();
		if (cmsName[0].startsWith("ERROR"))
		{
			System.out.println(cmsName[0]);
			out.println(cmsName[0]);
			return ;
		}
		for( int ii = 0 ; ii < cmsName.length ; ii++ )
			out.println("CMSNames = " + cmsName[ii]);

		// copy the catalog data of every non-TEMS product to each configured TEMS
		for( int ii = 0 ; ii < size ; ii++ )
		{
			// A copy failure for one pair is ignored, and the remaining pairs are still copied.
			if( !pcList[ii].equals("ms") )
			{
				for( int c = 0 ; c < cmsName.length ; c++ )
				{
					try
					{
						CandleConfigAgent.CandleHome = JFrame1.CandleHome;
						CandleConfigAgent.CopyCatData( cmsName[c], pcList[ii] );
					}
					catch (IOException e) {}
				}
			}
		}
	}

	ci.copySpecFiles() ;
	int nn2 = 755 ;
    if( ci.chMod( JFrame1.CandleHome, nn2) == 0 )
    { 
		WriteMessage("Changed access permissions on " + JFrame1.CandleHome + " to " + nn2 + ".");
	}
    else
	{
		WriteMessage("ERROR - could not change access permissions on " + JFrame1.CandleHome + " !");
	}
	WriteMessage("-");

	// Off Windows, five directories under the home get mode 777 through one chmod command;
	// failures are only logged.
	if( !System.getProperty("os.name").startsWith("Windows") )
	{
		String chmodCmd = "chmod 777 " + JFrame1.CandleHome + "/bin " + JFrame1.CandleHome + "/aix43 "
			+ JFrame1.CandleHome + "/aix43/um " + JFrame1.CandleHome + "/aix43/um/work "
			+ JFrame1.CandleHome + "/logs" ;
		out.println("Chmod = " + chmodCmd);
		try
		{
			Process chmodProc = Runtime.getRuntime().exec( chmodCmd ) ;
			try
			{
				chmodProc.waitFor() ;
			}
			catch (InterruptedException e)
			{
				out.println(" Cannot waitfor");
			}
		}
		catch (IOException e)
		{
			out.println(" Cannot chmod 777");
		}
	}

	// config and registry get 777 through chMod on every platform.
	ci.chMod( JFrame1.CandleHome + "/config", 777 ) ;
	ci.chMod( JFrame1.CandleHome + "/registry", 777 ) ;
	cp.pkgsToInstall.removeAllElements() ;

	// The script gets the window numbers from the constructor and the home directory, and the run
	// waits for it. The marker file is deleted only on this non-Windows path.
	String xtermCmd = JFrame1.CandleHome + "/bin/canxterm.sh setperm " + charw + " " + charh + " "
		+ xloc + " " + yloc + " " + JFrame1.CandleHome ;
	out.println(" xterm command = (" + xtermCmd + ")");
	if( !System.getProperty("os.name").startsWith("Windows") )
	{
		boolean started = true ;
		try
		{
			WriteMessage("Executing permissions script.");
			proc = Runtime.getRuntime().exec( xtermCmd ) ;
		}
		catch (IOException e)
		{
			WriteMessage("Cannot execute permission script.");
			started = false ;
		}
		if( started )
		{
			try
			{
				proc.waitFor() ;
			}
			catch (InterruptedException e)
			{
				out.println(" cannot waitfor");
			}
			WriteMessage("Permission script finished.");
			WriteMessage("-");
		}
		test.delete() ;
	}

	// Normal end: boxes are cleared and the button is turned off. The needed space is taken from
	// the free space, so 500000 minus 120000 leaves 380000 KB, and the need is set to 0. This
	// window then hides and the management window shows.
	for( int z = 0 ; z < OSList.length ; z++ )
	{
	    for( int y=0 ; y < JCheckBoxProd[z].length ; y++ )
		JCheckBoxProd[ z ][y].setSelected( false ) ;
	}
	JInstallButtonInstallAgents.setEnabled( false ) ;
	InstallOn = false ;
	JFrame1.DiskSpaceAvail -= JFrame1.DiskSpaceReq ;
	JFrame1.DiskSpaceReq = 0 ;
	install_agents1.setCursor(0);
	out.fileOff() ;
	setVisible( false ) ;
	JFrame1.ManageOnly = true ;
	jmanage_agents1.manage_agents1.setVisible( true ) ;
	} finally { Processing = false ; }
}


/**
 * Unchecks every box on every pane and recomputes, which already turns the button off when no
 * package is left; the test below repeats that for a zero need.
 */
void JClear_mouseReleased(java.awt.event.MouseEvent event)
{
	for( int z = 0 ; z < OSList.length ; z++ )
	{
	    for( int y=0 ; y < JCheckBoxProd[z].length ; y++ )
		JCheckBoxProd[ z ][y].setSelected( false ) ;
	}
	CalcDiskSpace() ;

	if( ! (OblaLia.JFrame1.DiskSpaceReq > 0 ) ) {
	    JInstallButtonInstallAgents.setEnabled( false ) ;
	    InstallOn = false ;
	}

}


/**
 * Checks only the shown entry's boxes and leaves the others as they are. The button is turned on
 * first, and CalcDiskSpace turns it off again when the checked boxes give no package, for example
 * on an empty pane.
 */
void JSelectAll_mouseReleased(java.awt.event.MouseEvent event)
{
	for( int z = 0 ; z < OSList.length ; z++ )
	{
	    if( OSList[z].equals( CurrentOSDesc ) )
	    {
		for( int y=0 ; y < JCheckBoxProd[z].length ; y++ )
		    JCheckBoxProd[ z ][y].setSelected( true ) ;
	    }
	}

	JInstallButtonInstallAgents.setEnabled( true ) ;
	InstallOn = true ;
	CalcDiskSpace() ;

}

void JOSComboBoxInstallAgents_mouseReleased(java.awt.event.MouseEvent event)
{
	// Same pane swap as the item handler, but without the directory copies or forced repaint; both
	// can run for one selection.
	JScrollPane2.getViewport().remove(  JTextPane2[ CurrentOSNum ]  ) ;
	CurrentOSDesc = (String) stringComboBoxModel1.getSelectedItem() ;
	for( int i = 0 ; i < OSList.length ; i++ )
	{
	    if( OSList[i].equals( CurrentOSDesc ) )
	    {
		CurrentOSNum  = i ;
		break ;
	    }
	}

	JScrollPane2.getViewport().add(  JTextPane2[ CurrentOSNum ]) ;
}

void JScrollPane2_mouseReleased(java.awt.event.MouseEvent event)
{

}

class SymMouse extends java.awt.event.MouseAdapter
{
	public void mouseEntered(java.awt.event.MouseEvent event)
	{
		Object object = event.getSource();
		if (object == JHelpButtonInstallAgents)
			JHelpButtonInstallAgents_mouseEntered(event);
	}

	public void mouseReleased(java.awt.event.MouseEvent event)
	{
		// A Return click is handled first; the chain after it picks at most one other handler.
		Object object = event.getSource();
		if (object == JCancelButtonInstallAgents)
			JCancelButtonInstallAgents_mouseReleased(event);
		if (object == JHelpButtonInstallAgents)
			JHelpButtonInstallAgents_mouseReleased(event);
		else if (object == JInstallButtonInstallAgents)
			JInstallButtonInstallAgents_mouseReleased(event);
		else if (object == JOSComboBoxInstallAgents)
			JOSComboBoxInstallAgents_mouseReleased(event);
		else if (object == JSelectAll)
			JSelectAll_mouseReleased(event);
		else if (object == JClear)
			JClear_mouseReleased(event);
		else if (object == JScrollPane2)
			JScrollPane2_mouseReleased(event);
	}
}

/**
 * Any checkbox action turns the button on before the recalculation, which turns it off again when
 * nothing with a package stays checked.
 */
void ProductSelected( java.awt.event.ActionEvent event  )
{
	if( !InstallOn ) {
	    JInstallButtonInstallAgents.setEnabled( true ) ;
	    InstallOn = true ;
	}
	CalcDiskSpace() ;
}

//---------------------------------------------------------------

  private void _checkEtcHostsFile()
  {
	// Warns when a line of /etc/hosts maps this host's name to 127.0.0.1. Only lines whose first
	// token is exactly that address are examined, and scanning stops at the first match. Any
	// exception is logged and no dialog is shown; the reader is closed in finally.
	boolean warning = false;
        DebugOut out = new DebugOut( OblaLia.JFrame1.CandleHome , "jinstall_agents" , "_checkEtcHostsFile" ) ;
	BufferedReader br = null;
        out.fileOn() ;

	try
	{
		String hostname = Utilities.GetHostName();
		out.println("hostname: " + hostname);
		br = new BufferedReader(new java.io.FileReader("/etc/hosts"));
		String line = br.readLine();
		while (!warning && line != null)
		{
			StringTokenizer tok = new StringTokenizer(line);
			if (tok.hasMoreTokens())
			{
				String ip = tok.nextToken();
				if (ip.equals("127.0.0.1"))
				{
					while (!warning && tok.hasMoreTokens())
					{
						String mappedHostname = tok.nextToken();
						if ((mappedHostname.indexOf('.') >= 0) && (hostname.indexOf('.') >= 0))
							warning = mappedHostname.equalsIgnoreCase(hostname);
						else if (mappedHostname.indexOf('.') >= 0)
							warning = mappedHostname.substring(0, mappedHostname.indexOf('.')).equalsIgnoreCase(hostname);
						else if (hostname.indexOf('.') >= 0)
							warning = mappedHostname.equalsIgnoreCase(hostname.substring(0, hostname.indexOf('.')));
						else
							warning = mappedHostname.equalsIgnoreCase(hostname);
					}
				}
			}
			line = br.readLine();
		}
		if (warning)
		{
                 String message = "The /etc/hosts file on this system contains a line which may cause"
                           + " the hostname of this machine to resolve to the loopback address (127.0.0.1)."
                           + "\nThis can cause clients to be unable to connect to the Tivoli Enterprise Portal Server."
                           + "  It is recommended that you change the /etc/hosts file."
                           + "\nSee the installation guide for more information.";
		JOptionPane.showMessageDialog(this, message, "Warning",
			JOptionPane.WARNING_MESSAGE);
		}
	}
	catch (Exception e)
	{
		out.println("Caught an exception checking /etc/hosts file: " + e.getClass().getName() + " : " + e.getMessage());
	}
	finally
	{
		out.fileOff();
		if (br != null) try { br.close(); } catch (IOException ce) {}
	}
  }

private boolean checkProductSupport()
{
	// Before an install, makes sure that selected components with codes cq or cj have something
	// checked on their support entries. These codes are read only from entries whose architecture
	// is not tpd, tps or tpw. When a support entry exists with nothing checked, a Yes answer
	// switches to it and returns false, so the install does not start. No lets the next check run,
	// and true is returned when no check stops.
	boolean cjSelected = false;
	boolean cqSelected = false;
	int tpsIndex = -1;
	int tpdIndex = -1;
	int tpwIndex = -1;
	
	// First check to see if the desktop client or the portal server are being installed
	
	for( int z = 0; z < JCheckBoxProd.length; z++ )
	{
		String archCode = cp.returnOSFromDesc( OSList[ z ] );
		if ( !(archCode.equals("tpd") || archCode.equals("tpw") || archCode.equals("tps")))
		{	
			for ( int y = 0; y < JCheckBoxProd[ z ].length; y++ )
			{
				if( JCheckBoxProd[ z ][y].isSelected() )
				{
					String code = cp.getPCFromDesc( JCheckBoxProd[ z ][y].getText() );
					if (code.equals("cj")) // Desktop client
					{
						cjSelected = true;
					}
					else if (code.equals("cq")) // Portal Server
					{
						cqSelected = true;
					}
				}
				if (cjSelected && cqSelected)
				{
					break;
				}
			}
		}
		if (cjSelected && cqSelected)
		{
			break;
		}
	}
	
	if (cjSelected || cqSelected)
	{
		// Records the index of each support entry; the loop stops once all three are found.
		for( int z = 0; z < OSList.length; z++ )
		{
			String archCode = cp.returnOSFromDesc( OSList[ z ] );
			if (archCode.equals("tpd"))
			{
				tpdIndex = z;
			} 
			else if (archCode.equals("tps"))
			{
				tpsIndex = z;
			}
			else if (archCode.equals("tpw"))
			{
				tpwIndex = z;
			}
			if (tpsIndex >= 0 && tpdIndex >= 0 && tpwIndex >= 0)
			{
				break;
			}
		}
	}	
	
	// The tps question comes before the tpw one, so a Yes to the first means the second is never
	// asked.
	if (cqSelected && (tpsIndex >= 0 || tpwIndex >= 0))
	{
		boolean lookForTPS_Selected = false;
		if (tpsIndex >= 0)
		{
			for ( int y = 0; y < JCheckBoxProd[ tpsIndex ].length; y++ )
			{
				if( JCheckBoxProd[ tpsIndex ][y].isSelected() )
				{
					lookForTPS_Selected = true;
					break;
				}
			}
		}
		
		if (tpsIndex >= 0 && !lookForTPS_Selected)
		{
			int answer = JOptionPane.showConfirmDialog(this, 
			"You have selected Tivoli Enterprise Portal Server (TEPS) to be installed, but have not chosen to install any product support for the server.\nYou will not see data for products for which support is not installed.\nWould you like to select product support for TEPS?", 
			"Confirmation", JOptionPane.YES_NO_OPTION);
			if (answer == JOptionPane.YES_OPTION)
			{
				// setSelectedIndex moves the combo, and both pane handlers are called directly
				// with null, so the support pane and its directories are in place before the user
				// picks.
				JOSComboBoxInstallAgents.setSelectedIndex(tpsIndex);
				JOSComboBoxInstallAgents_mouseReleased(null);
				JOSComboBoxInstallAgents_itemStateChanged(null);
				return false;
			}
		}
		
		boolean lookForTPW_Selected = false;
		if (tpwIndex >= 0)
		{
			for ( int y = 0; y < JCheckBoxProd[ tpwIndex ].length; y++ )
			{
				if( JCheckBoxProd[ tpwIndex ][y].isSelected() )
				{
					lookForTPW_Selected = true;
					break;
				}
			}
		}
		
		if (tpwIndex >= 0 && !lookForTPW_Selected)
		{
			int answer = JOptionPane.showConfirmDialog(this, 
			"You have selected Tivoli Enterprise Portal Server (TEPS) to be installed, but have not chosen to install any product support for the Tivoli Enterprise Portal Browser Client.\nYou will not see data for products for which support is not installed.\nWould you like to select product support for the browser client?", 
			"Confirmation", JOptionPane.YES_NO_OPTION);
			if (answer == JOptionPane.YES_OPTION)
			{
				JOSComboBoxInstallAgents.setSelectedIndex(tpwIndex);
				JOSComboBoxInstallAgents_mouseReleased(null);
				JOSComboBoxInstallAgents_itemStateChanged(null);
				return false;
			}
		}
	}
	
	if (cjSelected && tpdIndex >= 0)
	{
		boolean lookForTPD_Selected = false;
		for ( int y = 0; y < JCheckBoxProd[ tpdIndex ].length; y++ )
		{
			if( JCheckBoxProd[ tpdIndex ][y].isSelected() )
			{
				lookForTPD_Selected = true;
				break;
			}
		}
		
		if (!lookForTPD_Selected)
		{
			int answer = JOptionPane.showConfirmDialog(this, 
			"You have selected Tivoli Enterprise Portal Desktop Client to be installed, but have not chosen to install any product support for the desktop client.\nYou will not see data for products for which support is not installed.\nWould you like to select product support for the desktop client?", 
			"Confirmation", JOptionPane.YES_NO_OPTION);
			if (answer == JOptionPane.YES_OPTION)
			{
				JOSComboBoxInstallAgents.setSelectedIndex(tpdIndex);
				JOSComboBoxInstallAgents_mouseReleased(null);
				JOSComboBoxInstallAgents_itemStateChanged(null);
				return false;
			}
		}
	}
	
	return true;
}

//-----------------------------------------------------------------------------
}
