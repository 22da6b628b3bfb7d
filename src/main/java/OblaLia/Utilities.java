/*
 * Static helpers for a setup and configuration tool on Unix-like systems. They read and edit
 * key=value files under a CandleHome directory, copy files, and write ksh scripts that start
 * processes and record their pids in log and marker files. PromptForInput drives an interactive
 * prompt script (.rc or .mnu) with conditional blocks, loops and input checks. With useDB set, it
 * merges the answers into a per-domain hashtable that is loaded by readDB and saved by writeDB.
 * Console and GUI prompting share static state: PFI_sho buffers lines in PFI_buf, PFI_input shows
 * them and resets PFI_lines, and UserInput carries the default value in and the answer out.
 * scramble seeds the static rand that encrypt_letter reads, so scramble must run before
 * encrypt_letter is called on its own.
 */
package OblaLia;

import Exceptions.AlreadyStarted;
import Exceptions.ProductNotInstalled;
import Exceptions.UnableToPrompt;
import Exceptions.UnabletoChmod;
import Exceptions.UnabletoStartAgent;
import Exceptions.UnabletoStartCMS;

import candle.kjr.util.CRYPTO;
import candle.kjr.util.CryptoFailedException;

import com.candle.kin.mcs.plugin.McsPluginException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;

/**
 * Every member is static, so the fields below are the only shared state, and they keep their
 * values between calls for the life of the JVM.
 */
public class Utilities implements Constants {

    /**
     * Stays null until scramble assigns a new Random; encrypt_letter dereferences it, so
     * encrypt_letter needs a prior scramble call.
     */
    static Random rand;  // Used by scramble and encrypt_letter

    /**
     * Number of lines PFI_sho has buffered since the last GUI prompt. PFI_input sets it back to 0
     * after showing a dialog.
     */
    static int PFI_lines = 0;
    /**
     * Starts with 50 slots and PFI_sho doubles it when full. Slots past PFI_lines keep text from
     * earlier prompts because the reset only clears the count.
     */
    static String[] PFI_buf = new String[50];
    /**
     * PromptForInput sets this to the default before calling PFI_input. In GUI mode PFI_input
     * returns whatever this holds once the dialog is done.
     */
    static String UserInput = "";   // used by display dialogs


