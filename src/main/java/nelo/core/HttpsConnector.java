/*
 * Sends single log events as JSON in HTTPS POST requests and schedules its own delayed shutdown.
 * sendMessage drives each send: openConnection builds a fresh HttpsURLConnection from the host
 * URL, eventToJson flattens the event, and sendPayload writes the body, reads the status and
 * disconnects. close arms a timer task that disconnects after closeDelayMillis. disconnect also
 * cancels and drops the daemon timer, so later close calls on that connector do nothing.
 */
package nelo.core;

import android.util.Base64;
import android.util.Log;

import com.navercorp.nelo2.android.NeloEvent;
import com.navercorp.nelo2.android.exception.Nelo2Exception;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class HttpsConnector implements ConnectionHandle {
    public final String host;
    /**
     * Set only by the timer task and never reset after construction, so the delayed disconnect
     * runs at most once per connector.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Delay before the scheduled disconnect: 10000 ms, that is 10 s after the most recent close
     * call.
     */
    public int closeDelayMillis = 10000;
    public TimerTask closeTask = null;
    /**
     * Replaced on every openConnection; after sendPayload it still points at the disconnected
     * connection, so ConnectorHolder keeps treating this connector as connected.
     */
    public HttpsURLConnection connection = null;
    public Timer timer = null;

    public HttpsConnector(String host) {
        this.host = host;
        String hostMessage = "[HttpsConnector] host : " + host;
        this.timer = new Timer(true);
        this.closed.set(false);
    }

    /**
     * Synchronized with close, so a firing close task cannot disconnect while close is
     * rescheduling; once the timer is nulled, close takes its already-closed branch.
     */
    public synchronized void disconnect() {
        if (this.connection != null) {
            this.connection.disconnect();
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * If URL parsing or opening throws, the error is only logged and connection keeps its earlier
     * value, possibly null; a null then fails inside sendPayload and lands in sendMessage's catch.
     */
    public final void openConnection() {
        try {
            this.connection = (HttpsURLConnection) new URL(this.host).openConnection();
            this.connection.setRequestMethod("POST");
            this.connection.setConnectTimeout(5000);
            this.connection.setReadTimeout(5000);
            this.connection.setDoOutput(true);
            // Chunk length 0 selects the default chunk size, so the body streams without a
            // Content-Length known in advance.
            this.connection.setChunkedStreamingMode(0);
            this.connection.setRequestProperty("Accept", "application/json");
            this.connection.setRequestProperty("Content-type", "application/json");
        } catch (MalformedURLException e) {
            Log.e("[NELO2] HttpsConnector", "[initHttpsClientFactory] MalformedURLException occur : " + e.getMessage());
        } catch (IOException e) {
            Log.e("[NELO2] HttpsConnector", "[initHttpsClientFactory] IOException occur : " + e.getMessage());
        }
    }

    /**
     * Any status other than 200 ends in the catch below, including the 500 that sendPayload
     * reports for an I/O error. There it is logged and not rethrown. retry only suppresses the
     * status-only log line.
     */
    public void sendMessage(NeloEvent neloEvent, boolean retry) {
        try {
            openConnection();
            int sendPayload = sendPayload(eventToJson(neloEvent));
            if (sendPayload != 200) {
                String failureMessage = "[HttpsConnector] sendMessage (" + System.currentTimeMillis() + ") send failed..  Error occur : " + sendPayload;
                if (!retry) {
                    Log.e("[NELO2] HttpsConnector", failureMessage);
                }
                throw new Nelo2Exception("[HttpsConnector] sendMessage " + "Send failed..   throw Nelo2Exception : " + "Error occur : " + sendPayload);
            }
            System.currentTimeMillis();
        } catch (Exception e) {
            Log.e("[NELO2] HttpsConnector", "[HttpsConnector] sendMessage (" + System.currentTimeMillis() + ") send failed..   Exception : " + e.toString() + " / message : " + e.getMessage());
        }
    }

    /**
     * Returns the HTTP status, or 500 when an I/O step throws, so a local write failure reads the
     * same as a server 500.
     */
    public final int sendPayload(String json) {
        OutputStream outputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            outputStream = this.connection.getOutputStream();
            outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
            bufferedWriter = new BufferedWriter(outputStreamWriter);
            bufferedWriter.write(json);
            bufferedWriter.flush();
            // getOutputStream has already opened the connection, so connect has no further effect
            // here; getResponseCode then waits for the reply within the 5000 ms read timeout.
            this.connection.connect();
            return this.connection.getResponseCode();
        } catch (IOException e) {
            Log.e("[NELO2] HttpsConnector", Thread.currentThread().getName() + "[sendMessageByHttps] IOException occur : " + e.getMessage());
            e.printStackTrace();
            return 500;
        } finally {
            // Closing the BufferedWriter already closes the streams beneath it, so the later
            // closes are harmless; disconnect runs on every path, so each connection carries
            // exactly one payload.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException ignored) {
                }
            }
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
                } catch (IOException ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            this.connection.disconnect();
        }
    }

    /**
     * Builds a map of fixed event fields and then copies the event's custom fields over it, so a
     * custom key such as "host" replaces the built-in value.
     */
    public final String eventToJson(NeloEvent neloEvent) {
        JSONObject json;
        Map fields = new HashMap();
        try {
            fields.put("projectName", neloEvent.getProjectName());
            fields.put("projectVersion", neloEvent.getProjectVersion());
            fields.put("sendTime", String.valueOf(neloEvent.getSendTime()));
            fields.put("body", neloEvent.getBody());
            fields.put("host", neloEvent.getHost());
            fields.put("logSource", neloEvent.getLogSource());
            fields.put("logType", neloEvent.getLogType());
            for (Map.Entry entry : neloEvent.getFields().entrySet()) {
                fields.put(entry.getKey(), entry.getValue());
            }
            json = new JSONObject(fields);
            // The native dump is Base64-encoded with NO_WRAP so the JSON string holds no line
            // breaks.
            if (neloEvent.getNdkDump() != null) {
                json.put("DmpData", Base64.encodeToString(neloEvent.getNdkDump(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            // Any failure, including a null custom-field map, discards everything built so far and
            // the method returns "{}".
            Log.e("[NELO2] HttpsConnector", "[thriftEventToJSONString] error occur : " + e.getMessage());
            fields.clear();
            json = new JSONObject(fields);
        }
        return json.toString();
    }

    /**
     * Each call cancels a pending close task and schedules a new one, so the disconnect happens
     * closeDelayMillis after the last call: for calls at 0 s and 4 s it runs at 14 s.
     */
    public synchronized void close() {
        try {
            if (!this.closed.get() && this.timer != null) {
                String closeMessage = "[HttpsConnector] close (" + System.currentTimeMillis() + ") called close";
                if (this.closeTask != null) {
                    this.closeTask.cancel();
                    this.closeTask = null;
                }
                // Closing is delayed so the connection can still be used for a while
                this.closeTask = new TimerTask() {

                    @Override
                    public void run() {
                        try {
                            // compareAndSet lets only the first task that fires perform the
                            // disconnect.
                            if (HttpsConnector.this.closed.compareAndSet(false, true)) {
                                HttpsConnector.this.disconnect();
                            }
                        } catch (Exception e) {
                            Log.e("[NELO2] HttpsConnector", "[HttpsConnector] Close http error occur : " + e.getMessage());
                        }
                    }
                };
                this.timer.schedule(this.closeTask, (long) this.closeDelayMillis);
            } else {
                String alreadyClosedMessage = "[HttpsConnector] close (" + System.currentTimeMillis() + ") called close  : already Closed";
            }
        } catch (Exception e) {
            // Any exception while scheduling falls back to an immediate disconnect.
            Log.e("[NELO2] HttpsConnector", "[HttpsConnector] close occur error : " + e.toString() + " / " + e.getMessage());
            Log.e("[NELO2] HttpsConnector", "[HttpsConnector] force close transport");
            disconnect();
        }
    }
}
