/*
 * Configures a monitoring agent from the command line, or with -x from the GUI, using the
 * per-product k<pc>env record file under the install home. main parses the options and then takes
 * one of two paths. With -u it copies catalog and attribute tables through CopyCatData. Otherwise
 * it loads the host's settings through DBUtils, runs an McsPlugin silent or tty configuration,
 * writes the settings back, then builds a CandleConfigAgent and calls preConfigureAgent and
 * configAgent in that order. Static fields such as CandleHome, ProductCode, PlatformCode,
 * CommandLine and ParmFile are shared by main, the constructor and the static CopyCatData. The
 * instance fields envRecs and hostDB must be filled by the constructor or preConfigureAgent before
 * configAgent uses them.
 */
package OblaLia;

import Exceptions.ProductNotConfigured;
import Exceptions.ProductNotInstalled;
import Exceptions.UnableToPrompt;

import com.candle.kin.mcs.plugin.McsPlugin;
import com.candle.kin.mcs.plugin.McsPluginException;
import com.candle.kin.mcs.plugin.McsPluginFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * One instance is made per configuration run, keyed by the host, instance or domain name that main
 * chose; most of its state is static and shared with main.
 */
class CandleConfigAgent implements Constants
{
   /**
    * Install root. The constructor sets it, and main sets it directly before CopyCatData, which is
    * static and builds every path from it.
    */
   public static String CandleHome;
   public              String CMSHostName;
   public              String CMSName;
   /**
    * main sets this to true and the -x option sets it back to false. When false, the constructor
    * reads the env file itself; when true, only preConfigureAgent reads it and acts.
    */
   public static       boolean CommandLine=false;
   /**
    * Comes from -a, else from BINARCH in the default record, else from hostDB in the constructor
    * outside command-line mode; it is part of the .ver file name.
    */
   public static       String PlatformCode;
   public static       String ProductCode;
   /**
    * The most recent DBUtils built over envRecs; the constructor and preConfigureAgent replace it,
    * and it is passed to Utilities.writeDB.
    */
   public static       DBUtils DB;
   public static       int ErrorCode = 0;
   public              String RunningHost;
   /**
    * Parameter file named by -p; it is used only when ParmFileSpecified is true, for both the
    * plugin's silent configuration and PromptForInput.
    */
   public static       String ParmFile = null;
   public static       boolean ParmFileSpecified = false;
   public static       boolean reallyUD = false;
   public static       String verPath = null;
   /**
    * Key/value settings for RunningHost taken from DB.getHostDB(); configAgent turns them back
    * into records.
    */
   public              Hashtable hostDB = null;
   /**
    * Raw records read from the k<pc>env file; configAgent builds its own DBUtils from them, so
    * they must be loaded first.
    */
   public              Vector envRecs = null;
   /**
    * Separator used by the constructor and configAgent; other paths here hard-code "/" instead.
    */
   public static String fs = "/";
   public static final String CONFIG_FILE_KEY = "com.candle.kwl.mcs.plugin.configfile";
   public static int pcVer;  // these hold the platform version and release obtained from
   public static int pcRel;  // the ver file

   public CandleConfigAgent( String runHost,        // Configure an agent. Set a few static values and, when not run from the
                             String candleHome,     // command line, create a DBUtils object by calling getBigKFile and DBUtils()
                             String productCode)
       throws IOException,
              SQLException,
              ClassNotFoundException
   {
      // These are static, so each construction overwrites the values seen by every other instance
      // and by the static methods.
      CandleHome   = candleHome;
      ProductCode  = productCode;
      RunningHost = runHost;
      String kKRxFile=null;
      if (!CommandLine)
      {
         // Example: CandleHome "/home/x" and ProductCode "ux" give
         // "/home/x/config/.ConfigData/kuxenv".
         kKRxFile = new StringBuffer().append(CandleHome).append(fs).append("config").append(fs).append(".ConfigData").append(fs).append("k").append(ProductCode).append("env").toString();
         envRecs =  MoreCSI.getBigKFile( kKRxFile );
         DB = new DBUtils (RunningHost, envRecs);
         hostDB = DB.getHostDB();

         // The three fields are filled only on this non-command-line path; from the command line,
         // PlatformCode must already be set by main.
         PlatformCode = (String)hostDB.get("BINARCH");
         CMSHostName  = (String)hostDB.get("HOSTNAME");
         CMSName      = (String)hostDB.get("CELLNAME");

      }
      // Example: "/home/x", "ux" and "pp" give "/home/x/registry/uxpp.ver"; PlatformCode must be
      // set before this line runs.
      verPath = new StringBuffer().append(CandleHome).append(fs).append("registry").append(fs).append(ProductCode).append(PlatformCode).append(".ver").toString();
      pcVer = Utilities.GetVersionFromVerFile( verPath , "ver" ); // note that while these get set, they are not yet used
      pcRel = Utilities.GetVersionFromVerFile( verPath , "rel" );

   } /* END CandleConfigAgent constructor */


