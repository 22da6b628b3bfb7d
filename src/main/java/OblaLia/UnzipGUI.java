package OblaLia;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import utilities.DebugOut;

/**
 * Unzip functions
 */
public class UnzipGUI {
  
  /**
   * Unzip
   *
   * @param zipname the zipfile name
   * @param solution directory where zipfile should be extracted
   * @return true if successful
   */
  public static boolean unzip(String zipname, String solution) { 
    String filename,pathname;
    String previouspath = null;
    String previousfile = null;
    DebugOut d = new DebugOut(JFrame1.CandleHome,"UnzipGUI","unzip");
    
    // turn on debugging
    d.fileOn();
    d.println(" unzipping "+zipname+"  "+solution);
    FileOutputStream FO = null;
    ZipInputStream InputZipFile = null;
    try {
      ZipEntry zE;
      int count = 0;
      File F; 
      byte buff[] = new byte[1024];
      StringTokenizer tok;
      int ireadb = 0;
      String zipslash = "/";
      
      F = new File(zipname);
      FileInputStream FileStream = new FileInputStream(zipname);
      BufferedInputStream is = new BufferedInputStream(FileStream); //Buffered InputStream for java zipstream
      InputZipFile = new ZipInputStream(is);
      //first pass to determine size for progress bar - read chunks
      int kount =0;
      if (CandleInstall.EPackNum!=0){
        JProgressDialog2.jp.JComponentLabel.setText("(subpackage "+CandleInstall.EPackNum+" of "+ CandleInstall.EPackTot +")");
      }
      if (JProgressDialog2.jp != null) JProgressDialog2.jp.setPercent(0);
      while (( zE = InputZipFile.getNextEntry() ) != null){ //Loop through entris in z file
        filename = zE.getName();
        if( zE.isDirectory() == true ){ //IsDirectory?
          continue;
        }
        tok = new StringTokenizer(filename,zipslash);//go get path name for file
        pathname = solution+zipslash+tok.nextToken();
        while (tok.hasMoreTokens()){//build the path name
          pathname += zipslash+tok.nextToken();
        }
        do {//count the chunks of this entry
          kount++;
        } while (InputZipFile.read(buff) >= 0);
      }//end while go to next item in z file
      InputZipFile.close();
      //do it again for real this time
      FileStream = new FileInputStream(zipname);
      is = new BufferedInputStream(FileStream);
      InputZipFile = new ZipInputStream(is);
      int percent,lastpercent=0;
      while (( zE = InputZipFile.getNextEntry() ) != null){ //Loop through entris in z file
        filename = zE.getName();
        if (!isInside(solution, solution+zipslash+filename)){
          continue;
        }
        if( zE.isDirectory() == true ){ //IsDirectory?
          F = new File(solution+zipslash+filename);
          if (!F.exists()){
            F.mkdir();
          }
          continue;
        }
        tok = new StringTokenizer(filename,zipslash);//go get path name for file
        previousfile = tok.nextToken();
        previouspath = solution;
        pathname = solution+zipslash+previousfile;
        while (tok.hasMoreTokens()){//Create directories if necessary
          F = new File(pathname);
          if (!F.exists()){
            F.mkdir();
          }
          previousfile = tok.nextToken();
          previouspath = pathname;
          pathname +=  zipslash+previousfile;
        }
        F = new File(pathname);//F object with path
        FO = new FileOutputStream(F);
        if (JProgressDialog2.jp!= null){//update progress bar
          JProgressDialog2.jp.SetLabels(null,null,previouspath,null); 
          JProgressDialog2.jp.SetLabels(null,null,null,previousfile);
        }
        while (true){//read in a chunk and write it out
          ireadb = InputZipFile.read(buff);
          count++;
          if (ireadb < 0){
            FO.close();
            break;
          }
          FO.write(buff,0,ireadb);
          percent = (int)(((float) count/kount)*100.0);
          if ((JProgressDialog2.jp!= null)) { 
            if (percent>lastpercent){
              JProgressDialog2.jp.setPercent(percent);// update progress bar for every %
              lastpercent = percent;
            }
          }
        } 
      }//end while go to next item in z file
      if (JProgressDialog2.jp!= null){
        JProgressDialog2.jp.setPercent(100); 
      }
      InputZipFile.close();
    }
    catch (Exception y) {
      d.println(" ERROR - " + y);
      try { if (FO != null) FO.close(); } catch (IOException x) {}
      try { if (InputZipFile != null) InputZipFile.close(); } catch (IOException x) {}
      return false;
    }
    return true;
  }
  
  /**
   * Unzip a folder structure
   *
   * @param zipname name of the zip file
   * @param solution solution path
   * @param folder unzip just this folder
   * @return true if successful
   */
  public static boolean unzip(String zipname, String solution,String folder) {
    if (unZipComp(zipname, solution,folder)) {
      return true;
    }
    return false;
  }
  
