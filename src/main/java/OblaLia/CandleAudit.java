/*
 * Prunes and trims the log files in the logs folder under a given home directory. getLogFileNames
 * picks candidate names by extension. main reads the -ch home and the -lg mode, then runs
 * checkLogAge, checkLogSize or both on that list, and each of those returns the paths it could not
 * handle. checkLogAge deletes files older than a day count unless RunInfo lines matched to .pid
 * files or agent-code rules keep them. checkLogSize cuts each file over a byte limit down to its
 * last bytes through a temporary file. Both open a DebugOut with fileOn and call fileOff on every
 * return path.
 */
package OblaLia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.Vector;

import utilities.DebugOut;

/**
 * Paths are built once as strings in the constructors, and logPath is the directory that all three
 * instance methods scan.
 */
public class CandleAudit extends ProductDB
{
	private String candlehome;
	private String ext1;
	private String ext2;
	private String logPath;
	private String fileSep;
	/**
	 * Passed to every DebugOut this class creates; it stays false unless the two-argument
	 * constructor sets it.
	 */
	private boolean debugCons = false;

	/**
	 * One running instance found in RunInfo: the host, two-character agent code, log index and pid
	 * parsed from a matching .pid file name. checkLogAge compares old log names against these to
	 * decide what to keep.
	 */
	public static class createVector
	{
		public String S_pid;
		public String S_logIndex;
		public String S_hostName;
		public String S_agentCode;
  	};

	/**
	 * ext1 and ext2 are the suffix tests used by getLogFileNames. With a Unix separator, a home of
	 * /opt/home gives a logPath of /opt/home/logs.
	 */
	public CandleAudit(String candlehome)
	{
		super(candlehome);
		this.candlehome = candlehome;
		ext1 = ".log";
		ext2 = "LG";
		fileSep = File.separator;
		logPath = candlehome + fileSep + "logs";
	}

	/**
	 * Same setup as the one-argument constructor, plus the console flag that is passed on to each
	 * DebugOut.
	 */
	public CandleAudit(String candlehome, boolean debugCons)
	{
		super(candlehome);
		this.candlehome = candlehome;
		ext1 = ".log";
		ext2 = "LG";
		fileSep = File.separator;
		logPath = candlehome + fileSep + "logs";
		this.debugCons = debugCons;
	}

	/**
	 * Returns bare names, not paths, from logPath. A name qualifies if it ends with .log, if its
	 * last extension starts with LG in any case, or if its last extension starts with pid. For
	 * example, host_ux_1234567890.LG1 matches on LG, a.pid123 matches on pid, and readme.txt is
	 * dropped. A name whose only dot is its first character skips the LG and pid tests, because
	 * idx must be above zero.
	 */
	public Vector getLogFileNames()
	{
		String fullPath = "";
		String fileName = "";
		int idx     = 0;
		int idx1    = 0;

		Vector logNames = new Vector(40,20);
		String[] files = new File(logPath).list();

		for (int i = 0; i < files.length; i++)
		{
			fileName = files[i];
			if (fileName.endsWith(ext1))
			{
				logNames.addElement(fileName);
				continue;
			}

			try
			{
				idx = fileName.lastIndexOf('.');
				if (idx > 0)
				{
					String temCheck = fileName.substring(idx + 1);
					if (temCheck.toUpperCase().startsWith(ext2))
					{
						logNames.addElement(fileName);
						continue;
					}
					else
					{
						if (temCheck.startsWith("pid"))
						{
							logNames.addElement(fileName);
							continue;
						}
					}
				}
			}
			catch (Exception e)
			{
				continue;
			}
		}

		// The clone is shallow: the vector is new but the name strings are the same objects.
		return (Vector) logNames.clone();
	}

