/*
 * Holds the device language as read once when the shared instance is created, and logs it at
 * startup.
 */
package app.core;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.Locale;

public class LanguageManager {
    public static LanguageManager instance = new LanguageManager();

    public String language = "";

    public LanguageManager() {
        language = Locale.getDefault().getLanguage();
        LOG.infoFormat("LanguageManager", new StringBuilder("startupLanguage=").append(language).toString());
    }
}