    // Wrap a value in single quotes so ksh passes it as one literal argument
    static String shellQuote(String value) {
        // Each embedded quote closes the literal, adds an escaped quote and reopens it, so it's
        // becomes 'it'\''s'. String.valueOf turns a null argument into the text null.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    /**
     * Returns the host name without its domain part.
     * If InetAddress cannot resolve the local host, the hostname command is used.
     */
    public static String GetHostName() throws UnknownHostException {

        // InetAddress is tried first; the external hostname command is only the fallback, and
        // either result has its domain part cut off at the end.
        String comm;
        Process pr = null;
        InputStream instream = null;
        InputStreamReader isr;
        BufferedReader inbuffer;
        String hostname=null;
        try
        {
            // This may return a fully qualified name; the dot handling at the end reduces it to
            // the first label.
            hostname = InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException uhe) {
            comm = "hostname";
            try
            {
                // Only the first line of the command's standard output is used, and the process is
                // not waited for.
                pr = Runtime.getRuntime().exec (comm);
                instream = pr.getInputStream();
                isr = new InputStreamReader (instream);
                inbuffer = new BufferedReader (isr);
                hostname = inbuffer.readLine();
            }
            catch (IOException er) {
                // The original UnknownHostException is rethrown when the fallback command cannot
                // run, so callers handle a single exception type.
                throw uhe;
            }
        }

        // Everything from the first dot on is dropped, e.g. host1.dept.corp becomes host1. A name
        // without a dot is returned as it is.
        int n = hostname.indexOf(".");
        if(n < 0) return hostname;
        return hostname.substring(0,n);
    }


    /**
     * This method verifies a host name
     */
    public static boolean VerifyHost(String Hostname) throws UnknownHostException {

        InetAddress addr = null;

        // getByName throws UnknownHostException for a name that cannot be resolved, so this method
        // either returns true or throws. It never returns false, and the resolved address is
        // discarded.
        addr = InetAddress.getByName  (Hostname);
        return true;
    }


    /**
     * This method reads and returns a value from config file.
     */
    public static String ReadConfigFile(String value, String CandleHome, String PC, String agent)
        throws  IOException,
                SQLException,
                ClassNotFoundException
    {
        // With CandleHome /h, PC ux and agent a1, the file is /h/config/ux_a1.config. A null
        // agent, or a PC of cj, selects /h/config/ux.config.
        String ConfigFileName = "";

        if (agent != null && !PC.equals("cj")) {
            ConfigFileName = CandleHome + "/config/" + PC + "_" + agent + ".config";
        }
        else {
            ConfigFileName = CandleHome + "/config/" + PC + ".config";
        }
        // Opening in read mode throws FileNotFoundException, an IOException, when the chosen
        // config file does not exist.
        RandomAccessFile RAF = new RandomAccessFile(ConfigFileName,"r");
        String Line;
        StringTokenizer token;
        String v = null;

        // The whole file is read: break only leaves the token loop, so when several lines match,
        // the last one wins.
        while( (Line = RAF.readLine()) != null )
        {
            // Every "="-separated token on the line is compared, not just the first. A value that
            // contains "=" is cut at its next "=", so K=a=b yields a.
            token = new StringTokenizer (Line,"=");
            while(token.hasMoreTokens())
            {
                if( token.nextToken().compareTo(value) == 0 ) {
                    // StringTokenizer skips empty tokens, so a line K= yields an empty value
                    // instead of null.
                    v = token.hasMoreTokens() ? token.nextToken() : "";
                    break;
                }
            }
        }

        int b=0,e;
        String Str;
        // A key that is never found returns null and an empty value returns empty; both skip the
        // quote stripping.
        if (v == null  ||
            (e = v.length())  == 0 ) {
            RAF.close();
            return v;
        }

        // One leading and one trailing single quote are removed independently, so 'abc' gives abc
        // and 'abc gives abc.
        if (v.startsWith("'")) b = 1;
        if (v.endsWith("'")) e--;
        Str = v.substring(b,e);
        RAF.close();
        return Str;
    }


    /**
     * This method appends a new entry to config file and KBBENV
     */
    public static void AppendValue( String key,
                                    String v,
                                    String CandleHome,
                                    String PC,
                                    String agent,
                                    String agentShort,
                                    boolean skipKCONFIG)
        throws IOException
    {
        // Passes a null instance, which selects the plain pc.config name unless pc is ms.
        AppendValue(key, v, CandleHome, PC, agent, agentShort, null, skipKCONFIG);
    }

    /**
     * This method appends a new entry to config file and KBBENV.
     * Instance may be specified.
     */
    public static void AppendValue( String key,
                                    String v,
                                    String candleHome,
                                    String pc,
                                    String agentStr,
                                    String agentShrt,
                                    String instance,
                                    boolean skipKCONFIG)
        throws IOException
    {
        RandomAccessFile raf1, raf2;
        String str, old, nw;
        File of;

        // skipKCONFIG suppresses only this config-file append. For pc ms the KBBENV update below
        // still runs.
        if (!skipKCONFIG) {  // Configuration File
            String cfgFileName = null;
            // With candleHome /h, pc ux and instance i1, the file is /h/config/ux_i1.config;
            // without an instance it is /h/config/ux.config.
            if (instance == null) {
                cfgFileName = candleHome + "/config/" + pc + ".config";
            }
            else {
                cfgFileName = candleHome + "/config/" + pc + "_" + instance + ".config";
            }
            // For pc ms the name is built from agentShrt and agentStr, e.g. s1_ms_A1.config, and
            // the instance is ignored.
            if (pc.compareTo("ms") == 0) {
                cfgFileName = candleHome + "/config/" + agentShrt + "_" + pc + "_" + agentStr + ".config";
            }
            // Mode rw creates the file when it is missing. Seeking to the current length makes the
            // write an append.
            raf1 = new RandomAccessFile(cfgFileName,"rw");
            raf1.seek(raf1.length());
            raf1.writeBytes(key + "=" + v + "\n");
            raf1.close();
        }
        // KBBENV is rewritten instead of appended in place. Its lines are copied to KBBENV.tmp,
        // the new entry is added last, and the temp file is renamed over the original.
        if (pc.compareTo("ms") == 0) {   // KBBENV file
            old = candleHome + "/tables/" + agentStr + "/KBBENV";
            nw = candleHome + "/tables/" + agentStr + "/KBBENV.tmp";
            raf1 = new RandomAccessFile(old,"rw");
            raf2 = new RandomAccessFile(nw,"rw");
            // RandomAccessFile.readLine maps each byte to one char and writeBytes writes back each
            // char's low byte, so single-byte content is copied unchanged.
            while( (str = raf1.readLine()) != null ) {
                raf2.writeBytes(str + "\n");
            }
            raf2.writeBytes(key + "=" + v + "\n");
            raf2.close();
            raf1.close();
            // Both files are closed before the rename so the complete temp file replaces KBBENV.
            of = new File(nw);
            of.renameTo(new File(old));
        }
    }


    /**
     * Removes a key=value pair from all appropriate files.
     */
    public static void RemoveValue( String key,
                                    String candleHome,
                                    String pc,
                                    String agentStr,
                                    String agentShrt) throws IOException {

        // Delegates with a null instance, which selects pc.config, or for pc ms the agent-specific
        // name.
        RemoveValue(key, candleHome, pc, agentStr, agentShrt, null);
    }

    /**
     * Removes a key=value pair from all appropriate files.
     * Instance may be specified.
     */
    public static void RemoveValue( String key,
                                    String candleHome,
                                    String pc,
                                    String agentStr,
                                    String agentShrt,
                                    String instance) 
        throws IOException
    {
        RandomAccessFile raf1, raf2;
        File of;
        String old, nw;

        // Default target is pc.config with a .tmp sibling. The next two blocks override it for an
        // instance and then for pc ms, so ms takes precedence over an instance.
        old = candleHome + "/config" + "/" + pc + ".config";
        nw =  candleHome + "/config" + "/" + pc + ".config" + ".tmp";
        
        if (instance != null) {
            old = candleHome + "/config/" + pc + "_" + instance + ".config";
            nw = old + ".tmp";
        }
        if (pc.compareTo("ms") == 0) {
            old = candleHome + "/config" + "/" + agentShrt + "_" + pc + "_" + agentStr + ".config";
            nw =  candleHome + "/config" + "/" + agentShrt + "_" + pc + "_" + agentStr + ".config" + ".tmp";
        }
        // The original is opened rw, so a missing config file is created empty and the method
        // still succeeds.
        raf1 = new RandomAccessFile(old,"rw");
        raf2 = new RandomAccessFile(nw,"rw");

        String str;

        while( (str = raf1.readLine()) != null ) {  /* from the config file */
            // Both KEY= and export KEY= lines are dropped. The trailing = means that removing PORT
            // leaves a PORTNUMBER= line in place.
            if( !str.startsWith(key + "=") && !str.startsWith("export " + key + "=")) {
                raf2.writeBytes(str + "\n");
            }
        }

        raf2.close();
        raf1.close();
        of = new File(old);
        // The original is deleted before the temp file is renamed onto its name.
        if(of.exists()) of.delete();
        of = new File(nw);
        of.renameTo(new File(old));

        // Only pc ms also keeps the key in the agent's KBBENV table.
        if(pc.compareTo("ms") != 0) return;

        old = candleHome + "/tables" + "/" + agentStr + "/KBBENV";
        nw = candleHome + "/tables" + "/" + agentStr + "/KBBENV.tmp";

        raf1 = new RandomAccessFile(old,"rw");
        raf2 = new RandomAccessFile(nw,"rw");

        while( (str = raf1.readLine()) != null ) {
            // In KBBENV only the plain KEY= form is removed; an export KEY= line there stays.
            if( !str.startsWith(key + "=") ) {
                raf2.writeBytes(str + "\n");
            }
        }
        raf2.close();
        raf1.close();
        of = new File(old);
        if(of.exists()) of.delete();
        of = new File(nw);
        of.renameTo(new File(old));
    }


    /**
     * This method appends a new entry to the product .ini file
     */
    public static void AppendValue(String key, String v, String CandleHome, String pc) throws IOException {

        // With CandleHome /h and pc ux the target is /h/config/ux.ini; rw creates it if it is
        // missing, and the seek makes the write an append.
        String cfgFileName = CandleHome+"/config"+"/"+pc+".ini";
        RandomAccessFile raf = new RandomAccessFile(cfgFileName,"rw");
        raf.seek(raf.length());
        raf.writeBytes(key + "=" + v + "\n");
        raf.close();
    }


    /**
     * This method copies a directory from a source to a destination.
     */
    public static void CopyDirectory( String src, String dest ) throws IOException {

        byte buffer[] = new byte[128];
        int len = 0;
        int rc;

        File file = new File( src );

        // A missing source returns quietly without an exception, so callers cannot tell a skipped
        // copy from a completed one.
        if ( file.exists() == false )
            return;

        Process p;
        Runtime rt = Runtime.getRuntime();
        try {
            // Runtime.exec splits the command string on whitespace, so a path containing a space
            // turns into extra cp arguments.
            p = rt.exec( "cp -r "+src+" "+dest );

            BufferedReader in;
            InputStream is = p.getErrorStream();
            InputStreamReader isr = new InputStreamReader(is);
            in = new BufferedReader(isr);
            String line;
            // Any error text cp wrote is echoed to standard output after the exit code is
            // collected.
            rc = p.waitFor();
            while ((line = in.readLine()) != null) System.out.println(line);
            in.close();
            isr.close();
            is.close();
        }
        catch (Exception ex) {
            System.out.println(new StringBuffer("Cmd error: ").append(ex.toString()).toString());
            // Every failure from exec, waitFor or reading is turned into an IOException. Because
            // this catch always throws, rc is known to be set below.
            throw new IOException(ex.toString());
        }

        // A nonzero cp exit code becomes an IOException with no message.
        if( rc != 0 ) throw new IOException();
    }


    /**
     * This method copies files from a source to a destination with a given suffix
     */
    public static void CopyFilesOnSuffix( String src, String dest, String sfx )
                                                        throws IOException
    {
        FileReader inFile;
        FileWriter outFile;
        SuffixFileFilter sunFilter;

        // Accepts regular files whose names end with sfx. A null sfx becomes an empty suffix,
        // which matches every regular file.
        sunFilter = new SuffixFileFilter(sfx);

        File dir = new File( src );

        // A source that is not an existing directory makes the method return without copying or
        // reporting.
        if( !dir.isDirectory()
            || ! dir.exists() ) return;

        File FilteredDestDir = new File( dest );

        // The destination must already be a directory or be creatable with mkdirs. Otherwise the
        // method returns quietly with nothing copied.
        if ( FilteredDestDir.exists() == true )
        {
                if ( FilteredDestDir.isDirectory() != true ) return;
        }
        else
                if ( FilteredDestDir.mkdirs() != true ) return ;

        // listFiles does not recurse, so only files directly inside src are copied.
        File[] files = dir.listFiles(sunFilter);

        for(int i = 0; i < files.length; i++)
        {
            File FilteredSrcFilePath = files[i];
            String FilteredSrcFileName = FilteredSrcFilePath.getName();
            File FilteredDestFilePath =
                 new File(dest + File.separator + FilteredSrcFileName);
            // The copy goes char by char through FileReader and FileWriter in the platform
            // charset, so only text is reliably copied unchanged. Existing destination files are
            // overwritten.
            inFile = new FileReader(FilteredSrcFilePath);
            outFile = new FileWriter(FilteredDestFilePath);

            int iRead = -1;
            while ((iRead = inFile.read()) != -1) {
                outFile.write(iRead);
            }

            inFile.close();
            outFile.close();
        }
        inFile = null;
        outFile = null;
        return;
    }


    /**
     * Class used in CopyFilesOnSuffix() Method
     */
    static class SuffixFileFilter implements FileFilter
    {
        /**
         * Stays empty when the constructor receives null, and endsWith("") is true for every name.
         */
        private String Suffix = "";

        public SuffixFileFilter(String Suffix)
        {
            if ( Suffix != null ) {
                    this.Suffix = Suffix;
            }
        }
        /**
         * Directories and other non-regular entries are rejected by the isFile test.
         */
        public boolean accept(File file)
        {
                if(file == null) return false;
                String filename = file.getName();
                if(  ( file.isFile() && (filename.endsWith(Suffix)) )
                   ) {
                        return true;
                }
                return false; 
        }
    }

    /**
     * This method copies files from a source to a destination
     */
    public static void CopyFiles( String src, String dest, String pc, String sfx )
                                                        throws IOException
    {
        FileReader inFile;
        FileWriter outFile;
        FileFilter filter;
        PCFileFilter pcFilter;

        filter = null;
        // Names must start with k followed by pc and end with sfx. With pc ux and sfx .cat,
        // kux1.cat is copied and ux1.cat is not.
        pcFilter = new PCFileFilter(pc,sfx);
        filter = pcFilter;

        File dir = new File( src );

        // A source that is not an existing directory returns without copying.
        if( !dir.isDirectory()
            || ! dir.exists() ) return;

        // Unlike CopyFilesOnSuffix, dest is neither checked nor created. A missing dest makes
        // FileWriter throw FileNotFoundException on the first match.
        File[] files = dir.listFiles(filter);

        for(int i = 0; i < files.length; i++)
        {
            File FilteredSrcFilePath = files[i];
            String FilteredSrcFileName = FilteredSrcFilePath.getName();
            File FilteredDestFilePath =
                 new File(dest + File.separator + FilteredSrcFileName);
            // The char-wise copy uses the platform charset, so it is meant for text files;
            // existing targets are overwritten.
            inFile = new FileReader(FilteredSrcFilePath);
            outFile = new FileWriter(FilteredDestFilePath);

            int iRead = -1;
            while ((iRead = inFile.read()) != -1) {
                outFile.write(iRead);
            }

            inFile.close();
            outFile.close();
        }
        inFile = null;
        pcFilter = null;
        filter = null;
        outFile = null;
        return;
    }

    /**
     * Class used in CopyFiles() Method
     */
    static class PCFileFilter implements FileFilter
    {
        private String pc = "";
        private String suffix = "";

        /**
         * The stored prefix is k plus PC. A null PC or null sfx leaves the empty string, which
         * matches every name.
         */
        public PCFileFilter(String PC, String sfx)
        {
            if ( PC != null ) {
                    pc = "k"+PC;    // add as prefix
            }
            if ( sfx != null ) {
                    suffix = sfx;
            }
        }
        /**
         * Only regular files can pass; directories are rejected even when the name matches.
         */
        public boolean accept(File file)
        {
                if(file == null) return false;
                String filename = file.getName();
                if(  ( file.isFile() && (filename.startsWith(pc)) && (filename.endsWith(suffix)) )
                     ) {
                        return true;
                }
                return false; 
        }
    }

    /**
     * This method copies a single file from a source to a destination
     */
    public static void CopyFile( String src, String dest ) throws IOException {

        byte buffer[] = new byte[128];
        int len = 0;
        int rc;

        File file = new File( src );

        // A missing source file is skipped without an error, just as in CopyDirectory.
        if ( file.exists() == false ) return;

        Process p;
        Runtime rt = Runtime.getRuntime();
        try {
            // Plain cp without -r, so src must be a file; the command string is split on
            // whitespace by Runtime.exec.
            p = rt.exec( "cp "+src+" "+dest );
            rc = p.waitFor();
            BufferedReader in;
            InputStream is = p.getErrorStream();
            InputStreamReader isr = new InputStreamReader(is);
            in = new BufferedReader(isr);
            String line;
            while ((line = in.readLine()) != null) System.out.println(line);
            in.close();
            isr.close();
            is.close();
        }
        catch (Exception ex) {
            System.out.println(new StringBuffer("Cmd error: ").append(ex.toString()).toString());
            // Any exec, wait or read failure becomes an IOException carrying the original message,
            // and rc is always set once the try completes.
            throw new IOException(ex.toString());
        }
        // A nonzero cp exit code is reported as an IOException with no message.
        if( rc != 0 ) throw new IOException();
    }


    /**
     * This method is used to change WasAppServerRoot entry in kwe.xml file
     */
    public static int CreateWEXMLFile( String CandleHome, String AppServerRoot ) {

        // Returns 0 after replacing kwe.xml, or -1 when a file cannot be opened or a read or write
        // fails.
        String Line = null;
        RandomAccessFile RAF1 = null;
        RandomAccessFile RAF2 = null;
        String LineSep;
        String IN;
        String OUT;


        // The platform separator ends only the rewritten line; every other line is written with
        // \n.
        LineSep = System.getProperty("line.separator");
        IN = CandleHome+"/config/kwe.xml";
        OUT = CandleHome+"/config/kwe.xml"+".temp";
        try {
            // rw creates kwe.xml when it is absent, so a missing file ends up as an empty kwe.xml
            // and still returns 0.
            RAF1 = new RandomAccessFile(IN,"rw");
            RAF2 = new RandomAccessFile(OUT,"rw");
        }
        catch (IOException e) {
            return -1;
        }

        String  prefx;
        int     last;
        String  OutString;

        try {
            while( ( Line = RAF1.readLine() ) != null ) {
                prefx = "WASAppServerRoot";
                // Text from the key on is replaced, so a line such as <a WASAppServerRoot="x"
                // b="1"/> becomes <a WASAppServerRoot="/new" and the rest of that line is dropped.
                if( (last = Line.indexOf(prefx)) >= 0 ) {
                    OutString = Line.substring(0,last)+prefx+"="+"\""+AppServerRoot+"\""+LineSep;
                    RAF2.writeBytes(OutString);
                }
                else {
                    RAF2.writeBytes(Line+"\n");
                }
            }
            RAF2.close();
            RAF1.close();
        }
        catch (IOException e) {
            return -1;
        }

        // The original is deleted and the temp file is renamed onto its name; the rename result
        // does not affect the returned 0.
        File of = new File(IN);
        if(of.exists()) of.delete();
        of = new File(OUT);
        of.renameTo(new File(IN));
        return 0;
    }


    /**
     * This method enables us to run OS commands.
     */
    public static void runCommand(  String cmd,
                                    String CandleHome,
                                    String pc,
                                    String[] env,
                                    boolean command)
        throws IOException, Exception, UnabletoChmod
    {
        int rc;

        // Both files are removed first because RandomAccessFile in rw mode does not truncate.
        // Without the delete, a shorter new script would keep the old script's trailing bytes.
        String E = CandleHome+"/config/"+pc+".env";
        String S = CandleHome+"/config/"+pc+".sh";

        File E_file = new File (E);
        File S_file = new File (S);

        if( E_file.exists() ) E_file.delete();
        if( S_file.exists() ) S_file.delete();

        RandomAccessFile raf;
        raf = new RandomAccessFile(E,"rw");
        raf.writeBytes("#!/bin/ksh\n");
        String W;
        // Entries starting with # are dropped. Entries starting with . or export are copied as
        // they are, and anything else is prefixed, so PATH=/x becomes export PATH=/x.
        for (int i=0;i<env.length;i++) {
            if( !env[i].startsWith("#") ) {
                if( !env[i].startsWith(".") &&
                    !env[i].startsWith("export")) {
                    W = "export " + env[i];
                }
                else W = env[i];
                raf.writeBytes(W + "\n");
            }
        }
        raf.close();

        // The script sources the env file, resets logs/pc.env, writes the command, the date and
        // the full environment into it, and then runs cmd in the foreground.
        raf = new RandomAccessFile(S,"rw");
        raf.writeBytes("#!/bin/ksh\n");
        raf.writeBytes(". "+E+"\n");
        raf.writeBytes("rm -f "+CandleHome+"/logs/" + pc + ".env\n");
        raf.writeBytes("echo 'Running: "+cmd+"'>> "+CandleHome+"/logs/" + pc + ".env\n");
        raf.writeBytes("date"+">> "+CandleHome+"/logs/" + pc + ".env\n");
        raf.writeBytes("env"+">> "+CandleHome+"/logs/" + pc + ".env\n");
        raf.writeBytes(cmd+" \n" );
        raf.close();

        // With command false, only the two files are written and nothing is executed.
        if (command) {
            String CHMOD = "chmod 755 "+S;
            // Both chmod calls must exit 0 or UnabletoChmod is thrown before the script runs.
            rc = Runtime.getRuntime().exec(CHMOD).waitFor();
            if( rc != 0 ) throw new UnabletoChmod();
            CHMOD = "chmod 755 "+E;
            rc = Runtime.getRuntime().exec(CHMOD).waitFor();
            if( rc != 0 ) throw new UnabletoChmod();
            // A nonzero script exit code is only printed; it is not thrown.
            if((rc = Runtime.getRuntime().exec(S).waitFor()) != 0) {
                System.out.println("runCommand script return code ="+rc);
            }
        }
        else return;
    }

    /**
     * Starts the command in the background and returns its process id.
     */        
    public static String GetPID(String cmd,
                                String CandleHome,
                                String pc,
                                String[] env) throws IOException, Exception, UnabletoChmod, UnabletoStartAgent {


        // The pid file in tmp is how the background shell reports the started process id back to
        // Java.
        String filename = CandleHome+"/tmp/"+pc+".pid";
        String E = CandleHome+"/config/"+pc+".env";
        String S = CandleHome+"/config/"+pc+".sh";

        File E_file = new File (E);
        File F = new File (filename);
        File S_file = new File (S);

        // The old pid file is deleted so that its existence later proves this run wrote it.
        // Deleting the scripts avoids leftover bytes, since rw mode does not truncate.
        if( E_file.exists() ) E_file.delete();
        if( F.exists() ) F.delete();
        if( S_file.exists() ) S_file.delete();

        RandomAccessFile raf;
        raf = new RandomAccessFile(E,"rw");
        raf.writeBytes("#!/bin/ksh\n");
        String W;
        // Same env-file rules as runCommand: # lines are dropped, lines starting with . or export
        // are kept as they are, and everything else gets an export prefix.
        for (int i=0;i<env.length;i++) {
            if( !env[i].startsWith("#") ) {
                if( !env[i].startsWith(".") &&
                    !env[i].startsWith("export")) {
                    W = "export " + env[i];
                }
                else W = env[i];
                raf.writeBytes(W + "\n");
            }
        }
        raf.close();

        raf = new RandomAccessFile(S,"rw");

        raf.writeBytes("#!/bin/ksh\n");
        raf.writeBytes(". "+E+"\n");
        raf.writeBytes("rm "+CandleHome+"/logs/" + pc + ".env\n");
        raf.writeBytes("echo 'Running: "+cmd+"'>> "+CandleHome+"/logs/" + pc + ".env\n");
        raf.writeBytes("date"+">> "+CandleHome+"/logs/" + pc + ".env\n");
        raf.writeBytes("env"+">> "+CandleHome+"/logs/" + pc + ".env\n");
        // cmd runs in the background, and $! gives its pid, which is written to the pid file for
        // the polling loop below.
        raf.writeBytes(cmd+" &\n" );
        raf.writeBytes("fid=$!\n");
        raf.writeBytes("echo $fid > "+filename+" \n" );
        raf.close();
        // Six attempts with five-second sleeps give the started process up to 30 seconds to
        // produce the pid file.
        int i = 0, attempts = 6, WRC = 0;

        // Only non-Windows systems build and run the scripts; the else branch returns a fixed
        // string without starting anything.
        if ( ! System.getProperty("os.name").startsWith("Windows") ) {
            String CHMOD = "chmod 755 "+S;
            int rc = Runtime.getRuntime().exec(CHMOD).waitFor();
            if( rc != 0 ) throw new UnabletoChmod();
            CHMOD = "chmod 755 "+E;
        rc = Runtime.getRuntime().exec(CHMOD).waitFor();
        if( rc != 0 ) throw new UnabletoChmod();
        // The script itself is not waited for; the loop below watches for the pid file instead.
        Process pr = Runtime.getRuntime().exec(S);

            for( i = 0; i < attempts; i++ ) {
                Thread.sleep(5 * 1000);  // wait a little for startup
                // Only the file's existence ends the wait; its content is read afterwards.
                if( F.exists() ) {
                  WRC = 1;
                  break;
                }
            }

            // When no pid file appears within the attempts, the problem is reported on the console
            // and UnabletoStartAgent is thrown.
            if( WRC == 0 ) {
                System.out.println("...Error encountered during product startup.");
                System.out.println("...Please check log file, if one exists, and env.config and "+pc+".ini files in "+CandleHome+"/config for possible errors.");
                throw new UnabletoStartAgent();
            }

            RandomAccessFile rac = null;
            rac = new RandomAccessFile(filename,"r");
            String pid = rac.readLine();
            rac.close();

            // KEEP_STARTUP_FILES comes from the output of the env command. Unless it is defined
            // and starts with y in any case, the script, env and pid files are deleted.
            String keep = envValueGet("KEEP_STARTUP_FILES");
            if (isDefined(keep) == false || !keep.toLowerCase().startsWith("y")) {
            S_file = null;
            S_file = new File(S);
            if( S_file.exists() ) S_file.delete();

            F = null;
            F = new File(filename);
            if( F.exists() ) F.delete();

            E_file = null;
            E_file = new File(E);
            if( E_file.exists() ) E_file.delete();
            }

     
            // these processes are not verified by their process id
            boolean noAbort = false;
            // These commands skip the pid check below. kdstsns must appear after a slash past
            // position 0, while the other three names may appear anywhere.
            if (cmd.indexOf("/kdstsns ") > 0) noAbort = true;
            if (cmd.indexOf("kxsserv ") >= 0 ||
                cmd.indexOf("kbrapipe ") >= 0 ||
                cmd.indexOf("kbladir ") >= 0) noAbort = true;
            // Pc ms and the listed commands skip the check. For others VerifyPID asks ps about the
            // pid, and a pid ps does not list is a failed start.
            if( (!pc.equals("ms")) && (!noAbort) && (VerifyPID(pid) != true) ) {
                DebugOut doo = new DebugOut(CandleHome,"Utilities","GetPID",false);
                // A missing kumsnetd or kumstrap process is logged through DebugOut and returns
                // the string fail instead of throwing. Any other command throws
                // UnabletoStartAgent.
                if (cmd.indexOf("kumsnetd") == -1) {
                  if( cmd.indexOf("kumstrap") != -1 )  {
                     doo.fileOn(); doo.consoleOn();
                     doo.println("Note: Universal agent process kumstrap did not start.");
                     doo.consoleOff(); doo.fileOff();
                     return "fail";
                  }
                  else {
	            throw new UnabletoStartAgent();
                  }
                } else {
                     doo.fileOn(); doo.consoleOn();
                     doo.println("Note: Universal agent process kumsnetd did not start.");
                     doo.consoleOff(); doo.fileOff();
                     return "fail";
                }
            }

            return pid;
        }
        else {
            String pid = "6666";
            return pid;
        }
    }

    public static String GetPIDFromPS(String arg) throws IOException {
        // Scans ps -ef for the first line owned by the current user whose text contains arg, and
        // returns its second column, the pid. It returns null when no line matches.
        String Username = System.getProperty("user.name");
        InputStream instream = null;
        InputStreamReader isr;
        BufferedReader inbuffer;
        StringTokenizer token;

        Process pr = Runtime.getRuntime().exec("ps -ef");
        instream = pr.getInputStream();
        isr = new InputStreamReader(instream);
        inbuffer = new BufferedReader(isr);
        String line;
        String pid=null;
        while ( (line = inbuffer.readLine()) != null) {
                    token = new StringTokenizer(line," ");
                    String tmp = token.nextToken();
                    String tmp2 = token.nextToken();
                    // The match is on the whole line, so arg can hit anywhere in the command text.
                    // For user1 and kxsserv, the line user1 4321 1 ... kxsserv gives 4321.
                    if (tmp.equals(Username) && line.indexOf(arg) != -1) {
                        pid = tmp2;
                        break;
                    }
        }
        return pid;
    }

    public static boolean VerifyPID(String pid) throws IOException {
        String Line,comm;
        Process pr;
        InputStream instream = null;
        InputStreamReader isr;
        BufferedReader inbuffer;
        boolean rv = false;
        // ps -p prints a header plus one line for a live pid. The header's first token is not
        // numeric, so only a data line can match.
        comm = "ps -p "+pid;
        pr = Runtime.getRuntime().exec (comm);
        instream = pr.getInputStream();
        isr = new InputStreamReader (instream);
        inbuffer = new BufferedReader (isr);
        while ((Line = inbuffer.readLine()) != null) {
            StringTokenizer token;
            token = new StringTokenizer (Line," ");
            String tmp = token.nextToken();
            // True only when a line's first token equals pid exactly, so 432 does not match a line
            // for 4321.
            if(tmp.compareTo(pid) == 0) {
                rv = true;
                break;
            }
        }

        return rv;
    }


    /**
     * This method reads data from standard input until a newline is read.
     */
    public static String ReadString() throws IOException {

        // S starts as null, so the first concatenation yields the text null followed by the input.
        // The returned substring drops those four characters.
        String S = null;
        int ch;

        while( (ch = System.in.read() ) >= 0 ) {
            char ch2 = (char)ch;
            // Only \n ends input, so a \r before it is kept until the final trim removes it.
            if (ch2 == '\n' ) break;
            else {
                S += (char)ch2;
                }
            }
        // the text starts with "null" because S starts as null
        if( S == null ) return S;
        else return  S.substring(4,S.length()).trim();
    }


    /**
     * put error message in dialog if running in GUI
     */
    public static void PFI_err(boolean isGUI, String output) throws IOException  {

        // GUI mode shows the message in a JErrorBox owned by JFrame1.CIC; console mode frames it
        // with asterisk lines.
        if (isGUI) {
                JErrorBox qlgs = new JErrorBox(JFrame1.CIC, "Error", output, true);
                qlgs.setVisible(true);
                }
        else {
            String separator = "";
            // The frame is as long as the message, so the message abc gets *** above and below.
            for (int i = 0; i < output.length(); ++i) separator += "*";
            System.out.println(separator);
            System.out.println(output);
            System.out.println(separator);
            }
        }


    /**
     * read input from user
     */
    public static String PFI_input(boolean isGUI, int len, boolean isPassword) throws IOException  {
        String in = "";

        // In GUI mode the buffered PFI_buf lines and the UserInput default go to the dialog;
        // JHideUserInput is used for passwords.
        if (isGUI) {

            if (isPassword == false) {

                JGetUserInput qlgs = new JGetUserInput(JFrame1.CIC, "Candle Installation", UserInput, PFI_buf, true,PFI_lines, len);
                qlgs.setVisible(true);
            }
            else  {

                JHideUserInput qlgs = new JHideUserInput(JFrame1.CIC, "Candle Installation", UserInput, PFI_buf, true,PFI_lines, len);
                qlgs.setVisible(true);
            }
            // Resetting the count makes the next prompt start with an empty buffer, while the
            // slots themselves are kept.
            PFI_lines = 0;
            return UserInput;
        }
        else {
            // In console mode len is not used. Passwords are read with echo switched off through
            // getConsolePW.
            if(isPassword == false) {

                in = ReadString();
                }
            else
                in = getConsolePW();

            return in;
            }
        }


    /**
     * send output to output channel. Output can be a console or a GUI.
     */
    public static void PFI_sho(boolean isGUI, boolean nl, String output) throws IOException {

        if (isGUI) {
                // In GUI mode the default is handed to the dialog separately, so the text from
                // (Default is: on is cut. Port(Default is: 1918): becomes Port; a match at
                // position 0 is kept.
                int n =  output.indexOf("(Default is:");
                if (n > 0) output = output.substring(0, n);

                // When all slots are used, the buffer doubles, from 50 to 100 slots, and the used
                // lines are copied over.
                if (PFI_lines >= PFI_buf.length) {
                    String[] nb = new String[PFI_buf.length * 2];
                    System.arraycopy(PFI_buf, 0, nb, 0, PFI_lines);
                    PFI_buf = nb;
                }
                PFI_buf[PFI_lines] = output;
                ++PFI_lines;
            }
        else {
            // The nl flag only matters on the console; in GUI mode every call adds one buffered
            // line.
            if (nl) System.out.println(output);
            else System.out.print(output);
            }
        }


    /**
     * install new PCs using a menu
     */
    public static String ShoInstallChoices(boolean isGUI, String candlehome, String title) throws IOException {

        String answer = null;
        // The menu is the file title.mnu in CandleHome/config. If it is missing, null is returned
        // and no prompt is shown.
        String meta = candlehome+"/config/"+title+".mnu";

        File mu = new File(meta);

        if( mu.exists() == false ) return answer;
        
        String S = null;

        try {
            // Placeholder values fill domain, PC and arch. With useDB false they are only used in
            // file names, such as the merge file when the menu has includes.
            String dummy = "<dummy>";

            // Every checked exception is swallowed and leaves S null, which is turned into <quit>
            // below.
            S = PromptForInput(dummy, candlehome, dummy, dummy, meta, isGUI, false);   //do not use DB
            }
        catch (ProductNotInstalled e) {}
        catch (SQLException e) {}
        catch (ClassNotFoundException e) {}
        catch (McsPluginException e) {
            e.printStackTrace(System.out);
            }
        catch (UnableToPrompt e) {}

        if (S == null)
            answer = "<quit>";
        else {
            // The answer string holds NAME=value pairs; the text starting four characters after
            // PCS, past PCS=, is kept, so " PCS=ux " gives ux.
            int n = S.indexOf("PCS");
            answer = S.substring(n+4, S.length());
            n = answer.indexOf("quit");
            // A result containing quit anywhere becomes <quit>.
            if (n  >= 0) answer = "<quit>";
            }

        return answer;
        }


    /**
     * Prompts for the values described in a .rc or .mnu file and returns the
     * answers. When useDB is set the answers are also stored in the KPCENV database.
     */
    public static String PromptForInput(String domain,
                                        String candleHome,
                                        String PC,
                                        String arch,
                                        String metaPath,
                                        boolean isGUI,
                                        boolean useDB)
                                    throws  IOException,
                                            ProductNotInstalled,
                                            SQLException,
                                            ClassNotFoundException,
                                            UnableToPrompt,
                                            McsPluginException
                                            {

        // Answers and questions are parallel: the value at index i of Answers belongs to the name
        // at index i of questions. Both are only used when saving to the database.
        Vector Answers = new Vector();
        int end_tkn;
        Vector questions = new Vector();

        String infile = null;
        // last_ans is the file position just after the last accepted prompt, and last_prompt_nest
        // is the IF position it was read under. endif is the position after the latest endif.
        // Replay uses all three to choose where to resume.
        long last_ans = 0;
        long last_prompt_nest = 0;
        int last_nest = 0;
        int replay = 0;
        long endif = 0;
        // loop and end_loop hold the positions after the loop and endloop lines. loop_ct numbers
        // the passes, and its value is appended to prompt names inside a loop.
        long loop = 0, end_loop = 0;
        int inloop = 0, loop_ct = 0;
        int readkcf = 0;

        // Level 0 is the top level and always active. TF[k] says whether the block at nesting
        // level k is currently active, and TFlag[k] says whether some branch of the chain at level
        // k has been taken.
        int level = 7;            // if nesting
        boolean TF[] = {true,false,false,false,false,false,false,false};
        boolean TFlag[] = {true,false,false,false,false,false,false,false};
        // Replay seeks back to these positions to re-read the block that contains a rejected
        // answer.
        long IFpoint[] = {0,0,0,0,0,0,0,0};   // file position of each IF level
        int nest_ct = 0;
        // Not reset between if lines, so a condition without and or or reuses the connective seen
        // last.
        String andor = "or";

        int showhelp = 0;
        int debug = 0;       // higher values print more detail
        // Accepted answers are added as NAME=value followed by a space, after an initial space.
        // That lets conditions and $VAR$ lookups search for " NAME=" without matching a longer
        // name.
        String answers = " ";
        // After a NAME_FLAG prompt, prompt_chk holds its prefix such as LOG_. Prompts with that
        // prefix are then asked only when the flag was answered y. The initial space never
        // matches, because lines are trimmed.
        int skipchecks = 0;
        String prompt_chk = " ";
        String infile2 = null;
        String userin = null;
        String binArch = null;
        String libArch = null;

        DBUtils ths = null;
        Hashtable dbHash = null;

        // Per-product KPCENV data lives in config/.ConfigData/k<PC>env, e.g. kuxenv for PC ux.
        String dbName =  candleHome+"/config/.ConfigData/k"+PC+"env";    // KCONFIG file name

        Vector kc;
        Vector vectorOfRecords = null;   // Vector of KPCENV records

        // A KcfSeeded value of -1 makes readkcf 0, which hides the five keys filtered at the top
        // of the main loop.
        if (CandleConfigCMS.KcfSeeded == -1) {
            readkcf = 0;
            }
        else {
            readkcf = 1;
            }

        // read data from the database

        if (useDB == true) {
            ths = readDB(dbName , domain);
            // Database problems come back as returned text such as Error or an ERROR message, not
            // as exceptions, so callers must check the result before treating it as answers.
            if (ths == null) {
                System.out.println("** Error: unable to convert file "+dbName);
                return "Error";
                }
            dbHash = ths.getHostDB();
            vectorOfRecords = ths.createKpcenvRecs(domain, dbHash);
            if (vectorOfRecords == null || vectorOfRecords.isEmpty() ) {
                    String myS = "ERROR - no config entries found for \"" + domain + "\"";
                    return myS;
                }
            // binArch and libArch are saved later as BINARCH and ARCHITECTURE for every PC except
            // ci.
            RunTimeChecks RT = new RunTimeChecks(candleHome, arch, PC);
            binArch = RT.getBinArch();
            libArch = RT.getLibArch(binArch);
        }
                

        String fieldsep= "|";

        // The default .rc file and .mnu files split fields on |, other meta files split on =, and
        // a #delimiter line in the file overrides either choice.
        if (metaPath == null)
            infile2 = candleHome+"/config/"+"."+PC+".rc";
        else {
            infile2 = metaPath;
            if (infile2.endsWith(".mnu")) {
                fieldsep= "|";
                }
            else fieldsep= "=";
            }

        RandomAccessFile raf = new RandomAccessFile(infile2,"r");

        String Line;

        boolean useInclude = false;

        // This first pass only scans for directives: whether any #include exists, the last
        // #delimiter, and #debug. No prompts are handled yet.
        while ((Line = raf.readLine()) != null) {

            if (Line.startsWith("#include ")) {
                useInclude = true;
                continue;
            }

            if (Line.startsWith("#delimiter ")) {
                StringTokenizer token1 = new StringTokenizer(Line, " ");
                if (token1.countTokens() > 1) {
                    token1.nextToken();
                    fieldsep = token1.nextToken();
                }
                continue;
            }

            if (Line.startsWith("#debug")) {
                debug = 1;
            }
        }
        // if includes are present we need to build a merge file for subsequent processing
        String inlinefile = null;
        // Includes are expanded into one merge file, CandleHome/tmp/.PC.rc, which then replaces
        // the source for the main pass.
        if (useInclude == true) {
            inlinefile = candleHome+"/tmp/."+PC+".rc";
            BufferedWriter out = null;
            try {
                out = new BufferedWriter(new FileWriter(inlinefile));
            } catch (IOException e) {      
                System.out.println("**********");
                System.out.println("Error attempting to build a merge file\n" + e);
                System.out.println("**********");
                throw new UnableToPrompt();
            }
            raf.seek(0);
            while ((Line = raf.readLine()) != null) {
                // The length test guarantees a file name follows #include before the name is cut
                // out.
                if (Line.length() > 9 && Line.substring(0,9).equals("#include ")) {
                    String file = Line.substring(9,Line.length()).trim();
                    // Include names are relative to CandleHome/config. Included files are not
                    // expanded again, and their own #include lines are later skipped as comments.
                    file = candleHome+"/config/"+file;
                    if (debug > 0)
                        System.out.println("## including file->"+file+"<"); 
                    RandomAccessFile includeF = null;
                    try {
                        includeF = new RandomAccessFile(file,"r");
                    } catch (IOException e) { 
                        System.out.println("**********");
                        System.out.println("Error attempting to open an include file\n" + e);
                        System.out.println("**********");
                        out.close();
                        raf.close();
                        // A missing include ends prompting and returns infile, which is still null
                        // here; ShoInstallChoices turns that into <quit>.
                        return infile;
                    }

                    //
                    // need to insert prolog so we know what file we used
                    //

                    out.write("#--- Start include file: "+file+"\n");
                    String L;
                    while ((L = includeF.readLine()) != null) {
                        out.write(L+"\n");
                    }
                    includeF.close();
                    out.write("#--- End   include file: "+file+"\n");
                }
                else {
                    out.write(Line+"\n");
                }
            }
            out.close();
            // The merge file's mode is set to 777 through execCmd.
            String cmd = "chmod 777 "+inlinefile;
            int rc = execCmd(cmd);
            infile2 = inlinefile;
        }
        else {
            // Without includes the main pass reads the same file the first pass scanned.
            if (metaPath != null && metaPath.length() != 0) {
                infile2 = metaPath;
            }
            else {
                infile2 = candleHome+"/config/"+"."+PC+".rc";
            }
        }

        raf.close();
        raf = new RandomAccessFile(infile2,"r");
        if (debug > 0)
            System.out.println("## Using .rc file->"+infile2+"<"); 

        boolean skipDB2 = false;


        while ((Line = raf.readLine()) != null) {

            // these variables are only used on the KCF product set

            if (Line.indexOf("DB2TYPE") >= 0 && readkcf == 0) {
                skipDB2 = true;
                continue;
            }
            if (Line.indexOf("RKCFAPLT") >= 0 && readkcf == 0) continue;
            if (Line.indexOf("DB2INSTANCE") >= 0 && readkcf == 0) continue;
            if (Line.indexOf("DB2HOME") >= 0 && readkcf == 0) continue;
            if (Line.indexOf("KDS_KCF_DB2_NAME") >= 0 && readkcf == 0) continue;
            if (Line.indexOf("else") >= 0 && skipDB2 == true) continue;
            // Only the first endif after that key ends the skip, so the matching if line and its
            // closing lines vanish together.
            if (Line.indexOf("endif") >= 0 && skipDB2 == true) {
                skipDB2 = false;
                continue;
            }

            if (debug > 3)
                System.out.println("## Line->"+Line);

            // Trimming happens after the filter, so the directive and prompt tests below see no
            // leading spaces.
            Line = Line.trim();

            if ( Line.startsWith("#"))      // check for comments
                continue;
            
            if (Line.length() == 0) continue;

            // continuation lines
            while (Line.endsWith("+")) {    // continuation line
                String W = raf.readLine();
                W = W.trim();
                Line = Line.trim();
                Line = Line.substring(0,Line.length()-1)+W;
            }

            // The extra space lets a bare endif match "endif ". It also keeps a word such as ifx
            // from being taken for the if keyword.
            String Line2 = Line+" ";

            if ((Line2.startsWith("if ")) || (Line2.startsWith("elseif "))) {   // got an if

                // Only if opens a new level; elseif and else reuse the level the if opened.
                if (Line2.startsWith("if ")) nest_ct++;    // increment IF nesting level

                // Only a warning is printed; the arrays hold levels 0 to 7.
                if (nest_ct > level-1) {
                    System.out.println("*** RC-Err(F) Excessive IF nesting levels");
                }

                // The position after this line marks the start of the branch, which replay seeks
                // back to.
                IFpoint[nest_ct] = raf.getFilePointer();

                // skip lines of IF chain not true already from def setting

                if (TF[nest_ct-1] == false) {
                    TF[nest_ct] = false;
                    continue;
                }

                // An elseif is skipped when an earlier branch of the same chain was taken, or when
                // the current branch is still active.
                if (Line2.startsWith("elseif ")) {
                    if (TFlag[nest_ct] == true || (TF[nest_ct] == true)) {
                        TF[nest_ct] = false;
                        continue;   // skip if already had one or was set back
                    }
                }

                // substring the if condition

                int temp = Line.indexOf("if" ) + 2;
                String cond = Line.substring(temp);
                if (debug > 2)
                    System.out.println("##If->"+cond);   // debug
                boolean result = false;
                int ct = 0;
                int notflag = 0;
                end_tkn = 0;
                boolean value;
                boolean negate;
                String test;

                // Terms are separated by spaces. A plain term NAME=value is true when " NAME=value
                // " occurs in answers, and a leading ! negates one term.
                StringTokenizer token = new StringTokenizer(cond," ");

                do {
                    test = token.nextToken();
                    ++end_tkn;
                    // in this section, the loop is used to evaluate one term at a time

                    if (test.equalsIgnoreCase("and") ||
                        test.equalsIgnoreCase("or")) {
                        andor = test;
                        continue;
                    }

                    // not is allowed only as the first token and negates the whole condition.
                    // Anywhere else it ends prompting with a warning and returns infile, which is
                    // null.
                    if (test.equalsIgnoreCase("not")) {
                        if (end_tkn != 1) {
                            System.out.println("*** RC-Err(W) Illegal NOT, wrong place");
                            return infile;
                        }
                        else {
                            notflag = 1;
                            continue;
                        }
                    }

                    ++ct;   // term counter

                    negate = false;
                    if (test.startsWith("!")) {                     // NOT logic
                        test = test.substring(1);
                        negate = true;
                    }

                    // starts with $ when value is read from KPCENV
                    if (test.startsWith("$")) {  

                        test = test.substring(1);
                        String key = test.substring(0,test.indexOf("="));
                        kc = MoreCSI.getBigKFile(candleHome+"/config/.ConfigData/k"+(PC)+"env");
                        DBUtils db2 = new DBUtils(domain, kc);
                        Hashtable dbTemp = db2.getHostDB();
                        String value2 = (String)dbTemp.get(key);
                        if (test.endsWith("="+value2)) value = true;
                        else value = false;
                    }
                    else
                        if (answers.indexOf(" "+test +" ") >= 0)          // search
                            value = true;
                    else
                        value = false;

                    if (negate) value = !value;

                    // Terms combine from left to right with no precedence. Given answers " A=1 B=2
                    // ", A=1 or B=3 and C=1 is ((A=1 or B=3) and C=1), which is false.
                    if (ct == 1)                                    // set state at begin of compound con
                        result = value;
                    else {                      // do logic
                        if (andor.equalsIgnoreCase("or") ) {
                            if (result == true || value == true)
                                result = true;
                            else result = false;
                        }
                        else {
                            if (result == true && value == true)
                                result = true;
                            else result = false;
                        }
                    }
                    if (debug > 2) {
                        System.out.println("##Single result->"+test+" "+value);
                        System.out.println("##Total result->"+result);
                    }
                }  while(token.countTokens() > 0);

                // done evaluating term sets, determine results

                if (notflag == 1) TF[nest_ct]= !result;
                else TF[nest_ct] = result;

                if (debug > 1)
                    System.out.println("##IF->"+nest_ct+" "+TF[nest_ct]+" "+cond);

                // save check for elseif type evaluation
                TFlag[nest_ct] = TF[nest_ct];
                continue;
            }


            else if (Line2.startsWith("else ")) {
                // An else is active only when its parent is active and no earlier branch at this
                // level was active or taken.
                IFpoint[nest_ct] = raf.getFilePointer();
                if (TF[nest_ct-1] == false) TF[nest_ct] = false;
                else if (TF[nest_ct] == true | TFlag[nest_ct] == true)
                    TF[nest_ct] = false;
                else TF[nest_ct] = true;
                continue;
            }


            else if (Line2.startsWith("endif ")) {
                // Clearing TF leaves this level inactive until the next if sets it. The position
                // after endif is kept for replay.
                TF[nest_ct] = false;
                nest_ct--;
                if (nest_ct < 0) System.out.println("*** RC-Err(F) Bad IF nesting");
                if (debug > 2)
                    System.out.println("## ENDIF level ->"+nest_ct);
                endif = raf.getFilePointer();
                continue;
            }

            else if (Line2.startsWith("loop ")) {
                // Entering a loop starts at pass 1, so prompt names inside get the suffix _1, such
                // as PORT_1.
                inloop = 1;
                loop_ct = 1;     // initial pass
                loop = raf.getFilePointer();
                continue;
            }
            else if (Line2.startsWith("endloop ")) {
                // While the loop is active, endloop jumps back to the loop start and increments
                // the pass count. Only a /x, /exit or /end answer ends the loop.
                end_loop = raf.getFilePointer();
                if (inloop == 1) {
                    ++loop_ct;
                    raf.seek(loop);
                }
                else loop_ct = 0;
                continue;
            }

            else {
                boolean ifAND = true;       // start loop term tests

                // A line is active only when every level from nest_ct down to 0 is active. At
                // level 2 the test covers TF[2], TF[1] and TF[0].
                for (int qq = nest_ct; qq > 0; qq--) {
                    ifAND = ifAND & TF[qq] & TF[qq-1];  // count backward to nest_ct
                }

                if (!ifAND) continue;

                // A line without the field separator is text to display, shown without its first
                // character. Lines starting with ? are help text and appear only while help mode
                // is on.
                if (Line.indexOf(fieldsep) < 0) {
                    if ((Line.startsWith("?") && showhelp==1) || !Line.startsWith("?"))
                        PFI_sho(isGUI, true, Line.substring(1));
                    continue;
                }

                // Each prompt line starts with no replay; a failed check below sets it.
                replay = 0;

                // disable flag if flag field was false (ended with n, N, ...)

                if (skipchecks == 1 && !Line.startsWith(prompt_chk))
                    skipchecks = 0;

                // name or delimiter |  default or value           value given
                // description                                            if answer exists

                StringTokenizer token = new StringTokenizer(Line,fieldsep);
                int ff = 0;
                boolean isPassword = false;
                String NAME, DEFTH, PMPT;
                // Two fields, NAME|value, form a display-only line: ff is 1, the user is not asked
                // and the value is accepted as given. Three or more fields are
                // NAME|prompt|default, optionally followed by flags.
                if (token.countTokens() == 2) {
                    ff = 1;         //read only
                    NAME = token.nextToken().trim();
                    DEFTH = token.nextToken().trim();
                    userin = null;
                    PMPT = "";

                }
                else {
                    NAME = token.nextToken();                                      // NAME is variable type
                    // Inside a loop, the pass number keeps each pass's answers apart, e.g. HOST_1
                    // and HOST_2.
                    if (loop_ct > 0) {
                        Integer x = new Integer(loop_ct);
                        NAME = NAME+"_"+x.toString();
                    }
                    PMPT = token.nextToken();                                   // text of prompt
                    DEFTH = token.nextToken();                                   // default value
                    
                    // Any prompt text containing PASSWORD, in any case, hides the input and masks
                    // the default.
                    if (PMPT.toUpperCase().indexOf("PASSWORD") >= 0) isPassword = true;
                };

                int first = 0, last = 0;
                // $VAR$ in the default is replaced by an earlier answer. With answers " PORT=1918
                // ", the default $PORT$ becomes 1918. Unknown names stay as $NAME$, so specials
                // such as $HOSTNAME$ still match below.
                StringTokenizer token2 = new StringTokenizer(DEFTH, "$",true);    // get index of $
                int limit = token2.countTokens();     // for loop
                String substVar = "";
                String returnStr = "";
                String tt = "";
                for (int z = 0; z < limit; z++) {
                    String W = token2.nextToken();

                    if (W.equals("$") && first == 1) {
                        first = 0;
                        int n = answers.indexOf(" "+substVar+"=");      // does it exist?
                        if (n< 0) {
                            returnStr = returnStr+"$"+substVar+"$";
                        }
                        else {
                            // The value ends at the next space after the match, which is why
                            // answers keep a space after every pair.
                            last = answers.indexOf(" ",++n);
                            returnStr = returnStr+answers.substring(n+substVar.length()+1,last);
                        }

                    }
                    else
                        if (W.equals("$") && first == 0) {
                            first = 1;
                        }
                    else {
                        if (first == 1) substVar = W;
                        else returnStr = returnStr+W;
                    }
                }

                DEFTH = returnStr;
                
                // With the database, a stored nonempty value replaces the default for prompted
                // names, so earlier saved answers come back as defaults.
                if (useDB == true) {
                    // MCS System Variables
                    if (DEFTH.equals("$HOSTNAME$")) {

                        tt = (String)dbHash.get(NAME);
                        if ((tt == null) || (tt.equals(""))) {
                            DEFTH = GetHostName();        
                        } 
                        else {
                            DEFTH = tt;
                        }
                    }
         
                    // $MIRROR$ takes the stored value or none. $CANDLEHOME$, $USER$ and $DOMAIN$
                    // take the home path, the current user name and the domain argument.
                    if (DEFTH.equals("$MIRROR$")) {
                    
                        tt = (String)dbHash.get(NAME);  //   is it there in the database already?
                    
                        if ((tt == null) || (tt.length() == 0)) {
                            DEFTH = "none";
                        } 
                        else {  
                            DEFTH = tt;
                        }
                    }
                    else if (DEFTH.equals("$CANDLEHOME$")) {
                        DEFTH = candleHome;
                    }
                    else if (DEFTH.equals("$USER$")) {
                        DEFTH = System.getProperty("user.name");
                    }
                    else if (DEFTH.equals("$DOMAIN$")) {
                        DEFTH = domain;
                    }
                    else if (ff == 0) {   // NAME is not displayed variable
                        tt = (String)dbHash.get(NAME);  //   is it there in the database already?
                        
                        if ((tt != null) && (tt.length() != 0)) {
                            DEFTH = tt;
                        }
                        // One trailing colon is removed from a stored HSNETWORKPROTOCOL value.
                        if (NAME.equals("HSNETWORKPROTOCOL")) {
                            if(DEFTH.length() > 0 && DEFTH.endsWith(":"))
                                DEFTH = DEFTH.substring(0,DEFTH.length()-1);
                        }
                    }
                } 
                else {   //  Substitute for ms_KPCJCFG files

                    // Without the database only $HOSTNAME$ and $USER$ are replaced; other
                    // placeholders stay as text.
                    if (DEFTH.equals("$HOSTNAME$")) {
                        DEFTH = GetHostName();        
                    }
                    if (DEFTH.equals("$USER$")) {
                        DEFTH = System.getProperty("user.name");
                    }
                }

                // A prompt Port with default 1918 becomes Port(Default is: 1918): in normal mode,
                // and ends with ? instead while help mode is on.
                String M = PMPT + "(Default is: " + DEFTH +")";
                if (isPassword) {
                    // A password default is shown as asterisks of the same length; with an empty
                    // default the prompt shows no default part at all.
                    if (DEFTH != null && DEFTH.trim().length() > 0) {
                        String ptmp = "";
                        for (int ii = 0; ii < DEFTH.length(); ii++) ptmp += "*";
                        M = PMPT + "(Default is: " + ptmp +")";
                    }
                    else M = PMPT;
                }
                if (showhelp == 1) {
                    M += "? ";
                }
                else {
                    M += ": ";
                }
                // When a flag prompt disabled this group, the prompt is not shown and the default
                // is used below.
                if (skipchecks == 0 && Line.startsWith(prompt_chk) ) {
                    userin = null;
                }
                else
                    // get the input from the user
                    if (ff == 0)   {   // NAME is not displayed variable

                        // Password prompts end their line before input is read; other prompts keep
                        // the cursor on the prompt line.
                        if (isPassword) PFI_sho(isGUI, true, M);
                        else PFI_sho(isGUI, false, M);

                        // The GUI dialog starts from this default and hands back its value through
                        // UserInput.
                        UserInput = DEFTH;
                        userin = PFI_input(isGUI, DEFTH.length(), isPassword);

                        // Inside a loop, /x, /exit or /end jumps past endloop, to its known
                        // position or by reading ahead, and leaves loop mode. /r or /removeRecord
                        // is stored as /removeRecord.
                        if (inloop > 0 && userin != null) {
                            if (userin.startsWith("/x") || userin.startsWith("/exit") || userin.startsWith("/end")) {
                                if (end_loop > loop) raf.seek(end_loop);
                                else while ((Line = raf.readLine()) != null && !(Line.trim()+" ").startsWith("endloop ")) ;
                                inloop = 0;
                                loop_ct = 0;
                                continue;
                            }
                            if (userin.startsWith("/r") || userin.startsWith("/removeRecord")) {
                                userin = "/removeRecord";
                            }
                        }

                    }

                // An empty answer takes the default; ReadString returns null for an empty line, so
                // a bare Enter also selects the default.
                if (userin == null || userin.length() == 0) userin = DEFTH;  // enter = default, continue
                // A single ? switches help mode and asks the same prompt again.
                if (userin.equals("?")) {
                    if (showhelp == 0) showhelp= 1;
                    else showhelp = 0;
                    replay = 1;
                }
                else
                    if (isPassword && userin.trim().length() == 0) {  // N/A for GUI
                        PFI_err(isGUI, "8-{ The password cannot be left empty }-8");
                        replay = 1;
                    }
                else
                    if (userin.startsWith("? ")) {  // N/A for GUI
                        replay = 1;
                        String temp = userin.substring(userin.length()-1);
                        debug = Integer.valueOf(temp).intValue();  // set debug value
                    }
                else
                    if (token.countTokens() > 0) {          // check flags
                        String name;
                        String W;
                        name = token.nextToken();
                        name = name.trim()+" ";
                        if (debug > 0)
                            System.out.println("##attribs->"+name+"<");
                        // Case changes are applied before the checks below, so -l and -lowercase
                        // see the converted text.
                        if (name.indexOf("-su ") >= 0) {    // uppercase input
                            userin = userin.toUpperCase();
                            if (debug > 1)
                                System.out.println("##input toUpper->"+userin+"<");
                        }
                        if (name.indexOf("-sl ") >= 0) {    // lowercase input
                            userin = userin.toLowerCase();
                            if (debug > 1)
                                System.out.println("##input toLower->"+userin+"<");
                        }

                        // -t 1=Y,2=N changes an answer of 1 to Y. The pairs become " 1=Y 2=N ",
                        // and the text between " 1=" and the next space is taken. An answer with
                        // no pair is unchanged.
                        if (name.indexOf("-t ") >= 0) {    // translate input
                            int ff2= name.indexOf("-t ");
                            int ll2 = name.length();
                            StringTokenizer t2 = new StringTokenizer(name.substring(ff2,ll2)," ");
                            W = t2.nextToken();   // "-t"
                            W = t2.nextToken();   // "0=Y,1=N,.."
                            W = W.replace(',',' ');
                            W = " " + W + " ";
                            int ff3 = W.indexOf(" "+userin+"=");
                            if (ff3 >= 0) {
                                ff3 = ff3+userin.length()+2;
                                userin = W.substring(ff3,W.indexOf(' ',ff3));
                            }
                            if (debug > 1)
                                System.out.println("##input xLated->"+userin+"<");
                        }

                        // The flags are scanned a second time for checks. -su and -sl have been
                        // applied already, and -t only consumes its argument here.
                        token2 = new StringTokenizer(name," ");   // flag loop
                        while (token2.countTokens() > 0) {
                            String flag = token2.nextToken();
                            if (debug > 1)
                                System.out.println("##attrib->"+flag+"<");
                            if (flag.equals("-su")) ;
                            else if (flag.equals("-sl")) ;
                            else if (flag.equals("-t")) W = token2.nextToken(); // 0=Y,1=N,..
                            else if (flag.equals("-l")) {       // limit input to one of these
                                W = token2.nextToken();
                                W = W.replace(',',' ');
                                W = W.trim();
                                StringTokenizer t2 = new StringTokenizer(W," ");
                                if (debug > 1)
                                    System.out.println("##list->"+t2.countTokens()+":"+W+"<");
                                boolean LLL = true;
                                while (t2.countTokens() > 0) {
                                    W = t2.nextToken().trim();
                                    if (debug > 1)
                                        System.out.println("##list item->"+W+"<");
                                    if (userin.equals(W) ) {LLL = false;break;};
                                }
                                if (LLL == true && (!(userin.startsWith("/r")))) {
                                    PFI_err(isGUI, "8-{ Value entered is not allowed }-8");
                                    replay = 1;
                                    break;
                                }
                            }
                            else if (flag.indexOf("-f") >= 0) {
                                File tmpFile = new File(userin);
                                if (tmpFile.exists() != true ) {
                                    System.out.println("Warning: Browser path "+userin+" does not exist. Please find correct path or you will not be able to use online help.");
                                }
                            }
                            else if (flag.equals("-x")) {    // limit input to not be one of these
                                W = token2.nextToken();      // comma delimited
                                W = W.replace(',',' ');
                                W = W.trim();
                                StringTokenizer t2 = new StringTokenizer(W," ");
                                if (debug > 1)
                                    System.out.println("##list->"+t2.countTokens()+":"+W+"<");
                                boolean LLL = true;
                                W = "";
                                while (t2.countTokens() > 0) {
                                    W = t2.nextToken().trim();
                                    if (debug > 1)
                                        System.out.println("##list item->"+W+"<");
                                    if (userin.indexOf(W) >= 0) {LLL = false;break;};
                                }
                                if (LLL == false) {
                                    PFI_err(isGUI, "8-{ Value entered is not supported on Unix platforms: "+ W + " }-8");
                                    replay = 1;
                                    break;
                                }

                            }
                            else if (flag.equals("-n")) {       // numeric only input
                                try {
                                    Integer.valueOf(userin);
                                }
                                catch (NumberFormatException e) {
                                    PFI_err(isGUI, "8-{ Value entered is not numeric }-8");
                                    replay = 1;
                                    break;
                                }
                            }
                            else if (flag.equals("-p")) {        //Check port number
                                // With chk false, editPortSpec returns an empty string for a valid
                                // specification, so only an ERROR result leads to a replay.
                                W = editPortSpec(userin, false);        // check port spec value
                                if (W.startsWith("ERROR")) {
                                    PFI_err(isGUI, "8-{ "+W+" }-8");
                                    replay = 1;
                                    break;
                                }
                            }

                           // limit characters
                            else if (flag.equals("-z")) {
                                W = token2.nextToken();
                                int nn = 0;
                                try {
                                        nn = Integer.parseInt(W);
                                        if (userin.length() > nn)  {
                                                PFI_err(isGUI, "8-{ Value entered is greater than " + W + " characters }-8");
                                            replay = 1;
                                            break;
                                                        }
                                }
                                catch (Exception e) {}
                            }
                            else if (flag.equals("-c")) {
                                // this flag asks the user to confirm the input,
                                // for such items as when a password is defined.
                                if (isPassword)
                                PFI_sho(isGUI, true, "Re-type: "+M);
                                else
                                PFI_sho(isGUI, false, "Re-type: "+M);
                                
                                // An empty retype falls back to the default, so keeping the
                                // default on both entries passes the comparison.
                                String retype = PFI_input(isGUI, DEFTH.length(), isPassword);
                                if (retype == null || retype.length() == 0) retype = DEFTH;
                                if (!retype.equals(userin) ) { 
                                    PFI_err(isGUI, "8-{ Passwords do not match }-8");
                                    replay = 1;
                                    break;
                                }
                            }
                            else if (flag.equals("-lowercase")) {    // ensure input is all lowercase
                                if (!userin.equals(userin.toLowerCase()) ) {   
                                        PFI_err(isGUI, "8-{ The value must contain all lowercase characters }-8");
                                        replay = 1;
                                        break;
                                }
                            }

                            else System.out.println("*** RC-Err(W) Unknown prompt attribute");
                        } // end flag loop
                    }
                // The first test re-reads from just after the last accepted prompt when the IF
                // position matches. If a deeper block was left since then, reading resumes after
                // the latest endif. Otherwise it resumes at the start of the current block.
                if (replay == 1) {                  // replay current block
                    if (debug > 2)
                        System.out.println("## Current/LastPrompt Nest-IDs->"+IFpoint[nest_ct]+" "+last_prompt_nest);
                    if (IFpoint[nest_ct] == last_prompt_nest)
                        raf.seek(last_ans);
                    else if ((last_nest > nest_ct) && endif > IFpoint[nest_ct])
                        raf.seek(endif);
                    else
                        raf.seek(IFpoint[nest_ct]);
                }
                else {
                    // Accepting an answer records the resume point for the next replay and adds
                    // NAME=value to answers.
                    last_ans = raf.getFilePointer();
                    last_nest = nest_ct;
                    last_prompt_nest = IFpoint[nest_ct];
                    answers = answers + NAME +"="+userin+" ";
                    if (debug > 0) System.out.println("## "+NAME +"="+userin+" ");
                    String hrs;
                    // Null in any case is stored as an empty value in the database, while answers
                    // keeps the text as typed.
                    if (userin.equalsIgnoreCase("Null"))
                        hrs = "";
                    else hrs = userin;
                    questions.addElement(NAME);
                    Answers.addElement(hrs);

                    // Removing a record inside a loop restarts the loop body with the next pass
                    // number.
                    if (inloop > 0 && userin.equals("/removeRecord")) {
                        raf.seek(loop);
                        ++loop_ct;
                    }

                    // For LOG_FLAG the prefix is LOG_. LOG_COMMENT is stored as e when the answer
                    // is y, or as # otherwise, and that answer decides whether later LOG_ prompts
                    // are asked.
                    if (NAME.endsWith("_FLAG")) {
                        prompt_chk = NAME.substring(0,NAME.indexOf("_")+1);  // log flag
                        questions.addElement(prompt_chk+"COMMENT");
                        if (userin.equalsIgnoreCase("y")) {
                            skipchecks = 1;
                            Answers.addElement("e");  // part of command name
                        }
                        else {
                            skipchecks = 0;
                            Answers.addElement("#");
                        }
                    }
                }
            }// end else
        }// end br

        raf.close();
        // Unbalanced if and endif lines are only reported; the answers are still returned.
        if (nest_ct != 0) System.out.println("*** RC-Err(E) Unbalanced IF nesting");

        if (!useDB) {
            // Without the database, commas in answers become spaces and the edges are trimmed, so
            // " A=1,2 B=3 " becomes A=1 2 B=3.
            return answers.replace(',',' ').trim();
        }

        else {
            // The returned string keeps its leading space and commas; only database errors from
            // writeDB replace it.
            String res = answers;

            if (debug > 0) {
                String ttt = answers.replace(' ','\n' );
                System.out.println("## User choices->"+ttt);
                System.out.println("## Now adding standard variables to DB");
            }

            //add standard PC Parms to Vector
            //
            // CANDLEHOME
            Answers.addElement(candleHome);
            questions.addElement("CANDLEHOME");

            // PRODUCTCODE
            Answers.addElement(PC);
            questions.addElement("PRODUCTCODE");

            if (!PC.equals("ci")) {
                // ARCHITECTURE

                Answers.addElement(libArch);
                questions.addElement("ARCHITECTURE");

                // BINARCH

                Answers.addElement(binArch);
                questions.addElement("BINARCH");
            }

            if (PC.equals("ms")) {   // Cellname for MS only
                // CELLNAME
                Answers.addElement(domain);
                questions.addElement("CELLNAME");
                }


            // get standard parms from the database and add to Vector if necessary

            String tt;

            // Each standard key that is empty or absent in the database, and was not prompted,
            // gets an entry. HOSTNAME is filled with the local host name and the others with empty
            // text.
            tt = (String)dbHash.get("PORTNUMBER");   
            if ((tt == null) || (tt.equals(""))) {
                if (!questions.contains("PORTNUMBER")) {
                    Answers.addElement("");
                    questions.addElement("PORTNUMBER");
                }
            }

            tt = (String)dbHash.get("MIRROR");   
            if ((tt == null) || (tt.equals(""))) {
                if (!questions.contains("MIRROR")) {
                    Answers.addElement("");
                    questions.addElement("MIRROR");
                    }
            } 


            tt = (String)dbHash.get("HOSTNAME");   
            if ((tt == null) || (tt.equals(""))) {
                if (!questions.contains("HOSTNAME")) {
                    Answers.addElement(GetHostName());
                    questions.addElement("HOSTNAME");
                }
            }
    
    
            tt = (String)dbHash.get("NETWORKPROTOCOL");   
            if ((tt == null) || (tt.equals(""))) {
                if (!questions.contains("NETWORKPROTOCOL")) {
                    Answers.addElement("");
                    questions.addElement("NETWORKPROTOCOL");
                }
            }
    
            tt = (String)dbHash.get("CELLNAME");   
            if ((tt == null) || (tt.equals(""))) {
                if (!questions.contains("CELLNAME")) {
                    Answers.addElement("");
                    questions.addElement("CELLNAME");
                }
            }

            String[]  AnswersArray    = new String[Answers.size()];
            Answers.copyInto(AnswersArray);
            String[]  questionsArray  = new String[questions.size()];
            questions.copyInto(questionsArray);
 
            if (debug > 0) System.out.println("## updating the database");

            for (int i=0; i < questionsArray.length; i++) {
                // For PC um, INSTANCE gets a leading underscore, so inst1 becomes _inst1. When
                // sessionParms.BasicUM is set it is cleared instead.
                if (PC.equals("um") && questionsArray[i].equals("INSTANCE")) {
                    if (sessionParms.BasicUM == false)
                        AnswersArray[i] = "_" + AnswersArray[i];
                    else
                        AnswersArray[i] = "";
                    }
                dbHash.put(questionsArray[i], AnswersArray[i]);
            }

            // set every field of a record marked for removal to "none"
            Enumeration h = dbHash.keys();
            while(h.hasMoreElements()) {
                String key = (String)h.nextElement();
                if (((String)dbHash.get(key)).equals("/removeRecord")) {

                    int x = key.lastIndexOf("_");
                    String inst = key.substring(x+1);

                    String stripvar = key.substring(0,key.indexOf("_"));

                    Enumeration h2 = dbHash.keys();
                    while(h2.hasMoreElements()) {
                        String xx = (String)h2.nextElement();                   
                        if (xx.startsWith(stripvar+"_") && xx.endsWith("_"+inst)) {

                                dbHash.put(xx,"none");
                        }
                    }
                }
            }

            // at the very end put COMMENT1 to the hashtable
            if(arch.startsWith("hp")) {
                dbHash.put("COMMENT1", "");
            }
            else {
                dbHash.put("COMMENT1", "#");
            }

            // For ms the mirror list joins the primary and backup protocols with semicolons. Given
            // protocol ip.pipe, backup1 sna and backup2 none, it becomes
            // IP.PIPE:<mirror>;SNA:<net>.<lu>.<mode>.
            if(PC.equals("ms"))  {
                String MirrorList = "";
                try  {
                    // A missing key makes toString throw. Every lookup runs before MirrorList is
                    // assigned, so the catch leaves it empty.
                    String MirrorHost = dbHash.get("MIRROR").toString();
                    String protocol = dbHash.get("HSNETWORKPROTOCOL").toString();
                    String backup1 = dbHash.get("BK1HSNETWORKPROTOCOL").toString();
                    String backup2 = dbHash.get("BK2HSNETWORKPROTOCOL").toString();
                    String NetName = dbHash.get("HSNETNAME").toString();
                    String LUName = dbHash.get("HSLUNAME").toString();
                    String LogMode = dbHash.get("HSLOGMODE").toString();

                    if(MirrorHost == null || MirrorHost.length() <= 0) {
                    }
                    else {
                        if(protocol == null || protocol.length() <= 0) {
                        }
                        else {
                            if(protocol.equalsIgnoreCase("sna")) {
                                MirrorList = "SNA:"+NetName+"."+LUName+"."+LogMode;
                            }
                            else {
                                MirrorList = protocol.toUpperCase()+":"+MirrorHost;
                            }
                            if(backup1 == null || backup1.length() <= 0 || backup1.equalsIgnoreCase("none")) {
                            }
                            else {
                                if(backup1.equalsIgnoreCase("sna")) {
                                    MirrorList = MirrorList+";"+"SNA:"+NetName+"."+LUName+"."+LogMode;
                                }
                                else {
                                    MirrorList = MirrorList+";"+backup1.toUpperCase()+":"+MirrorHost;
                                }
                                if(backup2 == null || backup2.length() <= 0 || backup2.equalsIgnoreCase("none")) {
                                }
                                else {
                                    if(backup2.equalsIgnoreCase("sna")) {
                                        MirrorList = MirrorList+";"+"SNA:"+NetName+"."+LUName+"."+LogMode;
                                    }
                                    else {
                                        MirrorList = MirrorList+";"+backup2.toUpperCase()+":"+MirrorHost;
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                dbHash.put("HSMIRRORPROTOCOLS",MirrorList);
            } 
            // An empty result from writeDB means success; any other text is returned in place of
            // the answers.
            String myS = writeDB(dbName, domain, ths, dbHash);
            if (myS.length() > 0) return myS;

            return res;
        }
    }



    /**
     * Runs a command and returns the lines of its standard output.
     * Error output is read but not returned.
     */
    public static Vector execCmd1(String cmd) {

            Process Process;       //For Launching External Process
            int EXIT_STATUS=0;
            String Line;
            String result = "";
            BufferedReader _reader = null;
            BufferedReader _reader1 = null;
            InputStream eInS = null;
            InputStream iInS = null;
            InputStreamReader binStr = null;
            InputStreamReader binStr1 = null;
            Vector Lines = new Vector();
            Vector ErrorLines = new Vector();


            Runtime runtime = Runtime.getRuntime();      //To launch processes
            try {
                    // Standard output is read completely, then standard error, and only after that
                    // is the exit status collected.
                    Process=runtime.exec( cmd );
                    eInS= Process.getErrorStream();
                    binStr = new InputStreamReader(eInS);
                    _reader = new BufferedReader(binStr);
                    iInS = Process.getInputStream();
                    binStr1 = new InputStreamReader(iInS);

                    _reader1 = new BufferedReader(binStr1);
                    while( (Line=_reader1.readLine()) != null  ) {
                        Lines.addElement( Line );
                    }
                    while( (Line=_reader.readLine()) != null  ) {
                        ErrorLines.addElement( Line );
                    }
                    EXIT_STATUS =Process.waitFor();

                    _reader1.close();
                    binStr1.close();
                    iInS.close();
                    _reader.close();
                    binStr.close();
                    eInS.close();
            }
            catch (Exception ex) {
                    System.out.println("WARNING: Cannot execute "+ cmd);
                    Lines.removeAllElements();
                    Lines.addElement("WARNING: Cannot execute "+ cmd);
                    // Any failure yields a vector with one warning line, so callers cannot tell it
                    // apart from real output by type.
                    return ( (Vector) Lines.clone());

            }
            // Only standard output lines are returned; the exit status and error lines are not
            // part of the result.
            return ( (Vector) Lines.clone());
        }

    /**
     * Start an external process, wait for complete and return exit status
     * @param cmd commmand to execute
     * @return integer exit code from command
     */
    public static int execCmd(String cmd) {

        Process p;
        int rc=0;
        Runtime rt = Runtime.getRuntime();
        try {
            // Returns the exit code of the command, or -1 when exec or waitFor throws.
            p = rt.exec( cmd );
            InputStream is = p.getErrorStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader inbuf = new BufferedReader(isr);
            rc = p.waitFor();
            inbuf.close();
            isr.close();
            is.close();
        }
        catch (Exception ex) { rc = -1; }

        return rc;

    }

    public static int chMod( String fname, int perm ) {
        // perm is written in decimal, so a caller passes 755 as the int 755; the literal 0755 is
        // octal 493 and would give chmod 493.
        return execCmd(whereIsCmd("chmod")+" "+perm+" "+fname);
    }


    // Asks the questions of the given meta file on the console and saves
    // the answers. Required questions are repeated until an answer is given.

       public static void ProcessEAMetaFile(String metaFile) {

        int rc;
        String answer = null;

        // Codes -1 to -4 each print a message and stop; any other value continues with the
        // prompts.
        rc = UtilsMeta.initPrompts(metaFile);

        if (rc == -1)  {
            System.out.println("Product not configured !");
            return;
        }
        if (rc == -2) {
            System.out.println("Configuration file not readable !");
            return;
        }

        if (rc == -3) {
            System.out.println("Metafile not found :"+ UtilsMeta.meta_file);
            return;
        }

        if (rc == -4) {
                System.out.println("Metafile not readable :"+UtilsMeta.meta_file);
                return;
        }

        for (int i=0; i<UtilsMeta.num_questions; i++) {

            boolean more = true;

            // ReadString returns null for an empty line, so a required question is asked again
            // until something is typed.
            while (more) {    // Get the answer for each prompt until input OK

                System.out.print("\n"+UtilsMeta.Prompts[i]+" : ");

                try {
                    answer = Utilities.ReadString();
                    }
                catch (IOException e) {}

                if (answer == null && UtilsMeta.Required[i] == true) {
                    System.out.println("This is a required field !");
                }
                else more = false;

            }

            // Optional questions that get no answer are saved as an empty string.
            if (answer == null) answer = "";

            UtilsMeta.Answers[i] = answer;

            }

        // All answers are saved together after the last question.
        UtilsMeta.saveMeta();

        return;

    }         // end of processEAMetaFile()



/**
 * Starts a command with its output sent to a log file and returns
 * the process id and start time in out.
 */
    static public void LogStarter(String cmd,
                                  String CandleHome,
                                  String pc,
                                  String instance,
                                  String[] env,
                                  String[] out,
                                  String logFile) throws Exception,
                                                         AlreadyStarted,
                                                         UnabletoStartCMS,
                                                         UnabletoStartAgent,
                                                         IOException {

        String LOG, TIME;

        Date n = new Date();
        // TIME is seconds since the epoch. It names the timestamped log and the pid marker file
        // that LogClose later parses.
        TIME = Long.toString(n.getTime() / 1000);
        LOG = null;

        // With logFile set the log is logs/pc_instance_logFile.log. For instance ud only the text
        // after the last underscore is kept, so a logFile of kud_ax4 becomes ax4.
        if( logFile != null ) {
            LOG = CandleHome+"/logs" +"/"+pc+"_"+instance+"_"+logFile+".log";
        
            if (instance.equals("ud")) {
                String savFile = logFile; 
                int x = logFile.lastIndexOf("_");
                if (x > 0) logFile = logFile.substring(x+1);
                LOG = CandleHome+"/logs" +"/"+pc+"_"+instance+"_"+logFile+".log";
                }
            }
        else {
            LOG = CandleHome+"/logs" +"/"+pc+"_"+instance+"_"+TIME+".log";
            }   

        boolean runAsService = false;


        // For um, when CandleAgent.UMDaemon is set the command runs without redirection.
        if (instance.equals("um")) {
          // tell it we actually want to execute another substitute
          // for when we register as a service

            if (CandleAgent.UMDaemon == true) runAsService = true;
            }

        String fullCmd;
        // The ud log is overwritten with > on each start; every other log is appended with >>.
        if (instance.equals("ud")) fullCmd = cmd + " > "+LOG+" 2>&1";
        else fullCmd = cmd + " >> "+LOG+" 2>&1";

        if (runAsService == true) fullCmd = cmd;

        String[] result = {"99999","99999"};
        // The instance value is passed as GetPID's pc, so the .env, .sh and .pid files are named
        // after the instance.
        result[0] = GetPID(fullCmd, CandleHome, instance, env) ;

        // For xs the pid from GetPID is replaced by a ps lookup of kxsserv after ten seconds. A
        // failed lookup leaves null, which throws below.
        if (instance.equals("xs")) {
           Thread.sleep(10 * 1000);  // wait a little for startup
           String xx = GetPIDFromPS("kxsserv");
           result[0] = xx;
           }
        if (result[0] == null) {
            if ("ms".equals(instance)) throw new UnabletoStartCMS();
            else throw new UnabletoStartAgent();
            }
        else {                    // create the .pid file

            // For ud and service runs no marker is written. Otherwise an empty file named like
            // ux_ab_T.pid4321 records the start time and pid for LogClose.
            if (instance.equals("ud") || runAsService == true) ;
            else {
            	  LOG = CandleHome+"/logs" +"/"+pc+"_"+instance+"_"+TIME+".pid"+result[0];

                RandomAccessFile raf = new RandomAccessFile(LOG, "rw");
                raf.close();
                }
            }

        result[1] = TIME;
        // out must have room for two entries: the pid first and the start time second.
        out[0] = result[0];
        out[1] = result[1];

    }



    /**
    *  Deletes the log file of the process with the given pid, or appends
    *  a termination note to it.
    */
    static public void LogClose(String action,
                                String CandleHome,
                                String pc,
                                String instance,
                                String PID) throws Exception,
                                                         AlreadyStarted,
                                                         UnabletoStartCMS,
                                                         UnabletoStartAgent,
                                                         IOException {

        String LOG, TIME, RPID;


        InputStream instream;
        InputStreamReader isr;
        BufferedReader inbuffer;

        int x = 0;

        // The log directory listing is scanned for the marker file LogStarter created, named
        // pc_instance_TIME.pid<PID>.
        String SS = "ls -1 "+CandleHome+"/logs";
        Process pr =  Runtime.getRuntime().exec(SS);
        instream = pr.getInputStream();
        isr = new InputStreamReader(instream);
        inbuffer = new BufferedReader(isr);
        String line;
        RPID=".pid"+PID;
        String prefix = pc+"_"+instance+"_";
        int pl = prefix.length();
        while( ( line = inbuffer.readLine() ) != null) {
                // The name must start with pc_instance_ and end with .pid<PID>. The endsWith test
                // keeps pid 43 from matching a marker for pid 4321.
                if( ((x = line.indexOf(RPID))>0) && line.endsWith(RPID) &&
                    (line.indexOf(prefix) == 0) ) {

                        // The text between the prefix and .pid is the start time, e.g. T from
                        // ux_ab_T.pid4321, and it rebuilds the log name.
                        TIME = line.substring(pl,line.indexOf(RPID));
                        LOG = null;

                        // delete removes the log and the marker, where the ud log is the fixed
                        // kud_ax4.log. Any other action writes the termination note three times to
                        // the end of an existing log.
                        if (action.equalsIgnoreCase("delete")) {

                                // the ud agent uses a different log file
                                if (instance.equals("ud")) {
                                        LOG = CandleHome+"/logs" +"/kud_ax4.log";
                                }
                                else {
                                        LOG = CandleHome+"/logs" +"/"+pc+"_"+instance+"_"+TIME+".log";
                                }
                                File dlf = new File(LOG);
                                if( dlf.exists() )  dlf.delete();

                                LOG = CandleHome+"/logs" +"/"+pc+"_"+instance+"_"+TIME+RPID;
                                File fff = new File(LOG);
                                if( fff.exists() )  fff.delete();

                        }
                        else {

                                // the ud agent appends to a different log file
                                if (instance.equals("ud")) {
                                    LOG = CandleHome+"/logs" +"/kud_ax4.log";
                                }
                                else {
                                    LOG = CandleHome+"/logs" +"/"+pc+"_"+instance+"_"+TIME+".log";
                                }

                                File fff = new File(LOG);
                                if (fff.exists()) {
                                    
                                    RandomAccessFile raf = new RandomAccessFile(LOG,"rw");
                                    raf.seek(raf.length());
                                    raf.writeBytes("** Process terminated by user **"+"\n");
                                    raf.seek(raf.length());
                                    raf.writeBytes("** Process terminated by user **"+"\n");
                                    raf.seek(raf.length());
                                    raf.writeBytes("** Process terminated by user **"+"\n");
                                    raf.close();
                                }
                        }

                        // Only the first matching marker is handled. With no match the method does
                        // nothing.
                        return;
                }
        }

    }


    /**
    *  Encrypts a character based on the current key letter
    */
    static public int encrypt_letter( int value, int key_letter ){
        // Values wrap modulo 256: 200 with key 125 gives 325, minus 256 is 69. A sum of exactly
        // 256 wraps to 0, which is turned into 255.
        int ENCRYPT_BASE = 255;
        int dattim;

        // random value, not used in the result
        dattim = (int) (2 * rand.nextFloat());

        // this gets the encrypted letter
        value = (value)+key_letter;

        // just some error checking.

        if (value > ENCRYPT_BASE)
            value = value - (ENCRYPT_BASE+1);

        if (value == 0)
          value = ENCRYPT_BASE;

        return value;
    }


 /**
    *  Decrypts a character based on the current key letter
    */
    static public int decrypt_letter( int value, int key_letter ){
        // Subtracting the key and adding 256 when negative undoes the wrap, so 69 with key 125
        // gives -56, plus 256 is 200.
        int ENCRYPT_BASE = 255;

        // this decrypts the letter
        value = (value)-key_letter;

        // if value goes below zero, add the range base to the new value.
        if (value < 0)
          value = (ENCRYPT_BASE+1)+value;

        return value;
    }




    /***************************************************************************
    * scramble shifts each character of the input text by a rolling key and
    * returns the scrambled copy followed by '!'.
    */

    public static String scramble(String text){
      // Keys start at twice the text length, capped at 125, and fall by one per character. After
      // key 1 is used they restart at the start value.
      int i;
      int INITIAL_KEY_LETTER = 125;

      char[] chary = text.toCharArray();   /* Convert to character array. */
      char[] enc_chary = text.toCharArray();  /* Char array to be encoded. */

      int current_key;
      int tempkey;

      // seed the random number generator
      rand = new Random();

      // For abc the keys are 6, 5 and 4. a (97) plus 6, b (98) plus 5 and c (99) plus 4 are all
      // 103, so the result is ggg!.
      current_key = text.length() * 2;

      // if it's greater than the base number, the default to the base number
      if (current_key > INITIAL_KEY_LETTER)
        current_key = INITIAL_KEY_LETTER;

      tempkey = current_key;

      for (i=0; i<text.length(); i++) {
        enc_chary[i] = (char)encrypt_letter((int)chary[i], current_key);

        if (current_key > 1)
          current_key--;
        else
          current_key = tempkey;
      }

      // The trailing ! is not part of the keyed text.
      return ((new String(enc_chary))+"!");

    }


    /***************************************************************************
     *  unscramble takes as input a scrambled text and returns the original text.
     *  It is exactly the reverse of the process of scramble method.
     */

    public static String unscramble(String text){
        int i,tempkey;
        int current_key;
        int INITIAL_KEY_LETTER = 125;

        char[] chary = text.toCharArray();   /* Convert to character array. */

        // The start key comes from this input's length, so a trailing ! from scramble must be
        // removed first; ggg then gives keys 6, 5 and 4 and returns abc.
        current_key = text.length() * 2;

        // if it's greater than the base number, the default to the base number
        if (current_key > INITIAL_KEY_LETTER)
          current_key = INITIAL_KEY_LETTER;

        tempkey = current_key;

        for (i=0; i<text.length(); i++) {
          chary[i] = (char)decrypt_letter((int)chary[i], current_key);

          if (current_key > 1)
            current_key--;
          else
            current_key = tempkey;
        }
        return ((new String(chary)));

    }




    public static void DoEnvSub(String inPath, String outPath, DBUtils ths) throws IOException
    {

        Vector AnswersDB = new Vector();
        String infile2 = inPath;
        String outfile2 = outPath;
   
        // The old output is deleted first because rw mode keeps bytes past the new end of the
        // file.
        File outFileF = new File(outfile2);
        if(outFileF.exists()) {
             outFileF.delete();
             }
       
        String Line, newLine;
        RandomAccessFile raf = null;
        RandomAccessFile fraf = null;

        raf = new RandomAccessFile(infile2,"r");
        fraf = new RandomAccessFile(outfile2,"rw");

        Hashtable dbHash3 = ths.getHostDB();

        while ((Line = raf.readLine()) != null) {
           // Each line is rewritten by DBUtils.replaceDelimitedString with | as delimiter, using
           // values from the host hashtable.
           newLine = ths.replaceDelimitedString(Line, '|', dbHash3);
           fraf.writeBytes(newLine + "\n");
        }
        raf.close();
        fraf.close();

        return;
    }

    public static void DoEnvSubEncrypt(String inPath, String outPath, DBUtils ths) throws IOException
    {

        Vector AnswersDB = new Vector();
        String infile2 = inPath;
        String outfile2 = outPath;
        File outFileF = new File(outfile2);
        if(outFileF.exists()) {
             outFileF.delete();
             }

        String Line, newLine;
        RandomAccessFile raf = null;
        RandomAccessFile fraf = null;

        raf = new RandomAccessFile(infile2,"r");
        fraf = new RandomAccessFile(outfile2,"rw");

        Hashtable dbHash3 = ths.getHostDB();

        boolean flag = false;
        String WID = "";
        String WPW = "";
        String DB2PW = "";

        Properties prop = null;

        // When no CandleHome source is defined, locateCandleHome returns an ERROR text. The key
        // file is then not found and nothing is encrypted.
        String CandleHome = locateCandleHome();
        String keyfilesDir = CandleHome+"/keyfiles";
        String fn = keyfilesDir+"/keyfile.kdb";
                prop = System.getProperties();
        // The crypto library is pointed at the keyfiles directory through a system property, which
        // changes it for the whole JVM.
        prop.put("kjr.crypto.keyfilesURL", "file://"+keyfilesDir);
        System.setProperties(prop);

        boolean keyFile = false;
        File F = new File (fn);
        if(F.exists()) keyFile = true;

        while ((Line = raf.readLine()) != null) {

            // Only when keyfile.kdb exists are lines naming these keys marked. The check reads the
            // template line, and encryption is applied to the substituted line.
            if (keyFile == true &&
                    (Line.indexOf("WAREHOUSEID") >=0 ||
                        Line.indexOf("WAREHOUSEPW") >= 0 ||
                        Line.indexOf("DB2ID") >= 0 ||
                        Line.indexOf("DB2PW") >= 0 ||
                        Line.indexOf("DBID_") >= 0 ||
                        Line.indexOf("DBPW_") >= 0 )
                  ){
                  flag = true;
                }
            newLine = ths.replaceDelimitedString(Line, '|', dbHash3);
            if (flag == true) {
                flag = false;
                // Everything after the first = is encrypted. DBPW_1=value becomes DBPW_1= followed
                // by the output of CRYPTO.encrypt for the UTF-8 bytes of value.
                int x = newLine.indexOf("=");
                if (x > 0) {
                    String T = newLine.substring(0,x+1);
                    byte b[] = newLine.substring(x+1).getBytes("UTF-8");
                    try {
                        String em = CRYPTO.encrypt(b,"default","default");
                        newLine = T+em;
                        }
                      catch (CryptoFailedException ie) {
                        System.out.println(ie.toString());
                        // On a crypto failure both files are closed and an IOException is thrown;
                        // lines already written stay in the output file.
                        raf.close();
                        fraf.close();
                        throw new IOException(ie.toString());
                        }
                    }
                }
            fraf.writeBytes(newLine + "\n");
            }
        raf.close();
        fraf.close();

        return;

    }

    // Checks whether the product code is listed in proddsc.tbl

    static public String ProductStatus (String pc, String CandleHome) throws IOException {

        String result = "";
        String filename;

        // A missing table file makes FileReader throw FileNotFoundException, so callers see an
        // IOException instead of unknown.
        filename = CandleHome + "/registry/proddsc.tbl";

        BufferedReader in = new BufferedReader(new FileReader(filename));
        String Line;
        boolean found = false;
        while ((Line = in.readLine()) != null ) {
                Line = Line.trim();
                // Matching on pc followed by | keeps ux from matching a line that starts with
                // uxx|.
                if ( Line.startsWith(pc + "|" ) ) {
                        found = true;
                        break ;
                        }
                }
        in.close();
        return found ? "valid" : "unknown";
        }

    public static void CreateDebugScript(String CandleHome,
                                  String[] env)
        throws IOException
    {
        String S = CandleHome+"/config/"+"kqidebug.sh";

        RandomAccessFile raf;
        raf = new RandomAccessFile(S,"rw");
        // Truncating here lets the script be rewritten in place without deleting it first.
        raf.setLength(0);
        raf.writeBytes("#!/bin/ksh\n");
        String W;
        for (int i=0;i<env.length;i++) {
            if( !env[i].startsWith("#") ) {
                if( !env[i].startsWith(".") &&
                    !env[i].startsWith("export")) {
                    W = "export " + env[i];
                }
                else W = env[i];
                // An entry starting with COMMAND is replaced by the line kqidebug, so the script
                // runs that command after the exports.
                if (env[i].startsWith("COMMAND") == true) {
                    W = "kqidebug";
                }
                raf.writeBytes(W + "\n");
            }
        }
        raf.close();
       return;

    }

    // This method reads a simple ver file and returns the int value
    // of the given key, or -1.
    //

    public static int GetVersionFromVerFile(String verFile, String key) {

       try {
            RandomAccessFile RAF1 = new RandomAccessFile(verFile,"r");
            String Line = "";
            String verH = "";
            String action;
            int v;
            while( (Line = RAF1.readLine() ) != null) {
                Line = Line.trim();
                try {
                  int eq = Line.indexOf("=");
                  if (eq < 0 ) continue;
                  action = Line.substring(0,eq).trim();
                  // The key must equal the trimmed text before = exactly; ver = N returns N. A
                  // value that is not a number returns -1.
                  if (key.equals(action)) {
                            verH = Line.substring(eq+1).trim();
                            v = Integer.parseInt(verH);
                            RAF1.close();
                            return v;
                            }
                        }
                catch (Exception e) {
                    RAF1.close();
                    return -1;
                    }
                }
            RAF1.close();
            }
        catch (IOException e) {
           // A missing or unreadable file also returns -1, so -1 covers missing, unreadable and
           // non-numeric cases.
           System.out.println("Error reading prior ver file "+e.toString());
           return -1;
           }
       return -1;
       }

    // 
    // This method reads the ver files of a product in the given directory and
    // returns "file|ver|rel" entries.
    //

    public static String[] findVerFileInfo(String pc, String verDir) {
        String fSep = File.separator;
        String verH = "";
        String relH = "";
        String arr[] = null;
        String V = verDir;
        String fList [] = new String[100];
        int pos = -1;
        String action;

        File ff = new File(V);
        // A missing directory or an empty one returns null.
        if (!ff.exists()) return null;

        fList = ff.list();
        if (fList.length == 0) return null;
        arr = new String[fList.length];
        for (int ii = 0; ii < fList.length; ii++) {
           // Only files whose names start with pc are read. The result array has one slot per
           // directory entry.
           if (fList[ii].startsWith(pc)) {
                try {
                    RandomAccessFile RAF1 = new RandomAccessFile(V + fSep + fList[ii],"r");
                    String Line = "";
                    verH = "";
                    relH = "";
                    while( (Line = RAF1.readLine() ) != null) {
                        Line = Line.trim();
                        try {
                          int eq = Line.indexOf("=");
                          if (eq < 0 ) continue;
                          action = Line.substring(0,eq).trim();
                          // ver and rel may come in either order; when both are seen, file|ver|rel
                          // is added and both are cleared. With rel=R then ver=V in ux1.ver, the
                          // entry is ux1.ver|V|R.
                          if (action.equals("ver")) {
                            verH = Line.substring(eq+1).trim();

                            if (!relH.equals("")) {
                                    ++pos;
                                    arr[pos] = fList[ii]+"|"+verH+"|"+relH;
                                    verH = "";
                                    relH = "";  // reset
                                   }
                              }
                            if (action.equals("rel")) {
                            relH = Line.substring(eq+1).trim();
                                    if (!verH.equals("")) {
                                   ++pos;
                                   arr[pos] = fList[ii]+"|"+verH+"|"+relH;
                                   verH = "";
                                   relH = "";  // reset
                                   }
                            }
                            }
                        catch (Exception e) {
                              // A parse error in any file makes the whole call return null,
                              // discarding pairs already collected.
                              RAF1.close();
                              return null;
                              }
                        }
                    RAF1.close();
                }
                catch (IOException e) {
                   System.out.println("Error reading ver file "+e.toString());
                   }
                }
        }
        // The result is trimmed to the number of pairs found, and null means none.
        if (pos < 0) return null;

        else {
            String[] arr2 = new String[pos+1];
            for (int w=0;w<pos+1;w++) {
                arr2[w] = arr[w];
            }
            return arr2;
        }
    }

    public static String whereIsCmd(String cmd) {
	String tryPath = "";
	String result = null;
	File ft;

    	// check standard locations for command
	tryPath = "/usr/bin/"+cmd;
	ft = new File( tryPath );
	if( ft.exists() ) result = tryPath;
	if( result == null ) {
	    tryPath = "/bin/"+cmd;
	    ft = new File( tryPath );
	    if( ft.exists() ) result = tryPath;
	}
	if( result == null ) {
	    tryPath = "/usr/ccs/bin/"+cmd;
	    ft = new File( tryPath );
	    if( ft.exists() ) result = tryPath;
	}
    	// give warning and return non-existent command if not found
	if( result == null ) {
	    System.out.println("...Warning: Command \""+cmd+"\" couldn't be found." );
	    // A placeholder path is returned instead of null, so exec of a command built from it fails
	    // and execCmd reports -1.
	    result = "Cmd_not_found__"+cmd;
	}
	return result;
    }




    /**
     * Read data from database.
     *
     * @param dbName database name
     * @param domain domain key string
     * @return DBUtils object for the domain, or null on error
     */
    public static DBUtils readDB(String dbName , String domain) {
        Vector kc = null;
        DBUtils dbU = null;

        // null or an empty record vector means the file could not be read.
        kc = MoreCSI.getBigKFile(dbName);

        if (kc == null || kc.isEmpty() ) {
            System.out.println("ERROR - unable to read " + dbName);
            return null;
        }

        dbU = new DBUtils(domain, kc);
        // Records that DBUtils cannot index for the domain also yield null, which PromptForInput
        // reports as Error.
        if (dbU.dbOK() == false) {
            System.out.println("ERROR - unable to index "+domain);
            dbU = null;
            return null;
        }
        return dbU;
    }




    /**
     * Write data to database
     *
     * @param dbName database name
     * @param domain domain key string
     * @param dbU    DBUtils object
     * @param dbH    Object hash table
     * @return string; empty if no error, else error description
     */

    public static String writeDB(String dbName ,
                                 String domain,
                                 DBUtils dbU,
                                 Hashtable dbH) {
        Vector kc = null;
        // Records are rebuilt from the hashtable for the domain. A null or empty set returns an
        // error text without writing.
        kc = dbU.createKpcenvRecs(domain, dbH);
        if (kc == null || kc.isEmpty() ) {
            String myS = "ERROR - could not get vector for key \"" + domain + "\"";
            return myS;
        }
        // The createBigKFile result is returned as it is: empty for success, otherwise an error
        // description.
        return MoreCSI.createBigKFile(dbName, kc);
    }



    public static void CopyPCEnv(String CandleHome, String PC) {

        File ENVFile = new File(CandleHome + "/config/.ConfigData/k" + PC + "env"  );
        // The saved copy in .ConfigData/.tmp is restored only when the live file is missing; copy
        // errors are printed, not thrown.
        if ((  (ENVFile.exists()) == false ))
        {
            try
            {
                CopyFile(CandleHome + "/config/.ConfigData/.tmp/" +"/k" + PC + "env" ,
                            CandleHome + "/config/.ConfigData/k" + PC + "env");
            }
            catch (Exception IO)
            {
                System.out.println("IO Error : "+IO.toString());
            }
        }
    }

 /**
 * This is a simple routine that checks a given IP address to see if it is valid.
 * @param IP4 IP address
 * @return <br>
 *    0: valid IP address <br>
 *    1: unexpected non-numeric entry <br>
 *    2: IP address is incorrect format <br>
 *    3: empty field in IP address <br>
 *    4: field with more than 3 digits in IP address <br>
 */

   public static int testIP(String IP4) {
      int IPlen = IP4.length();
      int temp = 0;
      int cnt[] = {0,0,0,0};    // digits in each field
      int dots = 0;
      // Each character is either a digit, which counts toward the current field, or a dot, which
      // moves to the next field. Anything else returns 1 at once.
      for (int aa=0; aa<IPlen; aa++) {
          try {
              temp = Integer.parseInt(IP4.substring(aa, aa+1));  // can be numeric
              cnt[dots] = cnt[dots]+1;
          }
          catch (Exception er) {  //  not numeric
              if (IP4.substring(aa, aa+1).equals(".")) dots = dots+1;  //  go to next value
              else return 1;
          }

      }
      // 1.2.3 has two dots and returns 2; 1..2.3 has an empty field and returns 3; 1234.1.1.1
      // returns 4. The numeric range of a field is not checked.
      if (dots != 3) return 2;
      for (int f = 0; f < 4; f++) {
          if (cnt[f] == 0) return 3;
          if (cnt[f] > 3) return 4;
      }

      return 0;
   }

/**
 *  This is a simple method to replace the first occurrence of one string
 *    of text with another string.
 * @param mainstr String to operate on
 * @param replstr String to replace
 * @param replwith String to replace with
 * @return new string
 */
    public static String textReplace(String mainstr, String replstr, String replwith) {
        int mainlng = mainstr.length();
        int repllng = replstr.length();
        int replwth = replwith.length();
        int replpoint;
        String tmpstr, tmpstrEnd;

        // An empty main string, search string or replacement returns the input unchanged, so this
        // cannot delete text.
        if (mainlng == 0) return mainstr;
        if (repllng == 0) return mainstr;
        if (replwth == 0) return mainstr;
        // Only the first occurrence is replaced: a-b-c with - and + gives a+b-c.
        replpoint = mainstr.indexOf(replstr);
        if (replpoint >= 0) {
            tmpstr = mainstr.substring(0,replpoint) + replwith;
            tmpstrEnd = mainstr.substring(replpoint+repllng,mainlng);
            tmpstr = tmpstr + tmpstrEnd;
            return tmpstr;
        }
        return mainstr;
    }

    /**
 *  This is a simple method to return a boolean true/false value regarding
 *    whether or not a string value is defined or not.
 *
 *  @param var Input string
 *  @return TRUE = the string is defined <br>
 *          FALSE = the string is null, blank or "None"
 */

   public static boolean isDefined(String var) {

     String blank = "";
     boolean status = false;

     // null, blank or whitespace-only text, and None in any case, all count as undefined.
     if (var == null ) {
         status = false;
         }
     else if (var.trim().length() == 0) {
         status = false;
         }
     else if (var.equalsIgnoreCase("None")) {
         status = false;
         }
     else {
         status = true;
         }

     return status;
   }



   public static String editPortSpec(String value, boolean chk) {

        String returnValue = "";
        String testValue = "";
        // Port entries are separated by spaces or commas. Each is a number or a range a-b, and a
        // leading or trailing - is rejected.
        StringTokenizer t2 = new StringTokenizer(value," ,");
        int tknCnt = t2.countTokens();
        for (int hh=0; hh<tknCnt; hh++) {  //  go through all sets of ports
            testValue = t2.nextToken();
            if (testValue.startsWith("-") || testValue.endsWith("-")) {
                return "ERROR - Invalid port pool definition: " + testValue;
            }
            StringTokenizer t3 = new StringTokenizer(testValue,"-");
            int numberTokens = t3.countTokens();
            if (numberTokens > 2) {
                return "ERROR - Invalid port pool definition: " + testValue;
            }
            int numberVal = 0;
            int endRange = 0;
            String range = t3.nextToken();
            boolean range1 = true;
            try {
                numberVal = Integer.parseInt(range);
            }
            catch (NumberFormatException ne) {
                return "ERROR - Non-numeric port number: "+ range;
                }
            if (numberTokens == 2) {
                range = t3.nextToken();
                boolean range2 = true;
                try {
                    endRange = Integer.parseInt(range);
                    }
                catch (NumberFormatException ne) {
                    return "ERROR - Non-numeric port number: " + range;
                    }
                // Only an end minus start greater than 1024 is rejected, so 6000-7025 fails and
                // 6000-7024 passes.
                int chkval = endRange - numberVal;
                if (chkval > 1024) {
                    return "ERROR - port range exceeds 1024: " + testValue;
                }
            }
            // With chk true, 1918 6014-6020 gives ip port:1918 pool:6014-6020. A first entry that
            // is a range gets no prefix.
            if (hh == 0) {
                if (testValue.indexOf("-") < 0) {
                    testValue = "ip port:"+testValue;
                }
            }
            else {
                testValue = "pool:" + testValue;
            }
            returnValue = returnValue + testValue + " ";
      }
      // With chk false a valid specification returns an empty string, which is what
      // PromptForInput's -p check expects.
      if (chk == false) return "";
      return returnValue;
   }


   /*   Get Product Version
   **
   **   This is a method to read the version number of a product from its ver file.
   */
   public static int getProductVersion(String CandleHome, String OS, String PC) {

        String AR;
        RunTimeChecks RT = new RunTimeChecks(CandleHome, OS, PC);
        AR = RT.getBinArch();

        // The ver file name joins PC with the binary architecture from RunTimeChecks, and its ver
        // key is read; -1 means missing or unreadable.
        String verFile = CandleHome + "/registry/" + PC + AR + ".ver";
        int verFileInfo = GetVersionFromVerFile(verFile ,"ver");
        return verFileInfo;
    }


    /**
    * Returns the first defined CandleHome value of the known sources.
    */

    public static String locateCandleHome() {

        String chome = "ERROR - unable to determine CandleHome location";

        // The first defined value wins, checked in this order. When none is defined, the ERROR
        // text is returned, and callers that build paths from it reach files that do not exist.
        if (isDefined(sessionParms.CandleHome) == true) {
            chome = sessionParms.CandleHome;
        }
        else if (isDefined(CandleInstall.CandleHome) == true) {
            chome = CandleInstall.CandleHome;
        }
        else if (isDefined(CandleConfigCMS.CandleHome) == true) {
            chome = CandleConfigCMS.CandleHome;
        }

        else if (isDefined(CandleConfigAgent.CandleHome) == true) {
            chome = CandleConfigAgent.CandleHome;
        }

        else if (isDefined(msgEditConfig.CandleHome) == true) {
            chome = msgEditConfig.CandleHome;
        }

        else if (isDefined(CandleAgent.CandleHome) == true) {
            chome = CandleAgent.CandleHome;
        }

        else if (isDefined(MQSecureConfig.CandleHome) == true) {
            chome = MQSecureConfig.CandleHome;
        }

        return chome;
    }


    /**
     * Returns the distinct keys of the KPCENV records, in order.
     */
    public static Vector dbKeys(Vector records) {
        Vector keys = new Vector();
        String fieldsep = "|";
        String lastKey = "";
        for (int i = 0; i < records.size(); i++) {
            String rec = (String)records.elementAt(i);
            // A FIELDSEP record sets the separator to its last character. Every other record's key
            // is the text before that separator.
            if (rec.startsWith("FIELDSEP")) {
                fieldsep = rec.substring(rec.length() - 1);
            }
            else {
                String key = rec.substring(0, rec.indexOf(fieldsep));
                // Only consecutive duplicates collapse: records A|x, A|y, B|z, A|w give A, B, A.
                if (!lastKey.equals(key)) {
                    keys.addElement(key);
                    lastKey = new String(key);
                }
            }
        }
        return keys;
    }



    /**
     * parses kmsenv data and returns true if ENABLESOAP is yes for a
     * non-default key; a key without ENABLESOAP ends the search with false.
     */

    public static boolean isSoapEnabled() {

        String CandleHome = locateCandleHome();

        Vector vectorOfRecords;
        String DBlocal = CandleHome+"/config/.ConfigData/kmsenv";

        vectorOfRecords = MoreCSI.getBigKFile(DBlocal);   // get vector of actual KPCENV file records

        if (vectorOfRecords == null) return false;

        Vector dbKeyVector = dbKeys(vectorOfRecords);

        for (int i=0; i<dbKeyVector.size(); i++) {
            String hostName = (String)dbKeyVector.elementAt(i);
            // default is skipped. The remaining keys are checked in order, and the first one
            // without ENABLESOAP ends the search with false.
            if (hostName.equals("default")) continue;

            Hashtable dbTmpHash = new DBUtils(hostName, vectorOfRecords).getHostDB();
            String localSoapVal = (String)dbTmpHash.get("ENABLESOAP");
            if (localSoapVal == null) return false;
            // yes in any case returns true; any other value moves on to the next key.
            if (localSoapVal.equalsIgnoreCase("yes") == true) return true;
        }

        return false;
    }



    // Reads a value for the local host name; if it is not defined there,
    // the value for the given default cell is returned.

    public static String dbRead1(String PC,
                                 String defaultCell,
                                 String dbName) {

        String result = "";
        String CandleHome = locateCandleHome();

        String DBlocal = CandleHome+"/config/.ConfigData/k"+PC+"env";

        Vector vectorOfRecords;
        vectorOfRecords = MoreCSI.getBigKFile(DBlocal);   // get vector of actual KPCENV file records

        String hostNam = "";

        try {
            // If the host name cannot be found, an empty name is used and the lookup falls through
            // to defaultCell.
            hostNam = GetHostName();
        }
        catch (Exception oxe) {
        }

        Hashtable dbTmpHash = new DBUtils(hostNam, vectorOfRecords).getHostDB();
        result = (String)dbTmpHash.get(dbName);
        // A null, blank or None value on the local host falls back to defaultCell, which may
        // return null.
        if (isDefined(result) == true) return result;

        dbTmpHash = new DBUtils(defaultCell, vectorOfRecords).getHostDB();
        result = (String)dbTmpHash.get(dbName);
        return result;

    }

    public static Hashtable dbOpen1(String PC,
                                 String HOST) {

        Hashtable dbTmpHash;
        String hh = "";
        String CandleHome = locateCandleHome();

        String DBlocal = CandleHome+"/config/.ConfigData/k"+PC+"env";

        Vector vectorOfRecords;
        vectorOfRecords = MoreCSI.getBigKFile(DBlocal);   // get vector of actual KPCENV file records

        // Returns the KPCENV values for HOST from the product's k<PC>env file.
        dbTmpHash = new DBUtils(HOST, vectorOfRecords).getHostDB();
        return dbTmpHash;

    }


    public static String envValueGet(String key) throws IOException {

        String val = null;
        InputStream instream = null;
        InputStreamReader isr;
        BufferedReader inbuffer;

        // Values come from the output of the env command, not from System.getenv.
        Process pr =  Runtime.getRuntime().exec("env");
        instream = pr.getInputStream();
        isr = new InputStreamReader(instream);
        inbuffer = new BufferedReader(isr);
        String line;
        while( ( line = inbuffer.readLine() ) != null) {
            // The first line containing key= anywhere matches, so KEEP also matches NOKEEP=1. The
            // value is the text after that line's first =.
            if (line.indexOf(key+"=") >= 0 ) {
                val = line.substring( line.indexOf("=")+1, line.length());
                break;
            }
        }
        return val;
    }

    public static String getConsolePW() {

        String text= "";
        int value = 32;
        char c = (char)value;

        // Save off the terminal state.
        String cmd1 = "stty -g < /dev/tty";

        // The saved stty -g state is used to restore the terminal after reading.
        String riv = kshexec(cmd1);

        // Key echo is turned off by next statement.
        String cmd2 = "stty -echo < /dev/tty";
        String siv = kshexec(cmd2);

        // Characters are collected until \n or \r; a read exception returns an empty string after
        // the terminal is restored.
        while (true) {
                try { 
                        value = System.in.read();
                }
                catch (Exception e) {
                         text = ""; 
                         break;
                }
                c = (char)value;
                if (c == '\n' || c == '\r') break;
                text = text + c;
        }
    
        // Restore the terminal state.
        String cmd3 = "stty " + riv + " < /dev/tty";
        String tiv = kshexec(cmd3);

        return text;
    }




    static String kshexec (String cmd) {

        Process pr;
        StringBuffer b = new StringBuffer("");
        try {
            // The command runs through ksh -c, so redirections such as < /dev/tty work.
            String[] tmp = new String[3];
            tmp[0] = "ksh";
            tmp[1] = "-c";
            tmp[2] = cmd;

            pr = Runtime.getRuntime().exec(tmp);
            BufferedReader stdout =
            new BufferedReader(new InputStreamReader(pr.getInputStream()));

            String line;
            while ((line=stdout.readLine()) !=null ) {
                // Output lines are joined with \n and the last newline is dropped, so stty -g
                // yields a single settings string.
                if (b.length() > 0) b.append("\n");
                b.append(line);
            }
            pr.waitFor();
        }
        catch (Exception ioException) {
                // Failures are printed, and whatever output was collected, possibly empty, is
                // returned.
                System.err.println("Error executing: "+cmd);
                ioException.printStackTrace();
        }
        return b.toString();
    }



}       // end of Class