	/**
	 * Deletes listed files last modified at or before now minus the given days, and returns the
	 * paths it could not read or delete. If RunInfo gives no field separator before its first data
	 * line, it returns RunInfo's path instead. Files are kept when they end .LG0, equal the debug
	 * log's name, lack .LG1 and have at most one underscore, have no dot, carry agent code oy or
	 * or, or match a running instance.
	 */
	public Vector checkLogAge(Vector logNames, int days)
	{
		createVector cL ;
		String fullPath = "";
		String fileName = "";
		String keyWord = "";
		String tmpFileName = "";
		String hostName = "";
		String agentCode = "";
    String fieldSep = "";
		String logIndex = "";
		String pid = "";
		long   fileAge = 0;
		long   N_logIdx = 0;
		long   N_agentCode = 0;
		long   N_hostName = 0;
		long   N_fileSep = 0;
		long logDays = 0;
		int idx      = 0;
		int idx1     = 0;
		int idx2 = 0;
		int idxt = 0;
		int idx3 = 0;

		// RunInfo is reread for each .pid name. Each line other than FIELDSEP=... is split on that
		// separator into host, agent code and pid, which are its first three fields.
		String rInfoPath = candlehome +
                       fileSep + "config" +
                       fileSep + ".ConfigData" +
                       fileSep + "RunInfo";

		Vector instance = new Vector(40,20);
		Vector failedFiles = new Vector(40,10);

		DebugOut deb = new DebugOut(candlehome, "CandleAudit", "checkLogAge", debugCons);
		deb.fileOn();

		String logName = deb.getLogName();

		int logFiles = logNames.size();
		if (! super.isDirAccessible(logPath))
		{
			deb.consoleOn();
  			deb.println("ERROR - cannot access directory " + logPath);
  			deb.consoleOff();
  			deb.fileOff();
  			return failedFiles;
  	}

		long fileNow = new Date().getTime();
		try
		{
			// Copies days into a long so that the cutoff product below is computed in long
			// arithmetic.
			logDays = Long.parseLong(String.valueOf(days));
		}
		catch (Exception e8)
		{}

		// Cutoff in milliseconds. With days = 7 it is now minus 7*24*60*60*1000 = 604800000 ms,
		// and any file whose lastModified is at or before it counts as old.
		long delIf = fileNow - (((((logDays) * 24) * 60) * 60) * 1000);

    idxt = 0;

		// Collect the running instances listed in RunInfo that match a .pid file of the log directory
		Vector pidNames = getLogFileNames();
		while (idxt < pidNames.size())
		{
			tmpFileName = (String) pidNames.elementAt(idxt);
			// Only names containing .pid are parsed. For host_ux_1234567890.pid4321 the pid is
			// 4321, the host is host, the agent code is ux (the two characters after the first
			// underscore), and the log index is the ten characters 1234567890 that start one
			// character after the agent code.
			if ((idx2 = tmpFileName.lastIndexOf(".pid")) != -1)
			{
    		pid = tmpFileName.substring(idx2 + 4);
    		idx1 = tmpFileName.indexOf("_");
    		hostName = tmpFileName.substring(0, idx1);
    		agentCode = tmpFileName.substring(idx1 + 1, idx1 + 3);
    		logIndex = tmpFileName.substring(idx1 + 4, idx1 + 14);
    		RandomAccessFile rfile = null;
    		try
    		{
    			rfile = new RandomAccessFile(rInfoPath, "r");
					while ((keyWord = rfile.readLine()) != null)
					{
						String TemHostName = "NA";
						String TemAgentCode = "NA";
						String TemPid = "NA";

						// fieldSep is declared outside the loop, so once a FIELDSEP line is read
						// it carries over to later passes. A data line read while it is still
						// empty ends the method.
						if (keyWord.startsWith("FIELDSEP"))
						{
							fieldSep = keyWord.substring(keyWord.indexOf("=") + 1);
							fieldSep = fieldSep.trim();
						}
						else
						{
            	if(fieldSep.length() == 0)
            	{
            		deb.consoleOn();
              	deb.println("WARNING - Unable to find field separator");
              	deb.consoleOff();
              	failedFiles.addElement(rInfoPath);
              	deb.fileOff();
              	return failedFiles;
            	}

          		// For the line host,ux,4321,x with separator ',', the three indexes split out
          		// host, ux and 4321. Each field starts one character after its separator, so this
          		// split fits a one-character separator.
          		idx = keyWord.indexOf(fieldSep);
          		idx2 = keyWord.indexOf(fieldSep, idx + 1);
          		idx3 = keyWord.indexOf(fieldSep, idx2 + 1);

          		TemHostName = keyWord.substring(0, idx);
          		TemAgentCode = keyWord.substring(idx + 1, idx2);
          		TemPid =  keyWord.substring(idx2 + 1, idx3);

          		// A line that agrees with the .pid name on pid, host and agent code records that
          		// log index as belonging to a running instance.
          		if ((pid.equals(TemPid)) && (hostName.equals(TemHostName)) && (agentCode.equals(TemAgentCode)))
          		{
          			cL = new createVector();
          			cL.S_hostName  = hostName;
          			cL.S_logIndex  = logIndex;
          			cL.S_pid       = pid;
          			cL.S_agentCode = agentCode;
          			instance.addElement(cL);
          		}
						}
					}
					rfile.close();
				}
				catch (Exception e2)
				{
					// A read or parse failure is printed, and the loop moves on to the next .pid
					// name; finally closes the file if the explicit close was skipped.
					e2.printStackTrace();
				}
				finally
				{
					if (rfile != null)
					{
						try { rfile.close(); } catch (Exception e4) {}
					}
				}
			}
			idxt++;
		}

		File tfile = new File(logPath);
		for (int i = 0; i < logFiles; ++i)
		{
			fileName = (String) logNames.elementAt(i);

			if (fileName.lastIndexOf(".LG0") != -1)
				continue;

			if( fileName.equals(logName) )
				continue;

			fullPath = logPath + fileSep + fileName;
			deb.println("checking (for age) file " + fullPath);
			File f = new File(fullPath);
			try
			{
				// Directories and unreadable entries are reported as failures and left in place.
				if (!f.isFile() || !f.canRead())
				{
					deb.consoleOn();
					deb.println("WARNING - could NOT read log file " + fullPath);
					deb.consoleOff();
					failedFiles.addElement(fullPath);
					continue;
				}

				fileAge = f.lastModified();
				if (fileAge <= delIf)
				{
					cL = null;
					int keepLog = 0;
					String logIdx = "";
					String hostN = "";
					String agentC = "";
					// A name without .LG1 and with at most one underscore is left alone. For other
					// non-.LG1 names, the log index is the text between the last underscore and
					// the last dot: host_ux_1234567890.log gives index 1234567890, host host and
					// agent code ux.
					if ((fileName.lastIndexOf(".LG1") == -1) && (fileName.indexOf("_") == fileName.lastIndexOf("_")))
					{
						deb.consoleOn();
						deb.println(fullPath + " is not a regular log file. Don't delete it");
						deb.consoleOff();
						continue;
					}
					else
					{
						if (fileName.lastIndexOf(".") >= 0)
						{
							if (fileName.lastIndexOf(".LG1") == -1)
							{
								logIdx = fileName.substring(fileName.lastIndexOf("_") + 1, fileName.lastIndexOf("."));
								hostN = fileName.substring(0, fileName.indexOf("_"));
								agentC = fileName.substring(fileName.indexOf("_") + 1, fileName.indexOf("_") + 3);
							}
						}
						else
						{
							deb.consoleOn();
							deb.println(fullPath + " doexn't have extension. We don't know what is this.  Don't delete it");
							deb.consoleOff();
							continue;
						}
					}

					// Files carrying agent code oy or or are kept whatever their age.
					if ((agentC.equals("oy")) || (agentC.equals("or")))
					{
						if (fileName.lastIndexOf(".LG1") != -1)
							keepLog = 0;
						else
						{
							keepLog = 1;
							deb.consoleOn();
							deb.println(" ==> " + fullPath + " is database agent log file, will not be deleted.");
							deb.consoleOff();
						}
					}

					// Scans running instances until one of them keeps the file, and .LG1 names
					// skip the scan, so an old .LG1 file is deleted. An um or ud instance keeps
					// every um or ud log of the same host, whatever its index. Any other instance
					// keeps only the log whose index, host and agent code all match.
					int y = 0;
					while (instance.size() > y)
					{
						if (fileName.lastIndexOf(".LG1") != -1)
							break;

						if((agentC.equals("or")) || (agentC.equals("oy")) )
							break;

						cL = (createVector) instance.elementAt(y);
						if (cL.S_agentCode.equals("um"))
						{
							if (agentC.equals("um"))
							{
								if (hostN.equals(cL.S_hostName))
								{
									keepLog = 1;
									deb.consoleOn();
									deb.println(" ==> " + fullPath + " is universal agent  log file, will not be deleted.");
									deb.consoleOff();
									break;
								}
							}
						}
						else
						{
							if (cL.S_agentCode.equals("ud"))
							{
								if (agentC.equals("ud"))
								{
									if (hostN.equals(cL.S_hostName))
									{
										keepLog = 1;
										deb.consoleOn();
										deb.println(" ==> " + fullPath + " is universal database agent log file, will not be deleted.");
										deb.consoleOff();
										break;
									}
								}
							}
						}

						if ((logIdx.equals(cL.S_logIndex)) && (hostN.equals(cL.S_hostName)) && (agentC.equals(cL.S_agentCode)))
						{
							keepLog = 1;
							deb.consoleOn();
							deb.println(" ==> " + fullPath + " is in use, will not be deleted.");
							deb.consoleOff();
							break;
						}
						y++;
					}

					if (keepLog == 0)
					{
						// A failed delete adds the path to the returned vector.
						if (f.delete())
						{
							deb.consoleOn();
							deb.println(" => deleted log file " + fullPath);
							deb.consoleOff();
						}
						else
						{
							deb.println("WARNING - could NOT delete log file " + fullPath);
							failedFiles.addElement(fullPath);
						}
					}
				}
			}
			catch (Exception e3)
			{
				// Any exception raised by the checks or the delete records the path and moves on
				// to the next name.
				deb.println("WARNING - could NOT read or delete log file " + fullPath);
				failedFiles.addElement(fullPath);
			}
		}

		deb.fileOff();
  		return failedFiles;

	}

