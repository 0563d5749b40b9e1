/*
 * Holds a response tied to its request: status code, headers, a body accumulated in a
 * BinaryBuffer, and an end time used to compute elapsed time against the request's start. toString
 * and appendHeaders build log text, adding header lines only when the SPDY header log setting is
 * on.
 */
package app.legy.http;

import app.util.BinaryBuffer;
import app.chat.tabs.DevSettings;
import app.util.LogBuilder;

import java.util.Hashtable;
import java.util.Vector;

public class HttpResponse {

    public HttpRequest request;
    public int statusCode;
    public Hashtable headers;
    public BinaryBuffer body = new BinaryBuffer();

    /**
     * Stays 0 until set, in which case the logged elapsed time is negative.
     */
    public long endTime = 0;

    public Vector chunks = null;

    public HttpResponse(HttpRequest req) {
        request = req;
    }

    public void appendHeaders(StringBuilder sb) {
        if (headers != null) {
            for (Object key : headers.keySet()) {
                sb.append("\n ← " + key + "=" + headers.get(key));
            }
        }
    }

    /**
     * Clears the buffer before writing, so the body holds exactly the given bytes; a null body
     * leaves it empty.
     */
    public HttpResponse(HttpRequest req, int statusCode, Hashtable headers,
                        byte[] body) {
        request = req;
        this.statusCode = statusCode;
        this.headers = headers;
        this.body.clear();
        if (body != null) {
            this.body.write(body);
        }
    }

    public String getHeader(String name) {
        if (headers != null) {
            return (String) headers.get(name);
        }
        return null;
    }

    public byte[] getBody() {
        return body.toByteArray();
    }

    @Override
    public String toString() {
        final boolean isEnableHeaderLog = DevSettings.enableLogSpdyHeader.get();
        StringBuilder allInfo = new StringBuilder();
        if (isEnableHeaderLog)
            allInfo.append("\n");
        if (request != null) {
            allInfo.append(LogBuilder.startWith("[RES " +
                    "code=" + statusCode +
                    ", streamId=" + request.streamId +
                    ", url=" + request.url +
                    ", body=" + body.length() + " bytes").toString());
            allInfo.append(", elapsed=" + (endTime - request.startTime));
            allInfo.append("]");
        } else {
            allInfo.append(LogBuilder.startWith("[RES code=").append(statusCode).append("]").toString());
        }

        // Header lines are skipped for status codes below 200, including an unset code of 0.
        if (statusCode >= 200 && isEnableHeaderLog)
            appendHeaders(allInfo);
        return allInfo.toString();
    }

}
