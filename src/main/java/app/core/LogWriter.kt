/*
 * Turns each log record into a task: mode 0 submits a LogFileWriteTask for the shared LogFile,
 * mode 1 a RemoteLogTask for RemoteLogSender, each through that instance's lock. The companion's
 * two shared instances are the sinks AppRuntime registers.
 */
package app.core

import app.log.LogFile
import app.log.LogFileWriteTask
import app.log.RemoteLogSender
import app.log.RemoteLogTask
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.store.file.ExternalStorageException

/**
 * Dispatches log records to the log file (mode 0) or to the UDP log sender (mode 1).
 */
class LogWriter(val mode: Int) : LOG.LogSink {

    override fun write(record: String?) {
        when (mode) {
            0 -> {
                try {
                    // LogFile is created lazily under a class lock; if construction throws
                    // ExternalStorageException the instance stays null, the !! below throws, and
                    // the outer catch prints it, so that record is dropped.
                    if (LogFile.instance == null) {
                        synchronized(LogFile::class.java) {
                            if (LogFile.instance == null) {
                                try {
                                    LogFile.instance = LogFile()
                                } catch (e: ExternalStorageException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    val logFile = LogFile.instance
                    logFile!!.lock.submit(LogFileWriteTask(logFile, record))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val sender = RemoteLogSender.instance
                sender.lock.submit(RemoteLogTask(sender, record))
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        val fileSink: LogWriter = LogWriter(0)
        val udpSink: LogWriter = LogWriter(1)
    }
}
