package nelo.core;

import android.content.Context;

import com.navercorp.nelo2.android.NeloSendMode;

import java.util.HashMap;

/**
 * Holder of per-project settings. Every field is public and mutable, and all start null except
 * neloSendMode, which starts as ALL.
 */
public class NeloHandle {

	public String projectName = null;
	public String projectVersion = null;
	public String reportServer = null;
	public String userId = null;
	public String sessionId = null;

	public String logType = null;
	public String logSource = null;

	public HashMap<String, String> customMessage = null;

	public Context contextHandle = null;

	public String neloInstallId = null;

	public NeloSendMode neloSendMode = NeloSendMode.ALL;

    @Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NeloHandle").append('{');
        sb.append("projectName='").append(projectName).append('\'');
        sb.append("\n, projectVersion='").append(projectVersion).append('\'');
        // appDisplayName always prints as null and timeOut always as 10000. Neither is read from a
        // field, so changing settings never alters these two entries.
        sb.append("\n, appDisplayName='").append((String) null).append('\'');
        sb.append("\n, reportServer='").append(reportServer).append('\'');
        sb.append("\n, userId='").append(userId).append('\'');
        sb.append("\n, sessiodID='").append(sessionId).append('\'');
        sb.append("\n, neloInstallId='").append(neloInstallId).append('\'');
        sb.append("\n, timeOut=").append(10000);
        sb.append("\n, logType='").append(logType).append('\'');
        sb.append("\n, logSource='").append(logSource).append('\'');
        sb.append("\n, customMessage=").append(customMessage);
        sb.append("\n, neloSendMode=").append(neloSendMode);
        sb.append("\n").append('}');
        return sb.toString();
    }
}
