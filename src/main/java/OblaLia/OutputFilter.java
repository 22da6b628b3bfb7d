package OblaLia;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filter standard output by removing lines that <b>only</b> match the patterns
 * supplied in the arguments to this program. This program reads from
 * standard input and writes to standard output.
 * <P>
 * For example, if you issue the command
 * <P>
 * java OutputFilter "<.*" "^\s\s*\S+"
 * <P>
 * all lines that match the expression "<.*" are removed from the output,
 * <b>plus</b> any contiuation lines that match "^\s\s*\S+", that is, if
 * a line matches the primary expression then any following lines that match
 * the secondary expression are also discarded. Following lines that do
 * <b>not</b> match the secondary expression are exopsed again to test
 * for a match with the primary expression.
 */
class OutputFilter {

   /**
    * Filter standard output.
    */
   public static void main (String[] args) {

      try {
         if (args.length!=2) {
            throw new Exception ("Syntax: OutputFilter primaryRegularExpression secondaryRegularExpression");
         }

         BufferedReader in  = new BufferedReader(new InputStreamReader(System.in));

         Pattern primary;
         Pattern secondary;

         primary = Pattern.compile (args[0]);
         secondary = Pattern.compile (args[1]);

         boolean lastMatch = false;

         String s;
         while ((s=in.readLine())!=null) {
            Matcher matcher;
            if (!lastMatch) {
               matcher = primary.matcher(s);
            } else {
               matcher = secondary.matcher(s);
            }

            lastMatch = matcher.matches();
            if (!lastMatch && matcher.pattern() == secondary) lastMatch = primary.matcher(s).matches();
            if (!lastMatch) {
               System.out.println(s);
            }
         }

      } catch (Exception e) {
         e.printStackTrace();
         System.exit(1);
      }
   }
}
