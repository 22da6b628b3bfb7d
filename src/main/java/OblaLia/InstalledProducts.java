package OblaLia;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import utilities.RobUtil;

/**
 *
 * <p>Title: InstalledProducts.java</p>
 * <p>Description:  Gets product information from the given
 * INSTALL_HOME/registry directory by using product-related functions.</p>
 *
 */

public class InstalledProducts
    extends ProductDB {
   // These define the installed product information
  private Hashtable allVerFiles;   // Load all ver files via a hashtable
  private String candlehome;       // The CANDLEHOME directory to use
  private String pathSep;          // File separation character
  private Vector prodTbl;          // The pc product info table
  private Vector verFileNames;     // Names of .ver files


/**
 * Class constructor
 * @param cHome The CANDLEHOME directory to use, as a string
 */

 public  InstalledProducts(String cHome) {
   super(cHome);    // Initializes the CandleHome Directory to use
   candlehome = cHome;
   verFileNames = new Vector(50, 10);
   allVerFiles = new Hashtable();
   pathSep = File.separator;
}

////////////////////////////////////////////////////////////////////

/**
 * Gets an accessible hashtable of all the ver files
 * @return a cloned hashtable of the ver files

 */

  public   Hashtable  getAllVerFiles()
 { return  (Hashtable)allVerFiles.clone();
}

////////////////////////////////////////////////////////////////////

/**
 * Gets an accessible vector of the selected ver file
 * @return A cloned copy of the selected ver file
 * @param verFileInfo the name of the ver file being accessed
 */

  public   Vector  getAVerFile(String verFileInfo)
 { Vector  vfile = new Vector(30, 10);
   int substrPos = 0;

//..Strip anything from the first period on before
//  trying to get the ver file

   if( (substrPos=verFileInfo.indexOf('.')) > 0)
    verFileInfo = verFileInfo.substring(0, substrPos);

  if(allVerFiles.containsKey(verFileInfo))
      vfile = (Vector)allVerFiles.get(verFileInfo);

  return  (Vector)vfile.clone();
}

////////////////////////////////////////////////////////////////////

/**
 * Sets up the environment needed to organize the product information
 * @return true if functions that collect the product information
 * successfully, false, if not
 */

  public   boolean         isProdInfoAvailable()
 {
//..Proceed if the Registry can be read

   if(!super.canReadReg())
    return  false;


//..Produce a controlled vector of the verFileNames

   verFileNames = super.getVerFileNames();
   if(verFileNames.isEmpty())
    return  false;
   verFileNames.trimToSize();


//..Load all the verfiles using the controlled vector
//   of verFileNames using the most complete path to
//   the Registry directory

   allVerFiles = super.loadVerFiles(super.getRegPath(),
                                    verFileNames);
   if(allVerFiles.isEmpty())
    return  false;


//..Proceed only if the product tables are accessible

  if(!super.areTblsAccessible())
    return  false;


// .. Build the product table from the loaded ver files

   if(!buildProdTbl(allVerFiles))
    return  false;


//..Set the various data structures needed to produce
//   the information

   prodTbl = getProdTbl();
   if(prodTbl == null || prodTbl.isEmpty())
    return  false;


//..Successful information collection and organization

   return  true;
}

////////////////////////////////////////////////////////////////////

/**
 * Creates a vector of information about the installed products,
 * ie, VRMF, OSDesc, PCDesc
 * @return A vector of information about the installed
 * products, as strings
 */

  public Vector  getAllProdInfo()
 { //..Method variables
   String osDesc = "";    // Gets the current arch's description
   String pkgName = "";  //
   String prodCode = "";  // Gets a prod code from verfile name
   String operSys = "";  // Gets an OS from verfile name
   String arch = "";     // An arch description
   String vrmf = "";     // vrmf number to use in description
   String prodDesc = "";  // Product description
   String version = "";  // Current ver.rel number
   String swName = "";   // A S/W component name
   String instSWName = "";    // A S/W comp. for this product
   String instSWVer = "";     // Current instSW vers. rel.
   String mArch = "";    // Additional archs for mult archs
   Object obj = null;    // Object for vector returns
   int    i = 0;         // General use
   int include = 1;      // Include archs from otherOS
   int ver = 0;          // A product's version number
   int rel = 0;          // A product's release number
   boolean useArch;      // Indicate to use the arch functions
   int useVer = 0;       // Indicate to use the version function
   int arraySize = 0;    // Size of vectors
   int prodTbl = 0;      // For rkdsprodl prod cat name
   int archTbl = 0;      // For rkdsmacl runtime archs
   int numArchs = 0;     // Number of supported archs for product
   Vector vFile = new Vector(30, 10);   // A ver file vector
   Vector vMacl = new Vector(6, 2);     // MACL info
   Vector prodInfo = new Vector(20, 10);  // The information to
                                               // be displayed


//..Initialize the variables

   useArch = true;

//..Read the verFiles hashtable for information and organize it.

  for(int entry = 0; entry < verFileNames.size(); entry++)
  { osDesc = "";   // Reset for each ver file
    String verFile = (String)verFileNames.elementAt(entry);
    int substrPos = verFile.indexOf('.');
  if(substrPos < 0)
    continue;                                  // Names without an extension are skipped
  verFile = verFile.substring(0, substrPos);   // Removes extension



    try
    { prodCode = verFile.substring(0, 2);
      operSys = verFile.substring(2);
    } catch ( Exception e )
    { prodInfo.removeAllElements();   // Defined to stop the process
      return prodInfo;
    }

    // Do not show ax, jr, uf codes
    if (prodCode.equals("ax") || prodCode.equals("jr") ||
        prodCode.equals("uf") )
      continue;

  //..Get the product's description

   prodDesc = getProdDescFromPC(prodCode);
   if(prodDesc.equals(prodCode))    // Entry not in the prod tbl
    continue;                   // Continue for the next entry


//..Exclude ALL versioning and installed file information
//  for the non-installable archs.

   include = 1;                 // The default for all archs
   for(i = 0;i < otherOS.length;++i)
   { if(operSys.equals(otherOS[i]))
    { include = 0;
      break;
    } // End if
   } // End for int i

   if(include == 0)
    continue;


 //..Get the operating system/architecture from the
 //    verFile name and get the operating
 //    system/architecture's description.

 if(useArch)
 { osDesc = getOSDescFromOS(operSys);
   if(osDesc.equals(operSys))      // Entry not in rkdsmacl
    continue;                   // Continue for the next entry
 } // End if


//..Get the product VRMF information as a string.
//  If the VRMF is undefined the ver.rel number is used.

    vFile = (Vector)allVerFiles.get(verFile);
    if(vFile == null || vFile.isEmpty())
      continue;

    ver = getIntFromVerFile(vFile, "ver");    // Get ver number
    rel = getIntFromVerFile(vFile, "rel");    // Get rel number

    if(ver < 0 || rel < 0)  // Ver/rel not in vector
      continue;


//..Get VRMF data for version for rest of program

    vrmf = getStrgFromVerFile(vFile, "VRMF");
    if(Utilities.isDefined(vrmf))
    { version = "V" + vrmf.substring(0, 2) + "." + vrmf.substring(2, 4)
                +  "." + vrmf.substring(4, 6) + "." + vrmf.substring(6, 8);
    } else
    { version = "V" + ver + "R" + rel;
    }

//..Get the run time architectures; if none is available,
//   continue to the next vFile in the verFileNames, thus
//   excluding the invalid product from the list of
//   supported programs.

    if(useArch)
    { vMacl = getVectorFromVerFile(vFile, "runArch");
      if(vMacl == null)
        continue;
      if(vMacl.isEmpty())
        continue;
      arraySize = vMacl.size();
    }


//..Acquire the multiple architectures that a
//  product may also support from the vector vMacl.
//  Variable mArch is used primarily for producing
//  the list of archs.

   if(useArch && arraySize > 1)
   { vMacl.removeElement(operSys);   // Remove the arch being used
     mArch = "";                      // Initialize for each ver file
     for(i = 0;i < vMacl.size();++i)
     { pkgName = (String)vMacl.elementAt(i);
       arch = getOSDescFromOS(pkgName);
       if(arch.equals(pkgName))
         continue;
       arch = arch.trim();
       int trimstrPos = arch.indexOf(' ');
       if (trimstrPos >= 0)
       { try
         { arch = arch.substring(trimstrPos).trim();
           mArch = mArch + "/" + arch;
         } catch( Exception e)
         { prodInfo.removeAllElements();
           return prodInfo;
         }
       }
     } // End for int i
     osDesc = osDesc + mArch;
     mArch = "";
   } // End if useArch && arraySize > 1

//..Get the internal product's software components' names for this
//   product by using the installedSW vector, and then
//   create the product description.

    vFile = (Vector)allVerFiles.get(verFile);

    vFile = getVectorFromVerFile(vFile, "installed");
    if(vFile == null)
      continue;

//..Even though the vector was successfully read as a
//  vector, it may have no entries.

   if(vFile.isEmpty())
    { pkgName = "";
      if(useArch)
      { pkgName = prodDesc + " " + version + " @ " + osDesc;
      } else
      { pkgName = prodDesc + " " + version;
      }
      if(!prodInfo.contains(pkgName))
       { prodInfo.addElement(pkgName);
       }
   } else
   {
     for(i = 0;i < vFile.size();++i)
     { String s = (String)vFile.elementAt(i);
       try
        { int substrPos1 = s.indexOf('|');
        instSWName = s.substring(0, substrPos1);                  // prop
        int substrPos2 = s.indexOf('|', substrPos1 + 1);
        String instVer = s.substring(substrPos1 + 1, substrPos2); // ver
        substrPos1 = s.indexOf('|', substrPos2 + 1);
        instSWVer = s.substring(substrPos2 + 1, substrPos1);      // rel
           instSWVer = "V" + instVer + "R" + instSWVer;
        } catch(Exception e)
        { prodInfo.removeAllElements();   // Defined to stop the process
          return prodInfo;
        }

    //..A component named ALL stands for the whole product

       if(instSWName.equalsIgnoreCase("ALL"))
       { pkgName = "";
         if(useArch)
         { pkgName = prodDesc + " " + instSWVer + " @ " + osDesc;
         } else
         { pkgName = prodDesc + " " + instSWVer;
         }
         if(!prodInfo.contains(pkgName))
           prodInfo.addElement(pkgName);
         break;
       }

    // The CMS component is shown as SQL unless the product is ms

     if(instSWName.equals("CMS") && !prodCode.equals("ms")) // Exception
       instSWName = "SQL";

     pkgName = "";
     if(useArch)
     { pkgName = instSWName + " for " + prodDesc + " " + instSWVer + " @ "
                       + osDesc;
     } else
     { pkgName = instSWName + " for " + prodDesc + " " + instSWVer;
     }
         if(!prodInfo.contains(pkgName))
            prodInfo.addElement(pkgName);
     } // End for
   } // Else
  } // End for

  prodInfo.trimToSize();
  return prodInfo;
}


////////////////////////////////////////////////////////////////////

/**
 * Creates a vector of information about the currently installed
 * products, for this computer, consisting of the PCdesc and OS
 * description
 * @return A vector of information about the currently installed
 * products
 */

  public Vector  getInstProdDescs()
 { //..Method variables
   String desc = null;      // For product description
   String osType = "";      // Needed for arch filtering
   String pcCodeForProd = "";
   String osDesc = "";
   String osCode = "";
   String prodDesc = "";
   String version = "";
   String result = "";
   String vrmf = "";
   String mArch = "";   // Additional archs
   String archStr = ""; // Arch string
   int ver = 0;
   int rel = 0;
   int index = 0;
   int cnt = 0;         // General use
   int substrPos = 0;   // General use
   Vector vFile = null;
   Vector sameTypeArchs = new Vector(10, 5);   // Archs of the same OS type
   Vector tmpVec = new Vector(30, 10);   // Holder for getting full desc
   Vector macl = null;                 // Run time archs of a product
   Vector archRef = getArchTbl();
   if(archRef == null || archRef.isEmpty())
    return  tmpVec;


   Enumeration vFileNames = allVerFiles.keys();
    while(vFileNames.hasMoreElements())
   { String verFileName = (String)vFileNames.nextElement();

//..Get data from the verFileName and accept product names from
//  available archs.

   try
   { pcCodeForProd = verFileName.substring(0, 2);
     osCode = verFileName.substring(2);
   } catch( Exception e)
   { tmpVec.removeAllElements();
       return  tmpVec;
    }

   if(pcCodeForProd.equals("ax") || pcCodeForProd.equals("ci")
     || pcCodeForProd.equals("jr") || pcCodeForProd.equals("uf"))
    continue;

//..Exclude the otherOS archs

   for(cnt = 0;cnt < otherOS.length;++cnt)
   { if(osCode.equals(otherOS[cnt]))
    { cnt = -1;
      break;
    }
   }   // For int cnt

   if(cnt == -1)
    continue;

//..Get the product description

   prodDesc = getProdDescFromPC(pcCodeForProd);
   if(prodDesc.equals(pcCodeForProd))
    continue;

//..Get OS description
   osDesc = getOSDescFromOS(osCode);
     if(osDesc.equals(osCode))
     continue;

//..Get the verRelease information
   vFile = (Vector)allVerFiles.get(verFileName);
   if(vFile == null || vFile.isEmpty())
     continue;

   ver = getIntFromVerFile(vFile, "ver");    // Get ver number
   rel = getIntFromVerFile(vFile, "rel");    // Get rel number
   if(ver < 0 || rel < 0)
    continue;

//..Get the vrmf data for version for the rest of the program

   vrmf = getStrgFromVerFile(vFile, "VRMF");
   if(Utilities.isDefined(vrmf))
   { version = "V" + vrmf.substring(0, 2) + "." + vrmf.substring(2, 4)
               +  "." + vrmf.substring(4, 6) + "." + vrmf.substring(6, 8);
   } else
   { version = "V" + ver + "R" + rel;
   } // End else

//..Acquire the run time architectures of the product

   macl = getVectorFromVerFile(vFile, "runArch");
   if(macl == null)   // No arch information available, skip product
    continue;

   if(macl.isEmpty()) // No archs populated, skip product
    continue;

//..A product marked "open" runs on every arch of the
//  same OS type.  Therefore, we get all of the archs
//  of the same type and add the higher ones to its list.

   if(macl.contains("open"))
   { osType = getOSType(osCode);
    if(osType.equalsIgnoreCase("None"))
        continue;

    sameTypeArchs.removeAllElements();
      for(cnt = 0;cnt < archRef.size();++cnt)
    { String tmpStr = (String)archRef.elementAt(cnt);
       try
    { tmpStr = tmpStr.substring(0, tmpStr.indexOf('|'));
    } catch( Exception e)
    { continue;
    }

    String type = getOSType(tmpStr);
        if(type.equalsIgnoreCase("None"))
        continue;
    if(type.equals(osType))
    { if(!sameTypeArchs.contains(tmpStr))
        sameTypeArchs.addElement(tmpStr);
    }
   }

   for(cnt = 0;cnt < sameTypeArchs.size();++cnt)
   { String prodArch = (String)sameTypeArchs.elementAt(cnt);
   if(prodArch.compareTo(osCode) > 0) // Only archs sorting after this one
    { if(!macl.contains(prodArch))
        macl.addElement(prodArch);
    }
   }
  }

  if(macl.contains("open"))
   macl.removeElement("open");

//..Append the other archs; a valid entry will
//  return a description other than itself

  if(macl.size() > 1)
   { macl.removeElement(osCode);
    sortStringVector(macl);
    for(cnt = 0;cnt < macl.size();++cnt)
       { String val = (String)macl.elementAt(cnt);
          archStr = getOSDescFromOS(val);
        if(archStr.equals(val))
        continue;

    //..Trim the desc starting with the first space character

    archStr = archStr.trim();
    substrPos = archStr.indexOf(' ');
        if (substrPos >= 0)
        { try
        { archStr = archStr.substring(substrPos);
            mArch = mArch + "/" + archStr.trim();
        } catch(Exception e)
        { tmpVec.removeAllElements();
        return  tmpVec;
        } // End catch
        } // End if
      } // For int cnt
   osDesc = osDesc + mArch;
   mArch = "";
  } // End if macl.size() > 1

//..Add the available product name to the list

      String temp = prodDesc + " " + version + " @ " + osDesc;
     if(!tmpVec.contains(temp))
       tmpVec.addElement(temp);
  } // End while

   tmpVec.trimToSize();
   return  tmpVec;
}  // End getInstProdDescs function

////////////////////////////////////////////////////////////////////

/**
 * Get all of the product descriptions for the selected
 * product on this computer
 * @return A vector of the product component descriptions
 * @param pcDescForProduct the selected product
 * @param pcDescription A vector of product descriptions
 * to choose from
 */

  public Vector getComponentProdInfo(Vector pcDescription,
                                     String pcDescForProduct)
 { //..Method variables
   String osDesc = "";      // Obtained from rkdsmacl
   String temp1  = "";
   String temp2  = "";
   String prodDesc = "";
   int    index = 0;


//..Get the product's code associated with the product's
//  description

   pcDescForProduct = pcDescForProduct.trim();



   //..If the product to be scanned is not in the list
   //  the vector returns empty.

        int found = 0;   // 0 = not found; 1 = true
   Vector returnedVec = new Vector(20, 10);
   Vector validDesc = new Vector(10, 2);

   validDesc.addElement("or");
   validDesc.addElement("sa");
   validDesc.addElement("ud");
   validDesc.addElement("ux");

   for(int cnt = 0;cnt < pcDescription.size();++cnt)
   { temp1 = ((String)pcDescription.elementAt(cnt)).trim();
     index = temp1.indexOf('@');
     if(index >= 0)
     { try
      { temp2 = temp1.substring(0, index);
   } catch ( Exception e)
   { continue;
   }
     } else
    continue;

     prodDesc = temp2.trim();
     String pcCode = super.getPCFromDesc(prodDesc).trim();
     if(pcCode.equals(prodDesc))
     continue;

     if(pcCode.equals(pcDescForProduct))
     found = 1;
     if(validDesc.contains(pcCode))
     returnedVec.addElement(temp1);  // Keeps the full description
  }

//..The product has no installed components

    if(found == 1)
     returnedVec.trimToSize();
  else
    returnedVec.removeAllElements();

  return  returnedVec;
}

////////////////////////////////////////////////////////////////////

/**
 * Decides the package name by comparing the full product description
 * to its value in the prodTbl and the osDesc
 * @param fullDesc The description of the product to be scanned
 * @return A package name, either valid or some error string
 */

  public            String   getPkgNameFromFullDesc(String fullDesc)
 { //..Method variables
   String desc = "";          // Gets sub-string description of product
   String product = "";       // The product's PC code
   String archPc = "";        // The product's arch description
   String osBase = "";        // The OS code for this package
   String swName = "";        // Product description from the prodTbl
   String compName = "";      // Component name
   int    substrPos1 = 0;
   int    found = 0;          // Defined in case of error
   int    archPresent = 0;

  try
  { substrPos1 = fullDesc.lastIndexOf('@');
    if(substrPos1 > 0)
    { desc = fullDesc.substring(0, substrPos1-1);
      archPc = fullDesc.substring(substrPos1+2);
    //..Some products may have multiple OS platforms, which are
    // written as value1/value2/...
      int tstPos = archPc.indexOf('/');
      if(tstPos > 0)
        archPc = archPc.substring(0, tstPos);
      archPresent = 1;
    } else
    { desc = fullDesc;
      archPresent = 0;
    }

   for(int entry = 0;entry < prodTbl.size();++entry)
   { String s = (String)prodTbl.elementAt(entry);
    substrPos1 = s.indexOf('|');
     product = s.substring(0, substrPos1);         // pcCode
     swName = s.substring(substrPos1 + 1, s.indexOf('|', substrPos1+1));
     if(desc.indexOf(swName) >= 0)    // A product string belongs to this
     { found = 1;
       break;
     }
   } // End for int entry

   if(found == 0)
     return "Error - could not determine the product code";
  }catch( Exception e)
  { return "Error - could not parse product description";
 }

  try
  { if(desc.indexOf(swName) == 0)
     compName = "ALL";
    else
    { compName = fullDesc.substring(0,fullDesc.indexOf("for")).trim();
    if ( compName.equals("SQL"))
       compName = "CMS";
     }
   } catch ( Exception e )
   { return "Error - could not determine component name";
   }

  if(archPresent == 1)
  { osBase = getOSFromDesc(archPc);
    if(osBase.equals(archPc))
      return "Error - could not find an arch for " + archPc;
    return product + osBase + "|" + compName + "|";
  }

  try
  { String prefix = fullDesc.substring(0, fullDesc.indexOf(swName)).trim().toLowerCase();
    for(int cnt = 0;cnt < otherOS.length;++cnt)
    { if(prefix.endsWith(otherOS[cnt]))
      { osBase = otherOS[cnt];
        return product + osBase + "|" + compName + "|";
      } // End if
    } // For int cnt
    return "Error - could not determine the package name";
  } catch ( Exception e)
  { return "Error - could not determine the package name";
  }
} // End getPkgNameFromFullDesc

/**
 * Get the seed products and their installed product descriptions
 * @return A Vector of seed product description that have been installed
 */

  public Vector  getSeedProdInfo()
{ //..Method variables
  String prodCode = "";   // Gets the PC for a product
  String sqlProdCode = "";
  String prodDesc = "";
  String seedFilesPath = "";         //
  int    i = 0;                   // General int use
  Vector prodsSeeded = new Vector(40, 10);
  Vector sqlLibFiles = new Vector(40, 10);

//..Get all the verfiles for all the installed products

  Vector vFileName = super.getVerFileNames();
  if(vFileName.isEmpty())
   return prodsSeeded;

//..Check the SQLLIB directory for seed files, if the directory
//  SQLLIB is accessible

   seedFilesPath =  candlehome + pathSep + "tables" + pathSep + "SQLLIB";
   if(isDirAccessible( seedFilesPath))
   { File sqlLibDir = new File(seedFilesPath);
     String[] sqlLibFileEntries = sqlLibDir.list();
     String slf = "";

//..Populate the vector with all of the accessible .sql files

 for(i = 0;i < sqlLibFileEntries.length;++i)
 { slf = sqlLibFileEntries[i];
        if(slf.endsWith(".sql"))
        { File inFile = new File(sqlLibDir, slf);
        try
    { if(inFile.isFile() && inFile.canRead())
         sqlLibFiles.addElement(slf);
    } catch(Exception e)
    { continue;
    }
    }
 }

//..If there are no .sql files then return

 if(sqlLibFiles.isEmpty())
   return prodsSeeded;

//..Look for all possible seed files by comparing each of the
//  installed products to the sql files that are in SQL Directory.
//  Only the first two base characters are retrieved from
//  the installed product vFileName.

 for(i = 0;i < vFileName.size();++i)
 { String s = (String)vFileName.elementAt(i);
   if(s.length() <= 2)
     continue;
        String prefix = s.substring(0, 2);
        sqlProdCode = "k" + prefix + ".sql";
        if(sqlLibFiles.contains(sqlProdCode))
   { prodDesc = super.getProdDescFromPC(prefix);

//..If there is a PC product description for the product
//  that exists in the verfiles directory and there is a
//  corresponding .sql file in the SQL directory then it
//  is a seed product.  This does not associate the seed
//  product to the component that seeded it.

          if(!prodDesc.equals(prefix))
          { if(!prodsSeeded.contains(prodDesc))
         prodsSeeded.addElement(prodDesc);
       } // End if(!prodDesc.equals(prefix))
     } // If(sqlLibFiles.contains(sqlProdCode))
 }  // For int i
  return  prodsSeeded;
 }
  return  prodsSeeded;
}
/**
 * Get the seed products and returns their descriptions.
 * @return A Vector of seed product descriptions
 */

  public Vector  getAllSeedProdInfo()
{ //..Method variables
  String prodCode = "";   // Gets the PC for a product
  String prodDesc = "";
  int    i = 0;                   // General int use
  Vector prodsSeeded = new Vector(40, 10);
  Vector sqlLibFiles = new Vector(40, 10);
  String seedFilesPath =  "";         //

 // ..Get the seed files from the cicatrsq SQLLIB directory

   seedFilesPath =  candlehome + pathSep + "tables" + pathSep + "cicatrsq" + pathSep + "SQLLIB";
   if(isDirAccessible(seedFilesPath))
   { File sqlLibDir = new File(seedFilesPath);
     String[] sqlLibFileEntries = sqlLibDir.list();
     String slf = "";

//..Populate the vector with all of the accessible .sql files

 for(i = 0;i < sqlLibFileEntries.length;++i)
 { slf = sqlLibFileEntries[i];
        if(slf.endsWith(".sql"))
        { File inFile = new File(sqlLibDir, slf);
        try
    { if(inFile.isFile() && inFile.canRead())
         sqlLibFiles.addElement(slf);
    } catch(Exception e)
    { continue;
    }
    }
 }

//..If there are no .sql files then return

 if(sqlLibFiles.isEmpty())
   return prodsSeeded;

//..Take the product code from each seed file name. The cp, os and
//  dp products need at least version 220; c3, m3 and d3 are skipped
//  when already seeded by their counterpart.

 for(i = 0;i < sqlLibFiles.size();++i)
 { String s = (String)sqlLibFiles.elementAt(i);
   try
   { prodCode = s.substring(1, 3);
   } catch( Exception e)
   { continue;
   }

        if(prodCode.equals("ip") || prodCode.equals("oe"))
        continue;
   if(prodCode.equals("cp"))
   { Vector aVerFile = getAVerFile(prodCode + "mvs");
     if(aVerFile == null || getIntFromVerFile(aVerFile, "ver") < 220)
       continue;
   }
   if((prodCode.equals("os")) || (prodCode.equals("dp")))
   { String vFilePath = new StringBuffer().append(candlehome).append(pathSep).append("registry").append(pathSep).append(prodCode).append("mvs").append(".ver").toString();
     {if ( Utilities.GetVersionFromVerFile(vFilePath,"ver") < 220)
     continue;
   }
        }

   if((prodCode.equals("c3")) && (prodSeeded(JFrame1.CurrentCMS,"cp",false)))
     continue;
   if((prodCode.equals("m3")) && (prodSeeded(JFrame1.CurrentCMS,"os",false)))
     continue;
   if((prodCode.equals("d3")) && (prodSeeded(JFrame1.CurrentCMS,"dp",false)))
     continue;

   if(prodCode.equals("cp"))
   prodSeeded(JFrame1.CurrentCMS,"c3",true);
   if(prodCode.equals("os"))
   prodSeeded(JFrame1.CurrentCMS,"m3",true);
   if(prodCode.equals("dp"))
   prodSeeded(JFrame1.CurrentCMS,"d3",true);

    if(!prodCode.equals("ms"))
   { prodDesc = super.getProdDescFromPC(prodCode);
     if(!prodDesc.equals(prodCode))
     { if(!prodsSeeded.contains(prodDesc))
        prodsSeeded.addElement(prodDesc);
     }
   }
  }

  int kTMParms = 0;
  File filPath = new File(new StringBuffer().append(candlehome).append(pathSep).append("tables").append(pathSep)
                 .append("cicatrsq").append(pathSep).append("ATTRLIB").toString());
  if(filPath.isDirectory())
  { String[] files = filPath.list();
     for(int j = 0;j < files.length;++j)
     { String filName = files[j];
        if(filName.startsWith("ktm"))
     { kTMParms = 1;
        break;
     }
   }
  }

  if(kTMParms > 0)
  { String tivProdName = super.getProdDescFromPC("tm");
  prodsSeeded.addElement(tivProdName);
  }
   return  prodsSeeded;
 }
   return  prodsSeeded;
}


//*  Function prodSeeded returns true if the product's attribute file exists
//*  in the given CMS directory; when delete is true, its attribute and
//*  catalog files are removed.
boolean prodSeeded(String cmsdir,String prod, boolean delete)
  {
    boolean ret = false;
    File filPath = new File(new StringBuffer().append(candlehome).append("/tables/").append(cmsdir)
                   .append("/ATTRLIB/k").append(prod).append(".atr").toString());
    if (filPath.exists())
       ret = true;
    if (!delete)
       return(ret);
    if (filPath.exists())
       filPath.delete();
    filPath = new File(new StringBuffer().append(candlehome).append("/tables/").append(cmsdir)
                  .append("/RKDSCATL/k").append(prod).append(".cat").toString());
    if (filPath.exists())
       filPath.delete();
    return (ret);
  }



////////////////////////////////////////////////////////////////////

/**
 * Main method to test the class
 * @param args String[]
 */

 public static void main(String[] args) {
//..Method variables
      String  choice = "";       // For continuing the program
      String  defaultCH = "";    // Holder for testing method
      String  descStr = "";       // Use for printing
      String  temp = "";         //
      String  tmp = "";         //
      Object obj = null;         // Use to handle returned vectors
      Vector vec = null;           // For holding call-by values
      Vector swToUse = new Vector(20, 10);   // Use to test the program
      Vector prodVec = new Vector(20, 10);   // Use to test the program


   Runtime interpreter = Runtime.getRuntime();

//..Set-up the temporary data

  defaultCH = "/users/sampleuser/candlehome";
        System.out.println("\n Enter name of CandleHome directory: "
       + " default = " + defaultCH);
        temp = RobUtil.readString();
  if(temp.length() > 0)
    defaultCH = temp;


//..Test the InstalledProducts(String cHome) Constructor

  InstalledProducts instProd = new InstalledProducts(defaultCH);


//..Test the isProdInfoAvailable() method

    if(!instProd.isProdInfoAvailable())

    { System.out.println("\n Error -"
                         + " could not access product information");
         System.out.println("\n Press Enter to quit this program");
         temp = RobUtil.readString();
     interpreter.exit(1);
    }


//..Test the getInstProdDescs() method

    vec = instProd.getInstProdDescs();
    sortStringVector(vec);
    descStr = "Product Descriptions";
    System.out.println("\n " + descStr + ":  \n");
    for(int cnt = 0;cnt < vec.size();++cnt)
    { tmp = (String)vec.elementAt(cnt);
     System.out.println("  " + tmp);
    }

//..Inform user the test is completed and an exit may be done

    System.out.println("\n Press Enter to quit this program:  ");
    temp = RobUtil.readString();
    interpreter.exit(0);
 } // End main

} // ***** end InstalledProducts.java Source Code *****
