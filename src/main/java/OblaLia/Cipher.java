/*
 * Scrambles strings by shifting each character's position within a fixed character table, and can
 * hand encoding to an external kucenc command instead. enCipher adds a running step to the table
 * index and deCipher subtracts the same step sequence, wrapping modulo the table length.
 * Characters absent from the table pass through unchanged, so length is preserved and the
 * one-argument forms, which start the step at the string's length, pair up.
 */
package OblaLia;

import java.io.FileWriter;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class Cipher
{

    private static final String TABLE = "w1pZUj,8LsYi|Ng9~PI>^%}@C&$5:`.V6[!S=lftqAhT_O4J\\-'b)< ?/nkoXa{W]dreBKyD\177R3#(cu7F+G\"0*xE;zmQv2M";

    public static String deCipher(String query)
    {
        return deCipher(query, query.length());
    }

    public static String deCipher(String query, int step)
    {
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        int max = TABLE.length();
        while(i < query.length()) 
        {
            char ch = query.charAt(i);
            int index;
            if((index = TABLE.indexOf(ch)) >= 0)
            {
                int idx;
                // Java's % keeps the sign of the left operand, so a negative remainder is moved
                // back into 0..max-1.
                if((idx = (index - step) % max) < 0)
                    idx += max;
                ch = TABLE.charAt(idx);
            }
            buffer.append(ch);
            i++;
            // After each character the step changes: the new count is subtracted when odd and
            // added when even, so from a start of 4 the characters use steps 4, 3, 5, 2.
            if((i & 1) != 0)
            {
                step -= i;
                continue;
            }
            step += i;
        }
        return buffer.toString();
    }

    public static String enCipher(String query)
    {
        return enCipher(query, query.length());
    }

    public static String enCipher(String query, int step)
    {
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        int max = TABLE.length();
        while(i < query.length()) 
        {
            char ch = query.charAt(i);
            int index;
            if((index = TABLE.indexOf(ch)) >= 0)
            {
                int idx;
                // With a negative step passed in, index + step can be negative, so the same wrap
                // applies here.
                if((idx = (index + step) % max) < 0)
                    idx += max;
                ch = TABLE.charAt(idx);
            }
            buffer.append(ch);
            i++;
            if((i & 1) != 0)
            {
                step -= i;
                continue;
            }
            step += i;
        }
        return buffer.toString();
    }
    public static String kucCipher(String query, String step)
    {
    	// Null or empty input returns step without running the command.
    	if(query == null || query.length() == 0)
    		return step;
    	String cmd = RomaConfig.PlatformHome + "/apps/connectors/bin/kucenc " + step + " " + query;
        String outfile = RomaConfig.CandleHome + "/tmp/.enc";
    	Process p = RomaConfig.ExecuteCommand(cmd);
    	InputStream is;
    	try 
    	{
    		is = p.getInputStream();
	    	// Every call overwrites the same file under CandleHome/tmp, copying the process output
	    	// byte by byte before waitFor.
	    	FileWriter fout = new FileWriter(outfile);
	        int c;
	        while((c = is.read()) != -1)
	        	fout.write(c);
	        fout.close();
	        p.waitFor();
	        RandomAccessFile f = new RandomAccessFile(outfile, "r");
	        String s = null;
	        String tmp = null;
	        // Only the last line read is kept; with no output, step is returned instead.
	        while((tmp = f.readLine()) != null)
	        	s = tmp;
	        f.close();
	        if(s == null)
	        	s = step;
	        return s;
    	} 
    	catch (Exception e) 
    	{
    		// Any failure is printed and step is returned as the fallback.
    		System.out.println("Cipher Trying to capture output exception caught: " + e);
    	}
    	return step;
    }

}
