package OblaLia;

import com.ibm.tivoli.itm.install.bundle.AgentBundleDescriptor;
import com.ibm.tivoli.itm.install.bundle.AgentBundleDescriptorFactory;
import com.ibm.tivoli.itm.install.bundle.AgentPrereq;
import com.ibm.tivoli.itm.install.bundle.BundleVersion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;

/**
 *  <br><br> This utility is passed the location of the descriptor files that
 *  were supplied with the installed component packages.  It then creates a
 *  copy of the selected packages in the installing TEMS' depot.
 *
 *  format:<pre>
 *	java -jar AgentBundleDepotInstall.jar [-ch &lt;Candle_Home&gt;] -pl &lt;pkg_loc&gt;
 * 		[-m (cli|silent|gui)] [-t &lt;TEMS_name&gt;] [-p &lt;response_file_name&gt;]
 * 		 [-debugcon]
 * </pre>
 */
public class AgentBundleDepotInstall
{
	private static String CANDLEHOME = "c:\\temp";
	private static final String CLASSNAME = "AgentBundleDepotInstall";

	// this class is run on multiple platforms and this is the generic separator
	private static String fs = File.separator;

	// array of descriptors for all available packages
	private static AgentBundleDescriptor[] abd = null;

	// local depot directory that receives the packages
	private static String depotDir = "";

	// root location of the source packages
	private static String pkgRoot = "";

	// turns on debug output to the console
	public static boolean debug = false;

	/**
	 *  <br>Create the DebugOut object for this class.  This method is used to
	 *  isolate any changes to the DebugOut logic to only this method.
	 *
	 *@param  method   name of method to use for the debug output stream
	 *@param  isDebug  whether debug output goes to the console
	 *@return         The Dbo value
	 */
	private static DebugOut getDBO( String method, boolean isDebug)
	{
		return new DebugOut( CANDLEHOME, CLASSNAME, method, isDebug);
	}

	/**
	 *  <br>This method checks the availability of the installing TEMS's depot directory.
	 *  If the directory does not exist, it is created.
	 */
	public static void depotInitialize()
	{
		File pkgDir = new File(depotDir);

		if (!pkgDir.exists())             // depot directory does not exist
		    pkgDir.mkdirs();
	}

	/**
	 * Public driver for AgentBundleDepotInstall.  Copies each selected package to the depot.
	 *
	 * @param pkgs vector of the package descriptors to be copied
	 * @return always 0
	 */
	public static int copyPkgs(Vector pkgs)
	{
		if (pkgs.size() == 0)
		    return 0;

		//Loop & copy packages
		for(int k = 0; k < pkgs.size(); k++)
			pkgCopy((AgentBundleDescriptor)pkgs.elementAt(k));

		return 0;
	}

