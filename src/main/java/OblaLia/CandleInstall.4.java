/*
 * Runs the console dialogs of a product installer and one file step after installation. All of it
 * shares the inherited ProductDB state and the fields: architecture, home directory, path
 * separator, installed package entries, .ver data and the group flag. selectOSDescFromList and
 * both selectProdDescFromList overloads print numbered menus, read answers through
 * RobUtil.readString, check them and confirm through askYesNo or dspProdSel, looping until an
 * answer is accepted or "q" is typed. With the group flag set they return at once without
 * prompting. copySpecFiles runs after installation and calls copyMQFiles, then copyUMFiles.
 * copyMQFiles searches pkgsInstalled and newVerFiles for an architecture whose mq/files/sample.txt
 * can seed config/mq.cfg.
 */
package OblaLia;

import java.io.File;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;
import utilities.RobUtil;

/**
  * CandleInstall.java:
  *   Interactive product selection and post-installation file handling
  *   for Candle / IBM Tivoli Monitoring (ITM) product installation.
  *   <br>
  *   <br>The CandleInstall class is sub-classed from the ProductDB class.
  *   <p>
  *
  * @see ProductDB
  */

public class CandleInstall extends ProductDB implements PostProcessing, Constants {

   /**
     * A Hashtable instance containing .ver file data. The
     * Hashtable key is the installed package name. The Hashtable
     * value is a Vector containing the package *.ver data from the .ver
     * file (one token per Vector element).
     */
    private Hashtable   newVerFiles;

   /**
     * A String containing the current architecture name.
     */

    private String cArch;

   /**
     * A String containing the fully-qualified name for the
     * candle home directory.
     */

    private String candlehome;

   /**
     * A String containing the path separator used to build
     * file names on this system.
     */

    private String pathSep;

   /**
     * List of installed package entries.
     */

    private Vector  pkgsInstalled;

   /**
     * Debug switch used by CandleInstall. Defaults to false.
     */

    private boolean debugCons = false;

   /**
     * Group install flag; when set, the selection methods do not
     * prompt and return the default or complete selection.
     */

    private boolean isGrouped = false;

  // - - - - - - -  C L A S S   M E T H O D S  - - - - - - - - - - - - - - - -
  // - - - - - - -  C L A S S   U T I L I T Y   M E T H O D S  - - - - - - - -

   /**
     * A method allowing the user to select an operating
     * system from a list of descriptions.
     * <p>
     * This method writes the list of operating systems to stdout,
     * processes user input from stdin, and returns the
     * operating system based on that user input, or an empty
     * String if the user quits the selection.
     * <p>
     * Program flow is: <p>
     * <pre>
     *    1.  Display the list of operating systems.
     *    2.  Write the question asked of users and return the
     *        associated response.
     *    3.  Display the selected response.
     *    4.  Display (validate) the entries read (stdin)
     *        Return to step 2. if entry is not valid.
     *    5.  Confirm the entry is correct.
     *        Return to step 2. if entry is not correct.
     * </pre>
     * @param  indent    The message indent String
     * @param  runtime   The Runtime used to exit on errors
     * @param  osList    The Vector containing operating system descriptions.
     */

