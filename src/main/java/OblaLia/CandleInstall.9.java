/*
 * Works out which prerequisite packages an install needs and installs them, then handles several
 * post-install chores. listNeedPreReqs reads the preReq lines in the current .ver data, keeps
 * entries that name other installed resources and have newer .ver data, and records their keys in
 * autoPreReqs. installPreReqs must be called after it, because it walks autoPreReqs and unpacks
 * each package by its archive type. installAIXLibs wraps a package install in a backup and restore
 * of the product's lib directory. The other methods rename history files, run a command and
 * collect its output, append ver lines to a file under registry/history, and prompt for a user ID
 * and password that are kept for later remote commands.
 */
package OblaLia;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

import utilities.DebugOut;
import utilities.RobUtil;

public class CandleInstall extends ProductDB implements PostProcessing, Constants {

   // fields

   private static String SUser = "";
   private static String SPass = "";

   /**
    * Set to true only when a console user enters an empty user ID in execJRexec, and never reset
    * in this class.
    */
   private static boolean skip_mqsi = false;

   /**
    * Both tables map a .ver key to a Vector of that file's lines. listNeedPreReqs treats the first
    * two characters of a key as the product code and the rest as the OS.
    */
   private Hashtable curVerFiles;
   private Hashtable newVerFiles;

   private String candlehome;
   private String lineSep;
   private String pathSep;

   /**
    * Rebuilt from empty by each listNeedPreReqs call and read by installPreReqs, so the two calls
    * must run in that order.
    */
   private Vector autoPreReqs;

   /**
    * Holds entries in the "name|ALL|" form, which installPreReqs compares against to skip packages
    * that are already present.
    */
   private Vector pkgsInstalled;

   /**
    * Passed to every DebugOut this class creates.
    */
   private boolean  debugCons = false;  // for debugging
   private boolean  isUNIX;

   /**
    * lists the prereqs that are needed for this install
    * <br>
    * Collects the preReq entries of the current .ver files that
    * name other installed resources, keeps those for which a newer
    * .ver file is available, and builds a formatted description
    * for each of them. The keys of these prereqs are also stored
    * in autoPreReqs.
    *
    * @return        Vector      vector of pre-requisite descriptions
    */