   /**
    * Does nothing unless CommandLine is true. With key set it prints the host's settings and ends
    * the JVM. Otherwise it prompts for input, reloads envRecs, DB and hostDB from the env file,
    * and for product "we" also writes the XML file and updates the stored settings.
    */
   public void preConfigureAgent( boolean key )
                                  throws IOException,
                                         ProductNotInstalled,
                                         SQLException,
                                         ClassNotFoundException,
                                         ProductNotConfigured,
                                         UnableToPrompt,
                                         McsPluginException
   {
      if ( CommandLine )
      {
         if ( key )
         {
            // Same env file path as below but read with the two-argument getBigKFile; only the
            // dump of settings uses this form.
            envRecs = MoreCSI.getBigKFile( new StringBuffer().append(CandleHome).append("/config/.ConfigData/k").append(ProductCode).append("env").toString(), false );
            DB = new DBUtils (RunningHost, envRecs);
            hostDB = DB.getHostDB();

            System.out.println( "#-> Configuration settings. Product=" + ProductCode + " Key=" + RunningHost );
            String Vname="";
            String Value="";
            Enumeration enum1 = hostDB.keys();
            while (enum1.hasMoreElements())
            {
               Vname=(String)enum1.nextElement();
               Value=(String)hostDB.get(Vname);
               // Undefined values print as "none" so that each key still prints as a Name=Value
               // line.
               if (!Utilities.isDefined(Value)) {Value="none";}
               System.out.println( Vname + "=" + Value );
            }
            // Ends the process with status 0, so with -g main never reaches configAgent.
            System.exit(0);
         }

         boolean TEPScreenNeeded=true;

         String InputPrompts = null;
         // InputPrompts stays null unless -p was given, and PromptForInput receives it either way.
         if (ParmFileSpecified) InputPrompts = ParmFile;
         Utilities.PromptForInput( RunningHost, CandleHome,
                                   ProductCode, PlatformCode, InputPrompts,
                                   false, TEPScreenNeeded );

         // The file is read again after prompting so that envRecs and hostDB, which configAgent
         // uses later, reflect the file's current contents.
         String kKRxFile = new StringBuffer().append(CandleHome).append("/config/.ConfigData/k").append(ProductCode).append("env").toString();
         envRecs = MoreCSI.getBigKFile( kKRxFile);
         DB = new DBUtils (RunningHost, envRecs);
         hostDB = DB.getHostDB();

         if ( ProductCode.equals("we") )
         {
            String WESERVERPATH = (String)hostDB.get("WESERVERPATH");
            String WEAGENTID = (String)hostDB.get("WEAGENTID");
            String WEAPPTRACEDIRECTORY = (String)hostDB.get("WEAPPTRACEDIRECTORY");
            String WECOLLECTORSESSIONPORT = (String)hostDB.get("WECOLLECTORSESSIONPORT");

            String keWEXMLFileName = "kwe.xml";
            String hostName = Utilities.GetHostName();

            if(Utilities.isDefined(WEAGENTID))
            {
               // Example: agent id "a1" on host "h" gives "kwe_a1_##_h.xml"; the name only appears
               // in the messages printed below.
               keWEXMLFileName = "kwe_"+WEAGENTID+"_##_"+hostName+".xml";
               if(Utilities.isDefined(WEAPPTRACEDIRECTORY))
               {
                 File keWEtraceDir = new File(WEAPPTRACEDIRECTORY);
                 if(!keWEtraceDir.exists())
                 {
                    keWEtraceDir.mkdirs();
                    // Success is judged by checking that the directory exists again rather than by
                    // the return value of mkdirs.
                    if(!(new File(WEAPPTRACEDIRECTORY)).exists())
                       System.out.println("Could not create AppTraceDirectory : "+WEAPPTRACEDIRECTORY);
                    else
                       System.out.println("Created AppTraceDirectory : "+WEAPPTRACEDIRECTORY);
                 }
               }
            }

            // A return of 0 is reported as created; any other value is reported as an error, and
            // the run continues either way.
            if(MoreCSI.createWEXMLFile( CandleHome, hostName, WEAGENTID, WESERVERPATH, WECOLLECTORSESSIONPORT, WEAPPTRACEDIRECTORY) == 0)
               System.out.println(keWEXMLFileName+" created.");
            else
               System.out.println("ERROR : Could not create "+keWEXMLFileName);

            // These three keys are reset to "none" after the XML file has taken their values, so
            // the rewritten env file stores "none" for them.
            hostDB.put("WEAGENTID","none");
            hostDB.put("WECOLLECTORSESSIONPORT","none");
            hostDB.put("WEAPPTRACEDIRECTORY","none");

            Utilities.writeDB( new StringBuffer().append(CandleHome).append("/config/.ConfigData/k").append(ProductCode).append("env").toString(),
                               PlatformCode, DB, hostDB );
         }
      }
   }  /* END preConfigureAgent */



