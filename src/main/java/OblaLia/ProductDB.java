package OblaLia;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.RobUtil;

/*
 *<p><h3> Title: CMS Installer</h3>
 *
 *<h3>Description:</h3> Inventories target environment by analyzing the registry
 * directory, version files, archdsc.tbl and proddsc.tbl;
 * returns the content of those files, and information about
 * the products contained in them.
 */
public class ProductDB
{

  private File regDir;                  //registry directory object
  private String candlehome;            //path of CANDLE_HOME
  private String lineSep;               //System-dependent line separator
  private String pathSep;               //System-dependent separator for pathnames
  private String regPath;               //path of registry content
  private String tblPath;               //path of Tables to be loaded
  private Vector archTbl;               //Archtbl contents
  private Vector prodTbl;               //Prodtbl contents
  private Vector imdProfTbl;            //IMDProfTbl contents
  private Vector imdVerTbl;             //IMDVerTbl contents
  private boolean isWriteReq;           //indicates if write abilities are needed

  public static boolean hasRegDir = false;
  public static final char descSep = '@';		// base separator char
  public static final char verSep = '/';	// version separator char
  public static final char clcSep = '+';  // generic list separator char
  public static final String sdescSep = " @ ";		// string version
  public static final String sverSep = "/";	// string version
  public static final String sclcSep = " + ";  // string version
  public static final char assignSep = '=';  // separator char
  public static final char fldSep = '|';  // generic field separator char
  public static final String sfldSep = "|";  // string version
  public static final String allID = "ALL";  // the 'All' string
  public static final String regDirName = "registry";  // the name of the registry directory
  public static final String archTblName = "archdsc.tbl";  // name of the arch table
  public static final String indOSDesc = "OS-Independent CMS Components";  // string
  public static final String prdTblName = "proddsc.tbl";  // name of the comp table
  public static final String tmpFileName = "tmp440-6";  // name of a temp file
  public static final String imdProfTblName = "imdprof.tbl";  // name of the profiles table
  public static final String imdVerTblName = "imdver.tbl";  // name of the version table
  public static final String comStrg = "#";  // comment string
  public static final char comChar = '#';  // comment character

/*
 *Table of Other UNIX OSes.
 *Does not contain 'ux' = Generic UNIX components.
 */
  public final static String[] otherOS =
  {
    "mvs",     //MVS UNIX
    "os2",     //EEW
    "os400",   //AS/400
    "unix",    //generic UNIX
    "winnt",   //Microsoft Windows NT
    "tms"      //Tivoli Monitoring Services on Windows
  };
/*
 *Vector version of the otherOS table.
 */
  public static Vector otherOSVec = null;

/*
 *Table of UNIX IMD Desc.
 *Does not contain 'win32'.
 */
  public final static String[] imdUNIXDesc =
  {
    "aix",     //UNIX AIX
    "hp-ux",   //HP-UX
    "solaris", //Solaris
    "sinix",   //UNIX SINIX
    "sun",     //Sun UNIX
    "unix"     //generic UNIX
  };
/*
 *Table exe components.
 */
  public final static String[] exeComps =
  {
    "CMA"
  };
/*
 *Table non-exe components.
 */
  public final static String[] nonExeComps =
  {
    "CMS"
  };
/*
 *Table of 2-letter CM CodeStrgs for RootProducts,
 *obtained by searching thru each archdsc.tbl.
 *Assumes CM uses only OSes that CMS does and has no OS-independent components.
 */
  public final static String[] rootPCs ={
    "cz", //NetWare
    "ms", //Win95
    "or", //Win98
    "ox", //WinNT
    "oy", //Alpha WinNT
    "ul", //AIX
    "um", //Solaris SPARC
    "ux"  //generic
  };

/**
 *Constructor 1.
 *candlehome must be specified.
 *Suitable for GenVerFiles.
 *@param candlehome String   path of CANDLE_HOME
 */
  public ProductDB(String candlehome)
  {
    //populate fields
    this.candlehome = candlehome;
    lineSep = System.getProperty("line.separator");
    pathSep = File.separator;
    tblPath = candlehome + pathSep + regDirName;
    regPath = candlehome + pathSep + regDirName;
    regDir = new File(regPath);
    archTbl = new Vector(100, 10);
    prodTbl = new Vector(100, 10);
    imdProfTbl = new Vector(10, 5);
    imdVerTbl = new Vector(10, 5);
    isWriteReq = true;
    otherOSVec = new Vector(5, 5);
    for(int i=0; i<otherOS.length; i++)
      otherOSVec.addElement(otherOS[i]);
  }

/**
 *Constructor 2.
 *Both candlehome and unixPath must be specified.
 *Suitable for general use.
 *@param candlehome String   path of CANDLE_HOME
 *@param unixPath String   path of UNIX component
 */
  public ProductDB(String candlehome, String unixPath)
  {
    //populate fields
    this.candlehome = candlehome;
    lineSep = System.getProperty("line.separator");
    pathSep = File.separator;
    divinePaths(unixPath);
    regDir = new File(regPath);
    archTbl = new Vector(100, 10);
    prodTbl = new Vector(100, 10);
    imdProfTbl = new Vector(10, 5);
    imdVerTbl = new Vector(10, 5);
    isWriteReq = false;
    otherOSVec = new Vector(5, 5);
    for(int i=0; i<otherOS.length; i++)
      otherOSVec.addElement(otherOS[i]);
  }

/**
 *Returns content of local field regPath.
 */
  public String getRegPath()
  {
    return regPath;
  }

/**
 *Returns content of local field candlehome.
 */
  public String getCHPath()
  {
    return candlehome;
  }
/**
 *Returns content of local field tblPath.
 */
  public String getTblPath()
  {
    return tblPath;
  }

/**
 *Returns content of local field regDir.
 */
  public File getRegDir()
  {
    return regDir;
  }

/**
 *Returns a clone of local field archTbl.
 */
  public Vector getArchTbl()
  {
    return (Vector)archTbl.clone();
  }

/**
 *Returns a clone of local field prodTbl.
 */
  public Vector getProdTbl()
  {
    return (Vector)prodTbl.clone();
  }

/**
 *Returns a clone of local field imdProfTbl.
 */
  public Vector getIMDProfTbl()
  {
    return (Vector)imdProfTbl.clone();
  }

/**
 *Returns a clone of local field imdVerTbl.
 */
  public Vector getIMDVerTbl()
  {
    return (Vector)imdVerTbl.clone();
  }

/**
 *Sets the content of local field regPath.
 *@param regPath String
 */
  public void setRegPath(String regPath)
  {
    this.regPath = regPath;
  }

/**
 *Sets the content of local field tblPath.
 *@param tblPath String
 */
  public void setTblPath(String tblPath)
  {
    this.tblPath = tblPath;
  }

/**
 *Sets the content of local field regDir.
 *@param dirPath String   path of directory
 */
  public void setRegDir(String dirPath)
  {
    regDir = new File(dirPath);
  }

/**
 *Sets the content of local field imdProfTbl.
 */
  public void setIMDProfTbl(Vector imdProfTbl)
  {
    this.imdProfTbl.removeAllElements();
    this.imdProfTbl = (Vector)imdProfTbl.clone();
  }

/**
 *Sets the content of local field imdVerTbl.
 */
  public void setIMDVerTbl(Vector imdVerTbl)
  {
    this.imdVerTbl.removeAllElements();
    this.imdVerTbl = (Vector)imdVerTbl.clone();
  }

/**
 *Sets the content of local field archTbl.
 *@param archTbl Vector   the value assigned
 */
  public void setArchTbl(Vector archTbl)
  {
    this.archTbl.removeAllElements();
    this.archTbl = (Vector)archTbl.clone();
  }

/**
 *Sets the content of local field prodTbl.
 *@param prodTbl Vector   the value assigned
 */
  public void setProdTbl(Vector prodTbl)
  {
    this.prodTbl.removeAllElements();
    this.prodTbl = (Vector)prodTbl.clone();
  }

/**
 *Removes all elements from tables in order to free memory.
 */
  public void clearTables()
  {
    archTbl.removeAllElements();
    prodTbl.removeAllElements();
  }

//***********************************
//*****Main Access Routines##********
//***********************************

/**
 *Ascertains where the registry directory is located, and
 *sets the paths accordingly.
 *@param unixPath String   path of UNIX component
 */
  public void divinePaths(String unixPath)
  {
    String UNIXPath = null;
    String lookIn = "";
    String regDirPath = "";
    String tmpPath = "";
    int i = 0;
    int j = 0;
    hasRegDir = false;
    //if we are running on the UNIX host
    if( unixPath.endsWith(pathSep + "unix") )
    {
      //set up to look for registry dir on UNIX
      regDirPath = unixPath + pathSep + regDirName;
      File checkFile = new File(regDirPath);
      try
      {
        //if registry directory is accessible
        if(checkFile.exists() && checkFile.isDirectory() &&
           checkFile.canRead())
        {
          //get the *.ver files
          String[] verFNames = checkFile.list();
          for (j = 0; j < verFNames.length; ++j)
          {
            //regDir must contain at least one *.ver file
            if(verFNames[j].endsWith(".ver"))
            {
              hasRegDir = true;
              break;
            }
          }
        }
      }
      catch(Exception e)
      {
        hasRegDir = false;
      }
    }
    else
    {
      hasRegDir = false;
    }

    //if there's a registry directory
    if(hasRegDir)
    {
      //assign the paths
      regPath = regDirPath;
      tblPath = regDirPath;
    }
    else
    {
      //set up to look for registry dir in current OS tmp
      regPath = candlehome + pathSep + "tmp";
      tblPath = "";
      try
      {
        //look for some *.tbl files
        File checkFile = new File(candlehome + pathSep + "tmp");
        //if tmp is accessible
        if(checkFile.exists() && checkFile.isDirectory() &&
           checkFile.canRead())
        {
          //iterate thru each file name
          String[] tblFNames = checkFile.list();
          for (j = 0; j < tblFNames.length; j++)
          {
            //if a *.tbl file exists
            if(tblFNames[j].endsWith(".tbl"))
            {
              tblPath = candlehome + pathSep + "tmp";
              break;
            }
          }
        }
      }
      catch(Exception e)
      {
        tblPath = "";
      }
      if(tblPath.length() == 0)
      {
        tblPath = candlehome + pathSep + regDirName;
      }
    }
  }

/**
 *Returns true if the registry directory is readable.
 */
  public boolean canReadReg()
  {
    if( !regDir.exists() )
      return false;
    if( !regDir.isDirectory() )
      return false;
    if( !regDir.canRead() )
      return false;
    return true;
  }

/**
 *Returns true if a directory is accessible.
 *@param dirPath String   path of directory to check
 */
  public boolean isDirAccessible(String dirPath)
  {
    File dirFile = new File(dirPath);
    if( !dirFile.exists() )
      return false;
    if( !dirFile.isDirectory() )
      return false;
    if( !dirFile.canRead() )
      return false;
    return true;
  }

/**
 *Reads through the global registry directory, gathering all of its
 **.ver file names.  Returned Vector will be empty if there are no
 *such files.
 */
  public Vector getVerFileNames()
  {
    int j = 0;
    int m = 0;
    int n = 0;
    Vector verFNames = new Vector(100, 10);
    String[] regFNames = regDir.list();
    if(regFNames == null)
      return verFNames;
    int fLength = Array.getLength(regFNames);
    if(fLength > 0)
    {
      //for every file in directory
      for(j=0; j<fLength; j++)
      {
        //if the file is a *.ver file ...
        File entry = new File(regDir, regFNames[j]);
        if(entry.isFile() && regFNames[j].endsWith("ver") && entry.canRead())
          verFNames.addElement(regFNames[j]);
      }//end for(every file)
    }//end if(have files)
    if(verFNames.isEmpty())
      return verFNames;
    verFNames.trimToSize();
    return verFNames;
  }

/**
 *Reads through the specified directory, gathering all of its
 **.ver file names.  Returned Vector will be empty if there are no
 *such files.
 *@param dirPath   path of the directory to search through
 */
  public Vector getVerFileNames(String dirPath)
  {
    int j = 0;
    int m = 0;
    int n = 0;
    Vector verFNames = new Vector(50, 10);
    //make sure directory has proper access
    if( !isDirAccessible(dirPath) )
    {
      return verFNames;
    }
    File regDir = new File(dirPath);
    String[] regFNames = regDir.list();
    int fLength = Array.getLength(regFNames);
    if(fLength > 0)
    {
      //for every file in directory
      for(j=0; j<fLength; j++)
      {
        //if the file is a *.ver file ...
        File entry = new File(regDir, regFNames[j]);
        if(entry.isFile() && regFNames[j].endsWith("ver") && entry.canRead())
          verFNames.addElement(regFNames[j]);
      }//end for(every file)
    }//end if(have files)
    if(verFNames.isEmpty())
      return verFNames;
    verFNames.trimToSize();
    return verFNames;
  }

/**
 *Reads into a Hashtable from the content of selected *.ver files.
 *The Vector of file names must match file names located in
 *directory specified by dirPath; files that cannot be read are
 *skipped.  All the contents
 *of this global DB are in the table / Vector forms, to facilitate
 *arithmetic comparisons between version components.
 *@param dirPath String   path of the directory
 *@param verFNames Vector   the names of all files to be loaded
 *@return table Hashtable of <fileName (without ext)<String>, fileContent<Vector>>
 */
  public Hashtable loadVerFiles(String dirPath, Vector verFNames)
  {
    String inStrg = "";

    String fileName = "";
    String keyStrg = "";
    String content = "";
    int dotPos = 0;
    int k = 0;
    Hashtable table = new Hashtable();
    Vector intLine = new Vector(20, 10);

    for(k=0; k<verFNames.size(); k++)
    {
      //pick the (next) file name from Vector
      fileName = (String)verFNames.elementAt(k);
      dotPos = fileName.indexOf('.');
      if(dotPos >= 0)
      {
        //key is the file name without extension
        keyStrg = fileName.substring(0, dotPos);
        //prepare to read the file
        String filePath = dirPath + pathSep + fileName;
        try
        {
          FileReader fReader = new FileReader(filePath);
          BufferedReader inStream = new BufferedReader(fReader);
          //while the file has lines
          while( (inStrg = inStream.readLine()) != null)
          {
            content = inStrg.trim();
            //if the line is nonempty and NOT a comment, ...
            if(content.length() > 0 && !content.startsWith(comStrg))
            {
              //... add the content to the line Vector
              intLine.addElement(content.trim());
            }
          }
          inStream.close();
          fReader.close();
        }
        catch(Exception e)
        {
          intLine.removeAllElements();
          continue;
        }
        //once the Vector is built, add an entry into the table
        table.put(keyStrg, intLine.clone());
        intLine.removeAllElements();
      }//end if
    }//end for()
    return (Hashtable)table.clone();
  }


/**
 *Makes sure that the archTbl and prodTbl are accessible.
 *If they exist in tblPath, the paths are not amended.  If they
 *don't, look for them in the registry dir under CANDLE_HOME.
 *Otherwise error.
 */
  public boolean areTblsAccessible()
  {
    String fileName = null;
    String fileContent = "";

    //load arch table
    String filePath = tblPath + pathSep + archTblName;
    File testFile = new File(filePath);
    //double try
    try
    {
      //if this file is NOT accessible, look for it elsewhere
      if( !testFile.exists() )
      {
        //gotta be in current OS regpath
        filePath = candlehome + pathSep + regDirName + pathSep + archTblName;
        testFile = new File(filePath);
        if( !testFile.exists() )
        {
          return false;
        }
      }
      if( !loadTbl(filePath, archTbl) )
      {
        return false;
      }
    }
    catch(Exception e)
    {
      return false;
    }
    //load prod table
    filePath = tblPath + pathSep + prdTblName;
    testFile = new File(filePath);
    //double try
    try
    {
      //if this file is NOT accessible, look for it elsewhere
      if( !testFile.exists() )
      {
        //gotta be in current OS regpath
        filePath = candlehome + pathSep + regDirName + pathSep + prdTblName;
        testFile = new File(filePath);
        if( !testFile.exists() )
        {
          return false;
        }
      }
      if( !loadTbl(filePath, prodTbl) )
      {
        return false;
      }
    }
    catch(Exception e)
    {
      return false;
    }
    return true;
  }

/**
 *Reads the content of the table file into the destination
 *Vector, except for the comment lines.  Does not make assumptions
 *about field format.
 *Returns false if anything goes wrong, or load fails.
 */
  public boolean loadTbl(String tblFPath, Vector tbl)
  {
    String inStrg = "";
    String listEntry = "";
    int j = 0;
    File checkFile = new File(tblFPath);
    if( !checkFile.exists() )
    {
      return false;
    }
    if( !checkFile.isFile() )
    {
      return false;
    }
    if( !checkFile.canRead() )
    {
      return false;
    }

    try
    {
      FileReader fReader = new FileReader(checkFile);
      BufferedReader inStream = new BufferedReader(fReader);
      //while the file has lines
      while( (inStrg = inStream.readLine()) != null)
      {
        inStrg = inStrg.trim();
        //if the next line is nonempty and NOT a comment, ...
        if(inStrg.length() > 0 && inStrg.charAt(0) != comChar)
        {
          tbl.addElement(inStrg);
        }
      }
      inStream.close();
      fReader.close();
    }
    catch(Exception e)
    {
      return false;
    }
    if(tbl.isEmpty())
      return false;
    tbl.trimToSize();
    return true;
  }


/**
 *Calls the more general OS search method.
 *@param osName String   name of the OS (e.g., Windows 95)
 */
  public String getOSFromDesc(String osName)
  {
    return getCodeFromTbl(osName, archTbl);
  }

/**
 *Calls the more general product search method.
 *@param compName String   name of the component (e.g., Warehouse Proxy)
 */
  public String getPCFromDesc(String compName)
  {
    return getCodeFromTbl(compName, prodTbl);
  }

/**
 *Returns the 2-char CMS CodeStrg associated with string at end of instr,
 *or the trimmed instr itself if none is found.
 *A trailing version ID (e.g., V100R200) is cut off before matching.
 */
  public String getCodeFromTbl(String instr, Vector tbl)
  {
    String fileEntry = "";
    String nameStrg = "";
    String codeStrg = "";
    String tStrg = "";
    StringTokenizer tk = null;
    boolean isVerStrg = true;
    int verCount = 0;
    int k = 0;
    int strLength = 0;

    //see if this string ends with a version ID ...
    tk = new StringTokenizer(instr);
    tStrg = "";
    //get the last token
    while( tk.hasMoreTokens() )
      tStrg = tk.nextToken();
    verCount = instr.indexOf(tStrg);
    strLength = tStrg.length();
    if(strLength == 8 && tStrg.startsWith("V"))
    {
      //must have "R" in 4th posn after 0
      if(tStrg.indexOf('R') == 4)
      {
        //make sure the rest is digits
        for (k = 1; k < strLength; ++k)
        {
          if( !Character.isDigit(tStrg.charAt(k)) && k != 4)
          {
            isVerStrg = false;
            break;
          }
        }
      }
      else
        isVerStrg = false;
    }//end if
    else
    if(strLength == 12 && tStrg.startsWith("V"))
    {
      //long version ID is accepted without further checks
    }//end if
    else
      isVerStrg = false;

    try
    {
      if(isVerStrg)
      {
        //cut off this last token
        instr = instr.substring(0, verCount);
      }
    }
    catch(Exception e)
    {
      return instr;
    }
    //prepare to check
    nameStrg = instr.trim();
    //for each component entry in the table
    for(k = 0; k < tbl.size(); k++)
    {
      fileEntry = (String)tbl.elementAt(k);
      //get the file entry
      verCount = fileEntry.indexOf(fldSep);
      int verCount2 = fileEntry.indexOf(fldSep, verCount+1);
      //try to:
      try
      {
        //get the code string
        codeStrg = fileEntry.substring(0, verCount);
        //if there is another separator
        if(verCount2 > 0)
        {
          //extract the Desc - it's the middle field
          tStrg = fileEntry.substring(verCount + 1, verCount2);
        }
        else
        {
          tStrg = fileEntry.substring(verCount + 1);
        }
        //now see if the file entry portion matches the string
        if( !nameStrg.endsWith(tStrg.trim()) )
          continue;
        else                   //they match
          return codeStrg;     //return the code
      }
      catch(Exception e)
      {
        return nameStrg;
      }
    }//end for(k)
    return nameStrg;
  }


/**
 *Calls the more general OS search method.
 *@param osCode String   code of the desired OS (e.g., ux, ms...)
 */
  public String getOSDescFromOS(String osCode)
  {
    return getDescFromTbl(osCode, archTbl);
  }

/**
 *Calls the more general product search method.
 *@param compCode String   code of the desired product (e.g., av...)
 */
  public String getProdDescFromPC(String compCode)
  {
    return getDescFromTbl(compCode, prodTbl);
  }

/**
 *Returns the description that is identified by a particular code,
 *or the code itself if no desc is found.
 */
  public String getDescFromTbl(String codeStrg, Vector tbl)
  {
    String fileEntry = "";
    String compCode = "";
    String compDesc = "";
    int i = 0;
    int k = 0;
    int j = 0;
    //look up the field in every line in tbl
    for(k=0; k<tbl.size(); k++)
    {
      //pick the next entry in the table
      fileEntry = (String)tbl.elementAt(k);
      //get the arch entry
      i = fileEntry.indexOf(fldSep);
      j = fileEntry.indexOf(fldSep, i+1);
      //try to:
      try
      {
        //get the code string
        compCode = fileEntry.substring(0, i);
        if( !codeStrg.equals(compCode) )
          continue;
        else if(j > 0)
          compDesc = fileEntry.substring(i + 1, j);
        else
          compDesc = fileEntry.substring(i + 1);
        return compDesc.trim();
      }
      catch(Exception e){ return codeStrg; }
    }//end for(k)
    return codeStrg;
  }


//***********************************
//*****Version File Handlers**********
//***********************************

/**
 *Returns the integer associated with a string declared
 *in a version vector.
 *@param fileVec Vector   content of ver file, as a Vector
 *@param firstWord String   string to look for
 */
  public int getIntFromVerFile(Vector fileVec, String firstWord)
  {
    int j = 0;
    int equalPos = 0;
    int resultVal = 0;
    String fileEntry = "";
    String subEntry = "";

    //for every entry in vector
    for(j = 0; j < fileVec.size(); j++ )
    {
      //read it
      fileEntry = ( (String)fileVec.elementAt(j)).trim();
      try
      {
        //if entry begins with this pattern, return integer after "="
        equalPos = fileEntry.indexOf(assignSep);
        if(equalPos>=0)
        {
          subEntry = fileEntry.substring(0, equalPos).trim();
          if( firstWord.equals(subEntry) )
          {
            subEntry = fileEntry.substring(equalPos + 1).trim();
            resultVal=Integer.parseInt(subEntry);
            return resultVal;
          }
        }
      }
      catch(Exception ex)
      {
        return -1;
      }
    }
    return -1;
  }

/**
 *Returns an alpha field associated with a firstWord string declared
 *in a version vector.  You always need to check the firstWord vector
 *separately.
 *If the line is missing, returns empty vector.
 *@param fileVec Vector   content of ver file, as a Vector
 *@param firstWord String   string to look for
 */
  public Vector getVectorFromVerFile(Vector fileVec, String firstWord)
  {
    int j = 0;
    int equalPos = 0;
    Vector resultVec = new Vector(6, 2);
    String fileEntry = "";
    String subEntry = "";

    //for every entry in vector
    for(j = 0; j < fileVec.size(); j++ )
    {
      //read it
      fileEntry = ((String)fileVec.elementAt(j)).trim();
      try
      {
        equalPos = fileEntry.indexOf(assignSep);
        if(equalPos>=0)
        {
          //if entry begins with this pattern, add the following string to Vector
          subEntry = fileEntry.substring(0, equalPos).trim();
          if( firstWord.equals(subEntry) )
          {
            resultVec.addElement(fileEntry.substring(equalPos + 1).trim());
          }
        }
      }
      catch(Exception ex)
      {
        resultVec.removeAllElements();
        return resultVec;
      }//end try
    }//end for()
    if(resultVec.size()>0)
    {
      resultVec.trimToSize();
    }
    return resultVec;
  }

/**
 *Identical to getVectorFromVerFile, except that now look for firstWord
 *at beginning of first figure before "=".
 *If the line is missing, returns empty vector.
 *@param fileVec Vector   content of ver file, as a Vector
 *@param firstWord String   string to look for
 */
  public Vector getLVectorFromVerFile(Vector fileVec, String firstWord)
  {
    int j = 0;
    int equalPos = 0;
    Vector resultVec = new Vector(6, 2);
    String fileEntry = "";
    String subEntry = "";

    //for every entry in vector
    for(j = 0; j < fileVec.size(); j++ )
    {
      //read it
      fileEntry = ((String)fileVec.elementAt(j)).trim();
      try
      {
        equalPos = fileEntry.indexOf(assignSep);
        if(equalPos >= 0)
        {
          //if entry begins with this pattern, add the following string to Vector
          subEntry = fileEntry.substring(0, equalPos).trim();            //handle spaces
          if( subEntry.trim().startsWith(firstWord) )
          {
            resultVec.addElement(fileEntry.substring(equalPos + 1).trim());
          }
        }
      }
      catch(Exception ex)
      {
        resultVec.removeAllElements();
        return resultVec;
      }//end try
    }//end for()
    if(resultVec.size()>0)
    {
      resultVec.trimToSize();
    }
    return resultVec;
  }


//***********************************
//****Version Comparison Utilities****
//***********************************

/**
 *Sorts an int array in ascending order by a shell sort.
 *@param theArray int[]   an integer array (e.g., PCs)
 */
  public static void sortIntArray(int[] theArray)
  {
    int i = 0;
    int j = 0;
    int increment = 0;
    int thisInt = 0;
    int lastItem = theArray.length;
    //partition into groups of increment and sort
    for(increment = lastItem / 2; increment >= 1; increment /= 2)
    {
      //for the rest of the elements in array
      for(i = increment; i < lastItem; ++i)
      {
        thisInt = theArray[i];

        //compare to each previous group item and swap if needed
        for(j = i; j >= increment; j -= increment)
        {
          if(thisInt < theArray[j - increment])
            theArray[j] = theArray[j - increment];
          else
            break;                 //we found spot to put item
        }//end for(int j)
        theArray[j] = thisInt;
      }//end for(int i)
    }//end for(increment)
  }//sortIntArray()


/**
 *Sorts an array of strings.  Ordering is by String.compareTo.
 *Right now it is a simple shell sort.
 *@param theArray String[]   a String array (e.g., OSes)
 */
  public static void sortStringArray(String[] theArray)
  {
    int i = 0;
    int j = 0;
    int increment = 0;
    String thisStrg = "";
    int lastItem = theArray.length;
    //partition into groups of increment and sort
    for(increment = lastItem / 2; increment >= 1; increment /= 2)
    {
      //for the rest of the elements in array
      for(i = increment; i < lastItem; ++i)
      {
        thisStrg = theArray[i];
        //compare to each previous group item and swap if needed
        for(j = i; j >= increment; j -= increment)
        {
          if(thisStrg.compareTo(theArray[j - increment]) < 0)
            theArray[j] = theArray[j - increment];
          else
            break;                 //we found spot to put item
        }//end for(j)
        theArray[j] = thisStrg;
      }//end for(i)
    }//end for(increment)
  }//sortStringArray()

/**
 *Takes a vector of strings and uses sortStringArray routine to sort
 *them.
 *@param theVector Vector   the original vector
 */
  public static void sortStringVector(Vector theVector)
  {
    int j = 0;
    //copy the vector to a String array
    String[] theArray = new String[theVector.size()];
    theVector.copyInto(theArray);
    sortStringArray(theArray);
    //copy it back to the vector
    theVector.removeAllElements();
    for(j=0; j<theArray.length; j++)
      theVector.addElement(theArray[j]);
  }//sortStringVector()


/**
 *Compares two tables, looking for a match of <ver, rel>.
 */
  public String checkLevel(Vector compTbl, Vector xferTbl)
  {
    int i = 0;
    int j = 0;
    int compVal = -1;
    int xferVal = -1;

    compVal=getIntFromVerFile(compTbl, "ver");
    xferVal=getIntFromVerFile(xferTbl, "ver");
    if(compVal<0 || xferVal<0)
    {
      return "Error - could not determine the version number.";
    }
    if(compVal<xferVal)
    {
      return "Older";
    }
    else
    if(compVal>xferVal)
    {
      return "Newer";
    }
    //to get here, must be same version
    compVal =getIntFromVerFile(compTbl, "rel");
    xferVal =getIntFromVerFile(xferTbl, "rel");

    if (compVal<0 || xferVal<0)
    {
      return "Error - could not determine the release number.";
    }

    if (compVal<xferVal)
    {
      return "Older";
    }
    if (compVal == xferVal)
    {
      return "Same";
    }

    return "Newer";
  }

//***********************************
//*****System Interface Utilities*****
//***********************************

/**
 *Executes the OS command supplied.
 *@param command String   a DOS/UNIX command
 */
  public int execCmd(String command)
  {
    int retVal = -1;

    //get the java Runtime object
    Runtime rt = Runtime.getRuntime();
    Process child = null;
    try
    {
      //execute the specified command
      child = rt.exec(command);

      //Get the error stream of the subprocess.
      InputStream errStrm = child.getErrorStream();
      InputStreamReader errISR = new InputStreamReader(errStrm);
      BufferedReader errBR = new BufferedReader(errISR);

      //the output stream is not used; output and error text are discarded
      MoreCSI.drainStream(child.getInputStream());
      MoreCSI.drainStream(errStrm);

      retVal = child.waitFor();

      errBR.close();
      errISR.close();
      errStrm.close();

      return retVal;
    }
    catch(Exception e)
    {
      return retVal;
    }
    finally
    {
      closeChildStreams(child);
    }
  }

/**
 *Closes all three streams of a child process.
 *@param child Process   the child process, may be null
 */
  private static void closeChildStreams(Process child)
  {
    if(child == null)
      return;
    try{ child.getInputStream().close(); } catch(Exception e){}
    try{ child.getOutputStream().close(); } catch(Exception e){}
    try{ child.getErrorStream().close(); } catch(Exception e){}
  }

/**
 *Generic exec command.  Same as ProductDB.execCmd, except that it also closes
 *the other two streams.
 *@param command String   a UNIX command
 */
  public int execCmd2(String command)
  {
    Process child = null;

    int retVal = -1;
    InputStream psInStrm = null;
    InputStreamReader psInISR = null;
    OutputStream psOutStrm = null;
    OutputStreamWriter psOutOSW = null;
    BufferedWriter psOutBW = null;
    BufferedReader psInBR = null;
    BufferedReader errBR = null;
    InputStream errStrm = null;
    InputStreamReader errISR = null;

    //get the java Runtime object
    Runtime rt = Runtime.getRuntime();
    try
    {
      //execute the specified command
      child = rt.exec(command);

      //Get the error stream of the subprocess.
      errStrm = child.getErrorStream();
      errISR = new InputStreamReader(errStrm);
      errBR = new BufferedReader(errISR);

      //Get the input stream of the subprocess.
      psInStrm = child.getInputStream();
      psInISR = new InputStreamReader(psInStrm);
      psInBR = new BufferedReader(psInISR);

      //Get the output stream of the subprocess.
      psOutStrm = child.getOutputStream();
      psOutOSW = new OutputStreamWriter(psOutStrm);
      psOutBW = new BufferedWriter(psOutOSW);

      MoreCSI.drainStream(psInStrm);
      MoreCSI.drainStream(errStrm);

      retVal = child.waitFor();

      psOutBW.close();
      psOutOSW.close();
      psOutStrm.close();
      psInBR.close();
      psInISR.close();
      psInStrm.close();
      errBR.close();
      errISR.close();
      errStrm.close();

      return retVal;
    }
    catch(Exception e)
    {
      return retVal;
    }
  }

/**
 *Use this to set permissions on files.
 *@param dirPath String   path of directory
 *@param fileName String   file name
 *@param what int   bit mask
 */
  public int chMod(String dirPath, String fileName, int what)
  {
    String fileStrg = "";
    String report = "";
    int retVal = 0;

    fileStrg = dirPath + pathSep + fileName;
    report = Utilities.whereIsCmd("chmod") + " " + what + " " + fileStrg;
    retVal = execCmd(report);
    return retVal;
  }

