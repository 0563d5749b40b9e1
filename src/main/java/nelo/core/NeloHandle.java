/*
 * Holds the settings for one logging project (name and version, report server, user and session
 * ids, log type and source, extra key/value fields, Android context, install id and send mode) as
 * public mutable fields with matching getters and setters. Nothing is validated, and each setter
 * simply stores the reference it is given. toString renders the values one per line for
 * diagnostics.
 */
package nelo.core;

import android.content.Context;

import com.navercorp.nelo2.android.NeloSendMode;

import java.util.HashMap;

public class NeloHandle {

	public String projectName = null;
	public String projectVersion = null;
	public String reportServer = null;
	public String userId = null;
	public String sessionId = null;

	public String logType = null;
	public String logSource = null;

	/**
	 * Stays null until a map is set; the setter keeps the caller's map itself, so later changes to
	 * that map show up here.
	 */
	public HashMap<String, String> customMessage = null;

	public Context contextHandle = null;

	public String neloInstallId = null;

	/**
	 * The only field that does not start as null; it begins as ALL until changed.
	 */
	public NeloSendMode neloSendMode = NeloSendMode.ALL;

	public String getProjectName() { return projectName; }
	public void setProjectName(String projectName) { this.projectName = projectName; }
	public String getProjectVersion() { return projectVersion; }
	public void setProjectVersion(String projectVersion) { this.projectVersion = projectVersion; }
	public String getReportServer() { return reportServer; }
	public void setReportServer(String reportServer) { this.reportServer = reportServer; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getSessionId() { return sessionId; }
	public void setSessionId(String sessionId) { this.sessionId = sessionId; }
	public String getLogType() { return logType; }
	public void setLogType(String logType) { this.logType = logType; }
	public String getLogSource() { return logSource; }
	public void setLogSource(String logSource) { this.logSource = logSource; }
	public HashMap<String, String> getCustomMessage() { return customMessage; }
	public void setCustomMessage(HashMap<String, String> customMessage) { this.customMessage = customMessage; }
	public Context getContext() { return contextHandle; }
	public void setContext(Context context) { this.contextHandle = context; }
	public String getInstallId() { return neloInstallId; }
	public void setInstallId(String installId) { this.neloInstallId = installId; }
	public NeloSendMode getNeloSendMode() { return neloSendMode; }
	public void setNeloSendMode(NeloSendMode neloSendMode) { this.neloSendMode = neloSendMode; }

    @Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NeloHandle").append('{');
        sb.append("projectName='").append(projectName).append('\'');
        sb.append("\n, projectVersion='").append(projectVersion).append('\'');
        // No field backs appDisplayName, so it always prints as null; timeOut below is likewise
        // the fixed number 10000 rather than any stored value.
        sb.append("\n, appDisplayName='").append((String) null).append('\'');
        sb.append("\n, reportServer='").append(reportServer).append('\'');
        sb.append("\n, userId='").append(userId).append('\'');
        sb.append("\n, sessiodID='").append(sessionId).append('\'');
        sb.append("\n, neloInstallId='").append(neloInstallId).append('\'');
        sb.append("\n, timeOut=").append(10000);
        sb.append("\n, logType='").append(logType).append('\'');
        sb.append("\n, logSource='").append(logSource).append('\'');
        // A null map prints as null; otherwise HashMap's own toString gives the form {key=value,
        // ...}.
        sb.append("\n, customMessage=").append(customMessage);
        sb.append("\n, neloSendMode=").append(neloSendMode);
        sb.append("\n").append('}');
        return sb.toString();
    }
}
