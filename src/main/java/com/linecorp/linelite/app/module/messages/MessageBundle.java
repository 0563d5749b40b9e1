/*
 * Holds the UI strings for the device locale in a list indexed by message id. The strings are
 * loaded from a bundled asset and reloaded when the system locale changes. loadMessages picks the
 * first asset in a fallback list that opens. readMessages splits that asset on zero bytes into
 * UTF-8 strings, and getMessage looks them up by index. All state is static and unsynchronized, so
 * loads and lookups share one list.
 */
package com.linecorp.linelite.app.module.messages;

import app.chat.api.AppUtilKt;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MessageBundle {
    private static Locale currentLocale() {
        return AppRuntime.getDeviceInfoProvider().getCurrentSystemLocale();
    }

    private static Locale locale = currentLocale();
    private static final List<String> messages = new ArrayList<String>(466);

    public static void loadMessages() {
        // Skips the reload only when the list has content and the locale it was loaded for still
        // matches. An empty list forces a load even when the locale is unchanged.
        if (locale.equals(currentLocale()) && !messages.isEmpty()) {
            return;
        }

        messages.clear(); // discard old messages

        final List<String> langs = new ArrayList<String>();
        // For locale pt_PT the order tried is msgs_pt_PT, msgs_pt, msgs_pt_BR, then msgs.
        langs.add("msgs_" + currentLocale().toString());
        langs.add("msgs_" + currentLocale().getLanguage());
        if ("pt".equals(currentLocale().getLanguage())) {
            langs.add("msgs_pt_BR");
        } else if ("zh".equals(currentLocale().getLanguage())) {
            langs.add("msgs_zh_CN");
        }
        langs.add("msgs");

        InputStream in = null;
        for (String lang : langs) {
            in = openMessageStream(lang);
            if (in != null) {
                break;
            }
        }

        if (in != null) {
            readMessages(in);
        }
    }

    public static String getMessage(final int msgId) {
        try {
            return messages.get(msgId);
        } catch (IndexOutOfBoundsException e) {
            // Negative ids and ids past the loaded list, including every id before any load
            // succeeds, give a placeholder with the id instead of throwing.
            return "XLT Missing #" + msgId;
        }
    }

    private static InputStream openMessageStream(String lang) {
        InputStream in = null;
        try {
            in = AppRuntime.getResourceOpener().openAsset(lang);
        } catch (Exception e) {
            // ignore
        }
        return in;
    }

    private static void readMessages(InputStream in) {
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream(4096);
            int b;
            while ((b = in.read()) != -1) {
                // Each zero byte ends one message, so message n is the n-th zero-terminated run.
                // Bytes after the last zero are not added.
                if (b != (byte) 0) {
                    os.write((byte) b);
                    continue;
                }

                final String msg = new String(os.toByteArray(), "UTF-8");
                messages.add(msg);
                os.reset();
            }
            // Reached only after a full read, so a read that fails leaves locale as it was.
            locale = currentLocale(); // new locale is loaded now.
        } catch (IOException e) {
            LOG.error(e);
        } finally {
            AppUtilKt.closeQuietly((Closeable) in);
            AppUtilKt.closeQuietly(os);
        }
    }
}
