/*
 * Client side of a text protocol with a remote server. It queries directories, products,
 * environment and disk space, runs remote actions, and moves files in both directions. Every
 * request method first calls ServerConnect, which drops the previous socket, opens a new one to
 * the host and port the constructor fixed, and waits for a CIRCUIT greeting. Commands go out
 * wrapped in "#TCP>0 Y ... <TCP#". Each reply is read as framed text, a single line, a serialized
 * table, or raw file bytes ended by a marker. The socket and stream fields are shared and replaced
 * on each connect, so each request works on the streams of its own latest connection.
 */
package OblaLia;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OptionalDataException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class CircuitServerInterface {


String ServerHost;
String ServerPort;
String LocalHost;

/**
 * Port that ServerConnect dials. It stays 0 when the host lookup for an "auto" port fails, because
 * the constructor then never sets it.
 */
int iServerPort;

/**
 * Replaced on every ServerConnect. Every stream field below is taken from or wraps this socket, so
 * they all go stale together.
 */
Socket sock;
OutputStream out;
/**
 * Raw socket input. bin and bis wrap it with their own buffers, while ReadResponse, GetString,
 * GetFile's first read and the serialized-reply methods read it directly.
 */
InputStream in;;
PrintWriter pout;
BufferedReader bin;
BufferedInputStream bis;
/**
 * Wraps out with a 64 KB buffer. SendFile pushes binary file data through it and flushes each
 * chunk, so that data goes ahead of anything written on out itself.
 */
BufferedOutputStream bos;

public CircuitServerInterface( String host, String port, String candlehome   )
{
   String addr=null;
   String dot1=null, dot2=null, dot3=null, dot4=null;

   int    i1=0, i2=0, i3=0, i4=0;

   ServerHost = host;
   ServerPort = port;

   System.out.println(" Creating new CSI for host = " + host  );
   // In "auto" mode the port comes from the server's IPv4 address: 10000 plus the first digit of
   // each octet, weighted 1000, 100, 10 and 1. The result lies between 10000 and 19999.
   if ( port.equalsIgnoreCase("auto") )
     {
      try
        {
         InetAddress Add = InetAddress.getByName( ServerHost );
         addr = Add.getHostAddress();
         int t=0;
         StringTokenizer st = new StringTokenizer( addr, ".");
         while ( st.hasMoreTokens() )
           {
            String sub = st.nextToken();
            if ( t==0 )
             { 
              // The port is built from the first digit of each
              // address octet
              dot1 = sub.substring(0,1); 
             }
            else if ( t == 1 )
             {
              dot2 = sub.substring(0,1); 
             }
            else if ( t == 2 )
             {
              dot3 = sub.substring(0,1); 
             }
            else if ( t == 3 )
             {
              dot4 = sub.substring(0,1); 
             }
            t=t+1;
           } 
        i1 = Integer.parseInt(dot1);
        i2 = Integer.parseInt(dot2);
        i3 = Integer.parseInt(dot3);
        i4 = Integer.parseInt(dot4);
        i1 = i1 * 1000;
        i2 = i2 * 100;
        i3 = i3 * 10;

        iServerPort = 10000 + i1 + i2 + i3 + i4; 
        } 
      catch (  UnknownHostException ex )
        {
         // iServerPort is left at 0 here, but LocalHost is still looked up below.
         System.out.println("Invalid host: " + ServerHost + " " +  ex.toString() );
        }
      
     }
   else
     {
      try
        {
         iServerPort = Integer.parseInt(port);
        }
      catch (Exception ex )
        { System.out.println("Invalid Port Number");
          // Returning here skips the lookup below, so LocalHost stays null. Any command that
          // carries FromHostID then sends the text "null".
          return;
        }

     }
   try
     {
      // Short local host name, sent as FromHostID in the file, configuration and disconnect
      // commands.
      LocalHost = GetHostName();
     }
   catch ( UnknownHostException ex )
     {
      System.out.println("I know longer know who I am");
     }
}

/**
 * Asks the server to exit by sending TCPEXIT on a fresh connection, then closes the socket without
 * waiting for a reply. Returns -1 only if the connection fails.
 */
public int ServerStop()
{
   String command = "#TCP>0 Y TCPEXIT<TCP#";

   if ( ServerConnect() != 0 ) return -1;
   SendCommand( command );

   try
     {
      sock.close();
     }
   catch ( IOException ex )
     {
      System.out.println("Error closing socket");
     }
   
   return 0;
}

/**
 * Opens the connection each request uses and checks the greeting. Returns 0 when the first reply
 * is exactly "CIRCUIT", -1 for an unknown host, -2 if the connect fails, -3 if the socket streams
 * cannot be obtained, and -4 for any other greeting.
 */
public int ServerConnect( )
{
   // Create a socket and establish connection to server
   System.out.println(" CSI.ServerConnect");
   try
     {
      if ( sock != null ) sock.close();   // the previous request's connection
     }
   catch ( IOException ex )
     {
      System.out.println("Error closing socket");
     }
   try  
     {
      sock = new Socket( ServerHost, iServerPort );
     }
   catch ( UnknownHostException ex )
     {
      System.out.println("Cannot locate host : " + ServerHost );
      return -1;
     } 
   catch ( IOException ex )
     {
      System.out.println("Error connecting to host : " + ServerHost );
      return -2;
     } 
   // create Output stream

   try
     {
      out = sock.getOutputStream();
      in  = sock.getInputStream();
      bos = new BufferedOutputStream(out,65536);
      // pout writes straight to out and auto-flushes on println, so each println command leaves at
      // once with a line terminator. SendCommand, by contrast, sends no terminator.
      pout = new PrintWriter( out, true );
      bin  = new BufferedReader(new InputStreamReader(in));
      bis = new BufferedInputStream(in,65536);

      // ReadResponse stops as soon as the collected text starts with CIRCUIT. The comparison below
      // therefore succeeds only if the greeting arrives with nothing after it in the same read.
      String connectTo = ReadResponse();
      System.out.println("connectTo = <" + connectTo + ">");
      if ( connectTo.equals("CIRCUIT") )
        {
         return 0;
        }
      else
        {
         return -4;
        }
     }
  catch ( IOException ex )
    {
      System.out.println(" Could not initialize I/O connection");
      return -3;
    }
  
}      

/**
 * Sends a GetPath request for dir and waits for the framed reply up to its "#TCP>0 N<TCP#"
 * terminator. The reply is discarded, so 0 only means the exchange happened and -1 that no
 * connection could be made.
 */
public int GetAliasDirPath( String dir )
{
   String reply;


   String command = "#TCP>0 Y DIRECTORYSERVICE DIRFunc:GetPath DIRName:" + dir +
          "<TCP#";  

   if ( ServerConnect() != 0 ) return -1;
   SendCommand(command);

   reply = ReadResponse(); 

   return 0;
}

/**
 * Same exchange as GetAliasDirPath, using the GetDirList function. The reply is read to its
 * terminator and dropped.
 */
public int GetDirList( String dir )
{
   String reply;


   String command = "#TCP>0 Y DIRECTORYSERVICE DIRFunc:GetDirList DIRName:" + dir +
          "<TCP#";  

   if ( ServerConnect() != 0 ) return -1;
   SendCommand(command);

   reply = ReadResponse(); 

   return 0;
}

/**
 * Returns the records of the framed reply as strings, or null if the connection fails.
 * ParseResponse drops the closing terminator record.
 */
public String[] GetFileList( String dir )
{
   String reply;


   String command = "#TCP>0 Y DIRECTORYSERVICE DIRFunc:GetFileList DIRName:" + dir +
                 "<TCP#";  

   if ( ServerConnect() != 0 ) return null;
   SendCommand(command);

   reply = ReadResponse(); 

   System.out.println("FileList = " + reply);

   // The reply "#TCP>0 Y a.txt<TCP##TCP>0 N<TCP#" yields the single element " a.txt", keeping the
   // space after the prefix.
   String[] files = ParseResponse(reply);
   
   return files;
}

/**
 * Sends an N GETPAT frame followed by an empty Y frame in one write, then reads and discards the
 * reply up to its terminator.
 */
public int GetPAT()
{
   String reply;


   String command = "#TCP>0 N GETPAT<TCP##TCP>0 Y<TCP#";

   if ( ServerConnect() != 0 ) return -1;
   SendCommand(command);

   reply = ReadResponse(); 
   
   return 0;
}

public String GetEnv()
{
   String reply;


   String command = "#TCP>0 N GETENV<TCP##TCP>0 Y<TCP#";

   if ( ServerConnect() != 0 ) return null;
   SendCommand(command);

   reply = ReadResponse(); 
          
   String values[] = ParseResponse(reply);
   // Only the first record is returned. An empty array, as from a reply holding just the
   // terminator, gives null.
   reply = values.length > 0 ? values[0] : null;

   return reply;
}

/**
 * Line-based exchange: the command goes out with println, and each reply line before DONE becomes
 * an element. A failed connection gives an empty Vector, not null.
 */
public Vector GetInstalledProducts( String candlehome )
{
    String command = "#TCP>0 Y GetProducts" +
              " ServerHost:" + ServerHost +
              " CandleHome:" + candlehome + " <TCP#";
    String answer  = " ";

    Vector products = new Vector(20,4);

    if ( ServerConnect() != 0 ) return products;

   
    // checkError flushes the writer, but its error flag is ignored, so a failed send shows up only
    // as missing reply lines.
    pout.println( command);
    pout.checkError();

    products.removeAllElements();

    // Ends on a DONE line, at end of stream (readLine returns null), or on a read error. DONE
    // itself is not stored.
    while ( answer != null && ! answer.equals("DONE") )
         {
          try
            { 
             answer  = bin.readLine();
             if ( answer != null && ! answer.equals("DONE") )
               {
                products.addElement( answer );
               }
            }
          catch ( IOException ex )
            { 
             answer = null;   // the list ends with the connection
            }
          System.out.println( " answer= " + answer ); 
         }

   return products;
}

/**
 * True only if the server's one-line answer is exactly YES. A failed connection, a read error or a
 * closed stream (null answer) all give false.
 */
public boolean CheckForRoot( String candlehome )
{
    String command = "#TCP>0 Y CheckForRoot" +
              " ServerHost:" + ServerHost +
              " CandleHome:" + candlehome + " <TCP#";
    String answer  = " ";


    if ( ServerConnect() != 0 ) return false;

   
    pout.println( command);
    pout.checkError();

    try
      { 
       answer  = bin.readLine();
      }
    catch ( IOException ex )
      { 
       System.out.println(ex.toString() );
      }

    System.out.println( " answer= " + answer ); 
    
    // Calling equals on the literal keeps a null answer from throwing.
    if ( "YES".equals(answer) )
      {
       return true;
      }
    else
      {
       return false;
      }
}


/**
 * Same one-line YES check as CheckForRoot, for the RunSetPerm request.
 */
public boolean RunSetPerm( String candlehome )
{
    String command = "#TCP>0 Y RunSetPerm" +
              " ServerHost:" + ServerHost +
              " CandleHome:" + candlehome + " <TCP#";
    String answer  = " ";

    if ( ServerConnect() != 0 ) return false;

   
    pout.println( command);
    pout.checkError();

    try
      { 
       answer  = bin.readLine();
      }
    catch ( IOException ex )
      { 
       System.out.println(ex.toString() );
      }

    System.out.println( " answer= " + answer ); 
    
    if ( "YES".equals(answer) )
      {
       return true;
      }
    else
      {
       return false;
      }
}

/**
 * Sends the request and returns 0 without reading any reply. The connection stays open until the
 * next ServerConnect or ServerDisconnect closes it.
 */
public int ConfigureAgent( String candlehome, String product )
{
    String command = "#TCP>0 Y ConfigureAgent" +
               " FromHostID:" + LocalHost + 
               " CandleHome:" + candlehome + 
               " ProductCode:" + product + "<TCP#";
    String answer  = " ";

    if ( ServerConnect() != 0 ) return -1;
   
    pout.println( command);
    pout.checkError();


    return 0;

}


/**
 * Like ConfigureAgent, sends StartInstall and returns 0 without waiting for an answer. Returns -1
 * only when connecting fails.
 */
public int StartUnixInstaller( String candlehome )
{
    String command = "#TCP>0 Y StartInstall" +
               " FromHostID:" + LocalHost + 
               " CandleHome:" + candlehome + 
               "<TCP#";
    String answer  = " ";

    if ( ServerConnect() != 0 ) return -1;
   
    pout.println( command);
    pout.checkError();


    return 0;

}
/**
 * Returns the server's one-line answer as an int. It returns -1 when connecting fails, when the
 * line is not a number, or when no line arrives, since parsing null also throws
 * NumberFormatException. A real server answer of -1 cannot be told apart from these.
 */
public int GetDiskSpace( String candlehome )
{
    String command = "#TCP>0 Y GetDiskSpace" +
              " ServerHost:" + ServerHost +
              " CandleHome:" + candlehome + " <TCP#";
    String answer  = " ";

    if ( ServerConnect() != 0 ) return -1;

   
    pout.println( command);
    pout.checkError();

    try
      { 
       answer  = bin.readLine();
      }
    catch ( IOException ex )
      { 
       System.out.println(ex.toString() );
      }

    System.out.println( " answer= " + answer );
   try
     {
      return Integer.parseInt(answer); 
     }
   catch ( NumberFormatException ex )
     {
      return -1;
     }
}

/**
 * Asks the server to clean dir and returns true only on a one-line YES answer.
 */
public boolean CleanDir( String dir  )
{
    String command = "#TCP>0 Y CleanDir" +
              " ServerHost:" + ServerHost +
              " Directory:" + dir + " <TCP#";
    String answer  = " ";

    if ( ServerConnect() != 0 ) return false;

   
    pout.println( command);
    pout.checkError();

    try
      { 
       answer  = bin.readLine();
      }
    catch ( IOException ex )
      { 
       System.out.println(ex.toString() );
      }

    System.out.println( " answer= " + answer ); 
    
    if ( "YES".equals(answer) )
      {
       return true;
      }
    else
      {
       return false;
      }
}

    
/**
 * Reads the reply as one serialized Hashtable straight off the socket. Returns null if connecting,
 * reading the stream header or deserializing fails. The object stream is not closed here, so the
 * socket stays open until the next connect.
 */
public Hashtable GetProdInfo( String candlehome )
{
    String command = "#TCP>0 Y GetProdInfo" +
              " ServerHost:" + ServerHost +
              " CandleHome:" + candlehome + " <TCP#";
    String answer  = " ";

    Hashtable obj=null;
    Hashtable checksums=null;
    InputStream in2 ;
    
    if ( ServerConnect() != 0 ) return null;

   
    pout.println( command);
    pout.checkError();


    ObjectInputStream ois = null;

    try
      {
       // The constructor reads the serialization header at once, so a server that answers with
       // plain text fails here.
       ois = new ReplyInputStream(in);
      }
    catch ( IOException ex )
      {
       System.out.println(" Cannot get ObjectInputStream");
       return checksums;
      }

    try
      {
       // ReplyInputStream refuses any class outside its list. The refusal is an IOException,
       // caught below, and leaves checksums null.
       checksums = (Hashtable) ois.readObject();
      }
    catch ( OptionalDataException ex )
      {
       System.out.println("Optional Data Exception");
      }
    catch ( ClassNotFoundException ex )
      {
       System.out.println("ClassNotFound Exception");
      }
    catch ( IOException ex )
      {
       System.out.println("IOException" + ex.toString());
      }
    return checksums;
}

/**
 * Same serialized-table exchange as GetProdInfo, for a DoCheckSum request on dir, except that the
 * object stream is closed afterwards.
 */
public Hashtable GetCheckSums( String dir )
{
    String command = "#TCP>0 Y DoCheckSum" +
              " ServerHost:" + ServerHost +
              " Dir:" + dir + " <TCP#";
    String answer  = " ";

    Hashtable obj=null;
    Hashtable checksums=null;
    InputStream in2 ;
    
    System.out.println(" CSI.GetCheckSums");
    if ( ServerConnect() != 0 ) return null;

    pout.println( command);
    pout.checkError();

    ObjectInputStream ois = null;

    try
      {
       ois = new ReplyInputStream(in);
      }
    catch ( IOException ex )
      {
       System.out.println(" Cannot get ObjectInputStream");
       return checksums;
      }

    try
      {
       checksums = (Hashtable) ois.readObject();
      }
    catch ( OptionalDataException ex )
      {
       System.out.println("Optional Data Exception");
      }
    catch ( ClassNotFoundException ex )
      {
       System.out.println("ClassNotFound Exception");
      }
    catch ( IOException ex )
      {
       System.out.println("IOException" + ex.toString());
      }
    try
      {
       // Closing the object stream closes the socket's input stream, and with it the socket. ois
       // cannot be null here, because a failed construction already returned above.
       ois.close();
      }
    catch ( IOException ex )
      {
       System.out.println("Error closing OIS = " + ex.toString() );
      }
   return checksums; 
}

/**
 * Fetches serverfile into localfile. It sends a GETFILE command naming the record and end-of-file
 * markers, reads the server's first answer, sends BEGIN, then copies the stream into the file
 * until the end marker. Returns 0 on success, -2 if connecting or the first read fails, and -1 on
 * an I/O error or when the stream ends before the marker.
 */
public int GetFile( String serverfile, String localfile, String filetype)
{
 String EOFCHARS = "<EOF%ASCIIDELIMITER>";
 String EORCHARS = "<EOR%ASCIIDELIMITER>";
 String FILEEOR = EORCHARS;
 String FILEEOF = EOFCHARS;
 String FILE = serverfile;
 String LOCALFILE = localfile;

 String FROMPROTOCOL = "ASCII";
 String FUNCTION = "GETFILE";

 String reply  = " ";
 String command;
 String data;

 byte[] abData = new byte[65536];
 byte[] abLine = new byte[512];

 int    iRet;

 // Send command to server and get reply

   command = "#TCP>0 Y FileService" + 
             " FromHostID:" + LocalHost + 
             " FromProtocol:" + FROMPROTOCOL + 
             " FileFunction:" + FUNCTION +
             " FileName:" + FILE +
             " FileType:" + filetype + 
             " FileEOR:"  + FILEEOR  + 
             " FileEOF:"  + FILEEOF  + 
             "<TCP#"; 

   if ( ServerConnect() != 0 ) return -2;
   SendCommand(command);

   try 
     { 
      // Up to 512 bytes of the first answer are read and only printed; nothing in them changes
      // what follows.
      iRet = in.read( abLine ); 
      int ilen = abLine.length;
      String answer = new String(abLine);
      System.out.println(" answer = " + answer); 
     }
   catch ( IOException ex )
     {
      System.out.println("I/O error");
      ServerDisconnect();
      return -2;
     }

   SendCommand("BEGIN");


   // This local bos shadows the bos field, so file output here never touches the socket's buffered
   // stream.
   BufferedOutputStream bos = null;
   File ft=null;
 
   ft = new File(LOCALFILE);


   int iTotal=0;

   String answercmd = "";

   // This could be BIN or BINARY


   if ( filetype.startsWith("BIN") )
     {
      // Any type starting with BIN takes the byte-exact path; every other type is handled as text
      // records.
      try
        {
         bos = new BufferedOutputStream( new FileOutputStream( ft ), 65536 );

         int iHeld=0;   // tail bytes of the last read kept back, they may begin the end marker
         // Each read fills abData after the iHeld bytes kept from the previous round. A marker
         // split across two reads is therefore seen whole at the end of the combined data.
         while ( (iRet = bis.read(abData, iHeld, abData.length - iHeld)) != -1 )
               { 
                System.out.println(" iret = " + iRet );
                iRet = iRet + iHeld;
                data = new String( abData, 0, iRet );
                // The marker is recognised only when it ends the data received so far. The bytes
                // before it are written and the marker itself is dropped.
                if ( data.endsWith(EOFCHARS) )
                  {
                   int ilen=iRet - EOFCHARS.length();
                   bos.write(abData, 0, ilen );
                   break;
                  }
                else
                  {
                   // The marker is 20 characters, so up to 19 trailing bytes are held back. For
                   // example, a 100-byte read that does not end in the marker writes 81 bytes and
                   // moves the last 19 to the front of abData.
                   iHeld = Math.min( iRet, EOFCHARS.length() - 1 );
                   bos.write(abData, 0, iRet - iHeld );
                   System.arraycopy( abData, iRet - iHeld, abData, 0, iHeld );
                  }
               } 
         // At end of stream the held bytes were never written, so they go out before -1 is
         // returned below.
         if ( iRet == -1 ) bos.write(abData, 0, iHeld );

         System.out.println(" iret = " + iRet );    
         bos.flush();
         bos.close();

         // Closing bis closes the socket's input stream and with it the socket.
         bis.close();
         if ( iRet == -1 ) return -1;   // the stream ended before the end marker

 
        } // try
   
        catch ( IOException ex )
          {
           System.out.println("I/O error");
           ServerDisconnect();
           return -1;
          }


 }
//-------------  Text file 
  else
   {
    answercmd = "";
    try
      {
       bos = new BufferedOutputStream( new FileOutputStream( ft ), 65536 );
       // fw2 prints through the same bos and auto-flushes on println. Record lines and the final
       // bytes written on bos below therefore stay in order.
       PrintWriter fw2 = new PrintWriter(bos,true);

       while ((iRet = bis.read(abData)) != -1) 
             {
 
              // Each chunk is appended to the text left unmatched from earlier reads, so a marker
              // split between reads is found once its remainder arrives.
              answercmd = answercmd + new String(abData, 0, iRet );


              int index = -1;

              // Write out every complete record received so far
              while ( (index = answercmd.indexOf( FILEEOR )) >= 0  )
                {
                 // Each complete record is written as one line with the platform line separator,
                 // then removed from the front of answercmd.
                 data = answercmd.substring( 0, index );
                 fw2.println( data );

                 // The "+ +" is a unary plus, so this equals index + FILEEOR.length() and skips
                 // past the marker.
                 answercmd = answercmd.substring( index + + FILEEOR.length(), answercmd.length() );
                }

             // For "a<EOR%ASCIIDELIMITER>b<EOF%ASCIIDELIMITER>", a has already gone out as a line,
             // and b is written here with no line ending.
             if ( answercmd.endsWith(EOFCHARS) )
               {
                index = answercmd.indexOf( FILEEOF );
                data = answercmd.substring( 0, index );
               
                bos.write( data.getBytes(), 0, data.length() );

                break;
               }

             }
            System.out.println(" iret = " + iRet );   
            bos.flush();
            bos.close();

            bis.close();
            if ( iRet == -1 ) return -1;   // the stream ended before the end marker
          }
        catch ( IOException ex )
           {
            System.out.println("I/O error");
            ServerDisconnect();
            return -1;
           }

     }
//---------------------------------------
   return 0;
}// end function

/**
 * Asks the server to rename file1 to file2 and returns its one-line answer. Returns null if
 * connecting fails or the line cannot be read.
 */
public String RenameFile( String file1, String file2 )
{
 String answer = " ";
 String command;
 
 command = "#TCP>0 Y LocalFileService" + 
             " FromHostID:" + LocalHost + 
             " FileFunction:RENAMEFILE" +
             " File1:" + file1 + 
             " File2:" + file2 + 
             "<TCP#";

   if ( ServerConnect() != 0 ) return null;
   pout.println(command);

   answer = ReadSocket();
   System.out.println("result of RenameFile = " + answer);
   return answer;
}

/**
 * Same exchange as RenameFile, using the COPYFILE function.
 */
public String CopyFile( String file1, String file2 )
{
 String answer = " ";
 String command;
 
 command = "#TCP>0 Y LocalFileService" + 
             " FromHostID:" + LocalHost + 
             " FileFunction:COPYFILE" +
             " File1:" + file1 + 
             " File2:" + file2 + 
             "<TCP#";

   if ( ServerConnect() != 0 ) return null;
   pout.println(command);

   answer = ReadSocket();
   System.out.println("result of RenameFile = " + answer);
   return answer;
}

/**
 * Same exchange as RenameFile with DELETEFILE, naming a single file as File1.
 */
public String DeleteFile( String file )
{
 String answer = " ";
 String command;
 
 command = "#TCP>0 Y LocalFileService" + 
             " FromHostID:" + LocalHost + 
             " FileFunction:DELETEFILE" +
             " File1:" + file + 
             "<TCP#";

   if ( ServerConnect() != 0 ) return null;
   pout.println(command);

   answer = ReadSocket();
   System.out.println("result of RenameFile = " + answer);
   return answer;
}

/**
 * Uploads localfile to serverfile. It sends a PUTFILE command, then a header with the local path,
 * size and record marker, waits for any answer, and streams the file followed by the end-of-file
 * marker. Returns -1 if connecting fails, the file is missing, the server closes before answering,
 * or the binary branch hits an I/O error; otherwise 0.
 */
public int SendFile( String localfile, String serverfile)
{
 String EOFCHARS = "<EOF%ASCIIDELIMITER>";
 String EORCHARS = "<EOR%ASCIIDELIMITER>";
 String FILEEOR = EORCHARS;
 String FILEEOF = EOFCHARS;
 String FILE = serverfile;
 String LOCALFILE = localfile;
 String FILETYPE = "BINARY";

 String FROMPROTOCOL = "ASCII";
 String FUNCTION = "PUTFILE";

 String answer = " ";
 String command;
 String data;

 byte[] abData = new byte[65536];

 // Send command to server

   command = "#TCP>0 Y FileService" + 
             " FromHostID:" + LocalHost + 
             " FromProtocol:" + FROMPROTOCOL + 
             " FileFunction:" + FUNCTION +
             " FileName:" + FILE +
             " FileType:" + FILETYPE + 
             " FileEOR:"  + FILEEOR  + 
             " FileEOF:"  + FILEEOF  + 
             "<TCP#"; 

   if ( ServerConnect() != 0 ) return -1;

   SendCommand( command);

   // Check to see if the file exists

   long flen=0;
   // The existence check runs after the command has gone out. A missing file returns -1 with the
   // connection still open until the next connect.
   File ft = new File( LOCALFILE ); 
   if ( ! ft.exists() )
     {
      System.out.println("File : " + LOCALFILE + " does not exist" );
      return -1;
     }

   else
     {
      // Get the size in bytes
      flen = ft.length();
      System.out.println("length = " + flen );
      // For a 2048-byte file at /tmp/a.bin the header is "0 /tmp/a.bin 2048 <EOR%ASCIIDELIMITER>".
      data = "0 " + LOCALFILE + " " + flen + " " + FILEEOR ;
      WriteString(data);
     }
   // Wait for the server's reply before sending the data

   answer = GetString();

   System.out.println("Begin string = " + answer);
   if ( answer.length() == 0 ) return -1;   // no reply, the server closed the connection


    // This could be BIN or BINARY


   if ( FILETYPE.startsWith("BIN")  )
     {
      // Bytes go out unchanged through bos in chunks of up to 64 KB, each flushed before the next
      // read from the file.
      System.out.println("Sending BINARY file : " + LOCALFILE );
      try
         {
          FileInputStream fs = new FileInputStream(LOCALFILE);
          BufferedInputStream bfs =  new   BufferedInputStream (fs,65536);

          int    iTotal=0;
          int    iRet = 0;
          byte[] abBuf = new byte[65536];

          String answercmd = "";

          while ((iRet = bfs.read(abBuf,0,65536)) != -1) 
               {
                System.out.println("iret = " + iRet);
                bos.write(abBuf, 0, iRet );
                bos.flush();
               }

          // The marker is written on out directly. Because the last chunk was already flushed from
          // bos, the marker follows all file data.
          WriteString(EOFCHARS);
          System.out.println("final iret = " + iRet);
          bfs.close();
          fs.close();
         }  // Try()

         catch ( FileNotFoundException fex )
           {
            return -1;
           }
         catch ( IOException ex )
           {
            System.out.println("IOException");
            return -1;
           }
     }
//---------------------    
  else
     {
      System.out.println("Sending TEXT file : " + LOCALFILE );

      try
        {
         FileReader fr = new FileReader( LOCALFILE);
         BufferedReader in1 =  new BufferedReader(fr);
         String line = "";
         while ( ( line = in1.readLine() ) != null ) 
              {
               // readLine strips each line ending, and the EOR marker is sent in its place.
               data = line + EORCHARS;
               WriteString(data);
              }
         WriteString(EOFCHARS);

         in1.close();
         fr.close();
        }
      
     catch ( FileNotFoundException fex )
       {
       }
     catch ( IOException ex )
       {
        System.out.println("IOException");
       }
    }

    return 0;
} // Sendfile()


/**
 * Sends ServerDisconnect on the current connection and closes the socket. It needs a prior
 * ServerConnect, since it uses sock and out as they stand.
 */
public int ServerDisconnect()
{

   String command;
   System.out.println("ServerDisconnect");
   command = "#TCP>0 Y ServerDisconnect" + 
              " FromHostID:" + LocalHost + 
              "<TCP#" ;  

   SendCommand(command);
 
   try
     {
      sock.close();
     }
   catch ( IOException ex )
     {
      System.out.println("Error closing socket");
     }
   return 0;
}


/**
 * Local host name up to its first dot: "alpha.lab.local" becomes "alpha", and a name without a dot
 * is returned whole.
 */
private String GetHostName() throws UnknownHostException
{
 String hostname=null;

 InetAddress addr = InetAddress.getLocalHost();
 hostname =    addr.getHostName();

 int dot = hostname.indexOf(".");
 if ( dot < 0 )
  {
   return hostname;
  }
 else
  {
   return hostname.substring(0,dot);
  }
}

/**
 * Reads one line from bin. Returns null at end of stream or after a read error.
 */
public String ReadSocket( )
{
 String command=null ;

 try
   {
    command = bin.readLine();
   }
 catch ( IOException ex )
   {
    System.out.println(" Error getting command from Client");
   }
 return command;
}

/**
 * Writes the command's bytes, in the platform default charset, straight to out with no line
 * terminator, then flushes. A write error is only printed, and the result is always 0.
 */
public int SendCommand( String command )
{
 byte[] outbuffer;
 int ipos=0;
 int data;
 int iret;

 outbuffer = command.getBytes();
 int icnt = outbuffer.length;

 System.out.println("SendCommand : " + command );
 //-----------------------
 // Send Command to MS

  try
    {
     System.out.println("before write");
     out.write( outbuffer );
     out.flush();
    }
  catch ( IOException ex )
    {
     System.out.println("Counld not write : " + ex.toString() );
    }

 return 0;
}
/**
 * Same raw write as SendCommand, but without logging the text or returning a status. SendFile uses
 * it for its header, records and end marker.
 */
public void WriteString( String command )
{
 byte[] outbuffer;
 int ipos=0;
 int data;
 int iret;

 outbuffer = command.getBytes();
 int icnt = outbuffer.length;
//-----------------------
 // Send Command to MS

  try
    {
     System.out.println("before write");
     out.write( outbuffer );
     out.flush();
    }
  catch ( IOException ex )
    {
     System.out.println("Counld not write : " + ex.toString() );
    }
}

/**
 * Collects reads until the text ends with the "#TCP>0 N<TCP#" terminator frame, starts with the
 * CIRCUIT greeting, or the stream ends. Returns whatever was gathered, or "" if nothing arrived.
 */
public String ReadResponse( )
{
  String reply; 
  byte[] buf = new byte[4096];
  String ans=null;
  String tmp=null;
  int icnt=0;
  int iret=0;

  reply =  "";
 
   try
     {
      while ( true )
       {
        while ( !reply.endsWith("#TCP>0 N<TCP#") &&
                !reply.startsWith("CIRCUIT")       )
          { 
           iret = in.read(buf);
           if ( iret < 0 ) break;   // the server closed the connection
           tmp = new String( buf, 0, iret );
           reply = reply + tmp;
          }
        // Leaves the outer loop once the inner one ends, so the outer loop runs only once.
        break;  
       }
    }
  catch ( IOException ex )
    {
     System.out.println("cannot readline : " + ex.toString() );
    }
 return reply;  
}

/**
 * Returns the text of a single read of up to 4096 bytes, which need not be a whole message.
 * Returns "" when the stream has ended.
 */
public String GetString()
{
 String command="" ;
 byte abBuf[] = new byte[4096];
 int iret=0;
 int icnt=0;
 int ipos=0;
 int i;
 int l=0;
 boolean loop=true;

 try
   {
    System.out.println("Waiting for command");
    while ( iret==0 )
          {
           iret = in.read(abBuf);
          }

    System.out.println("GetString : iret = " + iret );
    if ( iret < 0 )
     {
      return "";
     }
    
   command = command + new String(abBuf,0,iret );
   System.out.println("GetString : Command = " + command );  
  }
 catch ( IOException ex )
   {
    System.out.println("cannot readline : " + ex.toString() );
   }
 return command;  
}

/**
 * Splits framed text into the payloads of its "#TCP>...<TCP#" frames and returns all but the last.
 * For replies from ReadResponse, that last frame is the "#TCP>0 N<TCP#" terminator.
 */
public String[] ParseResponse( String objlist )
{

 Vector values = new Vector(100);
 int t=0;
 int ifirst=0;
 int ilast=0;
 int fromdot=0;
 int todot=0;

 String substring;
 String line;
 String dir;
 String filesystem;




 String sub;

 sub =  objlist;


 while ( ( ifirst=sub.indexOf("#TCP>") ) >= 0 )
   {
    ilast = sub.indexOf("<TCP#");
    if ( ilast < 0 ) break;   // a record cut short by the server closing
    // ifirst + 8 skips "#TCP>" plus the three characters after it, such as "0 Y" or "0 N". A
    // terminator frame therefore gives an empty payload.
    line = sub.substring( ifirst + 8, ilast);
    values.addElement(line);
    System.out.println("line = " + line);
    sub = sub.substring( ilast + 5 );
   }

 // The last frame is dropped. Having no frames at all gives an empty array rather than a negative
 // size.
 String[] results = new String[Math.max( values.size() - 1, 0 )];

 for ( int i = 0; i<(int)results.length; i++ )
   {
    results[i] =  (String)values.elementAt(i);
   }

 return results;
}

// Object stream for the server's replies: admits only the classes they are
// made of, tables and lists of strings and numbers
static class ReplyInputStream extends ObjectInputStream
{
 /**
  * Every name is padded with a space on both sides, and the check below pads the candidate too, so
  * only whole names match. java.lang.Number is listed because Integer and Long descriptors carry
  * it as their superclass. [Ljava.lang.Object; is listed because Vector serializes its elements in
  * an Object array.
  */
 static final String ALLOWED = " java.util.Hashtable java.util.Vector [Ljava.lang.Object;" +
                               " java.lang.String java.lang.Number java.lang.Integer java.lang.Long ";

 ReplyInputStream( InputStream in ) throws IOException
 {
  super( in );
 }

 protected Class<?> resolveClass( ObjectStreamClass desc ) throws IOException, ClassNotFoundException
 {
  // Called for each class descriptor in the stream, superclasses included. An unlisted name stops
  // deserialization with InvalidClassException before any object of that class is built.
  if ( ALLOWED.indexOf( " " + desc.getName() + " " ) < 0 )
    {
     throw new InvalidClassException( desc.getName(), "not allowed in a reply" );
    }
  return super.resolveClass( desc );
 }
}

}// end of class