   public static void CopyCatData(         // not in object scope - called by main
          String target,
          String pc
   )
   throws IOException
   {
      // "cj" uses the same table files as "fw", so the code is swapped before any path is built.
      if(pc.equals("cj"))
         pc="fw";

      // Each branch copies a catalog file from tables/cicatrsq/RKDSCATL and an attribute file from
      // tables/cicatrsq/ATTRLIB into the same subfolders under tables/<target>.
      if (pc.equals("nw"))
      {
         Utilities.CopyFile( new StringBuffer().append(CandleHome).append("/tables/cicatrsq/RKDSCATL/knwcat00").toString(),
                             new StringBuffer().append(CandleHome).append("/tables/").append(target).append("/RKDSCATL/knwcat00").toString());
         Utilities.CopyFile( new StringBuffer().append(CandleHome).append("/tables/cicatrsq/ATTRLIB/knwatr00").toString(),
                             new StringBuffer().append(CandleHome).append("/tables/").append(target).append("/ATTRLIB/knwatr00").toString());
      }
      else if (pc.equals("ic"))
      {
         // Only here does the product code form a "00"-suffixed name, for example "ic" gives
         // kiccat00 and kicatr00.
         Utilities.CopyFile( new StringBuffer().append(CandleHome).append("/tables/cicatrsq/RKDSCATL/k").append(pc).append("cat00").toString(),
                             new StringBuffer().append(CandleHome).append("/tables/").append(target).append("/RKDSCATL/k").append(pc).append("cat00").toString());
         Utilities.CopyFile( new StringBuffer().append(CandleHome).append("/tables/cicatrsq/ATTRLIB/k").append(pc).append("atr00").toString(),
                             new StringBuffer().append(CandleHome).append("/tables/").append(target).append("/ATTRLIB/k").append(pc).append("atr00").toString());
      }
      else if (pc.equals("tm"))
      {
         // For "tm", Utilities.CopyFiles is given the whole folder with "tm" and "cat" or "atr"
         // rather than a single named file.
         Utilities.CopyFiles( new StringBuffer().append(CandleHome).append("/tables/cicatrsq/RKDSCATL/").toString(),
                              new StringBuffer().append(CandleHome).append("/tables/").append(target).append("/RKDSCATL/").toString(),
                              "tm", "cat");
         Utilities.CopyFiles( new StringBuffer().append(CandleHome).append("/tables/cicatrsq/ATTRLIB/").toString(),
                              new StringBuffer().append(CandleHome).append("/tables/").append(target).append("/ATTRLIB/").toString(),
                              "tm", "atr");
      }
      else
      {
         // Default naming: product "ux" and target "t1" copy tables/cicatrsq/RKDSCATL/kux.cat to
         // tables/t1/RKDSCATL/kux.cat, and kux.atr likewise.
         Utilities.CopyFile( new StringBuffer().append(CandleHome).append("/tables/cicatrsq/RKDSCATL/k").append(pc).append(".cat").toString(),
                             new StringBuffer().append(CandleHome).append("/tables/").append(target).append("/RKDSCATL/k").append(pc).append(".cat").toString());
         Utilities.CopyFile( new StringBuffer().append(CandleHome).append("/tables/cicatrsq/ATTRLIB/k").append(pc).append(".atr").toString(),
                             new StringBuffer().append(CandleHome).append("/tables/").append(target).append("/ATTRLIB/k").append(pc).append(".atr").toString());
         // "mq" also copies the kmc.cat catalog and moves mcunix.ver from tmp into registry.
         if (pc.equals("mq"))
         {
           Utilities.CopyFile( new StringBuffer().append(CandleHome).append("/tables/cicatrsq/RKDSCATL/kmc").append(".cat").toString(),
                               new StringBuffer().append(CandleHome).append("/tables/").append(target).append("/RKDSCATL/kmc").append(".cat").toString());
         Utilities.CopyFile( new StringBuffer().append(CandleHome).append("/tmp/mcunix.ver").toString(),
                             new StringBuffer().append(CandleHome).append("/registry/mcunix.ver").toString());
         }
      }
   }  /* END CopyCatData */



