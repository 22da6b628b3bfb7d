/*
 * Builds a clone or a remote package of an installation directory. main reads fixed-position
 * arguments, asks which operation to run, and collects package records per platform. It then
 * drives the instance methods in order. For a clone, genProdNames adds prerequisites to the
 * selection. genTarInputList or genRomaCloneTarList writes a list of "./"-relative paths.
 * modConfigDir moves config to config_bak, rebuilds the env and config files and appends their
 * entries to the same list. createTarFile archives and compresses, restoreConfigDir puts the
 * backup back, and createInstScript fills in the install script. The tarList field and the static
 * missDirs vector carry results between these steps, so they must run on one object in that order.
 */
package OblaLia;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import utilities.DebugOut;
import utilities.RobUtil;

/**
 * Instances hold one installation's settings for the clone and packaging steps. The static vectors
 * hold product-code lists that every instance reads; the constructor and the six-argument list
 * builder append to them.
 */
public class CandleClone extends ProductDB implements Constants
{
    private String  candlehome  = "";   // CANDLEHOME of this installation
    private String  cArch       = "";   // current architecture
    private String  family      = "";   // which product family
    /**
     * One base name serves three files: the template <CANDLEHOME>/bin/instClone.ini, the generated
     * script <tar>_instClone, and the xfer/instClone.ini that the list files name and that the
     * remote install leaves behind to be copied back.
     */
    private String  iScript     = "instClone";  // base name of install script

    /**
     * Set once from File.separator in the constructor. It builds both local paths and the host:dir
     * paths passed to rcp and remsh, so the remote side is expected to use the same separator.
     */
    private String  pathSep     = "";   // UNIX/DOS path separator

    private String  sKbAvail    = "";   // current available kilobytes

    //
    // the following directories are standard.
    //

    private String  stdDirs[]   = { "HTML",
                                    "bin",
                                    "classes",
                                    "doc",
                                    "images",
                                    "misc" };

    //
    // the following directories may or may not have files in them.
    //

    private String  emptyDirs[] = { "download",
                                    "logs",
                                    "tables",
                                    "tmp",
                                    "xfer" };

    //
    // the following strings are appended to names in order to
    // create unique names.
    //
    
    private String  backupID    = "_bak";
    /**
     * Appended to the tar file's base name to name its list. In the clone path, tar
     * "/u/out/tarPkg" with home "/opt/ch" gives "/opt/ch/xfer/tarPkg_tarList". In the remote path
     * the list sits beside the tar file as "/u/out/tarPkg_tarList".
     */
    private String  tarListID   = "_tarList";   // ID string for the input list
                                                // for the tar program

    private String  tarList     = "";   // name of the list file used for tar

    /**
     * Passed as the last argument to each DebugOut built by the instance methods; main and
     * selectOperation use their own debug argument instead.
     */
    private boolean debugCons   = false;  // if true, then show debugging info

    private boolean isUNIX = false; // true if current OS is UNIX-based

    //
    // list of other platforms that the product for the current
    // platform may need.
    //

    public static Vector otherOS = new Vector(6, 6);

    //
    // list of products that require the cicatrsq tables.
    //

    public static Vector reqCOD = new Vector(4, 4);

    //
    // list of products that are installed via
    // package.component rather than package.ALL
    //

    public static Vector instPC = new Vector(3, 3);

    //
    // create a list of directories that are empty.  these
    // directories should be created when the environment is
    // cloned.
    //

    public static Vector missDirs = new Vector(10, 5);

    //*************************************************************
    // constructor
    //*************************************************************

    public CandleClone(String candlehome, String sKbAvail, String cArch, String family, boolean debugCons)
    {
        super(candlehome);

        // The candlehome field only names where every DebugOut in this class logs. The methods
        // take their working home as a separate argument, which main sets to the same value.
        this.candlehome  = candlehome;
        this.sKbAvail    = sKbAvail;
        this.cArch       = cArch;
        this.family      = family;
        this.debugCons   = debugCons;

        pathSep   = File.separator;

        //
        // these products are installed "pc by pc" rather than "pkg.ALL".
        //

        instPC.addElement("ps");
        // In modConfigDir, env files whose code is in this list are not rewritten from their .ver
        // records. They are collected into vECProdCodes and handled in a second pass keyed by the
        // copied <code>_<name>.config files.
        instPC.addElement("sa");
        instPC.addElement("tx");

        //
        // these products need the packages for other OS's.
        //

        reqCOD.addElement("ho");
        // If a selected package's first two letters match one of these codes, the three-argument
        // genTarInputList adds the other-OS registry files and the tables/cicatrsq tree. The
        // six-argument version adds "ms" to this list before running the same test.
        reqCOD.addElement("ma");
        reqCOD.addElement("vi");
        reqCOD.addElement("vt");

        //
        // set the otherOS Vector to the global field from class ProductDB
        //

        for (int i = 0; i < ProductDB.otherOS.length; i++)
        {
            // Copies the ProductDB.otherOS array into this class's static vector so contains() can
            // be used. Inside this class the simple name otherOS refers to the vector, which hides
            // the inherited array.
            otherOS.addElement(ProductDB.otherOS[i]);
        }

        //
        // determine if the current OS is UNIX-based.
        //

        isUNIX = isUNIX();

        // Fetches the whole property set, changes it and writes it back, so code that later reads
        // user.dir sees the bin directory; for example, home "/opt/ch" gives "/opt/ch/bin".
        Properties systemProps = System.getProperties();

        //
        // reset the "user.dir" property to <CANDLEHOME>/bin.
        //

        systemProps.put("user.dir", candlehome + pathSep + "bin");
        System.setProperties(systemProps);
    }  // end of constructor

    //*************************************************************
    // method to return the name of the installation script.
    //*************************************************************

    public String getIScriptName()
    {
        // main calls this when it only transfers a clone. It rebuilds the script name <real
        // tar>_instClone and reads the target home from the script's ch= line.
        return iScript;
    }

    //*************************************************************
    // method to generate a Vector of package names (including
    // their prerequisites) from a Vector of selected records.
    // the contents of the .ver files are passed in as a Hashtable.
    //*************************************************************

    public Vector genProdNames(Vector vFiles, Hashtable htblVFiles)
    {
        // Turns selected records into bare package names plus their first-level prerequisites.
        // Each record is cut at its first '|' and then at its last '.', and the name is looked up
        // in htblVFiles, which maps package names to the raw lines of their .ver files. The preReq
        // values are then merged in.
        String  currVFile       = "";   // current entry from vFiles
        String  preReq          = "";   // used for PreReq entries

        Vector  vPrereqs        = null; // used for prerequisite testing
        Vector  vRawVerContents = null; // the original contents of a .ver file
        // Collects names in first-seen order without duplicates. An empty vector is the failure
        // signal, and main tests for it with size() == 0.
        Vector  vProdNames      = new Vector(30, 10);

        DebugOut out = new DebugOut(candlehome,
                                    "CandleClone",
                                    "genProdNames",
                                    debugCons);

        // Each return path below calls out.fileOff() before leaving, so logging is switched off
        // however the method ends.
        out.fileOn();

        for (int i = 0; i < vFiles.size(); i++)
        {
            currVFile = (String) vFiles.elementAt(i);

            //
            // determine the base package name from the current record.
            //

            try
            {
                // Example: "xyqq.core|ALL|" becomes "xyqq.core" and then "xyqq". A record without
                // '|' makes indexOf return -1, substring throws, and the catch below empties the
                // result.
                currVFile = currVFile.substring(0, currVFile.indexOf('|'));
                int index = currVFile.lastIndexOf('.');

                // The test is index > 0, so a dot at position 0 leaves the name whole; a name
                // without a dot is also kept as is.
                if (index > 0)
                {
                    currVFile = currVFile.substring(0, index);
                }
            }

            catch (Exception e)
            {
                out.println("ERROR - could not determine the package name from record \"" + currVFile + "\"");
                out.fileOff();

                vProdNames.removeAllElements();

                return vProdNames;
            }

            if (!vProdNames.contains(currVFile))
            {
                vProdNames.addElement(currVFile);
            }

            //
            // determine the current package name's prereqs.
            // get the original contents of the .ver file from the
            // hashtable argument (htblVFiles).
            //

            if (!htblVFiles.containsKey(currVFile) )
            {
                out.println("ERROR - no .ver file for \"" + currVFile + "\"");
                out.fileOff();

                vProdNames.removeAllElements();

                return vProdNames;
            }

            vRawVerContents = (Vector) htblVFiles.get(currVFile);

            if (vRawVerContents != null && !vRawVerContents.isEmpty())
            {
                // A null or empty preReq result counts as an error, not as "no prerequisites". A
                // .ver file must therefore state "none" explicitly, and if any value is "none" the
                // whole list is ignored.
                vPrereqs = getLVectorFromVerFile(vRawVerContents, "preReq");

                if (vPrereqs != null && !vPrereqs.isEmpty()) 
                {
                    //
                    // if there aren't any value, then don't do anything.
                    //

                    if (!vPrereqs.contains("none"))
                    {
                        // Only one level is resolved. The outer loop walks vFiles, not vProdNames,
                        // so the prerequisites of an added prerequisite are never looked up.
                        for (int j = 0; j < vPrereqs.size(); j++) 
                        {
                            preReq = (String) vPrereqs.elementAt(j);

                            int index = preReq.indexOf('|');

                            //
                            // in the 'prereqs' Vector, there may be some parm
                            // strings.  if so, then extract just the product
                            // name.
                            //

                            if (index > 0)
                            {
                                // Drops parameters after the first '|', e.g. "abqq|x=1" becomes
                                // "abqq". A leading '|' (index 0) keeps the whole string.
                                preReq = preReq.substring(0, index);
                            }

                            if (!vProdNames.contains(preReq) )
                            {
                                vProdNames.addElement(preReq);
                            }
                        }
                    }
                }

                else
                {
                    out.println("ERROR - could not determine the prereqs for \"" + currVFile + "\"");
                    out.fileOff();

                    vProdNames.removeAllElements();

                    return vProdNames;
                }
            }

            else
            {
                out.println("ERROR - could not get the .ver file contents for \"" + currVFile + "\"");
                out.fileOff();

                vProdNames.removeAllElements();

                return vProdNames;
            }
        } // end of for loop

        out.println("Product names were successfully generated.");
        out.println("The following products will be cloned:");

        for (int i = 0; i < vProdNames.size(); i++)
        {
            out.println(" -> " + vProdNames.elementAt(i));
        }

        out.fileOff();

        return vProdNames;
    }  // end of method CandleClone.genProdNames

    //*************************************************************
    // method to generate the input list file to tar.
    //*************************************************************

