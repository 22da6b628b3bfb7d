package OblaLia;
import Exceptions.UnabletoStartSeeding;
import java.awt.Cursor;
import java.awt.Graphics;
import java.io.File;
import java.io.IOException;
import java.util.Vector;
import javax.swing.JFrame;

import utilities.DebugOut;

public class jmanage_agents1 extends JFrame implements Constants {

  String fs = System.getProperty("file.separator");
  public static jmanage_agents1 manage_agents1;

  String selectedServices[];
  InstalledProducts ip;

  public void doFtpCatAttrFiles(){
	  String msg = "";

	  File AttrFiles = new File(JFrame1.CandleHome + "/tables/cicatrsq/ATTRLIB/");
	  File CatFiles = new File(JFrame1.CandleHome + "/tables/cicatrsq/RKDSCATL/");
          Utilities.SuffixFileFilter sfiftr_atr = new Utilities.SuffixFileFilter(".atr");
          Utilities.SuffixFileFilter sfiftr_cat = new Utilities.SuffixFileFilter(".cat");

          String[] valid_AtrList = new String[0];
	  if (AttrFiles.isDirectory()){
	      File[] filstrary = AttrFiles.listFiles(sfiftr_atr);
	      valid_AtrList = new String[filstrary.length];
	      for (int ii = 0; ii < filstrary.length; ii++){
		  valid_AtrList[ii] = (filstrary[ii]).getName();
	      }
	  }

          String[] valid_CatList = new String[0];
	  if (CatFiles.isDirectory()){
	      File[] filstrary = CatFiles.listFiles(sfiftr_cat);
	      valid_CatList = new String[filstrary.length];
	      for (int ii = 0; ii < filstrary.length; ii++){
		  valid_CatList[ii] = (filstrary[ii]).getName();
	      }
	  }

	  FtpListBox ftplb = new FtpListBox(this, "FTP Catalog and Attribute Files", valid_AtrList, valid_CatList, JFrame1.CandleHome);
          ftplb.setVisible(true);

  } // doFtpCatAttrFiles;

