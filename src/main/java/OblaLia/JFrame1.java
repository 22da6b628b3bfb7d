/*
 * Runs the installer's startup and builds its main window. main turns the command-line flags into
 * static fields and fills the gaps: the home from the JInitializer dialog, the host name, the
 * architecture description and the free disk space. It then builds this frame and jmanage_agents1
 * behind a splash screen and shows one of them. The frame places fixed-size panels by absolute
 * bounds. The home pair, the product panel and the company panel overlap, and the listeners switch
 * between them through visibility and the lazily built getters. Those getters return the same
 * component on every call.
 */
package OblaLia;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.UnknownHostException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Main window of the GUI and the holder of the state the other windows and dialogs share.
 * A side bar switches the right-hand area between the home view (a main panel over an
 * install panel with the Install, Manage, Maintenance and Help buttons), the product
 * descriptions and the company/support view; the JFrame1...Listener classes do the work.
 * main reads the command line, asks for the home when -ch is absent, and opens the main
 * window or, with -manage, the manage window.
 */
public class JFrame1 extends javax.swing.JFrame
{
	// Set at start from the command line
	static String CandleHome;
	/**
	 * Set only by -dl; while it is null the Install and Maintenance buttons show an error instead
	 * of opening the install window.
	 */
	static String CDPath;
	/**
	 * Required: main prints an error and exits with status 1 when -ca is missing.
	 */
	static String CandleArch;
	/**
	 * From -ad, or else looked up from CandleArch in the product database by main.
	 */
	static String ArchDesc;
	/**
	 * Host name from Utilities.GetHostName, or "localhost" when that throws UnknownHostException.
	 */
	public static String CurrentHost;
	static String OSName;
	static boolean debug_con = false;
	/**
	 * Both flags pick the Help text; if both are set the RomaInstall message wins, because the
	 * Help listener tests it first.
	 */
	static boolean RomaInstall = false;
	static boolean MQInstall = false;
	/**
	 * Set by -manage, which makes main show the manage window instead of this frame.
	 */
	static boolean ManageOnly = false;
	/**
	 * Taken unchanged from -sa; otherwise main measures it in KB as usable bytes of the home
	 * divided by 1024.
	 */
	static int DiskSpaceAvail;
	static boolean TivoliInstall = true;
	static StringBuffer InstallerMessages;
	static HelpWindow helpw = new HelpWindow();
	static String[] q_managers = new String[8];
	static String[] mqsi_brokers = new String[6];
	static String numq_managers = "";
	static String nummqsi_brokers = "";
	static String UMtoConfig = "";
	static String SAPtoConfig = "";
	static String TXtoConfig = "";
	static String PStoConfig = "";

	// State written by the dialogs and read by the windows
	static boolean Answer;
	static String BrowserPath;
	static String DB2Instance;
	static String[] instances;
	static String[] R3s;
	static String[] TXs;
	static String[] PSs;
	static String[] UMs;
	static String[] WEs;
	static String[] seed_list;
	static String CLAffinity;
	public static String CurrentCMS = null;
	public static String CMSBinArch;
	public static String ConfigureHost;
	public static boolean UseConfigureHost = false;
	static boolean NewSAPConfig;
	static boolean NewTXConfig;
	static boolean NewPSConfig;
	static boolean NewUMConfig;
	static boolean BasicUM;
	static boolean StartUM;
	static boolean StartCI;
	/**
	 * Tells which mode the current install window was built for; the Install and Maintenance
	 * listeners drop a window built for the other mode before reusing it.
	 */
	public static boolean Maint;
	static int DiskSpaceReq;

	/**
	 * Set by initialize to the frame being built. Listeners and dialogs use it as parent and to
	 * hide or repaint the main window, so it is null until the constructor runs.
	 */
	static JFrame1 CIC;

