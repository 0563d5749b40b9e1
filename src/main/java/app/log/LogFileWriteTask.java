/*
 * Appends one line plus CRLF to the LogFile's file in the platform charset, opening and reusing
 * the LogFile's shared append stream.
 */
package app.log;

import app.job.Job;

import java.io.FileOutputStream;
import java.nio.charset.Charset;

public class LogFileWriteTask extends Job {

	public final LogFile logFile;
	public final String line;

	public LogFileWriteTask(LogFile logFile, String line) {
		this.logFile = logFile;
		this.line = line;
	}

	@Override
	public void run() {
		try {
			// If the file is gone, it is recreated and the stream reopened, because the old stream
			// would keep writing to the removed file.
			if (!logFile.file.exists()) {
				logFile.file.createNewFile();
				if (logFile.stream != null) {
					logFile.stream.close();
				}
				logFile.stream = new FileOutputStream(logFile.file, true);
			}

			if (logFile.stream == null) {
				logFile.stream = new FileOutputStream(logFile.file, true);
			}

			logFile.stream.write(line.getBytes(Charset.defaultCharset()));
			logFile.stream.write("\r\n".getBytes(Charset.defaultCharset()));
			logFile.stream.flush();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