    public String selectOSDescFromList(Runtime runtime, String indent, java.util.Vector osList) {

        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String                osDesc      = "";          // current OS description
        // sDefault ends up holding the tagged description of the running architecture, or nothing
        // when no description is found for it.
        String                sDefault    = "";          // default op. system
        String                scriptDir   = "";          // script directory
        String                resCfgQuery = "";          // resource config query
        String                resName     = "";          // resource component name
        String                selection   = "";          // user selection
        int                   osCount     = 0;           // operating system count
        int                   itCount     = 0;           // ITM table component count
        // dfltNbr is the 1-based menu number of the default, and zero means there is no default;
        // that choice changes both the prompt text and the grouped path.
        int                   dfltNbr     = 0;           // default op. system number
        int                   osNum       = 0;           // operating system number
        int                   match       = 0;           // match indicator
        // selected is set only after a number passes the range check and the user confirms it, so
        // the final return can index osDescList[selected-1].
        int                   selected    = 0;           // selection indicator
        int                   rc          = 0;           // return code

        // debug facilities
        DebugOut out = new DebugOut(candlehome, "CandleInstall", "selectOSDescFromList", debugCons);
        // File logging starts here. The console is switched on only in the error path below, so a
        // copy or sort failure is shown to the user as well as logged.
        out.fileOn();

        // for "ls" architectures, remove "TEPD support" from the osList
        if (cArch.startsWith("ls")) {
            // For architectures whose name starts with "ls", the desktop client support entry is
            // dropped before the menu is built. The removal works on the Vector passed in, so the
            // caller's list loses the entry too.
            if (osList.contains("Tivoli Enterprise Portal Desktop Client support")) {
                osList.remove("Tivoli Enterprise Portal Desktop Client support");
            }
        }

        // size the osDesc array from the OsList
        osCount = osList.size();
        // The array is sized after the removal, so osCount matches the number of lines the menu
        // shows.
        String[] osDescList = new String[osCount];

        // create the osDesc array from the OsList
        try {
            // An exception from copyInto, the tag rewrite or the sort ends the whole process with
            // status 1 through the given Runtime.
            osList.copyInto(osDescList);

            // change the TMS tag
            for (int i = 0; i < osCount; i++) {
                // Plain OS tags and "TMS" are rewritten into prefixed descriptions: "WINNT"
                // becomes "_CMS support for products running on WINNT" and "TMS" becomes "_Install
                // support data for TMS". The tagged forms are what gets sorted, matched against
                // the default and returned; the screen shows friendlier text derived from them.
                if (osDescList[i].equals("UNIX") ||
                    osDescList[i].equals("MVS") ||
                    osDescList[i].equals("WINNT") ||
                    osDescList[i].equals("OS2") ||
                    osDescList[i].equals("OS/400")) {
                    osDescList[i] = ("_CMS support for products running on "+osDescList[i]);
                } else if (osDescList[i].equals("TMS")) {
                    osDescList[i] = ("_Install support data for "+osDescList[i]);
                }
            }
            // Sorting happens after tagging, so menu numbers refer to positions of the tagged
            // strings, not of the original list.
            sortStringArray(osDescList);
        } catch (Exception e) {
            out.consoleOn();
            out.println("ERROR:  "+e);
            out.consoleOff();
            out.fileOff();
            runtime.exit(1);
        }

        // get the default op. system
        if (areTblsAccessible()) {
            // The default is looked up only when the tables can be read. When getOSDescFromOS
            // hands back cArch unchanged, no description was found and the default is cleared.
            sDefault = getOSDescFromOS(cArch);
            // reset the default is what we got back is NOT a description
            if (sDefault.equals(cArch)) {
                sDefault = "";
            }
        }

        // see if we can match the default
        for (int o=0; o<osDescList.length; o++) {
            // The match is an exact string comparison against the tagged, sorted list, and dfltNbr
            // is the index plus one; a default found at index 2 gives menu number 3.
            if (sDefault.equals(osDescList[o])) {
                dfltNbr = o+1;
                break;
            }
        }

        // if grouped, return the default selection
        if (isGrouped) {
            // test for a match
            if (dfltNbr == 0) {
                // In a group install nobody can be asked. Without a default the JVM stops with
                // status -1 through System.exit, not through the passed Runtime; otherwise the
                // default description comes back at once.
                System.out.println( "\nThe running operating system level is not supported by the packaged products.");
                System.out.println( "Installation terminating...");
                System.exit(-1);
            }
            return(osDescList[dfltNbr-1]);
        }

        // this loop asks for a description until a valid version is entered
        whileDesc:
            while (!isGrouped) {

                // write the message
                System.out.println(indent+"Product packages are available for the following operating systems and component support categories: "+indent);

                // write the list of op systems
                for (int l=0; l<osCount; l++) {
                    // Numbers below 10 get a leading space so that " 9) " and "10) " line up in
                    // one column.
                    String tk = "";
                    if ((l+1) < 10) {
                        tk = " "+(l+1)+") ";
                    } else {
                        tk = (l+1)+") ";
                    }
                    // Tagged entries are shown without their tag. "_Install support data for TMS"
                    // prints as "Tivoli Enterprise Monitoring Server support", and the "_CMS ..."
                    // prefix is replaced by "TEMS support for products running on ".
                    if (osDescList[l].equalsIgnoreCase("_Install support data for TMS")) {
                        System.out.println(tk+"Tivoli Enterprise Monitoring Server support");
                    } else if (osDescList[l].startsWith("_CMS support for products running on ")) {
                        String temp = osDescList[l].substring(("_CMS support for products running on ").length());
                        temp = "TEMS support for products running on "+temp;
                        System.out.println(tk+temp);
                    } else {
                        System.out.println(tk+osDescList[l]);
                    }
                }

                // obtain user input from stdin
                if (dfltNbr == 0) {
                    // With no default, an empty answer is not filled in; it reaches parseInt,
                    // fails, and brings up the error text.
                    System.out.print(indent+"Type the number for the OS you want, or type \"q\" to quit selection:  ");
                    System.out.flush();
                    selection = RobUtil.readString().trim();
                } else {
                    System.out.print(indent+"Type the number for the OS or component support category you want, or type \"q\" to quit selection");
                    System.out.print(indent+"[ number \""+dfltNbr+"\" or \""+sDefault+"\" is default ]:  ");
                    System.out.flush();
                    selection = RobUtil.readString().trim();
                    // With a default, pressing Enter picks it: the empty answer becomes the
                    // default number, for example "3", and is then checked like a typed number.
                    if (selection.length() == 0) {
                        selection = Integer.toString(dfltNbr);
                    }
                }

                // exit here
                if (selection.startsWith("q") || selection.startsWith("Q")) {
                    // Any answer beginning with q or Q quits. The empty string returned tells the
                    // caller that nothing was chosen.
                    rc = 0;
                    return("");
                }

                // get the number from the entry
                try {
                    // Text that is not a number, and numbers too large for an int, land in the
                    // catch and re-prompt without leaving the loop.
                    osNum = Integer.parseInt(selection);
                } catch (Exception e) {
                    System.out.println(indent+"ERROR - enter a valid number from 1 to "+osCount+", or type \"q\" to quit selection");
                    continue whileDesc; // recycle
                }

                // validate the number
                match = 0;
                // This loop accepts exactly the range 1 to osCount; with five entries, "0" or "6"
                // leave match at 0.
                for (int n=0; n<osCount; n++) {
                    if (osNum == (n+1)) {
                        match = 1;
                        break;
                    }
                }

                // ask for response again and recycle if input is not valid
                if (match == 0) {
                    System.out.println(indent+"ERROR - enter a valid number from 1 to "+osCount+", or type \"q\" to quit selection");
                    continue whileDesc; // recycle
                }

                // selection is good
                selected = osNum;
                // The confirmation line uses the same tag-to-display mapping as the menu, while
                // the value finally returned stays the tagged description.
                String tmp = osDescList[selected-1];
                if (tmp.equalsIgnoreCase("_Install support data for TMS")) {
                    tmp = "Tivoli Enterprise Monitoring Server support";
                } else if (tmp.startsWith("_CMS support for products running on ")) {
                    String p = osDescList[selected-1].substring(("_CMS support for products running on ").length());
                    tmp = "TEMS support for products running on "+p;
                }

                // confirm user selection
                System.out.println(indent+"You selected number \""+osNum+"\" or \""+tmp+"\"");

                // ask a question and return the response
                if (askYesNo("Is the operating system or component support correct", "y").equals("y")) {
                    // Only an answer of "y" from askYesNo, where "y" is also its default, ends the
                    // loop; any other answer redisplays the whole menu and asks again.
                    break whileDesc;
                }

            }

        // return product desc
        return (osDescList[selected-1]);

    }

