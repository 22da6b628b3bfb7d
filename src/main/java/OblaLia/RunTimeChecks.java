/*
 * Works out which architecture a product's binaries and libraries should use on a given system
 * arch (cArch), using the .ver records that ProductDB reads from the registry. getBinArch first
 * calls regAccessible, which fills verFileNames and verFiles. The one-argument form then parses
 * fullDesc into product and OS codes, while the no-argument form takes fullDesc as a 2-character
 * product code. It then checks that the product's OS family matches cArch and lets getArch or
 * getArchGivenCArch compare numeric OS levels and runArch lists to choose iniArch. getLibArch
 * reads the preReq entries of the chosen record and relies on the selPC that getBinArch leaves
 * behind, so it must run afterwards. main is an interactive console loop that exercises both
 * steps.
 */
package OblaLia;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;
import utilities.RobUtil;

//************************************************************************
//                                                                       *
//     This class performs the run time arch checking.                   *
//                                                                       *
//************************************************************************
public class RunTimeChecks extends ProductDB {

    //objects
    private Hashtable           verFiles;

    //strings
    private String              ls;
    /**
     * Home directory handed to ProductDB and to every DebugOut this class creates.
     */
    private String              candlehome     ;
    /**
     * System architecture under test, such as a letter prefix followed by digits; sameOSType trims
     * it in place and splits it at the first digit.
     */
    private String              cArch          ;
    /**
     * Either a full "product @ OS / ... + product @ OS / ..." description for getBinArch(boolean),
     * or a bare 2-character product code for getBinArch().
     */
    private String              fullDesc       ;
    /**
     * Names of the .ver files known to this instance, each a verFiles key plus ".ver"; filled by
     * regAccessible and scanned by prefix in getArch and getArchGivenCArch.
     */
    private Vector              verFileNames   ;
    /**
     * Product code and description from the part of fullDesc before '+', set by parseFullDesc.
     */
    private String              prodCode       ;
    private String              prodDesc       ;
    /**
     * OS code and description from the same part, taken from the text after '@' up to any '/'.
     */
    private String              osCode         ;
    private String              osDesc         ;
    /**
     * The same four values parsed from the part after '+'; they stay null when fullDesc has no
     * such part, which later makes getBinArch(false) return fail.
     */
    private String              prodCodeCLC    ;
    private String              prodDescCLC    ;
    private String              osCodeCLC      ;
    private String              osDescCLC      ;
    /**
     * Letters of cArch before its first digit, set by sameOSType and used as the prefix for level
     * matching in getArch and getArchGivenCArch.
     */
    private String              osType         ;
    /**
     * Product code and OS arch chosen for the current lookup; getLibArch reads selPC, so
     * getBinArch must have run first.
     */
    private String              selPC          ;
    private String              selOS          ;
    /**
     * Result of a successful getArch or getArchGivenCArch, returned by getBinArch.
     */
    private String              iniArch        ;
    /**
     * Result built by getLibArch and getLibArchDirect from a preReq entry plus any altDir prefix.
     */
    private String              libArch        ;
    /**
     * Value returned by every failing public lookup; it stays "None" except on Windows, where the
     * constructors replace it.
     */
    private String              fail          = "None" ;