	/**
	 * Copies the files of a package to the depot, then processes its prereq packages
	 *
	 * @param	abd_package	The descriptor of the package to copy
	 * @return	0		The copy succeeded
	 */
	public static int pkgCopy(AgentBundleDescriptor abd_package)
	{
			//Parse the product strings
			String where = abd_package.getArchType();
			String prodcode = new StringBuffer("k").append(abd_package.getProductCode()).toString();

			// /get the products version (format as needed)
			BundleVersion packageVersion = abd_package.getVersion();
			String prodver = new StringBuffer().append(packageVersion.getVersion()).append(packageVersion.getRelease()).append(packageVersion.getMod()).append(packageVersion.getLevel()).toString();


			String instFileLoc = "";

			//Build the relative depot location
			instFileLoc=new StringBuffer().append(where).append(fs).append(prodcode).append(fs).append(prodver).toString();

			//Copy the reqested package files
			String fromloc, toloc = null;
			errMsg(new StringBuffer().append("\nINFO - copy files for package ").append(abd_package.getProductCode()).append(where).append(" [V").append(prodver).append("]...\n").toString(), 0);

			//Loop & copy packages files
			String[] files = abd_package.getFiles();

			String subdir;

			for(int k = 0; k < files.length; k++)
			{
				fromloc = new StringBuffer().append(pkgRoot).append(fs).append(files[k]).toString();
				toloc = new StringBuffer().append(depotDir).append(fs).append(instFileLoc).append(fs).append((files[k])).toString();

				// the source descriptor is in the "unix" subdirectory, without its first character
				if (toloc.toLowerCase().endsWith(".dsc"))
				{
					File srcDescriptor = new File(fromloc);

					// get descriptor parent
					File dscParent = srcDescriptor.getParentFile();

					// get the unix subdirectory
					File dscImage = new File(dscParent, "unix");

					// source file name without its first character
					File dscUnix = new File(dscImage, srcDescriptor.getName().substring(1));

					// get absolute file name for copy
					fromloc = dscUnix.getAbsolutePath();
				}

				if (toloc.toLowerCase().endsWith("dd.properties") || toloc.toLowerCase().endsWith(".xml"))
				{
					File srcProperties = new File(fromloc);
					File srcParent = new File(srcProperties.getParentFile().getAbsolutePath());

					// the source file is in the "Deploy" subdirectory
					fromloc = new StringBuffer(srcParent.getAbsolutePath()).append(File.separator).append("Deploy").append(File.separator).append(srcProperties.getName()).toString();

					File dscDeploy = null;
				}



				// Make sure the intermediate directory paths are created
				subdir = "";
				if (files[k].lastIndexOf("/") >= 0)
				    subdir = files[k].substring(0, files[k].lastIndexOf("/"));

				File directoryPath = new File(new StringBuffer().append(depotDir).append(fs).append(instFileLoc).append(fs).append(subdir).toString());
				if (!directoryPath.exists())
				    directoryPath.mkdirs();

				if (!new File(toloc).exists())
				{
					try
					{
						Utilities.CopyFile(fromloc, toloc);
					}
					catch(IOException e)
					{
						errMsg(new StringBuffer().append("WARNING - copy failed for ").append(files[k]).append(" Continuing..").toString(), 0);
					}
				}
			}

			// logic to retrieve other package prerequisites
			AgentPrereq[] prereqs = abd_package.getPrerequisites();
			if (prereqs.length > 0)
			    errMsg(new StringBuffer().append("...Additional prerequisites required for package ").append(abd_package.getProductCode()).append(where).append(" [V").append(prodver).append("]:").toString(), 0);

			// process each one of the package prerequisites
			for (int k=0; k<prereqs.length; k++)
			{
				// get the code
				String prereqCode = prereqs[k].getProductCode();

				// get the version
				BundleVersion version = prereqs[k].getVersion();
				String prereqVers = version.getVersion();
			System.out.println("Processsing prereq #"+(k+1)+"\tCode: "+prereqCode+"\tVersion: "+prereqVers);

				// copy the prerequisite package
				prereqCopy(prereqCode, prereqVers, abd_package);
			}

			// return successfully
			return 0;
	}

	/**
	 *  Method used to find the prereq product to be copied to the depot
	 *	   In some special cases, we may want to install more than one prereq with the same
	 *     product code and version.  This logic allows dependencies on multiple prereqs. Support
	 *     is still limited to OS-based dependencies.
	 *
	 *  @param  prereqCode    ITM code for the prerequisite we need.
	 *  @param  prereqVers    Required version of the prereq we want.
	 *  @param  abdDependent  The dependents descriptor
	 */
	public static void prereqCopy(String prereqCode, String prereqVers, AgentBundleDescriptor abdDependent)
	{
		// set flag for finding a product match
		boolean rc = false;

		// get the platform arrays we will iterate through
		String where = abdDependent.getArchType();
		String productCode = abdDependent.getProductCode();
		String whatCodes[] = abdDependent.getArchCodes();
		AgentBundleDescriptor abd_package = null;

		//bundle and option vectors
		Vector apkgV = new Vector();

		// put all the platform instances in a structure
		for (int j=0; j<abd.length;j++)
		{

			String prodcode = abd[j].getProductCode();
			String prodver = abd[j].getVersion().getVersion();
			String platform = abd[j].getArchType();

			// check for better comparison match: likes with likes and unix with unix
			if (!(platform.equals("unix") || where.substring(0,3).equals(platform.substring(0,3))))
				continue;

			// check for matching product and version
			if (!(prodcode.equals(prereqCode) && prodver.equals(prereqVers)))
				continue;

			// add to the vector
			apkgV.addElement(abd[j]);
		}

		// check for no bundles in vector
		if (apkgV.size() == 0)
		{
			errMsg("WARNING - unable to find the package prerequisite.", 0);

			// return with an error
			return;
		}

		// for each prereq on this platform: find at least one prereq platform instance in our available platforms
		for (int k=0; k<apkgV.size();k++)
		{
			// iterate through the vector
			abd_package = (AgentBundleDescriptor)apkgV.elementAt(k);

			// get the bundle platform code
			String [] codes = abd_package.getArchCodes();

			// iterate through the base platform codes
			found_loop:
				for (int j = 0; j<codes.length; j++)
				{
					// iterate through the available bundle platform codes
					for (int k1=0; k1<whatCodes.length; k1++)
					{
						// test for an available match
						if (codes[j].equals(whatCodes[k1]))
						{
							// set the flag
							rc = true;

							// set flag
							break found_loop;
						}
					}

					// break again
					if (rc)
						break found_loop;
				}

			// check return
			if (rc)
				break;
		}

		// check for no compatible bundles installed
		if (rc == false)
		{
			errMsg("WARNING - unable to locate the package prerequisite.", 0);

			// return with an error
			return;
		}

		// we have the required prerequisite: process it
		pkgCopy(abd_package);
	}

