package OblaLia;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Agents management frame: handling of selected service rows, enabling of menu and
 * popup items based on each selection, the return path from configuration, and a
 * background refresh thread.
 */
public class jmanage_agents1 extends javax.swing.JFrame implements Constants {

	JButton JStatBut[];
	public static jmanage_agents1 manage_agents1;
	String servicesNames[];
	String servicesConfigured[];
	String servicesStatus[];
	String servicesOS[];
	String selectedServices[];
	String selectedOS[];
	String selectedConfigured[];
	String selectedStatus[];
	String advancedAvail[] = { "or", "ox", "oy", "um" };
	String multipleAllowed[] = { "mq", "sa", "tx", "ps", "ea", "ud", "qi",
			"um", "we", "wl" , "qv", "ub" };
	boolean doUpdate = true;
	boolean um_running;
	int numSelected;
	int selectedIndices[];

	InstalledProducts ip;

	

	public void RetFromConfig(boolean fromatw) {
		if (jinstall_agents.eBPToolkit) {
			jinstall_agents.RCF.setVisible(true);
			jinstall_agents.eBPToolkit = false;
			return;
			
		}
		
		if (jinstall_agents.RomaFileTransfer || jinstall_agents.RomaWorkFlow) {
			if (jinstall_agents.RomaFileTransfer) {
				System.out.println(" Roma File Transfer installation and configuration complete.\n");
			}
			if (jinstall_agents.RomaWorkFlow) {
				System.out.println(" Roma Work Flow installation and configuration complete.\n");
			}
			System.exit(0);
		}

		if (fromatw == false) {
			manage_agents1.setVisible(true);
		} else {
			String CMD = "";
			Process p = null;
			try {
				Dimension frameSize = getToolkit().getScreenSize();
				Rectangle r = getBounds();
				int x = (frameSize.width - r.width) / 2 + 5;
				int y = (frameSize.height - r.height) / 2 + 100;
				int wth = r.width / 6 - 5;
				CMD = JFrame1.CandleHome + "/bin/canxterm.sh romaoa " + wth
						+ " " + 25 + " " + x + " " + y + " " + JFrame1.CandleHome;
				p = Runtime.getRuntime().exec(CMD);
			} catch (IOException IOE) {
				System.out.println("Could not start xterm.");
			}
			try {
				// no process to wait for if the xterm could not be started
				if (p != null)
					p.waitFor();
			} catch (InterruptedException w) {
				System.out.println("Could not wait for.");
			}
			manage_agents1.setVisible(true);
		}
	}

	

	void setPopupActionItems() {
		doUpdate = false; // suspend the periodic table refresh
		setSelectedPopup();
	}

	void setMenuActionItems() {
		doUpdate = false; // suspend the periodic table refresh
		setSelectedMenu();
	}