   /**
     * A method allowing the user to select multiple products
     * by product description from a list of descriptions.
     * <p>
     * This method writes the list of products to stdout,
     * processes user input from stdin, and returns the list
     * of selected products (empty if the user quits the selection).
     * <p>
     * Program flow is: <p>
     * <pre>
     *    1.  Display the list of products.
     *    2.  Write the question asked of users and return the
     *        associated response.
     *    3.  Display the selected response.
     *    4.  Display (validate) the entries read (stdin)
     *        Return to step 2. if entry is not valid.
     *    5.  Confirm the entry is correct.
     *        Return to step 2. if entry is not correct.
     * </pre>
     * @param  indent    The message indent String
     * @param  runtime   The Runtime used to exit on errors
     * @param  prodList  The Vector containing product descriptions.
     */

    public Vector selectProdDescFromList(Runtime runtime, String indent, java.util.Vector prodList) {

        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String   resName     = "";        // resource component name
        String   selection   = "";        // user input selection
        String   tk          = "";        // temp token
        String   dfltResList = "";        // default (all) res. component list
        int      prodCount   = 0;         // number of members in a product group
        int      itCount     = 0;         // number of ITM table components
        int      prodNum     = 0;         // number of the product selected
        int      match       = 0;         // match indicator
        int      selected    = 0;         // selected resource indicator
        int      rc          = 0;         // return code

        // ETrslt holds the numeric tokens from parseEntry. results collects the chosen
        // descriptions and is the returned value, still empty when the user quits.
        Vector   ETrslt      = new Vector(10, 2);  // entry tokenization results
        Vector   results     = new Vector(10, 2);  // selected resources

        // size the product array from the prodList
        prodCount = prodList.size();
        // The array is sized from the caller's Vector, and the menu numbers 1 to prodCount refer
        // to positions in it after sorting.
        String[] prodDescList = new String[prodCount];

        // create the prodDesc array from the prodList
        try {
            // A failure while copying or sorting is written to both console and log, then the
            // process ends with status 1.
            prodList.copyInto(prodDescList);
            sortStringArray(prodDescList);
        } catch (Exception e) {
            DebugOut out = new DebugOut(candlehome, "CandleInstall", "selectProdDescFromList", debugCons);
            out.consoleOn();
            out.fileOn();
            out.println("ERROR:  "+e);
            out.consoleOff();
            out.fileOff();
            runtime.exit(1);
        }

        // if grouped, return the whole list - quiet install
        if (isGrouped) {
            // In a group install every description is returned in sorted order without any prompt.
            for (int i=0; i<prodDescList.length; i++) {
                results.addElement(prodDescList[i]);
            }
            results.trimToSize();
            return(results);
        }

        // this loop returns a complete list of components in a group
        whileProd:
            while (!isGrouped) {

                // write the message
                System.out.println(indent+"The following products are available for installation: "+indent);

                // write the list of products
                for (int l=0; l<=prodCount; l++) {
                    if ((l+1) < 10) {
                        tk = " "+(l+1)+") ";
                    } else {
                        tk = (l+1)+") ";
                    }
                    if (l<prodCount) {
                        System.out.println(tk+prodDescList[l]);
                    } else {
                        System.out.println(tk+"all of the above");
                    }
                }

                // obtain user input from stdin
                System.out.println(indent+"Type the numbers for the products you want to install, or type \"q\" to");
                System.out.println("quit selection.");
                System.out.println("If you enter more than one number, separate the numbers by a comma or");
                System.out.println("a space.");
                System.out.print(indent+"Type your selections here:  ");
                System.out.flush();
                selection = RobUtil.readString().trim();

                // recycle on null input
                if (selection.length() == 0) {
                    // An empty answer re-prompts silently, with no error text.
                    continue whileProd;
                }

                // exit here - first test for "q"
                int m = selection.indexOf('q');
                // A 'q' or 'Q' anywhere in the answer, not only at its start, quits and returns
                // the still-empty results.
                if ((m = selection.indexOf('q'))>=0 || (m = selection.indexOf('Q'))>=0) {
                    rc = 0;
                    return(results);
                }

                // see if user selected the number associated with "all of the above"
                if (((m=selection.indexOf(Integer.toString(prodCount+1)))>=0) || selection.equalsIgnoreCase("all")) {
                    // select the complete list
                    for (int q=0; q<prodDescList.length; q++) {
                        // The whole sorted list is taken when the answer is "all" in any case, or
                        // contains the text of prodCount+1 anywhere; with three products that is
                        // "4".
                        results.addElement(prodDescList[q]);
                    }
                    // confirm user selection
                    if (dspProdSel(indent, results)) {
                        // dspProdSel returns true when the user rejects the list. The Vector is
                        // then emptied so the next pass does not add the products a second time.
                        results.removeAllElements();
                        continue whileProd;
                    }
                    // return the selection
                    results.trimToSize();
                    return(results);
                }

                // tokenize the entry
                ETrslt = parseEntry(selection);
                // parseEntry returns an empty Vector if any token is not an integer, so one bad
                // token rejects the whole answer.
                if (ETrslt.isEmpty()) {
                    System.out.println(indent+"ERROR - enter valid numbers from 1 to "+(prodCount+1)+", or type \"q\" to quit selection");
                    continue whileProd;
                }

                // move results to the array
                String[] temp = new String[ETrslt.size()];
                ETrslt.copyInto(temp);
                // The tokens are sorted before checking, so results follow the sorted token order
                // rather than the order typed.
                sortStringArray(temp);

                // test the user selection
                int i    = 0;
                // match starts at 1 and drops to 0 at the first number outside 1 to prodCount. Any
                // answer containing prodCount+1 was already taken by the "all" branch, so "2,7"
                // with three products is rejected here.
                match = 1;
                for (i=0; i<temp.length; i++) {
                    // validate the number
                    prodNum = Integer.parseInt(temp[i]);
                    // parseInt cannot throw here because parseEntry already passed every token
                    // through Integer.valueOf. Signed tokens such as "-1" or "+0" parse, then fail
                    // this range test.
                    if ((prodNum <= 0) || (prodNum > prodCount)) {
                        match = 0;
                        break;
                    }
                    // save the number
                    prodNum--;
                    // The decrement turns the 1-based menu number into an array index. A number
                    // typed twice adds its description twice.
                    results.addElement(prodDescList[prodNum]);
                }

                // ask for response again and recycle if input is not valid
                if (match == 0) {
                    System.out.println(indent+"ERROR - enter valid numbers from 1 to "+(prodCount+1)+", or type \"q\" to quit selection");
                    ETrslt.removeAllElements();
                    // Both vectors are emptied so descriptions collected before the bad number do
                    // not carry into the next pass.
                    results.removeAllElements();
                    continue whileProd;
                }

                // confirm user selection
                if (dspProdSel(indent, results)) {
                    ETrslt.removeAllElements();
                    // A rejected confirmation empties both vectors before the menu is shown again,
                    // for the same reason as after a range error.
                    results.removeAllElements();
                    continue whileProd;
                }

                // return results
                results.trimToSize();
                // The accepted list is returned in the sorted token order; the caller gets at
                // least one description on this path.
                return(results);

            }

        // this return should never be executed
        // return product array - if we have to
        return (results);

    }

