/*
 * Loads, edits and rewrites a hub list file in which each hub has a protocol:name[port] address, a
 * service name, an alias and query and update user lists, one tag per line. All state lives in
 * static fields. parseXmlFileSH or initXmlFileSH fills the per-hub arrays and the prolog and
 * epilog text, editUserDataSH (console) or editXmlGUI (tree dialog) changes them, and
 * writeXmlFileSH writes them back between the saved prolog and epilog. Each user list is kept
 * compact: it is filled from slot 0, and the first null marks its end, which numUsers, rmUser and
 * the writer depend on.
 */
package OblaLia;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class editXmlSH 
	{

	/**
	 * Text before the first <HUB> line and from </ENTERPRISE> on, kept verbatim with line
	 * separators so writeXmlFileSH can reproduce it around the regenerated hubs.
	 */
	static String prolog = "";
	static String epilog = "";
	static String ls = System.getProperty("line.separator");
	
	/**
	 * Index of the last hub in use; -1 means no hubs, so the hub count is hubIndex+1 and hub loops
	 * run 0..hubIndex.
	 */
	static int hubIndex = -1;
	/**
	 * Which user list the parser is filling: 0 for query, 1 for update, -1 between lists.
	 */
	static int accessType = 0;
	
	static int maxUsers = 50;
	static int maxHubs = 50;
	/**
	 * Parallel per-hub arrays: slot i of each one describes the same hub.
	 */
	static String[] protocol = new String[maxHubs];
	static String[] cmsName = new String[maxHubs];
	static String[] portNumber = new String[maxHubs];
	static String[] serviceName = new String[maxHubs];
	static String[] alias = new String[maxHubs];
	/**
	 * Indexed [hub][0 for query or 1 for update][slot], with at most maxUsers names per list.
	 */
	static String[][][] users = new String[maxHubs][2][maxUsers];
	
	
	/*
	 <HUB>
         <CMS_Name>ip:CANDLE[1918]</CMS_Name>
         <Service_Name>SAMPLE</Service_Name>
         <Alias>DEMO</Alias>
         <Access>
             <Query>
                  <User>USER1</User>
                  <User>USER2</User>
             </Query>
             <Update>
                  <User>USER3</User>
                  <User>USER4</User>
             </Update>
         </Access>
         </HUB>
	 */
	
	public static int parseXmlFileSH(String fileNameWithPath)
		{
		String line = null;
		
		RandomAccessFile fin = null;
		int index1 = 0;
		int index2 = 0;
		int index3 = 0;
		int index = 0;
		int userIndex = 0;
		boolean isProlog = true;
		boolean isEpilog = false;
		String fileName = fileNameWithPath;

		
		// Returns 2 when the file is missing, 1 when a tag line lacks its closing tag or a ':',
		// '[' or ']' delimiter, -1 on a read error and 0 on success; the parse assumes one element
		// per line.
		File fp = new File(fileName);
		if ( !fp.exists() ) return 2;
		
		try
			{	
			fin = new RandomAccessFile(fileName, "r");
			// Resets the shared text and hub count so a fresh parse starts empty; the per-hub
			// arrays are overwritten slot by slot as hubs are read.
			prolog = "";
			epilog = "";
			hubIndex = -1;
			while ( true )
				{
				line = fin.readLine();
				if (line == null) break;
		        if (line.trim().startsWith("<HUB>"))
            		{
            		// From the first <HUB> on, lines no longer join the prolog; unrecognised lines
            		// between hubs, such as <Access> or blank lines, are dropped and regenerated
            		// on write.
            		isProlog = false;
            		// New hub entry
            		hubIndex++;
            		continue;
            		}
            	else if (line.trim().startsWith("</HUB>"))
            		{
            		// end of hub entry
            		continue;
            		}
            	else if (line.trim().startsWith("<Query>"))
            		{
            		accessType = 0;
            		continue;
            		}
            	else if (line.trim().startsWith("<Update>"))
            		{
            		accessType = 1;
            		continue;
            		}
            	else if (line.trim().startsWith("</Query>") || line.trim().startsWith("</Update>"))
            		{
            		// Nulls the slot after the last user read so that numUsers, which stops at the
            		// first null, sees where this list ends; a list holding maxUsers names needs
            		// no marker.
            		if (userIndex < maxUsers) users[hubIndex][accessType][userIndex] = null;
            		accessType = -1;
            		userIndex = 0;
            		continue;
            		}
            	else if (line.trim().startsWith("</Access>"))
            		{
            		accessType = -1;
            		userIndex = 0;
            		continue;
            	    }
            	else if (line.trim().startsWith("<User>"))
            		{
            		index = line.indexOf("<User>");
            		index2= line.indexOf("</User>");
            		if (index2 < 0) return 1;
            		// Takes the text between the tags, 6 being the length of <User>. A <HUB> line
            		// and a <Query> or <Update> line must come first, since hubIndex and
            		// accessType index the array. The line then falls into the second chain,
            		// matches nothing there and is dropped.
            		users[hubIndex][accessType][userIndex] = line.substring(index+6, index2).trim();
            		userIndex++;
            		}
				if (line.trim().startsWith("<CMS_Name>"))
					{
					index = line.indexOf("<CMS_Name>");
					index1 = line.indexOf(":");
					if (index1 < 0) return 1;
					// Splits the address at the first ':', '[' and ']' on the line, 10 being the
					// length of <CMS_Name>; <CMS_Name>ip:CANDLE[1918]</CMS_Name> gives protocol
					// ip, name CANDLE and port 1918.
					protocol[hubIndex] = line.substring(index+10, index1).trim();
					index2 = index1;
					index1 = line.indexOf("[");
					if (index1 < 0) return 1;
					cmsName[hubIndex] = line.substring(index2+1, index1).trim();
					index3 = index1;
					index1 = line.indexOf("]");
					if (index1 < 0) return 1;
					portNumber[hubIndex] = line.substring(index3+1, index1).trim();
					}
				else if (line.trim().startsWith("<Service_Name>"))
					{
					index = line.indexOf("<Service_Name>");
					index1 = line.indexOf("</Service_Name>");
					if (index1 < 0) return 1;
					// 14 is the length of <Service_Name>.
					serviceName[hubIndex] = line.substring(index+14, index1).trim();
					}
				else if (line.trim().startsWith("<Alias>"))
					{
					index = line.indexOf("<Alias>");
					index1= line.indexOf("</Alias>");
					if (index1 < 0) return 1;
					alias[hubIndex] = line.substring(index+7, index1).trim();
					}
				else
					{
					// The </ENTERPRISE> line is kept out of the prolog here so that, in a file
					// with no hubs, it lands only in the epilog below.
					if (isProlog && !line.trim().startsWith("</ENTERPRISE>")) prolog = prolog + line + ls;
					else if (isEpilog) epilog = epilog + line + ls;
					}
				// The closing root tag switches to epilog mode. This first line is added here
				// because the else branch above tested isEpilog before it was set; every later
				// line is added there.
				if (line.trim().startsWith("</ENTERPRISE>"))
					{
					isEpilog = true;
					epilog = epilog + line + ls;
					}
												
				}
			fin.close();
			}
		catch (IOException e)
			{
			return -1;
			}
		finally
			{
			try
				{
				if (fin != null) fin.close();
				}
			catch (IOException e)
				{
				}
			}
		
		
		return 0;
		}

	public static void shoList()
		{
		// Prints each hub's fields and every non-null user slot, numbered by slot position plus
		// one; the console menu reaches it through a D reply, which its prompt does not list.
		int i = 0;
		int j = 0;
		System.out.println("\nDump report - Total Hubs: " + (hubIndex+1));
		for (i = 0; i <= hubIndex; i++)
			{
			System.out.println("\nHub#" + i + " Protocol/CMS_Name/Port->" + protocol[i] + "<>" + cmsName[i] + "<>" + portNumber[i] + "<");
			System.out.println("Service/Alias->" + serviceName[i] + "<>" + alias[i] + "<");
			System.out.println("Access list");
			System.out.println("Query:");
			for (j = 0; j < maxUsers; j++)
				{
				if (users[i][0][j] != null) System.out.println("" + (j+1) + " " + users[i][0][j]);
				}
			System.out.println("Update:");
			for (j = 0; j < maxUsers; j++)
				{
				if (users[i][1][j] != null) System.out.println("" + (j+1) + " " + users[i][1][j]);
				}
			}
		}

	public static void writeXmlFileSH(String out)
		{
		RandomAccessFile fp = null;
		try
			{
		    // Deletes any existing output first so the random-access file starts empty; otherwise
		    // writing a shorter file would leave old bytes at its end.
		    File f = new File(out);
		    if ( f.exists() ) f.delete();
	
		    fp = new RandomAccessFile(out, "rw");
		    // The extra separator after the prolog and after the epilog adds a blank line;
		    // writeBytes keeps only the low byte of each character.
		    fp.writeBytes(prolog + ls);
		    
			for (int j = 0; j <= hubIndex; j++)
				{
				int numQ = 0;
				int numU = 0;
				fp.writeBytes("<HUB>" + ls);
				// Each element is written only when its field is set, so a hub with only an alias
				// gets just that line.
				if (cmsName[j] != null)
					{
					fp.writeBytes("<CMS_Name>");
					fp.writeBytes(protocol[j] + ":" + cmsName[j] + "[" + portNumber[j] + "]");
					fp.writeBytes("</CMS_Name>" + ls);
					}
				if (serviceName[j] != null)
					{
					fp.writeBytes("<Service_Name>");
					fp.writeBytes(serviceName[j]);
					fp.writeBytes("</Service_Name>" + ls);
					}
				if (alias[j] != null)
					{
					fp.writeBytes("<Alias>");
					fp.writeBytes(alias[j]);
					fp.writeBytes("</Alias>" + ls);
					}
				// Counts the non-null slots, then writes slots 0..count-1, which matches the data
				// only because the lists are kept compact.
				for (int x = 0; x < maxUsers; x++)
					{
					if (users[j][0][x] != null) numQ++;
					}
				for (int x = 0; x < maxUsers; x++)
					{
					if (users[j][1][x] != null) numU++;
					}
				// The Access block, and each Query or Update block inside it, is left out when
				// empty.
				if ((numQ + numU) > 0)
					{
					fp.writeBytes("<Access>" + ls);
					if (numQ > 0)
						{
						fp.writeBytes("	<Query>" + ls);
						for (int x = 0; x < numQ; x++)
							{
							fp.writeBytes("		<User>");
							fp.writeBytes(users[j][0][x]);
							fp.writeBytes("</User>" + ls);
							}
						fp.writeBytes("	</Query>" + ls);
						}
					if (numU > 0)
						{
						fp.writeBytes("	<Update>" + ls);
						for (int x = 0; x < numU; x++)
							{
							fp.writeBytes("		<User>");
							fp.writeBytes(users[j][1][x]);
							fp.writeBytes("</User>" + ls);
							}
						fp.writeBytes("	</Update>" + ls);
						}
					fp.writeBytes("</Access>" + ls);
					}
				fp.writeBytes("</HUB>" + ls + ls);
				}
			fp.writeBytes(epilog + ls);
			fp.close();
			
			}
		catch (IOException ioe)
			{
			// Write errors are only printed to the console, so the caller cannot tell a failed
			// save from a good one.
			System.out.println("** Error writing " + out + ": " + ioe.getMessage());
			try
				{
				if (fp != null) fp.close();
				}
			catch (IOException e)
				{
				}
			}
		}

	public static String editUserDataSH(String clientId)
		{
		String ddResponse = "";
		try{
			
						
			
		// Before the menu, each hub whose name equals clientId gets its protocol and port
		// refreshed from the table returned by Utilities.dbOpen1, with the port key chosen by
		// protocol. A protocol other than ip, ip.pipe or ip.spipe leaves the port as it was. Alias
		// and service name are set to SOAP.
		for (int i=0; i<=hubIndex; i++)
				{
				if (cmsName[i].equals(clientId))
					{
					Hashtable parms = Utilities.dbOpen1("ms", clientId);
					protocol[i] = (String) parms.get("NETWORKPROTOCOL");
					if (protocol[i].equals("ip")) portNumber[i] = (String) parms.get("PORTNUMBER");
					else if (protocol[i].equals("ip.pipe")) portNumber[i] = (String) parms.get("IPPIPEPORTNUMBER");
					else if (protocol[i].equals("ip.spipe")) portNumber[i] = (String) parms.get("IPSPIPEPORTNUMBER");
					alias[i] = "SOAP";
					serviceName[i] = "SOAP";
					}
				}
			
		// Runs until C or S and returns a text whose first word, QUIT or SAVE, tells the caller
		// whether to write; the arrays stay as edited either way.
		while (true)
			{
			System.out.println("\n*************************");
			System.out.println("\nEditor for SOAP hubs list");
			System.out.println("\n*************************");
			System.out.println("\nHubs");
			System.out.println("##\tCMS_Name");
			// Hubs are shown numbered from 1, and every command that takes ## subtracts 1 to get
			// the array index.
			for (int i = 0; i <= hubIndex; i++) System.out.println("" + (i+1) + "\t" + protocol[i] + ":" + cmsName[i] + "[" + portNumber[i] + "]");
			System.out.print("\nA)dd, R)emove ##, M)odify Hub ##, U)serAccess ##, C)ancel, S)ave/exit: ");
			// At end of input the menu acts as C, so a closed console ends the loop instead of
			// prompting forever; a null reply, an empty line, just shows the menu again.
			String yn = atEnd() ? "c" : Utilities.ReadString();
			if (yn == null) continue;
			
			/*  dump list */
			if (yn.trim().equalsIgnoreCase("d")) 
				{
				shoList();
				continue;
				}
			
			/*  quit */
			if (yn.trim().equalsIgnoreCase("c")) return "QUIT - abandon changes";
			
			/*  save/quit */
			if (yn.trim().equalsIgnoreCase("s")) return "SAVE - keep changes";
			
			/*  add hub */
			if (yn.trim().equalsIgnoreCase("a")) 
				{
				// The new hub goes at hubIndex+1 and is filled by modifyHub's prompts; the first
				// slot of both lists is then nulled so numUsers sees both lists as empty whatever
				// that slot held before.
				if (hubIndex == maxHubs-1)
					{
					System.out.println("** Already at the maximum number for hubs: " + maxHubs);
					continue;
					}
				hubIndex++;
				modifyHub(hubIndex);
				users[hubIndex][0][0] = null;
				users[hubIndex][1][0] = null;
				}
			
			/*  remove hub ## */
			else if (yn.toLowerCase().startsWith("r"))
				{
				// Expects exactly two tokens, as in "r 3"; a non-number or a number above the hub
				// count is ignored, and removeHub itself rejects 0 or less.
				StringTokenizer st1 = new StringTokenizer(yn);
				if (st1.countTokens() != 2) continue;
				st1.nextToken();
				int hub;
				try { hub = Integer.parseInt(st1.nextToken()); }
				catch (NumberFormatException nfe) { continue; }
				if ((hub-1) > hubIndex) continue;
				removeHub(hub-1);
				}
			
			/*  edit hub protocol/cms_name/port ##  */
			else if (yn.toLowerCase().startsWith("m"))
				{
				StringTokenizer st1 = new StringTokenizer(yn);
				if (st1.countTokens() != 2) continue;
				st1.nextToken();
				int hub;
				try { hub = Integer.parseInt(st1.nextToken()); }
				catch (NumberFormatException nfe) { continue; }
				// Same "m ##" form; numbers outside 1..hubIndex+1 are ignored.
				if (hub < 1 || (hub-1) > hubIndex) continue;
				modifyHub(hub-1);
				}
			
			/*  user access for hub ##  */
			else if (yn.toLowerCase().startsWith("u"))
				{
				StringTokenizer st1 = new StringTokenizer(yn);
				if (st1.countTokens() != 2) continue;
				st1.nextToken();
				int hub;
				try { hub = Integer.parseInt(st1.nextToken()); }
				catch (NumberFormatException nfe) { continue; }
				if (hub < 1 || (hub-1) > hubIndex) continue;
				editUsers(hub-1);
				}
			}
		}
	catch (IOException e)
		{
		// An IOException from the console ends the editor with this text, which main does not
		// treat as a save.
		return "ERROR during XML edit";
		}
	}

	
	
	
	public static void removeHub(int hub)
		{
		// Takes a 0-based index; an out-of-range value does nothing.
		if (hub < 0 || hub > hubIndex) return;
		
		// Shifts every later hub down one slot: with hubIndex 2 and hub 0, entries 1 and 2 move to
		// 0 and 1, the last slot is cleared and hubIndex becomes 1.
		for (int i = hub; i < hubIndex; i++)
			{
			protocol[i] = protocol[i+1];
			cmsName[i] = cmsName[i+1];
			portNumber[i] = portNumber[i+1];
			serviceName[i] = serviceName[i+1];
			alias[i] = alias[i+1];
	
			// Copies only the compact part of the next hub's lists and nulls the rest, so names of
			// the overwritten hub cannot linger past the new end.
			int numQ = numUsers(i+1, "Q");
			int numU = numUsers(i+1, "U");
			for (int x = 0; x < numQ; x++) users[i][0][x] = users[i+1][0][x];
			for (int x = 0; x < numU; x++) users[i][1][x] = users[i+1][1][x];
			for (int x = numQ; x < maxUsers; x++) users[i][0][x] = null;
			for (int x = numU; x < maxUsers; x++) users[i][1][x] = null;

			}
		protocol[hubIndex] = null;
		cmsName[hubIndex] = null;
		portNumber[hubIndex] = null;
		serviceName[hubIndex] = null;
		alias[hubIndex] = null;
		// A fresh row gives the vacated hub empty lists.
		users[hubIndex] = new String[2][maxUsers];
		hubIndex--;
		}

	public static void modifyHub(int hub)
		{
		// A console read error ends the prompts silently, keeping whatever fields were already
		// set.
		String yn = "";
		try{
		
		// Each field gets a default before its prompt (ip, CANDLE, 1918, SOAP), and an empty
		// reply, read as null, keeps the shown value.
		if (protocol[hub] == null) protocol[hub] = "ip";
		System.out.print("\nNetwork Protocol [ip, sna, ip.pipe, or ip.spipe] (Default is: " + protocol[hub] + "): ");
		yn = Utilities.ReadString();
		if (yn != null)
			{
			// The first reply may instead hold four values split by spaces or commas, in the order
			// protocol, name, port, alias, with . keeping the current value. For example, "ip.pipe
			// . 1920 ." changes only the protocol and port, copies the alias to the service name
			// and skips the other prompts.
			StringTokenizer st1 = new StringTokenizer(yn, " ,");
			String tok = "";
			if (st1.countTokens() == 4) 
				{
				tok = st1.nextToken();
				if (!tok.equals(".")) protocol[hub] = tok;
				tok = st1.nextToken();
				if (!tok.equals(".")) cmsName[hub] = tok;
				tok = st1.nextToken();
				if (!tok.equals(".")) portNumber[hub] = tok;
				tok = st1.nextToken();
				if (!tok.equals(".")) alias[hub] = tok;
				serviceName[hub] = alias[hub];
				return;
				}
			// A single token sets the protocol to the whole reply; two or three tokens change
			// nothing here, and the remaining prompts follow.
			if (st1.countTokens() == 1) protocol[hub] = yn;
			}

		
		
		if (cmsName[hub] == null) cmsName[hub] = "CANDLE";
		System.out.print("CMS Name (Default is: " + cmsName[hub] + "): ");
		yn = Utilities.ReadString();
		if (yn != null) cmsName[hub] = yn;

		if (portNumber[hub] == null) portNumber[hub] = "1918";
		System.out.print("Port Number (Default is: " + portNumber[hub] + "): ");
		yn = Utilities.ReadString();
		if (yn != null) portNumber[hub] = yn;

		if (alias[hub] == null) alias[hub] = "SOAP";
		System.out.print("Alias (Default is: " + alias[hub] + "): ");
		yn = Utilities.ReadString();
		if (yn != null) alias[hub] = yn;
		
		// On both paths the service name ends up equal to the alias.
		serviceName[hub] = alias[hub];
		
		}
		catch (IOException e)
			{
			}
		}

	
    /*
     * Bring up SOAP XML Editor
     */
	public static String editXmlGUI(String fileName)
		{

		// Rebuilds dtm from the arrays and passes it to the soapXmlEdit dialog; a null dtm
		// afterwards is taken as cancel, leaving the arrays untouched.
		makeTree();
		new soapXmlEdit(JFrame1.CIC, dtm, true).setVisible(true);
		if ( dtm == null ) return "cancel";
		
		/* reset current hub data */
		
		
		int numHubs = dtm.getChildCount(dtm.getRoot());
		// Replaces the hub data from the edited tree; hubs beyond the tree's child count keep
		// their old array values but fall outside hubIndex.
		hubIndex = numHubs - 1;
		for (int i = 0; i < numHubs; i++)
			{
			Object hub = dtm.getChild(dtm.getRoot(), i);
			// A fresh user row per hub drops names deleted in the tree.
			users[i] = new String[2][maxUsers];
			hubIndex = i;
			String s = hub.toString();
			// Relies on the node layout from makeTree. A hub label like CANDLE[1918] splits into
			// name CANDLE and port 1918, with the last character, ], cut off. Child 0 is
			// Protocol:value and child 1 is Alias:value, each read after the first ':'.
			cmsName[i] = s.substring(0, s.indexOf("["));
			portNumber[i] = s.substring(s.indexOf("[")+1, s.length()-1);
			s = dtm.getChild(hub, 0).toString();
			protocol[i] = s.substring(s.indexOf(":")+1);
			s = dtm.getChild(hub, 1).toString();
			alias[i] = s.substring(s.indexOf(":")+1);
			// The Service Name node is not read back; the service name is copied from the alias.
			serviceName[i] = alias[i];
			
			
			int numKids1 = dtm.getChildCount(hub);
			for (int j = 0; j < numKids1; j++)
				{
				Object o1 = dtm.getChild(hub, j);
				// Within the Access node, child 0 is taken as the query list and child 1 as the
				// update list, copied from slot 0 so the lists stay compact.
				if (o1.toString().equals("Access"))
					{
					Object o2 = dtm.getChild(o1, 0);
					Object o3 = dtm.getChild(o1, 1);
					int numQ = dtm.getChildCount(o2);
					int numU = dtm.getChildCount(o3);
					for (int x = 0; x < numQ; x++)
						{
						users[i][0][x] = dtm.getChild(o2, x).toString();
						}
					for (int x = 0; x < numU; x++)
						{
						users[i][1][x] = dtm.getChild(o3, x).toString();
						}
					}
				}
			}
		
		
		return "save";
		}


	static DefaultTreeModel dtm = null;
	
	public static void makeTree()
		{
		DefaultMutableTreeNode top = null;
		DefaultMutableTreeNode m1 = null;
		DefaultMutableTreeNode m2 = null;
		DefaultMutableTreeNode m3 = null;
		DefaultMutableTreeNode m4 = null;
		DefaultMutableTreeNode m5 = null;
		DefaultMutableTreeNode m6 = null;
		DefaultMutableTreeNode m7 = null;
		DefaultMutableTreeNode m8 = null;
		DefaultMutableTreeNode m9 = null;
		
		// dtm is cleared first, then built fresh from hubs 0..hubIndex.
		dtm = null;
		
		top = new DefaultMutableTreeNode("hubs");
		for (int j = 0; j <= hubIndex; j++)
			{
			m1 = new DefaultMutableTreeNode(cmsName[j] + "[" + portNumber[j] + "]");
			m2 = new DefaultMutableTreeNode("Access");
			m3 = new DefaultMutableTreeNode("Query");
			m4 = new DefaultMutableTreeNode("Update");
			m5 = new DefaultMutableTreeNode("Protocol:" + protocol[j]);
			m6 = new DefaultMutableTreeNode("Alias:" + alias[j]);
			m7 = new DefaultMutableTreeNode("Service Name:" + serviceName[j]);
			// Only non-null slots become user nodes.
			for (int x = 0; x < maxUsers; x++)
				{
				if (users[j][0][x] != null) m3.add(new DefaultMutableTreeNode(users[j][0][x]));
				}
			for (int x = 0; x < maxUsers; x++)
				{
				if (users[j][1][x] != null) m4.add(new DefaultMutableTreeNode(users[j][1][x]));
				}
			m2.add(m3);
			m2.add(m4);
			// The child order Protocol, Alias, Service Name, Access is what editXmlGUI reads back
			// by position, so changing it means changing that reader too.
			m1.add(m5);
			m1.add(m6);
			m1.add(m7);
			m1.add(m2);
			top.add(m1);
			}
		dtm = new DefaultTreeModel(top);
		}
	
	
	
	/*
	 * Edit list of users for this particular hub
	 */
	public static void editUsers(int hub)
		{
		String yn = "";
		try{
		while (true)
			{
			// The counts are recomputed on each pass, so they reflect the last add or remove.
			int numQ = numUsers(hub, "q");
			int numU = numUsers(hub, "u");
			int x = 0;
			int env = 0;
			
			System.out.println("\n=> Query Access:");
			env = 0;
			// Query users are numbered 1..numQ and update users numQ+1..numQ+numU, four per
			// console line; the remove command uses these numbers.
			for (x=0; x < numQ; x++)
				{
				System.out.print("" + (x+1) + "  -->\t" + users[hub][0][x] + "\t");
				env++;
				if (env == 4 || x == (numQ-1)) 
					{
					System.out.println(" ");
					env=0;
					}
				}
			System.out.println("\n=> Update Access:");
			env = 0;
			for (x=0; x < numU; x++)
				{
				System.out.print("" + (x+1+numQ) + "-->\t" + users[hub][1][x] + "\t");
				env++;
				if (env == 4 || x == (numU-1)) 
					{
					System.out.println(" ");
					env=0;
					}
				}
			
			
			System.out.print("\nQ)ueryAdd <user>, U)pdateAdd <user>, R)emove ##, E)xit : ");
			// As in the hub menu, end of input acts as E, and an empty reply just redisplays the
			// lists.
			yn = atEnd() ? "e" : Utilities.ReadString();
			if (yn == null) continue;
			
			/*  exit user access */
			if (yn.trim().equalsIgnoreCase("e")) return;
			else if (yn.toLowerCase().startsWith("r"))
				{
				StringTokenizer st1 = new StringTokenizer(yn);
				// Removal has two phases. Each valid number first marks its entry with *, so later
				// numbers on the same line still refer to the displayed positions; the marked
				// entries are then compacted out. With numQ 3 and numU 2, "r 2 5" marks query slot
				// 1 and update slot 5-3-1 = 1.
				if (st1.countTokens() <= 1) continue;
				String t = st1.nextToken();
				int i;
				while (st1.countTokens() > 0)
					{
					t = st1.nextToken();
					try { i = Integer.parseInt(t); }
					catch (NumberFormatException nfe) { continue; }
					// Tokens that are not integers, or that fall outside 1..numQ+numU, are
					// skipped.
					if (i < 1 || i > (numQ+numU)) continue;
					if (i > numQ)
						// This entry is in the update array
						{
						users[hub][1][i-numQ-1] = "*";
						}
					// Else, entry in the query array
					else users[hub][0][i-1] = "*";
						
					}
				boolean loop1 = true;
				// After each rmUser the scan restarts from 0, because the shift moves later
				// entries down and a continued scan would skip one; numQ takes the new count.
				while (loop1)
					{
					loop1 = false;
					for (x = 0; x < numQ; x++)
						{
						if (users[hub][0][x].equals("*")) 
							{
							numQ = rmUser(hub, "q", x);
							loop1 = true;
							break;
							}
						}
					}
				loop1 = true;
				while (loop1)
					{
					loop1 = false;
					for (x = 0; x < numU; x++)
						{
						if (users[hub][1][x].equals("*")) 
							{
							numU = rmUser(hub, "u", x);
							loop1 = true;
							break;
							}
						}
					}
				}
			else if (yn.toLowerCase().startsWith("q"))
				{
				StringTokenizer st1 = new StringTokenizer(yn);
				if (st1.countTokens() < 2) continue;
				String tok = st1.nextToken();
				// Each token after the command is appended to the end of the query list, as in "q
				// USER1 USER2"; at maxUsers the remaining names are dropped with a message.
				while (st1.countTokens() > 0)
					{
					if (numQ == maxUsers) 
						{
						System.out.println("** Maximum users reached: " + maxUsers);
						break;
						}
					numQ++;
					users[hub][0][numQ-1] = st1.nextToken();
					}
				}
			else if (yn.toLowerCase().startsWith("u"))
				{
				StringTokenizer st1 = new StringTokenizer(yn);
				if (st1.countTokens() < 2) continue;
				String tok = st1.nextToken();
				// Same append rule for the update list.
				while (st1.countTokens() > 0)
					{
					if (numU == maxUsers) 
						{
						System.out.println("** Maximum users reached: " + maxUsers);
						break;
						}
					numU++;
					users[hub][1][numU-1] = st1.nextToken();
					}
				}
			
			
			} /* while */
		} /* try */
		catch (IOException e)
			{
			return;
			}
		}
	
	/* true at the end of the console input (ReadString returns null there as for an empty line) */
	static boolean atEnd() throws IOException
		{
		// Peeks at one byte: a negative read means the stream has ended, and otherwise reset puts
		// the byte back so the next ReadString still sees it.
		System.in.mark(1);
		if (System.in.read() < 0) return true;
		System.in.reset();
		return false;
		}

	public static int numUsers(int i, String acc)
		{
		// Counts from slot 0 up to the first null, giving the length of the compact list: slots A,
		// B, null, C give 2. "q" in either case picks the query list, and any other value picks
		// the update list.
		int num = 0;
		int j;
		int x;
		if (acc.equalsIgnoreCase("q")) x=0;
		else x=1;
		for (j=0; j<maxUsers; j++) if (users[i][x][j] != null) num++;
		else break;
		return num;
		}

	public static int rmUser(int hub, String acc, int index)
		{
		// Removes slot index by shifting later entries down one and nulling the old last slot;
		// list A, B, C with index 0 becomes B, C and the return is 2. The list must hold at least
		// one entry, since num-1 is used as an index.
		int num = numUsers(hub, acc);
		int j;
		int x;
		if (acc.equalsIgnoreCase("q")) x=0;
		else x=1;
		for (j=index; j<(num-1); j++) users[hub][x][j] = users[hub][x][j+1];
		users[hub][x][num-1] = null;
		num--;
		return num;
		}
		
	
	public static void initXmlFileSH(String clientId)
		{
		// Sets up a one-hub configuration when no file exists. It writes a default XML prolog with
		// the opening root tag and a matching closing epilog. Hub 0 is named clientId, takes its
		// protocol and port from Utilities.dbOpen1 as in editUserDataSH, and gets SOAP as alias
		// and service name.
		prolog = "<?xml version=\"1.0\"?>" + ls + "<?xml-stylesheet type=\"text/xsl\" href=\"hubdef.xsl\" ?>" + ls + ls + "<ENTERPRISE>" + ls + ls;
		epilog = "</ENTERPRISE>" + ls;
		hubIndex = 0;
		int i = hubIndex;
		Hashtable parms = Utilities.dbOpen1("ms", clientId);
		protocol[i] = (String) parms.get("NETWORKPROTOCOL"); 
        cmsName[i] = clientId;
        if (protocol[i].equals("ip")) portNumber[i] = (String) parms.get("PORTNUMBER");
        else if (protocol[i].equals("ip.pipe")) portNumber[i] = (String) parms.get("IPPIPEPORTNUMBER");
        else if (protocol[i].equals("ip.spipe")) portNumber[i] = (String) parms.get("IPSPIPEPORTNUMBER");
        serviceName[i] = "SOAP";
        alias[i] = "SOAP";
		}

	public static void main(String[] args) 
		{
		String rc = "";
		String inputFileName = "/users/builder/wip/src/kshxhubs.xml";
		String outputFileName = inputFileName+"_new";
		// Return codes from parseXmlFileSH: 1 or -1 stop with a message, 2 starts from defaults,
		// and 0 uses the parsed data.
		int x = parseXmlFileSH(inputFileName);
		if (x == 1 || x == -1)
			{
			System.out.println("** Error reading " + inputFileName);
			return;
			}
		if (x == 2)
			{
			/* File not found - start with default hub data */
			initXmlFileSH("CMS_Name");
			}
		
		rc = editUserDataSH("CMS_Name");
		// Only a result starting with save is written, and it goes to a file named with an _new
		// suffix, so the input file is left as it was.
		if (rc.toLowerCase().startsWith("save")) writeXmlFileSH(outputFileName);
		
		}

	}