   public Vector listNeedPreReqs() {

      String pn, verKey, line;
      String newerDesc;

      String prodDesc, prodVer;
      String osDesc, osVer;

      int i, j, k;
      int ver, rel;

      Vector okPreQs = null;
      Vector newerPreQs = null;
      Vector prereqdescs = null;

      Vector objVect = null;
      Vector verVect = null;

      okPreQs = new Vector(30,10);
      prereqdescs = new Vector(30,10);
      newerPreQs = new Vector(30,10);

      // initialize the autoPreReqs vector

      autoPreReqs.removeAllElements();

      // debugging

      DebugOut out = new DebugOut(candlehome, "CandleInstall", "listNeedPreReqs", debugCons);
      // Every return path in this method calls fileOff after this fileOn.
      out.fileOn();

      // get all keys from the current .ver files hashtable

      Enumeration key = curVerFiles.keys();
      if (key == null)
      {
         out.println("ERROR - could not get the keys for the current .ver files.");
         out.fileOff();
         return prereqdescs;
      }

      // check if prereqs are mentioned in current .ver files

      while (key.hasMoreElements())
      {
         verKey = (String)key.nextElement();
         objVect = (Vector)(curVerFiles.get(verKey));

         // Missing or empty .ver entries are skipped without logging anything.
         if (objVect != null && !objVect.isEmpty()) {

            // get the vector of matching preReq lines

            verVect = getLVectorFromVerFile(objVect, "preReq");

            // put the prereqs in the ok vector

            if (verVect != null && !verVect.isEmpty()) {
               // A preReq line with no '|' makes indexOf return -1, so substring throws. The empty
               // catch then drops the rest of that file's lines, while the other files are still
               // scanned.
               try {
                  for (i=0; i < verVect.size(); i++) {
                     line = (String)verVect.elementAt(i);
                     j = line.indexOf('|');
                     // The prereq name is everything before the first '|'. For example,
                     // "ab123|x|y" gives pn "ab123".
                     pn = line.substring(0,j);

                     // add this pre-req to the okPreQs vector (if not a "ci" package)
                     // and it is found in the installed resources list

                     if (!pn.startsWith("ci") && curVerFiles.containsKey(pn)) {
                        // A name passes only if it is itself a key in curVerFiles and does not
                        // start with "ci". The contains check keeps okPreQs free of duplicates
                        // when several files name the same prereq.
                        if (!okPreQs.contains(pn)) okPreQs.addElement(pn);
                     }
                  }
               } catch (Exception e) {}
            }
         }
      }

      // check if any of the okPreQs are newer

      for (i=0; i < okPreQs.size(); i++) {
         verKey = (String)okPreQs.elementAt(i);

         // Two conditions must both hold: newer .ver data exists for the key, and checkLevel
         // reports "newer" (in any case) for the key written as "key.jar|ALL|".
         if (newVerFiles.containsKey(verKey)) {  // - version files are here
            String ans = checkLevel (verKey + ".jar|ALL|");
            if (ans.equalsIgnoreCase("newer")) {   // - must be newer
               if (!newerPreQs.contains(verKey)) newerPreQs.addElement(verKey);
            }
         }
      }

      // get the vector of newer preReq descriptions

      for (i=0; i < newerPreQs.size(); i++) {
         verKey = (String)newerPreQs.elementAt(i);

         // get the product code and os for this preReq

         try {
            // The key is split into product code and OS. For example, "abxyz" gives prodVer "ab"
            // and osVer "xyz". A key shorter than two characters throws here and is skipped.
            prodVer = verKey.substring(0,2);
            osVer = verKey.substring(2);
         } catch (Exception ee) {
            continue;
         }

         // skip over the rootPCs (core packages)

         for (k=0; k < rootPCs.length; k++)
         {
            // The loop leaves k equal to rootPCs.length only when nothing matched, so a smaller k
            // means a core package.
            if (prodVer.equals(rootPCs[k])) break;
         }
         if (k < rootPCs.length) continue;   // skip core package(s)

         // skip it if this product code and/or this os is unknown

         prodDesc = getProdDescFromPC(prodVer);     // may return the prod code if no desc
         // A description that equals the code passed in is treated as unknown, and that prereq is
         // left out.
         if (prodDesc.equals(prodVer)) continue;   // skip unknown prodCode
         osDesc = getOSDescFromOS(osVer);           // may return the osVer if no desc
         if (osDesc.equals(osVer)) continue;       // skip unknown os

         // build the formatted description

         objVect = (Vector)(newVerFiles.get(verKey));

         if (objVect != null && !objVect.isEmpty()) {
            ver = getIntFromVerFile(objVect, "ver");
            rel = getIntFromVerFile(objVect, "rel");

            // Negative version or release values skip the entry. For example, ver 3 and rel 1 give
            // "<prodDesc> V3R1 @ <osDesc>". The key joins autoPreReqs only when its description is
            // built, so installPreReqs installs exactly what was listed.
            if (ver >= 0 && rel >= 0) {
               newerDesc = prodDesc + " V" + ver + "R" + rel + " @ " + osDesc;

               // add this description to the prereqdescs vector

               if (!prereqdescs.contains(newerDesc)) prereqdescs.addElement(newerDesc);

               // add it to the autoPreReqs vector

               if (!autoPreReqs.contains(verKey)) autoPreReqs.addElement(verKey);
            }
         }
      }

      out.println("Successfully generated the list of prereqs.");
      out.fileOff();

      return prereqdescs;
   }

    /**
     * Installs the prerequisite packages listed in autoPreReqs
     * that are not installed yet.
     *
     * @param   vpath   passed on to the package install methods
     * @return  int     0 on success, -1 on error
     */

