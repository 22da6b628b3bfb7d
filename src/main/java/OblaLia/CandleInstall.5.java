/*
 * Places the qi package's support files into CANDLE_HOME and the mqsi and system directories on
 * Unix platforms. It first scans the installed package list for a qi product or fixpack and takes
 * the architecture directory from it. It then runs a fixed sequence: an optional Linux libstdc++
 * link, a one-time copy of kqi.xml into the config directory, creation of the lil and messages
 * directories, and symbolic links for each lil file, kqipnode.cfg and CandleMonitorNode.cat. Each
 * step reads state set elsewhere in the class: the package list, parsed .ver contents, install
 * root, separator, ln command and the GUI, silent and skip flags.
 */
package OblaLia;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import utilities.DebugOut;
import utilities.RobUtil;

/**
 * Holds the install state read by copyMQSIFiles; apart from skip_mqsi none of these fields is
 * assigned in the method, so they must be populated before it is called.
 */
public class CandleInstall extends ProductDB implements PostProcessing, Constants
{

  /**
   * Command prefix for creating links; each link command is built as cmd_ln + " -sf " + source + "
   * " + target, so it must be set before copyMQSIFiles runs.
   */
  static String cmd_ln = null;

       /**
        * Maps a package name, the part of a pkgsInstalled entry before its first '.', to a Vector
        * of that package's .ver lines; a missing or empty entry makes copyMQSIFiles return -1.
        */
       private  Hashtable newVerFiles;
       /**
        * Install root; every source path and the kqi.xml destination are built beneath it.
        */
       private  String candlehome;
       /**
        * Separator used for most built paths; the bin directory scan and the lil link paths use a
        * literal slash instead.
        */
       private  String pathSep;
       /**
        * Chooses whether progress goes to jinstall_agents.WriteMessage and whether permission
        * prompts use the GUI form of execJRexec.
        */
       static boolean UsingGUI;
       /**
        * In console mode, makes a failed lil link print a warning and set skip_mqsi instead of
        * prompting for an authorized user.
        */
       static boolean silentMode = false;
  /**
   * Static, so once set it stays set for later calls in the same JVM; while true, console-mode
   * failures on the messages directory and on later links skip the authorized-user prompt.
   */
  private  static boolean skip_mqsi = false;
  /**
   * Passed to DebugOut as its console flag.
   */
  private  boolean debugCons = false;


  /**
   * Installed package entries; those starting with qi must contain a '.' after the package name
   * and at least two '|' around the product type, or parsing fails.
   */
  private Vector pkgsInstalled;