  public static int strToInt(String numStrg)
  {
    int theInt = 0;

    try
    {
      theInt = (new Integer(numStrg)).intValue();
    }
    catch(Exception e)
    {
      return -1;
    }
    return theInt;
  }

  public static long strToLong(String numStrg)
  {
    long theLong = 0;

    try
    {
      theLong = Long.parseLong(numStrg);
    }
    catch(Exception e)
    {
      return -1;
    }
    return theLong;
  }

/**
 *Given an OS string, this routine strips out the characters at the front
 *of the string until it hits a versionID number.  Will fail on this:<br>
 *"w3.11"
 *@param theOS String   the OS code
 */
  public String getOSType(String theOS)
  {
    String failStrg = "None";
    String newOS = "";
    int j = 0;
    int k = 0;
    theOS = theOS.trim();
    k = theOS.length();
    try
    {
      for (j = 0; j < k; ++j)
      {
        if( Character.isDigit(theOS.charAt(j)) )
          break;
      }
      newOS = theOS.substring(0, j);
      if (newOS.length() > 0)
        return newOS;
    }
    catch(Exception ex)
    {
      return failStrg;
    }
    return failStrg;
  }

/**
 *Returns the product type (third field) for the product code passed in.
 *@param prodCode String   the 2 letter product code
 */
  public String getProdType(String prodCode)
  {
    String fileEntry = "";
    String compCode = "";
    String compTag = "";
    String compDesc = "";
    int i = 0;
    int j = 0;
    int k = 0;
    //if no entries in prodTbl
    if(prodTbl.isEmpty())
    {
      return prodCode;
    }

    //look up the field in every line in prodTbl
    for(i=0; i<prodTbl.size(); i++)
    {
      //pick the next entry in Table
      fileEntry = (String)prodTbl.elementAt(i);
      //get the arch entry
      j = fileEntry.indexOf(fldSep);
      //try to:
      try
      {
        //get the code string
        compCode = fileEntry.substring(0, j);
        if( !prodCode.equals(compCode) )
          continue;
        k = fileEntry.indexOf(fldSep, j+1);
        if(k > 0 && k < fileEntry.length())
        {
          j = fileEntry.indexOf(fldSep, k+1);
          if(j>0)
            compDesc = fileEntry.substring(k + 1, j);
          else
            compDesc = fileEntry.substring(k + 1);
        }
        else if( fileEntry.indexOf("Roma") > 0 )
        {
          compDesc = "roma";
        }
        else
          return prodCode;
        return compDesc;
      }
      catch(Exception ex){ return prodCode; }
    }
    return prodCode;
  }

/**
 *Returns a Vector of all product types found in prodTbl.
 */

