/*
 * Loads a meta file named by the config file into memory and pulls out prompt blocks. Each block
 * starts with a "* kinprompt" line, followed by prefix and suffix lines and then an answer line.
 * All state is held in static fields shared by both public methods. initPrompts must run before
 * saveMeta, which rebuilds each answer line from the arrays and writes every line back.
 */
package OblaLia;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

class UtilsMeta implements Constants{
  static String config_file = null;
  static String meta_file = null;
  static int iquestion;
  static String FileContents[] = null;
  static String Prompts[] = null;
  static String Prefix[] = null;
  static String Suffix[] = null;
  static String Answers[] = null;
  static int AnswerLocs[];
  static boolean Required[];
  static int num_questions = 0;
  static RandomAccessFile MF = null;
  static int num_lines = 0;
  static String CandleHome = null;

  public static int initPrompts(String home){
    CandleHome = home;
    config_file = CandleHome+"/"+"config"+"/"+"ea.config";
    String line = null;

    RandomAccessFile configfile = null;
    try{
      configfile = new RandomAccessFile(config_file,"rw");
    } catch (IOException e) {return -1;}

    try{while ( (line = configfile.readLine()) != null){
      if (line.startsWith("CONFIG_METAFILE")){
        // Skips the 15-character key plus one separator character.
        meta_file = line.substring(16);
        break;
      }
    }
    } catch (IOException e) {return -2;}
    finally {try{configfile.close();}catch (IOException e){}}
    if (meta_file == null) return -2;
    int length = meta_file.length();
    // Drops the first and last character of the value.
    meta_file = meta_file.substring(1,length-1);
    try{MF = new RandomAccessFile(meta_file,"rw");}catch (IOException e){return -3;}
    line = null;
    num_questions = 0;
    num_lines = 0;

    // Lines are counted first so FileContents can be sized, then the file is rewound and read
    // again.
    try{while ( (line = MF.readLine()) != null){num_lines++;}}catch (IOException e){return -4;}
    FileContents = new String[num_lines];
    try{MF.seek(0);}catch (IOException e){}
    try{for (int j=0; j<num_lines; j++){FileContents[j] = MF.readLine();}}catch (IOException e){}
    try{MF.seek(0);}catch (IOException e){}
    
    for (int j=0; j<num_lines; j++){
      if (FileContents[j].startsWith("* kinprompt")){
        num_questions++;
      }
    }
    
    Prompts = new String[num_questions];
    Prefix = new String[num_questions];
    Suffix = new String[num_questions];
    Answers = new String[num_questions];
    AnswerLocs = new int[num_questions];
    Required = new boolean[num_questions];
    
    num_questions = 0;
    for (int j=0; j<num_lines; j++){
      if (FileContents[j].startsWith("* kinprompt")){
        // Offset 12 drops the 11-character marker plus one character. The prefix and suffix lines
        // use the same offset.
        Prompts[num_questions] = FileContents[j].substring(12);
        Prefix[num_questions] = FileContents[j+1].substring(12);
        Suffix[num_questions] = FileContents[j+2].substring(12);
        // The answer line is the fourth line of the block. Adding 3 here plus the loop's own
        // increment moves j past all four lines.
        AnswerLocs[num_questions] = j+3;
        if (Prompts[num_questions].startsWith("(Required File)")){
          Required[num_questions] = true;
          // Removes the 15-character "(Required File)" tag.
          Prompts[num_questions] = Prompts[num_questions].substring(15);
        }
        j+=3;
        num_questions++;
      }
    }
    
    try{MF.close();}catch (IOException e){}
    return 0;
  }
  
  public static void saveMeta(){
     for (int i = 0; i<num_questions;i++){
       // For example, prefix A, answer x and suffix B give the line: A "x" B.
       FileContents[AnswerLocs[i]] = Prefix[i]+" "+"\""+Answers[i]+"\""+" "+Suffix[i];
     }
    RandomAccessFile outfile = null;
    File temp = new File(CandleHome+"/tmp/temp.mdl");
    try{outfile = new RandomAccessFile(temp,"rw");}catch (IOException e){return;};
    try{outfile.seek(0);} catch (IOException e){}
    // Each line is ended with byte 10. writeBytes keeps only the low byte of each char.
    try{for (int j=0; j<num_lines; j++){outfile.writeBytes(FileContents[j]);outfile.writeByte(10);}}catch (IOException e){try{outfile.close();}catch (IOException e2){} return;}
    
    try{outfile.close();}catch (IOException e){}
    File tempin = new File(meta_file);
    // If the rename fails, the lines are written straight into the meta file, and temp is deleted
    // only when that write succeeds.
    if (!temp.renameTo(tempin) && writeContents(tempin)){
      temp.delete();
    }
  }

  private static boolean writeContents(File f){
    RandomAccessFile out = null;
    try{
      out = new RandomAccessFile(f,"rw");
      // Truncates first so no tail of longer old content remains.
      out.setLength(0);
      for (int j=0; j<num_lines; j++){out.writeBytes(FileContents[j]);out.writeByte(10);}
      out.close();
      return true;
    }catch (IOException e){
      if (out != null) try{out.close();}catch (IOException e2){}
      return false;
    }
  }
}
