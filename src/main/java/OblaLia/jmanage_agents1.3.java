package OblaLia;
import java.awt.Color;
import java.awt.Graphics;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import utilities.DebugOut;

/**
 *
 * This class manages the table of installed agents shown by the ITM installer.
 *
 * This class is associated with the JTable (jTable1) and all associated functions.
 *
 */
public class jmanage_agents1 extends JFrame implements Constants
{
	/**
	 * This method stops the CMS daemon
	 *
	 * @param	cmsName String used in the progress messages
	 *
	 * @return int 0 on success, -1 on failure
	 *
	 */
	int StopCMS(String cmsName)
	{
		/*
		 * StopCMS stops the currently running CMS (JFrame1.CurrentCMS) with
		 * bin/CandleServer and waits for the command to finish.
		 */

		Process stdOut = null;

		String cms = JFrame1.CurrentCMS;
		try
		{
			WriteMessage("Executing " + cmsName + " stop script.");
			String Cmd = JFrame1.CandleHome + "/bin/CandleServer -h " + JFrame1.CandleHome
					+ " stop " + cms;

			stdOut = Runtime.getRuntime().exec(Cmd);

		} catch (java.io.IOException ioe)
		{
			WriteMessage("Cannot execute " + cmsName + " stop script.");
			return -1;
		}

		try
		{
			stdOut.waitFor(); // wait for process to complete
		} catch (InterruptedException ie)
		{
			WriteMessage("Cannot waitFor stop script.");
			return -1;
		}

		return 0;
	}

	InstalledProducts ip;

	/**
	 *
	 * This method fills the table with running services status.
	 *
	 * @return boolean indicating success or failure
	 */
	public boolean SetupTable()
	{
		/*
		 * Table layout:
		 * 
		 *    Description   Version   OS   Configured   Status
		 * 
		 * The basic algorithm to fill this table is:
		 * 
		 * 1. Read current installed agents data.
		 * 
		 * 1.1 Mark agents whose recorded process is no longer running as failed.
		 * 
		 * 1.2 Build data table for display. Included in this data is configured
		 * agents, running agents, and installed agents.
		 * 
		 * 1.3 Display data table
		 * 
		 */

		String[][] installedrun = null;

		DebugOut table = new DebugOut(JFrame1.CandleHome, "jmanage_agents", "SetupTable");
		table.fileOn();

		// Need this class to build a list of possible products installed
		ip = new InstalledProducts(JFrame1.CandleHome);
		if (!ip.isProdInfoAvailable())	// no product data found
		{
			table.println("ERROR : No product data available !");
			table.fileOff();
			return false;
		}

		// Read the running agents from the local host database

		DBUtils dbu = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, null, null); // Running - general host

		String[] runOld = dbu.GetRunPIDs();
		if (runOld[0].startsWith("ERROR"))
		{
			System.out.println(runOld[0]);
			table.println(runOld[0]);
			return false;
		} else if (!runOld[0].equals(""))
		{
			// loop through and check if the process is still running
			for (int o = 0; o < runOld.length; o++)
			{
				boolean isrun = true;
				String inst = null;
				String pc = null;
				String BA = null;
				inst = dbu.GetInstance1(runOld[o]);
				BA = dbu.GetBinarch(runOld[o]);
				pc = dbu.GetProductCode(runOld[o]);

				try
				{
					isrun = Utilities.VerifyPID(runOld[o]);
				} catch (IOException ioe)
				{
					// treat as still running
				}

				if (!isrun)
				{
					String Desc = null;

					table.println(runOld[o] + " is not running");

					Desc = ip.getProdDescFromPC(pc);

					// Get OS descr for msg
					String curOS = null;
					curOS = ip.getOSDescFromOS(BA);

					WriteMessage(Desc + " for " + curOS + " (pid=" + runOld[o] + ") "
							+ "terminated abnormally!");

					WriteMessage("** Please check log file ! **");
					WriteMessage("-");

					try
					{
						dbu.UpdateRunRecord1(runOld[o], inst, BA, pc, 2); // Failed
					} catch (SQLException se)
					{
						// ignore if record didn't exist.
					}

				}
			}
		}

