package OblaLia;

import java.awt.Graphics;
import java.io.File;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;
import utilities.RobUtil;
import utilities.Unzip;

/**
* These are the methods for getting a list of products out of a directory.
*/
public class CandleProducts extends ProductDB
{
  private File       pkgLoc;
  private Hashtable    allVerFiles,
	               everyVerFile;
  private String       pathSep, prodDir;
  private Vector       prodTbl, archTbl, pkgNames, pkgsForThisOS;
  public  Vector       pkgsToInstall, // the packages selected for install
                       otherPkgNames;
  private Vector       verFileNames;
  private boolean isUNIX;
  private String  candlehome;



     static boolean UsingGUI = false;
     static boolean isInst=true;
    private boolean debug=false;

     /**
     *  Constructor.
     *  @param chDir - Candlehome directory
     *  @param pDir - product directory
     */
     public CandleProducts(String chDir, String pDir)
     {
      super(chDir, pDir);

      this.candlehome = chDir;
      this.pathSep    = File.separator;
      this.prodDir    = pDir;
      this.archTbl    = new Vector(100,10);
      this.pkgNames   = new Vector(50,10);
      this.pkgsForThisOS  = new Vector(50,10);
      this.pkgsToInstall  = new Vector(50,10);
      this.otherPkgNames  = new Vector(50,10);
      this.verFileNames   = new Vector(50,10);
      this.allVerFiles    = new Hashtable();
      this.everyVerFile   = new Hashtable();
      this.isUNIX         = isUNIX();

     } // CandleProducts(String, String)




     /**
     *  Constructor.
     */
     public CandleProducts(String chDir)
     {
      super(chDir);

      this.candlehome = chDir;
      this.pathSep    = File.separator;
      this.prodDir    = chDir;
      this.isInst     = false;
      this.archTbl    = new Vector(100,10);
      this.pkgNames   = new Vector(50,10);
      this.pkgsForThisOS  = new Vector(50,10);
      this.pkgsToInstall  = new Vector(50,10);
      this.otherPkgNames  = new Vector(50,10);
      this.verFileNames   = new Vector(50,10);
      this.allVerFiles    = new Hashtable();
      this.everyVerFile   = new Hashtable();
      this.isUNIX         = isUNIX();

     } // CandleProducts(String)




    /**
    * getCHDir
    */
    public String getCHDir()
    {
     return this.candlehome;

    } // getCHDir()




    /**
    * getProdDir
    */
    public String getProdDir()
    {
     return this.prodDir;

    } // getProdDir()




    /**
    * setPkgLoc
    */
    public void setPkgLoc(String inLoc)
    {
     this.pkgLoc = new File(inLoc);

     return;

    } // setPkgLoc(String)




    /**
    * setProdDir
    */
    public void setProdDir(String inDir)
    {
     this.prodDir = inDir;

     return;

    } // setProdDir(String)




    /**
    * setPkgNames
    */
    public void setPkgNames(Vector inPkgs)
    {
     this.pkgNames.removeAllElements();

     this.pkgNames = (Vector)inPkgs.clone();

     return;

    } // setPkgNames(Vector)



    /**
    * returnOSFromDesc.
    */
    public String returnOSFromDesc(String inStg)
    {
     return getOSFromDesc(inStg);

    } // returnOSFromDesc(String)




    /**
    * setOtherPkgNames
    */
    public void setOtherPkgNames(Vector inPkgs)
    {
     this.otherPkgNames.removeAllElements();

     this.otherPkgNames = (Vector)inPkgs.clone();

     return;

    } // setOtherPkgNames(Vector)




    /**
    * setVerFileNames
    */
    public void setVerFileNames(Vector inVec)
    {
     this.verFileNames.removeAllElements();

     this.verFileNames = (Vector)inVec.clone();

     return;

    } // setVerFileNames(Vector)



    /**
    * setAllVerFiles
    */
    public void setAllVerFiles(Hashtable inTbl)
    {
     this.allVerFiles.clear();

     this.allVerFiles = (Hashtable)inTbl.clone();

     return;

    } // setAllVerFiles(Hashtable)



    /**
    * setEveryVerFile
    */
    public void setEveryVerFile(Hashtable inTbl)
    {
     this.everyVerFile.clear();

     this.everyVerFile = (Hashtable)inTbl.clone();

     return;

    } // setEveryVerFile(Hashtable)