   /**
     * A method allowing the user to select multiple products
     * by product description from a list of descriptions.
     * <p>
     * This method writes the list of products to stdout,
     * processes user input from stdin, and returns the list
     * of selected products (empty if the user quits the selection).
     * <p>
     * The mode flag is used to control prompting and is either:
     * <ol>
     *   <li>clone  - products are cloned</li>
     *   <li>remote - products are packaged</li>
     *   <li>any other value - products are installed</li>
     * </ol>
     * <p>
     * Program flow is: <p>
     * <pre>
     *    1.  Display the list of products.
     *    2.  Write the question asked of users and return the
     *        associated response.
     *    3.  Display the selected response.
     *    4.  Display (validate) the entries read (stdin)
     *        Return to step 2. if entry is not valid.
     *    5.  Confirm the entry is correct.
     *        Return to step 2. if entry is not correct.
     * </pre>
     * @param  indent    The message indent String
     * @param  runtime   The Runtime used to exit on errors
     * @param  prodList  The Vector containing product descriptions.
     * @param  mode      The execution mode (clone, remote or other)
     */

    public Vector selectProdDescFromList(Runtime runtime, String indent, java.util.Vector prodList, String mode) {

        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String   resName     = "";        // resource component name
        String   selection   = "";        // user input selection
        String   tk          = "";        // temp token
        String   dfltResList = "";        // default (all) res. component list
        int      prodCount   = 0;         // number of members in a product group
        int      itCount     = 0;         // number of ITM table components
        int      prodNum     = 0;         // number of the product selected
        int      match       = 0;         // match indicator
        int      selected    = 0;         // selected resource indicator
        int      rc          = 0;         // return code

        Vector   ETrslt      = new Vector(10, 2);  // entry tokenization results
        Vector   results     = new Vector(10, 2);  // selected resources

        // size the product array from the prodList
        prodCount = prodList.size();
        // As in the overload without mode, the menu numbers refer to the sorted positions of the
        // caller's descriptions.
        String[] prodDescList = new String[prodCount];

        // create the prodDesc array from the prodList
        try {
            prodList.copyInto(prodDescList);
            // A copy or sort failure is logged to console and file, and the process exits with
            // status 1.
            sortStringArray(prodDescList);
        } catch (Exception e) {
            DebugOut out = new DebugOut(candlehome, "CandleInstall", "selectProdDescFromList", debugCons);
            out.consoleOn();
            out.fileOn();
            out.println("ERROR:  "+e);
            out.consoleOff();
            out.fileOff();
            runtime.exit(1);
        }

        // if grouped, return the whole list - quiet install
        if (isGrouped) {
            // A group install returns every sorted description without a prompt, whatever the
            // mode.
            for (int i=0; i<prodDescList.length; i++) {
                results.addElement(prodDescList[i]);
            }
            results.trimToSize();
            return(results);
        }

        // this loop returns a complete list of components in a group
        whileProd:
        while (!isGrouped) {

            // write the message
            if (mode.equalsIgnoreCase("clone")) {
                // mode is compared case-insensitively and must not be null. "clone" and "remote"
                // change only the wording; any other value reads as installation.
                System.out.println(indent+"The following products are available for cloning: "+indent);
            } else if (mode.equalsIgnoreCase("remote")) {
                System.out.println(indent+"The following products are available for packaging: "+indent);
            } else {
                System.out.println(indent+"The following products are available for installation: "+indent);
            }

            // write the list of products
            for (int l=0; l<=prodCount; l++) {
                // The extra line prodCount+1 is "all of the above", padded like the others so
                // single-digit numbers line up.
                if ((l+1) < 10) {
                    tk = " "+(l+1)+") ";
                } else {
                    tk = (l+1)+") ";
                }
                if (l<prodCount) {
                    System.out.println(tk+prodDescList[l]);
                } else {
                    System.out.println(tk+"all of the above");
                }
            }

            // obtain user input from stdin
            if (mode.equalsIgnoreCase("clone")) {
                // The prompt verb follows the same three-way mode choice as the heading above.
                System.out.println(indent+"Type the numbers for the products you want to clone, or type \"q\" to");
            } else if (mode.equalsIgnoreCase("remote")) {
                System.out.println(indent+"Type the numbers for the products you want to package, or type \"q\" to");
            } else {
                System.out.println(indent+"Type the numbers for the products you want to install, or type \"q\" to");
            }
            System.out.println("quit selection.");
            System.out.println("If you enter more than one number, separate the numbers by a comma or");
            System.out.println("a space.");
            System.out.print(indent+"Type your selections here:  ");
            System.out.flush();
            selection = RobUtil.readString().trim();

            // recycle on null input
            if (selection.length() == 0) {
                // An empty answer re-prompts without an error message.
                continue whileProd;
            }

            // exit here - first test for "q"
            int m = selection.indexOf('q');
            // A 'q' or 'Q' anywhere in the answer quits and returns an empty Vector.
            if ((m = selection.indexOf('q'))>=0 || (m = selection.indexOf('Q'))>=0) {
                rc = 0;
                return(results);
            }

            // see if user selected the number associated with "all of the above"
            if (((m=selection.indexOf(Integer.toString(prodCount+1)))>=0) || selection.equalsIgnoreCase("all")) {
                // select the complete list
                for (int q=0; q<prodDescList.length; q++) {
                    // "all", or any answer containing the text of prodCount+1, selects every
                    // sorted description.
                    results.addElement(prodDescList[q]);
                }
                // confirm user selection
                if (dspProdSel(indent, results, mode)) {
                    // mode is passed on so the confirmation wording matches; on rejection the list
                    // is emptied before the menu is redrawn.
                    results.removeAllElements();
                    continue whileProd;
                }
                // return the selection
                results.trimToSize();
                return(results);
            }

            // tokenize the entry
            ETrslt = parseEntry(selection);
            // An answer whose tokens are not all integers gives an empty Vector and the range
            // error text.
            if (ETrslt.isEmpty()) {
                System.out.println(indent+"ERROR - enter valid numbers from 1 to "+(prodCount+1)+", or type \"q\" to quit selection");
                continue whileProd;
            }

            // move results to the array
            String[] temp = new String[ETrslt.size()];
            // The tokens are copied and sorted, so the collected descriptions follow sorted token
            // order.
            ETrslt.copyInto(temp);
            sortStringArray(temp);

            // test the user selection
            int i    = 0;
            match = 1;
            for (i=0; i<temp.length; i++) {
                // validate the number
                prodNum = Integer.parseInt(temp[i]);
                // Each number must lie in 1 to prodCount; signed tokens accepted by parseEntry,
                // such as "-2", fail here.
                if ((prodNum <= 0) || (prodNum > prodCount)) {
                    match = 0;
                    break;
                }
                // save the number
                prodNum--;
                // The 1-based number becomes an index into the sorted descriptions; repeated
                // numbers add repeated entries.
                results.addElement(prodDescList[prodNum]);
            }

            // ask for response again and recycle if input is not valid
            if (match == 0) {
                System.out.println(indent+"ERROR - enter valid numbers from 1 to "+(prodCount+1)+", or type \"q\" to quit selection");
                ETrslt.removeAllElements();
                // Partly collected descriptions are discarded so the next pass starts empty.
                results.removeAllElements();
                continue whileProd;
            }

            // confirm user selection
            if (dspProdSel(indent, results, mode)) {
                ETrslt.removeAllElements();
                // On a rejected confirmation both vectors are emptied before the menu repeats.
                results.removeAllElements();
                continue whileProd;
            }

            // return results
            results.trimToSize();
            return(results);

        }

        // this return should never be executed
        // return product array - if we have to
        return (results);

    }