  public Vector getAllProdTypes()
  {
    String fileEntry = "";
    String compCode = "";
    String compDesc = "";
    int i = 0;
    int j = 0;
    int k = 0;
    Vector prodTypes = new Vector(6, 2);
    //if no entries in prodTbl
    if(prodTbl.isEmpty())
    {
      return prodTypes;
    }

    //look up the field in every line in prodTbl
    for(i=0; i<prodTbl.size(); i++)
    {
      //pick the next entry in Table
      fileEntry = (String)prodTbl.elementAt(i);
      //get the arch entry
      j = fileEntry.indexOf(fldSep);
      //try to:
      try
      {
        //get the code string
        k = fileEntry.indexOf(fldSep, j+1);
        if(k>0 && k < fileEntry.length() )
        {
          j = fileEntry.indexOf(fldSep, k+1);
          if(j >0 )
            compDesc = fileEntry.substring(k+1, j);
          else
            compDesc = fileEntry.substring(k+1);
        }
        else
        {
          prodTypes.removeAllElements();
          return prodTypes;
        }
        if( !prodTypes.contains(compDesc) )
          prodTypes.addElement(compDesc);
      }
      catch(Exception ex)
      {
        prodTypes.removeAllElements();
        return prodTypes;
      }
    }
    return (Vector)prodTypes.clone();
  }

/**
 *Isolates a string from the IMD profile table that is
 *under a certain column and corresponding to a matching key
 *under another column.
 *@param searchStrg String   the string code to search for
 *@param searchCol int   which column to search under
 *@param subsCol int   which column has the casually related code
 */
  public String getFieldFromIMDProfTbl(String searchStrg, int searchCol,
    int subsCol, Vector imdProfTbl)
  {
    String fileEntry = "";
    String nameStrg = "";
    String codeStrg = "";
    int k = 0;
    int verCount = 0;
    int j = 0;
    int strLength = 0;
    Vector tbl = imdProfTbl;
    String tokenStrg = "";   //string corresponding to this code
    String keyStrg = searchStrg.toLowerCase();
    searchCol--;             //cf LtoR
    subsCol--;               //cf LtoR

    if (searchCol < 0 || subsCol < 0)
      return searchStrg;
    //if no entries in the table
    if(tbl.isEmpty())
    {
      return searchStrg;
    }
    String fldSepStrg = String.valueOf(fldSep);
    //for each entry in the table
    for(k=0; k<tbl.size(); k++)
    {
      fileEntry = (String)tbl.elementAt(k);
      //parse the line
      StringTokenizer lineTk = new StringTokenizer(fileEntry, fldSepStrg);
      int numFields = lineTk.countTokens();
      if (searchCol >= numFields || subsCol >= numFields)
        continue;
      String[] lineArr = new String[numFields];
      j = 0;
      while (lineTk.hasMoreTokens())
      {
        lineArr[j++] = lineTk.nextToken();
      }
      tokenStrg = lineArr[searchCol];
      if (tokenStrg.toLowerCase().equals(keyStrg))
      {
        return lineArr[subsCol];
      }
    }//end for(k)
    return searchStrg;
  }

/**
 *Same as above, but with 2 search criteria.
 *@param searchStrg1 String   the first criterion
 *@param searchCol1 int   search under this column, for this criterion
 *@param searchStrg2 String   the second criterion
 *@param searchCol2 int   search under this column, for this criterion
 *@param subsCol int   which column has the casually related code
 */
  public String getFieldFromIMDVerTbl(String searchStrg1, int searchCol1,
    String searchStrg2, int searchCol2, int subsCol, Vector tbl)
  {
    String fileEntry = "";
    String nameStrg = "";
    String codeStrg = "";
    int k = 0;
    int verCount = 0;
    int j = 0;
    int strLength = 0;
    String tokenStrg1 = "";   //1st string
    String tokenStrg2 = "";   //2nd string
    String keyStrg1 = searchStrg1.toLowerCase();
    String keyStrg2 = searchStrg2.toLowerCase();

    searchCol1--;             //cf LtoR
    searchCol2--;             //cf LtoR
    subsCol--;                //cf LtoR
    if (searchCol1 < 0 || searchCol2 < 0 || subsCol < 0)
      return searchStrg1;

    //if no entries in the table
    if(tbl.isEmpty())
    {
      return searchStrg1;
    }
    String fldSepStrg = String.valueOf(fldSep);
    //for each entry in the table
    for(k=0; k<tbl.size(); k++)
    {
      fileEntry = (String)tbl.elementAt(k);
      //parse the line
      StringTokenizer lineTk = new StringTokenizer(fileEntry, fldSepStrg);
      int numFields = lineTk.countTokens();
      if (searchCol1 >= numFields || searchCol2 >= numFields || subsCol >= numFields)
        continue;
      String[] lineArr = new String[numFields];
      j = 0;
      while (lineTk.hasMoreTokens())
      {
        lineArr[j++] = lineTk.nextToken();
      }
      tokenStrg1 = lineArr[searchCol1].toLowerCase();
      tokenStrg2 = lineArr[searchCol2].toLowerCase();
      if (tokenStrg1.equals(keyStrg1) && tokenStrg2.equals(keyStrg2))
      {
        return lineArr[subsCol];
      }
    }//end for(k)
    return searchStrg1;
  }

/**
 *Given a fixname, comprised of componentCode + OSCode + desc, return the appropriate
 *product name.
 *@param fixName String   the fixpack name
 */
  public String convertFixNameToProdName(String fixName)
  {
    String prodName = "";
    String profCode = "";
    String osCode = "";
    String fileName = "";
    int j = 0;

    try
    {
      prodName = fixName.substring(0, 2);
      osCode = fixName.substring(2, 4);
    }
    catch(Exception ex)
    {
      return fixName;
    }
 /*
  *Must get profCode from the product internal name; use the imdprof.tbl.
  *Only re-assign profCode if a match is found.
  */
    Vector imdProfTbl = getIMDProfTbl();
    if (imdProfTbl.isEmpty())
      return fixName;

    fileName = getFieldFromIMDProfTbl(osCode, 1, 4, imdProfTbl);
    if (fileName.equals(osCode))
      return fixName;
    fileName = fileName.toLowerCase();
    profCode = fileName;
    prodName = prodName + fileName;
    return prodName;
  }

/**
 *Given a product name, comprised of componentCode + profile name, return the
 *appropriate fixpack name.
 *@param prodName String   the product name
 *@param verFileVec Vector   the version file vector containing fixpack's ver & rel
 */
  public String convertProdNameToFixName(String prodName, Vector verFileVec)
  {
    String fixName = "";
    String profCode = "";
    String osCode = "";
    String fileName = "";
    int j = 0;
    int verNum = 0;
    int relNum = 0;

    try
    {
      fixName = prodName.substring(0, 2);
      j = prodName.indexOf('.');
      if (j > 0)
        profCode = prodName.substring(2, j);
      else
        profCode = prodName.substring(2);
    }
    catch(Exception ex)
    {
      return prodName;
    }
 /*
  *Must get oscode & relcode from the product internal name; use the imdprof and
  *imdver tbls.
  *Only re-assign profCode if a match is found.
  */
    Vector imdProfTbl = getIMDProfTbl();
    if (imdProfTbl.isEmpty())
      return prodName;
    fileName = getFieldFromIMDProfTbl(profCode, 4, 1, imdProfTbl);
    if (fileName.equals(profCode))  //if profcode not found
      return prodName;

    profCode = fileName.toLowerCase();
    if (verFileVec.isEmpty())
    {
      return prodName;
    }
    verNum = getIntFromVerFile(verFileVec, "ver");
    relNum = getIntFromVerFile(verFileVec, "rel");
    if (verNum < 0 || relNum < 0)
    {
      return prodName;
    }

    Vector imdVerTbl = getIMDVerTbl();
    if (imdVerTbl.isEmpty())
    {
      return prodName;
    }
    osCode = getFieldFromIMDVerTbl(fixName, 1, String.valueOf(verNum), 2, 3, imdVerTbl);
    if (osCode.equals(fixName)) //if oscode not found
    {
      return prodName;
    }
    fixName = fixName + profCode + osCode + relNum;
    return fixName;
  }

/**
 *Builds a new hashtable by scanning through all assembled
 *verFiles and converting product names (keys) to fixpack names, if
 *possible.  Entries whose names cannot be converted are left out.
 *@param prodNameTbl Hashtable   the table with prodName keys
 */
  public Hashtable convertToFPKeys(Hashtable prodNameTbl)
  {
    String key = "";
    String newKey = "";
    Vector verFile = null;
    Hashtable fpTbl = new Hashtable();

    //get the hashtable keys
    Enumeration e = prodNameTbl.keys();
    while( e.hasMoreElements() )
    {
      key = (String)e.nextElement();
      //let the other object worry about corresponding verFile
      verFile = (Vector)prodNameTbl.get(key);
 /*
  *A tricky thing.  This verFile vector will be cloned, and not be the same as
  *the vector obtained from prodNameTbl.  This difference could be an issue, as
  *if user wanted to use modify method of this vector, the original wouldn't
  *be modified.
  */
      if(verFile == null)
        continue;
      else
        verFile = (Vector)verFile.clone();

      newKey = convertProdNameToFixName(key, verFile);
      if ( newKey.equals(key) )
        continue;

      try{ fpTbl.put(newKey, verFile.clone()); }
      catch(Exception ex){ continue; }
      verFile.removeAllElements();

    }//end while()
    return (Hashtable)fpTbl.clone();
  }

/**
 *Combs through the pre-req components, and parses out product code, ver, rel...to
 *look up the corresponding product description in the products description
 *table.  The returned description Vector is NOT sorted.
 *Will also set to "none" if it sees this at start.
 *@param verFile Vector   the original version file
 */
  public Vector getDescsForPreReqs(Vector verFile)
  {
    int k = 0;
    int prodCodeI1 = 0;
    int verI2 = 0;
    int k4 = 0;
    Vector prereqs = null;
    String preReq = "";
    String prodCode = "";
    String verStrg = "";
    String relStrg = "";
    String prodDesc = "";
    String failStrg = "";
    Vector descs = new Vector(20, 10);

    if( verFile.isEmpty() )
    {
      return descs;
    }

    //setup to read the pre-reqs in
    prereqs = getVectorFromVerFile(verFile, "preReq");
    if( prereqs.isEmpty() )
    {
      return descs;
    }
    preReq = (String)prereqs.elementAt(0);
    if( preReq.equals("none") )
    {
      descs.addElement(preReq);
      return descs;
    }

    //extract product code from each version entry in the Vector
    for(k=0; k < prereqs.size(); ++k)
    {
      preReq = (String)prereqs.elementAt(k);

      try
      {
        //check for many different patterns ...
        prodCodeI1 = preReq.indexOf(fldSep);
        prodCode = preReq.substring(0, prodCodeI1);
        //if we have a newer style code
        if( prodCode.startsWith("ci") )
        {
          //entry already has desired form
        }
        else
        {
          prodCode = prodCode.substring(0, 2);
        }
        //look up the product description
        prodDesc = getProdDescFromPC(prodCode);
        //if the prodcode has no description entry
        if ( prodDesc.equals(prodCode) )
        {
          descs.removeAllElements();
          return descs;
        }
        //else build up the string
        verI2 = preReq.indexOf(fldSep, prodCodeI1+1);
        verStrg = preReq.substring(prodCodeI1+1, verI2);
        k4 = preReq.lastIndexOf(fldSep);
        if (k4 == verI2) //if there is no field after rel
          relStrg = preReq.substring(verI2+1);
        else
          relStrg = preReq.substring(verI2+1, k4);
        preReq = prodDesc + " V" + verStrg +"R" + relStrg;
        descs.addElement(preReq);
      } //failed
      catch(Exception ex){ descs.removeAllElements(); return descs; }
    }//end for(k)
    return descs;
  }

/**
 *Returns true if we are running on something protected by UNIX
 *e.g., an OS whose name ends in "NT" will always return false.
 *Returns true if exception encountered.
 */
  public static boolean isUNIX()
  {
    String osName = "";
    boolean retVal = true;
    try
    {
      osName = System.getProperty("os.name");
      if( osName.endsWith("NT") )
        retVal = false;
    }
    catch(Exception ex)
    {
      retVal = true;
    }
    return retVal;
  }

/**
 *Returns true if any of the last 4 characters of the name is not a digit.
 *Any extension of the name is stripped off first.
 *i.e., a fixpack name ends in 4 digits, a product name does not.
 *@param name String   the full name of a product
 */
  public boolean isProd(String name)
  {
    boolean retVal = false;
    int j = 0;
    int k = 0;
    int k4 = 0;

    //if *.something is attached, do away with it
    if ( (k4 = name.indexOf('.')) > 0)
      name = name.substring(0, k4);
    //go from end, see first 4 chars
    k4 = name.length();
    --k4;                      //cf LtoR
    for(k = k4; k > k4-4; --k)
    {
      if( !Character.isDigit(name.charAt(k)) )
      {
        retVal = true;
        break;
      }
    }
    return retVal;
  }