	/**
	 * Which view is up: 1 home, 4 company, 5 first support page, 6 second support page, as set by
	 * the Home button and the listeners.
	 */
	int CurrentPanel = 1;
	/**
	 * Row selected in JList1; it indexes ProdGif because prod_list and ProdGif are filled in the
	 * same order from the product table.
	 */
	int IProduct = 0;
	String[] prod_list;
	Image[] ProdGif;
	ImageIcon imageIcon33 = null;
	JList JList1 = null;
	JScrollPane JScrollPane1 = null;

	private JPanel jContentPane = null;
	private JPanel jSideBarPanel = null;
	private JPanel jMainPanel = null;
	private JPanel jInstallPanel = null;
	private JPanel jInstallTextPanel = null;
	private JPanel jManageTextPanel = null;
	private JPanel jProductPanel = null;
	private JPanel jCompanyPanel = null;
	private JPanel jBarCompanyPanel = null;
	private JPanel jWelcomeTextPanel = null;
	private JPanel jSupportText1Panel = null;
	private JPanel jSupportText2Panel = null;
	private JButton jProductImageButton = null;
	private JButton jMoreButton = null;
	private JButton jBackButton = null;

	public static void main(String[] args)
	{
		String argError = "ERROR:  cannot read command-line arguments";
		// Flags are found with Vector.indexOf, so matching is exact and case-sensitive, only the
		// first occurrence counts, and each value flag must be followed by its value.
		Vector inputArgs = new Vector(args.length);
		for (int i = 0; i < args.length; ++i) inputArgs.addElement(args[i]);

		int argIndex;
		if ((argIndex = inputArgs.indexOf("-ch")) >= 0) CandleHome = ((String)inputArgs.elementAt(argIndex+1)).trim();
		if ((argIndex = inputArgs.indexOf("-dl")) >= 0) CDPath = ((String)inputArgs.elementAt(argIndex+1)).trim();
		if ((argIndex = inputArgs.indexOf("-ca")) >= 0) CandleArch = ((String)inputArgs.elementAt(argIndex+1)).trim();
		else
		{
			System.out.println(argError);
			System.exit(1);
		}
		if ((argIndex = inputArgs.indexOf("-ad")) >= 0) ArchDesc = ((String)inputArgs.elementAt(argIndex+1)).trim();
		// The -sa value must be a decimal integer, or Integer.parseInt throws
		// NumberFormatException.
		if ((argIndex = inputArgs.indexOf("-sa")) >= 0) DiskSpaceAvail = Integer.parseInt(((String)inputArgs.elementAt(argIndex+1)).trim());
		if (inputArgs.contains("-debugcon")) debug_con = true;
		if (inputArgs.contains("-roma")) RomaInstall = true;
		if (inputArgs.contains("-romaMQSEC")) MQInstall = true;
		if (inputArgs.contains("-manage")) ManageOnly = true;

		// no home given: let the user pick it
		if (CandleHome == null)
		{
			// Every step below builds paths or the product database from CandleHome, so the dialog
			// comes before any of them.
			JInitializer box = new JInitializer(new Frame(), true, false);
			box.setVisible(true);
		}

		try { CurrentHost = Utilities.GetHostName(); }
		catch (UnknownHostException e) { CurrentHost = "localhost"; }
		OSName = System.getProperty("os.name");
		if (ArchDesc == null)
		{
			// ProductDB is opened on CandleHome, so this lookup needs the home resolved first.
			ProductDB pdb = new ProductDB(CandleHome);
			pdb.areTblsAccessible();
			ArchDesc = pdb.getOSDescFromOS(CandleArch);
		}
		if (inputArgs.indexOf("-sa") < 0)
			DiskSpaceAvail = (int)Math.min(new File(CandleHome).getUsableSpace() / 1024, Integer.MAX_VALUE);
		InstallerMessages = new StringBuffer();
		// sessionParms gets the home and architecture only once both are final.
		sessionParms.CandleHome = CandleHome;
		sessionParms.currentArch = CandleArch;

		// The splash covers the building of both windows below, including the product table read
		// by getJProductPanel during construction.
		SplashScreen splash = new SplashScreen(CandleHome + "/images/splash.gif", new Frame());
		splash.loadAndShow();
		// The constructor stores itself in CIC, which the show step below and the listeners rely
		// on.
		new JFrame1();
		new jmanage_agents1();
		splash.unloadAndNoshow();

		// Only one window is shown; the other stays built, so the Manage button can show the
		// manage window later.
		if (ManageOnly) jmanage_agents1.manage_agents1.setVisible(true);
		else CIC.setVisible(true);
	}