    /**
    *  Check if product packages are available and can be read.
    */
    public boolean arePkgsAvail()
    {
      DebugOut        out = new DebugOut(this.candlehome, "CandleProducts", "arePkgsAvail()");
      int    ix;
      String     pkgPath = ""; 
      String     pkgName = "", verFileName = "";
      Object         obj = null;         


        out.fileOn();

        this.pkgLoc = new File(this.prodDir);

        // Error, abort program
        if (!isProdDirAccessible())
        {
         out.println("ERROR - cannot access product directory \""+this.prodDir+"\"");

         out.fileOff();

         return false;
        }
        if(debug)
            System.out.println("... isProdDirAccessible() OK" );


        // Error, cannot read the directory
        if (!super.canReadReg())
        {
         out.println("ERROR - cannot read product directory \""+this.prodDir+"\"");

         out.fileOff();

         return false;
        }

        if(debug)
            System.out.println("... canReadReg() OK" );

        // Error, cannot access the description tables
        if (!super.areTblsAccessible())
        {
         out.println("ERROR - cannot load product or architecture tables from \""+this.prodDir+"\"");

         out.fileOff();

         return false;
        } // description table not there





        if(debug)
            System.out.println("... areTblsAccessible() OK" );



        //
        // Only get the extensions .jar
        //

        Vector pkgNames = getPkgNames();

        if (pkgNames == null || pkgNames.isEmpty())
        {
         out.println("ERROR - cannot find product jar packages in \""+this.prodDir+"\"");

         out.fileOff();

         return false;
        }



        if(debug)
            System.out.println("... getPkgNames() OK" );





        //
        // Get all the version files
        // First, UNZIP to version the jar packages for UNIX
        //

        if (!this.hasRegDir)
        {
         if (this.UsingGUI)
         {
          JProgressDialog2 progDial = null;
          int ind  = 0,
              dotIx = 0,
              pkgCnt = 0;

          progDial = new JProgressDialog2(JFrame1.CIC,"");

          progDial.setVisible(true);
          Graphics gcs = progDial.getGraphics();
          progDial.update(gcs);
          progDial.paint(gcs);
          progDial.repaint();


          progDial.setTitle("Extracting version information, please wait ...");
          progDial.setPercent(0);
          progDial.SetLabels(null, null, this.prodDir, null);

          float percentage=0;
          pkgCnt = pkgNames.size();


          for (ind = 0; ind < pkgNames.size(); ind++)
          {
           pkgName = (String)pkgNames.elementAt(ind);
           if(pkgName.equals("cihome.jar"))
               continue;
           if (!isJar(pkgName))
               continue;


          // At this point the file name is either of the form
          // pc.jar or pc.j00;
           dotIx = pkgName.indexOf(".");
           String extnsn = pkgName.substring(dotIx+1);
           if(extnsn.equals("jar") || extnsn.equals("j00") || extnsn.equals("zip"))
              verFileName = pkgName.substring(0, dotIx) + ".ver";
           else
              verFileName = pkgName.substring(0, dotIx) + extnsn + ".ver";


           progDial.SetLabels(null, null, null, verFileName);

           this.pathSep = "/";
           pkgPath = this.prodDir + this.pathSep + pkgName;

           if (!Unzip.unzipVer(pkgPath, super.getCHPath()))
           {
            progDial.dispose();
            out.println("ERROR - cannot unzip Unix product file \""+pkgPath+"\"");

            out.fileOff();

            return false;
           }

           percentage = (float)(ind + 1) / pkgCnt;

           progDial.setPercent((int)(percentage*100.0));
          } // for ind
          progDial.dispose();
         } // fi this.UsingGUI
         else
         {
          for (int ind = 0; ind < pkgNames.size(); ind++)
          {
           pkgName = (String)pkgNames.elementAt(ind);
           if(pkgName.equals("cihome.jar"))
               continue;
           if (!isJar(pkgName))
               continue;
           pkgPath = this.prodDir + this.pathSep + pkgName;

           if (!this.isUNIX)
               continue;  // Not a local Unix host

           if (!Unzip.unzipVer(pkgPath, super.getCHPath()))
           {
            out.println("ERROR - cannot unzip Unix product file \""+pkgPath+"\"");

            out.fileOff();

            return false;
           }
          } // for ind
         } // if (!this.usingGUI)
        } // fi (!hasRegDir)





        //
        // Are there any .ver files in the registry directory
        //

        Vector verFileNames = getVerFileNames(getRegPath());

        if (verFileNames == null || verFileNames.isEmpty())
        {
         out.println("ERROR - no product version files in directory \""+this.prodDir+"\"");

         out.fileOff();

         return false;
        } // error, no version files




        if(debug)
            System.out.println("... CP - getVerFileNames OK" );



        everyVerFile = loadVerFiles(getRegPath(), verFileNames);

        if (everyVerFile == null || everyVerFile.isEmpty())
        {
         out.println("ERROR - empty product version table from directory \""+this.prodDir+"\"");

         out.fileOff();

         return false;
        }



        // build table for ALL package descriptions
        if (!buildProdTbl(everyVerFile))
        {
         out.println("ERROR - cannot build product table from directory \""+this.prodDir+"\"");

         out.fileOff();

         return false;
        }



        if(debug)
            System.out.println("... CP buildProdTbl successful" );





        // Now, go thru all packages and see which version files exist
        String key2 = "";

        for (int ind = 0; ind < pkgNames.size(); ind++)
        {
         pkgName = (String)pkgNames.elementAt(ind);
         if(debug)
             System.out.println("... name = "+ pkgName );
         ix = pkgName.lastIndexOf(".");
         if(ix>0)
          key2 = pkgName.substring(0,ix);
         else
          key2 = pkgName;

         obj = this.everyVerFile.get(key2);

         if (obj == null)
             continue;
         Vector subObj = (Vector)obj;
         if(subObj.isEmpty())
             continue;

         String whatItIs = whatAmI(key2,(Vector)obj);
         if(whatItIs.length()==0)
             continue;

         if(debug)
            System.out.println("... whatAmI = "+whatItIs+" key = "+key2);



         if (whatItIs.equalsIgnoreCase("prodPkg"))
          this.pkgNames.addElement(pkgName);

         if(whatItIs.equalsIgnoreCase("CODPkg") )
         {
          this.pkgNames.addElement(pkgName);
          this.otherPkgNames.addElement(pkgName);
         }
        } // Go through all packages



         if (this.pkgNames.size() <= 0)
         {
          out.println("ERROR - cannot find products in directory \""+this.prodDir+"\"");

          out.fileOff();

          return false;
         } // error, no files/wrong directory

         this.pkgNames.trimToSize();


         if(debug)
         {
          for (int ind = 0; ind < this.pkgNames.size(); ind++)
           System.out.println("... pkgName * = "+(String)this.pkgNames.elementAt(ind));
         }


  int cdTyp = CD_type(this.everyVerFile);


         // COD packages only pass on COD CDs (CD type 1 or 2)
         for (int ind = 0; ind < verFileNames.size(); ind++)
         {
          verFileName = (String)verFileNames.elementAt(ind);
          ix = verFileName.lastIndexOf(".");
          if(ix>0)
           key2 = verFileName.substring(0,ix);
          else
           key2 = verFileName;
          obj = this.everyVerFile.get(key2);

          if (obj == null)
              continue;
          Vector subObj = (Vector)obj;
          if(subObj.isEmpty())
              continue;

          String whatItIs = whatAmI(key2, (Vector)obj);
          if(whatItIs.length()==0)
             continue;


          if (whatItIs.equalsIgnoreCase("prodPkg"))
           this.verFileNames.addElement(verFileName);


          if (whatItIs.equalsIgnoreCase("CODPkg")  && (cdTyp == 1 || cdTyp == 2))
           this.verFileNames.addElement(verFileName);
         } 	// for ind




         // Failed to find version files ???
         if (this.verFileNames.size() <= 0)
         {
          out.println("ERROR - no product version files in product directory \""+this.prodDir+"\"");

          out.fileOff();

          return false;
         } // error


         this.verFileNames.trimToSize();


         if(debug)
         {
          for (ix = 0; ix < this.verFileNames.size(); ix++)
           System.out.println("... verFileName = "+(String)this.verFileNames.elementAt(ix));
         } // if debug



        // Load the selected version files from the registry directory
        this.allVerFiles = super.loadVerFiles(getRegPath(), this.verFileNames);


        // Failed to load version files
        if (this.allVerFiles.isEmpty())
        {
         out.println("ERROR - unable to load version files in product directory \""+this.prodDir+"\"");

         out.fileOff();

         return false;
        } // error

       out.fileOff();

       return true;

    } // arePkgsAvail()




    /**
    *  Check if product packages are available and can be read,
    *  using the version files in the registry directory.
    *  @param noUnzip - not used
    */
    public boolean arePkgsAvail(boolean noUnzip)
    {
      DebugOut        out = new DebugOut(this.candlehome, "CandleProducts", "arePkgsAvail(boolean)");
      String     verFileName = "";




      String registryPath = this.candlehome+this.pathSep+"registry";


        out.fileOn();

        this.pkgLoc = new File(this.prodDir);

        // Error, cannot access the product directory
        if (!isProdDirAccessible())
        {
         out.println("ERROR - cannot access product directory \""+this.prodDir+"\"");

         out.fileOff();

         return false;
        }



        // Error, cannot read the directory
        if (!super.canReadReg())
        {
         out.println("ERROR - cannot access the registry directory");

         out.fileOff();

         return false;
        }




        // Error, cannot access the description tables
        if (!super.areTblsAccessible())
        {
         out.println("ERROR - cannot read the description tables");

         out.fileOff();

         return false;
        } // description table not there



        //
        // Are there any .ver files in the registry directory
        //

        Vector verFileNames = getVerFileNames(registryPath);

        if (verFileNames == null || verFileNames.isEmpty())
        {
         out.println("ERROR - could not get the .ver file names from \""+registryPath+"\"");

         out.fileOff();

         return false;
        } // error, no version files

        everyVerFile = loadVerFiles(registryPath, verFileNames);

        if (everyVerFile == null || everyVerFile.isEmpty())
        {
         out.println("ERROR - could not load the .ver files (1)");

         out.fileOff();

         return false;
        }



        // build table for ALL package descriptions
        if (!buildProdTbl(everyVerFile))
        {
         out.println("ERROR - could not build the internal product description table");

         out.fileOff();

         return false;
        }



        String uniNam = "";

        for (int ind = 0; ind < verFileNames.size(); ind++)
        {
         verFileName = (String)verFileNames.elementAt(ind);
         try
         {
          uniNam = verFileName.substring(0, 2); // get the first two characters
          if (uniNam.equals("ax") || uniNam.equals("ci") || uniNam.equals("jr") || uniNam.equals("ms"))
              continue;  // don't include
         }
         catch (Exception e)
         {
          continue; // don't include, name too short
         }

         if (!isUNIXPkg(verFileName)) // don't include non-UNIX packages
             continue;

         this.verFileNames.addElement(verFileName);

        } 



        if (this.verFileNames.size() <= 0)
        {
         out.println("Could not find any product .ver files in \""+registryPath+"\"");

         out.fileOff();

         return false;
        }


         this.verFileNames.trimToSize();



         // Load the selected version files from the registry directory
         this.allVerFiles = super.loadVerFiles(registryPath, this.verFileNames);

         // Failed to load version files
         if (this.allVerFiles.isEmpty())
         {
          out.println("ERROR - could not load the .ver files (2)");

          out.fileOff();

          return false;
         } // error


         // Make a OS specific packages list for user to process
         // later install.
         this.setPkgNames(this.verFileNames);

        out.fileOff();

        return true;

    } // arePkgsAvail(boolean)