  public String findLatestFixPack(String fpName, Hashtable prodNameTbl)
  {
    int k = 0;
    int relNum = 0;
    int verNum = 0;
    int k4 = 0;
    String pocDesc = "";
    String retVal = "";
    Vector pocList = new Vector(20, 10);
    Vector pocList2 = new Vector(20, 10);
    String pocDesc1 = "";
    Vector verFile1 = null;

    //cut off the extension
    int j = fpName.indexOf('.');
    if(j>0)
      fpName = fpName.substring(0, j);
    //divide into POC + desc
    String tmpName1 = "";
    String tmpName2 = "";

    try
    {
      pocDesc  = fpName.substring(0, 2);
      tmpName2 = fpName.substring(2);
    }
    catch(Exception ex)
    {
      return retVal;
    }

    //get every entry in the key list
    Enumeration en = prodNameTbl.keys();
    if(en==null)
      return retVal;
    //precompile a list of all  components using this POC
    while( en.hasMoreElements() )
    {
      //get both parts of the entry
      pocDesc1=(String)en.nextElement();
      if( isProd(pocDesc1) || !pocDesc1.startsWith(pocDesc) )
        continue;
      pocList.addElement(pocDesc1);
    }
    if( pocList.isEmpty() )
      return retVal;

 /*
  *Compile a list of applicable versions matching the class
  *Narrow them down to highest version at same time.
  */
    for(j=0; j<pocList.size(); ++j)
    {
      pocDesc1 = (String)pocList.elementAt(j);
      if( !prodNameTbl.containsKey(pocDesc1) )
        continue;

      verFile1 = (Vector)prodNameTbl.get(pocDesc1);
      if(verFile1 == null || verFile1.isEmpty() )
        continue;
      //put all relevant classes for this os on version list
      Vector verFileSects = getVectorFromVerFile(verFile1, "runArch");
      if( verFileSects == null || verFileSects.isEmpty() )
        continue;
      if( !( verFileSects.contains(tmpName2) ) )
      {
        verFileSects.removeAllElements();
        continue;
      }
      k = getIntFromVerFile(verFile1, "ver");
      if(k<0)
        continue;
      //eek out the highest version possible
      if(k>verNum)
        verNum = k;
      pocList2.addElement(pocDesc1);
    }//end for(j)

 /*
  *Keep only the components at the highest version
  */
    for(j=pocList2.size()-1; j>=0; j--)
    {
      pocDesc1 = (String)pocList2.elementAt(j);
      if( !prodNameTbl.containsKey(pocDesc1) )
        continue;

      verFile1 = (Vector)prodNameTbl.get(pocDesc1);
      if(verFile1 == null || verFile1.isEmpty() )
        continue;
      if( getIntFromVerFile(verFile1, "ver") != verNum )
        pocList2.removeElement(pocDesc1);
    }
    if( pocList2.isEmpty() )
      return retVal;

  /*
  *Find the highest release among them
  */
    for(j=0; j<pocList2.size(); j++)
    {
      pocDesc1 = (String)pocList2.elementAt(j);
      if( !prodNameTbl.containsKey(pocDesc1) )
        continue;

      verFile1 = (Vector)prodNameTbl.get(pocDesc1);
      if(verFile1 == null || verFile1.isEmpty() )
        continue;
      //get release number
      k = getIntFromVerFile(verFile1, "rel");
      if (k < 0)
        continue;
      if(k > relNum)
        relNum = k;
    }

 /*
  *Go through the last list, get externName that matches the release
  */
    for(j=0; j<pocList2.size(); ++j)
    {
      pocDesc1 = (String)pocList2.elementAt(j);
      if( !prodNameTbl.containsKey(pocDesc1) )
        continue;

      verFile1 = (Vector)prodNameTbl.get(pocDesc1);
      if( verFile1 == null || verFile1.isEmpty() )
        continue;
      k = getIntFromVerFile(verFile1, "rel");
      if ( k < 0)
        continue;
      if(k == relNum)
      {
        return pocDesc1;
      }
    }//end for(j)
  return retVal;
  }

/**
 *Returns the families listed in the ver file of the first component
 *whose name starts with searchDesc.
 *Returns an empty Vector if no such component is found.
 *@param searchDesc String   the start of the component name
 *@param prodNameTbl Hashtable   the table with relevant verfile entries
 */
  public Vector getFam(String searchDesc, Hashtable prodNameTbl)
  {
    int k = 0;
    String pocDesc = "";
    Vector fam = null;
    String famStrg = "";
    Vector retVal = new Vector(10, 10);

    //get every entry in the key Hashtable
    Enumeration en = prodNameTbl.keys();
    if(en == null)
      return retVal;
    //for the entire Hashtable
    while( en.hasMoreElements() )
    {
      //get the component portion of current entry
      pocDesc=(String)en.nextElement();
      //if we found a match
      if( pocDesc.startsWith(searchDesc) )
      {
        Vector verFile = (Vector)prodNameTbl.get(pocDesc);
        //get the family building blocks
        if(verFile == null)
          return retVal;

        retVal = getVectorFromVerFile(verFile, "family");
        return retVal;
      }//end if
    }
    return retVal;
  }


/**
 *Returns an aggregation of all Families from all ver files provided.
 *"ALL" never gets included in this aggregation.
 *Returns an empty Vector if there is an error in parsing or a ver file
 *has no family entry.
 *@param prodNameTbl Hashtable   the table with relevant verfile entries
 */
  public Vector getAllFams(Hashtable prodNameTbl)
  {
    Vector fam = null;
    String famStrg = "";
    int k = 0;
    String pocDesc = "";
    Vector retVal = new Vector(10, 10);

    //get every entry in the key Hashtable
    Enumeration en = prodNameTbl.keys();
    if(en == null)
      return retVal;
    //for the entire Hashtable
    while( en.hasMoreElements() )
    {
      //get the component portion of current entry
      pocDesc=(String)en.nextElement();

      Vector verFile = (Vector)prodNameTbl.get(pocDesc);
      //get the family building blocks; return empty vector if error
      if(verFile == null)
      {
        retVal.removeAllElements();
        return retVal;
      }

      fam = getVectorFromVerFile(verFile, "family");
      //return empty vector if problem
      if(fam == null || fam.isEmpty() )
      {
        retVal.removeAllElements();
        return retVal;
      }
      //add all non-ALL elements to the Vector
      for(k=0; k<fam.size(); k++)
      {
        famStrg = (String)fam.elementAt(k);
        //put entry in aggregate if present
        if( !famStrg.equalsIgnoreCase(allID) && !retVal.contains(famStrg) )
        {
          retVal.addElement(famStrg);
        }
      }
    }
    return retVal;
  }

/**
 *Returns string following the firstWord in a vector.
 *If the line is missing, returns an empty string.
 *@param fileVec Vector   content of ver file, as a Vector
 *@param firstWord String   string to look for
 */
  public String getStrgFromVerFile(Vector fileVec, String firstWord)
  {
    int j = 0;
    int equalPos = 0;
    String resultStrg = "";
    String fileEntry = "";
    String subEntry = "";

    if(fileVec == null || fileVec.isEmpty() )
    {
      return resultStrg;
    }
    //declare this a bad string right away
    if(firstWord.length() == 0)
      return resultStrg;
    //for every entry in vector
    for(j = 0; j < fileVec.size(); j++ )
    {
      //read it
      fileEntry = ( (String)fileVec.elementAt(j)).trim();
      try
      {
        equalPos = fileEntry.indexOf(assignSep);
        if(equalPos>=0)
        {
          //if entry begins with this pattern, return following val.
          subEntry = fileEntry.substring(0, equalPos).trim();
          if( firstWord.equals(subEntry) )
          {
            resultStrg=fileEntry.substring(equalPos + 1).trim();
            return resultStrg;
          }
        }
      }
      catch(Exception ex)
      {
        return resultStrg;
      }//end try
    }//end for()
    return resultStrg;
  }

/**
 *Populates the prodTbl, based on a simple merging of the information
 *contained in the verFiles and the current prodTbl.  Component descriptions
 *whose names are not covered by the current verFiles Hashtable will also be
 *kept in the new prodTbl.
 *<p>Assumes that the prodTbl being passed in is the old prodTbl; in this way,
 *the main tbl gets updated.  On a parsing error, prodTbl is cleared and
 *false is returned.
 *@param verFiles Hashtable   the table with proddesc entries
 */
  public boolean buildProdTbl(Hashtable verFiles)
  {
    String pocDesc = "";
    String pocDesc1 = "";
    String prodDesc = "";
    String familyStrg = "";
    String searchCode = "";
    int k = 0;
    int j = 0;
    boolean found = false;
    Vector newFileStack = new Vector(100, 50);
    Vector extraStack = new Vector(100, 50);

    Enumeration en = verFiles.keys();
  //get every entry in the Hashtable
    if(en==null)
      return false;
    //go through the Hashtable, isolating unexpected entries
    while( en.hasMoreElements() )
    {
      //get both parts of the entry
      pocDesc=(String)en.nextElement();
      try
      {
        searchCode = pocDesc.substring(0, 2);
      }
      catch(Exception ex)
      {
        prodTbl.removeAllElements();
        return false;
      }
      Vector verFile = (Vector)verFiles.get(pocDesc);
      if(verFile == null || verFile.isEmpty() )
        continue;

      prodDesc = getStrgFromVerFile(verFile, "desc");
      if( prodDesc.length() <= 0)
      {
        if (prodTbl.size() <= 0)
        {
          prodTbl.removeAllElements();
          return false;
        }
        //if differs from description table in POC but not in desc...
        for(k=0; k<prodTbl.size(); k++)
        {
           String amendEntry = (String)prodTbl.elementAt(k);
           j = amendEntry.indexOf(fldSep);
           if(j<=0)
           {
             prodTbl.removeAllElements();
             return false;
           }

           try{ pocDesc1 = amendEntry.substring(0, j); }
           catch(Exception ex)
           {
             prodTbl.removeAllElements();
             return false;
           }

           //if there is a match ...
           if( searchCode.equals(pocDesc1) )
           {
             j = amendEntry.indexOf(fldSep, j+1);
             if (j>0)
             {
               if (j >= amendEntry.length() - 1) //if our entry has |
                 amendEntry = amendEntry + allID + sfldSep;
             }
             else
               amendEntry = amendEntry + sfldSep + allID + sfldSep;

             if ( !newFileStack.contains(amendEntry) )
               newFileStack.addElement(amendEntry);
             found = true;
             break;
           }//end if
        }//end for
      }//end if null
      //if not deemed internal
      else
      {
        //set familyStrg
        familyStrg = getStrgFromVerFile(verFile, "family");
        if( familyStrg.length() <= 0 )
        {
          prodTbl.removeAllElements();
          return false;
        }

        prodDesc = searchCode + sfldSep + prodDesc + sfldSep + familyStrg + sfldSep;
        if ( !newFileStack.contains(prodDesc) )
          newFileStack.addElement(prodDesc);
        found = true;
      }//end if() else
      if( !found )
      {
      }
      found = false;
    } //end while()

 /*
  *Find the entries that aren't present and add them
  */
    try
    {
      for(k=0; k<prodTbl.size(); ++k)
      {
        //pick up the expected entry
        String expectedEntry = (String)prodTbl.elementAt(k);
        //if it is a comment, skip it
        if (expectedEntry.startsWith("*"))
          continue;
        j = expectedEntry.indexOf(fldSep);
        pocDesc = expectedEntry.substring(0, j);
        if( pocDesc.length() != 2 )
          continue;

        //if not covered
        boolean found3 = false;
        for(j=0; j<newFileStack.size(); j++)
        {
          String newEntry = (String)newFileStack.elementAt(j);
          int i5 = newEntry.indexOf(fldSep);
          //check POC
          if( (newEntry.substring(0, i5)).equals(pocDesc) )
          {
            found3 = true;
            break;
          }
        }
        if(!found3)
          extraStack.addElement(expectedEntry);
      }
    }
    catch(Exception ex)
    {
      prodTbl.removeAllElements();
      return false;
    }

  /*
   *Fill in the new prodTbl with the required values
   */
    for(k=0; k<extraStack.size(); k++)
    {
      String expectedEntry = (String)extraStack.elementAt(k);
      newFileStack.addElement(expectedEntry);
    }
    prodTbl.removeAllElements();
    setProdTbl(newFileStack);
    if (prodTbl.size() <= 0)
    {
      return false;
    }
    return true;
  }

/**
 *Returns true if the fileName is a UNIX component.
 *@param fileName String   the full name of a product
 */
  public boolean isUNIXPkg(String fileName)
  {
    String className = "";
    int j = 0;
    int k = 0;
    boolean retVal = true;

    try
    {
      j = fileName.indexOf('.');
      if (j > 0)
        fileName = fileName.substring(0, j);
      className = (fileName.substring(2)).trim();
      //match each entry in the table
      for(j=0; j<otherOS.length; ++j)
      {
        //if class matched another OS
        if( className.equals(otherOS[j]) )
        {
          return false;
        }
      }
    }
    catch(Exception ex)
    {
      return false;
    }
    return retVal;
  }

/**
 *Returns true if the name is a UNIX fixpack, i.e. its OS code maps to a
 *UNIX description in the IMD profile table.  Generic "ux" returns false.
 */
  public boolean isUNIXFix(String prodName)
  {
    String osCode = "";
    String localDesc = "";
    int j = 0;
    int k = 0;
    boolean retVal = false;

    try
    {
      j = prodName.indexOf('.');
      if (j > 0)
        prodName = prodName.substring(0, j);
      osCode = prodName.substring(2, 4); //get oscode (since prodcode is 2 long)
    }
    catch(Exception ex)
    {
      return false;
    }
    //if we have a generic UNIX
    if (osCode.equalsIgnoreCase("ux") )
    {
      return false;
    }
    localDesc = getFieldFromIMDProfTbl(osCode, 1, 2, imdProfTbl);
    if (localDesc.equals(osCode))
    {
      return false;
    }
    localDesc = localDesc.toLowerCase();
    //look for a UNIX description in the profile description
    for (k = 0; k < imdUNIXDesc.length; k++)
    {
      if (localDesc.indexOf(imdUNIXDesc[k]) >= 0)
      {
        retVal = true;
        break;
      }
    }
    return retVal;
  }

/**
 *Returns true if the loaded version file is an old one (no desc field).
 *@param verFile Vector   content of ver file, as a Vector
 */
  public boolean isOldVerFile(Vector verFile)
  {
    //check for an old version
    String testStrg = getStrgFromVerFile(verFile, "desc");
    if( testStrg.length() == 0 )
      return true;
    return false;
  }

/**
 *Returns true if this is a jar or zip file.
 *@param content String   content (name) of a file
 */
  public boolean isJar(String content)
  {
    int j = 0;
    boolean retVal = false;
    String xStrg = "";
    String xStrgMax = "";
    if(content.endsWith(".jar") || content.endsWith(".zip") )
    {
      retVal = true;
    }
    else
    {
      try
      {
        //make sure to cut off any extra stuff
        j = content.lastIndexOf('.') + 1;
        xStrg = content.substring(j);
        xStrg = xStrg.trim();
        xStrgMax = xStrg.substring(1);
        xStrgMax = xStrgMax.trim();
      }
      catch(Exception ex)
      {
        return retVal;
      }
      if( !(xStrg.startsWith("j")) )
        return retVal;
      if(xStrg.length() != 3)
        return retVal;
      if(xStrgMax.length() == 2)        //ok iff last 2 are digits
      {
        for (int k = 0; k < xStrgMax.length(); ++k)
        {
          if( !Character.isDigit(xStrgMax.charAt(k)) )
            return retVal;
        }
        retVal = true;       //safe to say it's jar
      }
    }
    return retVal;
  }

/**
 *Returns a String Vector of the file paths under a directory,
 *including those in all subdirectories.
 *@param directoryName String   name of the dir to process (through its subdirs)
 */
  public Vector getDirectoryContent(String directoryName)
  {
    String[] fileName = null;
    String fileNameStrg = "";
    String fullPath = "";
    Vector retVal = new Vector();
    File myFile = new File(directoryName);
    String pathStrg = File.separator;
    int j = 0;
    boolean delResult = false;
    int numElements = 0;
    String[] fNamePaths = null;
    Vector return1 = null;

    try
    {
      if (myFile.isDirectory())
      {
        //explode names of all files
        fileName = myFile.list();
        fNamePaths = new String[fileName.length];
        //assemble file names
        for (j = 0; j < fileName.length; ++j)
        {
          fNamePaths[j] = directoryName + pathStrg + fileName[j];
        }
        //APPEND each new path
        for (j = 0; j < fNamePaths.length; ++j)
        {
          retVal.addElement(fNamePaths[j] );
          //go to the next level
          return1 = getDirectoryContent(fNamePaths[j]);
          //add any elements to current vector
          for (int k = 0; k < return1.size(); ++k)
          {
            retVal.addElement( return1.elementAt(k) );
          }
        }
      }
    }
    catch(Exception ex)
    {
      retVal.removeAllElements();
      return retVal;
    }
    return retVal;
  }//end getDirectoryContent()

/**
 *Deletes all directories and files which branch off a directory.
 *Has to recursively go through list of files.
 *@param dirName String   a String path to be deleted
 */
  public int deleteDirectoryContent(String dirName)
  {
    File theDir = null;
    int retVal = 0;
    String pathStrg = File.separator;
    boolean delSuccessful = false;
    int i = 0;
    int j = 0;

    theDir = new File(dirName);
    try
    {
      if( theDir.isFile() )
      {
        if( !theDir.delete() )
          retVal = -1;
      }
      else
      {
        //make new File objects for each file in listing; loop through each file
        String[] filesTBD = theDir.list();
        for( i=0; i < filesTBD.length; ++i)
          //all files below fileStrg must be deleted
          if( deleteDirectoryContent(theDir.toString() + pathStrg + filesTBD[i]) != 0 )
            retVal = -1;
        if( !theDir.delete() )
          retVal = -1;
      }//end if-else()
    }
    catch(Exception ex)
    {
      return -1;
    }
    return retVal;
  }//end deleteDirectoryContent()

/**
 *Determines the type of component based on its characteristic fields.
 *<p>Among the different types come:
 *<BR>a. "CODPkg"
 *<BR>b. "CODFix"
 *<BR>c. "prodFix"
 *<BR>d. "prodPkg"
 *@param verFile Vector   the whole *.ver file enclosed
 *@param fileName String   the fileName with extension and path
 */
  public String whatAmI(String fileName, Vector verFile)
  {
    String prodPkg = "";
    String OSCode = "";
    String fileRoot = "";
    int j = 0;
    //use file extension
    j = fileName.lastIndexOf(".");
    if (j > 0)
      fileName = fileName.substring(0, j);

    fileRoot = fileName.trim();
    try
    {
      OSCode = fileRoot.substring(2).trim();
    }
    catch(Exception ex)
    {
      return "";
    }
    if (otherOSVec.contains(OSCode))
      return "CODPkg";
    //else use prod pkg field
    else
    {
      prodPkg = getStrgFromVerFile(verFile, "prodPkg");
      if (prodPkg.length() > 0)
      {
        try
        {
          //get OS
          OSCode = prodPkg.substring(2).trim();
        }
        catch(Exception ex)
        {
          return "";
        }
        if (otherOSVec.contains(OSCode))
          return "CODFix";
        else
          return "prodFix";
      }
      else
        return "prodPkg";
    }
  }

//****************
//*Unit Testing*
//****************

  public static void main(String[] args)
  {
    Vector param2 = new Vector(10, 5);
    int mode = 1;
    ProductDB pDB = new ProductDB("c:\\testhome");

    if(mode == 0)
    {
      param2.addElement("ver = 200");
      param2.addElement("prodPkg = uxsol276");
      System.out.println("... I am a " + pDB.whatAmI("uxblah", param2) );
    }

    if(mode == 1)
    {
      param2.addElement("ver = 001");
      System.out.println("String 001 is integer " + pDB.getIntFromVerFile(param2, "ver") );
    }

    System.out.println("Press Enter to exit:");
    RobUtil.readString();
    System.exit(0);
  }

} //end of class