  /**
   * Unzip a folder structure
   *
   * @param zipname name of the zip file
   * @param solution solution path
   * @param folder unzip just this folder
   * @return true if successful
   */
  private static boolean unZipComp(String zipname, String solution, String folder) {
    
    String filename, pathname;
    ZipEntry zE;
    int count = 0;
    int kount = 0;
    int ireadb = 0;
    FileOutputStream FO = null;
    File F; byte buff[] = new byte[1024];
    StringTokenizer tok;
    String separator = File.separator;
    String zipslash = "/";
    
    //first pass to determine size for progress bar - read chunks
    if (CandleInstall.EPackNum!=0){
      JProgressDialog2.jp.JComponentLabel.setText("(subpackage "+CandleInstall.EPackNum+" of "+ CandleInstall.EPackTot +")");
    }
    if (JProgressDialog2.jp != null) JProgressDialog2.jp.setPercent(0);
    try{
    FileInputStream FileStream = new FileInputStream(zipname);
    BufferedInputStream is = new BufferedInputStream(FileStream); //Buffered InputStream for java zipstream
    ZipInputStream InputZipFile = new ZipInputStream(is);
     while (( zE = InputZipFile.getNextEntry() ) != null){ //Loop through entris in z file
        filename = zE.getName();
        if( zE.isDirectory() == true ){ //IsDirectory?
          continue;
        }
        tok = new StringTokenizer(filename,zipslash);//go get path name for file
        pathname = solution+zipslash+tok.nextToken();
        while (tok.hasMoreTokens()){//build the path name
          pathname += zipslash+tok.nextToken();
        }
        do {//count the chunks of this entry
          kount++;
        } while (InputZipFile.read(buff) >= 0);
      }//end while go to next item in z file
    InputZipFile.close();
    }catch (Exception e){}
    ZipInputStream InputZipFile = null;
    try{
      FileInputStream FileStream = new FileInputStream(zipname);
      BufferedInputStream is = new BufferedInputStream(FileStream); //Buffered InputStream for java zipstream
      InputZipFile = new ZipInputStream(is);
      int percent,lastpercent=0;
      while (( zE = InputZipFile.getNextEntry() ) != null){ //Loop through entris in z file
        filename = zE.getName();
        tok = new StringTokenizer(filename,zipslash);//go get path name for file
        if ((tok.countTokens() > 1) && (tok.nextToken().equals(folder))){
          pathname = solution;
          if( zE.isDirectory() == true ){ //IsDirectory?
            while (tok.hasMoreTokens()){//Create directories if necessary
              pathname +=  zipslash+tok.nextToken();
              if (!isInside(solution, pathname)){
                break;
              }
              F = new File(pathname);
              if (!F.exists()){
                F.mkdir();
              }
            }
            continue;
          }//go to next item in z file
          String file = null; String path = null;
          while (tok.hasMoreTokens()){//build the path name
            file = tok.nextToken();
            path = pathname;
            pathname +=  zipslash+file;
          }
          if (!isInside(solution, pathname)){
            continue;
          }
          F = new File(pathname);//F object with path
          F.getParentFile().mkdirs();
          FO = new FileOutputStream(F);
          if (JProgressDialog2.jp!= null){//update progress bar
            JProgressDialog2.jp.SetLabels(null,null,path,null); 
            JProgressDialog2.jp.SetLabels(null,null,null,file);
          }
          while (true){//read in a chunk and write it out
            ireadb = InputZipFile.read(buff);
            count++;
            if (ireadb < 0){
              FO.close();
              break;
            }
            FO.write(buff,0,ireadb);
            percent = (int)(((float) count/kount)*100.0);
            if ((JProgressDialog2.jp!= null)) { 
              if (percent>lastpercent){
                JProgressDialog2.jp.setPercent(percent);// update progress bar for every %
                lastpercent = percent;
              }
            }
          } 
        }
      }
      
      if (JProgressDialog2.jp!= null){
          JProgressDialog2.jp.setPercent(100); 
      }

      
      InputZipFile.close();
      is.close();
      FileStream.close();
      return true;
    }catch(Exception e){
      try { if (FO != null) FO.close(); } catch (IOException x) {}
      try { if (InputZipFile != null) InputZipFile.close(); } catch (IOException x) {}
      return false;  }
  }
  
  private static boolean isInside(String solution, String pathname) {
    try {
      String base = new File(solution + "/").getCanonicalPath();
      String target = new File(pathname).getCanonicalPath();
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      return target.equals(base) || target.startsWith(prefix);
    } catch (IOException e) {
      return false;
    }
  }
  
  
  public static void main(String[] args) {
    
    String zip, solution;
    
    zip = args[0];
    solution = args[1];
    
    if (unzip(zip, solution)) {
      System.out.println("\n Unzipped "+zip+" to "+solution);
    } else {
      System.out.println("\n Error - could not unzip "+zip+" to "+solution);
    }
  }
}