	/**
	 *  <br>This method removes the leading zeros from a numeric string;
	 *  a string of only zeros becomes "0".
	 *
	 *@param  temp  String to trim leading zeros from
	 *@return    The solution value
	 */
	public static String trimLeadZero(String temp)
	{
		Integer newTemp = new Integer(temp);
		return newTemp.toString();
	}



	/**
	 *  Retrieves a list of product codes selected by the user from the command-line interface.  This routine
	 *  assumes that the user is dealing with a tabled listing of all of the available product codes, versions
	 *  and architectures for a hardcoded number of products.  It allows the user to select a given row or range
	 *  of rows for product processing.  If a GUI or host interface is desired, then a new method would be
	 *  used.  The product codes returned from this method are then sent forward for version and platform
	 *  processing as each product code has multiple versions and platforms.
	 *
	 * @param mode String indicating return-processing mode
	 * @param availablePackages descriptors of the available packages
	 * @return Array of strings uniquely identifying selected products.
	**/
	public static String[] getUserBundleSelections( String mode, AgentBundleDescriptor[] availablePackages )
	{
		if (mode.equals("silent"))
			errMsg("ERROR - silent-mode product selection not implemented", 99);
		else if (mode.equals("cli"))
			return getUserBundleSelectionsCLI( availablePackages );
		else
			errMsg("ERROR - GUI product selection not implemented", 98);

		// return an empty bundle selection
		return new String[0];
	}

