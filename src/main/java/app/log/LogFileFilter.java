/*
 * Accepts a name only if the whole name matches LL_.*\.txt, for example LL_x.txt; the LogFile
 * argument is ignored.
 */
package app.log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public class LogFileFilter implements FilenameFilter {

	public LogFileFilter(LogFile logFile) {
	}

	@Override
	public boolean accept(File dir, String filename) {
		return Pattern.matches("LL_.*\\.txt", filename);
	}
}
