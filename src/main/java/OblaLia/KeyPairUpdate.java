/*
 * Rewrites a key=value text file in place from a Hashtable of new values, keeping comment lines,
 * line order and unchanged entries, and saves the previous contents as fileName.old. update
 * streams the merged text to fileName.new, then rotates the files by renaming.
 */
package OblaLia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

class KeyPairUpdate
{
	String fileName;

	KeyPairUpdate(String fileName)
	{
		this.fileName = fileName;
	} // KeyPairUpdate

	String getFileName()
	{
		return fileName;
	} // getFileName

	void update( Hashtable h ) throws Exception
	{
		BufferedReader bfrInput;
		PrintStream outStream;

		// The copy is consumed as keys are written, so the caller's table stays unchanged and each
		// key is replaced at most once; a later duplicate line keeps its old value.
		Hashtable h1 = (Hashtable) h.clone();

		String newFile = fileName + ".new";

		bfrInput = new BufferedReader( new FileReader( fileName ) );

		String backupFile = fileName + ".old";

		outStream = null;
		try
		{
		outStream = new PrintStream( new FileOutputStream( newFile ) );

		String sIn;
		while( (sIn = bfrInput.readLine()) != null )
		{
			// this assumes that comments start with # and start in the first column
			if( !sIn.startsWith("#") )
			{
				int splitIndex = sIn.indexOf( '=' );
				// The key is everything before the first '=', spaces included. A line that starts
				// with '=' or has none is copied as it is.
				if( splitIndex > 0 )
				{
					String key = sIn.substring( 0, splitIndex );
					String newValue = (String) h1.get( key );
					if( newValue != null )
					{
						sIn = key + "=" + newValue;
						h1.remove( key );
					} // if
				} // if
			} // if

			outStream.println( sIn );
		} // while

		bfrInput.close();

		//add items not yet added
		Enumeration eKeys = h1.keys();
		// Keys not found in the file are appended in Hashtable enumeration order. Example: a file
		// a=1, b=2 with {b=5, c=7} becomes a=1, b=5, c=7.
		while( eKeys.hasMoreElements() )
		{
			String sKey = (String)eKeys.nextElement();
			sIn = sKey + "=" + ((String)h1.get(sKey));

			outStream.println( sIn );
		} // while

		outStream.close();
		} // try
		finally
		{
			bfrInput.close();
			if( outStream != null )
				outStream.close();
		} // finally

		File f = null;

		f = new File( backupFile );
		if( f.exists() )
		{
			f.delete();
			f = null;
		} // if

		// Any I/O error thrown before this point leaves the original file in place.
		f = new File( fileName );
		if( !f.renameTo( new File( backupFile ) ) )
			throw new Exception( "Unable to rename " + fileName );

		f = null;
		f = new File( newFile );
		if( !f.renameTo( new File( fileName ) ) )
			throw new Exception( "Unable to rename " + newFile );
	} // update
} // KeyPairUpdate