    /**
     * Returns 0 when the work completes or is not needed, and -1 on the first failure. The
     * not-needed cases are no qi product or fixpack in the list, or no kqi.xml shipped for the
     * architecture. platform picks the Linux libstdc++ step (li6248 only) and the target
     * directories: prefixes sol, l and hp map to /opt/mqsi, anything else to /usr/opt/mqsi. Later
     * steps rely on arch having been resolved by the package scan.
     */
    public int copyMQSIFiles(String platform) {
        String ro_cmd = null;

        String f, p, arch = null;
        String kqiSrc = "";
        String kqiDest = "";
        String stdcxx5 = "";
        String stdcxx3 = "";
        String cfgSrc = "";
        String cfgLinkDir = "";
        String catSrc = "";
        String catLinkDir = "";
        String catSrc2 = "";
        String lilDir = "";
        String lilSrc = "";
        String lilLinkDir = null;
        String msgDir = "";
        int rc = 0;
        int i, status = 0;

        // Logs to a file for the whole call; most exits call fileOff first so that log is closed.
        DebugOut CouT = new DebugOut(candlehome, "CandleInstall", "copyMQSIFiles", debugCons);

        CouT.fileOn();




        // Set once a qi product package or fixpack has resolved arch; the scan stops at the first
        // such entry.
        boolean bqi = false;
        for (i = 0; i < pkgsInstalled.size(); i++) {
            f = (String) pkgsInstalled.elementAt(i);
            // Only entries whose name starts with qi are examined; all others are ignored.
            if (f.startsWith("qi")) {
                try {
                    // For an entry "qiabc.x|T|y": p is "qiabc", up to the first '.'; arch is
                    // "abc", from index 2; product_type is "T", between the first two '|'. A
                    // missing '.' or '|' gives an index of -1, substring throws, and the catch
                    // reports a parse error.
                    int x = f.indexOf('.');
                    p = f.substring(0, x);
                    arch = f.substring(2, x);
                    x = f.indexOf('|');
                    int y = f.indexOf('|', x + 1);
                    String product_type = f.substring(x + 1, y);
                    // CMS entries are skipped without looking up their .ver data, so they can
                    // never set bqi.
                    if (product_type.equals("CMS") ) {
                        continue;
                    }
                } catch (Exception e) {
                    CouT.println("ERROR - could not parse string \"" + f + "\"");
                    CouT.fileOff();
                    return -1;
                }
                Vector v = (Vector) newVerFiles.get(p);
                if (v == null || v.isEmpty()) {
                    CouT.println("ERROR - could not read the .ver file for package \"" + p + "\"");
                    CouT.fileOff();
                    return -1;
                }
                // whatAmI classifies the package from its .ver lines. An empty result aborts;
                // prodPkg keeps the arch parsed from the name; prodFix takes arch from the .ver
                // data; any other type lets the scan go on to the next entry.
                String s = whatAmI(p, v);
                if (s.length() == 0) {
                    CouT.println("ERROR - could not determine the package type of \"" + p + "\"");
                    CouT.fileOff();
                    return -1;
                } else if (s.equalsIgnoreCase("prodPkg")) {
                    bqi = true;
                    break;
                } else if (s.equalsIgnoreCase("prodFix")) {
                    // For a fixpack, arch becomes the prodPkg value from its .ver data minus its
                    // first two characters, so "qiabc" gives "abc"; a value of two characters or
                    // fewer yields no architecture and aborts.
                    String s2 = getStrgFromVerFile(v, "prodPkg");
                    if (s2.length() > 2) {
                        arch = s2.substring(2);
                        bqi = true;
                        break;
                    } else {
                        CouT.println("ERROR - could not determine the architecture name for fixpack " + p);
                        CouT.fileOff();
                        return -1;
                    }
                }
            }
        }

        // Nothing to do when no qi product or fixpack is installed; no file is touched.
        if (!bqi) {
            CouT.fileOff();
            return 0;

        }


        // ---------------------------------------------------------------------------------------------------
        // Linux only - symbolic link libstdc++.so.3 to libstdc++.so.5 in $CANDLE_HOME/li6248/qi/lib
        // ---------------------------------------------------------------------------------------------------

        if (platform.equals("li6248")) {

            stdcxx5 = candlehome + pathSep + "li6248" + pathSep + "qi" + pathSep + "lib" + pathSep + "libstdc++.so.5";
            stdcxx3 = candlehome + pathSep + "li6248" + pathSep + "qi" + pathSep + "lib" + pathSep + "libstdc++.so.3";

            CouT.println("Creating Linux link for: " + stdcxx5);

            // Any existing libstdc++.so.3 is removed before ln -sf points that name at
            // libstdc++.so.5 in the same lib directory.
            File outf = new File(stdcxx3);
            if (outf.exists())
                outf.delete();
            ro_cmd = cmd_ln + " -sf " + stdcxx5 + " " + stdcxx3;
            // execCmd returns the command's status; a nonzero status ends the method here without
            // offering an authorized-user prompt.
            status = execCmd( ro_cmd );
            if (status != 0) {

                CouT.consoleOn();
                CouT.println("\nError creating link " + stdcxx5 + " -> " + stdcxx3);
                return -1;
            }
            CouT.println("created link " + stdcxx5 + " -> " + stdcxx3);

        }

        // ---------------------------------------------------------------------------------------------------
        // Copy kqi.xml to $CANDLE_HOME/config
        // ---------------------------------------------------------------------------------------------------
        kqiSrc = candlehome + pathSep + arch + pathSep + "qi" + pathSep + "files" + pathSep + "kqi.xml";
        // The destination is the shared config directory, not a per-architecture path.
        kqiDest = candlehome + pathSep  + "config" + pathSep  + "kqi.xml";

        File inf = new File(kqiSrc);
        try {
            // A missing kqi.xml ends the method with success, so none of the directory or link
            // steps below run either.
            if (!inf.exists()) {
                // file does not exist, no need to copy.
                CouT.fileOff();
                return 0;
            }
        }

        catch (Exception e) {
            if (UsingGUI) {
                jinstall_agents.WriteMessage("ERROR - could not determine the state of " + kqiSrc);
            }
            CouT.println("ERROR - could not determine the state of " + kqiSrc);
            CouT.fileOff();
            return -1;
        }

        inf = new File(kqiDest);
        try {
            // The copy happens only when config has no kqi.xml yet, so an existing file there is
            // never overwritten.
            if (!inf.exists()) {
                if (UsingGUI) {
                    jinstall_agents.WriteMessage("Copying " + kqiSrc);
                }
                CouT.println("copying " + kqiSrc + " to " + kqiDest);
                RobUtil.copyFile(kqiSrc, kqiDest);
            }
        }

        catch (Exception e) {
            if (UsingGUI) {
                jinstall_agents.WriteMessage("ERROR - could not copy " + kqiSrc + " to " + kqiDest);
            }
            CouT.println("ERROR - could not copy " + kqiSrc + " to " + kqiDest);
            CouT.fileOff();
            return -1;
        }


        // ---------------------------------------------------------------------------------------------------
        // Create /opt/mqsi/lil directory
        // ---------------------------------------------------------------------------------------------------
        if (platform.startsWith("sol") || platform.startsWith("l"))
            lilDir = "/opt/mqsi/lil";
        else if (platform.startsWith("hp"))
            lilDir = "/opt/mqsi/lil";
        else
            lilDir = "/usr/opt/mqsi/lil";

        // Prefixes sol, l (which includes li6248) and hp resolve to /opt/mqsi/lil; all others
        // resolve to /usr/opt/mqsi/lil.
        inf = new File(lilDir);
        if (!inf.exists()) {
            // mkdirs is tried as the current user first; only when it fails is mkdir -p run
            // through execJRexec, which asks for an authorized user, and a negative rc aborts.
            boolean bOK = inf.mkdirs();
            if (bOK) {
                if (UsingGUI) {
                    jinstall_agents.WriteMessage("Created " + lilDir + " directory.");
                } else {
                    CouT.println("Created " + lilDir + " directory.");
                }
            } else {
                ro_cmd = "mkdir -p " + lilDir;
                String root_owned_str = "You must have permission to perform this operation.\nPlease enter authorized user (Press Enter to bypass): ";
                if (UsingGUI) {
                    rc = execJRexec(true, ro_cmd, "WARNING: Could not create "+lilDir
                                    +" directory. You must have permission to perform this operation.  Please enter authorized user.", "" );


                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nWARNING: Could not create "+lilDir+" directory.");
                        jinstall_agents.WriteMessage("\nWARNING: Could not create "+lilDir+" directory.");
                        return -1;
                    }
                    jinstall_agents.WriteMessage("Created " + lilDir + " directory.");
                } else {
                    CouT.consoleOn();
                    CouT.println("\nWARNING: Could not create "+lilDir+" directory.");
                    // Unlike the later steps, this console prompt is issued whether or not
                    // skip_mqsi is set.
                    rc = execJRexec(false, ro_cmd, root_owned_str,
                                   "" );

                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nWARNING: Could not create "+lilDir+" directory.");

                        return -1;
                    }
                }
            }
        }


        // ---------------------------------------------------------------------------------------------------
        // Create /opt/mqsi/messages directory
        // ---------------------------------------------------------------------------------------------------
        if (platform.startsWith("sol") || platform.startsWith("l"))
            msgDir = "/opt/mqsi/messages";
        else if (platform.startsWith("hp"))
            msgDir = "/opt/mqsi/messages/En_US/";
        else
            msgDir = "/usr/opt/mqsi/messages";

        // Same create-or-escalate pattern as the lil directory, except that on hp the target is
        // the En_US subdirectory itself.
        inf = new File(msgDir);
        if (!inf.exists()) {
            boolean bOK = inf.mkdirs();
            if (bOK) {
                if (UsingGUI) {
                    jinstall_agents.WriteMessage("Created " + msgDir + " directory.");
                } else {
                    CouT.println("Created " + msgDir + " directory.");
                }
            } else {
                ro_cmd = "mkdir -p " + msgDir;
                String root_owned_str = "You must have permission to perform this operation.\nPlease enter authorized user (Press Enter to bypass): ";
                if (UsingGUI) {
                    rc = execJRexec(true, ro_cmd, "WARNING: Could not create "+msgDir
                                    +" directory. You must have permission to perform this operation. Please enter authorized user:", "");
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nWARNING: Could not create "+msgDir+" directory.");
                        jinstall_agents.WriteMessage("\nWARNING: Could not create "+msgDir+" directory.");
                        return -1;
                    }
                    jinstall_agents.WriteMessage("Created " + msgDir + " directory.");
                } else {
                    CouT.consoleOn();
                    CouT.println("\nWARNING: Could not create "+msgDir+" directory.");
                                        // With skip_mqsi set, the prompt is skipped and rc keeps
                                        // whatever an earlier step left in it, so the check below
                                        // normally passes.
                                        if (!skip_mqsi) {
                      rc = execJRexec(false, ro_cmd, root_owned_str, "");
                                        }
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nWARNING: Could not create "+msgDir+" directory.");
                        return -1;
                    }
                }
                // no links are created once the directory had to be made by an authorized user
                return 0;
            }
        }



        // ---------------------------------------------------------------------------------------------------
        // Create links to the $CANDLE_HOME/$arch/qi/bin/*lil files in the mqsi lil directory
        // ---------------------------------------------------------------------------------------------------
            File dn = new File(candlehome + "/" + arch + "/qi/bin");
            // Lists the architecture's bin directory; only entries whose names end in lil are
            // linked, and all others are skipped.
            String[] str = dn.list();

            for (i = 0; i < str.length; i++) {
                if (str[i].endsWith("lil")) {
                    lilSrc = candlehome + "/" + arch + "/qi/bin/" + str[i];
                    f = str[i];
                } else {
                    continue;
                }

                // Recomputed for each file, but always resolves to the same directory as lilDir
                // above.
                if (platform.startsWith("hp"))
                    lilLinkDir = "/opt/mqsi/lil";
                else if (platform.startsWith("sol") || platform.startsWith("l"))
                    lilLinkDir = "/opt/mqsi/lil";
                else
                    lilLinkDir = "/usr/opt/mqsi/lil";

                if (UsingGUI) {
                    jinstall_agents.WriteMessage("Creating link: " + lilSrc);
                } else {
                    CouT.println("Creating link: " + lilSrc);
                }

                // ln -sf with a directory target creates a link named after the source, so a stale
                // lilLinkDir/f is deleted first; the delete result is not checked, and only the ln
                // status is.
                File outf = new File( lilLinkDir + "/" + f);
                if (outf.exists())
                    outf.delete();
                ro_cmd = cmd_ln + " -sf " + lilSrc + " " + lilLinkDir;
                // A nonzero status means the current user could not create the link. The GUI then
                // asks for an authorized user; the console prompts unless skip_mqsi is set, and in
                // silent mode it only warns.
                status = execCmd( ro_cmd );
                if (status != 0) {
                  if (UsingGUI) {
                        rc = execJRexec(true, ro_cmd, "Error linking lil files. You must have permission to link lil files.  Please enter authorized user.", "" );
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nError linking lil files.");
                        jinstall_agents.WriteMessage("\nError linking lil files.");
                        return -1;
                    }
                  jinstall_agents.WriteMessage("Created link " + lilSrc + " -> " + lilLinkDir);
                } else {
                        if (!skip_mqsi) {
                          if (!silentMode) {
                              rc = execJRexec(false, ro_cmd, "\nYou must have permission to link lil files.\nPlease enter authorized user (Press Enter to bypass):", "" );

                        } else {
                          silentMsg("\nWARNING - Current user lacks permission to link lil files.\n\tPlease have an authorized user manually create the links after the install completes.\n");
                          // Setting skip_mqsi here suppresses prompts for the remaining lil files
                          // and for the cfg and cat links; rc is left unchanged, so the install
                          // continues.
                          skip_mqsi = true;
                        }

                    }

                    // rc is negative only when a prompted run failed or was declined; a skipped
                    // prompt leaves rc from an earlier step.
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nError linking lil files.");
                        return -1;
                    }
                }
                } else {
                  CouT.println("created link " + lilSrc + " -> " + lilLinkDir);
                }
            }