    public int genTarInputList(String candleHome,
                               String newTarFile,
                               Vector  vProdNames)
    {
        // Writes the tar input list for an ordinary clone in stages. Each line is a path relative
        // to CANDLEHOME starting with "./". returnVal starts at 0; the first stage that fails sets
        // it to -1, and the guards around each later stage then skip the rest. The method returns
        // 0 or -1 and leaves the list path in the tarList field for modConfigDir and
        // createTarFile.
        String  currStr     = "";   // current String from another Vector
        String  dirName     = "";   // current directory name
        String  arch        = "";   // current platform
        String  fileName    = "";   // current file name
        String  pkgName     = "";   // name of the current pkg
        String  prefix      = "";   // prefix of lib files to be skipped
        String  prod        = "";   // shortcut for the current pkg name

        BufferedWriter bw   = null; // needed to write to the tar list file
        FileWriter fw       = null; // needed to initialize the BufferedWriter
        File   tempFile     = null; // temporary File variable
    
        String  sCurrDir    = "";   // directory string with a .
        String  sNewFile    = "";   // new file name
    
        int     returnVal   = 0;    // return value
            
        //
        // the following Vectors are generated and kept within this
        // method.
        //
    
        Vector prefixes   = new Vector(10, 4);  // list of lib prefixes
        Vector vArchs     = new Vector(20, 10); // list of pkg codes
        Vector vDirNames  = new Vector(30, 10); // list of directory names
        Vector vPkgNames  = new Vector(10, 4);  // list of pkg names

        DebugOut out = new DebugOut(candlehome,
                                    "CandleClone",
                                    "genTarInputList",
                                    debugCons);
    
        out.fileOn();
    
        //
        // create the new tar list file.
        //

        try
        {
            // Only the base name of the requested tar file is kept, and the list always goes under
            // <candleHome>/xfer. With no separator in newTarFile, lastIndexOf gives -1 and the
            // whole string is used.
            tarList = newTarFile.substring(newTarFile.lastIndexOf(pathSep) + 1); // tar file name w/o path
            tarList = candleHome + pathSep + "xfer" + pathSep + tarList + tarListID; // tar list file
    
            // FileWriter(String) truncates any list left by an earlier run with the same tar name,
            // so entries never pile up across runs.
            fw = new FileWriter(tarList);
            bw = new BufferedWriter(fw);
        }
    
        catch (Exception e)
        {
            out.println("ERROR - could not create text file \"" + tarList + "\"");
            out.fileOff();
    
            // If opening failed, bw and fw are still null. The resulting exception falls into the
            // empty catch, so the cleanup cannot replace the -1 result.
            try
            {
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {
            }

            returnVal = -1;
        }
    
        //
        // file in the list of CANDLEHOME files to the bw
        //
    
        if (returnVal == 0)
        {
            try
            {
                // File.list() returns null when candleHome is not a readable directory. The loop
                // then throws, and the catch turns that into -1.
                String currDirEntries[] = (new File(candleHome)).list();
    
                for (int i = 0; i < currDirEntries.length; i++)
                {
                    currStr = candleHome + pathSep + currDirEntries[i];
    
                    if ((new File(currStr)).isFile())
                    {
                        // Only plain files directly in CANDLEHOME are listed here; subdirectories
                        // are covered by the stages below or left out.
                        sNewFile = "." + pathSep + currDirEntries[i];
    
                        bw.write(sNewFile, 0, sNewFile.length());
                        bw.newLine();
                    }
                }
            }
    
            catch (Exception e)
            {
                out.println("ERROR - could not generate the listings for CANDLEHOME files.");
                out.fileOff();

                try
                {
                    bw.close();
                    fw.close();
                }

                catch (Exception dummy)
                {
                }

                returnVal = -1;
            }
        }
    
        //
        // file in the list of the standard directories
        //
    
        if (returnVal == 0)
        {
            // Lists every non-directory entry found under each fixed directory in stdDirs. A
            // failure in one directory ends the loop, and returnVal stops the later stages.
            for (int i = 0; i < stdDirs.length; i++)
            {
                dirName = "." + pathSep + stdDirs[i];
                currStr = candleHome + pathSep + stdDirs[i];
    
                try
                {
                    Vector vFiles = getDirectoryContent(currStr);
    
                    for (int j = 0; j < vFiles.size(); j++)
                    {
                        currStr = (String) vFiles.elementAt(j);
    
                        if (!(new File(currStr).isDirectory()))
                        {
                            // Relies on each path from getDirectoryContent starting with
                            // candleHome exactly. With "/opt/ch", "/opt/ch/bin/run" becomes
                            // "/bin/run" and then "./bin/run".
                            sNewFile = currStr.substring(candleHome.length());
                            sNewFile = "." + sNewFile;
    
                            bw.write(sNewFile, 0, sNewFile.length());
                            bw.newLine();
                        }
                    }
                }
    
                catch (Exception e)
                {
                    out.println("ERROR - could not generate the listings for the required directories.");
                    out.fileOff();

                    try
                    {
                        bw.close();
                        fw.close();
                    }

                    catch (Exception dummy)
                    {
                    }

                    returnVal = -1;

                    break;
                }
            }
        }
    
        //
        // next, determine the platform-dependent directories
        // for each package.
        //
    
        if (returnVal == 0)
        {
            for (int i = 0; i < vProdNames.size(); i++)
            {
                pkgName = (String) vProdNames.elementAt(i);
    
                try 
                { 
                    // The first two characters go into arch and the rest into prod. "xyabc" gives
                    // "xy" and "abc". A name shorter than two characters throws and ends this
                    // stage with -1.
                    arch = pkgName.substring(0, 2);
                    prod = pkgName.substring(2);
                } 
    
                catch (Exception e) 
                { 
                    out.println("ERROR - could not parse record \"" + pkgName + "\"");
                    out.fileOff();
    
                    returnVal = -1; 

                    break;
                } 
    
                if (!vArchs.contains(arch))
                {
                    vArchs.addElement(arch);
                }
    
                // "ci" packages get no directory entries here, but their .ver files are still
                // listed in a later stage.
                if (arch.equals("ci"))     // ignore CI pkgs 
                { 
                    continue; 
                }

                // JRE packages map to one tree each, e.g. "jr142" to JRE/142, and add no lib
                // prefix or top-level files.
                if (arch.equals("jr"))     // JREs go in their own directory
                {
                    dirName = "JRE" + pathSep + prod;

                    if (!vDirNames.contains(dirName)) 
                    {
                        vDirNames.addElement(dirName); 
                    }
                }

                else
                {
                    //
                    // keep track of the different product directories.
                    //

                    if (!vPkgNames.contains(prod) )
                    {
                        vPkgNames.addElement(prod);
                    }

                    //
                    // keep track of the unique pkg/arch directories.
                    //
                        
                    prefix = "." + pathSep + prod + pathSep + "lib" + pathSep + prod;
                    // Remembers "./abc/lib/abc" so that a later stage can leave out lib files
                    // whose names begin with the package's own name part. "./abc/lib/abcx.so" is
                    // dropped and "./abc/lib/util.so" is kept.
                    if (!prefixes.contains(prefix))
                    {
                        prefixes.addElement(prefix);
                    }
            
                    // Each other package adds up to three subtrees: for "xyabc" they are abc/bin,
                    // abc/lib and abc/xy. The contains() checks keep one entry when several
                    // packages share the same name part.
                    dirName = prod + pathSep + "bin";

                    if (!vDirNames.contains(dirName))
                    {
                        vDirNames.addElement(dirName);
                    }

                    dirName = prod + pathSep + "lib";
        
                    if (!vDirNames.contains(dirName))
                    {
                        vDirNames.addElement(dirName);
                    }
            
                    dirName = prod + pathSep + arch;

                    if (!vDirNames.contains(dirName))
                    {
                        vDirNames.addElement(dirName);
                    }
                }
            }
        }
    
        //
        // next, generate the list of files directly in each pkg directory.
        //
    
        if (returnVal == 0)
        {
            // Adds the plain files sitting directly in each package's top directory, e.g.
            // "./abc/readme". The subtrees are listed separately below.
            for (int i = 0; i < vPkgNames.size(); i++)
            {
                dirName = (String) vPkgNames.elementAt(i);
                sCurrDir = "." + pathSep + dirName;
                currStr = candleHome + pathSep + dirName;
    
                try
                {
                    File file = new File(currStr);
    
                    // A package directory that does not exist is skipped without error.
                    if (file.exists())
                    {
                        String currDirEntries[] = file.list();
    
                        for (int j = 0; j < currDirEntries.length; j++)
                        {
                            fileName = currDirEntries[j];
    
                            if ((new File(currStr + pathSep + fileName)).isFile())
                            {
                                sNewFile = "." + pathSep + dirName + pathSep + fileName;
    
                                bw.write(sNewFile, 0, sNewFile.length());
                                bw.newLine();
                            }
                        }
                    }
                }
    
                catch (Exception e)
                {
                    out.println("ERROR - could not generate the listings for the \"" + dirName + "\" files.");
                    out.fileOff();

                    try
                    {
                        bw.close();
                        fw.close();
                    }

                    catch (Exception dummy)
                    {}

                    returnVal = -1;

                    break;
                }
            }
        }
    
        //
        // now, use the list of different directories created above to
        // generate the directory listings.
        //
    
        if (returnVal == 0)
        {
            // Walks the subtrees gathered above. Files are listed unless they match a lib prefix,
            // and empty directories are recorded instead of listed.
            for (int i = 0; i < vDirNames.size(); i++)
            {
                dirName = (String) vDirNames.elementAt(i);
                sCurrDir = "." + pathSep + dirName;
                currStr = candleHome + pathSep + dirName;
    
                try
                {
                    Vector vFiles = getDirectoryContent(currStr);
    
                    for (int j = 0; j < vFiles.size(); j++)
                    {
                        currStr = (String) vFiles.elementAt(j);
                        tempFile = new File(currStr);
                            
                        if (!tempFile.isDirectory())
                        {
                            sNewFile = currStr.substring(candleHome.length());
                            sNewFile = "." + sNewFile;
                            // okSoFar becomes false as soon as any prefix matches. Because
                            // startsWith is used, "./abc/lib/abc" also excludes everything under a
                            // "./abc/lib/abc/" subdirectory.
                            boolean okSoFar = true;
                            
                            //
                            // the new file name should not start with
                            // any of the prefixes.
                            // 
                            
                            for (int k = 0; k < prefixes.size(); k++)
                            {
                                if (sNewFile.startsWith((String) prefixes.elementAt(k)))
                                {
                                    okSoFar = false;
                                    break;
                                }
                            }
                            
                            if (okSoFar)
                            {
                                bw.write(sNewFile, 0, sNewFile.length());
                                bw.newLine();
                            }
                        }
    
                        else    // if an empty directory, add it to the Vector.
                        {
                            // An empty directory cannot be carried by a list of file names. Its
                            // "./"-relative name goes into the static missDirs, which
                            // createInstScript writes into the script's missDirs= line. A null
                            // from list() throws and ends this stage with -1.
                            if (tempFile.list().length == 0)
                            {
                                sNewFile = currStr.substring(candleHome.length());
                                sNewFile = "." + sNewFile;
    
                                if (!missDirs.contains(sNewFile))
                                {
                                    missDirs.addElement(sNewFile);
                                }
                            }
                        }
                    }
                }
    
                catch (Exception e)
                {
                    out.println("ERROR - could not generate the listings for the selected directories.");
                    out.fileOff();

                    try
                    {
                        bw.close();
                        fw.close();
                    }

                    catch (Exception dummy)
                    {}

                    returnVal = -1;
                    break;
                }
            }
        }
    
        //
        // next, generate the list of all package .ver files.
        // also, set the flag in order to determine if the cicatrsq
        // tables are needed.
        //
    
        boolean requiresRomaCOD = false;
    
        // Lists "./registry/<name>.ver" for every package name, including ci and jr ones; whether
        // the file exists is not checked here. Any name whose first two letters are in reqCOD also
        // sets requiresRomaCOD for the next two stages.
        if (returnVal == 0)
        {
            sCurrDir = "." + pathSep + "registry";
            String sCurrStr = "";
    
            for (int i = 0; i < vProdNames.size(); i++)
            {
                try
                {
                    pkgName = (String) vProdNames.elementAt(i);
    
                    sCurrStr = sCurrDir + pathSep + pkgName + ".ver";
    
                    bw.write(sCurrStr, 0, sCurrStr.length());
                    bw.newLine();
    
                    prod = pkgName.substring(0, 2);
    
                    if (reqCOD.contains(prod))
                    {
                        requiresRomaCOD = true;
                    }
                }
                
                catch (Exception e)
                {
                    out.println("ERROR - could not generate the listings for the product .ver files.");
                    out.fileOff();
    
                    try
                    {
                        bw.close();
                        fw.close();
                    }
    
                    catch (Exception dummy)
                    {}
    
                    returnVal = -1;
    
                    break;
                }
            }
        }
    
        //
        // next, generate the list of all description tables (.tbl),
        // plus the registry files of the other OS's if needed.
        //
    
        if (returnVal == 0)
        {
            sCurrDir = "." + pathSep + "registry";
    
            // Scans <home>/registry once. Description tables (.tbl) are always listed; other files
            // are listed only when requiresRomaCOD is set and the code embedded in the name is in
            // otherOS.
            tempFile = new File(candleHome + pathSep + "registry");
    
            if (tempFile.exists())
            {
                String currDirEntries[] = tempFile.list();
                String sCurrStr = "";
                
                for (int i = 0; i < currDirEntries.length; i++)
                {
                    fileName = currDirEntries[i];
                    String osCode = "";

                    try
                    {
                        // The code is the text from index 2 up to the last dot: "abqq.ver" gives
                        // "qq". A name with no dot, or with its last dot before index 2 (e.g.
                        // "a.tbl"), throws and is skipped even if it ends in .tbl.
                        osCode = fileName.substring(2, fileName.lastIndexOf('.'));
                    }

                    catch (Exception e)
                    {
                        continue;
                    }

                    try
                    {
                        if (fileName.endsWith(".tbl"))
                        {
                            sCurrStr = sCurrDir + pathSep + fileName;
    
                            bw.write(sCurrStr, 0, sCurrStr.length());
                            bw.newLine();
                        }

                        else if (requiresRomaCOD && otherOS.contains(osCode))
                        {
                            sCurrStr = sCurrDir + pathSep + fileName;

                            bw.write(sCurrStr, 0, sCurrStr.length());
                            bw.newLine();
                        }
                    }
    
                    catch (Exception e)
                    {
                        out.println("ERROR - could not generate the listings for the description tables.");
                        out.fileOff();
    
                        try
                        {
                            bw.close();
                            fw.close();
                        }
    
                        catch (Exception dummy)
                        {
                        }
    
                        returnVal = -1;
                        break;
                    }
                }
            }
        }

        //
        // finally, generate the list for the cicatrsq tables directory.
        //

        if (returnVal == 0 && requiresRomaCOD)
        {
            // Lists the whole tables/cicatrsq tree, files only, but only when some selected
            // package needs it; the walk uses the same prefix trimming as the standard
            // directories.
            sCurrDir = "tables" + pathSep + "cicatrsq";
            sNewFile = "." + pathSep + sCurrDir;
            currStr = candleHome + pathSep + sCurrDir;
    
            try
            {
                Vector vFiles = getDirectoryContent(currStr);
    
                for (int i = 0; i < vFiles.size(); i++)
                {
                    currStr = (String) vFiles.elementAt(i);
    
                    if (!(new File(currStr)).isDirectory())
                    {
                        sNewFile = currStr.substring(candleHome.length());
                        sNewFile = "." + sNewFile;
    
                        bw.write(sNewFile, 0, sNewFile.length());
                        bw.newLine();
                    }
                }
            }
    
            catch (Exception e)
            {
                out.println("ERROR - could not generate the listings for the cicatrsq directory.");
                out.fileOff();

                try
                {
                    bw.close();
                    fw.close();
                }

                catch (Exception dummy)
                {
                }

                returnVal = -1;
            }
        }
    
        //
        // at this point, we're done adding files to the list file.
        // close the BufferedWriter and FileWriter streams.
        //
    
        if (returnVal == 0)
        {
            try
            {
                // Flushes and closes the writer. If closing fails, the list counts as unusable and
                // -1 is returned.
                bw.flush();
                bw.close();
                fw.close();
            }

            catch (Exception e)
            {
                out.println("ERROR - could not close list file \"" + tarList + "\"");
                out.fileOff();

                returnVal = -1;
            }

            if (returnVal == 0)
            {
                out.println("The input list for tar was successfully generated.");
                out.fileOff();
            }
        }
    
        return returnVal;
    }  // end of method CandleClone.genTarInputList

    //*************************************************************
    // method to modify the config directories.  the following
    // steps are performed:
    // 1)  move <CANDLEHOME>/config to <CANDLEHOME>/config_bak and
    //     copy its files back into a new <CANDLEHOME>/config.
    // 2)  copy the .ConfigData/k??env files of the selected
    //     products.
    // 3)  for environments that are not being moved, delete all
    //     values in the k??env file.
    // 4)  for environments that are being moved, reset all paths
    //     in the k??env file.
    // 5)  recreate the .config files and .ConfigData/ConfigInfo.
    // 6)  append the config entries to the tar input list file.
    //*************************************************************

    public int modConfigDir(String candleHomeDir,
                            String newCandleHome,
                            String candleArch,
                            Vector vProductsToCopy)
    {
        // Rebuilds the config directory for the selected packages and appends its entries to the
        // tar list. It returns 0 on success. It returns -1 for failures that happen before config
        // is moved, and -2 once config has been moved to config_bak; main answers -2 by calling
        // restoreConfigDir. tarList must already name a list written by genTarInputList on this
        // object.
        String     configDir            = "";
        String     backupConfigDir      = "";
        String     configDataDir        = "";
        String     backupConfigDataDir  = "";
    
        String     fileName             = "";
        String     productCode          = "";
        String     dbName               = "";
        String     hostDbName           = "";
        String     genericHost          = "";
        String     hostArch             = "";
    
        RandomAccessFile raf            = null;
        BufferedWriter   bw             = null;
        FileWriter       fw             = null;
        String           sCurrStr       = "";
        String           sCurrDir       = "";

        DBUtils    dbUtils              = null;
        Hashtable  hostDB               = null;
    
        //
        // the following Vectors are local to this method.
        //
    
        Vector vEnvFiles                = new Vector(20, 10);   // kenv files
        Vector vProdCodes               = new Vector(20, 10);   // pkg codes
        Vector vVerFiles                = new Vector(40, 10);   // .ver files
        Vector vConfigFiles             = new Vector(20, 10);   // copied .config files
        Vector vECProdCodes             = new Vector(3, 3);     // ECC products
        Vector vCinfoFiles              = new Vector(20, 10);   // ConfigInfo entries
    
        int returnVal                   = 0;
        DebugOut out                    = null;  // temporary var for output

        // For "/opt/ch" the paths are "/opt/ch/config", "/opt/ch/config_bak",
        // "/opt/ch/config/.ConfigData" and "/opt/ch/config_bak/.ConfigData".
        configDir           = candleHomeDir + pathSep + "config";
        backupConfigDir     = configDir + backupID;
        configDataDir       = candleHomeDir + pathSep + "config" +
                              pathSep + ".ConfigData";
        backupConfigDataDir = backupConfigDir + pathSep + ".ConfigData";
    
        out = new DebugOut(candlehome,
                           "CandleClone",
                           "modConfigDir",
                           debugCons);

        out.fileOn();
    
        //
        // first, determine the unique product codes of the objects
        // in the original vector vProductsToCopy.
        //
    
        for (int i = 0; i < vProductsToCopy.size(); i++)
        {
            fileName = (String) vProductsToCopy.elementAt(i);
    
            try
            {
                // Product codes are the first two letters of each package name, deduplicated, e.g.
                // "xyqq" and "xyzz" both give "xy".
                productCode = fileName.substring(0, 2);
            }
    
            catch (Exception e) 
            { 
                out.println("ERROR - could not parse record \"" + fileName + "\"");
                out.fileOff();
    
                return -1;
            }
    
            if (!vProdCodes.contains(productCode))
            {
                vProdCodes.addElement(productCode);
            }
        }
    
        //
        // determine the .ver files in the registry, excluding those
        // of the other OS's.
        //
    
        try
        {
            // Collects the registry's .ver names without the extension and leaves out those whose
            // part after the first two letters is in otherOS. "abqq.ver" is dropped when "qq" is
            // an other-OS code.
            String currRegEntries[] = (new File(candleHomeDir +
            pathSep + "registry") ).list();
    
            for (int i = 0; i < currRegEntries.length; i++)
            {
                fileName = currRegEntries[i];
    
                if (fileName.endsWith(".ver"))
                {
                    fileName = fileName.substring(0, fileName.lastIndexOf(".ver"));
                    productCode = fileName.substring(2);
    
                    if (!otherOS.contains(productCode) && !vVerFiles.contains(fileName) )
                    {
                        vVerFiles.addElement(fileName);
                    }
                }
            }
        }
        
        catch (Exception e)
        {
            out.println("ERROR - could not generate a list of .ver files.");
            out.fileOff();

            return -1;
        }
    
        //
        // if the backup directory exists, then remove its contents.
        //
    
        try
        {
            // An earlier config_bak is emptied first so that the move below starts clean. Any
            // nonzero result from deleteDirectoryContent aborts with -1 while config itself is
            // still untouched.
            if ((new File(backupConfigDir)).exists())
            {
                returnVal = deleteDirectoryContent(backupConfigDir);
            }

            if (returnVal != 0)
            {
                out.println("ERROR - could not remove old backup directory \"" + backupConfigDir + "\"");
                out.fileOff();

                return -1;
            }
        }
    
        catch (Exception e)
        {
            out.println("ERROR - could not remove old backup directory \"" + backupConfigDir + "\"");
            out.fileOff();

            return -1;
        }
    
        //
        // move the <CANDLEHOME>/config directory to the backup
        // directory, and copy its files back.
        //
    
        try
        {
            // Moves config aside to config_bak and creates an empty config. Only plain files are
            // copied back, so .ConfigData returns only through the selective copy below.
            File origDir = new File(configDir);
            File copyDir = new File(backupConfigDir);
    
            origDir.renameTo(copyDir);
            origDir.mkdir();
    
            String currDirEntries[] = copyDir.list();
    
            for (int i = 0; i < currDirEntries.length; i++)
            {
                if ((new File(backupConfigDir + pathSep + currDirEntries[i])).isFile())
                {
                    RobUtil.copyFile(backupConfigDir + pathSep + currDirEntries[i],
                                     configDir + pathSep + currDirEntries[i]);
    
                    //
                    // keep track of all copied .config files.
                    //
    
                    if (currDirEntries[i].endsWith(".config") && !vConfigFiles.contains(currDirEntries[i]))
                    {
                        vConfigFiles.addElement(currDirEntries[i]);
                    }
                }
            }
    
            //
            // now, copy the .ConfigData/kNNenv files that pertain
            // to the products in vProductsToCopy.
            //
    
            origDir = new File(configDataDir);
            copyDir = new File(backupConfigDataDir);
    
            // Creates an empty .ConfigData inside the new config; only the env files of selected
            // codes are brought back into it.
            origDir.mkdir();
    
            currDirEntries = copyDir.list();
    
            for (int i = 0; i < currDirEntries.length; i++)
            {
                fileName = currDirEntries[i];
    
                // Accepts six-character names of the form k<code>env whose code was selected, e.g.
                // "kxyenv" for code "xy". Env files of other codes stay only in the backup and are
                // missing from the cloned config.
                if (fileName.startsWith("k") && fileName.endsWith("env") && fileName.length() == 6 &&
                    vProdCodes.contains(fileName.substring(1, 3)))
                {
                    RobUtil.copyFile(backupConfigDataDir + pathSep + fileName,
                                     configDataDir + pathSep + fileName);
    
                    if (!vEnvFiles.contains(fileName) )
                    {
                        vEnvFiles.addElement(fileName);
                    }
                }
            }
        }
    
        catch (Exception e)
        {
            out.println("ERROR - could not make a copy of directory \"" + configDir + "\"");
            out.fileOff();

            return -2;
        }
    
        //
        // recreate an empty .ConfigData/ConfigInfo file.
        //
    
        try
        {
            // Starts ConfigInfo empty; opening it with RandomAccessFile in "rw" mode creates the
            // file. The full content is written only after both passes, from vCinfoFiles.
            File configInfoFile =
            new File(configDataDir + pathSep + "ConfigInfo");
    
            if (configInfoFile.exists())
            {
                configInfoFile.delete();
            }

            raf = new RandomAccessFile(configInfoFile, "rw");
            raf.close();
        }

        catch (Exception e)
        {
            out.println("ERROR - could not recreate file \"" + configDataDir + pathSep +
            "ConfigInfo\"");
            out.fileOff();

            try
            {
                raf.close();
            }

            catch (Exception dummy)
            {}

            return -2;
        }

        //
        // process each copied env file.
        //

        for (int i = 0; i < vEnvFiles.size(); i++)
        {
            // Letters 1–2 of "kxyenv" give code "xy". The host and generic names are reset for
            // each file, so a config file is built only from records of this same env file.
            fileName = (String) vEnvFiles.elementAt(i);
            productCode = fileName.substring(1, 3);
            hostDbName = "";
            genericHost = "";

            // Each env file is read into a Vector of records. A null or empty result aborts with
            // -2, because config has already been moved.
            Vector vOldKenvContents = 
            MoreCSI.getBigKFile(configDataDir + pathSep + fileName);

            if (vOldKenvContents == null || vOldKenvContents.isEmpty())
            {
                out.println("ERROR - could not get the contents of file \"" + 
                            configDataDir + pathSep + fileName + "\"");
                out.fileOff();

                return -2;
            }

            // Every remaining .ver name that starts with the code is applied to the same record
            // vector in turn. With "xyqq" and "xyzz", the change made for qq is the input for zz.
            for (int j = 0; j < vVerFiles.size(); j++)
            {
                String verFile = (String) vVerFiles.elementAt(j);

                if (!verFile.startsWith(productCode))
                {
                    continue;
                }

                //
                // for ECCs, don't reset any values.  
                // simply add this product code to a Vector
                // of ECCs.
                //

                if (instPC.contains(productCode))
                {
                    // ECC codes get no changes here. Their env file is saved back unchanged below,
                    // and since neither host name is set, the config step is skipped until the ECC
                    // pass.
                    if (!vECProdCodes.contains(productCode))
                    {
                        vECProdCodes.addElement(productCode);
                    }
                }

                else
                {
                    // The database name is what follows the code: "xyqq" gives "qq".
                    dbName = verFile.substring(2);

                    if (productCode.equals("ms"))   // kmsenv is keyed by the server name
                    {
                        // For code "ms" the env file is keyed by the first value
                        // DBUtils.listFromKpcenv returns for key BINARCH, so that value replaces
                        // the name taken from the .ver file.
                        dbName = new DBUtils("", candleHomeDir, productCode, null).listFromKpcenv(productCode, "BINARCH", dbName)[0];
                    }

                    // Records of selected packages are kept and, when the home changes, moved to
                    // the new home. All others have their values deleted. A kept name equal to
                    // candleArch becomes hostDbName; any other kept name becomes genericHost, and
                    // later ones overwrite earlier ones.
                    if (vProductsToCopy.contains(verFile))
                    {
                        if (dbName.equals(candleArch))
                        {
                            hostDbName = dbName;
                        }

                        else
                        {
                            genericHost = dbName;
                        }

                        // A DBUtils that fails dbOK() means the records could not be parsed for
                        // this name; that is treated as fatal (-2).
                        dbUtils = new DBUtils(dbName, vOldKenvContents);

                        if (!dbUtils.dbOK())
                        {
                            out.println("ERROR - (1) could not create DBUtils object.");
                            out.fileOff();

                            return -2;
                        }

                        //
                        // if we're moving the environment to a new
                        // location, then modify any paths that reference
                        // the old CANDLEHOME directory.
                        //

                        if (!newCandleHome.equals(candleHomeDir))
                        {
                            hostDB = dbUtils.getHostDB();
                            hostDB.put("CANDLEHOME", newCandleHome);

                            // Iterating a clone keeps the original values to compare against while
                            // hostDB itself is being changed.
                            Hashtable tempDB = (Hashtable) hostDB.clone();

                            Enumeration e = tempDB.keys();

                            while (e.hasMoreElements())
                            {
                                String key = (String) e.nextElement();

                                if (key.equals("CANDLEHOME"))
                                {
                                    continue;
                                }

                                String value = (String) tempDB.get(key);

                                if (value == null) { continue; }

                                if (value.equals(candleHomeDir))
                                {
                                    hostDB.put(key, newCandleHome);
                                    continue;
                                }

                                // Matching is textual. With old "/opt/ch" and new "/srv/ch",
                                // "/opt/ch/logs" becomes "/srv/ch/logs", and "/opt/ch2/x" also
                                // matches and becomes "/srv/ch2/x".
                                if (value.startsWith(candleHomeDir))
                                {
                                    try
                                    {
                                        value = value.substring(candleHomeDir.length());
                                        hostDB.put(key, newCandleHome + value);
                                    }

                                    catch (Exception ex) {}
                                }
                            }

                            // The edited host table is written back into record form; these
                            // records replace vOldKenvContents for the next matching .ver name and
                            // for the save below.
                            vOldKenvContents = dbUtils.createKpcenvRecs(dbName, hostDB);

                            if (vOldKenvContents == null || 
                                vOldKenvContents.isEmpty())
                            {
                                out.println("ERROR - could not create env records for \"" + 
                                            configDataDir + pathSep + fileName + "\"");
                                out.fileOff();

                                return -2;
                            }
                        }
                    }

                    else
                    {
                        //
                        // instead of setting the environment parms
                        // to "", just delete the parm records.
                        //

                        dbUtils = new DBUtils(dbName, vOldKenvContents);
                        // Unselected records keep their keys but lose their values. getEnvRecs
                        // supplies the resulting records, and an empty result counts as a failure.
                        dbUtils.DeleteAllValues();

                        vOldKenvContents = dbUtils.getEnvRecs();

                        if (vOldKenvContents == null ||
                            vOldKenvContents.isEmpty())
                        {
                            out.println("ERROR - could not delete env records for \"" + 
                                        configDataDir + pathSep + fileName + "\"");
                            out.fileOff();

                            return -2;
                        }
                    }
                }
            }   // end of inner for loop

            //
            // now, resave the updated .ConfigData/k??env file.
            //

            sCurrStr = MoreCSI.createBigKFile(configDataDir + pathSep + fileName,
                                              vOldKenvContents);

            // createBigKFile returns an error message, or an empty string on success. Any text is
            // logged and ends the method with -2.
            if (sCurrStr.length() > 0)
            {
                out.println(sCurrStr);
                out.fileOff();

                return -2;
            }

            //
            // now, replace the standard .config file.
            //

            if (hostDbName.length() > 0)
            {
                // The config is generated from the current-architecture database if there is one,
                // otherwise from the last other kept one. If neither exists (all values deleted,
                // or an ECC code), no config is made for this env file.
                dbUtils = new DBUtils(hostDbName, vOldKenvContents);
            }

            else if (genericHost.length() > 0)
            {
                dbUtils = new DBUtils(genericHost, vOldKenvContents);
            }

            else
            {
                continue;
            }

            if (!dbUtils.dbOK())
            {
                out.println("ERROR - (2) could not create DBUtils object.");
                out.fileOff();

                return -2;
            }

            hostDB = dbUtils.getHostDB();

            // Reads the <code>.ini template from the new config directory; it is there because
            // plain files were copied back from the backup.
            Vector vIniContents = MoreCSI.getBigKFile(configDir + pathSep + productCode + ".ini");

            if (vIniContents == null || vIniContents.isEmpty())
            {
                out.println("ERROR - could not get the contents of file \"" +
                            configDir + pathSep + productCode + ".ini\"");
                out.fileOff();

                return -2;
            }

            // createConfigRecs merges the host values into the .ini lines. Null or empty output
            // aborts with -2.
            Vector vConfigRecs = dbUtils.createConfigRecs(hostDB, vIniContents);

            if (vConfigRecs == null || vConfigRecs.isEmpty())
            {
                out.println("ERROR - could not create config records for \"" +
                            configDir + pathSep + productCode + ".ini\"");
                out.fileOff();

                return -2;
            }

            String configName = productCode + ".config";

            // Server configs are named <host>_ms_<name>.config. The host is this machine's name
            // when CMSTYPE is "*REMOTE", and the HOSTNAME value otherwise. HOSTNAME "alpha" with
            // name "qq" gives "alpha_ms_qq.config".
            if (productCode.equals("ms"))   // a server's config is <host>_ms_<name>.config
            {
                configName = ("*REMOTE".equals(hostDB.get("CMSTYPE")) ? MoreCSI.getHostName() : (String) hostDB.get("HOSTNAME")) +
                             "_ms_" + (hostDbName.length() > 0 ? hostDbName : genericHost) + ".config";
            }

            sCurrStr = MoreCSI.createBigKFile(configDir + pathSep + configName,
                                              vConfigRecs);

            if (sCurrStr.length() > 0)
            {
                out.println(sCurrStr);
                out.fileOff();

                return -2;
            }

            //
            // now, add to the cinfo file.
            //

            if (!vCinfoFiles.contains(configName) )
            {
                // vCinfoFiles feeds both the final ConfigInfo lines and the filter that decides
                // which .config files go into the tar list.
                vCinfoFiles.addElement(configName);
            }
        }  // end of for loop (for all existing env files).

        //
        // now, process the ECC env files.
        //

        for (int i = 0; i < vECProdCodes.size(); i++)
        {
            // The ECC pass processes each collected code once, using the env file that was copied
            // and, in the pass above, saved back unchanged.
            productCode = (String) vECProdCodes.elementAt(i);

            Vector vContents = MoreCSI.getBigKFile(configDataDir + pathSep + "k" +
                                                   productCode + "env");

            if (vContents == null || vContents.isEmpty())
            {
                out.println("ERROR - could not get the contents of file \"" + 
                            configDataDir + pathSep + "k" + productCode + "env" + "\"");
                out.fileOff();

                return -2;
            }

            for (int j = 0; j < vConfigFiles.size(); j++)
            {
                fileName = (String) vConfigFiles.elementAt(j);

                if (!fileName.startsWith(productCode))
                {
                    continue;
                }

                try
                {
                    // The database name is the text between the first '_' and ".config":
                    // "xy_qq.config" gives "qq". Names without '_' or without ".config" are
                    // skipped.
                    int index = fileName.indexOf('_');

                    if (index < 0)
                    {
                        continue;
                    }

                    dbName = fileName.substring(index + 1, fileName.lastIndexOf(".config"));
                }

                catch (Exception e)
                {
                    continue;
                }

                // A database name of "null", in any letter case, does not stand for a real entry
                // and is skipped.
                if (dbName.equalsIgnoreCase("null"))
                {
                    continue;
                }

                dbUtils = new DBUtils(dbName, vContents);

                if (!dbUtils.dbOK())
                {
                    out.println("ERROR - (3) could not create DBUtils object.");
                    out.fileOff();

                    return -2;
                }

                hostDB = dbUtils.getHostDB();
                hostArch = (String) hostDB.get("BINARCH");

                // The code plus the host's BINARCH value must be a selected package: code "xy"
                // with BINARCH "qq" is kept only if "xyqq" was selected. Otherwise its values are
                // deleted and no config is regenerated.
                if (vProductsToCopy.contains(productCode + hostArch))
                {
                    //
                    // reset the CANDLEHOME and individual 
                    // installation directories.
                    //

                    if (!newCandleHome.equals(candleHomeDir))
                    {
                        // Same home relocation as in the first pass. Each matching config file
                        // updates vContents in turn, so all of them end up in the single saved env
                        // file.
                        hostDB.put("CANDLEHOME", newCandleHome);

                        Hashtable tempDB = (Hashtable) hostDB.clone();

                        Enumeration e = tempDB.keys();

                        while (e.hasMoreElements())
                        {
                            String key = (String) e.nextElement();
                            
                            if (key.equals("CANDLEHOME"))
                            {
                                continue;
                            }

                            String value = (String) tempDB.get(key);

                            if (value == null) { continue; }

                            if (value.equals(candleHomeDir))
                            {
                                hostDB.put(key, newCandleHome);
                                continue;
                            }

                            if (value.startsWith(candleHomeDir))
                            {
                                try
                                {
                                    value = value.substring(candleHomeDir.length());
                                    hostDB.put(key, newCandleHome + value);
                                }

                                catch (Exception ex) {}
                            }
                        }

                        vContents = dbUtils.createKpcenvRecs(dbName, hostDB);

                        if (vContents == null || 
                            vContents.isEmpty())
                        {
                            out.println("ERROR - could not create env records for \"" + 
                                        configDataDir + pathSep + fileName + "\"");
                            out.fileOff();

                            return -2;
                        }
                    }
                }

                else
                {
                    dbUtils.DeleteAllValues();

                    vContents = dbUtils.getEnvRecs();

                    if (vContents == null ||
                        vContents.isEmpty())
                    {
                        out.println("ERROR - could not delete env records for \"" + 
                                    configDataDir + pathSep + fileName + "\"");
                        out.fileOff();

                        return -2;
                    }

                    // A null hostDB marks this database as deleted, so the config step below is
                    // skipped when it was the last one handled.
                    hostDB = null;
                }
            }

            // The env file is saved once per code, after all of its config files have been
            // applied.
            sCurrStr = MoreCSI.createBigKFile(configDataDir + pathSep + "k" +
                                              productCode + "env",
                                              vContents);

            if (sCurrStr.length() > 0)
            {
                out.println(sCurrStr);
                out.fileOff();

                return -2;
            }

            //
            // now, create the config records from the host database.
            //

            if (hostDB != null)
            {
                // hostDB, dbUtils and fileName still hold what the inner loop last set. So at most
                // one config file per code is regenerated: the last matching one, unless it was
                // deleted.
                Vector vIniContents = MoreCSI.getBigKFile(configDir + pathSep + productCode + ".ini");

                if (vIniContents == null || vIniContents.isEmpty())
                {
                    out.println("ERROR - (2) could not get the contents of file \"" +
                                configDir + pathSep + productCode + ".ini\"");
                    out.fileOff();

                    return -2;
                }

                Vector vConfigRecs = dbUtils.createConfigRecs(hostDB, vIniContents);

                if (vConfigRecs == null || vConfigRecs.isEmpty())
                {
                    out.println("ERROR - (2) could not create config records for \"" + 
                                configDir + pathSep + productCode + ".ini\"");
                    out.fileOff();

                    return -2;
                }

                // The regenerated config keeps its copied name (fileName), unlike the first pass,
                // which builds the name from the code.
                sCurrStr = MoreCSI.createBigKFile(configDir + pathSep + fileName,
                                                  vConfigRecs);

                if (sCurrStr.length() > 0)
                {
                    out.println(sCurrStr);
                    out.fileOff();

                    return -2;
                }

                //
                // add to the cinfo file.
                //

                if (!vCinfoFiles.contains(fileName))
                {
                    vCinfoFiles.addElement(fileName);
                }
            }
        }  // end of for loop (for all ECC product codes)

        //
        // recreate the ConfigInfo file (using the contents of vCinfoFiles).
        //

        try
        {
            File configInfoFile = new File(configDataDir + pathSep + "ConfigInfo");

            if (configInfoFile.exists())
            {
                configInfoFile.delete();
            }

            fw = new FileWriter(configInfoFile);
            bw = new BufferedWriter(fw);

            for (int i = 0; i < vCinfoFiles.size(); i++)
            {
                fileName = (String) vCinfoFiles.elementAt(i);
                // Server configs carry "_ms_" after the host name, so they are filed under "ms":
                // "alpha_ms_qq.config" gives "ms|/srv/ch/config/alpha_ms_qq.config". Other names
                // use their first two letters.
                productCode = (fileName.indexOf("_ms_") > 0) ? "ms" : fileName.substring(0, 2);

                sCurrStr = productCode + "|" + newCandleHome + pathSep +
                                               "config" + pathSep + fileName;

                bw.write(sCurrStr, 0, sCurrStr.length());
                bw.newLine();
            }

            bw.close();
            fw.close();
        }

        catch (Exception e)
        {
            out.println("ERROR - could not create a new ConfigInfo file.");
            out.fileOff();

            try
            {
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {}

            return -2;
        }
    
        //
        // finally, add entries to the tar list file for the config
        // and config/.ConfigData directories.
        //
    
        try
        {
            // Opens the list in append mode, so the config entries follow those written by the
            // list builder. This is why the list builder must run first on this object.
            fw = new FileWriter(tarList, true);
            bw = new BufferedWriter(fw);
        }

        catch (Exception e)
        {
            out.println("ERROR - could not open the input list file \"" + tarList + "\"");
            out.fileOff();

            try
            {
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {}

            return -2;
        }

        sCurrDir = "." + pathSep + "config";

        try
        {
            // Picks config entries in a fixed order of tests. Included are *.rc files, names
            // containing "partition", env.config, regenerated .config files, .ini files of
            // selected codes, and kul* files when "ul" is selected. mq.cfg and kqi.xml are
            // included only when "mq" or "qi" is selected.
            String currDirEntries[] = (new File(configDir)).list();

            for (int i = 0; i < currDirEntries.length; i++)
            {
                fileName = currDirEntries[i];

                if (fileName.endsWith(".rc"))
                {
                    sCurrStr = sCurrDir + pathSep + fileName;

                    bw.write(sCurrStr, 0, sCurrStr.length());
                    bw.newLine();
                }
                    
                else if (fileName.indexOf("partition") >= 0)
                {
                    sCurrStr = sCurrDir + pathSep + fileName;

                    bw.write(sCurrStr, 0, sCurrStr.length());
                    bw.newLine();
                }

                else if (fileName.equals("env.config"))
                {
                    sCurrStr = sCurrDir + pathSep + fileName;

                    bw.write(sCurrStr, 0, sCurrStr.length());
                    bw.newLine();
                }

                else if (fileName.endsWith(".config") && vCinfoFiles.contains(fileName))
                {
                    sCurrStr = sCurrDir + pathSep + fileName;

                    bw.write(sCurrStr, 0, sCurrStr.length());
                    bw.newLine();
                }

                //
                // only add the .ini files whose prefix is one of
                // the selected product codes.
                //

                else if (fileName.endsWith(".ini") && vProdCodes.contains(fileName.substring(0, 2)))
                {
                    sCurrStr = sCurrDir + pathSep + fileName;

                    bw.write(sCurrStr, 0, sCurrStr.length());
                    bw.newLine();
                }

                else if (fileName.startsWith("kul") && vProdCodes.contains("ul"))
                {
                    sCurrStr = sCurrDir + pathSep + fileName;

                    bw.write(sCurrStr, 0, sCurrStr.length());
                    bw.newLine();
                }

                else
                {
                    //
                    // for MQ, there may be a mq.cfg file.
                    //

                    if (fileName.equals("mq.cfg") && vProdCodes.contains("mq"))
                    {
                        sCurrStr = sCurrDir + pathSep + fileName;

                        bw.write(sCurrStr, 0, sCurrStr.length());
                        bw.newLine();
                    }

                    //
                    // for qi, there may be a kqi.xml file.
                    //

                    if (fileName.equals("kqi.xml") && vProdCodes.contains("qi"))
                    {
                        sCurrStr = sCurrDir + pathSep + fileName;

                        bw.write(sCurrStr, 0, sCurrStr.length());
                        bw.newLine();
                    }
                }
            }
        }

        catch (Exception e)
        {
            out.println("ERROR - could not generate the listings for the config directory.");
            out.fileOff();

            try
            {
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {}

            return -2;
        }

        //
        // write the contents of the .ConfigData directory.
        //

        sCurrDir = "." + pathSep + "config" + pathSep + ".ConfigData";

        try
        {
            // Every entry now in .ConfigData is listed, including the rebuilt ConfigInfo and the
            // copied env files.
            String currDirEntries[] = (new File(configDataDir)).list();

            for (int i = 0; i < currDirEntries.length; i++)
            {
                sCurrStr = sCurrDir + pathSep + currDirEntries[i];

                bw.write(sCurrStr, 0, sCurrStr.length());
                bw.newLine();
            }
        }

        catch (Exception e)
        {
            out.println("ERROR - could not generate the listings for the .ConfigData directory.");
            out.fileOff();

            try
            {
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {}

            return -2;
        }

        //
        // write the install script's .ini file into the tar list file.
        //

        try
        {
            // The install script's .ini entry is listed without checking that the file exists. A
            // write failure here is ignored; the close below still reports errors.
            sCurrDir = "." + pathSep + "xfer";
            sCurrStr = sCurrDir + pathSep + iScript + ".ini";

            bw.write(sCurrStr, 0, sCurrStr.length());
            bw.newLine();
        }

        catch (Exception e) { }

        //
        // close the input list for tar
        //

        try
        {
            bw.flush();
            bw.close();
            fw.close();
        }

        catch (Exception e)
        {
            out.println("ERROR - could not close the input list file \"\"");
            out.fileOff();

            return -2;
        }
    
        out.println("The config directories were successfully modified.");
        out.fileOff();
    
        return 0;
    }  // end of method CandleClone.modConfigDir

    //*************************************************************
    // method to restore <CANDLEHOME>/config_bak to 
    // <CANDLEHOME>/config.
    //*************************************************************

    public int restoreConfigDir(String candleHomeDir)
    {
        // Undoes modConfigDir. It empties config, then renames config_bak back to config. It
        // returns 0 when no backup exists (nothing to restore) and -1, with a console message
        // asking for a manual restore, when either step fails.
        String configDir = candleHomeDir + pathSep +
                           "config";

        String backupConfigDir = configDir + backupID;
        int returnVal = 0;

        DebugOut out = new DebugOut(candlehome,
                                    "CandleClone",
                                    "restoreConfigDir",
                                    debugCons);

        out.fileOn();

        Runtime rt = Runtime.getRuntime();

        //
        // if the backup directory exists, then continue with
        // the restore.  otherwise, do nothing.
        //

        File backupDir = null;

        try
        {
            backupDir = new File(backupConfigDir);

            // A missing backup is not an error. main calls this after every non-roma tar attempt,
            // including when modConfigDir never got as far as creating the backup.
            if (!backupDir.exists())
            {
                out.fileOff();
                return 0;
            }
        }

        catch (Exception e)
        {
            out.fileOff();
            return 0;
        }

        //
        // now, delete the entire contents of the <CANDLEHOME>/config
        // directory.
        //

        File configDirObj = null;

        try
        {
            configDirObj = new File(configDir);

            if (configDirObj.exists())
            {
                // Only an existing config is emptied. A nonzero result skips the rename, so the
                // backup stays in place for a manual restore.
                returnVal = deleteDirectoryContent(configDir);
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.consoleOn();
            out.println("ERROR - could not restore \"" + backupConfigDir + "\" to \"" +
            configDir + "\"");
            out.println("You must manually perform this restore before using " +
            "CANDLEHOME environment \"" + candleHomeDir + "\"");
            out.consoleOff();
            out.fileOff();
        }

        else
        {
            try
            {
                // renameTo reports failure through its boolean. That is turned into an exception
                // so that the same message path handles it.
                if (!backupDir.renameTo(configDirObj))
                {
                    throw new Exception("could not rename \"" + backupConfigDir + "\"");
                }
            }

            catch (Exception e)
            {
                out.consoleOn();
                out.println("ERROR - could not restore \"" + backupConfigDir + "\" to \"" +
                configDir + "\"");
                out.println("You must manually perform this restore before using " +
                "CANDLEHOME environment \"" + candleHomeDir + "\"");
                out.consoleOff();
                out.fileOff();

                returnVal = -1;
            }

            if (returnVal == 0)
            {
                out.println("Successfully restored the config directories.");
                out.fileOff();
            }
        }

        return returnVal;
    }  // end of method CandleClone.restoreConfigDir

    //*************************************************************
    // method to create the tar file from the CANDLEHOME directory,
    // using the tar input list file.  the tar command depends on
    // the current OS.  afterwards, the tar file is compressed.
    //
    // arguments:
    //
    // 1)  name of the current CANDLEHOME directory
    // 2)  name of the new CANDLEHOME directory
    // 3)  name of the tar file
    //*************************************************************

    public int createTarFile(String currCandleHome,
                             String newLocation,
                             String tarFile)
    {
        // Archives a clone and then compresses it. It returns 0, or -2 for missing tools, script
        // or tar failures. A failed compression is only a warning. tarList must already name the
        // list built by genTarInputList or genRomaCloneTarList.
        File aFile = null;
        DebugOut out = new DebugOut(candlehome,
                                    "CandleClone",
                                    "createTarFile",
                                    debugCons);

        out.fileOn();

        String lineSep = "";
        String OS = "";

        try
        {
            // Both properties are read before any work; line.separator ends each script line and
            // os.name chooses the tar form.
            lineSep = System.getProperty("line.separator");
            OS = System.getProperty("os.name");
        }

        catch (Exception error)
        {
            out.println("ERROR - could not determine system properties.");
            out.fileOff();
            return -2;
        }

        RandomAccessFile temp = null;   // used to write the shell script
        String currStr = "";
        String cmdStr = "";
        String tarCmd = "";
        String prog = "";
        String tempFile = "";
        int returnVal = 0;

        // The helper script goes into <home>/xfer and is deleted right after tar runs; fixed '/'
        // separators match the UNIX commands used throughout.
        String shellScript = currCandleHome + "/xfer/hp_tarScript";

        //
        // first, determine if tar exists.  if not, then abort.
        //

        prog = "/usr/bin/tar";

        // Each required tool is looked up in /usr/bin and then /bin. The first one missing aborts
        // with -2 before any file is written.
        try
        {
            aFile = new File(prog);

            if (!aFile.exists())
            {
                prog = "/bin/tar";

                aFile = new File(prog);

                if (!aFile.exists())
                {
                    returnVal = -1;
                }
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.println("ERROR - cannot execute command \"" + prog + "\"");
            out.fileOff();
            return -2;
        }
    
        //
        // now, determine if grep exists.  if not, then abort.
        //

        returnVal = 0;
        prog = "/usr/bin/grep";

        try
        {
            aFile = new File(prog);

            if (!aFile.exists())
            {
                prog = "/bin/grep";

                aFile = new File(prog);

                if (!aFile.exists())
                {
                    returnVal = -1;
                }
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.println("ERROR - cannot execute command \"" + prog + "\"");
            out.fileOff();
            return -2;
        }
    
        //
        // now, determine if chmod exists.  if not, then abort.
        //

        returnVal = 0;
        prog = "/usr/bin/chmod";

        try
        {
            aFile = new File(prog);

            if (!aFile.exists())
            {
                prog = "/bin/chmod";

                aFile = new File(prog);

                if (!aFile.exists())
                {
                    returnVal = -1;
                }
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.println("ERROR - cannot execute command \"" + prog + "\"");
            out.fileOff();
            return -2;
        }

        //
        // now, determine if cat exists.  if not, then abort.
        //

        returnVal = 0;
        prog = "/usr/bin/cat";

        try
        {
            aFile = new File(prog);

            if (!aFile.exists())
            {
                prog = "/bin/cat";

                aFile = new File(prog);

                if (!aFile.exists())
                {
                    returnVal = -1;
                }
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.println("ERROR - cannot execute command \"" + prog + "\"");
            out.fileOff();
            return -2;
        }
    
        //
        // AIX and Solaris tar can read the input list directly.
        //

        if (OS.equalsIgnoreCase("AIX"))
        {
            tarCmd = "/usr/bin/tar -chf " + tarFile + " -L " + tarList;
        }

        else if (OS.equalsIgnoreCase("Solaris"))
        {
            tarCmd = "/usr/bin/tar -chf " + tarFile + " -I " + tarList;
        }

        else
        {
            //
            // otherwise, create a shell script that passes the
            // contents of the input list to tar.
            //
    
            try
            {
                temp = new RandomAccessFile (shellScript, "rw");
    
                // Elsewhere, a ksh script changes into the home so that the "./" names resolve
                // there, and passes the list's contents to tar as arguments.
                currStr = "#!/bin/ksh" + lineSep;
                temp.writeBytes(currStr);
    
                currStr = "cd " + currCandleHome + lineSep;
                temp.writeBytes(currStr);
    
                if (!(new File("/usr/bin/tar")).exists())
                {
                    currStr = "/bin/tar -chf " + tarFile + " $(/bin/cat " + tarList +
                              ")" + lineSep;
                }

                else
                {
                    // Example line: /usr/bin/tar -chf /u/out/tarPkg $(/usr/bin/cat
                    // /opt/ch/xfer/tarPkg_tarList)
                    currStr = "/usr/bin/tar -chf " + tarFile + " $(/usr/bin/cat " + tarList +
                              ")" + lineSep;
                }

                temp.writeBytes(currStr);
    
                // The script ends with tar's exit status, so execCmd's result below reports tar's
                // own success or failure.
                temp.writeBytes("exit $?");
    
                temp.close();
            }
    
            catch (Exception e)
            {
                out.println("ERROR - could not create shell script \"" + shellScript +
                            "\"");
                out.fileOff();
    
                return -2;
            }
    
            //
            // set the permission of the shell script to 755.
            //
    
            if (!(new File("/usr/bin/chmod")).exists())
            {
                cmdStr = "/bin/chmod 755 " + shellScript;
            }

            else
            {
                cmdStr = "/usr/bin/chmod 755 " + shellScript;
            }

            // chmod 755 makes the script executable so that its path can be run directly as the
            // tar command.
            returnVal = execCmd(cmdStr);
    
            if (returnVal != 0)
            {
                out.println("ERROR - could not change permissions on \"" + shellScript +
                "\"");
                out.fileOff();
    
                return -2;
            }
    
            tarCmd = shellScript;
        }   // end of big "if/else" block

        //
        // now, execute the tar command and delete the shell script.
        //

        System.out.println("... cmd = " + tarCmd);
        returnVal = execCmd(tarCmd);

        try
        {
            // The helper script is removed before the tar result is checked, so it is deleted
            // after a failure as well.
            aFile = new File(shellScript);

            if (aFile.exists())
            {
                aFile.delete();
            }
        }

        catch (Exception e) { }

        if (returnVal != 0)
        {
            out.println("ERROR - tar failed with exit code " + returnVal + " for \"" + tarFile + "\"");
            out.fileOff();
            return -2;
        }

        //
        // now, compress the tar file.
        //

        returnVal = 0;
        // compress -f replaces tarPkg with tarPkg.Z, even where that is not smaller. That is why
        // detTarFileName and the transfer prompt also look for the .Z name.
        tempFile = "/usr/bin/compress";

        try
        {
            aFile = new File(tempFile);

            if (!aFile.exists())
            {
                tempFile = "/bin/compress";

                aFile = new File(tempFile);

                if (!aFile.exists())
                {
                    returnVal = -1;
                }
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal == 0)
        {
            cmdStr = tempFile + " -f " + tarFile;
            returnVal = execCmd(cmdStr);
        }

        if (returnVal != 0)
        {
            // A missing compress or a failed compression leaves the plain tar file in place, and
            // the method still returns 0.
            out.consoleOn();
            out.println("WARNING - could not compress tar file \"" + tarFile + "\"");
            out.consoleOff();
        }

        //
        // now, read through the input list file, and write all lines to
        // the output stream.
        //

        FileReader frTemp = null;
        BufferedReader brTemp = null;

        try
        {
            // Copies the list into the log as a record of the archived files; a read failure here
            // is ignored.
            frTemp = new FileReader(tarList);
            brTemp = new BufferedReader(frTemp);

            out.println("New CANDLEHOME is \"" + newLocation + "\"");
            out.println("The following files were written to tar archive \"" + tarFile +
            "\"");
            out.println("");

            String sCurrStr = null;

            while ((sCurrStr = brTemp.readLine()) != null)
            {
                out.println(sCurrStr);
            }

            brTemp.close();
            frTemp.close();
        }

        catch (Exception e)
        {
            try
            {
                brTemp.close();
                frTemp.close();
            }

            catch (Exception dummy)
            {}
        }

        out.println("Tar file \"" + tarFile + "\" successfully created.");
        out.fileOff();

        return 0;
    }  // end of method CandleClone.createTarFile

    //*************************************************************
    // method to create the tar file for a remote package.  a shell
    // script changes to the working directory and passes the
    // contents of the input list (<tarFile>_tarList) to tar.
    //*************************************************************

    public int createTarFile(String candleHome,
                             String tempDir,
                             String tarFile,
                             String installerDir)
    {
        // Archives a remote package. The script changes into tempDir (main passes the installer
        // directory) and feeds <tarFile>_tarList to tar. It returns 0, or -1 on any failure, and
        // does not compress.
        DebugOut out = new DebugOut(candlehome,
                                    "CandleClone",
                                    "createTarFile",
                                    debugCons);

        out.fileOn();

        String lineSep = "";

        try
        {
            lineSep = System.getProperty("line.separator");
        }

        catch (Exception error)
        {
            out.println("ERROR - could not determine system properties.");
            out.fileOff();

            return -1;
        }

        RandomAccessFile temp = null;   // used to write the shell script
        String currStr = "";
        String cmdStr = "";
        String tarCmd = "";
        String prog = "";

        File aFile = null;
        int returnVal = 0;

        // For tar file "/u/out/pkg", the script is "/u/out/pkg_tarScript" and the list is
        // "/u/out/pkg_tarList", matching the name used by the six-argument genTarInputList.
        String shellScript = tarFile + "_tarScript";

        //
        // first, determine if tar exists.  if not, then abort.
        //

        prog = "/usr/bin/tar";

        try
        {
            aFile = new File(prog);

            if (!aFile.exists())
            {
                prog = "/bin/tar";

                aFile = new File(prog);

                if (!aFile.exists())
                {
                    returnVal = -1;
                }
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.println("ERROR - cannot execute command \"" + prog + "\"");
            out.fileOff();

            return -1;
        }

        //
        // now, determine if grep exists.  if not, then abort.
        //

        returnVal = 0;
        prog = "/usr/bin/grep";

        try
        {
            aFile = new File(prog);

            if (!aFile.exists())
            {
                prog = "/bin/grep";

                aFile = new File(prog);

                if (!aFile.exists())
                {
                    returnVal = -1;
                }
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.println("ERROR - cannot execute command \"" + prog + "\"");
            out.fileOff();

            return -1;
        }

        //
        // now, determine if chmod exists.  if not, then abort.
        //

        returnVal = 0;
        prog = "/usr/bin/chmod";

        try
        {
            aFile = new File(prog);

            if (!aFile.exists())
            {
                prog = "/bin/chmod";

                aFile = new File(prog);

                if (!aFile.exists())
                {
                    returnVal = -1;
                }
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.println("ERROR - cannot execute command \"" + prog + "\"");
            out.fileOff();

            return -1;
        }

        //
        // now, determine if cat exists.  if not, then abort.
        //

        returnVal = 0;
        prog = "/usr/bin/cat";

        try
        {
            aFile = new File(prog);

            if (!aFile.exists())
            {
                prog = "/bin/cat";

                aFile = new File(prog);

                if (!aFile.exists())
                {
                    returnVal = -1;
                }
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.println("ERROR - cannot execute command \"" + prog + "\"");
            out.fileOff();

            return -1;
        }

        String listFile = tarFile + tarListID;

        //
        // create the shell script to run tar.
        //

        try
        {
            temp = new RandomAccessFile (shellScript, "rw");

            currStr = "#!/bin/ksh" + lineSep;
            temp.writeBytes(currStr);

            // The list's "./" and "./unix/" entries are relative, so they resolve under tempDir.
            currStr = "cd " + tempDir + lineSep;
            temp.writeBytes(currStr);

            if (!(new File("/usr/bin/tar")).exists())
            {
                currStr = "/bin/tar -chf " + tarFile + " $(/bin/cat " + listFile +
                          ")" + lineSep;
            }

            else
            {
                currStr = "/usr/bin/tar -chf " + tarFile + " $(/usr/bin/cat " + listFile +
                          ")" + lineSep;
            }

            temp.writeBytes(currStr);

            // Exits with tar's status so that execCmd can report it.
            temp.writeBytes("exit $?");

            temp.close();
        }

        catch (Exception e)
        {
            out.println("ERROR - could not create shell script \"" + shellScript +
                        "\"");
            out.fileOff();

            return -1;
        }

        //
        // set the permission of the shell script to 755.
        //

        cmdStr = "/usr/bin/chmod 755 " + shellScript;

        // Uses /usr/bin/chmod unless it is missing, in which case /bin/chmod is used.
        if (!(new File("/usr/bin/chmod")).exists())
        {
            cmdStr = "/bin/chmod 755 " + shellScript;
        }

        returnVal = execCmd(cmdStr);

        if (returnVal != 0)
        {
            out.println("ERROR - could not change permissions on \"" + shellScript +
            "\"");
            out.fileOff();

            return -1;
        }

        tarCmd = shellScript;

        //
        // now, execute the shell script and delete the shell script.
        //

        System.out.println("... cmd = " + tarCmd);
        returnVal = execCmd(tarCmd);

        // The script is removed before the tar result is checked, so it does not survive a
        // failure.
        try
        {
            aFile = new File(shellScript);

            if (aFile.exists())
            {
                aFile.delete();
            }
        }

        catch (Exception e) { }

        if (returnVal != 0)
        {
            out.println("ERROR - tar failed with exit code " + returnVal + " for \"" + tarFile + "\"");
            out.fileOff();

            return -1;
        }

        //
        // now, read through the input list file, and write all lines to
        // the output stream.
        //

        FileReader frTemp = null;
        BufferedReader brTemp = null;

        try
        {
            // Echoes the list file into the log; a failure here does not change the 0 result.
            frTemp = new FileReader(listFile);
            brTemp = new BufferedReader(frTemp);

            out.println("The following files were written to tar archive \"" + tarFile +
            "\"");
            out.println("");

            String sCurrStr = null;

            while ((sCurrStr = brTemp.readLine()) != null)
            {
                out.println(sCurrStr);
            }

            brTemp.close();
            frTemp.close();
        }

        catch (Exception e)
        {
            try
            {
                brTemp.close();
                frTemp.close();
            }

            catch (Exception dummy)
            {}
        }

        out.println("Tar file \"" + tarFile + "\" successfully created.");
        out.fileOff();

        return 0;
    }  // end of method CandleClone.createTarFile

    //*************************************************************
    // method to create the installation shell script.  it should
    // have the same name as the tar file, plus "_" & iScript.
    //*************************************************************

    public int createInstScript(String currCandleHome,
                                String newLocation,
                                String tarFile,
                                Vector vProductList)
    {
        // Writes the install script <real tar>_instClone next to the tar file. It copies the
        // template line by line and replaces lines ending in a marker. It returns 0, or -1 if the
        // tar file, the template, the output or the chmod fails.
        BufferedReader br  = null;
        BufferedWriter bw  = null;
        FileReader     fr  = null;
        FileWriter     fw  = null;
    
        String libPkgs      = "";
        String prodCode     = "";
        String tempFile     = "";
        String shellScript  = "";
        String sMissDirs    = "";
    
        String tarFileOnly = "";
    
        DebugOut out = new DebugOut(candlehome,
                                    "CandleClone",
                                    "createInstScript",
                                    debugCons);
    
        out.fileOn();
    
        // detTarFileName returns the .Z name after compression, so the script name and tfName
        // follow the file that really exists.
        String realTar = detTarFileName(tarFile);
    
        shellScript = realTar + "_" + iScript;
    
        try
        {
            // A real tar name of "" gives "" here; that case, where neither form of the tar file
            // exists, aborts.
            tarFileOnly = realTar.substring(realTar.lastIndexOf(pathSep) + 1);
        }
    
        catch (Exception error) { tarFileOnly = ""; }
    
        if (tarFileOnly.length() == 0)
        {
            out.println("ERROR - could not determine the tar file name from \"" + tarFile + "\"");
            out.fileOff();

            return -1;
        }
    
        //
        // generate a list of all entries with an 'ax' code.
        //
    
        for (int i = 0; i < vProductList.size(); i++)
        {
            prodCode = (String) vProductList.elementAt(i);
    
            // Collects the "ax" packages, space-separated: ["axqq","xyqq","axzz"] gives "axqq
            // axzz".
            if (prodCode.startsWith("ax"))
            {
                libPkgs = libPkgs + " " + prodCode;
            }
        }
    
        libPkgs = libPkgs.trim();
    
        //
        // generate the space-separated list of "missing directories".
        //
    
        for (int i = 0; i < missDirs.size(); i++)
        {
            // Joins the empty directories recorded by the list builder, e.g. "./abc/xy/tmp
            // ./abc/lib/x".
            tempFile = (String) missDirs.elementAt(i);
    
            sMissDirs = sMissDirs + " " + tempFile;
        }
    
        sMissDirs = sMissDirs.trim();
    
        String sLine = "";
    
        //
        // determine the path to the template file.
        //
    
        String filePath = currCandleHome + pathSep + "bin" + pathSep + iScript + ".ini";
    
        try
        {
            // The template must be an existing, readable plain file; otherwise the method aborts
            // before creating the output.
            File inputFile = new File(filePath);
    
            //
            // make sure we can read from the file.  otherwise, abort.
            //
    
            if (!inputFile.exists() || !inputFile.isFile() || !inputFile.canRead())
            {
                out.println("ERROR - cannot read template file \"" + filePath +
                "\"");
                out.fileOff();
    
                return -1;
            }
    
            fr = new FileReader(inputFile);
            br = new BufferedReader(fr);
    
            // FileWriter creates or truncates <real tar>_instClone.
            fw = new FileWriter(shellScript);
            bw = new BufferedWriter(fw);
        }

        catch (Exception e)
        {
            out.println("ERROR - could not open input/output files.");
            out.fileOff();

            try
            {
                br.close();
                fr.close();
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {
            }

            return -1;
        }

        //
        // generate the new shell script, one line at a time,
        // substituting the lines that end with the markers.
        //

        try
        {
            while ((sLine = br.readLine()) != null)
            {
                // Markers are matched with endsWith. The whole line is replaced by the assignment,
                // so any text before the marker is lost.
                if (sLine.endsWith("$CANDLEHOME$"))
                {
                    sLine = "ch=\"" + newLocation + "\"";

                    bw.write(sLine, 0, sLine.length());
                    bw.newLine();
                }

                else if (sLine.endsWith("$LIBPACKAGES$"))
                {
                    // For the roma family, libPkgs is written empty whatever "ax" packages were
                    // selected.
                    if (family.equalsIgnoreCase("roma"))
                    {
                        sLine = "libPkgs=\"\"";
                    }

                    else
                    {
                        sLine = "libPkgs=\"" + libPkgs + "\"";
                    }

                    bw.write(sLine, 0, sLine.length());
                    bw.newLine();
                }

                else if (sLine.endsWith("$TARFILENAME$"))
                {
                    // tfName holds only the base name, e.g. "tarPkg.Z", because the script runs
                    // next to the copied tar file.
                    sLine = "tfName=\"" + tarFileOnly + "\"";

                    bw.write(sLine, 0, sLine.length());
                    bw.newLine();
                }

                else if (sLine.endsWith("$MISSDIRS$"))
                {
                    sLine = "missDirs=\"" + sMissDirs + "\"";

                    bw.write(sLine, 0, sLine.length());
                    bw.newLine();
                }

                else
                {
                    // Every other template line is copied unchanged.
                    bw.write(sLine, 0, sLine.length());
                    bw.newLine();
                }
            }
        }

        catch (Exception e)
        {
            out.println("ERROR - could not create the installation script \"" + shellScript + "\"");
            out.fileOff();

            try
            {
                // A partial script is deleted so that no half-written installer is left beside the
                // tar file.
                File newFile = new File(shellScript);

                if (newFile.exists())
                {
                    newFile.delete();
                }

                br.close();
                fr.close();
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {
            }

            return -1;
        }
    
        //
        // now, close all streams.
        // also, set permissions on the script to 755.
        //
    
        try
        {
            br.close();
            fr.close();
            bw.close();
            fw.close();
        }
    
        catch (Exception e)
        {
        }
    
        if (!(new File("/usr/bin/chmod")).exists())
        {
            tempFile = "/bin/chmod 755 " + shellScript;
        }

        else
        {
            tempFile = "/usr/bin/chmod 755 " + shellScript;
        }

        // The script must be executable because instRemoteTarFile runs it by path through remsh.
        if (execCmd(tempFile) != 0)
        {
            out.println("ERROR - could not change permissions to 755 on \"" + shellScript + "\"");
            out.fileOff();

            return -1;
        }
    
        out.println("Successfully created the installation script \"" +
        shellScript + "\"");
        out.fileOff();
    
        return 0;
    }  // end of method CandleClone.createInstScript

    //*************************************************************
    // method to copy the installation script and the tar file to
    // a remote machine, execute the script there, and copy back
    // the script's .ini file in order to check the installation.
    //
    // the format of the hostSpec argument is the following:
    //
    //     <host>:<install directory>
    //*************************************************************

    public int instRemoteTarFile(String candleHomeDir,
                                 String newCandleHome,
                                 String hostSpec,
                                 String tarFile)
    {
        // Installs a clone on one host. It copies the script and the tar file with rcp, runs the
        // script with remsh, and treats a successful copy-back of the remote xfer/instClone.ini as
        // proof of installation. It returns 0, -1 for setup or copy failures, or -2 when the
        // copy-back fails.
        String shellScript      = "";   // script name
        String sCurrStr         = "";
        String sCmd             = "";
        String sInstallDir      = "";
        String remoteHost       = "";

        String shellScriptOnly  = "";   // base name of the remote script
        int index               = 0;    // for string indexing

        int returnVal           = 0;

        DebugOut out = new DebugOut(candlehome,
                                    "CandleClone",
                                    "instRemoteTarFile",
                                    debugCons);
    
        out.fileOn();

        //
        // determine if rcp exists.  if not, then abort.
        //

        returnVal = 0;
        // Only /usr/bin/rcp and /usr/bin/remsh are accepted; there is no /bin fallback here.
        sCmd = "/usr/bin/rcp";

        try
        {
            File aFile = new File(sCmd);

            if (!aFile.exists())
            {
                returnVal = -1;
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.println("ERROR - cannot execute command \"" + sCmd + "\"");
            out.fileOff();

            return -1;
        }

        //
        // determine if remsh exists.  if not, then abort.
        //

        returnVal = 0;
        sCmd = "/usr/bin/remsh";

        try
        {
            File aFile = new File(sCmd);

            if (!aFile.exists())
            {
                returnVal = -1;
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.println("ERROR - cannot execute command \"" + sCmd + "\"");
            out.fileOff();

            return -1;
        }

        //
        // we need to allow for the possibility that either the tar file
        // is uncompressed (and named tarFile) *or* compressed (and
        // named tarFile.Z).
        //

        String realTar = detTarFileName(tarFile);

        // The tar file may be compressed, so the name that exists, plain or .Z, is the one copied.
        if (realTar.length() == 0)
        {
            out.println("ERROR - could not determine the tar file name from \"" + tarFile + "\"");
            out.fileOff();

            return -1;
        }

        //
        // determine the name of the remote shell script.
        //

        shellScript = realTar + "_" + iScript;

        try
        {
            // Only the script's base name is needed on the remote side, where it sits in the
            // install directory.
            shellScriptOnly = shellScript.substring(shellScript.lastIndexOf(pathSep) + 1);
        }

        catch (Exception error) { shellScriptOnly = ""; }

        if (shellScriptOnly.length() == 0)
        {
            out.println("ERROR - could not determine the base name from \"" + shellScript + "\"");
            out.fileOff();

            return -1;
        }

        //
        // get the host and the install directory from hostSpec.
        //

        try 
        { 
            // "alpha:/tmp" gives host "alpha" and directory "/tmp". Without ':', indexOf returns
            // -1, substring throws, and the method returns -1.
            index = hostSpec.indexOf(":");

            remoteHost  = hostSpec.substring(0, index);
            sInstallDir = hostSpec.substring(index + 1);
        }

        catch (Exception e) 
        { 
            out.println("ERROR - could not parse \"" + hostSpec + "\"");
            out.fileOff();

            return -1;
        } 

        // Local landing place for the copied-back .ini; it is deleted on both result paths, so a
        // stale copy cannot pass the next check.
        File iScriptIniFile = new File(candleHomeDir + pathSep + "tmp" + pathSep +
                                       iScript + ".ini");

        //
        // commands to remove the script and its .ini file on the
        // remote machine.
        //

        sCmd = "/usr/bin/remsh " + remoteHost +
               " \"\"rm " + sInstallDir + pathSep +
               shellScriptOnly + "\"\"";

        // Cleanup commands: sCmd removes the remote script, and this removes the .ini under the
        // new home. Each wraps the remote command in paired double quotes.
        String scriptIniCmd = "/usr/bin/remsh " + remoteHost +
               " \"\"rm " + newCandleHome + pathSep +
               "xfer" + pathSep + iScript + ".ini" +
               "\"\"";

        //
        // copy the shell script to the remote machine.
        //

        sCurrStr = "/usr/bin/rcp " + shellScript + " " + hostSpec + pathSep;

        out.consoleOn();
        out.println("... copying the installation script to " + hostSpec);
        out.consoleOff();

        // Copies into the remote directory (hostSpec plus a separator). On failure the remote
        // script is removed in case part of it arrived.
        if (execCmd(sCurrStr) != 0)
        {
            out.println("ERROR - could not copy \"" + shellScript + "\" to \"" +
            hostSpec + "\"");
            out.fileOff();

            execCmd(sCmd);

            return -1;
        }

        //
        // copy the tar file itself to the remote machine.
        //

        sCurrStr = "/usr/bin/rcp " + realTar + " " + hostSpec + pathSep;

        out.consoleOn();
        out.println("... copying the tar file to " + hostSpec);
        out.consoleOff();

        if (execCmd(sCurrStr) != 0)
        {
            out.println("ERROR - could not copy \"" + realTar + "\" to \"" +
            hostSpec + "\"");
            out.fileOff();

            execCmd(sCmd);

            return -1;
        }

        //
        // now, execute the shell script on the remote machine.
        //

        sCurrStr = "/usr/bin/remsh " + remoteHost + " \"\"" + sInstallDir + pathSep +
                   shellScriptOnly + " " + sInstallDir + "\"\"";

        out.consoleOn();
        out.println("... executing the installation script on " + hostSpec);
        out.consoleOff();

        // Runs the remote script with the install directory as its argument. Its exit status is
        // ignored; the copy-back below decides the result.
        execCmd(sCurrStr);

        //
        // copy back the install shell script's .ini file.
        //

        String scriptIniReturnCmd = "/usr/bin/rcp " + remoteHost + ":" + newCandleHome + pathSep +
                                    "xfer" + pathSep + iScript + ".ini";

        // Copies <new home>/xfer/instClone.ini from the remote host into <home>/tmp. The file
        // exists there only if the installation got far enough to write it.
        sCurrStr = scriptIniReturnCmd + " " + candleHomeDir + pathSep + "tmp" + pathSep;

        out.consoleOn();
        out.println("... checking the installation of CANDLEHOME \"" + newCandleHome +
        "\" on host:  " + remoteHost);
        out.consoleOff();

        if (execCmd(sCurrStr) != 0)
        {
            out.println("WARNING - installation may have failed from \"" + hostSpec +
            "\" to " + remoteHost + ":" + newCandleHome);
            out.fileOff();

            execCmd(sCmd);
            execCmd(scriptIniCmd);

            try
            {
                if (iScriptIniFile.exists())
                {
                    iScriptIniFile.delete();
                }
            }

            catch (Exception e) {}

            return -2;
        }

        out.println("Successfully installed the cloned env from \"" + hostSpec +
        "\" to " + remoteHost + ":" + newCandleHome);
        out.fileOff();

        //
        // clean up.
        //

        execCmd(sCmd);
        // On success the same remote and local cleanup runs as on the -2 path.
        execCmd(scriptIniCmd);

        try
        {
            if (iScriptIniFile.exists())
            {
                iScriptIniFile.delete();
            }
        }

        catch (Exception e) {}

        return 0;
    }  // end of method CandleClone.instRemoteTarFile

    //*************************************************************
    // overloaded method to copy the tar file to a remote 
    // machine.  the format of the hostSpec argument is
    // <host>:<directory>.
    //*************************************************************

    public int instRemoteTarFile(String candleHomeDir,
                                 String hostSpec,
                                 String tarFile)
    {
        // Copies a remote package to one host:dir. It returns 0 on success and -1 if rcp is
        // missing, the spec has no ':', or the copy fails.
        String sCurrStr         = "";
        String sCmd             = "";
        int index               = 0;    // for string indexing

        int returnVal           = 0;

        DebugOut out = new DebugOut(candlehome,
                                    "CandleClone",
                                    "instRemoteTarFile",
                                    debugCons);
    
        out.fileOn();

        //
        // determine if rcp exists.  if not, then abort.
        //

        sCmd = "/usr/bin/rcp";

        try
        {
            File aFile = new File(sCmd);

            if (!aFile.exists())
            {
                returnVal = -1;
            }
        }

        catch (Exception e)
        {
            returnVal = -1;
        }

        if (returnVal != 0)
        {
            out.println("ERROR - cannot execute command \"" + sCmd + "\"");
            out.fileOff();

            return -1;
        }

        //
        // check that hostSpec contains a host and a directory name.
        //

        try 
        { 
            index = hostSpec.indexOf(":");

            // The substrings are not kept; they only make a spec without ':' throw and be
            // rejected.
            hostSpec.substring(0, index);
            hostSpec.substring(index + 1);
        }

        catch (Exception e) 
        { 
            out.println("ERROR - could not parse \"" + hostSpec + "\"");
            out.fileOff();

            return -1;
        } 

        //
        // copy the tar file to the remote machine.
        //

        sCurrStr = "/usr/bin/rcp " + tarFile + " " + hostSpec + pathSep;

        out.consoleOn();
        out.println("... copying the tar file \"" + tarFile + 
        "\" to " + hostSpec);
        out.consoleOff();

        // The tar file is copied under the name given. Remote packages are never compressed, so no
        // .Z lookup is needed.
        if (execCmd(sCurrStr) != 0)
        {
            out.println("ERROR - could not copy \"" + tarFile + "\" to " +
            hostSpec);
            out.fileOff();

            return -1;
        }

        out.println("Successfully copied \"" + tarFile + "\" to " +
        hostSpec);
        out.fileOff();

        return 0;
    }  // end of method CandleClone.instRemoteTarFile

    //*************************************************************
    // utility method to determine the real name of the tar file.
    // we need to allow for the possibility that either the tar
    // file is uncompressed (and named tarFile) *or* compressed
    // (and named tarFile.Z).
    //*************************************************************

    public String detTarFileName(String tarFile)
    {
        // Returns the name of the tar file that exists, checking the plain name and then the .Z
        // name. If both exist, the .Z name wins; if neither exists, the result is "".
        File tarFileObj = null;
        String sRealTar = "";

        DebugOut out = new DebugOut(candlehome,
                                    "CandleClone",
                                    "detTarFileName",
                                    debugCons);

        out.fileOn();

        tarFileObj = new File(tarFile);

        try
        {
            // A candidate must exist, be a plain file and be readable.
            if (tarFileObj.exists() && tarFileObj.isFile() && tarFileObj.canRead())
            {
                sRealTar = tarFile;
            }

            tarFileObj = new File(tarFile + ".Z");

            if (tarFileObj.exists() && tarFileObj.isFile() && tarFileObj.canRead())
            {
                sRealTar = tarFile + ".Z";
            }
        }

        catch (Exception e)
        {
            // Only a thrown check, such as a SecurityException, gives "" through this path; a
            // missing file gives "" through the normal path.
            out.println("ERROR - could not determine the real name for \"" + tarFile + "\"");
            out.fileOff();

            return "";
        }

        out.println("The real name of the tar file is \"" + sRealTar + "\"");
        out.fileOff();

        return sRealTar;
    }  // end of method CandleClone.detTarFileName

    //*************************************************************
    // static method to ask the user to select an operation.  the
    // options are: 1) Create (clone)
    //              2) Transfer
    //              3) Create and transfer
    //              4) Exit
    //*************************************************************

    public static int selectOperation(String candleHome,
    String installer,
    boolean debugCons)
    {
        // Asks for an operation until a number from 1 to 4 is entered and returns it. The wording
        // depends on whether installer is "clone" or the packaging mode.
        String currStr        = "";     // used for output

        String sOptions[] = new String [5];

        //
        // determine which options should be presented to the user.
        //

        if (installer.equals("clone"))
        {
            // Slot 0 is a placeholder so that a choice indexes its own text directly, e.g. 2 gives
            // sOptions[2].
            sOptions[0] = "nothing";
            sOptions[1] = "1) Clone an enviroment.";
            sOptions[2] = "2) Transfer/Install a cloned environment.";
            sOptions[3] = "3) Clone an enviroment, and transfer/install it.";
            sOptions[4] = "4) Exit this program.";
        }

        else
        {
            sOptions[0] = "nothing";
            sOptions[1] = "1) Create a remote package (tar file).";
            sOptions[2] = "2) Transfer a remote package.";
            sOptions[3] = "3) Create a remote package, and transfer it.";
            sOptions[4] = "4) Exit this program.";
        }

        DebugOut out = new DebugOut(candleHome,
                                    "CandleClone",
                                    "selectOpertation",
                                    debugCons);

        out.fileOn();

        String lineSep = "";

        try
        {
            lineSep = System.getProperty("line.separator");
        }

        catch (Exception e) { lineSep = "\n"; }

        // Loops without end: a non-number or an out-of-range number prints the menu again.
        while (true)
        {
            //
            // present the menu of options to the user.
            //

            currStr = lineSep + "Select one of the following:" + lineSep;
            System.out.println(currStr);
            System.out.println(sOptions[1]);
            System.out.println(sOptions[2]);
            System.out.println(sOptions[3]);
            System.out.println(sOptions[4]);

            currStr = lineSep + "Please enter a valid number:  ";
            System.out.print(currStr);
            System.out.flush();

            int selection = -1;

            try
            {
                // When editXmlSH.atEnd() is true, "4" is used without reading, which selects exit.
                currStr = editXmlSH.atEnd() ? "4" : RobUtil.readString().trim();
                selection = Integer.parseInt(currStr);
            }

            catch (Exception e) { continue; }

            if (selection < 1 || selection > 4)
            {
                continue;
            }

            else
            {
                out.println("You chose option " + sOptions[selection]);
                out.fileOff();
                return selection;
            }
        }
    }  // end of method CandleClone.selectOperation

    //*************************************************************
    // method to generate the input list file for a remote package.
    // the list contains the install scripts, the installer
    // packages, the selected product packages, and (if needed)
    // the SQL packages and the registry files.
    //*************************************************************

    public int genTarInputList(String candleHome,
                               String installerDir,
                               String packageDir,
                               String newTarFile,
                               String archiveType,
                               Vector  vProdNames)
    {
        // Writes <newTarFile>_tarList for a remote package. It lists the install scripts, the
        // installer packages and text files, the selected packages, the needed SQL or other-OS
        // packages and, for "oldCD", registry files. Entries are relative to the installer
        // directory, which the four-argument createTarFile changes into. It returns 0 or -1.
        String  currStr     = "";   // current String
        String  listFile    = "";   // name of the tar input list file
        // Default SQL package name. It is replaced when the package directory holds an entry
        // starting with "cicatrsq".
        String  sSQLName    = "cicatrsq";
        String  sCurrStr    = "";

        BufferedWriter bw   = null; // needed to write to the tar list file
        FileWriter fw       = null; // needed to initialize the BufferedWriter

        boolean needRomaCOD = false;

        DebugOut out = new DebugOut(candlehome,
                                    "CandleClone",
                                    "genTarInputList",
                                    debugCons);

        out.fileOn();
    
        //
        // create the new tar list file.
        //

        try
        {
            // Unlike the clone list, this one sits beside the tar file and is not stored in
            // tarList; createTarFile rebuilds the same name.
            listFile = newTarFile + tarListID;
            fw = new FileWriter(listFile);
            bw = new BufferedWriter(fw);
        }
    
        catch (Exception e)
        {
            out.println("ERROR - could not create text file \"" + listFile + "\"");
            out.fileOff();

            try
            {
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {}

            return -1;
        }
    
        //
        // write the install scripts to the tar input list file.
        //

        try
        {
            String currDirEntries[] = (new File(installerDir)).list();

            for (int i = 0; i < currDirEntries.length; i++)
            {
                currStr = currDirEntries[i];

                // Only these three script names are taken from the installer directory, listed as
                // "./<name>".
                if (currStr.equals("install.sh") || currStr.equals("cinstall.sh") || currStr.equals("ninstall.sh"))
                {
                    sCurrStr = "." + pathSep + currStr;

                    bw.write(sCurrStr, 0, sCurrStr.length());
                    bw.newLine();
                }
            }
        }
    
        catch (Exception e)
        {
            out.println("ERROR - could not generate the listings for install.sh.");
            out.fileOff();

            try
            {
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {
            }

            return -1;
        }

        String sCurrDir;

        // "eDelivery" packages keep files at the top ("./"); any other type puts them under
        // "./unix/".
        if (archiveType.equalsIgnoreCase("eDelivery"))
        {
            sCurrDir = "." + pathSep;
        }

        else
        {
            sCurrDir = "." + pathSep + "unix" + pathSep;
        }
    
        //
        // handle the installer packages and text files from the
        // package directory.
        //

        String pkgDirEntries[];

        try
        {
            pkgDirEntries = (new File(packageDir)).list();

            for (int i = 0; i < pkgDirEntries.length; i++)
            {
                currStr = pkgDirEntries[i];

                // Installer packages (cienv*, cihome*) and text files are always included.
                if (currStr.startsWith("cienv") || currStr.startsWith("cihome") || currStr.endsWith(".txt"))
                {
                    currStr = sCurrDir + currStr;

                    bw.write(currStr, 0, currStr.length());
                    bw.newLine();
                }

                // Runs after currStr may already carry the prefix, so only entries that skipped
                // the first test can replace sSQLName; the last such entry wins.
                if (currStr.startsWith("cicatrsq"))
                {
                    sSQLName = currStr;
                }
            }
        }
    
        catch (Exception e)
        {
            out.println("ERROR - could not generate the listings for the installer packages.");
            out.fileOff();

            try
            {
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {
            }

            return -1;
        }

        //
        // add the packages of the selected products.
        //

        try
        {
            for (int i = 0; i < vProdNames.size(); i++)
            {
                currStr = (String) vProdNames.elementAt(i);

                // ci packages were handled above. Every other name pulls in each package-directory
                // entry that starts with it, e.g. "xyqq" matches "xyqq.tar" and "xyqq2.tar".
                if (!currStr.startsWith("ci"))
                {
                    for (int j = 0; j < pkgDirEntries.length; j++)
                    {
                        String entry = pkgDirEntries[j];

                        if (entry.startsWith(currStr))
                        {
                            sCurrStr = sCurrDir + entry;

                            bw.write(sCurrStr, 0, sCurrStr.length());
                            bw.newLine();
                        }
                    }
                }
            }
        }

        catch (Exception e)
        {
            out.println("ERROR - could not generate the listings for the product packages.");
            out.fileOff();

            try
            {
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {}

            return -1;
        }

        //
        // determine if any selected product requires the SQL packages.
        //

        reqCOD.addElement("ms");

        // Only the first two letters are compared with reqCOD. Names shorter than two characters
        // are skipped, and the first match ends the search.
        for (int i = 0; i < vProdNames.size(); i++)
        {
            currStr = (String) vProdNames.elementAt(i);
            String prodCode;

            try
            {
                prodCode = currStr.substring(0, 2);
            }

            catch (Exception e)
            {
                continue;
            }

            if (reqCOD.contains(prodCode))
            {
                needRomaCOD = true;
                break;
            }
        }

        // SQL content is needed when some code requires it or "cicatrsq" itself was selected.
        if (needRomaCOD || vProdNames.contains("cicatrsq"))
        {
            try
            {
                // If the named SQL package exists, it alone is listed. Otherwise every entry whose
                // characters from index 2 to the last dot are an other-OS code is listed, e.g.
                // "abqq.tar" for "qq".
                if ((new File(packageDir, sSQLName)).exists())
                {
                    sCurrStr = sCurrDir + sSQLName;

                    bw.write(sCurrStr, 0, sCurrStr.length());
                    bw.newLine();
                }

                else
                {
                    for (int i = 0; i < pkgDirEntries.length; i++)
                    {
                        currStr = pkgDirEntries[i];
                        // index >= 3 ensures the code has at least one character; a shorter name
                        // would throw in substring.
                        int index = currStr.lastIndexOf(".");

                        if (index >= 3)
                        {
                            String osCode = currStr.substring(2, index);

                            if (otherOS.contains(osCode))
                            {
                                sCurrStr = sCurrDir + currStr;

                                bw.write(sCurrStr, 0, sCurrStr.length());
                                bw.newLine();
                            }
                        }
                    }
                }
            }

            catch (Exception e)
            {
                out.println("ERROR - could not generate the listings for the SQL packages.");
                out.fileOff();

                try
                {
                    bw.close();
                    fw.close();
                }

                catch (Exception dummy)
                {}

                return -1;
            }
        }

        //
        // for the old CD format, add the registry files.
        //

        if (archiveType.equalsIgnoreCase("oldCD"))
        {
            // Old-CD packages also carry <packageDir>/registry, listed as
            // "./unix/registry/<name>", since "oldCD" never takes the "./" form.
            String sRegDir = sCurrDir + "registry" + pathSep;

            try
            {
                String regEntries[] = (new File(packageDir + pathSep + "registry")).list();

                for (int i = 0; i < regEntries.length; i++)
                {
                    currStr = regEntries[i];

                    // Installer registry files and description tables are always included.
                    if (currStr.startsWith("cienv") || currStr.startsWith("cihome") || currStr.endsWith(".tbl"))
                    {
                        sCurrStr = sRegDir + currStr;

                        bw.write(sCurrStr, 0, sCurrStr.length());
                        bw.newLine();
                    }
                }

                for (int i = 0; i < vProdNames.size(); i++)
                {
                    currStr = (String) vProdNames.elementAt(i);

                    // cienv and cihome were covered above; every other selected name adds each
                    // registry entry that starts with it.
                    if (!currStr.equals("cienv") && !currStr.equals("cihome"))
                    {
                        for (int j = 0; j < regEntries.length; j++)
                        {
                            String entry = regEntries[j];

                            if (entry.startsWith(currStr))
                            {
                                sCurrStr = sRegDir + entry;

                                bw.write(sCurrStr, 0, sCurrStr.length());
                                bw.newLine();
                            }
                        }
                    }
                }
            }

            catch (Exception e)
            {
                out.println("ERROR - could not generate the listings for the registry.");
                out.fileOff();

                try
                {
                    bw.close();
                    fw.close();
                }

                catch (Exception dummy)
                {}

                return -1;
            }
        }
    
        //
        // at this point, we're done adding files to the list file.
        // close the BufferedWriter and FileWriter streams.
        //
    
        try
        {
            // A close failure means the list may be incomplete, so -1 is returned.
            bw.flush();
            bw.close();
            fw.close();
        }

        catch (Exception e)
        {
            out.println("ERROR - could not close list file \"" + listFile + "\"");
            out.fileOff();

            return -1;
        }

        out.println("The input list for tar was successfully generated.");
        out.fileOff();

        return 0;
    }  // end of method CandleClone.genTarInputList

    //*************************************************************
    // method to generate the input list file for the clone of
    // a Roma environment.  the list contains the files in
    // CANDLEHOME, the standard directories, the files in
    // <CANDLEHOME>/roma, the directories of the selected
    // products, and the registry files.
    //*************************************************************

    public int genRomaCloneTarList(String currCandleHome,
    String newTarFile,
    Vector  vEssenProds)
    {
        // Writes the tar list for a roma-family clone. It covers top-level files, the fixed
        // directories including config, files directly in roma, the JRE/<name> and roma/<name>
        // trees, .ver and .tbl registry files, and a final xfer/instClone.ini entry. The path goes
        // into tarList; it returns 0 or -1.
        String  dirName     = "";   // current directory name
        String  currStr     = "";   // used to add to the tar input list
        String  pkgName     = "";   // name of the current pkg
    
        BufferedWriter bw   = null; // needed to write to the tar list file
        FileWriter fw       = null; // needed to initialize the BufferedWriter
        File   tempFile     = null; // temporary File variable
    
        String sCurrDir             = "";
        String sCurrStr             = "";
        String sProdName            = "";
        String sPkgName             = "";
    
        int returnVal = 0;

        String romaDir = currCandleHome + pathSep + "roma";
        // This local array hides the field and adds "config": roma clones skip modConfigDir, so
        // config is archived as it stands.
        String stdDirs[] = {"HTML", "bin", "classes", "config", "doc", "images", "misc"};

        Vector vDirNames    = new Vector(30, 10);   // directories to be listed
        Vector vProds       = new Vector(10, 4);    // product names
    
        DebugOut out = new DebugOut(candlehome,
                                    "CandleClone",
                                    "genRomaCloneTarList",
                                    debugCons);

        out.fileOn();

        //
        // create the new tar list file.
        //

        try
        {
            // Same naming as the other clone list: "/u/out/tarPkg" gives
            // "<home>/xfer/tarPkg_tarList".
            tarList = newTarFile.substring(newTarFile.lastIndexOf(pathSep) + 1); // tar file name w/o path
            tarList = currCandleHome + pathSep + "xfer" + pathSep + tarList + tarListID; // tar list file

            fw = new FileWriter(tarList);
            bw = new BufferedWriter(fw);
        }
    
        catch (Exception e)
        {
            out.println("ERROR - could not create text file \"" + tarList + "\"");
            out.fileOff();

            try
            {
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {}

            return -1;
        }
    
        //
        // first, file in the list of CANDLEHOME files
        //
    
        try
        {
            // Only plain files directly in the home are listed, as "./<name>".
            String currDirEntries[] = (new File(currCandleHome)).list();
    
            for (int i = 0; i < currDirEntries.length; i++)
            {
                currStr = currCandleHome + pathSep + currDirEntries[i];
    
                if ((new File(currStr)).isFile())
                {
                    sProdName = "." + pathSep + currDirEntries[i];
    
                    bw.write(sProdName, 0, sProdName.length());
                    bw.newLine();
                }
            }
        }
    
        catch (Exception e)
        {
            out.println("ERROR - could not generate the listings for \"" + currCandleHome + "\" text files.");
            out.fileOff();

            try
            {
                bw.close();
                fw.close();
            }

            catch (Exception dummy)
            {}

            returnVal = -1;
        }
    
        //
        // next, file in the list of the standard directories
        //
    
        if (returnVal == 0)
        {
            // Same walk as in the ordinary clone: directories are skipped, and the home prefix
            // becomes ".".
            for (int i = 0; i < stdDirs.length; i++)
            {
                sPkgName = "." + pathSep + stdDirs[i];
                sCurrDir = currCandleHome + pathSep + stdDirs[i];
    
                try
                {
                    Vector vFiles = getDirectoryContent(sCurrDir);
    
                    for (int j = 0; j < vFiles.size(); j++)
                    {
                        currStr = (String) vFiles.elementAt(j);
    
                        if (!(new File(currStr).isDirectory()))
                        {
                            sProdName = currStr.substring(currCandleHome.length());
                            sProdName = "." + sProdName;
    
                            bw.write(sProdName, 0, sProdName.length());
                            bw.newLine();
                        }
                    }
                }
    
                catch (Exception e)
                {
                    out.println("ERROR - could not generate the listings for the required directories.");
                    out.fileOff();

                    try
                    {
                        bw.close();
                        fw.close();
                    }

                    catch (Exception dummy)
                    {
                    }

                    returnVal = -1;

                    break;
                }
            }
        }
    
        //
        // now, add the files directly within the roma directory.
        //
    
        if (returnVal == 0)
        {
            try
            {
                // Only plain files directly in roma are listed here; product subtrees come from
                // the list built below.
                String currDirEntries[] = (new File(romaDir)).list();
    
                for (int j = 0; j < currDirEntries.length; j++)
                {
                    currStr = romaDir + pathSep + currDirEntries[j];
    
                    if ((new File(currStr)).isFile())
                    {
                        sPkgName = "." + pathSep + "roma" + pathSep + currDirEntries[j];
    
                        bw.write(sPkgName, 0, sPkgName.length());
                        bw.newLine();
                    }
                }
            }
    
            catch (Exception e)
            {
                out.println("ERROR - could not generate the listings for \"" + romaDir + "\" text files.");
                out.fileOff();

                try
                {
                    bw.close();
                    fw.close();
                }

                catch (Exception dummy)
                {}

                returnVal = -1;
            }
        }
    
        //
        // next, determine the product directories:  JRE/<name> for
        // JREs, roma/<name> for the other products (ci's excluded).
        //
    
        if (returnVal == 0)
        {
            // Splits each name into a two-letter code and the rest: "jr142" goes to JRE/142,
            // "xyabc" to roma/abc, and "ci" names get no directory.
            for (int i = 0; i < vEssenProds.size(); i++)
            {
                pkgName = (String) vEssenProds.elementAt(i);
                String prodCode;
    
                try
                {
                    prodCode = pkgName.substring(0, 2);
                    sProdName = pkgName.substring(2);
                }

                catch (Exception e)
                {
                    out.println("ERROR - could not parse record \"" + pkgName + "\"");
                    out.fileOff();

                    returnVal = -1;

                    break;
                }

                if (prodCode.equals("ci"))
                {
                    continue;
                }
    
                if (prodCode.equals("jr"))
                {
                    dirName = "JRE" + pathSep + sProdName;
    
                    if (!vDirNames.contains(dirName))
                    {
                        vDirNames.addElement(dirName);
                    }
                }
    
                else if (!vProds.contains(sProdName))
                {
                    // vProds stops a name part from adding its roma directory twice when several
                    // codes share it.
                    vProds.addElement(sProdName);
    
                    dirName = "roma" + pathSep + sProdName;
    
                    if (!vDirNames.contains(dirName))
                    {
                        vDirNames.addElement(dirName);
                    }
                }
            }
        }
    
        //
        // now, generate the list for each product directory.
        //
    
        if (returnVal == 0)
        {
            // Each gathered tree is walked and its files are listed relative to the home; no lib
            // prefix filter is used here.
            for (int i = 0; i < vDirNames.size(); i++)
            {
                sPkgName = "." + pathSep + (String) vDirNames.elementAt(i);
                dirName = currCandleHome + pathSep + (String) vDirNames.elementAt(i);

                try
                {
                    Vector vFiles = getDirectoryContent(dirName);
    
                    for (int j = 0; j < vFiles.size(); j++)
                    {
                        currStr = (String) vFiles.elementAt(j);
    
                        if (!(new File(currStr)).isDirectory())
                        {
                            sProdName = currStr.substring(currCandleHome.length());
                            sProdName = "." + sProdName;

                            bw.write(sProdName, 0, sProdName.length());
                            bw.newLine();
                        }
                    }
                }
    
                catch (Exception e)
                {
                    out.println("ERROR - could not generate the listings for the product directories.");
                    out.fileOff();

                    try
                    {
                        bw.close();
                        fw.close();
                    }

                    catch (Exception dummy)
                    {
                    }

                    returnVal = -1;
    
                    break;
                }
            }
        }
    
        //
        // now, file in the .ver files of the products.
        //
    
        sCurrDir = "." + pathSep + "registry";

        if (returnVal == 0)
        {
            // Lists "./registry/<name>.ver" for every name, including ci ones; i advances only
            // after a successful write.
            int i = 0;

            while (i < vEssenProds.size())
            {
                try
                {
                    pkgName = (String) vEssenProds.elementAt(i);
                    sCurrStr = sCurrDir + pathSep + pkgName + ".ver";
    
                    bw.write(sCurrStr, 0, sCurrStr.length());
                    bw.newLine();

                    i++;
                }
    
                catch (Exception e)
                {
                    out.println("ERROR - could not generate the listings for the product .ver files.");
                    out.fileOff();

                    try
                    {
                        bw.close();
                        fw.close();
                    }

                    catch (Exception dummy)
                    {
                    }

                    returnVal = -1;
    
                    break;
                }
            }
        }
    
        //
        // next, generate the list of all description tables (.tbl).
        //
    
        if (returnVal == 0)
        {
            // Every .tbl in the registry is listed. No other-OS files are added for roma clones.
            tempFile = new File(currCandleHome + pathSep + "registry");
    
            if (tempFile.exists())
            {
                String currDirEntries[] = tempFile.list();
                
                for (int i = 0; i < currDirEntries.length; i++)
                {
                    try
                    {
                        pkgName = currDirEntries[i];
    
                        if (pkgName.endsWith(".tbl"))
                        {
                            sCurrStr = sCurrDir + pathSep + pkgName;
    
                            bw.write(sCurrStr, 0, sCurrStr.length());
                            bw.newLine();
                        }
                    }
    
                    catch (Exception e)
                    {
                        out.println("ERROR - could not generate the listings for the description tables.");
                        out.fileOff();

                        try
                        {
                            bw.close();
                            fw.close();
                        }

                        catch (Exception dummy)
                        {
                        }

                        returnVal = -1;

                        break;
                    }
                }
            }
        }
    
        //
        // at this point, we're done adding files to the list file.
        // close the BufferedWriter and FileWriter streams.
        //
    
        if (returnVal == 0)
        {
            try
            {
                //
                // the last entry is the install script's .ini file.
                //
    
                sPkgName = "." + pathSep + "xfer" + pathSep + iScript + ".ini";
                // The install script's .ini entry comes last; a write failure is ignored.
                bw.write(sPkgName, 0, sPkgName.length());
                bw.newLine();
            }

            catch (Exception e) { }

            try
            {
                // A close failure returns -1, so main does not go on with an incomplete list.
                bw.flush();
                bw.close();
                fw.close();
            }

            catch (Exception e)
            {
                out.println("ERROR - could not close list file \"" + tarList + "\"");
                out.fileOff();

                returnVal = -1;
            }
        }

        if (returnVal == 0)
        {
            out.println("The input list for tar was successfully generated.");
            out.fileOff();
        }

        return returnVal;
    }  // end of method CandleClone.genRomaCloneTarList

    //*************************************************************
    // main method
    //*************************************************************

    public static void main (String[] args)
    {
        // Entry point. It validates the arguments, chooses clone or remote mode and asks for an
        // operation. For options 1 and 3 it gathers packages per platform, checks disk space and
        // builds the archive. For options 2 and 3 it transfers it. Every error path ends the JVM
        // through r.exit with status 1.
        CandleClone runObj = null;
    
        String currCandleHome   = "";
        String family           = "";
        String cArch            = "";
        String targetHome       = "";   // target CANDLEHOME of the clone
        String pkgLocation      = "";   // location of the product packages
        String installerDir     = "";   // location of the install scripts
        String archiveType      = "";   // type of the remote package
    
        String lineSeparator = "";
        String fileSeparator = "";
        String currStr = "";
    
        String tarFile = "tarPkg";
        String sKbAvail = "";
    
        String errorMsg = "ERROR:  cannot read command-line arguments";
    
        Vector vArgs            = null;     // used to hold arguments
        Vector vProductList     = null;     // save list of products to be cloned
        Vector vSelectedPlats   = null;     // save list of selected plaforms
    
        boolean debug   = false;
        int i = 0;
        int j = -1;

        File       aFile  = null;
    
        // r.exit(status) ends the JVM, so each error branch below terminates the program there.
        Runtime r = Runtime.getRuntime();
    
        boolean isUNIX = ProductDB.isUNIX();
    
        //
        // if a clone, the main arguments are the following:
        //
        // -ch -dsa -ca -fa [ -debugcon ]
        //
        // if remote:
        //
        // -ch -dsa -ca -pl -td -pm [ -debugcon ]
        //
    
        try
        {
            lineSeparator = System.getProperty("line.separator");
            fileSeparator = File.separator;    
        }

        catch (SecurityException e)
        {
            System.out.println("ERROR:  " + e);
            r.exit(1);
        }
    
        String  callType    = "";                   // "clone" or "remote"
        boolean cloneCall   = false;
        boolean remoteCall  = false;
    
        // Mode comes from the argument count: 8 or 9 means clone (-ch h -dsa n -ca a -fa f
        // [-debugcon]), 12 or 13 means remote (-ch h -dsa n -ca a -pl dir -td dir -pm type
        // [-debugcon]).
        if (isUNIX)
        {
            if (args.length == 8 || args.length == 9)
            {
                callType  = "clone";
                cloneCall = true;
            }
    
            if (args.length == 12 || args.length == 13)
            {
                callType   = "remote";
                remoteCall = true;
            }
    
            if (callType.length() == 0)
            {
                System.out.println(lineSeparator + errorMsg);
                r.exit(1);
            }
    
            // Arguments go into a Vector so that indexOf can check each flag's fixed position
            // below.
            vArgs = new Vector(args.length);
    
            for (i = 0; i < args.length; i++)
            {
                vArgs.addElement(args[i]);
            }
        }
    
        else
        {
            // Off UNIX no arguments are read; a fixed list forces a roma clone with 1000000 KB
            // available and architecture "aix42".
            cloneCall = true;
            callType = "clone";

            vArgs = new Vector(8, 8);

            vArgs.addElement("-ch");
            vArgs.addElement(currCandleHome);
            vArgs.addElement("-dsa");
            sKbAvail = "1000000";
            vArgs.addElement(sKbAvail);
            vArgs.addElement("-ca");
            vArgs.addElement("aix42");
            vArgs.addElement("-fa");
            vArgs.addElement("roma");
        }
    
        boolean fError = false;     // true if an error occurs
    
        // Each flag must first occur at its fixed index (-ch 0, -dsa 2, -ca 4, -fa or -pl 6, -td
        // 8, -pm 10), and its value is the next argument.
        j = vArgs.indexOf("-ch");
    
        if (j == 0)
        {
            currCandleHome = ((String) vArgs.elementAt(j + 1)).trim();
        }
    
        else
        {
            fError = true;
        }
    
        j = vArgs.indexOf("-dsa");
    
        if (j == 2)
        {
            sKbAvail = ((String) vArgs.elementAt(j + 1)).trim();
        }
    
        else
        {
            fError = true;
        }

        j = vArgs.indexOf("-ca");
    
        if (j == 4)
        {
            cArch = ((String) vArgs.elementAt(j + 1)).trim();
        }
    
        else
        {
            fError = true;
        }
    
        if (cloneCall)
        {
            j = vArgs.indexOf("-fa");
    
            if (j == 6)
            {
                family = ((String) vArgs.elementAt(j + 1)).trim();
            }
    
            else
            {
                fError = true;
            }
        }
    
        else
        {
            i = vArgs.indexOf("-pl");
    
            if (i == 6)
            {
                pkgLocation = ((String) vArgs.elementAt(i + 1)).trim();
            }
    
            else
            {
                fError = true;
            }

            i = vArgs.indexOf("-td");
    
            if (i == 8)
            {
                installerDir = ((String) vArgs.elementAt(i + 1)).trim();
            }
    
            else
            {
                fError = true;
            }
    
            i = vArgs.indexOf("-pm");
    
            if (i == 10)
            {
                archiveType = ((String) vArgs.elementAt(i + 1)).trim();
            }
    
            else
            {
                fError = true;
            }
        }
    
        // -debugcon is accepted anywhere; with the fixed counts it can only be the last argument.
        if (vArgs.contains("-debugcon"))
        {
            debug = true;
        }
    
        if (fError)
        {
            System.out.println(lineSeparator + errorMsg);
            r.exit(1);
        }
    
        // From here on, logging goes to a file under the given home.
        DebugOut out = new DebugOut(currCandleHome,
                                    "CandleClone",
                                    "main",
                                    debug);

        out.fileOn();
    
        long xxx1 = r.freeMemory();
        out.println("Free memory at beginning of clone = " + xxx1);
    
        CandleProducts products;
    
        // A clone reads products from the installed home, while packaging also passes the package
        // location to search.
        if (cloneCall)
        {
            products = new CandleProducts(currCandleHome);
        }

        else
        {
            products = new CandleProducts(currCandleHome, pkgLocation);
        }
    
        if (cloneCall)
        {
            // The clone check uses arePkgsAvail(true), while packaging uses the no-argument form;
            // either way, no products means exit 1.
            if (!products.arePkgsAvail(true))
            {
                out.consoleOn();
                out.println(lineSeparator + "WARNING - no products are available for cloning.");
        
                if (!isUNIX)
                {
                    System.out.println(lineSeparator + "Press Enter to quit");
                    RobUtil.readString();
                }
        
                out.consoleOff();
    
                out.fileOff();
                r.exit(1);
            }
        }
    
        else
        {
            if (!products.arePkgsAvail())
            {
                out.consoleOn();
                out.println(lineSeparator + "WARNING - no products are available for packaging.");
    
                if (!isUNIX)
                {
                    System.out.println(lineSeparator + "Press Enter to quit");
                    RobUtil.readString();
                }
    
                out.consoleOff();
    
                out.fileOff();
                r.exit(1);
            }
        }
    
        if (cloneCall)
        {
            //
            // if we're cloning a Roma product, then we should only
            // list those products whose ProdType starts with "roma";
            // otherwise, skip those products.
            //
    
            Hashtable htblVerFiles = products.getVerFiles();
    
            // Keeps only roma-type products for a roma clone and drops them for any other clone,
            // looking the type up by a key's first two letters. Keys whose lookup throws are kept.
            if (htblVerFiles != null)
            {
                String sKey = "";
                String sTempStr = "";
    
                for (Enumeration e = htblVerFiles.keys(); e.hasMoreElements() ;)
                {
                    try
                    {
                        sKey = (String) e.nextElement();
                        sTempStr = products.getProdType(sKey.substring(0, 2));
        
                        if (family.equals("roma"))
                        {
                            if (!sTempStr.startsWith("roma"))
                            {
                                htblVerFiles.remove(sKey);
                            }
                        }
        
                        else  // not a roma clone, then skip them
                        {
                            if (sTempStr.startsWith("roma"))
                            {
                                htblVerFiles.remove(sKey);
                            }
                        }
                    }

                    catch (Exception error) {}
                }
            }
    
            // The filtered table replaces the product set's .ver files. If nothing is left, the
            // program ends with status 0.
            if (htblVerFiles != null && htblVerFiles.size() > 0)
            {
                products.setAllVerFiles(htblVerFiles);
            }
    
            else 
            { 
                out.consoleOn();
                out.println(lineSeparator + "WARNING - no products are available for cloning.");
    
                if (!isUNIX) 
                {
                    System.out.println(lineSeparator + "Press Enter to quit");
                    RobUtil.readString();
                }
    
                out.consoleOff();
    
                out.fileOff();
                r.exit(0);
            }
        }
    
        //***********************************************************
        // determine the available disk space.
        //***********************************************************
    
        double kbRequired = 0;    // kbytes required
        int kbAvail     = CandleProducts.strToInt(sKbAvail);

        if (kbAvail < 0)
        {
            out.consoleOn();
            out.println(lineSeparator + errorMsg);
            out.consoleOff();
            out.fileOff();
            r.exit(1);
        }
    
        else
        {
            // A 50 KB margin is kept back: "-dsa 10050" allows 10000 KB. A negative figure is
            // rejected as an argument error.
            kbAvail = kbAvail - 50;
        }
    
        // This table feeds both CandleInstall and genProdNames, which uses it to find each
        // package's .ver contents.
        Hashtable htblProdInfo = products.getProdInfo();
    
        //
        // determine the list of supported OSs.
        //
    
        if (cloneCall)
        {
            out.println("Products are available in \"" + currCandleHome + "\"");
            // The platforms offered are the ones found in the home (clone) or in the package
            // location (remote).
            vSelectedPlats = products.getListOfOpSys(currCandleHome);
        }
    
        else
        {
            out.println("Products are available in \"" + pkgLocation + "\"");
            vSelectedPlats = products.getListOfOpSys(pkgLocation);
        }
    
        if (vSelectedPlats != null)
        {
            vSelectedPlats.trimToSize();
        }
    
        if (vSelectedPlats == null || vSelectedPlats.isEmpty())
        {
            out.consoleOn();
            out.println(lineSeparator + "ERROR - could not generate a list of available operating systems.");
            out.consoleOff();
    
            out.fileOff();
            r.exit(1);
        }
    
        //***********************************************************
        // determine what the user would like to do:  1) create the
        // tar file, 2) transfer the tar file, or 3) create/transfer.
        //***********************************************************
    
        int optionChosen = selectOperation(currCandleHome,
                                           callType,
                                           debug);
    
        // Option 4 exits at once; option 2 skips product selection and goes straight to the
        // transfer.
        if (optionChosen == 4) { r.exit(0); }
    
        String prodDir;

        if (cloneCall)
        {
            prodDir = currCandleHome;
        }

        else
        {
            prodDir = pkgLocation;
        }

        CandleInstall installer = new CandleInstall(currCandleHome,
                                                    prodDir,
                                                    cArch,
                                                    htblProdInfo,
                                                    debug,
                                                    false);
    
        String sSelectedPlat    = "";
        boolean addToTarFile    = false;    // true if another OS was selected
        Vector vSelectedProds   = new Vector(40, 10);
    
        if (optionChosen != 2)
        {
            osSelection:
            while (true)
            {
                // Each pass picks one platform and its products. vSelectedProds grows over all
                // passes, so one archive can hold several platforms.
                sSelectedPlat = installer.selectOSDescFromList(r,
                                                               lineSeparator,
                                                               vSelectedPlats);
    
                //***********************************************************
                // now determine if anything was chosen.
                //***********************************************************
    
                if (sSelectedPlat.length() == 0)
                {
                    String sAmt = "";
    
                    // The prompt says "another" once a platform has been added. Declining then
                    // keeps the earlier choices; declining the first time exits.
                    if (addToTarFile)
                    {
                        sAmt = "another";
                    }
    
                    else
                    {
                        sAmt = "an";
                    }
    
                    System.out.println(lineSeparator + "No operating system was selected.");
    
                    String sAnswer = installer.askYesNo("Do you want to select " + sAmt + " operating system", "y");
    
                    if (sAnswer.equals("y"))
                    {
                        continue;
                    }
    
                    else if (addToTarFile)  // if another platform has been selected
                    {
                        break;
                    }
    
                    else
                    {
                        out.fileOff();
                        r.exit(0);
                    }
                }
    
                out.consoleOff();
                out.println(lineSeparator + "You selected \"" + sSelectedPlat + "\"");
    
                //***********************************************************
                // determine the list of supported products for the current
                // platform.
                //***********************************************************
    
                Vector vOSProds;

                if (cloneCall)
                {
                    vOSProds = products.getListOfProducts(currCandleHome,
                                                        sSelectedPlat);
                }
    
                else
                {
                    vOSProds = products.getListOfProducts(pkgLocation,
                                                        sSelectedPlat);
                }
    
                // A platform with no product descriptions offers another choice. Declining ends
                // selection, or exits if nothing was added yet.
                vOSProds.trimToSize();
    
                if (vOSProds.isEmpty())
                {
                    out.consoleOn();
                    out.println(lineSeparator + "WARNING - could not find any product descriptions for \"" + sSelectedPlat + "\"");
                    out.consoleOff();
    
                    String sAnswer = installer.askYesNo("Do you want to select another operating system", "y");
    
                    if (sAnswer.equals("y"))
                    {
                        continue;
                    }
    
                    if (addToTarFile)  // if another platform has been selected
                    {
                        break;
                    }
    
                    out.fileOff();
                    r.exit(0);
                }
    
                Vector vSelections = null;
    
                // Remote packaging and non-roma clones let the user pick products. A roma clone
                // takes every product of the platform, sorted, after one confirmation.
                if (!cloneCall || !family.equalsIgnoreCase("roma"))
                {
                    while (true)
                    {
                        vSelections = installer.selectProdDescFromList(r, lineSeparator, vOSProds, callType);
    
                        if (!vSelections.isEmpty())
                        {
                            break;
                        }
    
                        System.out.println(lineSeparator + "No products were selected.");

                        String sMsg;
    
                        if (cloneCall)
                        {
                            sMsg = "Do you want to select products for cloning";
                        }
    
                        else
                        {
                            sMsg = "Do you want to select products for packaging";
                        }
    
                        if (installer.askYesNo(sMsg, "y").equals("y"))
                        {
                            continue;
                        }
    
                        if (addToTarFile)
                        {
                            break osSelection;
                        }
    
                        out.fileOff();
                        r.exit(0);
                    }
                }
    
                //
                // if it's a Roma clone, don't prompt the user;  
                // instead, simply confirm that the user wants
                // to clone the products.
                //
    
                else
                {
                    String vsSelections[] = new String[vOSProds.size()];
                    vOSProds.copyInto(vsSelections);
                    CandleInstall.sortStringArray(vsSelections);
                    vSelections = new Vector(vsSelections.length, 4);
                    
                    System.out.println(lineSeparator + "The following products will be cloned: " + lineSeparator);
                    
                    for (int i1 = 0; i1 < vsSelections.length; i1++)
                    {
                        System.out.println("    " + vsSelections[i1]);
                    }
    
                    String sAnswer = installer.askYesNo("Do you want to clone these products", "y");
    
                    // Declining the roma confirmation leaves vSelections empty, so this platform
                    // adds nothing.
                    if (sAnswer.equals("y"))
                    {
                        for (int i1 = 0; i1 < vsSelections.length; i1++)
                        {
                            vSelections.addElement(vsSelections[i1]);
                        }
                    }
                }
    
                out.consoleOff();
                out.println("You selected the following products:  ");
    
                for (int k1 = 0; k1 < vSelections.size(); k1++)
                {
                    out.println("\t" + (String) vSelections.elementAt(k1));
                }
    
                //***********************************************************
                // add the package of each selected product to the Vector
                // of products to be cloned.  don't allow multiple entries
                // of the same package.
                //***********************************************************
    
                for (int k1 = 0; k1 < vSelections.size(); k1++)
                {
                    // Each product maps to a package for the chosen platform. An empty result is
                    // skipped.
                    String sPkg = products.getPkgToInstall((String) vSelections.elementAt(k1), sSelectedPlat);
    
                    if (sPkg.length() > 0)
                    {
                        //
                        // for products with more than one installation package,
                        // we'll simply install all packages.
                        //
    
                        int indexNum = sPkg.indexOf('.');
    
                        // Names with a dot are collapsed to "<name>|ALL|": "xyqq.core" becomes
                        // "xyqq|ALL|", so all of the package's components are taken.
                        if (indexNum > 0)
                        {
                            sPkg = sPkg.substring(0, indexNum) + "|ALL|";
                        }
                        
                        if (!vSelectedProds.contains(sPkg))
                        {
                            vSelectedProds.addElement(sPkg);
                        }
                    }
                }
    
                //***********************************************************
                // if a Roma product is being cloned, add the packages of all
                // other products with the same names.
                //***********************************************************
    
                boolean skipIt = false;
    
                // For a roma clone, the part of each selection after the first two letters (e.g.
                // "qq" from "xyqq|ALL|") pulls in every other .ver key with that same part, except
                // ci, jr and ax keys.
                if (cloneCall && family.equalsIgnoreCase("roma") && vSelectedProds.size() > 0)
                {
                    Vector v = new Vector(10, 4);
                    String sTempStr = "";
                    String sArch = "";
    
                    for (int v1 = 0; v1 < vSelectedProds.size(); v1++)
                    {
                        sTempStr = (String) vSelectedProds.elementAt(v1);
    
                        try
                        {
                            sArch = sTempStr.substring(2, sTempStr.indexOf('|'));
                        }
    
                        catch (Exception ex) { continue; }
    
                        if (!v.contains(sArch))
                        {
                            v.addElement(sArch);
                        }
                    }
    
                    if (v.isEmpty())  
                    {
                        skipIt = true;
                    }
    
                    Hashtable htblVFiles = products.getVerFiles();
    
                    if (htblVFiles != null && !htblVFiles.isEmpty())
                    {
                        Enumeration e = htblVFiles.keys();
                        
                        while (e.hasMoreElements())
                        {
                            String currKey = (String) e.nextElement();
    
                            if (!currKey.startsWith("ci") && !currKey.startsWith("jr") && !currKey.startsWith("ax"))
                            {
                                String sName;

                                try
                                {
                                    sName = currKey.substring(2);
                                }
    
                                catch (Exception exx) { continue; }
    
                                if (v.contains(sName))
                                {
                                    currKey = currKey + "|ALL|";
                    
                                    if (!vSelectedProds.contains(currKey))
                                    {
                                        vSelectedProds.addElement(currKey);
                                    }
                                }
                            }
                        }
                    }

                    else
                    {
                        skipIt = true;
                    }
                }
    
                //***********************************************************
                // calculate the total kb required by the selected packages.
                //***********************************************************
    
                if (skipIt)
                {
                    // If the roma expansion found nothing, kbRequired is set to -1 so that the
                    // size check below only warns.
                    kbRequired = -1.0;
                }
    
                else
                {
                    kbRequired = products.calcKbytesReq(vSelectedProds);
    
                    if (cloneCall) 
                    { 
                        // A clone needs 1.5 times the package sizes, and the sum covers everything
                        // selected so far. Example: 8000 KB gives 12000 KB, which fails against
                        // 10000 KB available.
                        kbRequired = 1.5 * kbRequired;
                    }
                }
    
                if (kbRequired < 0.0)   // if couldn't determine the required bytes, 
                {                       // then allow the user to continue.
                    out.consoleOn();
                    out.println("WARNING - could not determine the required disk space.");
                    out.consoleOff();
                }
    
                else
                {
                    if (kbRequired < kbAvail)
                    {
                        out.println("\"" + kbAvail + "\" kilobytes available; only \"" +
                        kbRequired + "\" kilobytes required for products.");
                        out.println("OK to clone.");
                    }
    
                    // Equal sizes count as too little space; a failed check ends the program with
                    // status 1.
                    if (kbRequired >= kbAvail)
                    {
                        out.consoleOn();
                        out.println("ERROR - \"" + kbRequired + "\" kilobytes required for products; only \"" +
                        kbAvail + "\" kilobytes available.");
    
                        if (cloneCall)
                        {
                            out.println("ERROR - the currently selected products will not be cloned.");
                        }
    
                        else
                        {
                            out.println("ERROR - the currently selected products will not be packaged.");
                        }
    
                        out.consoleOff();
    
                        if (isUNIX)
                        {
                            out.fileOff();
                            r.exit(1);
                        }
    
                        else
                        {
                            System.out.println(lineSeparator + "Press Enter to quit");
                            RobUtil.readString();
    
                            out.fileOff();
                            r.exit(1);
                        }
                    }
                }
    
                System.out.println(lineSeparator);
                String sAnswer = installer.askYesNo("Do you want to select another operating system", "n");
    
                if (sAnswer.equals("y"))
                {
                    addToTarFile = true;
                    continue;    // os selection loop
                }
    
                break;       // os selection loop
            }  // end of while loop (selecting platform)
        }
    
        // Only reached with an empty selection outside option 2 when all platforms were declined;
        // the program exits with status 0.
        if (vSelectedProds.isEmpty() && optionChosen != 2)
        {
            out.println("No products were selected ... exiting");
            out.fileOff();
            r.exit(0);
        }
    
        //***********************************************************
        // determine if the tarball should be created.
        //***********************************************************
    
        String originalTarFile = currCandleHome + fileSeparator + "xfer" +
                                 fileSeparator + tarFile;
    
        // Tar creation runs for options 1 and 3. The default tar path is <home>/xfer/tarPkg.
        if (optionChosen == 1 || optionChosen == 3)
        {
            if (cloneCall)
            {
                // A roma clone defaults to its own home. Other clones default to the parent
                // directory: "/opt/ch" gives "/opt". If the only separator is at index 0, the
                // default stays empty.
                if (family.equalsIgnoreCase("roma"))
                {
                    targetHome = currCandleHome;
                }
    
                else
                {
                    i = currCandleHome.lastIndexOf(fileSeparator);
    
                    if (i > 0)
                    {
                        try
                        {
                            targetHome = currCandleHome.substring(0, i);
                        }
    
                        catch (Exception error)
                        {
                            targetHome = currCandleHome;
                        }
                    }
                }
            }
    
            //***********************************************************
            // now, prompt the user to enter the target home directory
            // name and the tar file name.
            //***********************************************************
    
            if (cloneCall)
            {
                System.out.println(lineSeparator + "=> Set Clone Options <="  + lineSeparator);
            }
    
            else
            {
                System.out.println(lineSeparator + "=> Set Packaging Options <=");
            }
    
            while (true)
            {
                if (cloneCall)
                {
                    currStr = "Target CandleHome Directory [ " + targetHome + " ]:  ";
                    System.out.print(currStr);
                    System.out.flush();
    
                    currStr = RobUtil.readString().trim();
    
                    if (currStr.length() > 0)
                    {
                        targetHome = currStr;
                    }
    
                    // A roma clone moved to another home needs its products reconfigured.
                    // Answering "n" brings back the old home and asks again.
                    if (family.equalsIgnoreCase("roma") && (!targetHome.equals(currCandleHome)))
                    {
                        currStr = lineSeparator + "WARNING - you specified a new CandleHome directory name.  Thus, you";
                        System.out.println(currStr);
    
                        currStr = "will have to reconfigure the Roma products once they're installed.";
                        System.out.println(currStr + lineSeparator);
    
                        currStr = "Do you want to use the new CandleHome directory name";
                        String sAnswer = installer.askYesNo(currStr, "n");
    
                        System.out.println(lineSeparator);
    
                        if (sAnswer.equals("n"))
                        {
                            targetHome = currCandleHome;
                            continue;
                        }
                    }
                }
    
                currStr = lineSeparator + "Tar File Name [ " + originalTarFile + " ]:  ";
                System.out.print(currStr);
                System.out.flush();
    
                currStr = RobUtil.readString().trim();
    
                if (currStr.length() > 0)
                {
                    originalTarFile = currStr;
                }
    
                boolean isDir = false;
                // The tar name must not name a directory; a failed check is treated the same way
                // and asks again.
                aFile = new File(originalTarFile);
    
                try
                {
                    if (aFile.isDirectory()) 
                    { 
                        isDir = true; 
                    }
                }
    
                catch (Exception e) 
                { 
                    isDir = true; 
                }
    
                if (isDir)
                {
                    out.consoleOn();
                    out.println(lineSeparator + "ERROR - You entered the name of a directory for the tar file." + lineSeparator);
                    out.consoleOff();
                    continue;
                }
    
                System.out.println(lineSeparator + "You entered:" + lineSeparator);
    
                if (cloneCall)
                {
                    System.out.println("  Target CandleHome Directory = \"" + targetHome + "\"");
                    currStr = "Are these names correct";
                }
    
                else
                {
                    currStr = "Is this name correct";
                }
    
                System.out.println("  Tar File Name = \"" + originalTarFile + "\"");
                currStr = installer.askYesNo(currStr, "y");
    
                if (currStr.equals("y"))
                {
                    if (cloneCall) 
                    { 
                        out.println("Target CandleHome Directory = \"" + targetHome + "\"");
                    }
    
                    out.println("Tar File Name = \"" + originalTarFile + "\"");
                    break;
                }

                System.out.println(lineSeparator);
            }
    
            //
            // call the required methods to generate the files.
            //
    
            int returnVal = 0;
    
            // From here the steps must run in order on this one object: names, list, config
            // (non-roma clones), tar, restore and script.
            runObj = new CandleClone(currCandleHome, sKbAvail, cArch, family, debug);
            out.println("... created CandleClone object.");
    
            out.consoleOn();
            out.println(lineSeparator + "... generating product names.");
            out.consoleOff();
            // An empty result means a record or .ver file could not be resolved, and the program
            // exits.
            vProductList = runObj.genProdNames(vSelectedProds, htblProdInfo);
    
            if (vProductList.size() == 0)
            {
                out.consoleOn();
                out.println("ERROR - could not generate product names.");
                out.consoleOff();
                out.fileOff();
                r.exit(1);
            }
    
            out.consoleOn();
            out.println("... creating the input list for tar.");
            out.consoleOff();
    
            // The list builder depends on the mode: the roma list, the ordinary clone list, or the
            // remote-package list built from the installer and package directories.
            if (cloneCall)
            {
                if (family.equalsIgnoreCase("roma"))
                {
                    returnVal = runObj.genRomaCloneTarList(currCandleHome,
                                                           originalTarFile,
                                                           vProductList);
                }
    
                else
                {
                    returnVal = runObj.genTarInputList(currCandleHome,
                                                       originalTarFile,
                                                       vProductList);
                }
            }
    
            else // packaging, not cloning
            {
                returnVal = runObj.genTarInputList(currCandleHome,
                                                   installerDir,
                                                   pkgLocation,
                                                   originalTarFile,
                                                   archiveType,
                                                   vProductList);
            }
    
            if (returnVal != 0)
            {
                out.consoleOn();
                out.println("ERROR - could not create the input list for tar.");
                out.consoleOff();
                out.fileOff();
                r.exit(1);
            }
    
            // Only non-roma clones rewrite config. A -2 result means config was moved, so it is
            // restored before exiting.
            if (cloneCall && !family.equalsIgnoreCase("roma"))
            { 
                out.consoleOn();
                out.println("... modifying the config directories.");
                out.consoleOff();
                returnVal = runObj.modConfigDir(currCandleHome,
                                                targetHome,
                                                cArch,
                                                vProductList);
    
                //
                // a return value of -2 means that the original config
                // dir has been changed and must be restored.
                //
    
                if (returnVal != 0)
                {
                    out.consoleOn();
                    out.println("ERROR - could not modify the config directories.");
                    out.consoleOff();
    
                    if (returnVal == -2)   // have to restore
                    {
                        int tempVal = runObj.restoreConfigDir(currCandleHome);
    
                        if (tempVal == 0)
                        {
                            out.consoleOn();
                            out.println("... restored the config directories.");
                            out.consoleOff();
    
                            out.fileOff();
                            r.exit(1);
                        }
    
                        else
                        {
                            out.consoleOn();
                            out.println("ERROR - could not restore the config directories.");
                            out.println("You must now manually restore these directories.");
                            out.consoleOff();
    
                            out.fileOff();
                            r.exit(1);
                        }
                    }
    
                    else
                    {
                        out.fileOff();
                        r.exit(1);
                    }
                }
            }
    
            out.consoleOn();
            out.println("... creating tar file \"" + originalTarFile + ";\" please wait.");
            out.consoleOff();
    
            if (cloneCall)
            {
                returnVal = runObj.createTarFile(currCandleHome,
                                                 targetHome,
                                                 originalTarFile);
            }
    
            else
            {
                // For packaging, the installer directory is passed as tempDir, which the generated
                // script changes into before running tar; archiveType fills the last parameter.
                returnVal = runObj.createTarFile(currCandleHome,
                                                 installerDir,
                                                 originalTarFile,
                                                 archiveType);
            }
    
            out.consoleOn();
    
            if (returnVal == 0)
            {
                out.println("... created tar file \"" + originalTarFile + "\"");
                out.consoleOff();
            }
    
            else
            {
                out.println("ERROR - could not create tar file \"" + originalTarFile + "\"");
                out.consoleOff();
    
                // Remote and roma runs stop here on a tar failure. A non-roma clone continues so
                // that its config backup is restored first.
                if (remoteCall || family.equalsIgnoreCase("roma"))
                {
                    out.fileOff();
                    r.exit(1);
                }
            }
    
            //
            // now that the tar file has been created, restore
            // the original config dir and create the installation script.
            //
    
            if (cloneCall)
            {
                // The original config comes back after every tar attempt. The clone then exits if
                // tar had failed.
                if (!family.equalsIgnoreCase("roma"))
                {
                    int tempVal = runObj.restoreConfigDir(currCandleHome);
    
                    out.consoleOn();
    
                    if (tempVal == 0)
                    {
                        out.println("... restored the config directories.");
    
                        if (returnVal != 0)  // tar failed
                        {
                            out.consoleOff();
                            out.fileOff();
                            r.exit(1);
                        }
                    }
    
                    else
                    {
                        out.println("ERROR - could not restore the config directories.");
                        out.println("You must now manually restore these directories.");
                        out.consoleOff();
                        out.fileOff();
                        r.exit(1);
                    }
                }
    
                out.println("... creating the installation script.");
                out.consoleOff();
    
                // The install script is built only for clones, after compression, so it names the
                // .Z file when one exists.
                if (runObj.createInstScript(currCandleHome,
                                            targetHome,
                                            originalTarFile,
                                            vProductList) != 0)
                {
                    out.consoleOn();
                    out.println("ERROR - could not create the installation script.");
                    out.consoleOff();
                    out.fileOff();
                    r.exit(1);
                }
            }
        }  // end of if block (if tarball is to be created)

        //***********************************************************
        // determine if the tarball should be transfered.
        //***********************************************************
    
        if (optionChosen == 2 || optionChosen == 3)
        {
            // With option 2 no object exists yet, so one is made for detTarFileName and the
            // transfer calls.
            if (runObj == null)
            {
                runObj = new CandleClone(currCandleHome, sKbAvail, cArch, family, debug);
            }
    
            // Option 3 reuses the name just created. Option 2 asks until it gets an existing
            // readable file; for clones the .Z form also counts.
            while (optionChosen != 3)
            {
                currStr = lineSeparator + "Tar File Name [ " + originalTarFile + " ]:  ";
                System.out.print(currStr);
                System.out.flush();
    
                currStr = RobUtil.readString().trim();
    
                if (currStr.length() > 0)
                {
                    originalTarFile = currStr;
                }
    
                System.out.println(lineSeparator + "You entered:" + lineSeparator);
                System.out.println("  Tar File Name = \"" + originalTarFile + "\"");
                currStr = installer.askYesNo("Is this name correct", "y");
    
                if (currStr.equals("n"))
                {
                    continue;
                }
    
                boolean validTarFile = false;

                aFile = new File(originalTarFile);

                try
                {
                    if (aFile.exists() && aFile.isFile() && aFile.canRead())
                    {
                        validTarFile = true;
                    }

                    if (!validTarFile && cloneCall)
                    {
                        aFile = new File(originalTarFile + ".Z");

                        if (aFile.exists() && aFile.isFile() && aFile.canRead())
                        {
                            validTarFile = true;
                        }
                    }
                }

                catch (Exception e) { validTarFile = false; }

                if (validTarFile)
                {
                    break;
                }

                out.consoleOn();
                out.println(lineSeparator + "ERROR - you must provide the name of an existing tar file.");
                out.consoleOff();
            }  // end of while loop (for getting tar file name)
    
            out.println("Tar File Name = \"" + originalTarFile + "\"");

            //
            // if the target CANDLEHOME is not known yet, read it from
            // the installation script.
            //
    
            if (targetHome.length() == 0 && cloneCall)
            {
                FileReader fTemp = null;
                BufferedReader brTemp = null;

                String sCurrLine = "";

                // For a transfer-only clone, the target home comes from the script's ch="..."
                // line: ch="/srv/ch" gives "/srv/ch". Any read or parse failure leaves it empty
                // and ends the program.
                String sRealTar = runObj.detTarFileName(originalTarFile);
                String sShellScr = sRealTar + "_" + runObj.getIScriptName();
                aFile = new File(sShellScr);

                try
                {
                    fTemp = new FileReader(aFile);
                    brTemp = new BufferedReader(fTemp);

                    while ((sCurrLine = brTemp.readLine()) != null)
                    {
                        if (sCurrLine.startsWith("ch="))
                        {
                            targetHome = sCurrLine;
                            break;
                        }
                    }

                    targetHome = targetHome.substring(targetHome.indexOf("\"") + 1,
                                                      targetHome.lastIndexOf("\"")).trim();
                }

                catch (Exception e)
                {
                    targetHome = "";
                }

                try
                {
                    brTemp.close();
                    fTemp.close();
                }

                catch (Exception e) { }

                if (targetHome.length() == 0)
                {
                    out.consoleOn();
                    out.println("ERROR - could not determine the name of the target CANDLEHOME directory.");
                    out.consoleOff();
                    out.fileOff();
                    r.exit(1);
                }
            }
    
            // *************************************************************
            // now, prompt the user to enter the name of the remote host,
            // and the name of the remote directory name in which to write
            // the tar file.  keep asking these question until the user is
            // finished.
            // *************************************************************
    
            String sDirName = fileSeparator + "tmp";
            // Default answers for the first prompt; after each answer the last value entered
            // becomes the next default.
            String sHostName = "targethost.example";
            int iHostNum = 1;
            Vector vTargetSpec = new Vector(20, 10);
    
            System.out.println(lineSeparator + "=> Specify Receiving Locations <=" + lineSeparator);
    
            while (true)
            {
                currStr = "Host Name (" + iHostNum + ") [ " + sHostName + " ]:  ";
                System.out.print(currStr);
                System.out.flush();
    
                currStr = RobUtil.readString().trim();
    
                if (currStr.length() > 0)
                {
                    sHostName = currStr;
                }
    
                currStr = lineSeparator + "Work Directory (" + iHostNum + ") [ " + sDirName + " ]:  ";
                System.out.print(currStr);
                System.out.flush();
    
                currStr = RobUtil.readString().trim();
    
                if (currStr.length() > 0)
                {
                    sDirName = currStr;
                }
    
                // Empty host or directory answers repeat the question. Confirmed pairs are stored
                // once, as "host:dir".
                if (sHostName.length() == 0 || sDirName.length() == 0)
                {
                    continue;
                }
    
                System.out.println(lineSeparator + "You entered:" + lineSeparator);
                System.out.println("  Host Name = \"" + sHostName + "\"");
                System.out.println("  Work Directory = \"" + sDirName + "\"");
                currStr = installer.askYesNo("Are these names correct", "y");
    
                if (!currStr.equals("y"))
                {
                    System.out.println(lineSeparator);
                    continue;
                }
    
                String sCurrStr = sHostName + ":" + sDirName;

                if (!vTargetSpec.contains(sCurrStr))
                {
                    vTargetSpec.addElement(sCurrStr);
                }

                // Transfers start only after the user stops adding pairs; they then run for each
                // stored pair in entry order.
                currStr = installer.askYesNo("Do you want to enter another Host/Directory Name pair", "y");

                if (currStr.equals("y"))
                {
                    iHostNum++;
                    System.out.println(lineSeparator);
                    continue;
                }

                System.out.println(lineSeparator);

                for (int v2 = 0; v2 < vTargetSpec.size(); v2++)
                {
                    String sTargetSpec = (String) vTargetSpec.elementAt(v2);
                    String sTargetHost;

                    try
                    {
                        // The host part is used only for messages; the full host:dir spec goes to
                        // the install or copy call.
                        sTargetHost = sTargetSpec.substring(0, sTargetSpec.indexOf(":"));
                    }

                    catch (Exception e) 
                    { 
                        sTargetHost = "";
                    }

                    if (cloneCall)
                    {
                        out.consoleOn();
                        out.println(lineSeparator + "=> installing into CANDLEHOME \"" + targetHome + "\" " + "on host:  " +
                        sTargetHost + "; please wait.");
                        out.consoleOff();
                        // Clones are installed into the target home. The results 0, -1 and -2 map
                        // to success, error and a warning that installation may have failed.
                        int returnVal = runObj.instRemoteTarFile(currCandleHome, targetHome, sTargetSpec, originalTarFile);
                        out.consoleOn();

                        if (returnVal == 0)
                        {
                            out.println("... successfully installed cloned environment.");
                        }

                        if (returnVal == -1)
                        {
                            out.println("ERROR - could not install cloned environment.");
                        }

                        if (returnVal == -2)
                        {
                            out.println("WARNING - installation of cloned environment may have failed.");
                        }
                        out.consoleOff();
                    }

                    if (remoteCall)
                    {
                        out.consoleOn();
                        out.println("=> copying \"" + originalTarFile + "\" to host " + sTargetHost + "; please wait.");
                        out.consoleOff();
                        // Remote packages are only copied; this call has no -2 result.
                        int returnVal = runObj.instRemoteTarFile(currCandleHome, sTargetSpec, originalTarFile);
                        out.consoleOn();

                        if (returnVal == 0)
                        {
                            out.println("... successfully copied tar file.");
                        }

                        if (returnVal == -1)
                        {
                            out.println("ERROR - could not copy tar file.");
                        }
                        out.consoleOff();
                    }
                }  // end of for loop (transferring the tarball)

                // One pass over the stored pairs ends the host loop.
                break;
            }  // end of while loop (for getting host name and directory name)
        }  // end of if block (if tarball is to be transfered)
    
        out.fileOff();
    
        // Off UNIX the console waits for Enter before the program exits with status 0.
        if (!isUNIX)
        {
            System.out.println("Press Enter to exit.");
            RobUtil.readString();
        }
    
        r.exit(0);
    }  // end of method CandleClone.main

}  // end of class CandleClone