    /**
    * Check if the product installation directory is accessible.
    */
    public boolean isProdDirAccessible()
    {
      if (!this.pkgLoc.exists())
          return false;

      if (!this.pkgLoc.isDirectory())
          return false;

      if (!this.pkgLoc.canRead())
          return false;

      return true;

    } // isProdDirAccessible()




 /**
 * Get the list of all CD ROM package names.
 */
 public Vector getPkgNames()
 {
  File   file = null;
  int    ix,
         len;
  String[]  fileArray;
  Vector passPkgs = null;


  // Get directory file list
  fileArray = this.pkgLoc.list();

  len = Array.getLength(fileArray);

  passPkgs = new Vector(len, 10);

   if (len > 0)
   {
    for (ix = 0; ix < len; ix++)
    {
     // Is it a java package?
     if (!isJar(fileArray[ix]))
         continue;


      file = new File(this.prodDir, fileArray[ix]);

      // Is it a real java archive file, i.e. jar file in the product directory?
      if (!file.isFile())
          continue;


      if (!file.canRead())
          continue;


      if (passPkgs.contains(fileArray[ix]))
          continue;

      passPkgs.addElement(fileArray[ix]);


    } // Go through the package names
   } // fi




    if (!passPkgs.isEmpty())
        passPkgs.trimToSize();


  return passPkgs;

 } // getPkgNames()




 /**
 * Get the Product Info.  Since the function buildProdTbl
 * was called before this table should be loaded during an install
 * or reinstall.
 */
 public Hashtable getProdInfo()
 {
  return (Hashtable)this.everyVerFile.clone();

 } // getProdInfo()




 /**
 * Get the table with all the .ver file names inside.
 */
 public Hashtable getVerFiles()
 {
  return (Hashtable)this.allVerFiles.clone();

 } // getVerFiles





 /**
 *  Get the Product Code from the package name.
 */
 public Vector getPC(Vector inPkgs)
 {
  int    ix, ln;
  String tmpDsc = "";

  ln = inPkgs.size();
  Vector passPC = new Vector(ln, 10);

  for (ix = 0; ix < ln; ix++)
  {
    tmpDsc = ((String)inPkgs.elementAt(ix)).substring(0, 2);
    passPC.addElement(tmpDsc);
  } // for ix


  // Only send back what you have
  passPC.trimToSize();

  return passPC;

 } // getPC









//--- --- --- --- --- --- --- --- OVERLOAD METHODS --- --- --- --- --- --- --- ---


 /**
 *  Get product description from package name.
 */
 public Vector getProdDesc(String pkgNam, Vector pc)
 {
  int    ix, iy, tmpIx, tmpLen;
  String desc = "";
  Vector passDesc = new Vector(100,10);


  // Get the product description table
  this.prodTbl = super.getProdTbl();

  // Loop through the pc array
  for (iy = 0; iy < pc.size(); iy++)
  {
   // Search the product description table
   ix = 0;
   while (ix < this.prodTbl.size()) 
   {
    desc =  (String)this.prodTbl.elementAt(ix);
    tmpIx = desc.indexOf('|');
    tmpLen = desc.indexOf('|', tmpIx+1);

    if (!((String)pc.elementAt(iy)).equals(desc.substring(0, tmpIx)))
    {
     ix++;

     continue;
    } // if pc not found in this ix row

    if (tmpLen > 0)
        desc = desc.substring(tmpIx+1, tmpLen);
    else
        desc = desc.substring(tmpIx+1);


    passDesc.addElement(desc.trim());
    break;
   } // while ix
  } // for iy


  passDesc.trimToSize();

  return passDesc;

 } // getProdDesc(String, Vector)




 /**
 *  Get product description from package name.
 */
 public Vector getProdDesc(Vector pkgNam)
 {
  int    ix, ixx, vx, rx, prdx, lenx;
  String valu = "",
         desc = "",
       verStg = "",
       compStg= "";
  Object obj = null;
  Vector passDesc = new Vector(100,10);




  // Get the product description table
  this.prodTbl = super.getProdTbl();
  if (this.prodTbl.isEmpty())
      return passDesc;

  String prodName = "";

  for (int iy = 0; iy < pkgNam.size(); iy++)
  {
   try
   {
    prodName = (String)pkgNam.elementAt(iy);
    ix = prodName.indexOf('.');
    if (ix > 0)
        valu = prodName.substring(0, ix);
    else
        valu = prodName;

    obj = this.everyVerFile.get(valu);
    if (obj == null || ((Vector)obj).isEmpty())
        continue;


    String whatItIs = whatAmI(valu,(Vector)obj);
    if(whatItIs.length()==0)
       continue;



    desc    = "";
    compStg = "";

    String pCode = valu.substring(0, 2); // Product Code


    ixx = 0;
    while (ixx < this.prodTbl.size())
    {
     String row =  (String)this.prodTbl.elementAt(ixx);
     prdx = row.indexOf('|');
     lenx = row.indexOf('|', prdx+1);


     if (!pCode.equals(row.substring(0, prdx)))
     {
      ++ixx;

      continue;
     } // not this pc

     if (lenx > 0)
         desc = row.substring(prdx+1, lenx);
     else
         desc = row.substring(prdx+1);

     desc = desc.trim();

     break;
    } // while ixx


    if (desc.length() == 0)
        continue;


    desc = desc.trim();


    vx = getIntFromVerFile((Vector)obj, "ver");
    rx = getIntFromVerFile((Vector)obj, "rel");

    if (vx < 0 || rx < 0)
        continue;  // no usable version, skip it


    verStg = getStrgFromVerFile((Vector)obj, "VRMF");

    if (Utilities.isDefined(verStg))
        verStg = " V"+verStg.substring(0,2)+"."+verStg.substring(2,4)+"."+verStg.substring(4,6)+"."+verStg.substring(6,8);
    else
        verStg = "V"+vx+"R"+rx;


    // Does the prod/pack match fix/patch?
    if (whatItIs.equalsIgnoreCase("prodPkg"))
     desc += " "+verStg;

    if (whatItIs.equalsIgnoreCase("prodFix"))
     desc += " Patch "+verStg;

    if (this.otherPkgNames.contains(prodName))
    {
     compStg = getStrgFromVerFile((Vector)obj, "runArch");
     if (compStg.length() == 0)
         continue;

     compStg = compStg.toUpperCase();

     // non-product package, i.e. Agent for OS
     if (whatItIs.equalsIgnoreCase("CODPkg"))
      desc = compStg+" "+desc+" "+verStg;

     if (whatItIs.equalsIgnoreCase("CODFix"))
      desc = compStg+" "+desc+" "+"Patch "+verStg;
    }


    if (!passDesc.contains(desc))
        passDesc.addElement(desc);
    

   } // try
   catch (Exception e)
   {
   }
  } // for iy



  // Dump any extra memory
  passDesc.trimToSize();

  return passDesc;

 } // getProdDesc(Vector)