   /**
     * A method displaying the selected product resources
     * for confirmation. The user can accept this list or cancel
     * the selection by answering y or n to a question.
     * This method writes information to stdout and
     * asks a question (typically a y/n question)
     * and returns true if the selection is not accepted.
     * @param  indent    The message indent String
     * @param  prodList  The Vector instance containing the product list
     */

    public boolean dspProdSel(String indent, java.util.Vector prodList) {
        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String  resName  = "";        // resource component name
        String  tk       = "";       // temp token
        // move prodList to the array
        String[] temp = new String[prodList.size()];
        // The descriptions are copied into a separate array before sorting, so the caller's Vector
        // keeps its own order.
        prodList.copyInto(temp);
        sortStringArray(temp);

        // display the list of components
        System.out.println(indent+"The following products will be installed: "+indent);
        // Each chosen description is shown on its own line, indented by two spaces, in sorted
        // order.
        for (int i = 0; i < temp.length; i++) {
            System.out.println("  "+temp[i]);
        }

        // ask a question and return the response
        if (askYesNo("Are your selections correct", "y").equals("y")) {
            // The sense is inverted: false means accepted, and true means rejected, which makes
            // the callers clear their lists and show the menu again.
            return(false);
        } else {
            return(true);
        }
    }

   /**
     * A method displaying the selected product resources
     * for confirmation. The user can accept this list or cancel
     * the selection by answering y or n to a question.
     * This method writes information to stdout and
     * asks a question (typically a y/n question)
     * and returns true if the selection is not accepted.
     * <p>
     * The mode flag is used to control prompting and is either:
     * <ol>
     *   <li>clone  - products are cloned</li>
     *   <li>remote - products are packaged</li>
     *   <li>any other value - products are installed</li>
     * </ol>
     * @param  indent    The message indent String
     * @param  prodList  The Vector instance containing the product list
     * @param  mode      The execution mode (clone, remote or other)
     */