	/**
	 * Trims each listed file larger than maxLogSizeLong bytes so that only its last maxLogSizeLong
	 * bytes remain, and returns the paths it could not access or trim. It returns an empty vector
	 * at once if logPath is not accessible or not writable, because the temporary file is created
	 * there.
	 */
	public Vector checkLogSize(Vector logNames, long maxLogSizeLong)
	{
		String fullPath = "";
		String fileName = "";
		String keyWord = "";
		String tmpFileName = "";
		String hostName = "";
		String agentCode = "";
		String fieldSep = "";
		String logIndex = "";
		String pid = "";
		long   fileAge = 0;
		long   N_logIdx = 0;
		long   N_agentCode = 0;
		long   N_hostName = 0;
		long   N_fileSep = 0;
  		int idx      = 0;
		int idx1     = 0;
		int idx2 = 0;
		int idxt = 0;
		int idx3 = 0;

		Vector failedFiles = new Vector(40, 10);

		DebugOut deb = new DebugOut(candlehome, "CandleAudit", "checkLogSize", debugCons);
		deb.fileOn();

		String logName = deb.getLogName();

		int logFiles = logNames.size();
		if ( ! super.isDirAccessible(logPath) )
		{
			deb.consoleOn();
  			deb.println("ERROR - cannot access directory " + logPath);
  			deb.consoleOff();
  			deb.fileOff();
  			return failedFiles;
  		}

		File d = new File(logPath);
		if ( ! d.canWrite() )
		{
  			deb.consoleOn();
  			deb.println("ERROR - cannot write to directory " + logPath);
  			deb.consoleOff();
  			deb.fileOff();
  			return failedFiles;
  		}

		for (int i = 0; i < logFiles; ++i)
		{
			fileName = (String) logNames.elementAt(i);
			if( fileName.equals(logName) )
				continue;
			fullPath = logPath + fileSep + fileName;
			deb.println(" checking (for size) file " + fullPath);
			File f = new File(fullPath);
			RandomAccessFile src = null;
			RandomAccessFile middleMan = null;
			FileOutputStream destination = null;
			try
			{
				// Files that are not regular, readable and writable are reported as failures
				// without being opened.
				if (f.isFile() && f.canRead() && f.canWrite())
				{
					long fsize = f.length();
					if ( fsize > maxLogSizeLong )
					{
						// Copy the tail of the log to a temporary file, then rewrite the log from it
						src = new RandomAccessFile(f, "r");
						// The tail goes to a fixed-name file in logPath first, because opening the
						// FileOutputStream below truncates the log. The same name is reused for
						// every file and removed after each trim.
						middleMan = new RandomAccessFile(logPath + fileSep + "tmp440-6", "rw");

						// With a 1000-byte log and a limit of 300, reading starts at offset 700
						// and copies bytes 700 to 999 in chunks of up to 100 bytes.
						src.seek(fsize - maxLogSizeLong);
						byte[] bytes = new byte[100];

						int bufLen;
						while ((bufLen = src.read(bytes)) != -1)
						{
							middleMan.write(bytes, 0, bufLen);
						}

						// append false truncates the log to zero length, and the kept tail is then
						// written back into it; the empty write adds no bytes.
						destination = new FileOutputStream (fullPath, false);
						destination.write("".getBytes());

						// Rewinds the temporary file so the whole tail is copied from its start.
						middleMan.seek(0);
						src.seek(0);

						while ((bufLen = middleMan.read(bytes)) != -1)
						{
							destination.write(bytes, 0, bufLen);
						}

						deb.consoleOn();
						deb.println(" => trimmed log file " + fullPath);
						deb.consoleOff();

						destination.close();
						middleMan.close();
						src.close();
						File delFile = new File(logPath + fileSep + "tmp440-6");
						if (delFile.exists())
						{
							delFile.delete();
						}

					}
				}
				else
				{
					deb.println("WARNING - cannot access log file " + fullPath);
					failedFiles.addElement(fullPath);
				}
			}
			catch (Exception e)
			{
				// Closes whatever was opened, removes the temporary file and records the path, and
				// the loop continues with the next name.
				try { if (destination != null) destination.close(); } catch (Exception e5) {}
				try { if (middleMan != null) middleMan.close(); } catch (Exception e6) {}
				try { if (src != null) src.close(); } catch (Exception e7) {}
				deb.consoleOn();
				deb.println("ERROR - exception " + e);
				deb.consoleOff();
				File delFile = new File(logPath + fileSep + "tmp440-6");
				if (delFile.exists())
				{
					delFile.delete();
				}
				failedFiles.addElement(fullPath);
			}
		}
		deb.fileOff();
		return failedFiles;
	}