 /**
 *  Get OS description from product package id.
 */
 public Vector getOSDesc(String pkgNam, Vector osid)
 {
  int    ix, iy, tmpIx, tmpLen;
  String desc = "";
  Vector passDesc = new Vector(20,5);



  // Get the architecture description table
  this.archTbl = super.getArchTbl();


  // Loop through the os id array
  for (iy = 0; iy < osid.size(); iy++)
  {
   // Search the architecture description table
   ix = 0;
   while (ix < this.archTbl.size())
   {
    desc =  (String)this.archTbl.elementAt(ix);
    tmpIx = desc.indexOf('|');
    tmpLen = desc.indexOf('|', tmpIx+1);

    if (!((String)osid.elementAt(iy)).equals(desc.substring(0, tmpIx)))
    {
     ix++;

     continue;
    } // if os id not found in this ix row

    if (tmpLen > 0)
        desc = desc.substring(tmpIx+1, tmpLen);
    else
        desc = desc.substring(tmpIx+1);


   String osDesc = desc.trim();

   if (!passDesc.contains(osDesc))
       passDesc.addElement(osDesc);
  
   break;
   } // while ix
  } // for iy


  passDesc.trimToSize();

  return passDesc;

 } // getOSDesc(String, Vector)




 /**
 *  Get the products for the selected operating system id.
 */
 public Vector getPkgNamesForThisOS(String osid)
 {
  boolean isFound=false;
  String pkgNam = "",
         tmpStg  = "", runArch="",
       suffixStg = "", uniqueStg="";
  int lenx, ix, iy, jy;
  Vector tmpVec = null;

  Vector lastPkgMatch= new Vector(10,2);
  Vector prelimMatch = new Vector(50,10);
  Vector lastMatch   = new Vector(50,10);


  String mainOSStr = "";

  // Find where the first digit is and 
  // use everything before it for a first pass search
  lenx = osid.length();
  ix   = 0;
  while (ix < lenx)
  {
   if (Character.isDigit(osid.charAt(ix)))
       break;

   ++ix;
  } // while ix

  try
  {
   mainOSStr = osid.substring(0, ix);  // e.g., aix in aix51
   suffixStg = osid.substring(ix, lenx); // e.g., 51 in aix51
  }
  catch (StringIndexOutOfBoundsException e)
  {
   return prelimMatch;
  }



  // Preliminary operating system match
  int osLen = pkgNames.size();
  for (iy = 0; iy < osLen; iy++)
  {
   pkgNam = (String)pkgNames.elementAt(iy);

   if (pkgNam.startsWith("__") ||
       pkgNam.startsWith("ax")  ||
       pkgNam.startsWith("uf")  ||
       pkgNam.startsWith("cf")  ||
       pkgNam.startsWith("ru")  ||
       pkgNam.startsWith("dd")  ||
       pkgNam.startsWith("bs")  ||
       pkgNam.startsWith("bf")  ||
       pkgNam.startsWith("uc")  ||
       pkgNam.startsWith("sj")  ||
       pkgNam.startsWith("cw")  ||
       pkgNam.startsWith("sh")  ||
      (pkgNam.startsWith("mc") && !pkgNam.startsWith("mcunix")) ||
      (CandleInstall.MQInstall && pkgNam.startsWith("xc"))       ||
      (pkgNam.startsWith("xb") && !CandleInstall.MsgEditInstall && !CandleInstall.CASPInstall)
      )
       continue;


   if(!pkgNam.regionMatches(2, mainOSStr, 0, mainOSStr.length()) )
       continue; // no match


   ix      = pkgNam.indexOf('.');


   try
   {
    uniqueStg = pkgNam.substring(2+mainOSStr.length(),ix);

    if (uniqueStg.compareTo(suffixStg)>0)
       continue;

    if(!lastMatch.contains(pkgNam))
    {
     lastMatch.addElement(pkgNam);
    }
   } // that OS family match OK
   catch (StringIndexOutOfBoundsException e)
   {
    return prelimMatch;
   }
  } // for iy

  // Dump any extra memory
  lastMatch.trimToSize();


  int len2=lastMatch.size();
  for (iy = 0; iy < len2; ++iy)
  {
   pkgNam  = (String)lastMatch.elementAt(iy);
   ix      = pkgNam.indexOf('.');
   if (ix > 0)
   {
    try
    {
     tmpStg = pkgNam.substring(0, ix); //get rid of .ext stuff
    }
    catch (StringIndexOutOfBoundsException e)
    {
     continue;
    }
   }
   else
       tmpStg = pkgNam;

   tmpVec = (Vector)this.allVerFiles.get(tmpStg);

   if(tmpVec == null)
       continue;

   lastPkgMatch.removeAllElements();

   lastPkgMatch = super.getVectorFromVerFile(tmpVec, "runArch");

   if (lastPkgMatch.isEmpty())
   {
    prelimMatch.removeAllElements();

    return prelimMatch; // error, get out of this routine
   }
   isFound=false;
   for (jy = 0; jy < lastPkgMatch.size(); jy++)
   {
    runArch = (String)lastPkgMatch.elementAt(jy);

    // Found the matching package, i.e. hpux102
    if (osid.equals(runArch) && !prelimMatch.contains(pkgNam))
    {
     prelimMatch.addElement(pkgNam);
     isFound=true;
     break;
    } // found exact match
   } // for jy

   if(isFound)
       continue;
   
   for (jy = 0; jy < lastPkgMatch.size(); jy++)
   {
    runArch = (String)lastPkgMatch.elementAt(jy);

    if(runArch.equalsIgnoreCase("open") && !prelimMatch.contains(pkgNam))
    {
     prelimMatch.addElement(pkgNam);
     break;
    } // "open" is OK
   } // for jy
  } // for iy



  prelimMatch.trimToSize();

  return prelimMatch;

 } // getPkgNamesForThisOS(String)