    public int installPreReqs(String vpath) {

	   String jar = "";
	   String spn;

       int i;
       int l;
       boolean retCode;

	   String userdir = "";
	   String lsep;

	   try {
	      // If the property lookup throws, the messages are printed with no leading separator.
	      lsep = System.getProperty("line.separator");
	   } catch (Exception ee) {
	      lsep = "";
	   }

	   // debugging

	   DebugOut out = new DebugOut(candlehome, "CandleInstall", "installPreReqs", debugCons);
	   out.fileOn();

       // install necessary prereqs

	   for (i=0; i < autoPreReqs.size(); i++) {
	      // Each entry is a .ver key that getBasePkgName2 maps to a package name. An empty result
	      // aborts with -1, and any packages already installed in this loop stay installed.
	      jar = (String)autoPreReqs.elementAt(i);
	      spn = getBasePkgName2(jar);
	      if (spn.length() == 0) {
	         out.println("ERROR - could not determine the base package name for \""+jar+"\"");
	         out.fileOff();
	         return -1;
	      }
	      // Normalised to the "name|ALL|" form so it can be compared with pkgsInstalled.
	      jar = spn + "|ALL|";

	      if (!pkgsInstalled.contains(jar)) {

	         // add a description of the product being installed

	         out.consoleOn();
	         out.println(lsep+" ... installing package \""+autoPreReqs.elementAt(i)+"\"; please wait.");
	         out.consoleOff();

		 // For "jr" names, ".ctp" archives go to unTarPkg and everything else to installProdEle.
		 // For other names, ".jar" archives go to unzipPkg and the rest to installProdEle. For
		 // example, spn "abc.jar" gives jar "abc.jar|ALL|", l = 7 and userdir "abc.jar", so
		 // unzipPkg receives the full "abc.jar|ALL|".
		 if (jar.startsWith("jr")) {
		    l = jar.indexOf('|');
		    // A name that begins with '|' leaves retCode false.
		    if (l > 0) {
		       userdir = jar.substring(0,l);
		       if (userdir.endsWith(".ctp")) retCode = unTarPkg(userdir, vpath);
		       else
		          retCode = installProdEle(jar, vpath);
		    }
		    else retCode = false;
		 } else {
		    l = jar.indexOf('|');
		    if (l > 0) {
		       userdir = jar.substring(0,l);
		       if (userdir.endsWith(".jar")) retCode = unzipPkg(jar, vpath);
		       else
		          retCode = installProdEle(jar, vpath);
		    }
		    else retCode = false;
		 }

		 // AIX library packages get a special install

		 if (!retCode && userdir.startsWith("axaix"))
		 {
		    // Names starting with "axaix" that failed the normal route get one more attempt
		    // through installAIXLibs, which backs up and restores the lib directory around the
		    // install.
		    retCode = installAIXLibs(userdir, vpath);
		 }

		 // A second failure for an "axaix" package prints recovery steps to the console and stops
		 // the whole run.
		 if (!retCode && userdir.startsWith("axaix"))
		 {
		    out.consoleOn();
		    out.println(lineSep+"Could not unzip the AIX library package \""+userdir+".\"  To correct this");
		    out.println("problem, exit this install, and run as root the \"/usr/sbin/slibclean\" command.");
		    out.println("Then, try the install again."+lineSep);
		    out.consoleOff();
		    out.fileOff();
		    return -1;
		 }

		 // Any other failure stops the loop, so later prereqs are not attempted.
		 if (!retCode) {
		    out.println("ERROR - unarchive failed for package \""+jar+"\"");
		    out.fileOff();
		    return -1;
		 }

		 // if success, show message

	         out.consoleOn();
	         out.println(lsep+" => installed package \""+autoPreReqs.elementAt(i)+".\"");
	         out.consoleOff();
	      }
	   }

	   // debugging

	   out.println("All prerequisite packages were successfully installed.");
	   out.fileOff();

	   // Also returns 0 when autoPreReqs is empty or every entry was already in pkgsInstalled.
	   return 0;
    }

    /*
     * install the AIX libs during prereqs
     *
     */

