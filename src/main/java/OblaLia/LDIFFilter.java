/*
 * Selects LDIF files by name for a directory listing. A name must contain .LDF and is rejected if
 * it is on a fixed exclusion list; when product codes were supplied, it must also be a file listed
 * for one of those products. Names are upper-cased first, so the name matching ignores case, while
 * product codes are compared exactly and must be lower case.
 */
package OblaLia;

import java.io.File;
import java.io.FilenameFilter;

class LDIFFilter implements FilenameFilter
{
	/**
	 * Null means no product restriction. Any array given must hold no null entries, since each is
	 * dereferenced.
	 */
	public String[] m_prodfilter=null;

	// Constructor
	public LDIFFilter(String [] prodfilter)
	{
		this();
		m_prodfilter = prodfilter;
	}

	public LDIFFilter()
	{
	} // LDIFFilter

	public boolean accept( File directory, String fileName )
	{
		boolean myfilter = true;
		String myfile = fileName.toUpperCase();
		// lastIndexOf only checks that .LDF occurs somewhere, so a name such as A.LDF.BAK also
		// passes this test.
		if( myfile.lastIndexOf( ".LDF" ) == -1 ) return false;
		if( myfile.equals( "REPLICA.LDF" ) ) return false;
		if( myfile.equals( "MASTER.LDF" ) ) return false;
		if( myfile.equals( "REPLBOOT.LDF" ) ) return false;
		if( myfile.equals( "KXSFMTMS.LDF" ) ) return false;
		if( myfile.equals( "KXSFMTMQ.LDF" ) ) return false;
		if( myfile.equals( "KXSFMTBQ.LDF" ) ) return false;
		if( myfile.equals( "KXSFMTTB.LDF" ) ) return false;
		if( myfile.equals( "KXSFMT.LDF" ) )   return false;
		if( myfile.equals( "KXSFRBMS.LDF" ) ) return false;
		if( myfile.equals( "KXSFRBMQ.LDF" ) ) return false;
		if( myfile.equals( "KXSFRBBQ.LDF" ) ) return false;
		if( myfile.equals( "KXSFRBTB.LDF" ) ) return false;
		if( myfile.equals( "KXSFRB.LDF" ) ) return false;
		if( myfile.equals( "KXSFRLMS.LDF" ) ) return false;
		if( myfile.equals( "KXSFRLMQ.LDF" ) ) return false;
		if( myfile.equals( "KXSFRLBQ.LDF" ) ) return false;
		if( myfile.equals( "KXSFRLTB.LDF" ) ) return false;
		if( myfile.equals( "KXSFRL.LDF" ) ) return false;
		if( myfile.equals( "KXCLSDFA.LDF" ) ) return false;
		if( myfile.equals( "NODE.LDF" ) )     return false;
		if( myfile.equals( "BRIDGE.LDF" ) )   return false;

		// With a product list the list alone decides, so an empty array rejects every file that
		// got past the exclusions.
		if( m_prodfilter != null )
		{
			myfilter = FilterByProduct( myfile );
		} // if

		return myfilter;
	} // accept

	/**
	 * Returns true as soon as any listed code names this file. Example: {"sw"} accepts kswsd.ldf
	 * but rejects KBXHRT.LDF. Codes with no branch here match nothing.
	 */
	public boolean FilterByProduct( String myfile )
	{
		int ndx;
		String tmp;
		int dim = m_prodfilter.length;	// dimension of prodfilters

		for (ndx = 0; ndx < dim; ndx++ )
		{
			tmp = (String) m_prodfilter[ndx];
			if( tmp.equals( "bx" ) )
			{
				if( myfile.equals( "KBXHRT.LDF" ) )  return true;
				if( myfile.equals( "KBXLOC.LDF" ) )  return true;
				if( myfile.equals( "KBXSEED.LDF" ) ) return true;
			} // if

			else if( tmp.equals( "xc" ) )
			{
				if( myfile.equals( "KXCSPBSB.LDF" ) )    return true;
			} // if

			else if( tmp.equals( "xm" ) )
			{
				if( myfile.equals( "KXMIV.LDF" ) )    return true;
			} // if

			else if( tmp.equals( "bo" ) )
			{
				if( myfile.equals( "KBOSEED.LDF" ) ) return true;
			} // if

			else if( tmp.equals( "fi" ) )
			{
				if( myfile.equals( "KFIS1.LDF" ) ) return true;
			} // if

			else if( tmp.equals( "fx" ) )
			{
				if( myfile.equals( "KFX.LDF" ) ) return true;
			} // if

			else if( tmp.equals( "sw" ) )
			{
				if( myfile.equals( "KSWSD.LDF" ) ) return true;
				if( myfile.equals( "SMPKSWMP.LDF" ) ) return true;
			} // if

			else if( tmp.equals( "wf" ) )
			{
				if( myfile.equals( "KWFSWCS.LDF" ) ) return true;
				if( myfile.equals( "KWFSMCS.LDF" ) ) return true;
				if( myfile.equals( "KWFMQCS.LDF" ) ) return true;
			} // if

			tmp=null;
		} // for

		return false;
	} // FilterByProduct
} // LDIFFilter