    public boolean dspProdSel(String indent, java.util.Vector prodList, String mode) {
        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String  resName  = "";        // resource component name
        String  tk       = "";       // temp token
        // move prodList to the array
        String[] temp = new String[prodList.size()];
        // The sort runs on a copy, so the list the caller later returns keeps its own order.
        prodList.copyInto(temp);
        sortStringArray(temp);

        // display the list of components
        if (mode.equalsIgnoreCase("clone")) {
            // Only the heading verb depends on mode; "clone" and "remote" are matched
            // case-insensitively, and anything else reads as installed.
            System.out.println(indent+"The following products will be cloned: "+indent);
        } else if (mode.equalsIgnoreCase("remote")) {
            System.out.println(indent+"The following products will be packaged: "+indent);
        } else {
            System.out.println(indent+"The following products will be installed: "+indent);
        }
        for (int i = 0; i < temp.length; i++) {
            System.out.println("  "+temp[i]);
        }

        // ask a question and return the response
        if (askYesNo("Are your selections correct", "y").equals("y")) {
            // Returns false on a "y" answer; true tells the caller to discard the selection and
            // re-prompt.
            return(false);
        } else {
            return(true);
        }
    }

   /**
     * Takes a String consisting of any number of integers separated
     * by spaces, tabs, commas, and/or newlines and returns a Vector
     * instance containing each integer in the original String.
     * If the items are anything other than an integer, any previously
     * tokenized items are trashed and an empty Vector is returned.
     * @param  entry     The String instance containing tokens (integers)
     */

