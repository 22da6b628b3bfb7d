package OblaLia;

import utilities.RobUtil;

/**
 *  Test program to check the environment details of where the
 *  Java VM under test is running on.  
 *
 */
public class OSDetails
{

//-----getArch()----------------------

   public String getArch()
      {
      return arch;
   } // end of getArch()


//-----getName()----------------------

   public String getName()
      {
      return name;
   } // end of getName()


//-----getVer()----------------------

public String getVer()
      {
      return ver;
   } // end of getVer()

//---VARIABLES----------------------

private String arch =  System.getProperty("os.arch");
    private String name = System.getProperty("os.name");
    private String ver = System.getProperty("os.version");
public static void main(String args[])
    {
String input = "";
OSDetails testGetOSDetails = new OSDetails();

      System.out.println("\n ... arch = " + testGetOSDetails.getArch() );

       System.out.println(" ... name = " + testGetOSDetails.getName() );

       System.out.println(" ... ver = " + testGetOSDetails.getVer() + "\n" );

       System.out.println("\n Press Enter to exit");
       input = RobUtil.readString();
      }
} // end of class OSDetails
