package utilities;

import java.io.File;
import java.io.FileWriter;
import java.lang.management.ManagementFactory;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Trace output of one run: lines go to a log file under home/logs (one
 * file per run, shared by every DebugOut of it) while file output is on,
 * and to the console while console output is on or debugging to the
 * console was asked for. Never throws.
 */
public class DebugOut
{
  private static String logName = "trace_" +
      new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_" +
      ManagementFactory.getRuntimeMXBean().getName().split("@")[0] + ".log";

  private String home;
  private String where;
  private boolean debugCons;
  private boolean file = false;
  private boolean console = false;

  public DebugOut(String home, String className, String method)
  {
    this(home, className, method, false);
  }

  public DebugOut(String home, String className, String method, boolean console)
  {
    this.home = home;
    this.where = className + "." + method;
    this.debugCons = console;
  }

  public void println(String text)
  {
    if (console || debugCons)
      System.out.println(text);
    if (!file || home == null)
      return;
    try
    {
      File logs = new File(home, "logs");
      logs.mkdirs();
      FileWriter w = new FileWriter(new File(logs, logName), true);
      w.write(new Date() + " " + where + ": " + text + System.getProperty("line.separator"));
      w.close();
    }
    catch (Exception e)
    {
      home = null;
    }
  }

  public void fileOn()     { file = true; }
  public void fileOff()    { file = false; }
  public void consoleOn()  { console = true; }
  public void consoleOff() { console = false; }

  public String getLogName()
  {
    return logName;
  }
}