		// Find the running CMS
		DBUtils dbuCMS = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "ms", null);

		String[] rl = dbuCMS.ListOfRunningCMS();
		
		if (rl[0].startsWith("ERROR"))
		{
			System.out.println(rl[0]);
			table.println(rl[0]);
			return false;
		}
		JFrame1.CurrentCMS = rl[0];				// save name of running TEMS

		/*
		 * Now we filter out the installed products which are not managed here.
		 * NOTE: The CMS ms and the Remote Deploy Server vb are not included in the
		 * filter list.
		 */

		Vector fullList = ip.getAllProdInfo();
		Vector filter = (Vector) fullList.clone();
		filter.removeAllElements();

		int fullLen = fullList.size();
		for (int k = 0; k < fullLen; k++)
		{			
			// filter out agents that aren't configurable by the ITM installer.
			String temp = (String) fullList.elementAt(k);
			int l = temp.indexOf("@");
			String temp1 = temp.substring(0, l - 1);	// get the description + version
			int m;
			if (temp1.indexOf("VMware ESX") > 0)
			{
				m = temp1.indexOf("ESX V");
				m += 3;
			} else
				m = temp1.indexOf(" V");
			temp1 = temp.substring(l);	// os
			String desc = temp.substring(0, m);	// description
			String pc = ip.getPCFromDesc(desc);	// product code

				if (pc.equals("bf")|| pc.equals("bo")|| pc.equals("bs")
					|| pc.equals("bx") || pc.equals("cf") || pc.equals("cw")
					|| pc.equals("dd") || pc.equals("dp") || pc.equals("fi")
					|| pc.equals("fx") || pc.equals("m4") || pc.equals("md")
					|| pc.equals("mf") || pc.equals("os") || pc.equals("ro")
					|| pc.equals("rq") || pc.equals("sh") || pc.equals("sj")
					|| pc.equals("tm") || pc.equals("uc") || pc.equals("ui")
					|| pc.equals("wf") || pc.equals("xb") || pc.equals("xc")
					|| pc.equals("xe") || pc.equals("xo") || pc.equals("x2")
					|| pc.equals("x3") || pc.equals("x4") || pc.equals("x5")
					|| pc.equals("x6") || pc.equals("xm") || temp1.endsWith("support"))
				{
					// skip don't print
				} else
				{
					filter.addElement(fullList.elementAt(k));
				}
		}

		int numAgents = filter.size();

		if (numAgents == 0)
		{
			System.out.println("No Products to manage.");
			if (!JFrame1.ManageOnly)
			{
				JFrame1.CIC.setVisible(true);
				manage_agents1.dispose();
				return false;
			} else
			{ // this is a manage only install, so there is nothing to
				// manage, we should stop the installer here
				try
				{
					Thread.sleep(3 * 1000); // 3 second delay
				} catch (InterruptedException ie)
				{
				}
				System.exit(0);
			}
		}

		String[] listfilter = null;
		listfilter = new String[numAgents];

		// remove the status buttons of the previous fill
		if (numServices > 0) {
			for (int y = 0; y < numServices; ++y)
			{
				if (JStatBut[y] != null)
				{
					JStatBut[y].setVisible(false);
					getJStatusPanel().remove(JStatBut[y]);
				}
			}
		}

		JStatBut = new JButton[numAgents];

		servicesNames = new String[numAgents];
		servicesVersions = new String[numAgents];
		servicesConfigured = new String[numAgents];
		servicesStatus = new String[numAgents];
		servicesOS = new String[numAgents];

		numServices = numAgents;

		for (int c = 0; c < numAgents; ++c)
			{
				JStatBut[c] = new JButton();
				JStatBut[c].setBorder(emptyBorder1);
				getJStatusPanel().add(JStatBut[c]);
				JStatBut[c].setBackground(Color.white);	
				JStatBut[c].setBounds(0, (c * 17) - 1, 16, 16);
				
				int IntMinHeight = Math.min(336, (c * 17) + 15);
				getJStatusPanel().setSize(20, IntMinHeight);
				listfilter[c] = (String) filter.elementAt(c);
			}

		String[] cl = dbu.ListOfConfiguredAgents();
		if (cl[0].startsWith("ERROR"))
		{
			System.out.println(cl[0]);
			table.println(cl[0]);
			return false;
		}		
		
		int cllen = 0;
		for (int qq = 0; qq < cl.length; ++qq) {
			String x = cl[qq];
			if (!x.equals("")) {
				++cllen;
			}
		}
		
		String[] realCL = new String[cllen];
		
		for (int vv = 0; vv < cllen; ++vv) {
			realCL[vv] = ip.getProdDescFromPC(cl[vv]);
			if (Utilities.isDefined(cl[vv])) {
				if (cl[vv].equals("ms")) {
					realCL[vv] = ip.getProdDescFromPC(cl[vv]);
				}
			}
		}

		String plDesc = null;
		int isCurPlexOSK = 0;
		
		// the "pl" product counts as configured when its kplenv file exists
		plDesc = ip.getProdDescFromPC("pl");
		
		File testFile = new File(JFrame1.CandleHome + "/config/kplenv");
		if (testFile.exists()) {
			isCurPlexOSK = 1;
		}
		
		installedrun = dbu.ListOfAllRunningAgents();
		if (installedrun[0][0].startsWith("ERROR"))
		{
			System.out.println(installedrun[0][0]);
			table.println(installedrun[0][0]);
			return false;
		}				
		boolean isalRunning = ((!installedrun[0][0].equals("")) ? true : false); // installed and running
						
		String[] runAgentOld = null;
		String[] runOSOld = null;
		
		if (isalRunning) {
			 runAgentOld = new String[installedrun[0].length];
			 runOSOld = new String[installedrun[0].length];			 
		}
		
		if (isalRunning) {
			for (int y = 0; y < installedrun[0].length; ++y) {
				runAgentOld[y] = ip.getProdDescFromPC(installedrun[1][y]);	// description
				runOSOld[y] = ip.getOSDescFromOS(installedrun[0][y]);
			}
		}
		
		String[] sListFilter = SortUtil.SortIt(listfilter);

		for (int y = 0; y < numAgents; ++y)
		{
			int l = sListFilter[y].indexOf("@");
			String desc = sListFilter[y].substring(0, l - 1);
			int m;
			if (desc.indexOf("VMware ESX") > 0)
			{
				m = desc.indexOf("ESX V");
				m += 3;
			} else
				m = desc.indexOf(" V");

			servicesNames[y] = desc.substring(0, m);	// description
			servicesVersions[y] = desc.substring(m + 1);	// version

			servicesOS[y] = sListFilter[y].substring(l + 2);
			servicesConfigured[y] = "No";
			servicesStatus[y] = " ";

			String pc = ip.getPCFromDesc(servicesNames[y]);

			switch (pc) {				
			case "cz":
				break;
			default: 
				JStatBut[y].setIcon(imageIconStopped);			
				break;
			}
			
			for (int f = 0; f < realCL.length; ++f)
			{

				if (realCL[f] == null)
				{
					// skip
				} else
				{
					if (servicesNames[y].startsWith(realCL[f]))
					{
						servicesConfigured[y] = "Yes";
						switch (pc) {				
						case "cz":
							break;
						default: 
							JStatBut[y].setIcon(imageIconConfigured);								
							break;
						}
						
						servicesStatus[y] = "Stopped";
						if (pc.equals("cz")) {
							servicesStatus[y] = "N/A";
						}
					}
					if (servicesNames[y].equals(plDesc) && isCurPlexOSK == 1) {
						servicesConfigured[y] = "Yes";
						JStatBut[y].setIcon(imageIconConfigured);
						servicesStatus[y] = "Stopped";						
					}
				}
			}

			// here we loop through the running agents
			if (isalRunning) {
				for (int z = 0; z < runAgentOld.length; ++z) {
					if (servicesOS[y].indexOf('/') < 0) {
						// simple case os is a single value
						if ((servicesNames[y].equals(runAgentOld[z])) && (servicesOS[y].equals(runOSOld[z]))) {
							JStatBut[y].setIcon(imageIconRunning);									
							servicesStatus[y] = "Started";
						}
					} else {
						// combined os, match on the prefix
						if ((servicesNames[y].equals(runAgentOld[z])) && (servicesOS[y].startsWith(runOSOld[z]))) {
							JStatBut[y].setIcon(imageIconRunning);									
							servicesStatus[y] = "Started";
						}
					}
				}
			}
		}

		/*
		 * Recheck the configured state of the portal client and portal server
		 * from their configuration files.
		 */

		// check for the tep
		doRealTEPConfigCheck();

		// check for teps
		doRealTEPSConfigCheck();

		table.fileOff();

		boolean updated = FillTable(servicesNames, servicesVersions, servicesOS, servicesConfigured, servicesStatus);

		if (!updated)
			return updated;

		getJTable1().clearSelection();
		getJTable1().addRowSelectionInterval(0, 0);
		getJTable1().removeRowSelectionInterval(0, 0);

		Graphics g1 = getJTable1().getGraphics();

		try
		{
			getJTable1().getColumnModel().getColumn(0).setPreferredWidth(200);
		} catch (Exception e1)
		{
		}

		getJTable1().paint(g1);

		return updated;

	}
	
	ImageIcon imageIconConfigured = null;
	ImageIcon imageIconStopped = null;
	ImageIcon imageIconRunning = null;
	javax.swing.JButton JStatBut[];
	EmptyBorder emptyBorder1 = new EmptyBorder(0,0,0,0);
	public static jmanage_agents1 manage_agents1;
	String[] tableString;
	String[] servicesNames;
	String[] servicesVersions;
	String[] servicesConfigured;
	String[] servicesStatus;
	String[] servicesOS;
	int numServices = 0;

	private void doRealTEPConfigCheck()
	{
		try
		{
			String teps_product_code = "cj";

			String teps_product_desc = ip.getProdDescFromPC(teps_product_code);

			int index = -1;
			for (int p = 0; p < servicesNames.length; p++)
			{
				if (servicesNames[p].equals(teps_product_desc))
				{
					index = p;
					break;
				}
			}
			if (index < 0)
				return;

			String kfwenv = JFrame1.CandleHome + "/config/.ConfigData/kcjenv";
			if (!new File(kfwenv).exists())
				return;

			RunTimeChecks rtchecks = new RunTimeChecks(JFrame1.CandleHome, JFrame1.CandleArch, teps_product_code);
			String binArch = rtchecks.getBinArch();
			Vector BigK_File = MoreCSI.getBigKFile(kfwenv);
			String got_pref = binArch + "|CNPSERVERNAME|";
			boolean is_set = false;
			for (int n = 0; n < BigK_File.size(); n++)
			{
				String kline_var = (String) BigK_File.get(n);
				kline_var = kline_var.trim();
				if (kline_var.startsWith(got_pref))
				{
					is_set = !kline_var.equals(got_pref);
					break;
				}
			}
			if (is_set)
			{
				servicesConfigured[index] = "Yes";
			}
			else
			{
				servicesConfigured[index] = "No";
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void doRealTEPSConfigCheck()
	{
		try
		{

			String teps_product_code = "cq";

			String teps_product_desc = ip.getProdDescFromPC(teps_product_code);

			int index = -1;
			for (int p = 0; p < servicesNames.length; p++)
			{
				if (servicesNames[p].equals(teps_product_desc))
				{
					index = p;
					break;
				}
			}
			if (index < 0)
				return;

			String kfwenv = JFrame1.CandleHome + "/config/.ConfigData/kcqenv";
			if (!new File(kfwenv).exists())
				return;

			RunTimeChecks rtchecks = new RunTimeChecks(JFrame1.CandleHome, JFrame1.CandleArch, teps_product_code);
			String binArch = rtchecks.getBinArch();
			Vector BigK_File = MoreCSI.getBigKFile(kfwenv);

			String got_pref = binArch + "|DB2ID|";
			boolean is_set = false;
			for (int n = 0; n < BigK_File.size(); n++)
			{
				String kline_var = (String) BigK_File.get(n);
				kline_var = kline_var.trim();
				if (kline_var.startsWith(got_pref))
				{
					is_set = !kline_var.equals(got_pref);
					break;
				}
			}
			if (is_set)
			{
				servicesConfigured[index] = "Yes";
			} else
			{
				servicesConfigured[index] = "No";
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	String[] prevTableString = null;
	
	public boolean FillTable(String[] names, String[] versions, 
			String[] os, String[] configured, String[] status)
	{
		boolean updated = false;

		int len = names.length;
		tableString = new String[len];

		/*
		 * Build one comma separated string per table row.
		 */
		for (int y = 0; y < len; ++y)
		{
			tableString[y] = names[y] + ",  " + versions[y] + ",  " + os[y] + ",  "
			+ configured[y] + ",  " + status[y];
		}

		/*
		 * If there is no previous data, its length counts as 0.
		 */

		int length = 0;
		if (prevTableString == null) {
			length = 0;
		} else
		{
			length = prevTableString.length;
		}

		if (len != length)
		{
			/*
			 * If the table strings changes because we've added/deleted entries, then
			 * just copy these without checking the individual string data.
			 */

			prevTableString = new String[len];

			for (int i = 0; i < len; ++i)
			{
				prevTableString[i] = tableString[i];
			}
			updated = true;
		}

		/*
		 * The table length didn't change, check the data in each string.
		 */

		if (!updated)
		{

			for (int y = 0; y < len; ++y)
			{
				/*
				 * We found a mis-compare so we save the data, then go to the next step.
				 */
				if (!tableString[y].equals(prevTableString[y]))
				{
					updated = true;
					for (int i = 0; i < len; ++i)
					{
						prevTableString[i] = tableString[i];
					}
					break;
				}
			}
		}

		/*
		 * Only changed data is passed on to the table model.
		 */
		if (!updated)
		{
			return updated;
		}

		getStringTableModel1().setItems(tableString);

		for (int l = 0; l < len; ++l)
		{
			getStringTableModel1().setCellEditable(l, 0, false);
			getStringTableModel1().setCellEditable(l, 1, false);
			getStringTableModel1().setCellEditable(l, 2, false);
			getStringTableModel1().setCellEditable(l, 3, false);
			getStringTableModel1().setCellEditable(l, 4, false);
		}

		return updated;
	}

	private static JTextArea jMessageArea = null;
	private static JScrollPane jScrollPane2 = null;
	
	public static void WriteMessage(String message) {
       JFrame1.InstallerMessages.append(message + "\n");
		jMessageArea.append(message + "\n");
		int vpos1 = jScrollPane2.getVerticalScrollBar().getMaximum();
		jScrollPane2.getVerticalScrollBar().setValue(vpos1);
		Graphics g2 = manage_agents1.getJContentPane().getGraphics();
		manage_agents1.getContentPane().paintAll(g2);
	}


}