	public static String[] getUserBundleSelectionsCLI( AgentBundleDescriptor[] availablePackages )
	{
		boolean processing = true;

		final int PAGESIZE = 24;

		int productCount = availablePackages.length;

		// create productCount blank lines in the decision array
		String flag[] = new String[productCount];
		for (int i=0; i<flag.length; i++)
		{
			flag[i] = " ";
		}

		System.out.println("\nThe following product packages are available for depot installation:");

		// default to current start row value
		int pos = 0;

		// Loop until the user enters exit via the keyboard.
		while (processing)
		{
			// display core table header
			System.out.println("\n\tCode\tDecription(version) [base platform:supported platforms]\n");

			// continue processing the product code lists
			if (pos+PAGESIZE > productCount)
				pos = productCount-PAGESIZE;

			if (pos < 0)
				pos = 0;

			int last = pos+PAGESIZE;
			if (last > productCount)
				last = productCount;

			// select the next PAGESIZE product codes to display
			for (int i=pos; i<last; i++)
			{
				// get the product supported platforms, version instances and the selected platform
				String[] productInstances = availablePackages[i].getArchCodes();
				String productVersion = availablePackages[i].getVersion().toString();
				String productPlatform = availablePackages[i].getArchType();

				// display the line
				System.out.print((i+1) + ")\t"+flag[i]+" "+availablePackages[i].getProductCode()+"\t "+availablePackages[i].getProductDescription()+"("+productVersion+") ["+productPlatform+":");
				for (int j=0; j<productInstances.length-1; j++)
					System.out.print(productInstances[j]+",");
				System.out.println(productInstances[productInstances.length-1]+"]");
			}

			System.out.println();
			System.out.println("Enter the numbers beside the products to install."+"  If you enter more than one number");
			System.out.println("separate them by commas or spaces."+" To deselect a selected product enter its number again.");
			System.out.println("To flip the selection on all products type 'all' and to flip the selection on a range of");
			System.out.println("products type the beginning and ending range numbers separated by a hypen.");
			System.out.println("For example: '8-14' (Do not put any spaces to the immediate left or right of the hypen)");
			System.out.println();
			System.out.println("Navigation: U)p line, D)own line, F)orward page, B)ack page");
			System.out.println("            E)xit and process selections, C)ancel selections and quit.");
			System.out.println();
			System.out.print("Type your selections here: ");

			// display prompting message to input user's choice
			try
			{
				String recvd = editXmlSH.atEnd() ? "c" : Utilities.ReadString();

				// get the command
				String cmd = " ";
				if (recvd != null)
					cmd = recvd.toLowerCase().trim();

				// process the command
				if (cmd.startsWith("q") || cmd.startsWith("c"))
				{
					return new String[0];
				}
				else if (cmd.startsWith("u"))	// up one line
					pos--;
				else if (cmd.startsWith("d"))	// down one line
					pos++;
				else if (cmd.startsWith("b"))	// up one page
					pos = pos-PAGESIZE;
				else if (cmd.startsWith("f"))	// down one page
					pos = pos+PAGESIZE;
				else if (cmd.startsWith("e") || cmd.startsWith("x"))
				{
					// quit processing loop
					processing = false;
				}
				else
				{
					// check for all the products (toggle)
					if (cmd.equals("all"))
					{
					   for (int i=0; i<flag.length; i++)
					   {
						   // check single space
						   if (flag[i].equals(" "))
						   {
							   flag[i] = "*";
						   }
						   else
						   {
							   flag[i] = " ";
						   }
					   }

					   // back to processing products
					   continue;
					}

					// check for a selected range of products (toggle)
					StringTokenizer tokens = new StringTokenizer(cmd, " ,");
					while(tokens.hasMoreTokens())
					{
						// for each token, toggle the selection of the listed products
						String token = tokens.nextToken();

						try
						{
							// check for a dash as integers
							if (token.indexOf('-') >= 0)
							{
								// use new tokenizer for product codes
								StringTokenizer cmdTokens = new StringTokenizer(token, "-");
								if (cmdTokens.countTokens() == 2)
								{
									int minrange = Integer.parseInt(cmdTokens.nextToken())-1;
									int maxrange = Integer.parseInt(cmdTokens.nextToken())-1;

									if (minrange < 0 || maxrange >= flag.length || minrange > maxrange)
									{
										errMsg("WARNING - invalid selection: "+token, 0);

										continue;
									}

									// process each product in the range
									for (int k=minrange; k<=maxrange; k++)
									{
										// check single space
										if (flag[k].equals(" "))
										{
											flag[k] = "*";
										}
										else
										{
											flag[k] = " ";
										}
									}

									// back to processing products
									continue;
								}

								errMsg("WARNING - invalid selection: "+token, 0);

								continue;
							}

							// toggle the numerical product code based on selection
							int row = Integer.parseInt(token);
							if (row < 1 || row > productCount)
							{
								errMsg("WARNING - invalid selection: "+row, 0);

								continue;
							}

							// check single space
							if (flag[row-1].equals(" "))
							{
								flag[row-1] = "*";
							}
							else
							{
								flag[row-1] = " ";
							}
						}
						catch (NumberFormatException nfe)
						{
							errMsg("WARNING - invalid selection: "+token, 0);
						}
					}
				}
			}
			catch (IOException e)
			{
				errMsg("ERROR - unable to read user product choice: "+e.toString(), 1);
			}
		}

		// assemble the return list
		Vector flags = new Vector();
		for(int i=0; i<flag.length; i++)
		{
			if (flag[i].equals("*"))
				flags.addElement(new Integer(i).toString());
		}

		// get return value
		String[] retval = new String[flags.size()];
		flags.copyInto(retval);

		// return the selected flags
		return retval;
	}