     public boolean installAIXLibs(String jarname, String eprog)
     {
     	// declarations

     	File aix_axclient = null;

     	String mode;

     	String aix_ext = "";
     	String aix_prod = "";

     	String aixlib = "";
     	String aixfile = "";
     	String aixlibc = "";

     	String[] child = null;

		DebugOut out = new DebugOut(candlehome, "CandleInstall", "installAIXLibs", debugCons);
		out.fileOn();

     	boolean ret_brown = false;

     	int i = 0;
		int j = 0;

		// the product code follows the 2-char prefix up to the '.',
		// the extension follows the '.'

		try
		{
	     	// The product code runs from index 2 up to the first '.', and the extension follows
	     	// that '.'. For example, "axaix1.jar" gives aix_prod "aix1" and aix_ext "jar". A name
	     	// with no '.' makes substring throw, so the method returns false.
	     	j = jarname.indexOf('.');
	     	aix_prod = jarname.substring(2, j);
     		aix_ext = jarname.substring((j+1));
     	}
     	catch (Exception e)
		{
			out.println("ERROR - could not parse \""+jarname+"\"");
			out.fileOff();
			return false;
		}

		/*
		 * first back up all of the current libs for this product
		 * to lib_bak
		 */

		// get the current lib dir for this product
     	aixlibc = candlehome + pathSep + aix_prod + pathSep + "lib";

   	 	File libcur = null;
		File libbak = null;

		// ensure current lib directory exists & we can write to it

		try
   	 	{
			// The lib directory must already exist and be readable and writable, because nothing
			// here creates it.
			libcur = new File(aixlibc);

			if (!libcur.exists() || !libcur.isDirectory() || !libcur.canRead() || !libcur.canWrite())

   	 		{
	      	 	out.println("ERROR - cannot access \""+aixlibc+"\"");
				out.fileOff();
				return false;
			}
   	 	}
   	 	catch (Exception e)
   	 	{
		    out.println("ERROR (2) - cannot access \""+aixlibc+"\"");
			out.fileOff();
			return false;
		}

   	 	// backup directory
   	 	String aixlibb = aixlibc + "_bak";

   	 	// ensure backup directory exists and is empty

   	 	try
   	 	{
			// The backup directory is "<lib>_bak". Plain files already in it are deleted, while
			// subdirectories are kept. A non-directory with that name is deleted instead.
			libbak = new File(aixlibb);

			if (libbak.exists()) {
				if (libbak.isDirectory())
				{
					child = libbak.list();
					for (i=0; i < child.length; i++)
					{
						aix_axclient = new File(aixlibb+pathSep+child[i]);
						if (aix_axclient.isFile()) aix_axclient.delete();
					}
				}
				else libbak.delete();
			} else libbak.mkdir();
   	 	} catch (Exception e) {
      	 	out.println("ERROR - could not create/clear \""+aixlibb+"\"");
			out.fileOff();
			return false;
   	 	}

		 // copy all files to backup directory

	     try
	     {
			// Only plain files are copied, so subdirectories of lib are neither backed up nor
			// cleared later.
			child = libcur.list();
	  	 	for (i=0; i < child.length; i++)
	     	 {
		     	aixfile = aixlibc + pathSep + child[i];
	 		 	aixlib = aixlibb + pathSep + child[i];

			 	aix_axclient = new File(aixfile);
			 	if (aix_axclient.isFile())
	    	 	{
			 		RobUtil.copyFile(aixfile,aixlib);
			 	}
			 }
	     }
	     catch (Exception e)
	     {
		 	// error, we can't copy all of the files,
		 	// so...we must remove the backup, return false;

		 	out.println("ERROR - could not back up \""+aixlibc+"\"");
			out.fileOff();

		 	// remove backup directories

		 	try
		 	{
		 		// If the backup is incomplete, the partial backup is removed and lib is left
		 		// untouched before returning false.
		 		child = libbak.list();
		 		for (i=0; i < child.length; i++)
			 	{
		 			aixlib = aixlibb+pathSep+child[i];
		 			aix_axclient = new File(aixlib);
		 			aix_axclient.delete();
		 		}
		 		libbak.delete();
		 	}
		 	catch (Exception e1) {}

			out.fileOff();
		 	return (false);
		}

	// delete all existing files

    try
    {
	    // Plain files are removed from lib so the package is unpacked into an emptied directory.
	    // If that fails, the backed-up files are renamed back into lib.
	    child = libcur.list();

	    for (i=0; i < child.length; i++)
	    {
	    	aix_axclient = new File(aixlibc+pathSep+child[i]);
	    	if (aix_axclient.isFile()) aix_axclient.delete();
   	 	}
    }
    catch (Exception e)
    {
		out.println("ERROR - could not clear \""+aixlibc+"\"");
		out.fileOff();

		// move the backup files back into the lib directory

		try
		{
			child = libbak.list();

			for (i=0; i < child.length; i++)
			{
				aixlib = aixlibb+pathSep+child[i];
				aixfile = aixlibc+pathSep+child[i];

				aix_axclient = new File(aixlib);

				if (aix_axclient.isFile()) aix_axclient.renameTo(new File(aixfile));
			}

			libbak.delete();
		}
		catch (Exception e1)
		{
			out.println("ERROR - could not restore \""+aixlibc+"\"");
			out.fileOff();
			return (false);
		}

		out.fileOff();
		return (false);
    }

	/*
	 * install the product ele
	 *
	 */

    // place lib elements into this lib dir

  	if (aix_ext.equalsIgnoreCase("jar"))
  	{
	   // A ".jar" extension is unzipped and anything else goes through installProdEle. Both
	   // receive "jarname|ALL|".
	   mode = "ALL";
       ret_brown = unzipPkg(jarname + "|" + mode + "|", eprog);
    }
    else
    {
		mode = "ALL";
	    ret_brown = installProdEle(jarname + "|" + mode + "|", eprog);
 	}

	// On success the backup is discarded. If that cleanup fails, a warning is logged and the
	// method still returns true.
	if (ret_brown)
  	{
	 	// success, remove backup directory
		 out.println("Installed lib package \""+jarname+"\"");

	 	try
	 	{
	 		child = libbak.list();
	 		for (i=0; i < child.length; i++)
		 	{
	 			aixlib = aixlibb+pathSep+child[i];
	 			aix_axclient = new File(aixlib);
	 			aix_axclient.delete();
	 		}
	 		libbak.delete();
	 	}
	 	catch (Exception e)
	 	{
		 // some problem removing backup dir.  return true
		 // result from the install just the same

	 		out.println("WARNING -  could not remove \""+aixlibb+"\"");
			out.fileOff();
	 		return(true);
	 	}

	 	// everything's ok; return true result from the install
		 out.fileOff();
	 	return(true);
	}

	// product install was not successful - must recover original
	// replace product lib directory from backup & remove it

 	out.println("ERROR - could not install lib package \""+jarname+"\"");

	// On failure, the backed-up files are renamed back into lib and _bak is removed. The method
	// returns false whether or not this restore works.
	try
 	{
 		child = libbak.list();

 		for (i=0; i < child.length; i++ )
	 	{
 			aixlib = aixlibb+pathSep+child[i];
 			aixfile = aixlibc+pathSep+child[i];

 			aix_axclient = new File(aixlib);

 			if (aix_axclient.isFile()) aix_axclient.renameTo(new File(aixfile));
 		}

 		libbak.delete();

 		// removed backup directory
 	}
 	catch (Exception ee)
 	{
 		// problem recovering original directory
 		out.println("ERROR (2) - could not restore \""+aixlibc+"\"");
		out.fileOff();
 		return (false);
	}

	// handled problem on product install attempt
	 out.fileOff();
 	return(false);
    }

