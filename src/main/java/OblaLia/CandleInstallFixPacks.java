package OblaLia;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import utilities.DebugOut;

public class CandleInstallFixPacks extends CandleInstall implements Constants {

    private File regDir; // a File representing the registry directory
    private Hashtable curVerFiles; // holds the records from the current files
    private Hashtable newVerFiles; // holds the records from the new file
    private String cArch; // 2 digit CD architecture code
    private String candlehome; // the CANDLEHOME
    private String pathSep;
    private String prodPath;
    private Vector pkgsInstalled;
    private Vector verFileNames;
    private boolean debugCons = false;
    private boolean isRoma = false;
    private boolean isUNIX;
    static boolean UsingGUI;

    public CandleInstallFixPacks(String candlehome, String prodPath, String cArch,
            Hashtable newVerFiles, boolean debugCons, boolean isRoma) {
        super(candlehome, prodPath, cArch, newVerFiles, debugCons, isRoma);
        this.candlehome = candlehome;
        this.pathSep = File.separator;
        this.prodPath = prodPath;
        this.cArch = cArch;
        this.curVerFiles = new Hashtable();
        this.newVerFiles = new Hashtable();
        this.verFileNames = new Vector(50, 10);
        this.pkgsInstalled = new Vector(50, 10);
        this.newVerFiles = newVerFiles;
        this.debugCons = debugCons;
        this.isRoma = isRoma;
        this.isUNIX = isUNIX();

    } // end CandleInstallFixPacks constructor

    /*
     * NAME: getPkgsInstalled PURPOSE: Gets the list of packages installed for a
     * particular product which has been already installed. RETURN VALUES: a
     * copy of the list, or an empty list if none is available
     */
    public Vector getPkgsInstalled() {

        Vector tmppkgsInstalled = null;
        Vector copyPkgsInstalled = null;

        tmppkgsInstalled = super.getPkgsInstalled();
        if (tmppkgsInstalled == null) {
            return new Vector(10, 10);
        }
        copyPkgsInstalled = (Vector) tmppkgsInstalled.clone();
        return copyPkgsInstalled;
    }// end getPkgsInstalled() method

    /*
     * NAME: initCandleHome PURPOSE: checks to see that the current
     * CANDLEHOME's of the system being upgraded are READY RETURN VALUES:
     * true = all verfiles were loaded false = all verfiles were NOT loaded
     */
    public boolean initCandleHome() {

        int readerr = 0;
        int writeerr = 0;
        int locerr = 0;
        int otherError = 0;
        DebugOut d = new DebugOut(this.candlehome, "CandleInstallFixPacks",
                "initCandleHome", this.debugCons);
        d.fileOn();

        //---------------------------------------------
        // can we read the CD regsitry for the
        // product/platform combo?
        // ---------------------------------------------
        if (!canReadReg())
            readerr = 1;
        //---------------------------------------------
        // can we write to the CD registry for the
        // product/platform combo?
        // ---------------------------------------------
        this.regDir = getRegDir();
        if (!regDir.canWrite())
            writeerr = 1;
        //---------------------------------------------
        // can we access the db tables?
        // ---------------------------------------------
        if (!areTblsAccessible()) {
            d.consoleOn();
            d.println("ERROR - could not access the description tables");
            d.consoleOff();
            d.fileOff();
            return false;
        }

        if ((readerr != 0) || (writeerr != 0) || (locerr != 0)
                || (otherError != 0)) {
            d.consoleOn();
            d.println("ERROR - could not access the registry");
            d.consoleOff();
            d.fileOff();
            return false;
        }

        //----------------------------------------------------------
        // get a list of the .ver files in the registry for the
        // product/platform combo and make sure all are readable
        // ---------------------------------------------------------
        this.verFileNames = getVerFileNames();
        if (verFileNames.isEmpty()) {
            d.consoleOn();
            d
                    .println("ERROR - could not determine the names of the product .ver files");
            d.consoleOff();
            d.fileOff();
            return false;
        }

        for (int i = 0; i < this.verFileNames.size(); i++) {
            File t = new File(regDir, (String) this.verFileNames.elementAt(i));
            if (!t.canRead() || !t.canWrite()) {
                d.consoleOn();
                d
                        .println("ERROR - could not access the .ver files in the registry");
                d.consoleOff();
                d.fileOff();
                return false;
            }
        }
        // now that we know all of the .ver files are OK
        // we can load them into the data structure

        this.verFileNames.trimToSize();

        this.curVerFiles = loadVerFiles(getRegPath(), this.verFileNames);
        setCurVerFiles(this.curVerFiles);
        if (this.curVerFiles.size() != this.verFileNames.size()) {
            d.consoleOn();
            d.println("ERROR - could not load all of the product .ver files");
            d.consoleOff();
            d.fileOff();
            return false;
        }
        return true;
    }// end initCandleHome method

}// end class
