/*
 * Chooses the file that log lines are appended to. It reuses the last LL_*.txt file listed in the
 * log directory on external storage while that file is under 256 KB. Otherwise it names a new file
 * with a timestamp. LogFileWriteTask later opens the file and keeps its append stream in the
 * shared stream field.
 */
package app.log;

import android.os.Environment;

import app.core.AppRuntime;
import app.job.JobExecutor;
import app.util.FileUtil;

import app.util.LogBuilder;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LogFile {

	public static LogFile instance;

	public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd_HHmmss", Locale.getDefault());
	public File file;
	public JobExecutor lock = new JobExecutor();
	public OutputStream stream;

	public LogFile() {
		final String fileDirectory = getLogDirectory();
		FileUtil.ensureParentDir(fileDirectory);

		final File baseDir = new File(getLogDirectory());
		final String[] logFileNames = baseDir.list(new LogFileFilter(this));

		final String catDirectory = getLogDirectory();
		final ArrayList<String> logFiles = new ArrayList<>();
		final int numFiles = 1;
		// Walks the listing from its last entry and stops after numFiles (one) names, so only the
		// last name File.list returned is a candidate; a null listing starts i at -1 and adds
		// nothing.
		for (int i = logFileNames == null ? -1 : logFileNames.length - 1; i >= 0 && logFiles.size() < numFiles; i--) {
			logFiles.add(LogBuilder.builderOf(catDirectory).append(logFileNames[i]).toString());
		}
		final String[] filenames = logFiles.toArray(new String[logFiles.size()]);
		// keep appending to the last listed log file while it is smaller than 256 KB
		if (filenames.length > 0 && FileUtil.getFileSize(filenames[0]) < 1024 * 256) {
			file = new File(filenames[0]);
		}
		else {
			// The new name uses the yyMMdd_HHmmss pattern in the default locale: LL_, six date
			// digits, an underscore, six time digits, then .txt.
			String filename = String.format("LL_%s.txt", dateFormat.format(new Date()));
			file = new File(LogBuilder.concat(fileDirectory, filename).toString());
		}
	}

	public static String getLogDirectory() {
		AppRuntime.getPathProvider();
		AppRuntime.getDeviceInfoProvider().isDebugMode();
		// The result is the external storage root plus the log folder name, always ending in a
		// slash, so callers can append a file name directly.
		final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
		final String DIR_NAME = "MESSENGER_LOG";
		return ROOT_DIR + DIR_NAME + "/";
	}
}
