/*
 * Builds crash, exception and trace reports as key/value report data, then either posts them to a
 * log-collection endpoint or stores them in the "NELO" shared preferences. reportException and
 * sendArchiveLog build and send on the shared TaskExecutor, so callers do not wait on the network.
 * saveCrashData builds on the caller's thread and only persists the text under "CRASH_DATA".
 * buildReport fills common device, memory and build fields, then adds fields chosen by CrashType.
 * Exceptions thrown in the three entry points are caught and discarded.
 */
package com.linecorp.linelite.app.base.impl;

import lite.core.base.common.platform.android.concurrent.executor.TaskExecutor;
import lite.core.base.common.platform.android.util.FileUtils;
import lite.core.base.common.platform.android.util.HttpClient;
import lite.core.base.common.platform.android.util.ExceptionUtils;
import lite.core.base.common.platform.android.util.DiskUtils;
import lite.core.base.common.app.AppSession;
import app.buildinfo.BuildInfo;
import lite.core.base.common.report.CrashReporter;
import app.notify.DeviceInfo;
import lite.text.string.builder.Strings;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Environment;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.TimeZone;
import java.util.concurrent.Executor;

import okhttp3.Response;

import report.json.model.ReportData;

public class NeloCrashReporter implements CrashReporter {
	
	/**
	 * Only queues the work. The duplicate check, the build and the send all run later on a worker
	 * thread. Duplicates are matched on exception.toString(), so two different stack traces with
	 * the same class and message count as the same exception.
	 */
	public void reportException(final Throwable exception) {		
		// Reporting is skipped only when the OS release string is exactly "M" and the throwable is
		// an SQLiteException. Any other release or type goes on.
		if(Build.VERSION.RELEASE.equals("M") && (exception instanceof SQLiteException))
        {
            return;
        }
			
		Runnable runnable = new Runnable() {
			public void run() {
				try {							
					String strExceptionName = exception.toString();
				    SharedPreferences pref = LineApplication.instance.getApplicationContext().getSharedPreferences("NELO", Context.MODE_PRIVATE);
				    SharedPreferences.Editor editor = pref.edit();
				    // the last reported exception is kept so the same one is not sent twice in a row
				    String value = pref.getString("IS_ALREADY_SEND_LOG", "");
				    
				    // Only the single most recent name is kept. For the sequence A, A, B, A, the
				    // sends are A, B, A: the second A is dropped, but A is sent again after B.
				    if(strExceptionName.equals(value))
				    {
				        return;
				    }
				    else
				    {
				        editor.putString("IS_ALREADY_SEND_LOG", strExceptionName);
				        // The mark is stored before the report is built and sent, so if the send
				        // fails, the same exception is still suppressed next time. commit blocks,
				        // which happens on the worker thread here.
				        editor.commit();
				    }
				    
				    String data = buildReport(exception, CrashType.EXCEPTION);
				    sendReport(data);
                }
                catch(Exception e) { }
			}
		};
		
		Executor executor = TaskExecutor.getExecutor();
		executor.execute(runnable);
	}
	
