/*
 * Accepts every file name that does not contain ".def" anywhere; the directory argument is
 * ignored.
 */
package OblaLia;

import java.io.File;
import java.io.FilenameFilter;

class DBFilter implements FilenameFilter {

	public boolean accept(File dir, String name) {
		if (name.lastIndexOf(".def") != -1)
			return false;
		else
			return true;
	}
}