	/**
	 * Expects -ch <home> as the first two arguments and -lg as the third, followed by age <days>,
	 * size <bytes> or both <days> <bytes>; -debugcon anywhere turns on console output. Exits with
	 * 1 on bad arguments or an inaccessible logs folder, and with 0 otherwise, including when no
	 * candidate files exist.
	 */
	public static void main(String[] args)
	{
		String logName = "";
		String fileSep = "";
		String rInfoPath = "";
		String candleHome = "";
		String logsDir = "";
		String poolParam = "";
		String lgUsage = "ERROR - cannot read command-line arguments.";
		String logMode = "";
		String eolChars = "";
		String keyWord = "";
		String hostName = "";
		String agentCode = "";
		String pid = "";
		String logIndex = "";
		String fTemp = "";
		String fieldSep = "";
		boolean debugCons = false;
		int lsFlag = 0;
		int lgOption = 0;
		int fSep = 0;
		long logDays = 0;
		long logSizeLong = 0;
		long logTest = 100;

		fileSep = File.separator;
		Runtime rt = Runtime.getRuntime();
		Vector fi = new Vector(40, 20);

		try
		{
			eolChars = System.getProperty("line.separator");
		}
		catch (SecurityException se)
		{
			System.out.println("ERROR - " + se);
			rt.exit(1);
		}

		// Five arguments is the shortest valid form, for example -ch /home -lg age 7. Seven
		// arguments allows both together with -debugcon.
		if ( (args.length < 5) || (args.length > 7) )
		{
			System.out.println(eolChars + lgUsage);
			rt.exit(1);
		}

		Vector argVec = new Vector(args.length);
		for (int i = 0; i < args.length; i++)
			argVec.addElement(args[i]);

		// indexOf must return exactly 0, so -ch anywhere else is a usage error.
		if ((lgOption = argVec.indexOf("-ch")) == 0)
			candleHome = ((String) argVec.elementAt(lgOption + 1)).trim();
		else
		{
			System.out.println(eolChars + lgUsage);
			rt.exit(1);
		}

		if( argVec.contains("-debugcon") )
			debugCons = true;
		DebugOut deb = new DebugOut(candleHome, "CandleAudit", "main", debugCons);
		deb.fileOn();

		logsDir = candleHome + fileSep + "logs";

		CandleAudit candleAudit = new CandleAudit(candleHome, debugCons);
		if (! candleAudit.isDirAccessible(logsDir))
		{
			deb.consoleOn();
			deb.println(eolChars + "ERROR - cannot access directory " + logsDir);
			deb.consoleOff();
			deb.fileOff();
			rt.exit(1);
		}

		Vector logFiles = candleAudit.getLogFileNames();
		if (logFiles.isEmpty())
		{
			deb.consoleOn();
			deb.println(eolChars + "No log files found in directory " + logsDir);
			deb.consoleOff();
			deb.fileOff();
			rt.exit(0);
		}

		// -lg must sit at index 2, so lgOption is 2 here and the day count, when used, is at index
		// 4.
		if ((lgOption = argVec.indexOf("-lg")) == 2)
		{
			logMode = ((String) argVec.elementAt(lgOption + 1)).trim();
			if ((logMode.equalsIgnoreCase("age")) || (logMode.equalsIgnoreCase("both")))
			{
				// The code treats a return of -1 as an unreadable day count.
				int logDaysInt = strToInt((String) argVec.elementAt(lgOption + 2));
				if (logDaysInt == -1)
				{
					deb.consoleOn();
					deb.println(eolChars + "ERROR - could NOT determine LOGDAYS.");
					deb.consoleOff();
					deb.fileOff();
					rt.exit(1);
				}
				deb.consoleOn();
				deb.println(eolChars + " ... removing log files older than " + logDaysInt + " days; please wait." + eolChars);
				deb.consoleOff();
				fi = candleAudit.checkLogAge(logFiles, logDaysInt);

				if (fi.size() > 0)
				{
					deb.consoleOn();
					deb.println(eolChars + "WARNING - the following files could not be checked (for age):");
					for (int i = 0; i < fi.size(); i++)
					{
						deb.println("\t" + fi.elementAt(i));
					}
					deb.println(eolChars);
					deb.consoleOff();
				}
			}
		}
		else
		{
			deb.consoleOn();
			deb.println(eolChars + lgUsage);
			deb.consoleOff();
			deb.fileOff();
			rt.exit(1);
		}

		// Move lgOption to the LOGSIZE argument
		if ((logMode.equalsIgnoreCase("size")))
		{
			// For size, the byte limit follows the mode word, at index 2 + 2 = 4.
			lgOption += 2;
		}

		if ((logMode.equalsIgnoreCase("both")))
		{
			// For both, the byte limit follows the day count, at index 2 + 3 = 5.
			lgOption += 3;
		}

		if ((logMode.equalsIgnoreCase("size")) || (logMode.equalsIgnoreCase("both")))
		{
			// The list is reloaded because the age pass may have deleted files that were in the
			// earlier one.
			logFiles = candleAudit.getLogFileNames();

			if (logFiles.isEmpty())
			{
				deb.consoleOn();
				deb.println(eolChars + "No log files found in directory " + logsDir);
				deb.consoleOff();
				deb.fileOff();
				rt.exit(0);
			}

			logSizeLong = strToLong((String) argVec.elementAt(lgOption));

			if (logSizeLong == -1)
			{
				deb.consoleOn();
				deb.println(eolChars + "ERROR - could NOT determine LOGSIZE.");
				deb.consoleOff();
				deb.fileOff();
				rt.exit(1);
			}

			// Limits of 100 bytes or less are rejected, so 101 is the smallest limit accepted.
			if (logSizeLong <= logTest)
			{
				deb.consoleOn();
				deb.println(eolChars + "ERROR - LOGSIZE must be greater than " + logTest + " bytes.");
				deb.consoleOff();
				deb.fileOff();
				rt.exit(1);
			}

			System.out.println();
			// Clears the age-pass failures, which were already printed, before the size pass.
			fi.removeAllElements();
			deb.consoleOn();
			deb.println(eolChars + " ... trimming log files to " + logSizeLong + " bytes; please wait." + eolChars);
			deb.consoleOff();
			fi = candleAudit.checkLogSize(logFiles, logSizeLong);
			if (fi.size() > 0)
			{
				deb.consoleOn();
				deb.println(eolChars + "WARNING - the following files could not be checked (for size):");
				for (int i = 0; i < fi.size(); i++)
				{
					deb.println("\t" + fi.elementAt(i));
				}
				deb.println(eolChars);
				deb.consoleOff();
			}
		}

		deb.consoleOn();
		deb.println(eolChars + " Done." + eolChars);
		deb.consoleOff();
		deb.fileOff();
		rt.exit(0);
	}
}