 /**
 *  Get operating systems.
 */
 public Vector getAvailOS(Hashtable inTbl)
 {
  String pkgStg = "", tmpStga  = "", verNum   = "",
       tempStg = "", versStg = "", runStg = "";
  Object obj1 = null;
  int ix;
  Vector arch = new Vector(6, 2);
  Vector passing = new Vector(20,10);
  Vector lastMatch = new Vector(10, 5);


  // Get the architecture description table
  Vector archTbl = getArchTbl();


  // Get all installable operating systems
  for(int i=0; i<this.verFileNames.size(); i++)
  {
   pkgStg = (String)this.verFileNames.elementAt(i);

   ix = pkgStg.indexOf('.');

   if(ix>=0)
    pkgStg = pkgStg.substring(0, ix);
   else
     continue;

   // skip ax packages
   if (pkgStg.startsWith("ax"))
    continue;

    // Is this a jar package?
    if ( isInst && !pkgNames.contains(pkgStg+".jar") && !pkgNames.contains(pkgStg+".j00")) 
     continue;




    arch.removeAllElements();



    if(!(inTbl.containsKey(pkgStg)))
       continue;

    obj1 = inTbl.get(pkgStg);

    if (obj1 == null)
      continue;
    else
     arch = super.getVectorFromVerFile((Vector)obj1, "runArch");

    if (arch.isEmpty())
    {
      continue;
    }


    // Add only the ones not in the list
    for (ix = 0; ix < arch.size(); ix++)
    {
     tmpStga = (String)arch.elementAt(ix);
     if (!passing.contains(tmpStga))
         passing.addElement(tmpStga);
    } // for ix




    // Are there other matches?
    if (archTbl != null && !archTbl.isEmpty())
    {
     if (arch.contains("open") ||
         arch.contains("all"))
     {
        versStg = pkgStg;
        try
          {
           versStg = versStg.substring(2);
          }
        catch(Exception e)
          {
             continue;
          }
	 String nothingStg = getOSType(versStg);
	 if (nothingStg.equalsIgnoreCase("None"))
           continue;

     // Get possible operating system matches
     lastMatch.removeAllElements();
     for (ix = 0; ix < archTbl.size(); ix++)
     {
      tempStg = (String)archTbl.elementAt(ix);
      try
       {
        verNum = tempStg.substring(0, tempStg.indexOf('|'));
       }
      catch(Exception e)
       {
        continue;
       }

      runStg = getOSType(verNum);

     if(runStg.equalsIgnoreCase("None"))
        continue;

       if (!runStg.equals(nothingStg))
         continue;

       if (!lastMatch.contains(verNum))
         lastMatch.addElement(verNum);
      } //for ix

         // Copy possible matches into an array
         String OSstring[] = new String[lastMatch.size()];

        lastMatch.copyInto(OSstring);

        for (ix = 0; ix < OSstring.length; ix++)
        {
        if(OSstring[ix].compareTo(versStg)>0)
          {
           if(!passing.contains(OSstring[ix]))
             passing.addElement(OSstring[ix]);
          } //if OSstring
         } //for
       } // open is OK
    } // not a bad table
   } // for i


   passing.trimToSize();

   return passing;

  } // getAvailOS(Hashtable)




 /**
 *  Get operating systems.
 *  @param inVal - also include ax packages
 */
 public Vector getAvailOS(Hashtable inTbl, boolean inVal)
 {
  String pkgStg = "", tmpStga  = "", verNum   = "",
       tempStg = "", versStg = "", runStg = "";
  Object obj1 = null;
  int ix;
  Vector arch = new Vector(6, 2);
  Vector passing = new Vector(20,10);
  Vector lastMatch = new Vector(10, 5);


  // Get the architecture description table
  Vector archTbl = getArchTbl();


  // Get all installable operating systems
  for(int i=0; i<this.verFileNames.size(); i++)
  {
   pkgStg = (String)this.verFileNames.elementAt(i);

   ix = pkgStg.indexOf('.');

   if(ix>=0)
    pkgStg = pkgStg.substring(0, ix);
   else
     continue;

   // skip ax packages unless requested
   if (pkgStg.startsWith("ax")&& !inVal)
    continue;

    // Is this a jar package?
    if ( isInst && !pkgNames.contains(pkgStg+".jar") && !pkgNames.contains(pkgStg+".j00")) 
     continue;




    arch.removeAllElements();



    if(!(inTbl.containsKey(pkgStg)))
       continue;

    obj1 = inTbl.get(pkgStg);

    if (obj1 == null)
      continue;
    else
     arch = super.getVectorFromVerFile((Vector)obj1, "runArch");

    if (arch.isEmpty())
    {
      continue;
    }


    // Add only the ones not in the list
    for (ix = 0; ix < arch.size(); ix++)
    {
     tmpStga = (String)arch.elementAt(ix);
     if (!passing.contains(tmpStga))
         passing.addElement(tmpStga);
    } // for ix




    // Are there other matches?
    if (archTbl != null && !archTbl.isEmpty())
    {
     if (arch.contains("open") ||
         arch.contains("all"))
     {
        versStg = pkgStg;
        try
          {
           versStg = versStg.substring(2);
          }
        catch(Exception e)
          {
             continue;
          }
	 String nothingStg = getOSType(versStg);
	 if (nothingStg.equalsIgnoreCase("None"))
           continue;

     // Get possible operating system matches
     lastMatch.removeAllElements();
     for (ix = 0; ix < archTbl.size(); ix++)
     {
      tempStg = (String)archTbl.elementAt(ix);
      try
       {
        verNum = tempStg.substring(0, tempStg.indexOf('|'));
       }
      catch(Exception e)
       {
        continue;
       }

      runStg = getOSType(verNum);

     if(runStg.equalsIgnoreCase("None"))
        continue;

       if (!runStg.equals(nothingStg))
         continue;

       if (!lastMatch.contains(verNum))
         lastMatch.addElement(verNum);
      } //for ix

         // Copy possible matches into an array
         String OSstring[] = new String[lastMatch.size()];

        lastMatch.copyInto(OSstring);

        for (ix = 0; ix < OSstring.length; ix++)
        {
        if(OSstring[ix].compareTo(versStg)>0)
          {
           if(!passing.contains(OSstring[ix]))
             passing.addElement(OSstring[ix]);
          } //if OSstring
         } //for
       } // open is OK
    } // not a bad table
   } // for i


   passing.trimToSize();

   return passing;

  } // getAvailOS(Hashtable, boolean)




 /**
 *  Get the list of operating systems available from the
 *  product packages install directory.
 */
 public Vector getListOfOpSys(String dirName)
 {
  Vector osList = new Vector(20, 5),
         osDesc = new Vector(20, 5);



  osList = getAvailOS(this.allVerFiles);
  osList.trimToSize();



  osDesc = getOSDesc(dirName, osList);
  osDesc.trimToSize();



  return osDesc;

 } // getListOfOpSys(String)




 /**
 *  Get the list of available products for the current OS being used.
 */
 public Vector getListOfProducts(String dirName, String osDesc)
 {
  String osStg = "";
  Vector pNames = null,
         pDesc = null;

  this.pkgsForThisOS.removeAllElements();


  osStg = getOSFromDesc(osDesc);


  // Get product names
  pNames = getPkgNamesForThisOS(osStg);


  for (int ind = 0; ind < pNames.size(); ind++)
  {
   String getPN = (String)pNames.elementAt(ind);
   if((getPN.endsWith(".jar") ||
       getPN.endsWith(".j00") ||
       getPN.endsWith(".ver")) && !this.pkgsForThisOS.contains(getPN) )
   {
    this.pkgsForThisOS.addElement(getPN);
   }
  }


  this.pkgsForThisOS.trimToSize();


  // Get product descriptions
  pDesc = getProdDesc(this.pkgsForThisOS);

  pDesc.trimToSize();



  return pDesc;

 } // getListOfProducts(String, String)