	/**
	 *  <br>This method displays a message.  Messages starting with "error"
	 *  terminate the program with the given exit code, "info" messages
	 *  turn the console output off again.
	 *
	 *@param  messageText  The message text that will be displayed to
	 *      the user through the CLUI or to the debug output stream
	 *@param  exitCode     exit code used for error messages
	 */
	public static void errMsg(String messageText, int exitCode)
	{
		// get debugger
		DebugOut dbo = getDBO("errMsg", debug);

		// turn console output on unconditionally
		dbo.consoleOn();

		// display the text
		dbo.println(messageText);

		// check for a termination condition
		if (messageText.toLowerCase().startsWith("error"))
			System.exit(exitCode);

		// warnings leave the console on
		if (messageText.toLowerCase().startsWith("warn"))
			return;

		// otherwise, turn off console
		if (messageText.toLowerCase().startsWith("info"))
			dbo.consoleOff();
	}

	/**
	 *  Get the TEMS name from the user
	 *
	 *  @return The TEMS name specified by the user.
	 */
	public static String getCmsFromUser()
	{
		// create the debug object
		DebugOut dbo = getDBO("getCmsFromUser", debug);

		// turn off the output
		dbo.consoleOff();

		String temsName = "";
		try
		{
			while (temsName.length() == 0)
			{
				// show prompt
				System.out.print("Enter a TEMS name to use as a depot location: ");

				// get the TEMS name
				temsName = Utilities.ReadString();
			}
		}
		catch (IOException e)
		{
			errMsg("ERROR - unable to prompt for TEMS name: "+e.toString(), 2);
		}

		// return the response
		return temsName;
	}


	/**
	 *  Method to retrieve the TEMS names from the kmsenv file
	 *  Input file is the $CANDLEHOME/config/.ConfigData/kmsenv file
	 *  outputs an array of strings containing the TEMSs found
	 */
	public static String[] numCMS(String fnamLoc)
	{
		// vector of TEMS  name found in the kmsenv file
		Vector temsnams = new Vector();

		try
		{
			// open a read stream
			RandomAccessFile kmsenv = new RandomAccessFile(fnamLoc, "r");

			// iterate through the kmsenv file looking for CMS names
			String sLine = "";
			while((sLine = kmsenv.readLine()) != null)
			{
				// get this line without leading and trailing whitespace
				sLine = sLine.trim();

				// tokenize the line using '|'
				StringTokenizer tokens = new StringTokenizer(sLine, "|");
				if (tokens.countTokens() <= 0)
					continue;

				// get cms name, check for 'default'
				String cmsname = tokens.nextToken();
				if (cmsname.equals("default"))
					continue;

				// skip lines of config files that start with "FIELDSEP=" string
				if (cmsname.equals("FIELDSEP="))
					continue;

				// check for empty vector for checking duplicates
				if (temsnams.isEmpty()) {
					temsnams.addElement(cmsname);
					continue;
				}

				// check for duplicate CMS entries
				if (!temsnams.contains(cmsname))
					temsnams.addElement(cmsname);
			}
			kmsenv.close();
		}
		catch(Exception e)
		{
			errMsg("ERROR - problems encountered reading kmsenv "+e.toString(), 7);
		}

		// convert vector to array of strings and return it
		String[] retval = new String[temsnams.size()];
		temsnams.copyInto(retval);

		// return tems names
		return retval;
	}

