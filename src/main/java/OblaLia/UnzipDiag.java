/*
 * Extracts every entry of a zip archive into a destination folder and prints progress to standard
 * output. unzipD reads entries one at a time through ZipInputStream, calls checkInside on each
 * resolved path before creating anything, and copies file contents in 1024-byte reads. It returns
 * true only when every entry is written. An unreadable archive or any exception prints a message
 * and yields false.
 */
package OblaLia;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipDiag
{

  private static String ls = System.getProperty("line.separator");

  /**
   * Throws when target's canonical path is neither base itself nor beneath it; the trailing
   * separator in the prefix keeps a base of /out from accepting /outer/x.
   */
  private static void checkInside(File base, File target) throws IOException
  {
    String basePath = base.getCanonicalPath();
    String targetPath = target.getCanonicalPath();
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    if (! (targetPath.equals(basePath) || targetPath.startsWith(prefix)) )
    {
      throw new IOException("entry \"" + target.getPath() + "\" is outside the destination folder");
    }
  }


  public static boolean unzipD(String zipFileName,String destinationFolder,long delay)
  {
    FileOutputStream fos=null;
    ZipInputStream zis=null;
    try
    {
      int buffer=1024;
      ZipEntry zipEntry=null;
      int i=0;

      String fs=File.separator;
      if (! (new File(zipFileName).canRead()) )
      {
        System.out.println(ls + "ERROR - cannot read file \"" + zipFileName + "\"" + ls);
        return false;
      }
      FileInputStream fis=new FileInputStream(zipFileName);
      BufferedInputStream bis=new BufferedInputStream(fis);
      zis=new ZipInputStream(bis);
      System.out.println(ls + "... unzipping file \"" + zipFileName + "\"");
      File baseDir=new File(destinationFolder + fs);

      while ( (zipEntry=zis.getNextEntry()) != null)
      {
        String name=zipEntry.getName();
        // The entry is checked before any directory or file is made for it, so a rejected name
        // ends the whole extraction through the catch block.
        checkInside(baseDir, new File(destinationFolder + fs + name));
        if (zipEntry.isDirectory())
        {
          File dir=new File(destinationFolder + fs + name);
          if (! dir.exists() )
          {
            System.out.println("... creating directory \"" + dir.toString() + "\"");
            dir.mkdir();
          }
          continue;
        }

        // create the parent directories of the entry one by one
        StringTokenizer stok=new StringTokenizer(name,"/"+fs);

        // Every token but the last becomes a directory, created in order: entry a/b/c.txt under
        // dest d makes d/a, then d/a/b, then the file d/a/b/c.txt. A single mkdir call is enough
        // at each step because the parent was made first.
        String nmf=destinationFolder+fs;
        nmf=nmf+stok.nextToken();
        while (stok.hasMoreTokens())
        {
          File dir=new File(nmf);
          checkInside(baseDir, dir);
          if (! dir.exists() )
          {
            System.out.println("... creating directory \"" + dir.toString() + "\"");
            dir.mkdir();
          }
          nmf=nmf+fs;
          nmf=nmf+stok.nextToken();
        }

        System.out.println("... creating file \"" + nmf + "\"");
        File file=new File(nmf);
        checkInside(baseDir, file);
        fos=new FileOutputStream(file);
        byte[] str=new byte[buffer];

        while ( true )
        {

          // A result of -1 marks the end of the current entry, not of the archive; getNextEntry
          // then moves to the next one.
          i=zis.read(str);
          if (i<0)
          {
            break;
          }
          fos.write(str,0,i);

          if (delay>0)
          {
            // Sleeps delay milliseconds after each chunk, so a zero or negative delay copies
            // without pausing.
            Thread.sleep(delay);
          }

        }

        fos.close();

      }

      System.out.println(ls + "... closing streams");
      zis.close();
      bis.close();
      fis.close();
      System.out.println("DONE" + ls);

      return true;
    } catch (Exception e)
    {
      System.out.println(ls + "ERROR:");
      System.out.println(ls + " -> Description = " + e.toString());
      System.out.println(ls + " -> Message = " + e.getMessage());
      System.out.println(ls + " -> Stack trace:" + ls);
      e.printStackTrace();
      System.out.println(ls);
    } finally
    {
      // Closes whatever is still open when the copy failed midway; on the normal path these
      // streams were already closed above.
      try
      {
        if (fos!=null) fos.close();
        if (zis!=null) zis.close();
      } catch (IOException ex)
      {
      }
    }

    return false;
  }


  public static void main(String args[])
  {
    long delay=0;
    // The third argument is read as the per-chunk delay in milliseconds only when exactly three
    // arguments are given.
    if (args.length==3) delay=Long.parseLong(String.valueOf(args[2]));
    UnzipDiag.unzipD(args[0],args[1],delay);
  }
}
