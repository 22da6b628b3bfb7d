package OblaLia;

/**
  Simple character substitution used to scramble and unscramble text.
 */


public class EGG1 {
   public final static int NotScrambled = 0;
   public final static int SunnySideUp = 0;
   public final static int OverEasy = 1;
   public final static int SoftBoiled = 2;
   public final static int CandleDefault = OverEasy;

	/**
	* Scrambles a text string.
	* @param sText the text String to be scrambled.
	* @param fmtType the scrambling type.
	* @return the scrambled text as a String.
	*/

    public static String scramble(String sText, int fmtType) {
        return process(sText,fmtType,true);
    }
	/**
	* UnScrambles a text string.
	* @param sText the text String to be unscrambled.
	* @param fmtType the scrambling type.
	* @return the unscrambled text as a String.
	*/

    public static String unScramble(String sText, int fmtType) {
        return process(sText,fmtType,false);
    }

    private static String process(String inText,int fmtType, boolean isEncodeRequested) {
	String outText = null;
	if ( (inText!= null) && (inText.length()>0) ) {
	   StringBuffer sBuf = new StringBuffer(inText);
	   switch (fmtType) {
	   case SoftBoiled: {
	      for (int i=0;i<inText.length();i++)
		  sBuf.setCharAt(i,softBoiled(sBuf.charAt(i),isEncodeRequested));
	      break;
	   }
	   case OverEasy: {
	      for (int i=0;i<inText.length();i++)
		  sBuf.setCharAt(i,overEasy(sBuf.charAt(i),isEncodeRequested));
	      break;
	   }
	   case SunnySideUp: { break; }
	   }
	   outText= sBuf.toString();
	}
	return(outText);
    }

   private static char overEasy(char inChar, boolean isEncodeRequested) {
      String textList= "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 ";
      String scrambledList= "BcEfHiJkMnOpRsTuVxYzabCeFghIjKlmoPqrStUvwyZ012345678 ADGLQWdNX9"; 
      char outChar= inChar;
      String fromString ;
      String toString ;
      if (isEncodeRequested) {
	 fromString= textList;
	 toString= scrambledList;
      } else {
	 fromString= scrambledList;
	 toString= textList;
      }
      int idx= (fromString.indexOf(String.valueOf(inChar)));
      if (idx!=-1) {
	 outChar= toString.charAt(idx);
      }

      return(outChar);
   }

   private static char softBoiled(char inChar, boolean isEncodeRequested) {
      String textList= "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
      String scrambledList= "3cEfHiJkMnOpRsTuVxYzabCeFghIjKlmoPqr7tUvw6Z01B9A5yS842DGLQWdNX"; 
      char outChar= inChar;
      String fromString ;
      String toString ;
      if (isEncodeRequested) {
	 fromString= textList;
	 toString= scrambledList;
      } else {
	 fromString= scrambledList;
	 toString= textList;
      }
      int idx= (fromString.indexOf(String.valueOf(inChar)));
      if (idx!=-1) {
	 outChar= toString.charAt(idx);
      }
      return(outChar);
   }

}