	/**
	 *
	 * rename the kc3/kd3 .his files to kcp/kdp .his files;
	 * if the target already exists, the source is deleted
	 *
	 */

	 public void renameHisFiles()
	 {
	 	File hisFile = null;
		File hisFile2 = null;

		// Entries pair up by index, so kc3 is renamed to kcp and kd3 to kdp, and both arrays must
		// keep the same length and order.
		String extensions[] = {"c3","d3"};
		String extensions2[] = {"cp","dp"};

		for (int i=0; i<extensions.length; i++)
		{
			// Builds the path with "/" rather than pathSep.
			hisFile  = new File(candlehome + "/tables/cicatrsq/ATTRLIB/k"+extensions[i]+".his");

			if (hisFile.exists())
			{
				hisFile2 = new File(candlehome + "/tables/cicatrsq/ATTRLIB/k"+extensions2[i]+".his");

				// An existing target wins: the source file is deleted instead of being renamed
				// over it.
				if (hisFile2.exists())
					hisFile.delete();
				else
					hisFile.renameTo(hisFile2);
			}
		}
	 }

	/**
	 *
	 * execUNIXCmd.  runs a command and returns the lines of its output
	 * in a vector; the vector is empty if the command fails.
	 *
	 */

	public Vector execUNIXCmd(String command) {

		InputStream is = null;

		InputStreamReader isr = null;

		BufferedReader in = null;

		String dataIn = "";

		Vector returnValue = new Vector (10,5);

	    Runtime rt = Runtime.getRuntime();

		try
		{
		    // Runtime.exec(String) splits the command on whitespace and runs it without a shell.
		    Process p = rt.exec(command);

		    is = p.getInputStream();

		    isr = new InputStreamReader(is);

	        in = new BufferedReader(isr);

	       	// Waits for the process to exit, then reads its standard output. Standard error is
	       	// never read.
	       	p.waitFor();

			while ((dataIn=in.readLine()) != null)
		    {
				returnValue.addElement(dataIn);
			}

			// close it all

			in.close();
			isr.close();
			is.close();
		}
		catch (Exception e1)
		{
			// Any exception discards the lines already collected, so the caller gets an empty
			// vector. The exit status is not checked, so a failing command that still prints
			// output returns those lines.
			returnValue.removeAllElements();

			try
	    	{
	    		in.close();
	    		isr.close();
	    		is.close();
	    	}
	    	catch (Exception e2)
	    	{
				returnValue.removeAllElements();
	    	}
	    }

			return(returnValue);
	}