	/**
	 *  Entry point.
	 *
	 *  ==== Options ====<br>
		[-ch]         $CANDLEHOME path<br>
		[-pl]         Location of the packages<br>
		[-m]          Run mode (silent, cli, gui)<br>
		[-t]          TEMS name to be used for an agent depot<br>
		[-p]          Response file name (silent mode)<br>
		[-debugcon]   Turns on debug output to the console.<br>
	*/
	public static void main(String[] args)
	{
		String CandleHome = System.getProperty("user.dir");
		String descriptorLoc = "";
		String tempsName = "";
		String mode = "cli";
		String respLoc = "";
		String CMSNamesFilePath = null;
		String kmsdepotHome = "";

		// process each of the passed in arguments
		for(int i = 0; i < args.length ;i++)
		{
			if(args[i].compareTo("-ch") == 0 && i + 1 < args.length)
				CandleHome=args[i+1];
			else if(args[i].compareTo("-m") == 0)
				mode=args[i+1];
			else if(args[i].compareTo("-pl") == 0)
				descriptorLoc=args[i+1];
			else if(args[i].compareTo("-ca") == 0)
				CMSNamesFilePath=args[i+1];
			else if(args[i].compareTo("-t") == 0)
				tempsName=args[i+1];
			else if(args[i].compareTo("-p") == 0)
				respLoc=args[i+1];
			else if(args[i].compareTo("-debugcon") == 0)
				debug=true;
		}									//end parsing args
		CANDLEHOME = CandleHome;

		// check for first character of mode string
		if (mode.toLowerCase().startsWith("s"))
			mode = "silent";
		else if (mode.toLowerCase().startsWith("c"))
			mode = "cli";
		else if (mode.toLowerCase().startsWith("g"))
			mode = "gui";

		// if response file was supplied, force silent mode
		if (respLoc.length() > 0 && new File(respLoc).exists())
			mode = "silent";

		DebugOut dbo = getDBO( CLASSNAME, debug );

		try
		{
			abd = AgentBundleDescriptorFactory.getDescriptors(descriptorLoc);

		    List abdlist = new ArrayList();

			for (int i = 0; i<abd.length; i++)
			{
				abdlist.add(abd[i]);
			}

			// sort the descriptors
			Collections.sort(abdlist, new Comparator()
			{
		       public int compare(Object o1, Object o2)
		       {
		    	   // sort by product code, then description, then version, then architecture
		    	   AgentBundleDescriptor r1 = (AgentBundleDescriptor) o1;
		    	   AgentBundleDescriptor r2 = (AgentBundleDescriptor) o2;

                   if(r1.getProductCode().compareTo(r2.getProductCode()) != 0)
                       return r1.getProductCode().compareTo(r2.getProductCode());

                   if(r1.getProductDescription().compareTo(r2.getProductDescription()) != 0)
                	   return r1.getProductDescription().compareTo(r2.getProductDescription());

                   if(r1.getVersion().toString().compareTo(r2.getVersion().toString()) != 0)
                	   return r1.getVersion().toString().compareTo(r2.getVersion().toString());

                   if(r1.getArchType().compareTo(r2.getArchType()) != 0)
                	   return r1.getArchType().compareTo(r2.getArchType());

					return 0;
		        }
		    });

			// copy the sorted list back into the array
			for (int i = 0; i<abdlist.size(); i++)
			{
				abd[i] = (AgentBundleDescriptor)abdlist.get(i);
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IllegalArgumentException e)
		{
			e.printStackTrace();
		}

		dbo.println("Number of agent bundles found =  " + (abd == null ? 0 : abd.length));

		// check for bad objects found
		if (abd == null || abd.length==0)
			errMsg("ERROR - no descriptor files found in " + descriptorLoc, 3);

		// check that we have a valid CandleHome
		File CandleHomeFile = new File(CandleHome);

		if (!CandleHomeFile.exists() || !CandleHomeFile.isDirectory())
			errMsg("ERROR - invalid CandleHome specified: "+CandleHome, 4);

		// make sure we have a TEMS installed
		String TEMSTest=CandleHome+fs+"config"+fs+".ConfigData"+fs+"kmsenv";

		if (! new File(TEMSTest).exists() )
			errMsg("ERROR - TEMS is not installed in this CandleHome: "+CandleHome, 5);

		// Determine the names of all of the Local TEMS
		String[] CMSList=null;

		CMSList = numCMS(TEMSTest);

		if (CMSList.length == 1 && tempsName.length() == 0)
		{
			// only one TEMS installed: use its depot
		    File localKbbenvFile = new File(new StringBuffer().append(CandleHome).append(fs).append("tables").append(fs).append(CMSList[0]).append(fs).append("KBBENV").toString());

			Properties kbbProps = null;
			if (localKbbenvFile != null && localKbbenvFile.exists())
			{
				// read the TEMS local KBBENV properties file content
				InputStream kbbenvStrm = null;

				kbbProps = new Properties();

				try
				{
					kbbenvStrm = new FileInputStream(localKbbenvFile);
					kbbProps.load(kbbenvStrm);
					// close the stream when finished
					kbbenvStrm.close();
					kbbenvStrm = null;
				}
				catch (Exception e)
				{
					errMsg("WARNING - Exception loading KBBENV file: " + localKbbenvFile.getAbsolutePath(), 0);

					e.printStackTrace();

					// mark the properties as not loaded
					kbbProps = null;
				}
				finally
				{
					try
					{
						if (kbbenvStrm != null)
							kbbenvStrm.close();
					}
					catch (Exception e1)
					{
					}
					kbbenvStrm = null;
				}
			}

			String value2 = null;

			if (kbbProps!=null)
			{
				value2 = kbbProps.getProperty("DEPOTHOME");
				kbbProps = null;
			}

			if (value2 != null)
			{
				kmsdepotHome = value2;
			}
			else
			{
				kmsdepotHome = new StringBuffer().append(CandleHome).append(fs).append("tables").append(fs).append(CMSList[0]).append(fs).append("depot").toString();
			}
		}
		else if (CMSList.length > 0)
		{
			// check for a unset tems name
			if (tempsName.length() == 0 && !mode.equals("silent"))
				tempsName = getCmsFromUser();

			// check for tems name in list
			for(int i=0;i<CMSList.length;i++)
			{
				// check for tems name match
				if (!CMSList[i].equals(tempsName))
					continue;

				// met this criteria, load the KBBENV file from this CandleHome
				File localKbbenvFile = new File(new StringBuffer().append(CandleHome).append(fs).append("tables").append(fs).append(tempsName).append(fs).append("KBBENV").toString());

				Properties kbbProps = null;
				if (localKbbenvFile != null && localKbbenvFile.exists())
				{
					// read the TEMS local KBBENV properties file content
					InputStream kbbenvStrm = null;

					kbbProps = new Properties();

					try
					{
						kbbenvStrm = new FileInputStream(localKbbenvFile);
						kbbProps.load(kbbenvStrm);
						// close the stream when finished
						kbbenvStrm.close();
						kbbenvStrm = null;
					}
					catch (Exception e)
					{
						errMsg("WARNING - Exception loading KBBENV file: " + localKbbenvFile.getAbsolutePath(), 0);

						e.printStackTrace();

						// mark the properties as not loaded
						kbbProps = null;
					}
					finally
					{
						try
						{
							if (kbbenvStrm != null)
								kbbenvStrm.close();
						}
						catch (Exception e1)
						{
						}
						kbbenvStrm = null;
					}
				}

				String value2 = null;
				if (kbbProps!=null)
				{
					value2 = kbbProps.getProperty("DEPOTHOME");
					kbbProps = null;
				}

				if (value2 != null)
				{
					kmsdepotHome = value2;
				}
				else
				{
					kmsdepotHome = new StringBuffer().append(CandleHome).append(fs).append("tables").append(fs).append(tempsName).append(fs).append("depot").toString();
				}

				break;
			}

			// check for TEMS name match
			if (kmsdepotHome.length() == 0)
				errMsg("ERROR - specified TEMS name does not match any installed TEMS names: "+tempsName, 6);
		}
		else
		{
			System.out.println("ERROR - no installed TEMS for agent depot creation");

			System.exit(-3);
		}

		// generic location for all of the depot packages
		depotDir = new StringBuffer().append(kmsdepotHome).append(fs).append("PACKAGES").toString();

		// get the package root from the descriptor location
		pkgRoot = descriptorLoc.substring(0, Math.max(descriptorLoc.lastIndexOf("/"), descriptorLoc.lastIndexOf(fs)));

		// get the user packages selections
		String choices[] = getUserBundleSelections(mode, abd);

		// check for no choices
		if (choices.length == 0)
		{
			System.out.println("No products selected");

			System.exit(1);
		}

		// vector for new package list
		int ID=0;
		Vector inst_pkgs = new Vector();

		// set selected packages for the installation
		for (int i=0; i<choices.length; i++)
		{
			try
			{
				ID=Integer.parseInt(choices[i]);
			}
			catch (NumberFormatException nfe)
			{
				errMsg("WARNING - invalid selection: "+choices[i], 0);
			}

			// check 'valid' ID
			if (ID < 0 || ID >= abd.length)
			{
				errMsg("WARNING - invalid selection entered: "+ID+"  Continuing..", 0);
				continue;
			}

			// add the descriptor to the vector
			inst_pkgs.addElement(abd[ID]);
		}

		// check for no packages selected for depot installation
		if (inst_pkgs.size() == 0)
		{
			System.out.println("No products selected");

			System.exit(1);
		}

		// make sure the depot node is ready
		depotInitialize();

		// now, invoke the building of the depot
		copyPkgs(inst_pkgs);
	}
}