  /**
  *  Get the list of available products for the current OS being used,
  *  limited to the packages starting with one of the given prefixes.
  */
  public Vector getListOfProducts(String dirName, String osDesc, String addedProds)
  {
   int ix, iy, lim;
   String osStg = "", tempStg = "";
   Vector pNames = null,
   pDesc = null;
   String getPN = null;
   StringTokenizer st = null;
   String[] ln = null;

   this.pkgsForThisOS.removeAllElements();

   if(addedProds != null)
   {
 st           = new StringTokenizer(addedProds, " ");
 lim   = st.countTokens();

 ln    = new String[lim];
 ix    = 0;
 while (st.hasMoreTokens())
   ln[ix++] = st.nextToken();
   }
   else lim=0;
   osStg = getOSFromDesc(osDesc);


   // Get product names
   pNames = getPkgNamesForThisOS(osStg);
   for (int ind = 0; ind < pNames.size(); ind++)
         {
      getPN = (String)pNames.elementAt(ind);

      if(getPN.endsWith(".jar") || getPN.endsWith(".j00") || getPN.endsWith(".ver"))
      {
         if (lim != 0)
       {
          for(iy=0; iy < lim; iy++)
            { tempStg = ln[iy];
              if(getPN.startsWith(tempStg))
              {
                if(!this.pkgsForThisOS.contains(getPN))
                         this.pkgsForThisOS.addElement(getPN);
                break;
              }
            } //for
       }
       }
    }


   this.pkgsForThisOS.trimToSize();


   // Get product descriptions
   pDesc = getProdDesc(this.pkgsForThisOS);

   pDesc.trimToSize();



   return pDesc;

  } // getListOfProducts(String, String, String)



 /**
 *  Get the package name to install from the
 *  product description and operating system selected.
 */
 public Vector getPkgNameToInstall(String prodDesc, String opSys)
 {
  String pc = "", userOS = "", pkgStg= "";

  // Get user's selected product code and operating system name
  pc     = super.getPCFromDesc(prodDesc);
  userOS = super.getOSFromDesc(opSys);

int len = userOS.length();
// Try to find the first number in the OS string;
// For example, in the case of aix432, this will be 3
int ix=0;
  while (ix < len) {
    if (Character.isDigit(userOS.charAt(ix)))
       break;
    ++ix;
  }
int one= ix;
try
{
 userOS=userOS.substring(0,one);
}
catch (StringIndexOutOfBoundsException ex)
{
System.out.println("\n ERROR - "+ex);
}
 pkgStg= pc + userOS;

   int lngth=pkgStg.length();
   for (int ijx=0; ijx<pkgsForThisOS.size();ijx++)
   {
    if(pkgStg.regionMatches(0,(String)pkgsForThisOS.elementAt(ijx),0,lngth))
    {
     pkgsToInstall.addElement((String)pkgsForThisOS.elementAt(ijx));
     break;
    }
   } // for

  return (Vector)this.pkgsToInstall.clone();

 } // getPkgNameToInstall(String, String)




 /**
 *  Get the package name to install from the
 *  product description and operating system selected.
 */
 public String getPkgToInstall(String prodDesc, String opSys)
 {
  int     len, lenx,
          ix, ixd, ixx, jx, offset = 0;
  String pc = "",
       pkgStg= "", matchStg = "", userOS = "", osMain = "", compStg = "", getKey  = "";
  Object obj = null;
  boolean isFound = false;

  // Get user's selected product code and operating system name
  pc = getPCFromDesc(prodDesc);

  if(!opSys.equals("cms"))
  {
   userOS = getOSFromDesc(opSys);

   len = userOS.length();
   // Try to find the first number in the OS string;
   // For example, in the case of aix432, this will be 3
   ix=0;
   while (ix < len)
   {
    if (Character.isDigit(userOS.charAt(ix)))
        break;

    ++ix;
   } //while

   // Get the OS main string
   offset = ix;
   try
   {
    osMain=userOS.substring(0, offset);
   }
   catch (Exception ex)
   {
    return "";
   }

   //Try getting the exact match first;
   //Not found, then continue matching.
   matchStg = pc+userOS;
   lenx=matchStg.length();
   for (ixx = 0; ixx<pkgsForThisOS.size(); ixx++)
   {
     pkgStg = (String)pkgsForThisOS.elementAt(ixx);
     if (matchStg.regionMatches(0,pkgStg,0,lenx))
     {
      isFound = true; 
      break;
     }
   }

   // Not found, then continue matching
   if(!isFound)
   {
    matchStg = pc+osMain;
    lenx=matchStg.length();
    for (ixx = 0; ixx<pkgsForThisOS.size(); ixx++)
    {
      pkgStg = (String)pkgsForThisOS.elementAt(ixx);
      if (matchStg.regionMatches(0,pkgStg,0,lenx))
      {
       isFound = true;
       break;
      }
    }
    } // fi
  }
  else
  {
   String pcDesc = super.getProdDescFromPC(pc);
   if(pcDesc.equals(pc))
       return "";

   ix = prodDesc.indexOf(pcDesc);
   try
   {
    userOS = prodDesc.substring(0, ix).trim().toLowerCase();
   }
   catch (Exception ex)
   {
    return "";
   }

   pkgStg = pc + userOS + ".jar";
   if(otherPkgNames.contains(pkgStg))
    isFound = true;

   if(!isFound)
   {
    pkgStg = pc + userOS + ".j00";
    if(otherPkgNames.contains(pkgStg))
     isFound = true;
   }
  } // if (!opSys.equals("cms"))


  if(isFound)
  {
      ixd = pkgStg.indexOf('.');
      if(ixd>0)
       getKey = pkgStg.substring(0,ixd);
      else
       getKey = pkgStg;
      obj = this.everyVerFile.get(getKey);
      if(obj == null || ((Vector)obj).isEmpty())
         return "";

       Vector compVec = getVectorFromVerFile((Vector)obj, "comp");

       if (compVec == null)
           return "";

       if (compVec.isEmpty())
       {
        return pkgStg+"|"+"ALL"+"|";
       }

       for (jx = 0; jx < compVec.size(); jx++)
       {
        compStg = ((String)compVec.elementAt(jx)).trim();


        if(compStg.equalsIgnoreCase("ALL"))
        {
         return pkgStg+"|"+"ALL"+"|";
        }

        String cmComp = compStg;
        if (compStg.equals("CMS") && !pc.equals("ms"))
         cmComp = "SQL";


        // found possible match
        if (prodDesc.startsWith(cmComp))
        {
         return pkgStg+"|"+compStg+"|";
        } // found possible match
       } // for jx
  } // if isFound

  return "";

 } // getPkgToInstall(String, String)