    /**
     * Passed to each DebugOut so trace output can also go to the console.
     */
    private boolean             debugCons      = false ;

//**********************************************************************
//                                                                     *
//     - constructor                                                   *
//                                                                     *
//**********************************************************************
public RunTimeChecks( String candlehome, String cArch, String fullDesc ) {
      // ProductDB is built first from the same home directory, since later steps call its registry
      // and table methods through super.
      super( candlehome ) ;
      this.candlehome    = candlehome ;
      this.cArch         = cArch      ;
      this.fullDesc      = fullDesc   ;
      // Starts empty; regAccessible fills it, either from verFiles keys or from ProductDB.
      verFileNames       = new Vector ( 50, 10 ) ;
      verFiles           = new Hashtable () ;

      //get the system-dependent line separator
      ls = System.getProperty ( "line.separator" );

      // The failure value depends on the host OS name, so callers that test for a failed lookup
      // see a different string on Windows.
      if ( System.getProperty("os.name").startsWith("Windows") ) {
         fail = "aix42" ;
      }
}

//**********************************************************************
//                                                                     *
//     - constructor                                                   *
//                                                                     *
//**********************************************************************
public RunTimeChecks( String candlehome, String cArch, String fullDesc, boolean debugCons ) {
      // Same setup as the three-argument constructor, with an explicit debug flag.
      super( candlehome ) ;
      this.candlehome    = candlehome ;
      this.cArch         = cArch      ;
      this.fullDesc      = fullDesc   ;
      verFileNames       = new Vector ( 50, 10 ) ;
      verFiles           = new Hashtable () ;

      //get the system-dependent line separator
      ls = System.getProperty ( "line.separator" );

      if ( System.getProperty("os.name").startsWith("Windows") ) {
         fail = "aix42" ;
      }

      // Set last; nothing earlier in the constructor reads it.
      this.debugCons = debugCons ;
}

//**********************************************************************
//                                                                     *
//     - constructor                                                   *
//                                                                     *
//**********************************************************************
public RunTimeChecks( String candlehome, String cArch, String fullDesc,
                      Hashtable verFiles,
                      boolean debugCons ) {
      // Accepts an already loaded .ver table, so regAccessible only derives file names from its
      // keys and does not reload anything from the registry.
      super( candlehome ) ;
      this.candlehome    = candlehome ;
      this.cArch         = cArch      ;
      this.fullDesc      = fullDesc   ;
      verFileNames       = new Vector ( 50, 10 ) ;
      // Hashtable.clone is shallow: later adds or removes in the caller's table do not reach this
      // instance, but the Vector records inside are shared.
      this.verFiles      = (Hashtable)verFiles.clone() ;

      //get the system-dependent line separator
      ls = System.getProperty ( "line.separator" );

      if ( System.getProperty("os.name").startsWith("Windows") ) {
         fail = "aix42" ;
      }

      this.debugCons = debugCons ;
}

//**********************************************************************
//                                                                     *
//     Return a shallow copy of the verFiles Hashtable.                *
//                                                                     *
//**********************************************************************
public Hashtable getVerFiles() {
         // A shallow clone, so callers can add or remove keys without changing this instance,
         // while the Vector records stay shared. If regAccessible loaded the table itself, this is
         // that loaded table.
         return ((Hashtable)verFiles.clone()) ;
}

//**********************************************************************
//                                                                     *
//     - method to obtain the bin arch.  This method takes a boolean   *
//       flag to select whether the first (sentence case) or the       *
//       second (CLC) description given in the fullDesc variable is    *
//       used.                                                         *
//                                                                     *
//**********************************************************************
public String getBinArch ( boolean isSentenceCase ) {
       // Each method that logs opens its own DebugOut with fileOn and closes it with fileOff
       // before every return.
       DebugOut debugOut     = new DebugOut ( candlehome, "RunTimeChecks", "getBinArch(boolean)", debugCons ) ;
       debugOut.fileOn() ;

       //check for errors
       if ( cArch.length() == 0 ) {
              debugOut.println ( "ERROR - cArch is null." ) ;
              debugOut.fileOff() ;
              return fail ;
       }

       //check to see if the registry is accessible
       if ( !regAccessible() ) {
              debugOut.println ( "ERROR - the registry is not accessible." ) ;
              debugOut.fileOff() ;
              return fail ;
       }

       //parse the fullDesc
       if ( !parseFullDesc() ) {
              debugOut.println ( "ERROR - could not parse the full description." ) ;
              debugOut.fileOff() ;
              return fail ;
       }

       //select the product and OS codes
       if ( isSentenceCase ) {
              selPC             = prodCode     ;
              selOS             = osCode       ;
       } else {
              selPC             = prodCodeCLC  ;
              selOS             = osCodeCLC    ;
       }

       // Rejects, for example, a product OS code that does not start with the letters of cArch
       // before its first digit.
       if ( !sameOSType() ) {
              debugOut.println ( "WARNING - the product and system are not of the same OS type." ) ;
              debugOut.fileOff() ;
              return fail ;
       }

       //get the arch
       debugOut.fileOff() ;
       if ( getArch() )
       return iniArch ;
       else
       return fail ;
}

//**********************************************************************
//                                                                     *
//     - method to obtain the bin arch.  Note - the full description   *
//       parameter fullDesc passed to the constructor must be in the   *
//       format of a 2-character product code and the system arch must *
//       be a valid vaue (e.g. aix43, hpx11, etc.)                     *
//                                                                     *
//**********************************************************************
public String getBinArch () {
       // Requires fullDesc to be exactly two characters; the product OS is then taken to be cArch
       // itself.
       DebugOut debugOut     = new DebugOut ( candlehome, "RunTimeChecks", "getBinArch", debugCons ) ;
       debugOut.fileOn() ;

       //check for errors
       if ( cArch.length() == 0 ) {
              debugOut.println ( "ERROR - cArch is null." ) ;
              debugOut.fileOff() ;
              return fail ;
       }

       //check for errors
       if ( fullDesc.length() != 2 ) {
              debugOut.println ( "ERROR - this method requires a product code." ) ;
              debugOut.fileOff() ;
              return fail ;
       }

       //check to see if the registry is accessible
       if ( !regAccessible() ) {
              debugOut.println ( "ERROR - the registry is not accessible." ) ;
              debugOut.fileOff() ;
              return fail ;
       }

       //select the product and OS codes
       selPC             = fullDesc     ;
       selOS             = cArch        ;

       // Sets osType, which getArchGivenCArch needs.
       if ( !sameOSType() ) {
              debugOut.println ( "WARNING - the product and system are not of the same OS type." ) ;
              debugOut.fileOff() ;
              return fail ;
       }

       //get the arch
       debugOut.fileOff() ;
       if ( getArchGivenCArch() )
       return iniArch ;
       else
       return fail ;
}

//**********************************************************************
//                                                                     *
//     - method to check that the registry is accessible               *
//                                                                     *
//**********************************************************************
public boolean regAccessible () {
       // Makes sure ProductDB can read the registry and its description tables, then fills
       // verFileNames and, when needed, verFiles. Returns false on the first failed step.
       String               fileName  = ""   ;
       DebugOut             debugOut   = new DebugOut ( candlehome, "RunTimeChecks", "regAccessible", debugCons ) ;
       debugOut.fileOn() ;

       //check to see if the registry is accessible
       if ( !super.canReadReg() ) {
             debugOut.println ( "ERROR - could not read the registry." ) ;
             debugOut.fileOff() ;
             return false ;
       }

       //check to see if the tables are accessible
       if ( !super.areTblsAccessible() ) {
             debugOut.println ( "ERROR - could not access the description tables." ) ;
             debugOut.fileOff() ;
             return false ;
       }

       // A non-empty table came from the third constructor or an earlier call, so only the ".ver"
       // names are derived from its keys.
       if  ( verFiles.size() > 0 ) {
             //get the keys
             Enumeration enumeration = verFiles.keys() ;
             // Hashtable.keys does not return null, so this branch is only a guard.
             if ( enumeration == null ) {
                  debugOut.println ( "ERROR - could not get the Hashtable keys." ) ;
                  debugOut.fileOff() ;
                  return false ;
             }

             //get the names of the .ver files
             while ( enumeration.hasMoreElements() ) {
                     fileName = (String)enumeration.nextElement() ;
                     // A key such as a product code plus an arch gives a name such as that key
                     // followed by ".ver", the form getArch looks for.
                     fileName = new String ( fileName + ".ver"  ) ;
                     // The contains check keeps names unique when regAccessible runs more than
                     // once on the same instance.
                     if ( !verFileNames.contains ( fileName ) )
                     verFileNames.addElement ( fileName ) ;
             }
             if ( verFileNames.isEmpty() ) {
                  debugOut.println ( "ERROR - (1) could not determine the names of the .ver files." ) ;
                  debugOut.fileOff() ;
                  return false ;
             }

                  verFileNames.trimToSize() ;
      } else {
             //get the names of all the .ver files
             verFileNames = super.getVerFileNames () ;
             if ( verFileNames.isEmpty() ) {
                  debugOut.println ( "ERROR - (2) could not determine the names of the .ver files." ) ;
                  debugOut.fileOff() ;
                  return false ;
             }

             //get all of the .ver files from the registry
             verFileNames.trimToSize() ;
             // Keys of the returned table are what getArch and getLibArch look up, such as selPC +
             // selOS.
             verFiles = super.loadVerFiles( super.getRegPath(), verFileNames );
             if ( verFiles.isEmpty() ) {
                  debugOut.println ( "ERROR - could not load the .ver files." ) ;
                  debugOut.fileOff() ;
                  return false ;
             }
      }

      debugOut.fileOff() ;
      return true ;
}

//**********************************************************************
//                                                                     *
//     - method to parse the full description                          *
//                                                                     *
//**********************************************************************
private boolean parseFullDesc () {
       // Splits fullDesc into up to two "product @ OS" records separated by '+', and maps each
       // description to a code through ProductDB. For example, "Agent A @ OS B / x + Agent C @ OS
       // D" gives prodDesc "Agent A", osDesc "OS B", prodDescCLC "Agent C" and osDescCLC "OS D".
       int    ii              = 0  ;
       int    jj              = 0  ;
       int    kk              = 0  ;
       String osStr          = "" ;
       String prodStr        = "" ;
       String descStr        = "" ;
       DebugOut debugOut      = new DebugOut ( candlehome, "RunTimeChecks", "parseFullDesc", debugCons ) ;
       debugOut.fileOn() ;

       //parse the product description
       ii = fullDesc.indexOf ( '+' ) ;
       if ( ii > 0 ) {
            try {
                  prodStr  = fullDesc.substring( 0, ii ) ;
                  prodStr  = prodStr.trim() ;
                  descStr  = fullDesc.substring( ii + 1) ;
                  descStr  = descStr.trim() ;
            } catch ( Exception e ) {
                  debugOut.println ( new String ( "ERROR - could not parse description \"" + fullDesc + "\"" ) ) ;
                  debugOut.fileOff() ;
                  return false ;
            }
       } else {
            prodStr = fullDesc ;
       }

       //get the product description and product code
       ii = prodStr.indexOf ( '@' ) ;
       // '@' is required in the first record; without it nothing more is parsed.
       if ( ii < 0 ) {
            debugOut.println ( new String ( "ERROR - record \"" + prodStr + "\" is incomplete." )) ;
            debugOut.fileOff() ;
            return false ;
       }
       try {
                prodDesc = prodStr.substring( 0, ii ) ;
                prodDesc = prodDesc.trim() ;
                // ProductDB.getPCFromDesc is treated as failing when it hands back the description
                // unchanged, so an unknown description returns false.
                prodCode = super.getPCFromDesc( prodDesc ) ;
                if ( prodCode.equals( prodDesc ) ) {
                       debugOut.println ( new String ( "ERROR - could not determine the product code for \"" + prodDesc + "\""  )) ;
                       debugOut.fileOff() ;
                       return false ;
                }
                osStr      = prodStr.substring( ii + 1) ;
                osStr      = osStr.trim() ;
       } catch ( Exception e ) {
                debugOut.println ( new String ( "ERROR - could not parse description \"" + prodStr + "\"" ) ) ;
                debugOut.fileOff() ;
                return false ;
             }

             //get the OS description and OS code
             jj = osStr.indexOf ( '/' ) ;
             try {
                   if ( jj > 0 ) {
                        osDesc = osStr.substring( 0, jj ) ;
                   } else {
                        osDesc = osStr ;
                   }
                   osDesc = osDesc.trim() ;
                   // The same unchanged-return test as for the product code marks an unknown OS
                   // description.
                   osCode = super.getOSFromDesc( osDesc ) ;
                   if ( osCode.equals( osDesc ) ) {
                          debugOut.println ( new String ( "ERROR - could not determine the OS code for \"" + osDesc + "\""  )) ;
                          debugOut.fileOff() ;
                          return false ;
                   }
               } catch ( Exception e ) {
                   debugOut.println ( new String ( "ERROR - could not parse description \"" + osStr + "\"" ) ) ;
                   debugOut.fileOff() ;
                   return false ;
             }

             //get the product description and product code for the CLC
             if ( descStr.length() > 0 ) {
                     ii = descStr.indexOf ( '@' ) ;
                     if ( ii < 0 ) {
                          debugOut.println ( new String ( "ERROR - record \"" + descStr + "\" is incomplete." )) ;
                          debugOut.fileOff() ;
                          return false ;
                     }
                     try {
                          prodDescCLC       = descStr.substring( 0, ii ) ;
                          prodDescCLC       = prodDescCLC.trim() ;
                          prodCodeCLC       = super.getPCFromDesc( prodDescCLC ) ;
                          if ( prodCodeCLC.equals( prodDescCLC ) ) {
                                 debugOut.println ( new String ( "ERROR - could not determine the product code for \"" + prodDescCLC + "\""  )) ;
                                 debugOut.fileOff() ;
                                 return false ;
                          }
                          osStr             = descStr.substring( ii + 1) ;
                          osStr             = osStr.trim() ;
                     } catch ( Exception e ) {
                          debugOut.println ( new String ( "ERROR - could not parse description \"" + descStr + "\"" ) ) ;
                          debugOut.fileOff() ;
                          return false ;
                     }

                     //get the OS description and OS code
                     jj = osStr.indexOf ( '/' ) ;
                     try {
                           if ( jj > 0 ) {
                                osDescCLC = osStr.substring( 0, jj ) ;
                           } else {
                                osDescCLC = osStr ;
                           }
                           osDescCLC = osDescCLC.trim() ;
                           osCodeCLC = super.getOSFromDesc( osDescCLC ) ;
                           if ( osCodeCLC.equals( osDescCLC ) ) {
                                  debugOut.println ( new String ( "ERROR - could not determine the OS code for \"" + osDescCLC + "\""  )) ;
                                  debugOut.fileOff() ;
                                  return false ;
                           }
                     } catch ( Exception e ) {
                           debugOut.println ( new String ( "ERROR - could not parse description \"" + osStr + "\"" ) ) ;
                           debugOut.fileOff() ;
                           return false ;
                     }
             }

       debugOut.fileOff() ;
       return true ;
}


//**********************************************************************
//                                                                     *
//     - method to determine if the product and cArch are for the      *
//       same OS                                                       *
//                                                                     *
//**********************************************************************
private boolean sameOSType () {
       // Derives osType from cArch and checks that selOS starts with it. For example, "ab43" gives
       // osType "ab", so "ab510" passes and "cd43" fails.
       int    ii                 = 0  ;
       int    ll                 = 0  ;

       //get the cArch
       cArch   = cArch.trim() ;
       ll      = cArch.length() ;

       try {
           //get the osType
             for ( ii = 0 ; ii < ll ; ii++ ) {
               // Stops at the first digit; if cArch has no digit, ii ends at its length and osType
               // is the whole string.
               if ( Character.isDigit( cArch.charAt( ii ) ) )
               break ;
             }
             osType = cArch.substring( 0, ii ) ;
             if ( !selOS.startsWith ( osType ) )
             return false ;
       } catch ( Exception e ) {
              // A null selOS, as happens with missing CLC codes, lands here and returns false.
              return false ;
       }

       return true ;
}

//**********************************************************************
//                                                                     *
//     - method to get the arch for a given cArch and the product that *
//       will be installed.                                            *
//                                                                     *
//**********************************************************************
private boolean getArch () {
       // Chooses iniArch for product selPC built for OS level selOS on system cArch. It compares
       // normalized OS levels, then runArch lists, and finally falls back to the highest level
       // available for this product and OS family.
       int    ii                 = 0         ;
       int    jj                 = 0         ;
       int    kk                 = 0         ;
       int    ll                 = 0         ;
       int    mm                 = 0         ;
       int    nn                 = 0         ;
       int    oo                 = 0         ;
       int    pp                 = 0         ;
       int    multiplier         = 10        ;
       int    reference          = 100       ;
       String sysLevel           = ""        ;
       String iniLevel           = ""        ;
       String chkLevel           = ""        ;
       String key                = ""        ;
       String str                = ""        ;
       String str1               = ""        ;
       String str2               = ""        ;
       String str3               = ""        ;
       String str4               = ""        ;
       String str5               = ""        ;
       String [] aixLevelStr     = null      ;
       int    [] aixLevelInt     = null      ;
       Vector runArchs           = null      ;
       Vector archs              = null      ;
       DebugOut debugOut          = new DebugOut ( candlehome, "RunTimeChecks", "getArch", debugCons ) ;
       debugOut.fileOn() ;

       //check OS type
       ll = osType.length() ;
       if  ( ll == 0 ) {
             debugOut.println ( "ERROR - osType is null." ) ;
             debugOut.fileOff() ;
             return false ;
       }

       //get the OS level of the system
       try {
             // The level is the part after the osType letters. The same letter count is stripped
             // from selOS, which sameOSType made sure starts with osType.
             sysLevel = cArch.substring( ll );
             sysLevel = new String( sysLevel );

             iniLevel = new String( selOS.substring( ll ) ) ;
             ii       = Integer.valueOf( sysLevel ).intValue()   ;
             jj       = Integer.valueOf( iniLevel ).intValue()   ;
             // Levels under 100 are scaled by 10 so two- and three-digit levels compare, for
             // example 43 becomes 430 and is then below 510. A non-numeric remainder throws and
             // returns false.
             if ( ii < reference ) {
                  sysLevel = new String ( ii * multiplier + "" ) ;
                  ii       = Integer.valueOf( sysLevel ).intValue() ;
             }
             if ( jj < reference ) {
                  iniLevel = new String ( jj * multiplier + "" ) ;
                  jj       = Integer.valueOf( iniLevel ).intValue() ;
             }
       } catch ( Exception e ) {
             debugOut.println ( "ERROR - could not determine the OS levels of the system or product." ) ;
             debugOut.fileOff() ;
             return false ;
       }

       //keep checking
       if ( ii < jj ) {
              debugOut.println ( new String ( ls + "WARNING - \"" + selOS + "\" product will not run on \"" + cArch + "\" system." ) ) ;
              debugOut.fileOff() ;
              return false ;
       } else {
           // Equal levels need only the .ver name selPC + selOS + ".ver"; no runArch list is read
           // in this case.
           if ( ii == jj ) {
                    //check to see if a .ver file exists for the cArch/product
                    str  = new String ( selPC + selOS ) ;
                    str1 = new String ( str + ".ver"   ) ;

                    if ( verFileNames.contains ( str1 ) ) {
                           iniArch = selOS ;
                           debugOut.println ( new String( "OK - system level " + sysLevel + " same as product level " + iniLevel ) ) ;
                           debugOut.fileOff() ;
                           return true ;
                    } else {
                           debugOut.println ( new String( "ERROR - could not find .ver file name for \"" + str + ".ver\""  ) ) ;
                           debugOut.fileOff() ;
                           return false ;
                    }
           } else {

                   // The system level is higher than the product level, so runArch lists decide.
                   // The exact product record is checked first and must exist, or the call fails.
                   runArchs        = new Vector( 10, 2 ) ;
                   archs           = new Vector( 20, 10 ) ;

                   //check the exact cArch first
                   str = new String ( selPC + selOS  ) ;

                   if ( verFiles.containsKey ( str ) ) {
                            // ProductDB.getVectorFromVerFile pulls the runArch entries from the
                            // record's lines; an empty result counts as an error, not as "no
                            // match".
                            runArchs = super.getVectorFromVerFile ( (Vector)verFiles.get( str ) , "runArch" ) ;
                            if ( runArchs.isEmpty() ) {
                                   debugOut.println ( new String ( "ERROR - could not determine the runArchs (1) for \"" + str + "\"" )) ;
                                   debugOut.fileOff() ;
                                   return false ;
                            }
                            // An exact cArch entry keeps the product's own OS arch as iniArch.
                            if ( runArchs.contains( cArch ) ) {
                                   iniArch = selOS ;
                                   debugOut.println ( new String ( "OK - system level " + sysLevel + " greater than product level " + iniLevel ) ) ;
                                   debugOut.fileOff() ;
                                   return true ;
                            }
                   } else {
                            debugOut.println ( new String ( "ERROR - could not find the .ver file for \"" + str + "\"" ) ) ;
                            debugOut.fileOff() ;
                            return false ;
                   }

                   //collect the keys of all levels of this OS type
                   str     = new String ( selPC + osType ) ;
                   archs   = new Vector( 10, 2 ) ;

                   try {
                        for ( ii = 0 ; ii < verFileNames.size() ; ii++ ) {
                            str1 = (String)verFileNames.elementAt ( ii ) ;
                            if ( str1.startsWith( str ) ) {
                                 jj = str1.indexOf( '.' ) ;
                                 if ( jj >= 0 )
                                 archs.addElement ( str1.substring( 0, jj ) ) ;
                            }
                        }
                   } catch ( Exception e ) {
                          debugOut.println( new String ( "ERROR - could not get all of the keys for \"" + str + "\""  )) ;
                          debugOut.fileOff() ;
                          return false ;
                   }
                   if ( archs.isEmpty() ) {
                          debugOut.println( new String ( "ERROR - no keys found for \"" + str + "\""  )) ;
                          debugOut.fileOff() ;
                          return false ;
                   }

                   // The first key in verFileNames order whose runArch list names cArch wins, even
                   // if another level would also match.
                   for ( ii = 0 ; ii < archs.size() ; ii++ ) {
                       key = (String)archs.elementAt ( ii ) ;
                       // Names with no matching verFiles key are skipped here, but they still take
                       // part in the fallback below.
                       if ( verFiles.containsKey ( key ) ) {
                                runArchs = super.getVectorFromVerFile( (Vector)verFiles.get (key), "runArch") ;
                                if ( runArchs.isEmpty() ) {
                                    debugOut.println ( new String ( "ERROR - could not determine the runArchs (2) for \"" + key + "\"" )) ;
                                    debugOut.fileOff() ;
                                    return false ;
                                }
                                //search for this cArch
                                try {
                                         if ( runArchs.contains( cArch ) ) {
                                              // Drops the first two characters of the key, so it
                                              // assumes a 2-character product code; for example
                                              // "xyab43" gives "ab43".
                                              iniArch = key.substring( 2 ) ;
                                              debugOut.println ( new String ( "OK - system level " + sysLevel + " greater than product level " + iniLevel ) ) ;
                                              debugOut.fileOff() ;
                                              return true ;
                                         }
                                } catch ( Exception e ) {
                                         debugOut.println( new String ( "ERROR - could not determine iniArch from \"" + key + "\"" ) ) ;
                                         debugOut.fileOff() ;
                                         return false ;
                                }
                       }
                   }

                   //no key lists this cArch; fall back to the highest level of the OS type
                   aixLevelStr  = new String [ archs.size() ] ;
                   aixLevelInt  = new int [ archs.size() ] ;

                   //get all the sub-levels
                   try {
                        for ( ii = 0 ; ii < archs.size() ; ii++ ) {
                              str         = selPC + osType ;
                              ll          = str.length() ;
                              // The text after product code plus osType is the level, for example
                              // "510" from "xyab510"; it is scaled exactly like the system level,
                              // so "43" is stored as 430.
                              chkLevel    = ((String)archs.elementAt ( ii )).substring( ll ) ;
                              aixLevelStr[ii] = chkLevel ;
                              mm          = Integer.valueOf( chkLevel ).intValue() ;
                              if ( mm < reference ) {
                                   mm = mm * multiplier ;
                              }
                            aixLevelInt[ii] = mm ;
                        }
                   } catch ( Exception e ) {
                         debugOut.println( new String ( "ERROR - could not find all OS levels for \"" + selPC + osType + "\""  )) ;
                         debugOut.fileOff() ;
                         return false ;
                   }

                   //get the highest one
                   oo = archs.size() ;
                   // The last element after ProductDB.sortIntArray is taken as the highest level;
                   // only the int array is reordered, while aixLevelStr keeps the original order.
                   ProductDB.sortIntArray( aixLevelInt ) ;
                   sysLevel = Integer.toString ( aixLevelInt[ oo - 1 ] ) ;

                   iniArch = "None" ;
                   // Maps the highest normalized value back to its original level text. If "43"
                   // and "430" both exist, both give 430, and the one found first in archs order
                   // is used.
                   for ( ii = 0 ; ii < oo ; ii++ ) {
                         str = aixLevelStr[ii] ;
                         mm  = Integer.valueOf( str ).intValue() ;
                         if ( mm < reference ) {
                              mm = mm * multiplier ;
                         }
                         if ( mm == aixLevelInt[ oo - 1 ] ) {
                                // Rebuilt from osType and the original level text, so the result
                                // matches the key format used in verFiles.
                                iniArch = osType + str ;
                                break ;
                         }
                   }

                   //make sure no error
                   if ( iniArch.equals( "None" ) ) {
                          debugOut.println( new String ( "ERROR - iniArch equal to \"" + iniArch + "\"" ) ) ;
                          debugOut.fileOff() ;
                          return false ;
                   }

                   //check to see if the .ver file actually exists for product+iniArch
                   str = selPC + iniArch ;
                   // The level may come from a .ver name with no loaded record, so the record is
                   // checked before reading it.
                   if ( !verFiles.containsKey ( str ) ) {
                          debugOut.println( new String ( "ERROR - no .ver file for \"" + str  + "\"" ) ) ;
                          debugOut.fileOff() ;
                          return false ;
                   }
                   //get the runArch
                   runArchs = super.getVectorFromVerFile ( (Vector)verFiles.get( str ) , "runArch" ) ;
                   if ( runArchs.isEmpty() ) {
                          debugOut.println ( new String ( "ERROR - could not determine the runArchs (3) for \"" + str + "\"" )) ;
                          debugOut.fileOff() ;
                          return false ;
                   }
                   // On success iniArch stays set to the highest level arch chosen above.
                   if ( runArchs.contains("open") ) {
                          debugOut.println("OK - found runArch = open") ;
                          debugOut.fileOff()  ;
                          return true ;
                   }
                   // The highest level exists but does not list "open" in runArch, so the product
                   // is not allowed on this system.
                   debugOut.println( "ERROR - getArch could not determine the iniArch." ) ;
                   debugOut.fileOff() ;
                   return false ;
           }
       }
}

//**********************************************************************
//                                                                     *
//     - method to get the arch for a given cArch"                     *
//                                                                     *
//**********************************************************************
private boolean getArchGivenCArch () {
       // Chooses iniArch when only the system arch is known. It uses the first key of this product
       // and OS family whose runArch list names cArch; failing that, it uses the highest available
       // level, provided the system is not below the lowest one and that level's runArch lists
       // "open".
       int    ii                 = 0         ;
       int    jj                 = 0         ;
       int    sysLevelNum        = 0         ;
       int    ll                 = 0         ;
       int    mm                 = 0         ;
       int    nn                 = 0         ;
       int    oo                 = 0         ;
       int    pp                 = 0         ;
       int    multiplier         = 10        ;
       int    reference          = 100       ;
       String sysLevel           = ""        ;
       String iniLevel           = ""        ;
       String chkLevel           = ""        ;
       String key                = ""        ;
       String str                = ""        ;
       String str1               = ""        ;
       String str2               = ""        ;
       String str3               = ""        ;
       String str4               = ""        ;
       String str5               = ""        ;
       String [] aixLevelStr     = null      ;
       int    [] aixLevelInt     = null      ;
       Vector runArchs           = null      ;
       Vector archs              = null      ;
       DebugOut debugOut          = new DebugOut ( candlehome, "RunTimeChecks", "getArchGivenCArch", debugCons ) ;
       debugOut.fileOn() ;

       //check OS type
       ll = osType.length() ;
       if  ( ll == 0 ) {
             debugOut.println ( "ERROR - osType is null." ) ;
             debugOut.fileOff() ;
             return false ;
       }

       //get the OS level of the system
       try {
             // The system level is normalized the same way as in getArch, for example "43" becomes
             // 430; there is no product level to compare with here.
             sysLevel = cArch.substring( ll );
             sysLevel = new String( sysLevel );
             ii       = Integer.valueOf( sysLevel ).intValue()   ;
             if ( ii < reference ) {
                  sysLevel = new String ( ii * multiplier + "" ) ;
                  ii       = Integer.valueOf( sysLevel ).intValue() ;
             }
             sysLevelNum = ii ;
       } catch ( Exception e ) {
             debugOut.println ( "ERROR - could not determine the OS level of the system." ) ;
             debugOut.fileOff() ;
             return false ;
       }

       //collect the keys of all levels of this OS type
       str                = new String ( selPC + osType ) ;
       runArchs           = new Vector( 10, 2 ) ;
       archs              = new Vector( 20, 10 ) ;

       try {
            for ( ii = 0 ; ii < verFileNames.size() ; ii++ ) {
                str1 = (String)verFileNames.elementAt ( ii ) ;
                if ( str1.startsWith( str ) ) {
                     jj = str1.indexOf( '.' ) ;
                     if ( jj >= 0 )
                     archs.addElement ( str1.substring( 0, jj ) ) ;
                }
            }
       } catch ( Exception e ) {
              debugOut.println( new String ( "ERROR - could not get all of the keys for \"" + str + "\""  )) ;
              debugOut.fileOff() ;
              return false ;
       }
       if ( archs.isEmpty() ) {
              // No .ver names exist for this product and OS family, so no architecture can be
              // chosen.
              debugOut.println( new String ( "Warning - no keys found for \"" + str + "\""  )) ;
              debugOut.fileOff() ;
              return false ;
       }

       // A direct runArch match is accepted before any level comparison, so it succeeds even for a
       // system older than every available level.
       for ( ii = 0 ; ii < archs.size() ; ii++ ) {
           key = (String)archs.elementAt ( ii ) ;
           if ( verFiles.containsKey ( key ) ) {
                          runArchs = super.getVectorFromVerFile( (Vector)verFiles.get (key), "runArch") ;
                          if ( runArchs.isEmpty() ) {
                                debugOut.println ( new String ( "ERROR - could not determine the runArchs (1) for \"" + key + "\"" )) ;
                                debugOut.fileOff() ;
                                return false ;
                          }
                          //search for this cArch
                          try {
                                if ( runArchs.contains( cArch ) ) {
                                   // Assumes a 2-character product code, as in getArch.
                                   iniArch = key.substring( 2 ) ;
                                   debugOut.println ( new String ( "OK - runArch (found in " + key + ") = " + iniArch ) ) ;
                                   debugOut.fileOff() ;
                                   return true ;
                                }
                          } catch ( Exception e ) {
                                debugOut.println( new String ( "ERROR - could not determine iniArch from \"" + key + "\"" ) ) ;
                                debugOut.fileOff() ;
                                return false ;
                          }
           }
       }

       //no key lists this cArch; fall back to the highest level of the OS type
       aixLevelStr  = new String [ archs.size() ] ;
       aixLevelInt  = new int [ archs.size() ] ;

       //get all the sub-levels
       try {
            for ( ii = 0 ; ii < archs.size() ; ii++ ) {
                  str         = selPC + osType ;
                  ll          = str.length() ;
                  chkLevel    = ((String)archs.elementAt ( ii )).substring( ll ) ;
                  aixLevelStr[ii] = chkLevel ;
                  mm          = Integer.valueOf( chkLevel ).intValue() ;
                  if ( mm < reference ) {
                       mm = mm * multiplier ;
                  }
                aixLevelInt[ii] = mm ;
            }
       } catch ( Exception e ) {
             debugOut.println( new String ( "ERROR - could not find all OS levels for \"" + selPC + osType + "\""  )) ;
             debugOut.fileOff() ;
             return false ;
       }

       //sort
       oo = archs.size() ;
       ProductDB.sortIntArray( aixLevelInt ) ;
       // After sorting, element 0 is used as the lowest level and the last element as the highest.
       jj      = aixLevelInt[ 0 ] ;
       sysLevel = Integer.toString ( aixLevelInt[ oo - 1 ] ) ;

       //keep checking
       if ( sysLevelNum < jj ) {
              debugOut.println ( new String ( ls + "WARNING - \"" + osType + jj + "\" product will not run on \"" + cArch + "\" system." ) ) ;
              debugOut.fileOff() ;
              return false ;
       }

       iniArch = "None" ;
       // First match in archs order wins when two level strings scale to the same value.
       for ( ii = 0 ; ii < oo ; ii++ ) {
             str = aixLevelStr[ii] ;
             mm  = Integer.valueOf( str ).intValue() ;
             if ( mm < reference ) {
                  mm = mm * multiplier ;
             }
             if ( mm == aixLevelInt[ oo - 1 ] ) {
                    iniArch = osType + str ;
                    break ;
             }
       }

       //make sure no error
       if ( iniArch.equals( "None" ) ) {
              debugOut.println( new String ( "ERROR - iniArch equal to \"" + iniArch + "\"" ) ) ;
              debugOut.fileOff() ;
              return false ;
       }

       //check to see if the .ver file actually exists for product+iniArch
       str = selPC + iniArch ;
       // The chosen level must also have a loaded record for its runArch list to be read.
       if ( !verFiles.containsKey ( str ) ) {
              debugOut.println( new String ( "ERROR - no .ver file for \"" + str  + "\"" ) ) ;
              debugOut.fileOff() ;
              return false ;
       }
       //get the runArch
       runArchs = super.getVectorFromVerFile ( (Vector)verFiles.get( str ) , "runArch" ) ;
       if ( runArchs.isEmpty() ) {
              debugOut.println ( new String ( "ERROR - could not determine the runArchs (2) for \"" + str + "\"" )) ;
              debugOut.fileOff() ;
              return false ;
       }
       // Only an "open" entry allows the fallback level; iniArch then holds that highest level.
       if ( runArchs.contains("open") ) {
              debugOut.println("OK - found runArch = open") ;
              debugOut.fileOff() ;
              return true  ;
       }
       debugOut.println( "ERROR - getArchGivenCArch could not determine the iniArch." ) ;
       debugOut.fileOff() ;
       return false ;
}

//**********************************************************************
//                                                                     *
//     - method to obtain the lib arch                                 *
//                                                                     *
//**********************************************************************
public String getLibArch ( String binArch ) {
       // Derives the library arch for product selPC built as binArch. It takes the first preReq
       // entry whose text before '|' starts with "ax" and adds any altDir value in front.
       int    ii            = 0  ;
       int    jj            = 0  ;
       int    kk            = 0  ;
       String key           = "" ;
       String substr        = "" ;
       String substr1       = "" ;
       String str           = "" ;
       String str1          = "" ;
       String str2          = "" ;
       Vector preReqs       = null ;
       Vector altDirRec     = null ;
       Vector verVec        = null ;
       DebugOut debugOut     = null ;

       //the Java components do not have lib arch's
       if ( selPC.equals("mf") || selPC.equals("kf") || selPC.equals("fx") || selPC.equals("m4") || selPC.equals("cw") )
       return binArch ;

       //initialize
       preReqs       = new Vector( 20, 10 ) ;
       altDirRec     = new Vector( 10, 2 ) ;

       debugOut      = new DebugOut ( candlehome, "RunTimeChecks", "getLibArch", debugCons ) ;
       debugOut.fileOn() ;

       // An empty binArch, which getBinArch never returns, is rejected.
       if ( binArch.length() == 0 ) {
              debugOut.println ( "ERROR - binArch is null." ) ;
              debugOut.fileOff() ;
              return fail ;
       }

       //check to see if the .ver file exists for product+binArch
       str = selPC + binArch ;
       str1 = str + ".ver" ;
       kk = 0 ;

       // Looks up the record of the product and bin arch, for example product code "xy" with
       // binArch "ab510" gives key "xyab510".
       if ( verFiles.containsKey ( str ) ) {

                verVec = (Vector)verFiles.get( str ) ;
                if ( verVec == null ) {
                       debugOut.println ( new String ( "ERROR - .ver file for \"" + str + "\" is null." ) ) ;
                       debugOut.fileOff() ;
                       return fail ;
                }

                //get the prereqs
                preReqs = super.getLVectorFromVerFile ( verVec , "preReq" ) ;
                if ( preReqs.isEmpty() ) {
                       debugOut.println ( new String ( "ERROR - no prereqs found for \"" + str + "\"" ) ) ;
                       debugOut.fileOff() ;
                       return fail ;
                }

                //check the prereqs
                for ( ii = 0 ; ii < preReqs.size() ; ii++ ) {
                      substr  = (String)preReqs.elementAt ( ii ) ;
                      substr  = substr.trim() ;
                      jj      = substr.indexOf( '|' ) ;
                      if ( jj < 0 ) {
                             debugOut.println ( new String ( "ERROR - prereq record \"" + substr + "\" is incomplete." ) ) ;
                             debugOut.fileOff() ;
                             return fail ;
                      }
                      try {
                            substr1 = substr.substring( 0, jj ).trim() ;
                            if ( substr1.startsWith("ax") ) {
                            // The text after "ax" becomes the lib arch, so "ax510 | ..." gives
                            // "510".
                            libArch = substr1.substring( 2 ) ;
                                      kk      = 1 ;

                                      //get the altDir if applicable
                                      for ( int ll = 0 ; ll < verVec.size() ; ll++ ) {
                                            str2 = (String)verVec.elementAt ( ll ) ;
                                            if ( str2.indexOf ( "altDir" ) >= 0 ) {
                                                   StringTokenizer st = new StringTokenizer( str2.trim(), "=" ) ;
                                                   st.nextToken() ;
                                                   libArch = st.nextToken() + libArch ;
                                                   break ;
                                            }
                                      }
                                      break ;
                            }
                      } catch ( Exception e ) {
                             debugOut.println ( new String ( "ERROR - could not parse prereq record \"" + substr + "\"" ) ) ;
                             debugOut.fileOff() ;
                             return fail ;
                      }
                }

                //see if a match was found
                debugOut.fileOff() ;
                // kk is set only when an "ax" entry was found; a record with only other prereqs
                // returns fail.
                if ( kk == 1 ) {
                       return libArch ;
                } else {
                       return fail ;
                }
       } else {
                debugOut.println ( new String ( "ERROR - Hashtable does not contain \"" + str + "\"" ) ) ;
                debugOut.fileOff() ;
                return fail ;
       }
}

//**********************************************************************
//                                                                     *
//     - method to obtain the lib arch made from the OS code directly. *
//                                                                     *
//**********************************************************************
public String getLibArchDirect ( String directOS ) {
       // Does the same work as getLibArch but takes the whole verFiles key as its argument instead
       // of combining selPC and a bin arch, so it does not depend on getBinArch having run.
       // verFiles must already be filled, either by the third constructor or by an earlier
       // regAccessible call.
       int    ii            = 0  ;
       int    jj            = 0  ;
       int    kk            = 0  ;
       String key           = "" ;
       String substr        = "" ;
       String substr1       = "" ;
       String str           = "" ;
       String str1          = "" ;
       String str2          = "" ;
       Vector preReqs       = null ;
       Vector altDirRec     = null ;
       Vector verVec        = null ;
       DebugOut debugOut     = new DebugOut ( candlehome, "RunTimeChecks", "getLibArchDirect", debugCons ) ;
       debugOut.fileOn() ;

       //initialize
       preReqs       = new Vector( 20, 10 ) ;
       altDirRec     = new Vector( 10, 2 ) ;

       //check to see if the .ver file exists for the given key
       str = directOS ;
       str1 = str + ".ver" ;
       kk = 0 ;

       if ( verFiles.containsKey ( str ) ) {

                verVec = (Vector)verFiles.get( str ) ;
                if ( verVec == null ) {
                       debugOut.println ( new String ( "ERROR - .ver file for \"" + str + "\" is null." ) ) ;
                       debugOut.fileOff() ;
                       return fail ;
                }

                //get the prereqs
                preReqs = super.getLVectorFromVerFile ( verVec , "preReq" ) ;
                if ( preReqs.isEmpty() ) {
                       debugOut.println ( new String ( "ERROR - no prereqs found for \"" + str + "\"" ) ) ;
                       debugOut.fileOff() ;
                       return fail ;
                }

                //check the prereqs
                for ( ii = 0 ; ii < preReqs.size() ; ii++ ) {
                      substr  = (String)preReqs.elementAt ( ii ) ;
                      substr  = substr.trim() ;
                      jj      = substr.indexOf( '|' ) ;
                      if ( jj < 0 ) {
                             debugOut.println ( new String ( "ERROR - prereq record \"" + substr + "\" is incomplete." ) ) ;
                             debugOut.fileOff() ;
                             return fail ;
                      }
                      try {
                            substr1 = substr.substring( 0, jj ).trim() ;
                            if ( substr1.startsWith("ax") ) {
                            libArch = substr1.substring( 2 ) ;
                                      kk      = 1 ;

                                      //get the altDir if applicable
                                      for ( int ll = 0 ; ll < verVec.size() ; ll++ ) {
                                            str2 = (String)verVec.elementAt ( ll ) ;
                                            if ( str2.indexOf ( "altDir" ) >= 0 ) {
                                                   StringTokenizer st = new StringTokenizer( str2.trim(), "=" ) ;
                                                   st.nextToken() ;
                                                   libArch = st.nextToken() + libArch ;
                                                   break ;
                                            }
                                      }
                                      break ;
                            }
                      } catch ( Exception e ) {
                             debugOut.println ( new String ( "ERROR - could not parse prereq record \"" + substr + "\"" ) ) ;
                             debugOut.fileOff() ;
                             return fail ;
                      }
                }

                //see if a match was found
                debugOut.fileOff() ;
                // No "ax" prerequisite means no lib arch, and the failure value is returned.
                if ( kk == 1 ) {
                       return libArch ;
                } else {
                       return fail ;
                }
       } else {
                debugOut.println ( new String ( "ERROR - Hashtable does not contain \"" + str + "\"" ) ) ;
                debugOut.fileOff() ;
                return fail ;
       }
}

//**************************************************************************
//                                                                         *
//     main method                                                         *
//                                                                         *
//**************************************************************************
public static void main ( String args[] ) {
        // Interactive console test: it shows the preset directories, lists OS codes and installed
        // products, then loops asking for an arch and a description and prints the bin and lib
        // arch that result.
        String          candleHome = ""    ;
        String          prodDir  = ""    ;
        String          desc     = ""    ;
        String          binArch  = ""    ;
        String          libArch  = ""    ;
        String          cArch    = ""    ;
        String          str      = ""    ;
        String          chkStr   = ""    ;
        String          ls       = ""    ;
        String          arch     = ""    ;
        int ii = 0 ;
        int jj = 0 ;

        InstalledProducts   products     = null    ;
        CandleProducts      pkgs         = null    ;
        Vector              all          = new Vector ( 20, 10 ) ;
        Vector              tempVec      = new Vector ( 20, 10 ) ;
        Vector              archTbl      = new Vector ( 20, 10 ) ;
        Hashtable           prodInfo     = null    ;
        Runtime             runtime      = Runtime.getRuntime() ;
        RunTimeChecks       check        = null    ;

        //get the system-dependent line separator
        ls = System.getProperty ( "line.separator" ) ;

        //the CandleHome and product directories
        candleHome = "/users/tester/00r1f3" ;
        prodDir    = "/buildi/00r1f3/image/unix" ;

        //check the path obtained
        System.out.println ( ls + "Enter name of CandleHome directory:  " + "it's set to " + candleHome ) ;
        str = RobUtil.readString() ;
        System.out.println ( ls + "Enter directory name where products are stored:  " + "it's set to " + prodDir ) ;
        str = RobUtil.readString() ;

        //access the OS and desp tables
        products = new InstalledProducts( candleHome );
        // Without product information there is nothing to list, so the program waits for Enter and
        // exits with status 1.
        if ( !products.isProdInfoAvailable() ) {
              System.out.println ( ls + "Error - could not access product information" ) ;
              System.out.println ( ls + "Press Enter to quit this program" ) ;
              str = RobUtil.readString() ;
              runtime.exit( 1 ) ;
        }
        all      = products.getAllProdInfo() ;

        //get the names of OS systems
        //get all of the arch names in the archTbl
        archTbl        = products.getArchTbl();
        // Each arch table row is "code|...": the text before '|' is kept for the OS code list, and
        // rows that cannot be read are skipped.
        for ( ii = 0 ; ii < archTbl.size() ; ii++ ) {
              try {
                   str = (String)archTbl.elementAt ( ii ) ;
                   jj  = str.indexOf( '|' ) ;
                   if ( jj >= 0 )
                   tempVec.addElement ( str.substring( 0, jj ) ) ;
              } catch ( Exception e ) {}
        }

        System.out.println ( ls + "Press Enter to continue, or type 'q' to quit:  ") ;
        str = RobUtil.readString() ;
        if ( str.startsWith("q") )
        runtime.exit( 0 ) ;

        //access the product files in CandleHome
        pkgs           = new CandleProducts( candleHome, prodDir ) ;
        pkgs.arePkgsAvail() ;
        prodInfo       = pkgs.getProdInfo() ;
        System.out.println( "... size of prodInfo = " + prodInfo.size() ) ;

        //begin test loop
        while(true) {

             //get the names of OS systems
             System.out.println() ;
             for ( ii = 0 ; ii < tempVec.size() ; ii++ ) {
                   System.out.println ( " " + (String)tempVec.elementAt ( ii ) ) ;
             }

             //get a product names, and arch, then create an arch initializer
             System.out.println ( ls + "Type one of the OS codes from the above list:  " ) ;
             cArch = RobUtil.readString() ;
             if ( cArch.length() == 0 )
             cArch = new String ( "" ) ;

             System.out.println ( ls + "Installed Products:  " + ls ) ;
             for ( ii = 0 ; ii < all.size() ; ii++ ) {
                   System.out.println ( " " + (String)all.elementAt ( ii ) ) ;
             }
             System.out.println ( ls + "Type one of the descriptions from the above list:  " ) ;

             //enter a product description+arch and create a product description object
             desc = RobUtil.readString() ;

             // An empty description starts the loop again without building a checker.
             if ( desc.length() < 1) {
                      continue ;
             }

             //initialize the check object
             check = new RunTimeChecks( candleHome, cArch, desc, prodInfo, true ) ;
             check.setArchTbl ( pkgs.getArchTbl() ) ;
             check.setProdTbl ( pkgs.getProdTbl() ) ;

             //get the binArch
             binArch       = check.getBinArch() ;
             // Only the literal "None" is reported as an error here.
             if ( binArch.equals( "None" ) ) {
                    System.out.println ( ls + "Error - CANNOT determine the bin arch for " + desc + " on " + cArch ) ;
             } else {
                    System.out.println ( ls + "Bin arch for " + desc + " on " + cArch + " is =>  " + binArch ) ;

                    //get the libArch
                    libArch = check.getLibArch( binArch ) ;
                    if ( libArch.equals( "None" ) ) {
                           System.out.println ( ls + "Error - CANNOT determine the lib arch for " + desc + " on " + cArch ) ;
                    } else {
                           System.out.println ( ls + "Lib arch for " + desc + " on " + cArch + " is =>  " + libArch ) ;
                    }

             }

             //wait or return
             System.out.println ( ls + "Press Enter to continue, or type 'q' to quit:  ") ;
             str = RobUtil.readString() ;
             if ( str.startsWith("q") )
             runtime.exit( 0 ) ;
        }
}
}