  public void doSeed(){

        Object to_ms = null;
	String to_propagate = null;
        Object to_oth = null;
	Object to_oth1 = null;
	Object to_oth2 = null;
	DebugOut dout = new DebugOut( JFrame1.CandleHome, "jmanage_agents", "doSeed");
        dout.fileOn();

    //if no products get out of here
    ip = new InstalledProducts(JFrame1.CandleHome);
    if (!ip.isProdInfoAvailable()) {
        dout.println(" No product data available");
	dout.fileOff();
      return;
    }

    manage_agents1.setCursor(Cursor.WAIT_CURSOR);
    // Lets grab the list of products and groups
    Vector vinst = ip.getAllSeedProdInfo();
    dout.println("Installed Products = "+ vinst);

    //get the list of installed products
    int count = vinst.size();
    String[] things = new String[count+2];
    int qifound = 0;  // if QI found need to add cj to list
    int mcfound = 0;  // if MC found need to add cf to list
    for (int i = 0; i < things.length; i++) {
	if (i >= count) continue;
	//get the product
	String value = (String)vinst.elementAt(i);
	//parse the Name
	String tc = ip.getPCFromDesc(value);
	things[i] = tc;
	// check for product qi need to add cj
	if (things[i].equals("qi")) qifound = 1;
	// check for product mc need to add cf
	if (things[i].equals("mc")) mcfound = 1;
    }

    // now add cj
    int ncnt = count;
    if ( qifound != 0 ) {
	 things[ncnt++] = "cj";
    }
    // now add cf
     if ( mcfound != 0 ) {
	 things[ncnt++] = "cf";
    }

    things = SortUtil.SortIt(things);
    int nseed = things.length;

    boolean already_started = false;
    if ( Utilities.isDefined(JFrame1.CurrentCMS) ) {
	try{
	    CandleServer srv = new CandleServer(JFrame1.CurrentCMS, JFrame1.CandleHome,"ms");
	    already_started = srv.IsCMSRunning();
	    dout.println ("JFrame1.currentcms = " + JFrame1.CurrentCMS);
	    dout.println (" alreadyStarted = " + already_started );
	    if ( JFrame1.CurrentCMS != null ) to_propagate = JFrame1.CurrentCMS;
	} catch (Exception e){} // cannot check assume ms is not started

    }

    String msg;
    if (!already_started) {
      msg =  "Starting TEMS, please wait ...";
      WriteMessage(msg);

      DBUtils db = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,"ms",null);
      String[] ms_per_config = db.ListOfStartableCMS(JFrame1.CMSBinArch);
      if (ms_per_config[0].startsWith("ERROR")) {
	    // problem getting ms list on host
	System.out.println(ms_per_config[0]);
	dout.println(ms_per_config[0]);
	return;
      }
      if (ms_per_config.length == 1) { // only one tems can start it
	JFrame1.CurrentCMS = ms_per_config[0];
      }
      else {
	   new jstart_CMS(this, "Install Product Support", ms_per_config, "Select TEMS to install support to:" , true);
	  if (!JFrame1.Answer) {
		    //quit processing
		msg = "Start TEMS cancelled." ;
		WriteMessage(msg);
		dout.fileOff();
		manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
		return;
	  }
      } // end else multiple tems
      manage_agents1.setCursor(Cursor.WAIT_CURSOR);
      if ( JFrame1.CurrentCMS != null ) to_propagate = JFrame1.CurrentCMS;
      int sones = StartCMS("Tivoli Enterprise Monitoring Server");
      if (sones < 0) {
	msg = "TEMS startup failed!";
	    WriteMessage(msg);
	    msg = "** Please check log file. **";
	WriteMessage(msg);
	msg = "-";
	WriteMessage(msg);
	dout.fileOff();
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
      }
      msg = "TEMS Started.";
      WriteMessage(msg);
      SetupTable();
	  // repaint the table
	  Graphics g = getJTable1().getGraphics() ;
	  getJTable1().paint(g);
    } // end if not started


    msg = "-";
    WriteMessage(msg);
    CandleSeed[] odd_seed = new CandleSeed[nseed];
    for (int i = 0; i < nseed; i ++ ) {
	String ssql = JFrame1.CandleHome + "/tables/cicatrsq/SQLLIB/k" + things[i] + ".sql";
	File ssql1 = new File(ssql);
	if ( ssql1.exists() == false
	     && ! things[i].equals("fw")
	     && ! things[i].equals("cj")
	     && ! things[i].equals("cp")
	     && ! things[i].equals("dp")
	     && ! things[i].equals("ip")
	     && ! things[i].equals("oe")
	     && ! things[i].equals("os")
	) continue;
	msg = "Installing support for " + ip.getProdDescFromPC(things[i]) + ".";
	WriteMessage(msg);

	String s = new RunTimeChecks(JFrame1.CandleHome, JFrame1.CandleArch, things[i]).getBinArch();
	int intver = 0;
	if (Utilities.isDefined(s)) {
	    String verfile = JFrame1.CandleHome + fs + "registry" + fs + things[i] + s + ".ver";
	    Utilities.GetVersionFromVerFile( verfile, "ver");

	}

	if ( things[i].equals("cj") || things[i].equals("fw") )  continue;

	try {
	    odd_seed[i] = new CandleSeed(JFrame1.CurrentCMS, JFrame1.CandleHome, things[i]);
	    odd_seed[i].SeedProduct();
	    // copy CAT and ATTR files to the managing TEMS
	    if ( to_propagate != null ) {
		CandleConfigAgent.CandleHome = JFrame1.CandleHome;
		CandleConfigAgent.CopyCatData (to_propagate, things[i]);
	    }
	    // give some pause
	    try {
		Thread.sleep(10000L);
	    }
	    catch (InterruptedException e) {}
	} // end outer try
	catch (UnabletoStartSeeding se){
	    String t1 = "Unable to start support install process";
	    msg =  t1 + " for " + ip.getProdDescFromPC(things[i]) + ".";
	    WriteMessage(msg);
	}
	catch (Exception e) {
	    msg =  "Could not install support for " + ip.getProdDescFromPC(things[i]) + ".";
	    WriteMessage(msg);
	}
    }