   public String configAgent       // Wrapper for AgentConfig.configureAgent. Skips "pl", creates a new DBUtils object, writes a new bigK file
          ( String ProductCode,    // with the updated records, then calls AgentConfig.configureAgent.
            String RunHost,
            String CandleHome )
   {
      String out             = null;
      DBUtils db = null;

      // Product "pl" returns the empty string, which main treats as success.
      if(ProductCode.equals("pl")) return "";

      // Uses the instance's envRecs, so the constructor or preConfigureAgent must have loaded
      // them; otherwise DBUtils sees the null left by field initialisation.
      db = new DBUtils(RunHost, envRecs);                             // create a DBUtils object
      if (!db.dbOK()) return "ERROR - could not create a DBUtils object.";

      // Records are rebuilt from hostDB, so any changes made to hostDB after it was loaded are
      // what get written.
      Vector Krecs = db.createKpcenvRecs( RunHost, hostDB );

      if (Krecs == null || Krecs.isEmpty() )
         return new StringBuffer().append("ERROR - could not create the records for file \"k").append(ProductCode).append("env\"").toString();

      out = MoreCSI.createBigKFile( new StringBuffer().append(CandleHome).append(fs).append("config").append(fs).append(".ConfigData").append(fs).append("k").append(ProductCode).append("env").toString(), Krecs);
      // createBigKFile returns "" on success; any other text is passed back as the error, and
      // configureAgent is skipped.
      if (!out.equals("")) return out;

      out = AgentConfig.configureAgent(CandleHome, ProductCode, hostDB, PlatformCode);

      return out;
   }  /* END CandleConfigAgent.configAgent */