// ---------------------------------------------------------------------------------------------------
// Create kqipnode.cfg link in the mqsi lil directory
// ---------------------------------------------------------------------------------------------------
        cfgSrc = candlehome + pathSep + arch + pathSep + "qi" + pathSep + "bin" + pathSep + "kqipnode.cfg";
        // kqipnode.cfg goes into the same lil directory that the lil links use.
        if (platform.startsWith("sol") || platform.startsWith("l"))
            cfgLinkDir = "/opt/mqsi/lil";
        else if (platform.startsWith("hp"))
            cfgLinkDir = "/opt/mqsi/lil";
        else
            cfgLinkDir = "/usr/opt/mqsi/lil";

        if (UsingGUI) {
            jinstall_agents.WriteMessage("Creating link: " + cfgSrc);
        } else {
            CouT.println("Creating link: " + cfgSrc);
        }


        // Removed first for the same reason as the lil links: the target is a directory, so the
        // link takes the source file's name.
        File outf = new File(cfgLinkDir + "/" + "kqipnode.cfg");
        if (outf.exists()) {
            outf.delete();
        }
        ro_cmd = cmd_ln + " -sf " + cfgSrc + " " + cfgLinkDir;
        status = execCmd( ro_cmd );
        // Failure handling matches the lil links, except the GUI branch does not echo the error to
        // jinstall_agents and the console branch checks only skip_mqsi, not silentMode.
        if (status != 0) {
                if (UsingGUI) {
                        rc = execJRexec(true, ro_cmd, "Error linking kqipnode.cfg. You must have permission to link kqipnode.cfg. Please enter authorized user.", "" );
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nError linking kqipnode.cfg.");
                        return -1;
                    }
                    jinstall_agents.WriteMessage("Created link " + cfgSrc + " -> " + cfgLinkDir);
                } else {
                        if (!skip_mqsi) {
                          rc = execJRexec(false, ro_cmd, "You must have permission to link kqipnode.cfg.\nPlease enter authorized user"+"Please enter authorized user (Press Enter to bypass): ", "" );
                        }
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nError linking lil \nError linking kqipnode.cfg.");
                        return -1;
                    }
                }
        } else {
              CouT.println("created link " + cfgSrc + " -> " + cfgLinkDir);
        }