 /**
 *  Calculate the total disk space required to install Candle product(s).
 *  @param pkgDescs - vector of package descriptions to be installed.
 */
 public int calcKbytesReq(Vector pkgDescs)
 {
  Object       obj = null, obj2 = null;
  String      key2 = "",   stg = "",  stg2 = "", tempStg  = "",
       getKeyPreReq = "";
  int ix, iy, iz, jx, bx, ijx, desiredSpace, totalSpace = 0;
  Vector preReqs = null;
  Vector  verKeys=new Vector(20,10);
  Vector monData = new Vector(30, 15);
  Hashtable verFiles;
  File file = new File(this.candlehome+this.pathSep+"registry");



// Collect the .ver file names in the "<chm>/registry" directory
        try
        {
         if (file.exists())
         {
          String[] filesStg  = file.list();

          for(int i=0; i<filesStg.length; i++)
          {
           tempStg = filesStg[i];

           if (!tempStg.endsWith(".ver"))
           {
            continue;
           }
           if(!monData.contains(tempStg))
              monData.addElement(tempStg);
          } // for i
         } // if (file.exists)
        } catch (Exception e) { return -1; }


        if (monData.size() > 0)
        {
         verFiles = super.loadVerFiles(this.candlehome+this.pathSep+"registry", monData);
         if (verFiles == null || verFiles.isEmpty())
            return -1;
        }
        else
         verFiles  = new Hashtable();



  // Loop through the product package names
  for (ix = 0; ix < pkgDescs.size(); ix++)
  {
       tempStg  = (String)pkgDescs.elementAt(ix);
       try
       {
        iy = tempStg.indexOf('.');
        if(iy>0)
        {
         key2 = tempStg.substring(0,iy);
         iz = tempStg.indexOf('|');
        }
       else
       {
        iz = tempStg.indexOf('|');
        key2 = tempStg.substring(0,iz);
       }
       stg = tempStg.substring(iz+1,tempStg.indexOf('|',iz+1));
       }
       catch (Exception e)
       { return -1; }


  if(!verKeys.contains(key2+"|"+stg+"|") && !verKeys.contains(key2+".jar"+"|"+stg+"|") && !verKeys.contains(key2+".j00"+"|"+stg+"|"))
  {
   verKeys.addElement(tempStg);


   obj = this.everyVerFile.get(key2);
   if(obj == null)
    return -1;
   else
     if(((Vector)obj).isEmpty())return -1;




// Check that there are pre-requisite software
   preReqs = getVectorFromVerFile((Vector)obj, "preReq");
   if(preReqs == null)
    return -1;
   else
     if (!preReqs.contains("none"))
     {
  if(preReqs.size()>0)
   for (iy = 0; iy < preReqs.size(); iy++)
   {
    tempStg        = (String)preReqs.elementAt(iy);
       bx = tempStg.indexOf('|');
       try
       {
       tempStg = tempStg.substring(0,bx);
       getKeyPreReq = tempStg+"|"+"ALL"+"|";
       }
       catch (Exception ex)
       { return -1; }

       if(!verKeys.contains(getKeyPreReq)) verKeys.addElement(getKeyPreReq);


   }
  else
   {
    preReqs = getVectorFromVerFile((Vector)obj, "preReq"+stg);
    if(preReqs == null)
       return -1;
    else
     if (!preReqs.contains("none"))
     {
      if(preReqs.size()>0)
      {
       for (iy = 0; iy < preReqs.size(); iy++)
       {
        tempStg        = (String)preReqs.elementAt(iy);
           bx = tempStg.indexOf('|');
   try
   {
    jx = tempStg.indexOf('|',bx+5);
    iz = tempStg.lastIndexOf('|');
    stg2 = tempStg.substring(0,bx)+"|"+tempStg.substring(jx+1,iz)+"|";
   }
           catch (Exception ex)
          { return -1; }

           if(!verKeys.contains(stg2)) verKeys.addElement(stg2);
       }
      }
   }
     }
// Check that there are pre-requisite software (End)

  }
 }
 }

 for(iy=0; iy<verKeys.size(); iy++)
  {
     tempStg  = (String)verKeys.elementAt(iy);
     try
   {
    ix = tempStg.indexOf('|');
    key2 = tempStg.substring(0,ix);
    ijx=key2.indexOf('.');
    if(ijx>0) key2=key2.substring(0,ijx);
    stg = tempStg.substring(ix+1,tempStg.indexOf('|',ix+1));
   }
   catch(Exception ex)
   { return -1; }

   if(everyVerFile.containsKey(key2))
   obj2 = this.everyVerFile.get(key2);
   else if(verFiles.containsKey(key2))
       obj2 = verFiles.get(key2);
   else
        continue;

 if(obj2 == null)
 {
  desiredSpace = -1;
  return desiredSpace;
 }
 else
  if(((Vector)obj2).isEmpty())return -1;
  else
  {
     desiredSpace = getIntFromVerFile((Vector)obj2, "size");
  if(desiredSpace<=0)
  {
   desiredSpace = getIntFromVerFile((Vector)obj2, "size"+stg);
   if(desiredSpace<=0)
    return -1;
  }
    totalSpace = totalSpace + desiredSpace;
  }

}


  return totalSpace;

 } // calcKbytesReq




 /**
 *  Calculate the net disk space required to install Candle product(s).
 *  @param pkgDescs - vector of package descriptions to be installed.
 *  @param verFiles - table of .ver files already installed; their sizes are subtracted.
 */
 public int calcKbytesReq(Vector pkgDescs, Hashtable verFiles)
 {
  Object       obj = null, obj2 = null;
  String      key2 = "",   stg = "",  stg2 = "", tempStg  = "",
       getKeyPreReq = "";
  int ix, iy, iz, jx, bx, ijx, desiredSpace, totalSpace = 0;
  Vector preReqs = null;
  Vector  verKeys=new Vector(20,10);




  // Loop through the product package names
  for (ix = 0; ix < pkgDescs.size(); ix++)
  {
       tempStg  = (String)pkgDescs.elementAt(ix);
       try
       {
        iy = tempStg.indexOf('.');
        if(iy>0)
        {
         key2 = tempStg.substring(0,iy);
         iz = tempStg.indexOf('|');
        }
       else
       {
        iz = tempStg.indexOf('|');
        key2 = tempStg.substring(0,iz);
       }
       stg = tempStg.substring(iz+1,tempStg.indexOf('|',iz+1));
       }
       catch (Exception e)
       { return -1; }


  if(!verKeys.contains(key2+"|"+stg+"|") && !verKeys.contains(key2+".jar"+"|"+stg+"|") && !verKeys.contains(key2+".j00"+"|"+stg+"|"))
  {
   verKeys.addElement(tempStg);


   obj = this.everyVerFile.get(key2);
   if(obj == null)
    return -1;
   else
     if(((Vector)obj).isEmpty())return -1;




// Check that there are pre-requisite software
   preReqs = getVectorFromVerFile((Vector)obj, "preReq");
   if(preReqs == null)
    return -1;
   else
     if (!preReqs.contains("none"))
     {
  if(preReqs.size()>0)
   for (iy = 0; iy < preReqs.size(); iy++)
   {
    tempStg        = (String)preReqs.elementAt(iy);
       bx = tempStg.indexOf('|');
       try
       {
       tempStg = tempStg.substring(0,bx);
       getKeyPreReq = tempStg+"|"+"ALL"+"|";
       }
       catch (Exception ex)
       { return -1; }

       if(!verKeys.contains(getKeyPreReq)) verKeys.addElement(getKeyPreReq);


   }
  else
   {
    preReqs = getVectorFromVerFile((Vector)obj, "preReq"+stg);
    if(preReqs == null)
       return -1;
    else
     if (!preReqs.contains("none"))
     {
      if(preReqs.size()>0)
      {
       for (iy = 0; iy < preReqs.size(); iy++)
       {
        tempStg        = (String)preReqs.elementAt(iy);
           bx = tempStg.indexOf('|');
   try
   {
    jx = tempStg.indexOf('|',bx+5);
    iz = tempStg.lastIndexOf('|');
    stg2 = tempStg.substring(0,bx)+"|"+tempStg.substring(jx+1,iz)+"|";
   }
           catch (Exception ex)
          { return -1; }

           if(!verKeys.contains(stg2)) verKeys.addElement(stg2);
       }
      }
   }
     }
// Check that there are pre-requisite software (End)

  }
 }
 }

 for(iy=0; iy<verKeys.size(); iy++)
  {
     tempStg  = (String)verKeys.elementAt(iy);
     try
   {
    ix = tempStg.indexOf('|');
    key2 = tempStg.substring(0,ix);
    ijx=key2.indexOf('.');
    if(ijx>0) key2=key2.substring(0,ijx);
    stg = tempStg.substring(ix+1,tempStg.indexOf('|',ix+1));
   }
   catch(Exception ex)
   { return -1; }

   if(everyVerFile.containsKey(key2))
   obj2 = this.everyVerFile.get(key2);
   else if(verFiles.containsKey(key2))
       obj2 = verFiles.get(key2);
   else
        continue;

 if(obj2 == null)
 {
  desiredSpace = -1;
  return desiredSpace;
 }
 else
  if(((Vector)obj2).isEmpty())return -1;
  else
  {
     desiredSpace = getIntFromVerFile((Vector)obj2, "size");
  if(desiredSpace<=0)
  {
   desiredSpace = getIntFromVerFile((Vector)obj2, "size"+stg);
   if(desiredSpace<=0)
    return -1;
  }
    totalSpace = totalSpace + desiredSpace;
  }

}

 // Subtract the space of what is already installed
 for(iy=0; iy<verKeys.size(); iy++)
  {
     tempStg  = (String)verKeys.elementAt(iy);
     try
   {
    ix = tempStg.indexOf('|');
    key2 = tempStg.substring(0,ix);
    ijx=key2.indexOf('.');
    if(ijx>0) key2=key2.substring(0,ijx);
    stg = tempStg.substring(ix+1,tempStg.indexOf('|',ix+1));
   }
   catch(Exception ex)
   { return -1; }

   if(!verFiles.containsKey(key2))
        continue;

   obj2 = verFiles.get(key2);
   if(obj2 == null || ((Vector)obj2).isEmpty())
      return -1;

   desiredSpace = getIntFromVerFile((Vector)obj2, "size");
   if(desiredSpace<=0)
   {
    desiredSpace = getIntFromVerFile((Vector)obj2, "size"+stg);
    if(desiredSpace<=0)
     return -1;
   }
   totalSpace = totalSpace - desiredSpace;
  }

 if(totalSpace<0)
    return 0;

  return totalSpace;

 } // calcKbytesReq(Vector, Hashtable) -- OVERLOAD