   public static void main(String args[])
   {
      String product=null;
      int i=0;
      // The install home defaults to the working directory unless -ch is given.
      String ch   = System.getProperty("user.dir");
      String t    = null;
      int t_set = 0;
      String o    = null;
      int o_set = 0;
      boolean key = false;
      int upg = 0;
      String upgDest= null;
      CommandLine = true;
      ErrorCode = 0;

      for ( i = 0; i<args.length; i++)
      {
         // Options that take a value are rejected when they are the last argument, so the
         // args[i+1] reads below stay in range.
         if (i+1 == args.length && args[i].matches("-ch|-t|-o|-p|-u|-a")) { System.out.println("Option " + args[i] + " requires a value..."); System.exit(-1); }
         if (args[i].compareTo("-ch")==0 )     { ch  = args[i+1]; }
         else if (args[i].compareTo("-t")==0 ) { t = args[i+1]; t_set = 1; }
         else if (args[i].compareTo("-o")==0 ) { o = args[i+1]; o_set = 1; }
         else if (args[i].compareTo("-p")==0 ) { ParmFile = args[i+1]; ParmFileSpecified = true; }
         else if (args[i].compareTo("-x")==0 ) { CommandLine = false; }
         else if (args[i].compareTo("-r")==0 ) { reallyUD = true; }
         else if (args[i].compareTo("-g")==0 ) { key = true; }
         else if (args[i].compareTo("-u")==0 ) { upg = 1; upgDest = args[i+1];}
         else if (args[i].compareTo("-a")==0 ) { PlatformCode = args[i+1]; }
         else if (i == 0 || !args[i-1].matches("-ch|-t|-o|-p|-u|-a")) product = args[i];
      }

      Properties props = System.getProperties();
      // user.dir is changed to <ch>/bin after parsing, so it affects only code that reads the
      // property from here on.
      props.put( "user.dir", new StringBuffer().append(ch).append("/bin").toString());
      System.setProperties( props );

      if (product == null) { System.out.println("Product code argument is required..."); System.exit(-1); }
      // Product "sy" is refused here unless the GUI is in use.
      if (product.equals("sy") && !sessionParms.UsingGUI)
      {
         System.out.println("Command line configuration of this agent is not supported, please use CandleManage...");
         System.exit(-1);
      }

      try
      {
         String pstat=Utilities.ProductStatus( product, ch );
         if ( pstat=="unknown" )
         {
            System.out.println ("Copying aborted, unknown product...");
            System.exit(-1);
         }

         Vector defRecs = MoreCSI.getBigKFile( ch + "/config/.ConfigData/k" + product + "env" );
         // Without -a, the platform is read from BINARCH in the "default" record of the env file.
         if (PlatformCode == null && defRecs != null) PlatformCode = (String) new DBUtils( "default", defRecs ).getHostDB().get("BINARCH");
         // Without -t, a normal run keys on the platform code, and the reminder below is printed
         // if the env file already holds an entry whose HostName is this host.
         if (t_set==0)
         {
            if (upg==0)
            {
               t=PlatformCode;
               String ht = Utilities.GetHostName();
               Vector Krecs = MoreCSI.getBigKFile( new StringBuffer().append(ch).append("/config/.ConfigData/k").append(product).append("env").toString() );
               if ( Krecs==null || Krecs.isEmpty() )
               {
                  System.out.println(new StringBuffer().append("ERROR - unable to read ").append(ch).append("/config/.ConfigData/k").append(product).append("env").toString());
                  System.exit(-1);
               }

               DBUtils lkd = new DBUtils( Krecs );
               if ( ! lkd.dbOK() )
               {
                  System.out.println("ERROR - dbOK failed after getBigKFile");
                  System.exit(-1);
               }
               if(lkd.FindValue("HostName", ht))
               {
                   if(upg==0)
                   System.out.println( new StringBuffer().append("\n").append("+-------------------- REMINDER --------------------------+").append("\n").append("| This Agent was previously configured using the 'Host   |").append("\n").append("| Specific Configuration' option (the '-t' option on the |").append("\n").append("| command line).  To reconfigure, remember to select     |").append("\n").append("| 'CREATE HOST SPECIFIC CONFIGURATION' (on the GUI) or   |").append("\n").append("| use the command line '-t' option.                      |").append("\n").append("+--------------------------------------------------------+").append("\n").append("").toString());
               }
            }
         }

         // The -u option only copies the catalog and attribute tables into the destination named
         // by its value, then exits without configuring.
         if (upg!=0)
         {
            CandleHome=ch;
            System.out.println( "Copying catalog and attribute data..." );
            CopyCatData(upgDest, product);
            System.out.println( "Copying completed..." );
         }
         else
         {
            // Because the GUI is used for this I am setting all static variables that needs to be set in both.
            sessionParms.BasicUM=true;
            if(sessionParms.UsingGUI )
            {
               JFrame1.BasicUM=true;
            }
            // Products tx, ps and sa, and um when -o is given, are not basic: -o is then required
            // and its value replaces t as the record key. Product um without -o stays basic.
            if( product.equals("tx") ||
                product.equals("ps") ||
                product.equals("sa") ||
                (
                   product.equals("um") &&
                   o_set!=0
                )
              )
            {
               sessionParms.BasicUM=false;
               if(sessionParms.UsingGUI )
               {
                  JFrame1.BasicUM=false;
               }
               if(o_set==0)
               {
                  System.out.println("Domain name option \"-o\" is required for this agent...");
                  System.exit(-1);
               }
               else t=o;

            }

            System.out.println( "Agent configuration started..." );

            String iName = null;

            String envFileName = new StringBuffer().append(ch).append("/config/.ConfigData/k").append(product).append("env").toString();
            Vector Krecs = MoreCSI.getBigKFile( envFileName );
            // Settings are loaded for key t, which is the -t value, the -o domain or the platform
            // code.
            DBUtils db = new DBUtils( t, Krecs );
            Hashtable hdb = db.getHostDB();

            // When a plugin exists, the -p parameter file drives a silent configuration; otherwise
            // it prompts on the terminal.
            McsPlugin plugin = McsPluginFactory.createPlugin( ch, product, PlatformCode, hdb, null );
            if ( plugin != null ) {
               if (ParmFileSpecified) {
                  plugin.silentConfig(ParmFile);
               } else {
                  plugin.ttyConfig();
               }
               iName = plugin.getInstance();
               // A non-empty instance name switches the key to that instance. Example: host "h"
               // and instance "i1" store INSTANCE "i1" and INSTANCE_ARG "h_i1".
               if ( ( iName != null ) && (iName.length() > 0) ) {
                  db = new DBUtils( iName, Krecs );
                  hdb = db.getHostDB();

                  hdb.put( "INSTANCE", iName );
                  String hName = Utilities.GetHostName();
                  hdb.put( "INSTANCE_ARG", new StringBuffer().append(hName).append("_").append(iName).toString() );
               }
            }

            // A failed host-name lookup is only reported, and configuration continues without
            // RUNNINGHOSTNAME.
            try {
               String rhn = Utilities.GetHostName();
               if ( rhn != null ) {
                  hdb.put( "RUNNINGHOSTNAME", rhn );
               }
            } catch (UnknownHostException uhe) {
               System.out.println( "Unable to get hostname" );
            }

            CandleConfigAgent cca = null;

            // The settings are written under the same key the agent is then built with, so the
            // constructor, preConfigureAgent and configAgent all work on that record.
            if ( ( iName != null ) && (iName.length() > 0) )
            {
               Utilities.writeDB( envFileName, iName, db, hdb );
               cca = new CandleConfigAgent( iName, ch, product );
            }
            else {
               Utilities.writeDB( envFileName, t, db, hdb );
               cca = new CandleConfigAgent( t, ch, product );
            }

            // This must run before configAgent: in command-line mode it is what fills envRecs and
            // hostDB, and with -g it exits here.
            cca.preConfigureAgent( key );

            String configResult;

            if ( ( iName != null ) && (iName.length() > 0) ) {
               configResult = cca.configAgent( product, iName, ch );
            }
            else {
               configResult = cca.configAgent( product, t, ch );
            }

            // Any non-empty result is an error or message from configAgent; it is printed, and the
            // completion message is then skipped.
            if ( configResult.length() > 0 ) {
               System.out.println( configResult );
            }
            else
            {
               // For lz and ux, the ITMDEPLOY_AGENTDEPOT path in <ch>/config/<product>.config is
               // created if it is missing; a missing config file raises IOException.
               if(product.equals("lz") || product.equals("ux"))
               {
                  File cfg_file = new File(ch+File.separator+"/config/"+product+".config");
                  if (!cfg_file.exists())
                     throw new IOException("Could not find "+cfg_file.getPath());

                  BufferedReader in = new BufferedReader(new FileReader(cfg_file));
                  String inline;
                  while ((inline = in.readLine()) != null)
                  {
                     if (inline.startsWith("ITMDEPLOY_AGENTDEPOT="))
                     {
                        // Quotes are removed only when at least two characters lie between the
                        // first and last quote. Example: '/d/depot' becomes /d/depot, but 'a' is
                        // left as it is.
                        String dv = inline.substring(inline.indexOf("=")+1);
                        // strip surrounding single quotes from the depot path
                        if (dv.indexOf("'")!=-1 && dv.lastIndexOf("'")!=-1 && ( dv.lastIndexOf("'") - dv.indexOf("'") )>2)
                           dv = dv.substring(dv.indexOf("'")+1,dv.lastIndexOf("'"));
                        File df = new File(dv);
                        // chmod g+rwx runs only when this run created the directory; if chmod
                        // fails, the process exits with -1.
                        if(!df.exists() && df.mkdirs() )
                        {
                           if(Utilities.execCmd(Utilities.whereIsCmd("chmod")+" g+rwx "+df.getPath()) != 0)
                           {
                              System.out.println("Could not modify permissions for "+df.getPath()+"...");
                              System.exit(-1);
                           }
                        }
                        // Only the first ITMDEPLOY_AGENTDEPOT line is used.
                        break;
                     }
                  }
               }
               System.out.println( "Agent configuration completed..." );
            }
         }


         // Both the upgrade and configure paths exit with 0 when no exception was thrown, even
         // after printing an error result from configAgent.
         System.exit(0);
      }
      catch(UnknownHostException uhe)
      {
         // UnknownHostException is a subclass of IOException, so this clause has to come before
         // the IOException clause to get its own message.
         System.out.println("Could not create hostname...");
         System.exit(-1);
      }
      catch(ProductNotInstalled pni)
      {
         System.out.println("Specified product is not installed...");
         System.exit(-1);
      }
      catch(IOException ioe)
      {
         System.out.println("Unable to perform I/O due to system error, unknown path or file not existing : "+ioe.toString());
         System.exit(-1);
      }
      catch(UnableToPrompt pme)
      {
         System.out.println("Unable to prompt for input...");
         System.exit(-1);
      }
      catch(Exception e)
      {
         // Anything not caught above, for example SQLException or McsPluginException, is reported
         // here, and the process exits with -1.
         System.out.println("Could not update file : "+e.toString());
         System.exit(-1);
      }
   } /* END CandleConfigAgent.main */

} /* END CandleConfigAgent */