    if (to_propagate != null ) {
	File fc = new File (JFrame1.CandleHome + "/tables/" + to_propagate);
	if ( fc.exists() ) {
	    try {
		Utilities.CopyFilesOnSuffix(	    JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" ,
						 JFrame1.CandleHome + "/tables/" + to_propagate + "/TECLIB/" , "baroc");
	    }
	    catch (IOException e){
		dout.println ("failure copying TEC baroc files from " +
			      JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" + " to " +
			      JFrame1.CandleHome + "/tables/" + to_propagate + "/TECLIB/");
	    }
	    try {
		Utilities.CopyFilesOnSuffix(	    JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" ,
						 JFrame1.CandleHome + "/tables/" + to_propagate + "/TECLIB/" , "map");
	    }
	    catch (IOException e){
		dout.println ("failure copying TEC map files from " +
			      JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" + " to " +
			      JFrame1.CandleHome + "/tables/" + to_propagate + "/TECLIB/");
	    }
	}
    }

    msg = "Installation of product support completed." ;
    WriteMessage(msg);
    msg = "-";
    WriteMessage(msg);

    // stop the TEMS and restart it if it was already running
    msg = "Stopping TEMS.";
    WriteMessage(msg);

    String tmp_store = JFrame1.CurrentCMS;
    int pones = StopCMS("Tivoli Enterprise Monitoring Server");
    if (pones < 0) {
	msg = "Could not stop TEMS";
	WriteMessage(msg);
	msg = "-";
	WriteMessage(msg);
	dout.fileOff();
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
    }
    dout.println("already_started = " + already_started );
    if (already_started ) {
      SetupTable();
	  // repaint the table
	  Graphics g = getJTable1().getGraphics() ;
	  getJTable1().paint(g);
	 msg = "Restarting TEMS, please wait ...";
    WriteMessage(msg);
	// give some pause
	try {
	    Thread.sleep(10000L);
	}
	catch (InterruptedException e) {}

	// restore
	JFrame1.CurrentCMS = tmp_store;

	int ptwo = StartCMS("Tivoli Enterprise Monitoring Server");
	if (ptwo < 0) {
	    msg = "TEMS startup failed!";
	    WriteMessage(msg);
	    msg = "** Please check log file. **";
	    WriteMessage(msg);
	    msg = "-";
	    WriteMessage(msg);
	    dout.fileOff();
	    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	    return;
	}
	msg = "TEMS restarted." ;
	WriteMessage(msg);
	WriteMessage("-");
	dout.fileOff();
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
    }

