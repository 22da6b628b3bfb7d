/*
 * Prompts on the console for an agent ID, a WAS application server root, a collector session port
 * and an optional trace directory. It then passes them, with the install directory and the local
 * host name, to MoreCSI.createWEXMLFile and reports the result. An empty agent ID selects the
 * kwe.xml update path, where the port becomes optional. The install directory comes from a "-ch"
 * argument, or else from the working directory.
 */
package OblaLia;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;

/**
 * A class to create a kwe.xml or kwe_agentID_##_Hostname.xml
 * depending on whether the agentID is supplied or not.
 */


class CreateWEXML_CL implements Constants {

	public static String Architecture = null;

	public String CandleHome = null;

	public static void main(String[] args) {
		String CandleHome = null;
		int rval = 0;

		// If "-ch" appears more than once, the last one that has a value wins; a trailing "-ch"
		// with no value is ignored.
		for (int i = 0; i < args.length; i++) {
			if (args[i].compareTo("-ch") == 0 && i + 1 < args.length)
				CandleHome = args[i + 1];
		}

		if (CandleHome == null) {
			CandleHome = System.getProperty("user.dir");
		}

		String AgentID = "";
		String Hostname = "";
		String WMWASHome = "";
		String Port = "";
		String ATD = "";

		int OPTION = 0;
		System.out.print("\nEnter Agent ID : ");
		try {
			AgentID = Utilities.ReadString();
		} catch (IOException e) {
		}
		if (AgentID == null)
			AgentID = "";
		// OPTION 1 marks the no-agent-ID path: the port prompt is asked only once, and the
		// messages refer to kwe.xml.
		if (AgentID.equals(""))
			OPTION = 1;

		// Keeps asking until a non-empty root is read; exits with status 1 when ReadString gives
		// null and editXmlSH.atEnd() is true.
		while ((WMWASHome == null) || WMWASHome.equals("")) {
			System.out.print("\nEnter WASAppServerRoot : ");
			try {
				WMWASHome = Utilities.ReadString();
				if (WMWASHome == null && editXmlSH.atEnd())
					System.exit(1);	// end of input
			} catch (IOException e) {
			}
		}

		while ((Port == null) || Port.equals("")) {
			if (OPTION == 0)
				System.out.print("\nEnter CollectorSessionPort : ");
			else
				System.out.print("\nEnter CollectorSessionPort (Optional) : ");
			try {
				Port = Utilities.ReadString();
				if (Port == null && OPTION == 0 && editXmlSH.atEnd())
					System.exit(1);	// end of input
			} catch (IOException e) {
			}
			// On the optional path the loop runs once, so an empty answer is accepted.
			if (OPTION == 1)
				break;
		}
		if (Port == null)
			Port = "";

		System.out.print("\nEnter AppTraceDirectory (Optional) : ");
		try {
			ATD = Utilities.ReadString();
		} catch (IOException e) {
		}
		if (ATD == null)
			ATD = "";

		if (!ATD.equals("")) {
			File Check_ATD = new File(ATD);
			// The result of mkdirs is not used; existence is tested again with a new File to
			// choose the message.
			if (!Check_ATD.exists()) {
				Check_ATD.mkdirs();
				Check_ATD = new File(ATD);
				if (!Check_ATD.exists())
					System.out.println("Could not create AppTraceDirectory : " + ATD);
				else
					System.out.println("Created AppTraceDirectory : " + ATD);
			}
		}

		try {
			Hostname = Utilities.GetHostName();
		} catch (UnknownHostException e) {
			// An unknown host leaves the name empty, and it is passed on and printed as empty.
			Hostname = "";
		}
		rval = MoreCSI.createWEXMLFile(CandleHome, Hostname, AgentID, WMWASHome, Port, ATD);
		// rval 0 counts as success; any other value is reported as an error.
		if (OPTION == 0) {
			if (rval == 0)
				System.out.println("kwe_" + AgentID + "_##_" + Hostname + ".xml created.");
			else
				System.out.println("ERROR : Could not create kwe_" + AgentID + "_##_" + Hostname + ".xml");
		} else {
			if (rval == 0)
				System.out.println("kwe.xml updated.");
			else
				System.out.println("ERROR : Could not update kwe.xml");

		}

	}

}
