/*
 * Aligns the server-side preferred locale with the device language. It loads the stored settings
 * and compares the current default language with settings.preferenceLocale, ignoring case. When
 * they differ, it sends only the PREFERENCE_LOCALE attribute in an updateSettingsAttributes2 call.
 * Missing settings or an empty language do nothing, and any exception is logged.
 */
package app.core;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.server.config.ChatAttributeSets;
import app.server.config.SettingsStore;
import app.rpc.result.ChatAttribute;
import app.rpc.result.Settings2;
import app.util.NamedRunnable;
import app.util.StringUtil;

import java.util.Locale;
import java.util.Set;

public class LanguageSettingsUpdater extends NamedRunnable {
    /**
     * The LanguageManager is not stored; the language is read fresh from the default Locale on
     * each run.
     */
    public LanguageSettingsUpdater(LanguageManager languageManager, String name) {
        super(name);
    }

    @Override
    public void run() {
        try {
            Settings2 settings = SettingsStore.getInstance().load(null);
            if (settings != null) {
                String currentLang = Locale.getDefault().getLanguage();
                if (!StringUtil.isEmpty(currentLang)) {
                    // equalsIgnoreCase returns false for a null preferenceLocale, so an unset
                    // locale is filled in too.
                    if (!currentLang.equalsIgnoreCase(settings.preferenceLocale)) {
                        LOG.log(LOG.LEVEL.INFO, "LanguageManager.updateSettingsPreferLanguage()");
                        settings.preferenceLocale = currentLang;
                        Set<ChatAttribute> attributes = ChatAttributeSets.attributeSetOf(ChatAttribute.PREFERENCE_LOCALE);
                        AppRuntime.getThriftClientFactory().create().updateSettingsAttributes2(0, attributes, settings);
                    }
                }
            }
        } catch (Exception e) {
            LOG.logFullException(e, "");
        }
    }
}
