package OblaLia;

import candle.kjr.util.CRYPTO;
import candle.kjr.util.CryptoFailedException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class MoreCSI implements Constants
{

	private static String fileSeparator = File.separator;
	private static String lineSeparator = System.getProperty("line.separator");

	/**
	* Retrieves a BigK file.  The return value is a Vector with all lines contained in the file.  If the file does not exist,
	* this method will attempt to create the file in-sync.
	*
	* @param pathName
	* The full pathname of the file to get.
	*
			@return
			A Vector containing the contents of the file.  If an error occurs, the return value is null.
	*/
	public static Vector getBigKFile(String pathName) {
		return (getBigKFile(pathName, true));
	}

	public static Vector getBigKFile(String pathName, boolean decryptYN) {

		BufferedReader br = null;
		FileReader fr = null;
		String line = "";
		Vector vRs = new Vector(100, 50);
		boolean gotError = false;

		try {

			File oFile = new File(pathName);
			boolean gotFile = oFile.exists();

			// if the file does not exist, try to create it in-sync
			if (!gotFile) {

				// check for ConfigInfo
				if (pathName.endsWith("ConfigInfo")) {
					Vector vNewCi = new Vector(1, 1);
					String rs = createBigKFile(pathName, vNewCi);
					if (rs.length() == 0)
						return vNewCi;
					else
						return null;
				} else {
					if (pathName.endsWith("RunInfo")) {
						vRs.addElement("FIELDSEP=|");
						vRs.trimToSize();

						String rs = createBigKFile(pathName, vRs);
						if (rs.length() == 0)
							return vRs;
						else
							return null;
					} else
						return null;

				} // end else
			} // end if

			// the file exists
			fr = new FileReader(oFile);
			br = new BufferedReader(fr);
			while ((line = br.readLine()) != null) {

				// if decrypting
				if (decryptYN) {

					if (line.indexOf("PASSWORD") == -1 && line.indexOf("PW") == -1) {

					} else {

						String candleHome = Utilities.locateCandleHome();
						String keyfileDir = candleHome + "/keyfiles";
						String keyfileName = keyfileDir + "/keyfile.kdb";

						Properties props = System.getProperties();
						props.put("kjr.crypto.keyfilesURL", "file://" + keyfileDir);
						System.setProperties(props);
						boolean keyfileExists = false;
						File keyfile1 = new File(keyfileName);
						keyfileExists = keyfile1.exists();

						int ixV = 0;
						if (keyfileExists && pathName.endsWith("env")) {
							ixV = line.indexOf("|{");
							if (ixV != -1) {

								// decrypt it and reset the line variable
								String nvPair = line.substring(ixV + 1);
								String nvPrefix = line.substring(0, ixV + 1);
								byte[] sOut;
								String nv2 = nvPair;
								if (nvPair.endsWith("|"))
									nv2 = line.substring(ixV + 1, line.length() - 1);	// lose the trailing field separator
								try {
									sOut = CRYPTO.decrypt(nv2);
									String nv3 = new String(sOut, "UTF-8");
									line = nvPrefix + nv3;
								} catch (CryptoFailedException cfe) {
									System.out.println(cfe.toString());
								}
							}
						}
					}
				}

				vRs.addElement(line);
			}	// endwhile (reading the file)

			// check for RunInfo: it must contain the field separator record
			if (pathName.endsWith("RunInfo") && !vRs.contains("FIELDSEP=|")) {
				vRs.insertElementAt("FIELDSEP=|", 0);
			}
			br.close();
			fr.close();

		} catch (Exception e) {
			gotError = true;
		}
		if (gotError) {
			try {
				if (br != null)
					br.close();
				if (fr != null)
					fr.close();
			} catch (Exception close_e) {
			}
			return null;
		}

		vRs.trimToSize();
		return vRs;
	}

	/**
	* Creates a BigK file.
	*
	* @param pathName
	* The full pathname of the file to be saved.  The caller is responsible for determining a valid name.
	*
	* @param records
	* The Vector containing the records to be saved.  If the file already exists, the contents are replaced by whatever is
	* contained in this Vector (in other words, new records are not appended to the end of the file).
	*
			@return
			If an error occurs, the return value is a &quot;printable&quot; message.  Otherwise, the return value is an empty
			String.
	*/
	public static String createBigKFile(String pathName, Vector records) {

		String path = "";
		RandomAccessFile raf = null;
		boolean gotIt = false;
		boolean gotError = false;
		boolean recProcessed = false;

		// determine the path
		int ix = pathName.lastIndexOf(fileSeparator);
		if (ix < 0) {
			return ("ERROR - \"" + pathName + "\" is not a full pathname.");
		}

		if (ix > 0) {
			try {
				path = pathName.substring(0, ix);
				File paf = new File(path);
				gotIt = paf.exists();
				if (!gotIt) {
					gotIt = paf.mkdirs();
					if (!gotIt)
						gotError = true;
				}
			} catch (Exception e) {
				gotError = true;
			}
		}
		if (gotError) {
			return ("ERROR - could not make directory path \"" + path + "\"");
		}

		// back up the existing file, if necessary
		File fromFile = new File(pathName);
		File toFile = new File(pathName + "_bak");
		try {
			if (fromFile.exists())
				fromFile.renameTo(toFile);
		} catch (Exception e) {
			return ("ERROR - could not back up \"" + pathName + "\"");
		}

		// encryption section, just verifying if keyfile is active
		String candleHome = Utilities.locateCandleHome();
		String keyfileDir = candleHome + "/keyfiles";
		String keyfileName = keyfileDir + "/keyfile.kdb";

		Properties props = System.getProperties();
		props.put("kjr.crypto.keyfilesURL", "file://" + keyfileDir);
		System.setProperties(props);
		boolean keyfileExists = false;
		File keyfile1 = new File(keyfileName);
		keyfileExists = keyfile1.exists();
		String keyfilePrivate = "default";
		String keyfilePassword = "default";

		// write the new file
		try {

			if (pathName.endsWith("RunInfo") && !records.contains("FIELDSEP=|")) {
				records.insertElementAt("FIELDSEP=|", 0);
			}

			// open the file
			raf = new RandomAccessFile(fromFile, "rw");
			raf.setLength(0);

			// write the records to the file
			for (int i = 0; i < records.size(); i++) {
				recProcessed = false;

				// encryption section
				// .env files
				if (pathName.endsWith("env")) {
					if (keyfileExists) {

						String tempLine = (String) records.elementAt(i);
						// encrypt password records
						if (tempLine.indexOf("PW") != -1 || tempLine.indexOf("PASSWORD") != -1) {
							// look for the second |
							int index = tempLine.indexOf("|", tempLine.indexOf("|") + 1);
							int index2 = tempLine.indexOf("|", index + 1);
							if (index2 != -1) {
								String encrypted_value = "";

								String substring1 = tempLine.substring(0, index + 1);
								byte[] bytePw = tempLine.substring(index + 1).getBytes("UTF-8");	// load password chars into byte array

								try {
									encrypted_value = CRYPTO.encrypt(bytePw, keyfilePrivate, keyfilePassword);
									if (encrypted_value.endsWith("|") == false)
										encrypted_value = encrypted_value + "|";
									tempLine = substring1 + encrypted_value;

								} catch (CryptoFailedException cfe) {
									System.out.println(cfe.toString());
									throw cfe;
								}
								raf.writeBytes(tempLine + lineSeparator);
								recProcessed = true;
							}
						}
					}
				}		// end of .env encryption

				// cq.config files
				if (pathName.endsWith("cq.config")) {
					if (keyfileExists) {

						String tempLine = (String) records.elementAt(i);
						// encrypt the value of password records
						if (tempLine.indexOf("PWD") >= 0) {
							int index = tempLine.indexOf("=");
							if (index > 0) {
								recProcessed = true;
								String substring1 = tempLine.substring(0, index + 1);
								byte[] bytePw = tempLine.substring(index + 1).replaceAll("'", "\"").replaceAll(";\"", "\"").getBytes("UTF-8");

								try {
									String encrypted_value = CRYPTO.encrypt(bytePw, keyfilePrivate, keyfilePassword);
									raf.writeBytes(substring1 + encrypted_value + lineSeparator);
								} catch (CryptoFailedException cfe) {
									System.out.println(cfe.toString());
									throw cfe;
								}
							}
						}
					}
				}		// end of cq.config encryption

				// Make sure when we write out this line it has a line seperator
				if (recProcessed == false) {
					String tempLine = (String) records.elementAt(i);
					tempLine = tempLine + lineSeparator;
					raf.writeBytes(tempLine);
				}
			}
		}		// endtry (writing to the new file)
		catch (Exception e) {

			try {

				// restore the original file
				if (raf != null)
					raf.close();
				if (toFile.exists())
					toFile.renameTo(fromFile);
			} catch (Exception e2) {
				return ("ERROR - could not restore old \"" + pathName + "\"");
			}

			// return the error msg
			return ("ERROR - could not create new \"" + pathName + "\"");
		}	// endcatch

		// close the file - we do not care if this succeeds
		try {
			raf.close();
			toFile.delete();
		} catch (Exception ae0) {
		}

		// change file permissions
		if (isUNIX()) {
			int rs = Utilities.chMod(pathName, 755);
			if (rs != 0)
				return ("ERROR - could not change permissions on \"" + pathName + "\"");
		}

		return ("");
	} // end of CreateBigKFile

	/**
	* Runs a command.  If unable to create a new process to run the command, then the method returns -1.  Otherwise, the return value
	* is the value returned by <code>Process.waitFor()</code>.  No input is provided to and no output is returned from this method.
	*
	* @param cmd
	* The command to run.
	*
			@return
			-1 if unsuccessful, otherwise the value returned by <code>Process.waitFor()</code>.
	*/
	public static int execCmd(String cmd) {

		// don't issue OS commands if we are running on Windows
		if (isUNIX() == false)
			return 0;

		int rc = -1;
		Runtime rt = Runtime.getRuntime();
		Process p = null;
		InputStream is;
		InputStreamReader isr;
		BufferedReader br;

		try {

			// run the command
			p = rt.exec(cmd);

			// get the stderr
			is = p.getErrorStream();
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);

			// read stdout and stderr so the process cannot block on a full pipe
			drainStream(is);
			drainStream(p.getInputStream());

			// wait for the process to end
			rc = p.waitFor();
			br.close();
			isr.close();
			is.close();

		} catch (Exception e) {
		}

		// return (-1 or error from waitFor())
		return (rc);

	} // end of execCmd()

	/**
	* Runs a command.  If unable to create a new process to run the command, then the method returns -1.  Otherwise, the return value
	* is the value returned by <code>Process.waitFor()</code>.  No input is provided to and no output is returned from this method.
	*
	* @param cmd
	* The command to run.
	*
			@return
			-1 if unsuccessful, otherwise the value returned by <code>Process.waitFor()</code>.
	*/
	public static int execCmd2(String cmd) {

		// don't issue OS commands if we are running on Windows
		if (isUNIX() == false)
			return 0;

		int rc = -1;
		InputStreamReader
				Esr = null,
				isr = null;
		Runtime rt = Runtime.getRuntime();
		Process p = null;
		InputStream Eis = null,
				is = null;
		OutputStreamWriter osr = null;
		OutputStream os = null;
		BufferedReader Ebr = null,
				br = null;
		BufferedWriter bw = null;

		try {

			// run the command
			p = rt.exec(cmd);

			// get the stderr
			Eis = p.getErrorStream();
			Esr = new InputStreamReader(Eis);
			Ebr = new BufferedReader(Esr);

			// get stdin, stdout
			is = p.getInputStream();
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			os = p.getOutputStream();
			osr = new OutputStreamWriter(os);
			bw = new BufferedWriter(osr);

			// read stdout and stderr so the process cannot block on a full pipe
			drainStream(Eis);
			drainStream(is);

			// wait for the process to end
			rc = p.waitFor();
			bw.close();
			osr.close();
			os.close();

			br.close();
			isr.close();
			is.close();

			Ebr.close();
			Esr.close();
			Eis.close();

		} catch (Exception e) {
		}

		// return (-1 or error from waitFor())
		return (rc);

	} // end of execCmd2()

	// Reads and discards a child process stream on a separate thread, then closes it
	static void drainStream(final InputStream in) {
		Thread t = new Thread() {
			public void run() {
				byte[] b = new byte[1024];
				try {
					while (in.read(b) != -1) {
					}
					in.close();
				} catch (IOException e) {
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	/**
	* Runs a command and pipes in the password before waiting. If unable to create a new process to run the command, then the method returns -1.  Otherwise, the return value
	* is the value returned by <code>Process.waitFor()</code>.  No output is returned from this method.
	*
	* @param cmd
	* The command to run.
	*
	* @param passwd
	* The password written to the standard input of the command.
	*
			@return
			-1 if unsuccessful, otherwise the value returned by <code>Process.waitFor()</code>.
	*/
	public static int execPasswd(String cmd, String passwd) {

		// don't issue OS commands if we are running on Windows
		if (isUNIX() == false)
			return 0;

		int rc = -1;
		InputStreamReader
				Esr = null,
				isr = null;
		Runtime rt = Runtime.getRuntime();
		Process p = null;
		InputStream Eis = null,
				is = null;
		OutputStreamWriter osr = null;
		OutputStream os = null;
		BufferedReader Ebr = null,
				br = null;
		BufferedWriter bw = null;

		try {

			// run the command
			p = rt.exec(cmd);

			// get the stderr
			Eis = p.getErrorStream();
			Esr = new InputStreamReader(Eis);
			Ebr = new BufferedReader(Esr);

			// get stdin, stdout
			is = p.getInputStream();
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			os = p.getOutputStream();
			osr = new OutputStreamWriter(os);
			bw = new BufferedWriter(osr);

			bw.write(passwd + "\n");			// write the password
			bw.flush();

			// read stdout and stderr so the process cannot block on a full pipe
			drainStream(Eis);
			drainStream(is);

			// wait for the process to end
			rc = p.waitFor();
			bw.close();
			osr.close();
			os.close();

			br.close();
			isr.close();
			is.close();

			Ebr.close();
			Esr.close();
			Eis.close();

		} catch (Exception e) {
		}

		// return (-1 or error from waitFor())
		return (rc);

	} // end of execPasswd()

	/**
	* Runs a command.  If unable to create a new process to run the command, then the method returns -1.  Otherwise, the return value
	* is the value returned by <code>Process.waitFor()</code>.  No input is provided to and no output is returned from this method.
	*
	* @param cmd
	* The command to run.
	*
			@return
			-1 if unsuccessful, otherwise the value returned by <code>Process.waitFor()</code>.
	*/
	public static int execCmd3(String[] cmd) {

		// don't issue OS commands if we are running on Windows
		if (isUNIX() == false)
			return 0;

		int rc = -1;
		InputStreamReader
				Esr = null,
				isr = null;
		Runtime rt = Runtime.getRuntime();
		Process p = null;
		InputStream Eis = null,
				is = null;
		OutputStreamWriter osr = null;
		OutputStream os = null;
		BufferedReader Ebr = null,
				br = null;
		BufferedWriter bw = null;

		try {

			// run the command
			p = rt.exec(cmd);

			// get the stderr
			Eis = p.getErrorStream();
			Esr = new InputStreamReader(Eis);
			Ebr = new BufferedReader(Esr);

			// get stdin, stdout
			is = p.getInputStream();
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			os = p.getOutputStream();
			osr = new OutputStreamWriter(os);
			bw = new BufferedWriter(osr);

			// read stdout and stderr so the process cannot block on a full pipe
			drainStream(Eis);
			drainStream(is);

			// wait for the process to end
			rc = p.waitFor();
			bw.close();
			osr.close();
			os.close();

			br.close();
			isr.close();
			is.close();

			Ebr.close();
			Esr.close();
			Eis.close();

		} catch (Exception e) {
		}

		// return (-1 or error from waitFor())
		return (rc);

	} // end of execCmd3()

	/**
	* This method will list all Web Enablement instances (for the given product) configured on this host.
	*
	* @param candleHome
	* The full pathname of the &lt;CANDLEHOME&gt; directory.
	*
	* @param product
	* The two-character product code.
	*
			@return
			A String array containing the instance names for the given product.
	*/
	public static String[] ListOfWEInstances(String candleHome, String product)
	{
		Vector vList = new Vector();

		File oDir = new File(candleHome + fileSeparator + "config");
		String[] dirs = oDir.list();

		vList.addElement("Default");
		String tmpStr = "";
		int j = 0;
		int k = 0;
		for (int i = 0; i < dirs.length; i++)
		{
			j = dirs[i].indexOf("_##_");
			k = dirs[i].indexOf(product);
			if (j > 0 && k > 0 && dirs[i].startsWith("kwe_") && dirs[i].endsWith(".xml"))
			{
				tmpStr = dirs[i].substring(4, j);
				vList.addElement(tmpStr);
			}
		}

		// return a String array
		String[] ia = new String[vList.size()];
		for (int i = 0; i < vList.size(); i++)
		{
			ia[i] = (String) vList.elementAt(i);
		}
		return SortUtil.SortIt(ia);

	} // end of ListOfWEInstances

	/**
	* This method will create a Web Enablement XML file (for a product instance).
	*
	* @param candleHome
	* The full pathname of the &lt;CANDLEHOME&gt; directory.
	*
	* @param product
	* The system agent two-character code.
	*
	* @param instance
	* The instance name, also written as the <code>AgentID</code>.  If empty, kwe.xml itself is replaced.
	*
	* @param wasRoot
	* The value for <code>WASAppServerRoot</code>.
	*
	* @param port
	* the new port number, or "" if it is to remain unchanged
	*
	* @param tracePath
	* the new trace directory, or "" for none
	*
			@return
			-1 if kwe.xml could not be processed, otherwise 0.
	*/
	public static int createWEXMLFile(String candleHome, String product, String instance, String wasRoot, String port, String tracePath)
	{
		String buf = "";
		String lineSep = System.getProperty("line.separator");

		int gotTraceDir = 1;				// 1 = AppTraceDirectory must be added, 0 = not


		// generated KWE.XML instance name, input file name and work file name
		String xmlFileName = candleHome + fileSeparator + "config" + fileSeparator + "kwe.xml";
		String xmlWorkName = candleHome + fileSeparator + "config" + fileSeparator + "kwe.xml" + ".temp";
		String newXmlName = candleHome + fileSeparator + "config" + fileSeparator + "kwe_" + instance + "_##_" + product + ".xml";

		if (instance.equals(""))
			newXmlName = candleHome + fileSeparator + "config" + fileSeparator + "kwe.xml";


		// check for an existing AppTraceDirectory
		RandomAccessFile masterXML = null;
		if (!tracePath.equals(""))
		{
			try
			{
				// read the kwe.xml
				masterXML = new RandomAccessFile(xmlFileName, "r");
				int i;
				while ((buf = masterXML.readLine()) != null)
				{
					i = buf.indexOf("AppTraceDirectory");
					if (i > 0)
					{
						gotTraceDir = 0;
						break;
					}
				}
				masterXML.close();
			}
			catch (IOException e) {
				try {
					if (masterXML != null)
						masterXML.close();
				} catch (IOException ce) {
				}
				return -1;
			}
		}
		else
			gotTraceDir = 0;


		// reading and creating kwe.xml temp file
		masterXML = null;
		RandomAccessFile workXML = null;
		try
		{
			// read the kwe.xml
			masterXML = new RandomAccessFile(xmlFileName, "r");
			workXML = new RandomAccessFile(xmlWorkName, "rw");
			int i;
			String tmpStr;
			while ((buf = masterXML.readLine()) != null)
			{
				i = buf.indexOf("WASAppServerRoot");
				if (i > 0)
				{
					tmpStr = buf.substring(0, i);
					workXML.writeBytes(tmpStr + "WASAppServerRoot=" + '"' + wasRoot + '"' + lineSep);

					// write AppTraceDirectory now if the file has none
					if (gotTraceDir != 0)
					{
						workXML.writeBytes(tmpStr + "AppTraceDirectory=" + '"' + tracePath + '"' + lineSep);
					}
				}
				else
				{
					i = buf.indexOf("AppTraceDirectory");
					if (i > 0)
					{
						if (!tracePath.equals(""))
						{
							tmpStr = buf.substring(0, i);
							workXML.writeBytes(tmpStr + "AppTraceDirectory=" + '"' + tracePath + '"' + lineSep);
						}
					}
					else
					{
						i = buf.indexOf("AgentID");
						if (i > 0)
						{
							tmpStr = buf.substring(0, i);
							workXML.writeBytes(tmpStr + "AgentID=" + '"' + instance + '"' + lineSep);
						}
						else
						{
							i = buf.indexOf("CollectorSessionPort");
							if (i > 0 && !port.equals(""))
							{
								tmpStr = buf.substring(0, i);
								workXML.writeBytes(tmpStr + "CollectorSessionPort=" + '"' + port + '"' + lineSep);
							}
							else
							{
								workXML.writeBytes(buf + lineSep);
							}
						}
					}
				}
			}
			workXML.close();
			masterXML.close();
		} catch (IOException ioe) {
			try {
				if (workXML != null)
					workXML.close();
				if (masterXML != null)
					masterXML.close();
			} catch (IOException ce) {
			}
			return -1;
		}

		// rename kwe.xml.temp to the new XML file name
		File f1 = new File(newXmlName);
		if (f1.exists())
			f1.delete();
		File f2 = new File(xmlWorkName);
		if (!f2.renameTo(f1))
			return -1;

		return 0;

	} // end of createWEXMLFile


	/**
	* Retrieves all environment variable settings for the product.
	*
	* @param candleHome
	* The full pathname of the CANDLEHOME directory.
	*
	* @param prod
	* The two-character product code.
	*
	* @param instance
	* The instance (can be null).
	*
			@return
			If an error occurs, the return value is a Vector with the following single element: &quot;ERROR - &lt;explanation&gt;.&quot;
			Otherwise, the return value is a Vector containing all of the variables, one per element.
	*/
	public static Vector envSettings(String candleHome, String prod, String instance) {
		RandomAccessFile raf = null;
		String buf = "";
		Vector vRs = new Vector(60, 20);
		File oFile = null;

		// get the platform
		String platformID = getHostName();
		if (platformID.startsWith("ERROR")) {
			vRs.addElement(platformID);
			return vRs;
		}

		// get all settings from env.config
		String filePath;
		String path = "";

		filePath = candleHome + fileSeparator + "config" + fileSeparator + "env.config";
		oFile = new File(filePath);
		try {
			if (oFile.exists()) {
				raf = new RandomAccessFile(oFile, "r");
				while ((buf = raf.readLine()) != null) {
					if (!buf.startsWith("#"))
						vRs.addElement(buf);
				}
				raf.close();
			}
		} catch (Exception e_ec) {
			try {
				raf.close();
			} catch (Exception ae0) {
			}
			vRs.removeAllElements();
			vRs.addElement("ERROR - could not read file \"" + filePath + "\"");
			return vRs;
		}

		// get all settings from product_instance.config
		if (prod.compareTo("ms") == 0)
			path = candleHome + fileSeparator + "config" + fileSeparator + platformID + "_" + prod + "_" + instance + ".config";
		else if (prod.compareTo("ps") == 0
				|| prod.compareTo("tx") == 0
				|| prod.compareTo("sa") == 0)
			path = candleHome + fileSeparator + "config" + fileSeparator + prod + "_" + instance + ".config";
		else if (prod.compareTo("um") == 0 && instance != null)
			path = candleHome + fileSeparator + "config" + fileSeparator + prod + "_" + instance + ".config";
		else
			path = candleHome + fileSeparator + "config" + fileSeparator + prod + ".config";

		oFile = new File(path);
		try {
			if (!oFile.exists()) {
				vRs.removeAllElements();
				vRs.addElement("ERROR - file \"" + path + "\" does not exist.  Product may not be configured.");
				return vRs;
			}
			raf = new RandomAccessFile(oFile, "r");
			while ((buf = raf.readLine()) != null) {
				if (!buf.startsWith("#"))
					vRs.addElement(buf);
			}
			raf.close();
		} catch (Exception e_pc) {
			try {
				raf.close();
			} catch (Exception ae0) {/*ignore secondary errors*/}
			vRs.removeAllElements();
			vRs.addElement("ERROR - could not read file \"" + path + "\"");
			return vRs;
		}

		// get all settings from host_product.config
		path = candleHome + fileSeparator + "config" + fileSeparator + platformID + "_" + prod + ".config";

		oFile = new File(path);
		try {
			if (oFile.exists()) {
				raf = new RandomAccessFile(oFile, "r");
				while ((buf = raf.readLine()) != null) {
					if (!buf.startsWith("#"))
						vRs.addElement(buf);
				}
				raf.close();
			}
		} catch (Exception e_hpc) {
			try {
				raf.close();
			} catch (Exception ae0) {
			}
			vRs.removeAllElements();
			vRs.addElement("ERROR - could not read file \"" + path + "\"");
			return vRs;
		}

		// get all settings from host_product_instance.config
		if (prod.compareTo("mq") == 0) {
			path = candleHome + fileSeparator + "config" + fileSeparator + platformID + "_" + prod + "_" + instance + ".config";

			oFile = new File(path);
			try {
				if (oFile.exists()) {
					raf = new RandomAccessFile(oFile, "r");
					while ((buf = raf.readLine()) != null) {
						if (!buf.startsWith("#"))
							vRs.addElement(buf);
					}
					raf.close();
				}
			} catch (Exception e_hpc) {
				try {
					raf.close();
				} catch (Exception ae0) {
				}
				vRs.removeAllElements();
				vRs.addElement("ERROR - could not read file \"" + path + "\"");
				return vRs;
			}
		} // end of getting all settings from host_product_instance.config

		return vRs;

	} // end of envSettings()

	public static String updateConfigInfo(String prodInstanceCodeName, String pathName)
	{
		RandomAccessFile raf = null;
		String buf = "";
		String path = "";
		Vector vRs = null;
		boolean gotIt = false;
		int i = 0;

		// determine the path
		int ix = pathName.lastIndexOf(fileSeparator);
		if (ix <= 0)
			return ("ERROR - could not parse \"" + pathName + "\"");

		path = pathName.substring(0, ix);
		String ciFile = path + fileSeparator + ".ConfigData" + fileSeparator + "ConfigInfo";
		File oFile = new File(ciFile);
		try {

			// if the file does not exist
			if (!oFile.exists()) {
				raf = new RandomAccessFile(ciFile, "rw");
				raf.close();
			} else {

				// if the file is not empty
				if (oFile.length() > 0) {
					vRs = getBigKFile(ciFile);
					if (vRs == null || vRs.isEmpty())
						return ("ERROR - could not get the contents of file \"" + ciFile + "\"");
				}
			}
		}		// endtry
		catch (Exception e_ok) {
			try {
				raf.close();
			} catch (Exception ae0) {/*ignore secondary errors*/}
			return ("ERROR - could not access file \"" + ciFile + "\"");
		}

		// at this point we have the contents of ConfigInfo or a "in-sync" call to this method
		pathName = prodInstanceCodeName + "|" + pathName;
		if (vRs == null)
			vRs = new Vector(10, 5);

		gotIt = false;
		for (i = 0; i < vRs.size(); i++) {
			buf = (String) vRs.elementAt(i);
			if (buf.equals(pathName)) {
				gotIt = true;
				break;
			}
		}
		if (!gotIt)
			vRs.addElement(pathName);

		// clean up + write the file
		vRs.trimToSize();
		return (createBigKFile(ciFile, vRs));
	} // end of updateConfigInfo()

	/**
	* This method will copy all files for the specified table from &lt;CANDLEHOME&gt;/tables/&lt;table&gt;/orig to
	* &lt;CANDLEHOME&gt;/tables/&lt;table&gt;.
	*
	* @param candleHome
	* The full pathname of the CANDLEHOME directory (e.g., /opt/candle).
	*
	* @param table
	* The name of the table.
	*
			@return
			If an error occurs, the return value is a &quot;printable&quot; message.  Otherwise, the return value is an empty
			String.
	*/
	public static String copyCPFiles(String candleHome, String table)
	{
		File oFile = null;
		String worker = "";
		String fromFile = "";
		String toFile = "";
		int i = 0;

		String tableDir = candleHome + fileSeparator + "tables" + fileSeparator + table;
		String fromDir = tableDir + fileSeparator + "orig";
		String[] dirs;

		try
		{
			oFile = new File(fromDir);

			// just return if nothing found
			if (oFile.exists() == false)
				return ("");

			dirs = oFile.list();
		}
		catch (Exception ecp)
		{
			return ("ERROR - could not determine the state of directory \"" + fromDir + "\"");
		}

		// copy the files
		for (i = 0; i < dirs.length; i++)
		{
			fromFile = fromDir + fileSeparator + dirs[i];
			toFile = tableDir + fileSeparator + dirs[i];
			worker = copyFile(fromFile, toFile, false);
			if (worker.length() > 0)
				return ("ERROR - could not copy \"" + fromDir + fileSeparator + dirs[i] + "\" to \"" + tableDir + fileSeparator + dirs[i] + "\"");
		}

		return ("");

	} // end of copyCPFiles

	/**
	* Copies a file from one name to another.
	*
	* @param fromFile
	* The name of the file to be copied.
	*
	* @param toFile
	* The name of the new copy.
	*
	* @param overwrite
	* If false, then a copy will only take place if <code>toFile</code> does not exist.
	*
			@return
			If an error occurs, the return value is a &quot;printable&quot; message.  Otherwise, the return value is an empty
			String.
	*/
	public static String copyFile(String fromFile, String toFile, boolean overwrite) {

		BufferedInputStream bi = null;
		BufferedOutputStream bo = null;
		FileInputStream fi = null;
		FileOutputStream fo = null;
		boolean gotIt = false;
		byte[] buf = new byte[128];
		int i = 0;

		try {
			if (!overwrite) {
				File oFile = new File(toFile);
				gotIt = oFile.exists();
				if (gotIt)
					return ("");
			}
		} catch (Exception e1) {
			return ("ERROR - could not determine if file \"" + toFile + "\" exists.");
		}

		try {
			fi = new FileInputStream(fromFile);
			bi = new BufferedInputStream(fi);
			fo = new FileOutputStream(toFile);
			bo = new BufferedOutputStream(fo);

			// do the copy
			while ((i = bi.read(buf)) != -1) {
				bo.write(buf, 0, i);
			}
			bi.close();
			fi.close();
			bo.close();
			fo.close();
		}		// endtry
		catch (Exception e2) {
			try {
				bi.close();
				fi.close();
				bo.close();
				fo.close();
			} catch (Exception ae0) {
			}
			return ("ERROR - could not copy \"" + fromFile + "\" to \"" + toFile + "\"");
		}
		return ("");
	} // end of copyFile()

	/**
	* Renames <code>fromFile</code> to <code>toFile</code>.  An existing <code>toFile</code> is deleted first; its parent
	* directories will be created if they do not exist.
	*
	* @param fromFile
	* The pathname of the file to be renamed.
	*
	* @param toFile
	* The name of the new file.
	*
			@return
			If an error occurs, the return value is a &quot;printable&quot; message.  Otherwise, the return value is an empty
			String.
	*/
	public static String renameFile(String fromFile, String toFile) {

		File oFile = null;
		String path = "";
		boolean gotIt = false;
		boolean gotError = false;

		// check for existence of original file
		oFile = new File(fromFile);
		try {
			gotIt = oFile.exists();
			if (!gotIt)
				return ("ERROR - file \"" + fromFile + "\" does not exist.");
		} catch (Exception e2) {
			return ("ERROR - could not read file \"" + fromFile + "\"");
		}

		// check validity of target path
		int ix = toFile.lastIndexOf(fileSeparator);
		if (ix < 0)
			return ("ERROR - \"" + toFile + "\" is not a full pathname.");

		// if target path does not exist, then attempt to make it
		if (ix > 0) {
			try {
				path = toFile.substring(0, ix);
				File paf = new File(path);
				gotIt = paf.exists();
				if (!gotIt) {
					gotIt = paf.mkdirs();
					if (!gotIt)
						gotError = true;
				}
			} catch (Exception e_path) {
				gotError = true;
			}
		}
		if (gotError)
			return ("ERROR - could not make directory path \"" + path + "\"");

		// rename the file
		try {

			// try to delete an existing file
			File nameFile = new File(toFile);
			if (nameFile.exists()) {
				nameFile.delete();
			}
			oFile.renameTo(nameFile);

			// fall back to the mv command if the rename did not work
			if (oFile.exists()) {
				String cmd = Utilities.whereIsCmd("mv") + " " + fromFile + " " + toFile;
				execCmd(cmd);
			}
			if (oFile.exists() || !nameFile.exists())
				return ("ERROR - could not rename file \"" + fromFile + "\" to \"" + toFile + "\"");

		} catch (Exception e) {
			return ("ERROR - could not rename file \"" + fromFile + "\" to \"" + toFile + "\"");
		}

		return ("");
	} // end of renameFile()

	public static String getHostName()
	{
		String rs = "";
		try {
			rs = Utilities.GetHostName();
		} catch (Exception nhe) {
			rs = "ERROR - method \"Utilities.GetHostName\" failed.";
		}

		return (rs);
	} // end of getHostName()

	public static String renameDir(String fromDir, String toDir) {

		File oFile = null;
		boolean gotIt = false;

		// if toDir already exists
		oFile = new File(toDir);
		try {
			gotIt = oFile.exists();
			if (gotIt && oFile.isDirectory())
				return ("");

		} catch (Exception e1) {
			return ("ERROR - could not determine the state of \"" + toDir + "\"");
		}

		// check existence of original dir
		oFile = new File(fromDir);
		try {
			gotIt = oFile.exists();
			if (gotIt) {
				if (oFile.isDirectory()) {
					if (!oFile.renameTo(new File(toDir)))
						return ("ERROR - could not rename \"" + fromDir + "\" to \"" + toDir + "\"");
				} else
					return ("ERROR - \"" + fromDir + "\" is not a directory.");
			} else
				return ("ERROR - \"" + fromDir + "\" is not a directory.");
		} catch (Exception e_rd) {
			return ("ERROR - could not rename \"" + fromDir + "\" to \"" + toDir + "\"");
		}

		return ("");
	} // end of renameDir()

	public static boolean isUNIX()
	{
		String osName = "";
		boolean rc = true;

		try
		{
			osName = System.getProperty("os.name");
			if (osName.startsWith("Windows"))
				rc = false;
		}
		catch (Exception ios)
		{
			return (rc);
		}

		return (rc);
	} // end of isUnix

	public static int deleteDirectoryContent(String path)
	{
		File fl = new File(path);
		String dirSep = File.separator;
		int err = 0;

		try
		{
			if (fl.isFile() == true)
			{
				fl.delete();
			}
			else
			{

				String[] lst = fl.list();
				for (int jj = 0; jj < lst.length; jj++)
				{
					// recursion
					deleteDirectoryContent(fl.toString() + dirSep + lst[jj]);
				}

				fl.delete();
			}

		}
		catch (Exception e)
		{
			return (-1);
		}

		return (err);

	} // end of deleteDirectoryContent


	/**
	* Changes the name of the specified hub TEMS.  It will also migrate its CMS data to the new table.
	*
	* @param candleHome
	* The CANDLEHOME directory
	*
	* @param origName
	* The original name to be changed.
	*
	* @param nuName
	* The new name.
	*
	* @param configFile
	* The name of the configuration file, without the path.
	*
	*/
	public static String changeCMSName(String candleHome, String origName, String nuName, String configFile)
	{

		String tPath = "";
		String cmsPath = "",
				ogName = "";
		String ixVar1 = "",
				ixVar2 = "";
		DBUtils db = null;
		Hashtable nh = null;
		Vector nv = null,
				cms = null,
				cf = null;
		boolean gotIt = false;
		int i = 0,
				j = 0,
				rc = 0;

		String dirName = candleHome + fileSeparator + "config";
		String tableDir = candleHome + fileSeparator + "tables";
		Vector enve = null;

		int backedUp = 0;				// table is backed up (0=FALSE, 1=TRUE)
		int err = 0;				// return code

		// if the new table already exists, it is only backed up when renaming the placeholder table
		File fDir = new File(tableDir + fileSeparator + nuName);
		try {
			if (fDir.exists() && fDir.isDirectory()) {
				if (!origName.equals("PLACEHOLDER"))
					return ("");

				File fDir0 = new File(tableDir + fileSeparator + nuName + "_old");
				if (fDir0.exists())
					err = deleteDirectoryContent(tableDir + fileSeparator + nuName + "_old");
				if (err != 0)
					return ("ERROR - could not delete directory \"" + tableDir + fileSeparator + nuName + "_old" + "\"");
				fDir.renameTo(fDir0);
				backedUp = 1;
			}
		} catch (Exception e0) {
			return ("ERROR - could not back up directory \"" + tableDir + fileSeparator + nuName + "\"");
		}

		// rename the old directory
		fDir = new File(tableDir + fileSeparator + origName);
		try {
			if (fDir.exists() && fDir.isDirectory())
				fDir.renameTo(new File(tableDir + fileSeparator + nuName));
			else
				return ("ERROR - \"" + tableDir + fileSeparator + origName + "\" is not a directory.");
		} catch (Exception e_rd) {
			return ("ERROR - could not rename \"" + tableDir + fileSeparator + origName + "\" to \"" + tableDir + fileSeparator + nuName + "\"");
		}

		// delete .defwseed if the existing table was backed up
		String addrspace = "kms";
		if (backedUp == 1) {
			String fileName = "/tables/" + nuName + "/.defwseed";
			String fullfileName = candleHome + fileName;
			File f = new File(fullfileName);
			f.delete();
		}

		// check for KPCENV
		cmsPath = dirName + fileSeparator + ".ConfigData" + fileSeparator + addrspace + "env";

		if (backedUp == 1) {

			// look for real CMS data
			enve = getBigKFile(cmsPath);
			if (enve == null || enve.isEmpty()) {
				return ("ERROR (PH) - could not get the contents of file \"" + cmsPath + "\"");
			} else {
				String enveVector = "";
				Vector enveTemp = new Vector(100, 50);
				for (i = 0; i < enve.size(); i++) {
					enveVector = (String) enve.elementAt(i);
					if (enveVector.indexOf("PLACEHOLDER") >= 0) {
						// skip placeholder records

					} else {
						enveTemp.addElement(enveVector);
					}
				}

				// create the file
				ixVar2 = createBigKFile(cmsPath, enveTemp);
				if (ixVar2.length() > 0)
					return (ixVar2);

				// migrate the old CMS data
				rc = execCmd2(candleHome + "/bin/CandleMigrate -h " + candleHome + " -o " + candleHome + "/tables/" + nuName + "_old" + " -n " + nuName);
				if (rc == 2)
					return ("ERROR - could not migrate CMS data.");
			}
		} else {

			// check for real CMS data
			enve = getBigKFile(cmsPath);
			if (enve == null || enve.isEmpty())
				return ("ERROR - could not get the contents of file \"" + cmsPath + "\"");

			// check the name
			db = new DBUtils(enve);
			if (!db.dbOK())
				return ("ERROR - could not construct the first DBUtils object.");
			gotIt = db.FindValue("HostName", origName);

			if (!gotIt) {

				// the old TEMS was not found, so rename the directory back to the original name
				try {
					new File(tableDir + fileSeparator + nuName).renameTo(fDir);
				} catch (Exception ecd) {
					return ("ERROR - old CMS config \"" + origName + "\" does not exist.  Directory rename failed.");
				}
				return ("ERROR - old CMS config \"" + origName + "\" does not exist.");
			}
			db = new DBUtils(origName, enve);
			if (!db.dbOK())
				return ("ERROR - could not construct the second DBUtils object.");

			nh = db.getHostDB();

			// change the names env and create the new hostDB
			String worker3 = (String) nh.get("KDC_PARTITIONFILE");
			db.DeleteAllValues();
			nh.put("CELLNAME", nuName);

			if (origName.equals("PLACEHOLDER"))
				nh.put("KDC_PARTITIONFILE", tableDir + fileSeparator + nuName + fileSeparator + "partition.txt");
			else if (worker3.indexOf(tableDir + fileSeparator + origName + fileSeparator) >= 0) {
				String pprefix = tableDir + fileSeparator + origName + fileSeparator;
				String pSuffix = worker3.substring(pprefix.length());
				nh.put("KDC_PARTITIONFILE", tableDir + fileSeparator + nuName + fileSeparator + pSuffix);
			}

			nv = db.createKpcenvRecs(nuName, nh);
			if (nv == null || nv.isEmpty())
				return ("ERROR - could not create the env records for \"" + nuName + "\"");

			// env file
			ixVar2 = createBigKFile(cmsPath, nv);
			if (ixVar2.length() > 0)
				return (ixVar2);
			// end env file

			// update RunInfo
			String riPath = dirName + fileSeparator + ".ConfigData" + fileSeparator + "RunInfo";
			File aFile = new File(riPath);
			try {
				if (!aFile.exists()) {
					nv.removeAllElements();
					nv.addElement("FIELDSEP=|");
				} else {
					nv = getBigKFile(riPath);
					if (nv == null)
						return ("ERROR - could not read file \"" + riPath + "\"");
				}
			} catch (Exception e_ri) {
				return ("ERROR - could not determine the state of file \"" + riPath + "\"");
			}

			// default field separator, replaced by the FIELDSEP record
			String delim = "|";
			i = 0;
			String worker = "";
			String tempStr1 = "",
					tempStr2 = "",
					tempStr3 = "",
					tempStr4 = "",
					tempStr5 = "";
			Vector runi = new Vector(20, 10);

			for (i = 0; i < nv.size(); i++) {
				tempStr1 = (String) nv.elementAt(i);
				if (tempStr1.startsWith("FIELDSEP")) {
					try {
						delim = tempStr1.substring(tempStr1.indexOf("=") + 1);
						delim = delim.trim();
					} catch (Exception e) {
						delim = "|";
					}
					runi.addElement(tempStr1);
					continue;
				}
				tempStr2 = tempStr1;
				tempStr3 = "";
				tempStr4 = "";
				tempStr5 = "";

				StringTokenizer ids = new StringTokenizer(tempStr2, delim);
				j = 0;
				if (ids.countTokens() == 5) {
					while (ids.hasMoreTokens()) {
						if (j == 0) {
							tempStr1 = ids.nextToken();
						}
						if (j == 1) {
							tempStr2 = ids.nextToken();		// prod
						}
						if (j == 2) {
							tempStr3 = ids.nextToken();
						}
						if (j == 3) {
							tempStr4 = ids.nextToken();		// CMS name
						}
						if (j == 4) {
							tempStr5 = ids.nextToken();
						}
						j++;
					}

					if (tempStr2.equals("ms") && tempStr4.equals(origName)) {
						worker = tempStr1 + delim + tempStr2 + delim + tempStr3 + delim + nuName + delim + tempStr5 + delim;
						runi.addElement(worker);
					} else {
						runi.addElement((String) nv.elementAt(i));
					}
				} else {
					runi.addElement(tempStr1);
				}

			} // end for loop

			if (nv.size() > 0 && runi.size() == 0)
				return ("ERROR - could not create the records for file \"" + riPath + "\"");
			ixVar2 = createBigKFile(riPath, runi);
			if (ixVar2.length() > 0)
				return (ixVar2);

			// create the new config file from ms.ini
			String srcName = dirName + fileSeparator + "ms" + ".ini";
			cf = getBigKFile(srcName);
			if (cf == null || cf.isEmpty())
				return ("ERROR - could not get the contents of file \"" + srcName + "\"");

			// get the new config file path
			i = configFile.indexOf("_ms_" + origName + ".config");
			try {
				ixVar1 = configFile.substring(0, i);
				ogName = ixVar1 + "_ms_" + nuName + ".config";
			} catch (Exception gnpe) {
				return ("ERROR - could not determine the new name for the .config file.");
			}

			// create the new config file
			tPath = dirName + fileSeparator + ogName;
			cms = db.createConfigRecs(nh, cf);
			if (cms == null || cms.isEmpty())
				return ("ERROR - could not create the records for file \"" + tPath + "\"");
			ixVar2 = createBigKFile(tPath, cms);
			if (ixVar2.length() > 0)
				return (ixVar2);

			// delete the old config file
			File trash = new File(dirName + fileSeparator + configFile);
			try {
				trash.delete();
			} catch (Exception del_ret) {
			}

			// update ConfigInfo, if necessary
			tPath = dirName + fileSeparator + ".ConfigData" + fileSeparator + "ConfigInfo";
			cf = getBigKFile(tPath);
			if (cf == null)
				return ("ERROR - could not get the contents of file \"" + tPath + "\"");
			if (cf.isEmpty())				// nothing to do
				return ("");

			// full path of the old config file
			worker = dirName + fileSeparator + configFile;

			// point the ConfigInfo records at the new config file
			runi.removeAllElements();
			for (i = 0; i < cf.size(); i++) {
				tempStr1 = (String) cf.elementAt(i);
				tempStr1 = tempStr1.trim();
				j = tempStr1.indexOf(worker);
				if (j < 0)
					runi.addElement(tempStr1);
				else {
					try {

						ixVar1 = tempStr1.substring(0, j);
						runi.addElement(ixVar1 + dirName + fileSeparator + ogName);
					} catch (Exception ixs) {
						runi.addElement(tempStr1);
					}
				}
			}
			if (runi.size() == 0)
				return ("ERROR - could not create the records for file \"" + tPath + "\"");
			ixVar2 = createBigKFile(tPath, runi);
			if (ixVar2.length() > 0)
				return (ixVar2);

		} // end of normal rename

		return ("");

	} // end of changeCMSName

	public static long getLastModDate(String path) {

		long rc = 0;
		File oFile = new File(path);

		try {
			rc = oFile.lastModified();
		} catch (Exception egld) {
			rc = 0;
		}

		return (rc);

	} // end of getLastModDate()

	/**
	* Removes an entry from env file
	*
	* @param instanceName
	* The instance whose records are removed.
	*
	* @param candleHome
	* The directory containing the env file.
	*
	* @param prefix
	* The product code.
	*
	*/
	public static void removeInstanceFromEnv(String instanceName, String candleHome, String prefix) throws FileNotFoundException, IOException
	{
		String priVarsName = null;

		priVarsName = candleHome + "/" + "k" + prefix + "env";
		File tmpFile = new File(candleHome + "/" + "tmp");
		if (tmpFile.exists()) {
			tmpFile.delete();
		}
		RandomAccessFile inEnv = null;
		RandomAccessFile outEnv = null;
		inEnv = new RandomAccessFile(priVarsName, "r");
		try {
			outEnv = new RandomAccessFile(candleHome + "/tmp", "rw");
			String line = "";
			boolean matchFound;
			while ((line = inEnv.readLine()) != null) {
				matchFound = false;
				if (line.startsWith(instanceName + "|")) {
					matchFound = true;
				}
				if (matchFound == false) {
					outEnv.writeBytes(line + "\n");
				}
			}
		} finally {
			if (outEnv != null)
				outEnv.close();
			inEnv.close();
		}
		File swapFile = new File(priVarsName);
		File tmpFileFinal = new File(candleHome + "/tmp");
		tmpFileFinal.renameTo(swapFile);
	}

	/**
	* Main method.
	*/
	public static void main(String args[])
	{
		int ixTest = 9;
		String rs = "";
		Vector ie = null;

		// getBigKFile()
		if (ixTest == 0) {
			ie = getBigKFile("c:\\joey\\config\\.ConfigData\\kumenv");
			if (ie.size() > 0)
				System.out.println("... size of kpcenv = " + ie.size());
			else
				System.out.println("ERROR - getBigKFile failed.");

			ie.addElement("aix433|VAR1|var1|");
			ie.addElement("aix433|VAR2|var2|");
			ie.addElement("aix433|VAR3|var3|");
			rs = createBigKFile("c:\\joey\\config\\.ConfigData\\kumenv_new", ie);
			System.out.println("... rs = " + rs);
			System.out.println("... size of kpcenv = " + ie.size());
		}

		// copyCPFiles()
		if (ixTest == 1) {
			rs = copyCPFiles("c:\\joey", "cmsOne");
			System.out.println("... rs from copyCPFiles = " + rs);
		}

		// use createBigKFile to write out a short file
		if (ixTest == 2) {
			ie = new Vector(10, 5);
			ie.addElement("motor is a 318");
			rs = createBigKFile("c:\\motors", ie);
			System.out.println("... rs from createBigKFile() = " + rs);
		}

		// renameFile()
		if (ixTest == 3) {
			rs = renameFile("c:\\tmp\\allen", "c:\\tmp\\cowboy\\larry");
			System.out.println("... rs from renameFile() = " + rs);
		}

		// Changing CMS name
		if (ixTest == 4) {
			rs = changeCMSName("c:\\joey", "CMSLarry", "CMSAllen", "CMSHost_ms_CMSLarry.config");
			System.out.println("... rs from changeCMSName() = " + rs);
		}

		// getBigKFile(): on empty ConfigInfo
		if (ixTest == 5) {
			ie = getBigKFile("c:\\joey\\config\\.ConfigData\\ConfigInfo");
			if (ie != null)
				System.out.println("... size of kpcenv = " + ie.size());
			else
				System.out.println("ERROR - getBigKFile failed.");
		}

		// createBigKFile()
		if (ixTest == 6) {
			ie = new Vector(10, 5);
			ie.addElement("joeyjojo");
			rs = createBigKFile("c:\\joey\\config\\.ConfigData\\RunInfo", ie);
			System.out.println("... rs = " + rs);
		}

		// Changing CMS name
		if (ixTest == 7) {
			rs = changeCMSName("c:\\joey", "PLACEHOLDER", "CMSLarry", "CMSHost_ms_CMSLarry.config");
			System.out.println("... rs from changeCMSName() = " + rs);
		}

		// test creation of the renamed file names
		if (ixTest == 8) {
			String fs = "/";

			// new partition file name for kpcenv
			String nuKdcPf = "";
			String nuTName = "CMS360";
			String ouTName = "CMS_340_6P";
			String candleHome = "/users/user2/puffer/tables";

			String conPathText = candleHome + fs + ouTName + fs;
			String kdcPf = conPathText + "partition.txt";

			if (kdcPf.indexOf(conPathText) >= 0) {
				String tempNm = kdcPf.substring(conPathText.length());
				nuKdcPf = candleHome + fs + nuTName + fs + tempNm;
			}

			System.out.println("... old KDC_PF name = " + kdcPf);
			System.out.println("... new KDC_PF name = " + nuKdcPf);

			// new file name for the config file
			String inRec = "vulcan_billy_5_ms_little.config";
			String nuPr = "joe";
			String pr = "little";
			String nuName = "";

			String tempNm = inRec.substring(0, inRec.indexOf("_ms_" + pr + ".config"));

			nuName = tempNm + "_ms_" + nuPr + ".config";
			System.out.println("... old cfg name = " + inRec);
			System.out.println("... new cfg name = " + nuName);
		}

		// getLastModDate()
		if (ixTest == 9) {
			long qaz = getLastModDate("c:\\Forte4j\\apt_02r2t1.txt");
			if (qaz > 0) {
				Date dt = new Date(qaz);
				System.out.println("Date = " + dt.toString());
			} else {
				System.out.println("ERROR - could not determine date.");
			}
		}

		System.exit(0);

	} // end of main()

} // end of MoreCSI class
