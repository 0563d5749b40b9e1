/*
 * Holds one log event for sending, and the whole event is Serializable. It stores host, project,
 * log type and source, body, send time, a map of extra key-value fields and an optional byte dump.
 * Several getters pass their string through orDefaultString with a fixed default, while toString
 * prints the raw fields, so toString can show null where a getter would not. setFields can replace
 * the map or set it to null, so each method that touches the map checks for null, and the put
 * methods create a new map first.
 */
package com.navercorp.nelo2.android;

import android.text.TextUtils;
import android.util.Log;

import app.chat.api.AppUtilKt;

import app.util.LogBuilder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class NeloEvent implements Serializable {
    private static final String TAG = "NeloEvent";
    private String host = null;
    private String projectName = null;
    private String projectVersion = null;
    private String logType = null;
    private String logSource = null;
    private String body = null;
    /**
     * -1 means the time is not yet set; getSendTime replaces it with the current time on first
     * read.
     */
    private long sendTime = -1L;
    private HashMap<String, String> fields = null;
    private byte[] ndkDump = null;
    private String instanceName = "NELO_Default";

    public NeloEvent() {
        this.fields = new HashMap();
    }

    private String printFields() {
        StringBuffer strBuf = LogBuilder.newStringBuffer("\n");

        String key;
        if (this.fields != null) {
        // The loop's update part closes each entry's bracket after the body runs, so every
        // key-value pair ends on its own line.
        for(Iterator iterator = this.fields.keySet().iterator(); iterator.hasNext(); strBuf.append(" ]\n")) {
            key = (String)iterator.next();
            strBuf.append("\t");
            strBuf.append("[ Key : " + key + " / Value : " + this.fields.get(key));
        }
        }

        strBuf.append("\n");
        return strBuf.toString();
    }

    public void clearCustomMessage() {
        if (this.fields != null) {
            this.fields.clear();
        }

    }

    public String getBody() {
        return AppUtilKt.orDefaultString(this.body, "Nelo Log");
    }

    public String getCustomMessage(String key) {
        // A null map and a missing key both reach orDefaultString as null, with the empty string
        // as the default.
        return AppUtilKt.orDefaultString(this.fields == null ? null : this.fields.get(key), "");
    }

    public HashMap<String, String> getFields() {
        // Callers get the live map, created here if setFields left it null, so any changes they
        // make go straight into the event.
        if (this.fields == null) {
            this.fields = new HashMap();
        }

        return this.fields;
    }

    public String getHost() {
        return AppUtilKt.orDefaultString(this.host, "localhost");
    }

    public String getInstanceName() {
        return this.instanceName;
    }

    public String getLogSource() {
        return AppUtilKt.orDefaultString(this.logSource, "nelo2-android");
    }

    public String getLogType() {
        return AppUtilKt.orDefaultString(this.logType, "nelo2-android");
    }

    public byte[] getNdkDump() {
        return this.ndkDump;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public String getProjectVersion() {
        return this.projectVersion;
    }

    public long getSendTime() {
        // The first read of an unset time fixes it, so later reads return that same moment;
        // setSendTime with a negative value makes the next read take a new time.
        if (this.sendTime < 0L) {
            this.sendTime = System.currentTimeMillis();
        }

        return this.sendTime;
    }

    public void putCustomMessage(String key, String value) {
        if (this.fields == null) {
            this.fields = new HashMap();
        }

        // An empty or null key is logged and dropped. An empty or null value is stored as a dash;
        // for example, key k with a null value is stored as k mapped to a dash.
        if (!TextUtils.isEmpty(key)) {
            if (TextUtils.isEmpty(value)) {
                this.fields.put(key, "-");
            } else {
                this.fields.put(key, value);
            }
        } else {
            Log.d("NeloEvent", "[putCustomMessage] key or value have no vale : key > " + key + " / value : " + value);
        }

    }

    public void putSystemMessage(String key, String value) {
        if (this.fields == null) {
            this.fields = new HashMap();
        }

        // Unlike putCustomMessage, an empty key or value drops the entry, so key k with a null
        // value stores nothing and only logs.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            this.fields.put(key, value);
        } else {
            Log.d("NeloEvent", "[putCustomMessage] key or value have no vale : key > " + key + " / value : " + value);
        }

    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFields(HashMap<String, String> fields) {
        this.fields = fields;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setLogSource(String logSource) {
        this.logSource = logSource;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setNdkDump(byte[] ndkDump) {
        this.ndkDump = ndkDump;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectVersion(String projectVersion) {
        this.projectVersion = projectVersion;
    }

    public void setSendTime(long time) {
        this.sendTime = time;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset strings show as null and an unread send time shows as
        // -1.
        StringBuilder sb = LogBuilder.newStringBuilder("NeloEvent{\n\thost='");
        sb.append(this.host).append('\'');
        sb.append(",\n\tprojectName='").append(this.projectName).append('\'');
        sb.append(",\n\tprojectVersion='").append(this.projectVersion).append('\'');
        sb.append(",\n\tlogType='").append(this.logType).append('\'');
        sb.append(",\n\tlogSource='").append(this.logSource).append('\'');
        sb.append(",\n\tbody='").append(this.body).append('\'');
        sb.append(",\n\tsendTime=").append(this.sendTime);
        sb.append(",\n\tfields=").append(this.printFields());
        sb.append('}');
        return sb.toString();
    }
}