    public Vector parseEntry(String entry) {
        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String  tokens     = "";      // entry tokens
        // StringTokenizer treats every character of this string as a delimiter. Input therefore
        // splits on space, tab, CR, LF, comma and also the apostrophe; "1, 3\t5" gives the tokens
        // "1", "3" and "5".
        String  delimiters = "' ' '\t' '\r' '\n' ','";
        Vector  result     = new Vector(10, 2);

        // get the entry tokens
        StringTokenizer st = new StringTokenizer(entry, delimiters);

        // test all items
        while (st.hasMoreElements()) {
            tokens = (String) st.nextElement();
            try {
                // Integer.valueOf serves only as a check, and the token is kept as a String. A
                // token such as "x" or "99999999999" throws, and everything gathered so far is
                // cleared and returned empty.
                Integer.valueOf(tokens);
                result.addElement(tokens);
            } catch (Exception e) {
                result.removeAllElements();
                return(result);
            }
        }

        // trim and exit
        result.trimToSize();
        // An empty entry, or one made only of delimiters, yields no tokens and an empty Vector,
        // which the callers treat as an error.
        return(result);
    }

   /**
     * Copies additional files for the installed packages.
     * Returns zero if nothing was installed; otherwise runs
     * copyMQFiles and copyUMFiles and returns the first non-zero
     * return code, or zero if both succeed.
     */

    public int copySpecFiles() {

        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        int      rc        = 0;                   // return code

        // see if anything was installed
        if (pkgsInstalled.isEmpty()) return(0);


        // check for the MQ sample.txt file
        if ((rc = copyMQFiles()) != 0) {
            // copyMQFiles runs first; a non-zero code is returned at once and copyUMFiles is
            // skipped.
            return(rc);
        }

        // check for Universal Management files...
        if ((rc = copyUMFiles()) != 0) {
            // copyUMFiles runs only after the MQ step returned zero, and its non-zero code is
            // passed straight back.
            return(rc);
        }

        // Zero is reached only when both copy steps returned zero.
        return(0);

    }

   /**
     * Copies the MQ sample.txt file of the first installed MQ product
     * package (or fixpack) that is not a TEMS package from
     * <CANDLEHOME>/<arch>/mq/files/sample.txt to
     * <CANDLEHOME>/config/mq.cfg, unless mq.cfg already exists.
     * <p>
     * If errors are encountered, an error message is logged and the method
     * returns -1. Otherwise, whether or not a file is copied,
     * zero is returned.
     */