	void setSelectedPopup() {
		int i, j; // loop counters
		String pc;
		um_running = false;
		getJPopupConfigureBasicMenuItem().setEnabled(false);
		getJPopupConfigureAdvancedMenuItem().setEnabled(false);
		getJPopupStartServiceMenuItem().setEnabled(false);
		getJPopupStopServiceMenuItem().setEnabled(false);
		getJPopupFtpCatAttrMenuItem().setEnabled(false);
		getJPopupSeedMenu().setEnabled(false);
		numSelected = getJTable1().getSelectedRowCount();
		if (numSelected == 0)
			return;
		selectedIndices = getJTable1().getSelectedRows();
		selectedServices = new String[numSelected];
		selectedOS = new String[numSelected];
		selectedConfigured = new String[numSelected];
		selectedStatus = new String[numSelected];
		
		if (numSelected > 0) {
			getJPopupConfigureBasicMenuItem().setEnabled(true);
			getJPopupConfigureAdvancedMenuItem().setEnabled(true);
			getJPopupStartServiceMenuItem().setEnabled(true);
			getJPopupStopServiceMenuItem().setEnabled(true);
			getJPopupFtpCatAttrMenuItem().setEnabled(true);
		}
		for (i = 0; i < numSelected; i++) {
			selectedServices[i] = servicesNames[selectedIndices[i]];
			selectedOS[i] = servicesOS[selectedIndices[i]];
			selectedConfigured[i] = servicesConfigured[selectedIndices[i]];
			selectedStatus[i] = servicesStatus[selectedIndices[i]];
			RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
					JFrame1.CandleArch, selectedServices[i] + " @ "
							+ selectedOS[i], JFrame1.debug_con);
			String binArch, libArch;
			binArch = runCheck.getBinArch(true);
			libArch = runCheck.getLibArch(binArch);
			// check to see if the agent has been configured
			if (selectedConfigured[i].equals("No")) {
				getJPopupStartServiceMenuItem().setEnabled(false);
				getJPopupStopServiceMenuItem().setEnabled(false);
			}
			// check to see if the agent is already started
			if (selectedStatus[i].equals("Started"))
				;
			else
				getJPopupStopServiceMenuItem().setEnabled(false);
			pc = ip.getPCFromDesc(selectedServices[i]);
			// check to see if this agent is a single instance only
			boolean okOne = false;
			if (selectedStatus[i].equals("Started")) {
				for (j = 0; j < multipleAllowed.length; j++)
					if (pc.equals(multipleAllowed[j])) {
						okOne = true;
						break;
					}
				if (okOne == false) {
					if (!pc.equals("um")) {
						getJPopupStartServiceMenuItem().setEnabled(false);
					} else {
						um_running = true; // allow start service
					}
				}
			}
			if (pc.equals("mf"))
				getJPopupStartServiceMenuItem().setEnabled(false);
			String OSN;
			OSN = System.getProperty("os.name");
			// check to see if the selected agent will run on this machine
			if (binArch.equals("None") || libArch.equals("None")) {
				if (!OSN.startsWith("Windows")) {
					getJPopupStartServiceMenuItem().setEnabled(false);
					getJPopupStopServiceMenuItem().setEnabled(false);
				}
			}
			if (pc.equals("ms"))
				JFrame1.CMSBinArch = binArch;
			if (pc.equals("xs"))
				getJPopupConfigureBasicMenuItem().setEnabled(false);
		}
		// check to see if the seed menu option should be enabled
		getJPopupSeedMenu().setEnabled(false);
		pc = ip.getPCFromDesc(selectedServices[0]);
		RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
				JFrame1.CandleArch, selectedServices[0] + " @ "
						+ selectedOS[0], JFrame1.debug_con);
		String binArch, libArch;
		binArch = runCheck.getBinArch(true);
		libArch = runCheck.getLibArch(binArch);

		if (numSelected == 1 && pc.equals("ms") && !binArch.equals("None"))
			getJPopupSeedMenu().setEnabled(true);
		// check to see if the advanced configuration menu item should be
		// enabled
		boolean okThree = true;
		boolean theOne = false;
		for (i = 0; i < numSelected; i++) {
			theOne = false;
			pc = ip.getPCFromDesc(selectedServices[i]);
			for (j = 0; j < advancedAvail.length; j++) {
				if (pc.equals(advancedAvail[j]))
					theOne = true;
			}
			if (!theOne) {
				okThree = false;
				break;
			}
		}
		if (okThree == false)
			getJPopupConfigureAdvancedMenuItem().setEnabled(false);
	}

	@SuppressWarnings("static-access")
	boolean setSelectedIcons(String pp) {
		int i, j; // loop counters
		String pc;
		numSelected = getJTable1().getSelectedRowCount();
		if (numSelected == 0)
			return false;
		selectedIndices = getJTable1().getSelectedRows();
		selectedServices = new String[numSelected];
		selectedOS = new String[numSelected];
		selectedConfigured = new String[numSelected];
		selectedStatus = new String[numSelected];
		
		for (i = 0; i < numSelected; i++) {
			selectedServices[i] = servicesNames[selectedIndices[i]];
			selectedOS[i] = servicesOS[selectedIndices[i]];
			selectedConfigured[i] = servicesConfigured[selectedIndices[i]];
			selectedStatus[i] = servicesStatus[selectedIndices[i]];
			pc = ip.getPCFromDesc(selectedServices[i]);
			// the mf product is never started or stopped from here
			if (pc.equals("mf"))
				return false;
			// check to see if this agent is a single instance only
			boolean okOne = false;
			if (!pp.equals("STOP")) { // don't perform checks if we are going to
				// stop the agent
				for (j = 0; j < multipleAllowed.length; j++)
					if (pc.equals(multipleAllowed[j])) {
						okOne = true;
						break;
					}
				if (!okOne && selectedStatus[i].equals("Started")) {
					// an um agent may be started again while one is running
					if (pc.equals("um")) {
						;// do nothing
					} else {
						WriteMessage(selectedServices[i] + " already started.");
						WriteMessage("-");
						return false;
					}
				}
				RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
						JFrame1.CandleArch, selectedServices[i]
								+ " @ " + selectedOS[i], JFrame1.debug_con);
				String binArch, libArch;
				binArch = runCheck.getBinArch(true);
				libArch = runCheck.getLibArch(binArch);
				// the agent will not run on this architecture
				if (binArch.equals("None") || libArch.equals("None")) {
					WriteMessage(selectedServices[i]
							+ " will not run on this architecture.");
					WriteMessage("-");
					return false;
				}
				if (pc.equals("ms"))
					JFrame1.CMSBinArch = binArch;
			} // end if pp.equals("STOP")
			else { // check to see if the selected service is running, if not,
				// do not allow stop
				if (!selectedStatus[i].equals("Started")) {
					WriteMessage(selectedServices[i] + " not started.");
					WriteMessage("-");
					return false;
				}
				RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
						JFrame1.CandleArch, selectedServices[i]
								+ " @ " + selectedOS[i], JFrame1.debug_con);
				String binArch, libArch;
				binArch = runCheck.getBinArch(true);
				libArch = runCheck.getLibArch(binArch);
				// the agent cannot be running on this architecture
				if (binArch.equals("None") || libArch.equals("None")) {
					WriteMessage(selectedServices[i]
							+ " not running on this machine.");
					WriteMessage("-");
					return false;
				}
			}
		}
		return true;
	}

	void setSelectedMenu() {
		int i, j; // loop counters
		String pc;
		um_running = false;
		getJConfigureBasicMenuItem().setEnabled(false);
		getJConfigureAdvancedMenuItem().setEnabled(false);
		getJStartServiceMenuItem().setEnabled(false);
		getJStopServiceMenuItem().setEnabled(false);
		getJFtpCatAttrMenuItem().setEnabled(false);
		getJSeedMenu().setEnabled(false);
		numSelected = getJTable1().getSelectedRowCount();
		if (numSelected == 0)
			return;
		selectedIndices = getJTable1().getSelectedRows();
		selectedServices = new String[numSelected];
		selectedOS = new String[numSelected];
		selectedConfigured = new String[numSelected];
		selectedStatus = new String[numSelected];
		
		// check to see if the config menu should be enabled
		if (numSelected > 0) {
			getJConfigureBasicMenuItem().setEnabled(true);
			getJConfigureAdvancedMenuItem().setEnabled(true);
			getJStartServiceMenuItem().setEnabled(true);
			getJStopServiceMenuItem().setEnabled(true);
			getJFtpCatAttrMenuItem().setEnabled(true);
		}
		for (i = 0; i < numSelected; i++) {
			selectedServices[i] = servicesNames[selectedIndices[i]];
			selectedOS[i] = servicesOS[selectedIndices[i]];
			selectedConfigured[i] = servicesConfigured[selectedIndices[i]];
			selectedStatus[i] = servicesStatus[selectedIndices[i]];
			RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
					JFrame1.CandleArch, selectedServices[i] + " @ "
							+ selectedOS[i], JFrame1.debug_con);
			String binArch, libArch;
			binArch = runCheck.getBinArch(true);
			libArch = runCheck.getLibArch(binArch);
			// check to see if the agent has been configured
			if (selectedConfigured[i].equals("No")) {
				getJStartServiceMenuItem().setEnabled(false);
				getJStopServiceMenuItem().setEnabled(false);
			}
			// check to see if the agent is already started
			if (selectedStatus[i].equals("Started"))
				;
			else
				getJStopServiceMenuItem().setEnabled(false);
			pc = ip.getPCFromDesc(selectedServices[i]);
			// check to see if this agent is a single instance only
			boolean okOne = false;
			if (selectedStatus[i].equals("Started")) {
				for (j = 0; j < multipleAllowed.length; j++)
					if (pc.equals(multipleAllowed[j])) {
						okOne = true;
						break;
					}
				if (okOne == false) {
					if (!pc.equals("um")) {
						getJStartServiceMenuItem().setEnabled(false);
					} else {
						um_running = true; // allow start service
					}
				}
			}
			if (pc.equals("mf"))
				getJStartServiceMenuItem().setEnabled(false);
			String OSN;
			OSN = System.getProperty("os.name");
			// check to see if the selected agent will run on this machine
			if (binArch.equals("None") || libArch.equals("None")) {
				if (!OSN.startsWith("Windows")) {
					getJStartServiceMenuItem().setEnabled(false);
					getJStopServiceMenuItem().setEnabled(false);
				}
			}
			if (pc.equals("ms"))
				JFrame1.CMSBinArch = binArch;
			if (pc.equals("xs"))
				getJConfigureBasicMenuItem().setEnabled(false);
		}
		// check to see if the seed menu option should be enabled
		getJSeedMenu().setEnabled(false);
		pc = ip.getPCFromDesc(selectedServices[0]);
		RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
				JFrame1.CandleArch, selectedServices[0] + " @ "
						+ selectedOS[0], JFrame1.debug_con);
		String binArch;
		binArch = runCheck.getBinArch(true);

		if (numSelected == 1 && pc.equals("ms") && !binArch.equals("None"))
			getJSeedMenu().setEnabled(true);
		// check to see if the advanced configuration menu item should be
		// enabled
		boolean okThree = true;
		boolean theOne = false;
		for (i = 0; i < numSelected; i++) {
			theOne = false;
			pc = ip.getPCFromDesc(selectedServices[i]);
			for (j = 0; j < advancedAvail.length; j++) {
				if (pc.equals(advancedAvail[j]))
					theOne = true;
			}
			if (!theOne) {
				okThree = false;
				break;
			}
		}
		if (okThree == false)
			getJConfigureAdvancedMenuItem().setEnabled(false);
	}

	/**
	 * Renders the status icon in the first column of the table
	 */
	@SuppressWarnings("serial")
	public static class IconifiedRenderer extends DefaultTableCellRenderer {
		private final jmanage_agents1 outer;

		public IconifiedRenderer(jmanage_agents1 p_outer) {
			outer = p_outer;
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			super.getTableCellRendererComponent(table, value, isSelected,
					hasFocus, row, column);
			if (column == 0) {
				setIcon(outer.JStatBut[row].getIcon());
			} else {
				setIcon(null);
			}
			return this;
		}
	}

	static class updateGUI extends Thread {
		private final jmanage_agents1 outer;

		public updateGUI(jmanage_agents1 p_outer, String name) {
			super(name);
			outer = p_outer;
		}

		public void run() {
			long n = 0;
			while (true) {
				try {
					sleep(60000);
				} catch (InterruptedException x) {
				}
				// have to get everything here, status may have changed (or
				// agent has been removed)
				if (manage_agents1.doUpdate) {
					Date dt = new Date();
					String currentTimestamp = DateFormat.getTimeInstance(
							DateFormat.LONG).format(dt)
							+ " "
							+ DateFormat.getDateInstance(DateFormat.LONG)
									.format(dt);
					System.gc();
					if (!manage_agents1.SetupTable())
						continue;
					Graphics g2;
					g2 = outer.getJTable1().getGraphics();
					outer.getJTable1().paint(g2);
				}
			}
		}
	}
}