	public JFrame1()
	{
		super();
		initialize();
	}

	private void initialize()
	{
		CIC = this;
		this.setTitle("Install and Manage Agents");
		this.setSize(640, 450);
		this.setContentPane(getJContentPane());
		this.addWindowListener(new JFrame1WindowCloseListener(this));
	}

	/**
	 * With a null layout, every child sits at the bounds set in its builder. The main panel (y 10,
	 * height 180) and the install panel (y 200, height 205) cover the same 480x395 area at x 140
	 * as the product and company panels, which start hidden.
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJSideBarPanel(), null);
			jContentPane.add(getJMainPanel(), null);
			jContentPane.add(getJInstallPanel(), null);
			jContentPane.add(getJProductPanel(), null);
			jContentPane.add(getJCompanyPanel(), null);
		}
		return jContentPane;
	}

	private JButton newButton(String text, int x, int y, int w, int h)
	{
		JButton b = new JButton();
		b.setBounds(x, y, w, h);
		b.setText(text);
		b.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		b.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		return b;
	}

	private JPanel newPanel(int x, int y, int w, int h)
	{
		JPanel p = new JPanel();
		p.setLayout(null);
		p.setBounds(x, y, w, h);
		p.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		return p;
	}

	/**
	 * The label is inset 10 px left and right and 5 px top and bottom, so a 450x100 panel gets a
	 * 430x90 label; top alignment keeps wrapped HTML text starting at the top.
	 */
	private JPanel newTextPanel(String text, int x, int y, int w, int h)
	{
		JPanel p = newPanel(x, y, w, h);
		// Replaces the raised border newPanel set, so text panels look sunken.
		p.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		JLabel l = new JLabel();
		l.setBounds(10, 5, w - 20, h - 10);
		l.setText(text);
		l.setVerticalAlignment(SwingConstants.TOP);
		l.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		p.add(l, null);
		return p;
	}

	private JPanel getJSideBarPanel()
	{
		if (jSideBarPanel == null)
		{
			// Buttons stack 40 px apart from y 20, and Exit sits near the bottom of the 395-high
			// bar.
			jSideBarPanel = newPanel(10, 10, 120, 395);
			JButton b = newButton("Install", 10, 20, 100, 24);
			b.addMouseListener(new JFrame1SideInstallButtonListener(this));
			jSideBarPanel.add(b, null);
			b = newButton("Products", 10, 60, 100, 24);
			b.addMouseListener(new JFrame1ProductsButtonListener(this));
			jSideBarPanel.add(b, null);
			b = newButton("Company", 10, 100, 100, 24);
			b.addMouseListener(new JFrame1CompanyButtonListener(this));
			jSideBarPanel.add(b, null);
			b = newButton("Home", 10, 140, 100, 24);
			b.addMouseListener
				(
					new MouseAdapter()
					{
						// Hides the product and company views and brings back the home pair; the
						// two description panels keep whatever visibility the hover listeners last
						// left.
						public void mouseReleased(MouseEvent e)
						{
							getJProductPanel().setVisible(false);
							getJCompanyPanel().setVisible(false);
							CurrentPanel = 1;
							getJMainPanel().setVisible(true);
							getJInstallPanel().setVisible(true);
							CIC.repaint();
						}
					}
				);
			jSideBarPanel.add(b, null);
			b = newButton("Exit", 10, 355, 100, 24);
			b.addMouseListener(new JFrame1ExitButtonListener(this));
			jSideBarPanel.add(b, null);
		}
		return jSideBarPanel;
	}