    /**
    * Distinguish COD CDs from product CDs using the keys of the version table.
    * Keys starting with ci or jr are ignored.  Returns 0 if an ms package is
    * present; otherwise 1 if all remaining packages end in unix, mvs, winnt,
    * os400 or tms, 2 if there are such packages and others too, and 0 if
    * there are none of them.
    */
    public static int CD_type(Hashtable inVerTbl)
    {
     boolean prodYesCD=false,
         prodNoCD=false,
         prodMsCD=false;
     Enumeration e = inVerTbl.keys();
     String ext = "";
     while (e.hasMoreElements())
     { 
      ext = (String)e.nextElement();
      if (!(ext.startsWith("ci") || ext.startsWith("jr")))
      if(ext.startsWith("ms"))
       prodMsCD=true;
      else
         if ( ext.endsWith("unix") || ext.endsWith("mvs") || ext.endsWith("winnt") ||
       ext.endsWith("os400")  || ext.endsWith("tms") )
    prodYesCD=true;
      else
          prodNoCD=true;
     } // while
    if (prodYesCD && !prodNoCD && !prodMsCD)
    {
     return 1;

    }
    else if(prodYesCD && prodNoCD && !prodMsCD)
    {
     return 2;

    }
    
    return 0;
           
   } // CD_type(Hashtable)




 /**
 *  Only used for testing this software.
 */
 public static void main(String[] args)
 {
  int ix;
  String osDesc     = "", tempStg = "",
       userSelDesc  = "";
  Vector osList     = new Vector(20, 4),
         pDesc      = new Vector(20, 4),
         installed  = new Vector(20, 4);
  CandleProducts cp = null;
  Runtime ageRes    = null;

  String pathSep = File.separator,
       prodDir = "",
       candlehome = "";
  UsingGUI= false;

   ageRes = Runtime.getRuntime();


  if (isUNIX())
  {
   candlehome = "/users/someuser/00r1f5E";
   prodDir    = "/users/someuser/myCD";
  }
  else
  {
   candlehome = "c:\\CandleHome\\User1";
   prodDir    = "c:\\CandleHome\\User1\\tmp";
  } // Windows


  System.out.println("\n Enter name of CandleHome directory:  it's set to "+candlehome);
  tempStg = RobUtil.readString();
  if (tempStg.trim().length() > 0)
      candlehome = tempStg.trim();

  System.out.println("\n Enter CD directory name:  it's set to "+prodDir);
  tempStg = RobUtil.readString();
  if (tempStg.trim().length() > 0)
      prodDir = tempStg.trim();


  cp = new CandleProducts(candlehome, prodDir);


  if (!cp.arePkgsAvail())
  {
   System.out.println("\n Error - cannot access product packages in "+prodDir);
   System.out.println("\n Press Enter to continue");
   RobUtil.readString();

   ageRes.exit(1);
  }


  System.out.println("\n Product packages are available in "+prodDir);
  System.out.println("\n Press Enter to continue");
  RobUtil.readString();


  while (true)
  {
    System.out.println("\n Type \"q\" to quit this program, or press Enter to continue");
    if (RobUtil.readString().startsWith("q"))
        ageRes.exit(0);


   // Get a list of operating systems
   osList = cp.getListOfOpSys(prodDir);

   System.out.println("\n");

   for (int ind = 0; ind < osList.size(); ind++)
   {
    osDesc = (String)osList.elementAt(ind);
    System.out.println(" OS Description = "+osDesc);
   }


   System.out.println("\n Enter an OS description from the above list:  ");
   osDesc = RobUtil.readString();


   pDesc = cp.getListOfProducts(prodDir, osDesc);

   System.out.println("... num of avail prods = "+pDesc.size());

   System.out.println("\n");
   for (int ind = 0; ind < pDesc.size(); ind++)
   {
    userSelDesc = (String)pDesc.elementAt(ind);
    System.out.println("Product Description = "+userSelDesc);
   }



   // Get the package name to install from a user's selection
   System.out.println("\n Enter a product description from the above list:  ");
   tempStg = cp.getPkgToInstall(RobUtil.readString(), osDesc);
   // Not already on list ?
   if(!installed.contains(tempStg)) 
         installed.addElement(tempStg);

  // list packages to install
        System.out.println("\n"+" The following packages will be installed:");

        for (ix = 0; ix<installed.size();ix++) { tempStg = (String) installed.elementAt(ix);
           System.out.println("\t"+" "+tempStg);
         }
   System.out.println("");


   // How much disk space is required?
   int grossKb = cp.calcKbytesReq(installed);
   System.out.println("\n Gross disk space required = "+ grossKb + " kilobytes");

   //
   // NET Calculation, get previous .ver files
   // from this install directory before calling calcKbytesReq()
   //

     Vector monData = new Vector(30, 15);
     File file = new File(candlehome+pathSep+"registry");


// Collect the .ver file names in the "<chm>/registry" directory
        try
        {
         if (file.exists())
         {
          String[] filesStg  = file.list();

          for(int i=0; i<filesStg.length; i++)
          {
           tempStg = filesStg[i];

           if (!tempStg.endsWith(".ver"))
           {
            continue;
           }
           if(!monData.contains(tempStg))
              monData.addElement(tempStg);
          } // for i
         } // if (file.exists)
        } catch (Exception e) { monData.removeAllElements(); }

        Hashtable verFilesx;

        if (monData.size() > 0)
        {
         verFilesx = cp.loadVerFiles(candlehome+pathSep+"registry", monData);
         if (verFilesx == null)
            verFilesx = new Hashtable();
        }
        else
         verFilesx = new Hashtable();




   int netKb = cp.calcKbytesReq(installed , verFilesx);
   System.out.println("\n Net disk space required = "+ netKb + " kilobytes");
 //
 // NET calculation (END)
 //

 } // while(true)

 } // main(String[])




} // class CandleProducts