//  ---------------------------------------------------------------------------------------------------
// Create CandleMonitorNode.cat link in the mqsi messages/En_US directory
// ---------------------------------------------------------------------------------------------------
        catSrc = candlehome + pathSep + arch + pathSep + "qi" + pathSep + "bin" + pathSep + "CandleMonitorNode.cat";
        // On every platform the catalog is linked into the En_US subdirectory of the mqsi messages
        // tree, which on hp is exactly the msgDir created above.
        if (platform.startsWith("sol") || platform.startsWith("l"))
            catLinkDir = "/opt/mqsi/messages/En_US";
        else if (platform.startsWith("hp"))
            catLinkDir = "/opt/mqsi/messages/En_US";
        else
            catLinkDir = "/usr/opt/mqsi/messages/En_US";

        if (UsingGUI) {
            jinstall_agents.WriteMessage("Creating link: " + catSrc);
        } else {
            CouT.println("Creating link: " + catSrc);
        }


        // Any existing catalog link is removed so ln -sf recreates it from the current arch
        // directory.
        outf = new File(catLinkDir + "/" + "CandleMonitorNode.cat");
        if (outf.exists()) {
            outf.delete();
        }
        ro_cmd = cmd_ln + " -sf " + catSrc + " " + catLinkDir;
        status = execCmd( ro_cmd );
        if (status != 0) {
          if (UsingGUI) {
                // A negative rc from the authorized-user run is the only failure; success is
                // reported through the GUI.
                rc = execJRexec(true, ro_cmd, "Error linking CandleMonitorNode.cat. You must have permission to link CandleMonitorNode.cat. Please enter authorized user:","" );
            if (rc < 0) {
                CouT.consoleOn();
                CouT.println("\nError linking CandleMonitorNode.cat.");
                jinstall_agents.WriteMessage("\nError linking CandleMonitorNode.cat.");
                return -1;
            }
            jinstall_agents.WriteMessage("Created link " + catSrc + " -> " + catLinkDir);
          } else {
                        if (!skip_mqsi) {
                          rc = execJRexec(false, ro_cmd, "You must have permission to link CandleMonitorNode.cat.\nPlease enter authorized user"+"Please enter authorized user (Press Enter to bypass): ", "" );
                        }
            if (rc < 0) {
                CouT.consoleOn();
                CouT.println("\nError linking CandleMonitorNode.cat");
                return -1;
            }
          }
        } else {
            CouT.println("created link " + catSrc + " -> " + catLinkDir);
        }