	JPanel getJMainPanel()
	{
		if (jMainPanel == null)
		{
			jMainPanel = newPanel(140, 10, 480, 180);
			JLabel l = new JLabel();
			l.setBounds(10, 10, 460, 160);
			l.setIcon(new ImageIcon(CandleHome + "/images/welcome.gif"));
			l.setText("Install, configure and manage the agents of this host");
			l.setHorizontalAlignment(SwingConstants.CENTER);
			l.setHorizontalTextPosition(SwingConstants.CENTER);
			l.setVerticalTextPosition(SwingConstants.BOTTOM);
			l.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
			jMainPanel.add(l, null);
		}
		return jMainPanel;
	}

	JPanel getJInstallPanel()
	{
		if (jInstallPanel == null)
		{
			// The four 105-wide buttons step 115 px from x 15. The install and manage description
			// panels share the bounds under them, so the hover listeners leave at most one of them
			// showing.
			jInstallPanel = newPanel(140, 200, 480, 205);
			JButton b = newButton("Install", 15, 15, 105, 60);
			b.setIcon(new ImageIcon(CandleHome + "/images/install.gif"));
			b.addMouseListener(new JFrame1InstallButtonListener(this));
			jInstallPanel.add(b, null);
			b = newButton("Manage", 130, 15, 105, 60);
			b.setIcon(new ImageIcon(CandleHome + "/images/manage.gif"));
			b.addMouseListener(new JFrame1ManageButtonListener(this));
			jInstallPanel.add(b, null);
			b = newButton("Maintenance", 245, 15, 105, 60);
			b.setIcon(new ImageIcon(CandleHome + "/images/maint.gif"));
			b.addMouseListener(new JFrame1MaintenanceButtonListener(this));
			jInstallPanel.add(b, null);
			b = newButton("Help", 360, 15, 105, 60);
			b.addMouseListener(new JFrame1HelpButtonListener(this));
			jInstallPanel.add(b, null);
			jInstallPanel.add(getJInstallTextPanel(), null);
			jInstallPanel.add(getJManageTextPanel(), null);
		}
		return jInstallPanel;
	}

	JPanel getJInstallTextPanel()
	{
		if (jInstallTextPanel == null)
		{
			jInstallTextPanel = newTextPanel("<html>Install agents and servers on this host from the install image.</html>", 15, 90, 450, 100);
			jInstallTextPanel.setVisible(false);
		}
		return jInstallTextPanel;
	}

	JPanel getJManageTextPanel()
	{
		if (jManageTextPanel == null)
		{
			jManageTextPanel = newTextPanel("<html>Start, stop and configure the agents and servers installed on this host.</html>", 15, 90, 450, 100);
			jManageTextPanel.setVisible(false);
		}
		return jManageTextPanel;
	}

	JPanel getJProductPanel()
	{
		if (jProductPanel == null)
		{
			// Reads the product table once, on first call. Each row must contain '|', and the text
			// before it is the product code: a row beginning "ab|" lists the description of "ab"
			// and loads images/ab.gif under the home. A row without '|' makes substring throw.
			jProductPanel = newPanel(140, 10, 480, 395);
			jProductPanel.setVisible(false);
			ProductDB pdb = new ProductDB(CandleHome);
			pdb.areTblsAccessible();
			Vector tbl = pdb.getProdTbl();
			prod_list = new String[tbl.size()];
			ProdGif = new Image[tbl.size()];
			for (int i = 0; i < tbl.size(); i++)
			{
				String line = (String)tbl.elementAt(i);
				String pc = line.substring(0, line.indexOf('|'));
				prod_list[i] = pdb.getProdDescFromPC(pc);
				ProdGif[i] = getToolkit().getImage(CandleHome + "/images/" + pc + ".gif");
			}
			JList1 = new JList(prod_list);
			// Single selection so the list listener always reads one index.
			JList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			JList1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
			JList1.addMouseListener(new JFrame1ProductListListener(this));
			JScrollPane1 = new JScrollPane();
			JScrollPane1.setBounds(15, 15, 200, 365);
			JScrollPane1.setViewportView(JList1);
			jProductPanel.add(JScrollPane1, null);
			jProductPanel.add(getJProductImageButton(), null);
		}
		return jProductPanel;
	}

