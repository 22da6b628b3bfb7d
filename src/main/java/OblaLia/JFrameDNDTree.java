/*
 * Declares a JFrame subclass whose fields hold installer state, mostly static and package-visible,
 * so code in the same package reads and writes one shared copy whatever instance exists. Instance
 * fields hold logo images, product and image name lists, and a split pane with two trees; nothing
 * assigns them here, so each keeps its declared initial value.
 */
package OblaLia;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.JTree;

import utilities.DebugOut;

public class JFrameDNDTree extends JFrame {
  static String CandleHome;
  static String BrowserPath;
  static String DB2Instance;
  static String CDPath;
  static String OSName;
  static String CandleArch;
  static String ArchDesc;
  static String JRE_level;

  static boolean ManageOnly;
  static boolean CCCInstall;
  static boolean CCPInstall;
  /**
   * These three start false explicitly; the other static booleans start false by default.
   */
  static boolean RomaInstall = false;
  static boolean MQInstall = false;

  static boolean PQEditInstall = false;
  static boolean VOB;

  public static String CurrentHost;
  public static String ConfigureHost;
  public static String ConfigureKey;
  public static String CurrentCMS = null;
  public static boolean UseConfigureHost = false;
  public static String CMSBinArch;
  public static boolean Maint;

  static JFrame1 CIC;
  static boolean Answer;
  static String Title;
  public Image[] ProdGif;
  public int IProduct = 0;
  static HelpWindow helpw;
  static StringBuffer InstallerMessages;

  static String CLAffinity;

  static String SAPtoConfig;
  static boolean NewSAPConfig;

  static String TXtoConfig;
  static boolean NewTXConfig;

  static String PStoConfig;
  static boolean NewPSConfig;

  /**
   * Unlike SAPtoConfig, TXtoConfig and PStoConfig, which start null, this one starts as an empty
   * string, so a null test alone cannot tell whether it was set.
   */
  static String UMtoConfig = "";
  static boolean NewUMConfig;

  String[] gif_list;

  String[] prod_list;
  static String[] R3s;
  static String[] TXs;
  static String[] PSs;
  static String[] UMs;
  static String[] q_managers;
  static String numq_managers;
  static String[] seed_list;

  static Cursor DefaultCursor;
  static Cursor WaitCursor;

  static int DiskSpaceAvail;
  static int DiskSpaceReq;

  static boolean StartUM;
  static boolean StartCI;

  static boolean debug_con = false;
  static DebugOut dbo;

  MediaTracker LogoTracker;

  Image blank_image;
  Image install_image;
  Image version_image;
  Image welcome_image;
  Image bar_image;
  Image blank_image_small;
  Image manage_image;
  Image support1_image;
  Image support2_image;
  Image empty_image;
  Image support_but_image;

  /**
   * Panel numbering starts at 1, not 0.
   */
  int CurrentPanel = 1;

  /**
   * Starts null until some code stores a frame in it.
   */
  static JFrameDNDTree DNDTree = null;
  private CandleProducts cp = null;
  private ImageIcon pkgIcon = null;
  private JFrame dad = null;
  private String chName = "";
  private String dndJar1 = "dndaux.jar";
  private String dropTarget = "";
  private String fldSep = "|";
  @SuppressWarnings("unused")
  private String fs = File.separator;
  /**
   * A relative path, so if used as a file path it resolves against the process working directory.
   */
  private String gifLoc = "./images";
  /**
   * Read from the system property when each instance is constructed.
   */
  private String ls = System.getProperty("line.separator");
  private String osDesc = "";
  private String pkgLoc = "";
  private String servTblName = "";
  private String workDir = "";
  private Vector availOS = null;
  private Vector availProds = null;
  private boolean debug = false;
  /**
   * Holds two directory names, shared by every instance.
   */
  private static String[] reqDirs = {
      "logs", "tmp"};

  private JSplitPane jSplitPane1 = null;
  private JTree jTree1 = null;
  private JTree jTree2 = null;

}