	/**
	 * Runs synchronously, unlike the other entry points. Each call overwrites the earlier
	 * CRASH_DATA value, so only the latest crash is held.
	 */
	public void saveCrashData(Throwable exception) {
	    if(Build.VERSION.RELEASE.equals("M") && (exception instanceof SQLiteException))
	    {
	        return;
	    }
		
		try {
		    String data = buildReport(exception, CrashType.CRASH);
		    SharedPreferences pref = LineApplication.instance.getApplicationContext().getSharedPreferences("NELO", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("CRASH_DATA", data);
            // commit blocks until the value is written, so the data is persisted before this
            // method returns.
            editor.commit();
	    }
		catch(Exception e) { }
	}
	
	/**
	 * The message is wrapped in a throwable only so buildReport has one to read. The body becomes
	 * the exception's toString(), which is its class name plus the message, and ARCHIVE adds no
	 * stack trace.
	 */
	public void sendArchiveLog(final String msg) {
		Runnable runnable = new Runnable() {
			public void run() {
				try {
                    Throwable exception = new NeloTraceException(msg);
                    String data = buildReport(exception, CrashType.ARCHIVE);
                    sendReport(data);
                }
                catch(Exception e) { }
			}
		};
		
		Executor executor = TaskExecutor.getExecutor();
		executor.execute(runnable);
	}
	
	/**
	 * Picks the type-specific fields that buildReport adds: CRASH adds a memory, disk and stack
	 * dump, EXCEPTION adds an ERROR-level stack trace, and ARCHIVE adds a TRACE level with no
	 * trace.
	 */
	public enum CrashType
	{
	    CRASH,
	    EXCEPTION,
	    ARCHIVE
	}
	
	/**
	 * Returns "" for a null throwable, otherwise the serialized report data. The real check comes
	 * first, so a build that matches both real and rc is reported as real.
	 */
	public String buildReport(final Throwable ex, final CrashType type)
	{
	    if(ex == null)
	    {
	        return "";
	    }
	    
	    ReportData reportData = new ReportData();
	    
	    if(BuildInfo.isRealBuild())
        {
	        reportData.put("projectName", "LINELITE-And-Real");
        }
        else if(BuildInfo.isRcBuild())
        {
            reportData.put("projectName", "LINELITE-And-Rc");
        }
        else
        {
            reportData.put("projectName", "LINELITE-And-Beta");
        }
        
	    // These placeholders keep the keys present when device info is null or the version lookup
	    // fails. "body" is later replaced by ex.toString().
	    reportData.put("projectVersion", "Unknown");
        reportData.put("body", "Unknown");
        
        {
            DeviceInfo deviceInfo = AppSession.getDeviceInfo();
            // The six device fields are added only when device info exists. Each has its own try,
            // so one failure does not drop the others.
            if(deviceInfo != null)
            {
                try
                {
                    reportData.put("projectVersion", LineApplication.getVersionName());
                }
                catch(Exception e)
                {
                    LOG.exception(e, "");
                }
                
                try
                {
                    reportData.put("Platform", "Android " + LineApplication.getOsVersion());
                }
                catch(Exception e)
                {
                    LOG.exception(e, "");
                }
                
                try
                {
                    reportData.put("DeviceId", deviceInfo.getDeviceId());
                }
                catch(Exception e)
                {
                    LOG.exception(e, "");
                }
                
                try
                {
                    reportData.put("DeviceModel", Build.MODEL);
                }
                catch(Exception e)
                {
                    LOG.exception(e, "");
                }
                
                try
                {
                    reportData.put("CountryCode", deviceInfo.getLocale().getCountry());
                }
                catch(Exception e)
                {
                    LOG.exception(e, "");
                }
                
                try
                {
                    reportData.put("Locale", deviceInfo.getLocale());
                }
                catch(Exception e)
                {
                    LOG.exception(e, "");
                }
            }
        }
        
        try
        {
            // These are JVM heap figures in bytes, not device RAM.
            Long memTotal = Runtime.getRuntime().totalMemory();
            reportData.put("MemoryTotal", memTotal);
        }
        catch(Exception e)
        {
            LOG.exception(e, "");
        }
        
        try
        {
            Long memFree = Runtime.getRuntime().freeMemory();
            reportData.put("MemoryFree", memFree);
        }
        catch(Exception e)
        {
            LOG.exception(e, "");
        }
        
        try
        {
            reportData.put("TimeZone", TimeZone.getDefault().getID());
        }
        catch(Exception e)
        {
            LOG.exception(e, "");
        }
        
        try
        {
            // This call has no null check, so missing device info loses only BuildTag, through the
            // catch.
            reportData.put("BuildTag", AppSession.getDeviceInfo().getBuildTag());
        }
        catch(Exception e)
        {
            LOG.exception(e, "");
        }
        
        reportData.put("Mode", BuildInfo.mode.getMode());
        reportData.put("Build", BuildInfo.getBuild());
        reportData.put("body", ex.toString());
        
        switch(type)
        {
            case CRASH:
            {
                reportData.put("logSource", "CrashDump");
                
                StringBuilder dmpDataBuilder = new StringBuilder();
                StringBuilder memInfoBuilder = new StringBuilder();
                // Free heap is divided by 1024. For example, 5242880 bytes gives "5120kB".
                memInfoBuilder.append(Strings.builder("[MemoryInfo] availMem: ").append((Runtime.getRuntime().freeMemory()/1024)).append("kB\n").toString());
                StringBuilder diskInternalInfoBuilder = new StringBuilder();
                diskInternalInfoBuilder.append("[DiskInfo.");
                diskInternalInfoBuilder.append("Internal Disk");
                diskInternalInfoBuilder.append("] total: ");
                diskInternalInfoBuilder.append(DiskUtils.getTotalSpace());
                diskInternalInfoBuilder.append("kB");
                diskInternalInfoBuilder.append(", free: ");
                
                // If the free-space lookup throws, -1 stays and the line reads "free: -1kB".
                long freeSpace = -1L;
                try
                {
                    freeSpace = FileUtils.getFreeSpace(Environment.getRootDirectory().toString());
                }
                catch (Throwable th)
                {
                }
            
                diskInternalInfoBuilder.append(freeSpace);
                diskInternalInfoBuilder.append("kB\n");
                memInfoBuilder.append(diskInternalInfoBuilder.toString());
                // The dump is laid out as the memory line, then the disk line, then the full stack
                // trace.
                dmpDataBuilder.append(memInfoBuilder.toString());
                dmpDataBuilder.append(ExceptionUtils.getStackTraceString(ex));
                reportData.put("DmpData", dmpDataBuilder.toString());
                reportData.put("DmpFormat", "txt");
            }
            break;
            
            case EXCEPTION:
            {
                reportData.put("logSource", "http");
                reportData.put("logLevel", "ERROR");
                reportData.put("Exception", ExceptionUtils.getStackTraceString(ex));
            }
            break;
            
            case ARCHIVE:
            {
                reportData.put("logSource", "http");
                reportData.put("logLevel", "TRACE");
            }
            break;
            
            default:
            break;
        }
        
        // The global sink is cast to CountingSink to record its current line count. A sink of
        // another type throws ClassCastException out of buildReport, and the entry points' catch
        // blocks then drop the report.
        reportData.put("logLine", String.valueOf(((LOG.CountingSink)LOG.sink).line));
        
        return reportData.toString();
	}
	
	public static void sendReport(String data)
	{
	    try
		{
	        LOG.debug("@@@@ NELO Data=" + data);
			Response res = HttpClient.post("https://log-collector.example/_store", data);
            // The whole response body is read so it can be logged with the status code. An I/O
            // error or a null body lands in the catch and is dropped.
            String resBody = new String(res.body().bytes());
            StringBuilder msgBuilder = new StringBuilder();
            msgBuilder.append("NeloCrashReport.send");
            msgBuilder.append(" res=").append(res.code());
            msgBuilder.append(", body=").append(resBody);
            LOG.log(LOG.LEVEL.INFO, msgBuilder.toString());
		}
		catch(Exception e) { }
    }
    
    /**
     * This is a non-static inner class, so each instance holds a reference to the enclosing
     * reporter. It exists to carry archive messages through buildReport.
     */
    public class NeloTraceException extends Exception
    {
        public NeloTraceException(String msg)
        {
            super(msg);
        }
        
        public static final long serialVersionUID = -6138040235021582468L;
    }
}