// ---------------------------------------------------------------------------------------------------
// Create CandleMonitorNode.cat link in the platform's message catalog directory
// ---------------------------------------------------------------------------------------------------
        catSrc2 = candlehome + pathSep + arch + pathSep + "qi" + pathSep + "bin" + pathSep + "CandleMonitorNode.cat";
        // The same catalog is also linked into a system message directory chosen by platform
        // prefix, with the En_US nls directory as the default for anything not matched.
        if (platform.startsWith("sol"))
            catLinkDir = "/usr/lib/locale/C/LC_MESSAGES";
        else if (platform.startsWith("l"))
            catLinkDir = "/usr/share/locale/C/LC_MESSAGES";
        else if (platform.startsWith("hp"))
            catLinkDir = "/usr/lib/nls/msg/C";
        else
            catLinkDir = "/usr/lib/nls/msg/En_US";

        if (UsingGUI) {
            jinstall_agents.WriteMessage("Creating link: " + catSrc2);
        } else {
            CouT.println("Creating link: " + catSrc2);
        }


        // Removed first so the new link replaces any catalog already present under that name.
        outf = new File(catLinkDir + "/" + "CandleMonitorNode.cat");
        if (outf.exists()) {
            outf.delete();
        }
        ro_cmd = cmd_ln + " -sf " + catSrc2 + " " + catLinkDir;
        status = execCmd( ro_cmd );
        // Same escalation as the previous link; without skip_mqsi the console prompts, and a
        // negative rc is the only failure reported.
        if (status != 0) {
           if (UsingGUI) {
                rc = execJRexec(true, ro_cmd, "Error linking CandleMonitorNode.cat. You must have permission to link CandleMonitorNode.cat. Please enter authorized user:", "" );
                if (rc < 0) {
                    CouT.consoleOn();
                    CouT.println("\nError linking CandleMonitorNode.cat.");
                    jinstall_agents.WriteMessage("\nError linking CandleMonitorNode.cat.");
                    return -1;
                }
                jinstall_agents.WriteMessage("Created link " + catSrc2 + " -> " + catLinkDir);
            } else {
                        if (!skip_mqsi) {
                          rc = execJRexec(false, ro_cmd, "You must have permission to link CandleMonitorNode.cat.\nPlease enter authorized user"+"Please enter authorized user (Press Enter to bypass): ", "" );
                        }
                if (rc < 0) {
                    CouT.consoleOn();
                    CouT.println("\nError linking CandleMonitorNode.cat");
                    return -1;
                }
            }
        } else {
            CouT.println("created link " + catSrc2 + " -> " + catLinkDir);
        }


        // Reached only after every link was created or bypassed; turns off both the file and
        // console output of the logger.
        CouT.fileOff();
        CouT.consoleOff();
        return 0;

    }
/*
        end copyMQSIFiles method
 *
 */

}
