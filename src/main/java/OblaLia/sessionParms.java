package OblaLia;

import java.io.File;

public class sessionParms implements Constants   {

        private static String fs = File.separator;
        private static String ls = System.getProperty("line.separator");

        public static boolean UsingGUI = false;                                                                 // running in GUI mode or not
        public static boolean BasicUM = true;                                                                 // running with BasicUM

        public static String  CandleHome="";                                         // source of Candle installation
        public static String  currentArch="" ;                                                              // (ie.. i386) for current platform

}