	/*
	 * put the ver data into the big k file as it is built
	 */

	public boolean concatVerFiles(String epath,
		String aName, Vector productVer) {

		File bigK=null;

		String file = "";
		String dirpath = "";
		String msg = "";

		String titlels = "#--------------------";

		int i = 0;
		int rcode = 0;

	    // Logs under epath rather than candlehome.
	    DebugOut out = new DebugOut(epath, "DNDInstall", "concatVerFiles", debugCons);
	    out.fileOn();

    	// get directory from epath and aName

		dirpath = epath + pathSep + "registry" + pathSep + "history";
        // The target file is epath/registry/history/aName. The directory path is built with
        // pathSep.
        file = dirpath+pathSep+aName;

	   	bigK = new File (dirpath);

	   	try
	   	{
			// mkdir creates only the last directory level, so epath/registry must already exist.
			if (!bigK.exists()) bigK.mkdir();
			// On UNIX the directory mode is also set, and a nonzero result or an unreadable or
			// unwritable directory returns false.
			if (isUNIX()) rcode = Utilities.chMod(dirpath, 755);

			if (!(bigK.canRead()) || !(bigK.canWrite())) rcode = -1;
		}
		catch (Exception e) {rcode = -1;}

		if (rcode == 0) ;
		else
		{
			out.println("ERROR - cannot access directory \""+dirpath+"\"");
			out.fileOff();
			return false;
		}

		// read the existing file, if any

		Vector fileLines = MoreCSI.getBigKFile(file);

		// If the file exists with content, a blank line, a dashed separator, another blank line
		// and then productVer are appended, and the whole file is rewritten. If it is empty or
		// absent, only productVer is written. A non-empty message from createBigKFile is logged
		// and returns false.
		if (fileLines != null)
		{
			if (!fileLines.isEmpty())
			{
				fileLines.addElement("");
				fileLines.addElement(titlels);
				fileLines.addElement("");

				for (i=0; i<productVer.size();i++)
				{
					fileLines.addElement((String)productVer.elementAt(i));
				}

				msg = MoreCSI.createBigKFile(file,fileLines);

				if (msg.length() != 0)
				{
				    out.println(msg);
				    out.fileOff();
				    return (false);
				}
				else
				{
					out.fileOff();
				    return (true);
				}
			}
			else
			{
				msg = MoreCSI.createBigKFile(file,productVer);

				if (msg.length() != 0)
				{
				    out.println(msg);
				    out.fileOff();
				    return (false);
				}
				else
				{
					out.fileOff();
			    	return (true);
			    }
		    }
	    }
	    else
	    {
			msg = MoreCSI.createBigKFile(file,productVer);

			if (msg.length() != 0)
			{
			    out.println(msg);
			    out.fileOff();
			    return (false);
			}
			else
			{
				out.fileOff();
			    return (true);
		    }
	    }
	}

	/**
	 * execJRexec to handle userid+password management
	 *
	 * Sets SUser + SPass
	 * Changes global skip_mqsi
	 * Return value != 0 on error
	 */

