/*
 * Shared constants: small int codes for role, edit action and start/stop, kill command prefixes
 * carrying signal numbers, message identifiers, log directory and extension, and short product
 * codes.
 */
package OblaLia;

public interface Constants
  {
   /**
    * Codes repeat across groups (AGENT, ADD and START are all 1), so a value has meaning only
    * within its group.
    */
   int AGENT  = 1;
   int SERVER = 2;
   int ADD    = 1;
   int DELETE = 2;
   int READ   = 3;
   int APPEND = 4;
   int REPLACE = 5;
   int START = 1;
   int STOP  = 2;

   /**
    * Each ends in a space so a process id can be appended: KILL9 + "4242" gives "kill -9 4242".
    */
   String KILL3           = "kill -3 ";
   String KILL6           = "kill -6 ";
   String KILL9           = "kill -9 ";
   String KILL13          = "kill -13 ";
   String KILL15          = "kill -15 ";

   String CMSENDMESSAGE      = "KO4SRV032";
   String CMWARNMESSAGE      = "KO4SRV011";

   String LOGDIR = "/logs";
   String LOGEXT = ".log";

   String INSTALL = "ci";

   String EZAGENT  = "ez";
   String MCAGENT  = "mc";
   String MQAGENT  = "mq";
   String MQSIAGENT = "qi";
   String NETVIEWADAPTER = "nv";
   String PSAGENT = "ps";
   String SAPAGENT = "sa";
   String TIVOLIAGENT = "tv";
   String TUXEDOAGENT = "tx";
   String ULAGENT = "ul";
   String UNIVERSALDBAGENT = "ud";
   String UNIVERSALAGENT = "um";
   String UNIXAGENT = "ux";
   String CMS = "ms";

   String ROMABASE = "xc";
   String ROMASEED = "xc1";
   String ROMAENV = "xc2";
   String ROMASUBNET = "xc3";

   String ROMALDAP = "xs";
   String ROMAAPPMGR = "bx";
   String ROMAPIPE = "br";
   String ROMADIRIRA = "bl";
   String ROMAXML = "xm";
   String ROMAHTTP = "ru";

   String ROMAOA = "bo";
   String ROMAOACND = "bo1";

   String ROMAFSA = "sw";
   String ROMAWF = "wf";

   String MQSECURE = "mf";


   String GQSECURE = "m4";

   String ROMAFI = "fi";
   String ROMAFX = "fx";
   String ROMAFXCND = "fx1";

   String MSGEDIT = "xy";

   String LINUXAGENT = "lz";
   String SUM_PRUNINGAGENT = "sy";
   
  }