    public int copyMQFiles() {

        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        Vector   specLines  = null;         // vector containing spec file lines
        Vector   spec       = null;         // specification file directive
        String   pkgName    = "";           // actual (*.pkg) package name
        // pkgArch is taken from the package name after its first two characters, or, for a
        // fixpack, from the prodPkg value in its .ver data.
        String   pkgArch    = "";           // package architecture name
        String   instLvl    = "";           // new installed level
        String   srcPath    = "";           // source path
        String   destPath   = "";           // destination path
        String   tmp        = "";           // a temporary String
        String   wpar       = "";           // wpar flag
        // doCopy is set only when a qualifying MQ package is found, and it gates the whole file
        // step below.
        boolean  doCopy     = false;        // file copy indicator
        boolean  onlyNew    = false;        // flag to copy only if newer
        boolean  sameOS     = false;        // flag if pkg is from this OS
        boolean  cpyLicGsk  = false;        // flag to copy GSK from licensed dir
        int      rc         = 0;            // return code

        DebugOut out        = null;         // debug msgs and traces

        int      i          = 0;

        // debug facilities
        out = new DebugOut(candlehome, "CandleInstall", "copyMQFiles", debugCons);
        // Every return path below calls fileOff, so the log opened here is closed on success and
        // on error.
        out.fileOn();

        // get the list of products
        onLoop:
        for (i=0; i<pkgsInstalled.size(); i++) {

            // get the installed package entry
            String pkgEntry = (String) pkgsInstalled.elementAt(i);

            // look for an installed MQ package that is not a TEMS install
            if (pkgEntry.startsWith("mq")) {

                try {
                    // For an entry like "mqxy.pkg|CMS|...", pkgName becomes "mqxy", pkgArch
                    // becomes "xy" and instLvl becomes "CMS".
                    int pkgEnd = pkgEntry.indexOf('.');
                    pkgName = pkgEntry.substring(0, pkgEnd);
                    pkgArch = pkgEntry.substring(2, pkgEnd);

                    int fldStart = pkgEntry.indexOf('|');
                    // fldEnd is the second '|'. An entry lacking a '.', with the '.' before index
                    // 2, or lacking two bars throws in substring, and the method returns -1.
                    int fldEnd = pkgEntry.indexOf('|', (fldStart + 1));
                    instLvl = pkgEntry.substring((fldStart + 1), fldEnd);

                    // is it a TEMS install?
                    if (instLvl.equals("CMS"))  {
                        // Entries whose level field is exactly "CMS" are skipped, and the search
                        // goes on to the next installed entry.
                        continue;
                    }
                } catch (Exception e) {
                    out.println("ERROR - could not parse string \""+pkgEntry+"\"");
                    out.fileOff();
                    return(-1);
                }

                // get the ver file from the database
                Vector verFile = (Vector) newVerFiles.get(pkgName);
                // check it
                if ((verFile == null) || verFile.isEmpty()) {
                    // The .ver data must be stored in newVerFiles under the bare package name,
                    // without its extension; a missing or empty entry is an error.
                    out.println("ERROR - could not read the .ver file for package \""+pkgName+"\"");
                    out.fileOff();
                    return(-1);
                }

                // get the component type
                String pType = whatAmI(pkgName, verFile);
                if (pType.length() == 0) {
                    // whatAmI classifies the package from its name and .ver data; an empty answer
                    // stops the method with -1.
                    out.println("ERROR - could not determine the package type of \""+pkgName+"\"");
                    out.fileOff();
                    return(-1);
                }

                if (pType.equalsIgnoreCase("prodPkg")) {
                    // A "prodPkg" package keeps the architecture from its own name and ends the
                    // search. Packages of any other type besides "prodFix" are passed over.
                    doCopy = true;
                    break onLoop;
                } else if (pType.equalsIgnoreCase("prodFix")) {
                    String prodPkg = getStrgFromVerFile(verFile, "prodPkg");
                    // A "prodFix" package takes its architecture from the "prodPkg" value in its
                    // .ver data, minus the first two characters: "mqxy" gives "xy". A value of two
                    // characters or fewer leaves no architecture, and the method returns -1.
                    if (prodPkg.length() > 2) {
                        pkgArch = prodPkg.substring(2);
                        doCopy = true;
                        break onLoop;
                    } else {
                        out.println("ERROR - could not determine the architecture name for fixpack "+pkgName);
                        out.fileOff();
                        return(-1);
                    }
                }

            }

        }

        // no MQ package found - nothing to do
        if (!doCopy) {
            // When no entry qualifies there is nothing to copy, and that counts as success.
            out.fileOff();
            return(0);
        }

        // Both paths are built from candlehome and pathSep: the source sits under the chosen
        // architecture's mq/files directory, and the target sits in the shared config directory.
        String sampleFile = candlehome+pathSep+pkgArch+pathSep+"mq"+pathSep+"files"+pathSep+"sample.txt";
        String mqCfg = candlehome+pathSep+"config"+pathSep+"mq.cfg";
        File sample    = new File(sampleFile);
        try {
            // A missing sample.txt is not an error; the method returns 0 without copying.
            if (!sample.exists()) {
                out.fileOff();
                return(0);
            }
        } catch (Exception e) {
            // exists() can throw a SecurityException, which is reported here as -1.
            out.println("ERROR - could not determine the state of "+sampleFile);
            out.fileOff();
            return(-1);
        }

        // sample.txt exists; copy it to config as mq.cfg unless mq.cfg already exists
        File cfgFile = new File(mqCfg);
        try {
            // An existing mq.cfg is never replaced, so running this again leaves earlier
            // configuration in place.
            if (cfgFile.exists()) {
                out.fileOff();
                return(0);
            }
            out.println("copying "+sampleFile+" to "+mqCfg);
            // Any exception thrown by RobUtil.copyFile is caught below and reported as -1.
            RobUtil.copyFile(sampleFile, mqCfg);
            out.fileOff();
            return(0);
        } catch (Exception e) {
            out.println("ERROR - could not copy "+sampleFile+" to "+mqCfg);
            out.fileOff();
            return(-1);
        }
    }

}
