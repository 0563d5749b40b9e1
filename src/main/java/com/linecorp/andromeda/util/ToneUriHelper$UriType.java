/*
 * Maps tone URI schemes to enum constants and back. toUriString joins a constant's scheme, its
 * separator and a scheme-specific part. getUriType finds the constant whose scheme matches a Uri's
 * scheme, ignoring case.
 */
package com.linecorp.andromeda.util;

import android.net.Uri;

public enum ToneUriHelper$UriType {

    URI_RESOURCE("android.resource", "://"), // android.resource://<packageName>/<resourceId>
    URI_FILE("file", ":"), // file:<path><fileName>
    URI_HTTP("http", "://"), // http://<host>/<path>
    URI_HTTPS("https", "://"),; // https://<host>/<path>

    private String scheme;

    private String schemeSeparator;

    ToneUriHelper$UriType(String scheme, String schemeSeparator) {
        this.scheme = scheme;
        this.schemeSeparator = schemeSeparator;
    }

    /**
     * For example, URI_FILE.toUriString("/tones/a.ogg") gives "file:/tones/a.ogg"; the part is
     * appended without any checks.
     */
    public final String toUriString(String uriSchemeSpecificPart) {
       return new StringBuilder(scheme).append(schemeSeparator).append(uriSchemeSpecificPart).toString();
    }

    /**
     * Returns null for a null Uri, a Uri without a scheme, or any scheme other than the four
     * listed.
     */
    public static ToneUriHelper$UriType getUriType(Uri uri) {
        if (uri != null) {
            for (ToneUriHelper$UriType uriType : ToneUriHelper$UriType.values()) {
                if (uriType.scheme.equalsIgnoreCase(uri.getScheme())) {
                    return uriType;
                }
            }
        }
        return null;
    }
}