	JButton getJProductImageButton()
	{
		if (jProductImageButton == null)
		{
			// Starts blank; JFrame1ProductListListener sets its icon to the selected product's
			// image.
			jProductImageButton = newButton("", 230, 15, 235, 365);
		}
		return jProductImageButton;
	}

	JPanel getJCompanyPanel()
	{
		if (jCompanyPanel == null)
		{
			// Opens on the bar and welcome text. The two support pages share the same bounds over
			// them, and More and Back share one spot, so the More and Back listeners swap each
			// pair.
			jCompanyPanel = newPanel(140, 10, 480, 395);
			jCompanyPanel.setVisible(false);
			jCompanyPanel.add(getJBarCompanyPanel(), null);
			jCompanyPanel.add(getJWelcomeTextPanel(), null);
			jCompanyPanel.add(getJSupportText1Panel(), null);
			jCompanyPanel.add(getJSupportText2Panel(), null);
			JButton b = newButton("Support", 15, 355, 90, 24);
			b.addMouseListener(new JFrame1SupportButtonListener(this));
			jCompanyPanel.add(b, null);
			b = newButton("E-mail", 115, 355, 90, 24);
			b.addMouseListener(new JFrame1EmailButtonListener(this));
			jCompanyPanel.add(b, null);
			jCompanyPanel.add(getJMoreButton(), null);
			jCompanyPanel.add(getJBackButton(), null);
		}
		return jCompanyPanel;
	}

	void resetJCompanyPanel()
	{
		// Puts the company view back in its opening state; the Company button calls this before
		// showing the panel, so a return visit starts on the welcome page.
		getJSupportText1Panel().setVisible(false);
		getJSupportText2Panel().setVisible(false);
		getJMoreButton().setVisible(false);
		getJBackButton().setVisible(false);
		getJBarCompanyPanel().setVisible(true);
		getJWelcomeTextPanel().setVisible(true);
	}

	JPanel getJBarCompanyPanel()
	{
		if (jBarCompanyPanel == null)
		{
			jBarCompanyPanel = newPanel(15, 15, 450, 60);
			JLabel l = new JLabel();
			l.setBounds(5, 5, 440, 50);
			l.setIcon(new ImageIcon(CandleHome + "/images/bar.gif"));
			jBarCompanyPanel.add(l, null);
		}
		return jBarCompanyPanel;
	}

	JPanel getJWelcomeTextPanel()
	{
		if (jWelcomeTextPanel == null)
		{
			jWelcomeTextPanel = newTextPanel("<html>Welcome. This program installs the monitoring agents and servers on this host and manages them once installed.</html>", 15, 85, 450, 260);
		}
		return jWelcomeTextPanel;
	}

	JPanel getJSupportText1Panel()
	{
		if (jSupportText1Panel == null)
		{
			jSupportText1Panel = newTextPanel("<html>Support<br><br>For help with an installation, press Help for the guide to read. For more, press More.</html>", 15, 15, 450, 330);
			jSupportText1Panel.setVisible(false);
		}
		return jSupportText1Panel;
	}

	JPanel getJSupportText2Panel()
	{
		if (jSupportText2Panel == null)
		{
			jSupportText2Panel = newTextPanel("<html>Support<br><br>The logs of every run are kept in the logs directory of the home; include them when you report a problem.</html>", 15, 15, 450, 330);
			jSupportText2Panel.setVisible(false);
		}
		return jSupportText2Panel;
	}

	JButton getJMoreButton()
	{
		if (jMoreButton == null)
		{
			jMoreButton = newButton("More", 375, 355, 90, 24);
			jMoreButton.setVisible(false);
			jMoreButton.addMouseListener(new JFrame1MoreButtonListener(this));
		}
		return jMoreButton;
	}

	JButton getJBackButton()
	{
		if (jBackButton == null)
		{
			jBackButton = newButton("Back", 375, 355, 90, 24);
			jBackButton.setVisible(false);
			jBackButton.addMouseListener(new JFrame1BackButtonListener(this));
		}
		return jBackButton;
	}
}