    msg = "TEMS stopped.";
    WriteMessage(msg);
    WriteMessage("-");
    dout.fileOff();
    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
  } // doseed


     public void doSeed1(){

	 Object no_use = null;
	 Object no_use2 = null;
	 Object no_use3 = null;
	 Object no_use4 = null;
	 DebugOut dout = new DebugOut( JFrame1.CandleHome, "jmanage_agents", "doSeed1");
	 dout.fileOn();

    //if no products get out of here
    ip = new InstalledProducts(JFrame1.CandleHome);
    if (!ip.isProdInfoAvailable()) {
        dout.println(" No product data available");
	dout.fileOff();
      return;
    }

    boolean already_started = true;
    if (! Utilities.isDefined(JFrame1.CurrentCMS)) {
      already_started = false;
      DBUtils db = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,"ms",null);
      String[] ms_per_config = db.ListOfStartableCMS(JFrame1.CMSBinArch);
      if (ms_per_config[0].startsWith("ERROR")) {
	    // problem getting ms list on host
	System.out.println(ms_per_config[0]);
	dout.println(ms_per_config[0]);
	return;
      }
      if (ms_per_config.length == 1) { // only one tems can start it
	JFrame1.CurrentCMS = ms_per_config[0];
      }
	else {
	  new jstart_CMS(this, "Install Product Support", ms_per_config, "Select TEMS to install support to:" , true);
	  if (!JFrame1.Answer) {
		    //quit processing
		String msg = "Start TEMS cancelled." ;
		WriteMessage(msg);
		dout.fileOff();
		manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
		return;
	  }
      } // end else multiple tems
    } // end if no current TEMS


    // Lets grab the list of products and groups
    Vector vinst = ip.getAllSeedProdInfo();

    //get the list of installed products
    int count = vinst.size();
    String[] things = new String[count];
    for (int i = 0; i < count; i++) {
      //get the product
	    String value = (String)vinst.elementAt(i);
      things[i] = value;
    }

    things = SortUtil.SortIt(things);
    // let the user select the products
    JSeedList1 jseedlist1 = new JSeedList1(this,things);

    if (!JFrame1.Answer) {
       //quit processing
    dout.fileOff();
    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
      return;
    }

    manage_agents1.setCursor(Cursor.WAIT_CURSOR);
    int lng = JFrame1.seed_list.length;
    String[] things2 = new String[lng];
    for (int i = 0; i < lng; i++) {
	    String value = JFrame1.seed_list[i];
      //parse the Name
      things2[i] = ip.getPCFromDesc(value);
    }

    String msg;
    manage_agents1.setCursor(Cursor.WAIT_CURSOR);

    msg = "Copying CAT and ATTR files.";
    WriteMessage(msg);
    WriteMessage("-");
    for (int i = 0; i < things2.length; i++) {
      if (things2[i].equals("ms")) continue;
	CandleConfigAgent.CandleHome = JFrame1.CandleHome;
	try {
	    CandleConfigAgent.CopyCatData (JFrame1.CurrentCMS, things2[i]);
	}
	catch (IOException e){
	    dout.println("could not copy cat or attr for " + things2[i]);
	}
    }

     //copy recommended baroc and map files
    try {
	Utilities.CopyFilesOnSuffix( JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" ,
				     JFrame1.CandleHome + "/tables/" + JFrame1.CurrentCMS + "/TECLIB/" , "baroc");
    }
    catch (IOException e){
	dout.println("failure copying TEC baroc files from " +
		      JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" + " to " +
		      JFrame1.CandleHome + "/tables/" + JFrame1.CurrentCMS + "/TECLIB/");
    }
    try {
	Utilities.CopyFilesOnSuffix( JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" ,
				     JFrame1.CandleHome + "/tables/" + JFrame1.CurrentCMS + "/TECLIB/" , "map");
    }
    catch (IOException e){
	dout.println("failure copying TEC map files from " +
		      JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" + " to " +
		      JFrame1.CandleHome + "/tables/" + JFrame1.CurrentCMS + "/TECLIB/");
    }

    CandleServer srv;
     //ck if tems is running on MS selected
    if (JFrame1.CurrentCMS != null) {
      try {
	srv = new CandleServer(JFrame1.CurrentCMS, JFrame1.CandleHome,"ms");
	already_started  = srv.IsCMSRunning();
      } catch (Exception e) {}
    }
    dout.println (" already started " + already_started );

    if (already_started == false) {
      String msg1 =  "Starting TEMS, please wait ...";
      msg = msg1;
      WriteMessage(msg);

      int sones = StartCMS("Tivoli Enterprise Monitoring Server");
      if (sones < 0) {
	msg = "TEMS startup failed!";
	WriteMessage(msg);
	msg = "** Please check log file. **";
	WriteMessage(msg);
	msg = "-";
	WriteMessage(msg);
	dout.fileOff();
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
      }
      msg = "TEMS Started.";
      WriteMessage(msg);
      SetupTable();
	  // repaint the table
	  Graphics g = getJTable1().getGraphics() ;
	  getJTable1().paint(g);
    }

    msg = "-";
    WriteMessage(msg);
    CandleSeed[] odd_seed = new CandleSeed[lng];
    for (int i = 0; i < lng; i ++ ) {
	dout.println(" nseed = " + lng + " i = " + i );
	String ssql = JFrame1.CandleHome + "/tables/cicatrsq/SQLLIB/k" + things2[i] + ".sql";
	File ssql1 = new File(ssql);
	if ( ssql1.exists() == false
	     && ! things2[i].equals("fw")
	     && ! things2[i].equals("cj")) continue;
	msg = "Installing support for " + ip.getProdDescFromPC(things2[i]) + ".";
	WriteMessage(msg);

	String s = new RunTimeChecks(JFrame1.CandleHome, JFrame1.CandleArch, things2[i]).getBinArch();
	int intver = 0;
	if (Utilities.isDefined(s)) {
	    String verfile = JFrame1.CandleHome + fs + "registry" + fs + things2[i] + s + ".ver";
	    Utilities.GetVersionFromVerFile( verfile, "ver");

	}

	if ( ! things2[i].equals("cj") && ! things2[i].equals("fw") ) {
	try {
	    odd_seed[i] = new CandleSeed(JFrame1.CurrentCMS, JFrame1.CandleHome, things2[i]);
	    odd_seed[i].SeedProduct();
	    // give some pause
		      try {
			  Thread.sleep(10000L);
		      }
		      catch (InterruptedException e) {}
	} // end outer try
	catch (UnabletoStartSeeding se){
	    String t1 = "Unable to start support install process";
	    msg =  t1 + " for " + ip.getProdDescFromPC(things2[i]) + ".";
	    WriteMessage(msg);
	}
	catch (Exception e) {
	    msg =  "Could not install support for " + ip.getProdDescFromPC(things2[i]) + ".";
	    WriteMessage(msg);
	}
	}

	// cj and fw are installed through fw_kfw
	if ( things2[i].equals("cj") || things2[i].equals("fw") ) {
	    msg = "Installing support for for kfw_kfw.";
	    WriteMessage(msg);
	    try {
		new CandleSeed(JFrame1.CurrentCMS, JFrame1.CandleHome, "fw_kfw").SeedProduct();
		try {
		    Thread.sleep(10000L);
		}
		catch (InterruptedException e) {}
	    }
	    catch (UnabletoStartSeeding se) {
		msg =  "Unable to start support install process for fw_kfw.";
		WriteMessage(msg);
	    }
	    catch (Exception e) {
		msg =  "Could not install support for fw_kfw.";
		WriteMessage(msg);
	    }
	}
    }

    msg = "Installation of product support complete." ;
    WriteMessage(msg);
    msg = "-";
    WriteMessage(msg);
    msg = "Stopping TEMS.";
    WriteMessage(msg);

    String tmp_store = JFrame1.CurrentCMS;
    int pones = StopCMS("Tivoli Enterprise Monitoring Server");
    if (pones < 0) {
	msg = "Could not stop TEMS";
	WriteMessage(msg);
	msg = "-";
	WriteMessage(msg);
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
    }
    dout.println("already_started = " + already_started );
    if (already_started ) {
      SetupTable();
	  // repaint the table
	  Graphics g = getJTable1().getGraphics() ;
	  getJTable1().paint(g);
	 msg = "Restarting TEMS, please wait ...";
    WriteMessage(msg);
	// give some pause
	try {
	    Thread.sleep(10000L);
	}
	catch (InterruptedException e) {}

	// restore
	JFrame1.CurrentCMS = tmp_store;

	int ptwo = StartCMS("Tivoli Enterprise Monitoring Server");
	if (ptwo < 0) {
	    msg = "TEMS startup failed!";
	    WriteMessage(msg);
	    msg = "** Please check log file. **";
	    WriteMessage(msg);
	    msg = "-";
	    WriteMessage(msg);
	    dout.fileOff();
	    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	    return;
	}
	msg = "TEMS restarted." ;
	WriteMessage(msg);
	WriteMessage("-");
	dout.fileOff();
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
    }

    msg = "TEMS stopped.";
    WriteMessage(msg);
    WriteMessage("-");
    dout.fileOff();
    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
  }


} // Class