	public int execJRexec(boolean bypass, String jroutn, String m1, String m2) {

		new DebugOut (candlehome,"CandleInstall","initCandleHome",debugCons);

		int rc = 0;
		boolean bb = true;

		String machlist = null;

		String user;
		String pass;

		// get the machine name

		try {
	   		// A host name is required. An empty name or a failed lookup returns -1 before any
	   		// prompt.
	   		machlist = Utilities.GetHostName();
		}
		catch (Exception n) {
			machlist = "";
		}

		if (machlist == null || machlist.length() == 0) return (-1);

		String doit = "";

		// Prompts only when no password is kept yet, and repeats until validation succeeds or the
		// user declines.
		if (SPass.equals(""))
		{
			bb = true;

			while (bb)
		    {
		    	rc = 0;

	    		if (bypass)
	    		{
		    		// When bypass is true, a dialog asks for the credentials and its skip choice
		    		// returns -1. Otherwise m1 and m2 are printed to the console.
		    		JAuthUserDialog jfr = new JAuthUserDialog(JFrame1.CIC, true, m1);

		    		if (jfr.getSkip()) return (-1);

	   				user = jfr.getUser();
	    			pass = jfr.getPass();
	    		}
	    		else
	    		{

	          		System.out.println(m1);

					try {
						user = Utilities.ReadString();
					}
					catch (IOException nn) {
						// A read error returns 0 without running jroutn.
						return (0);
					}

	    			// An empty user ID sets skip_mqsi and returns 0, so callers must check
	    			// skip_mqsi to tell this case from success.
	    			if (user == null || user.equals(""))
		    		{
		    			skip_mqsi = true;
		    			return (0);
		    		}

		    		System.out.println(m2);
		    		pass = getConsolePW();
		    	}

		    	// validate user & password

		    	rc = validateJRexec (machlist, user, pass);

	    		// A failed validation asks whether to retry, through a dialog or askYesNo.
	    		// Declining returns -1.
	    		if (rc != 0)
			    {
					if (bypass)
		    		{
					    int jopt = JOptionPane.showConfirmDialog(null,
					    "Invalid user/password.  Do you want to try again ?",
					    "Login failed.",
					    JOptionPane.YES_NO_OPTION,
					    JOptionPane.QUESTION_MESSAGE);

					    if (jopt == JOptionPane.NO_OPTION) return (-1);
			    	}
			    	else
			    	{
	    				doit = askYesNo("Invalid user/password. Do you want to try again?","y");
		    			if (doit.equals("n")) return (-1);
		    		}
			    }
			    else
		    	{
		    		// Stores the credentials only after they validate.
		    		SPass = pass;
		    		SUser = user;
	  				break;  // ok
		    	}
		    }
		}

		// do the unix command using user id + password

		rc = 0;

		// Runs jroutn with the kept credentials. A first output element starting with "ERROR"
		// returns -1.
		Vector jo = (new JRexec(SUser, machlist, SPass, jroutn)).doit();

		machlist = (String)jo.elementAt(0);
		if (machlist.startsWith("ERROR")) return (-1);

		return (0);
    }

    /**
     * Validate user ID + password
     *
     * @param machlist host name
     * @param SUser1 userid
     * @param SPass1 password
     * @return int 0 = ok; -1 = bad
     */

    public int validateJRexec (String machlist, String SUser1, String SPass1) {

    	int rc = 0;

    	Vector jo = null;

		// The first check runs "/usr/bin/ls" as the given user. It succeeds only if the output is
		// non-empty and its trimmed, upper-cased first line does not start with "ERROR". Otherwise
		// a second run is made as "root" with the same password.
		jo = (new JRexec(SUser1, machlist, SPass1, "/usr/bin/ls")).doit();

		// did not return

		if (jo == null || jo.isEmpty()) rc = -1;

		// returned an error

		if (rc == 0 && ((String)jo.elementAt(0)).trim().toUpperCase().startsWith("ERROR")) rc = -1;

		// successful run of command

		if (rc == 0) return (rc);

		// last try as root

		jo = (new JRexec("root", machlist, SPass1, "/bin/ls")).doit();

		// did not return

		if (jo == null || jo.isEmpty()) rc = -1;

		// returned an error

		if (rc == 0 && ((String)jo.elementAt(0)).trim().toUpperCase().startsWith("ERROR")) rc = -1;

		return (rc);
    }

}
