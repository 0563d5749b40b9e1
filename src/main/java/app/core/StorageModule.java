/*
 * Builds the application's three database helpers from the application context. The encrypted and
 * backup helpers also take the environment prefix from DevSettings.
 */
package app.core;

import com.linecorp.linelite.app.main.LineApplication;

import app.chat.tabs.DevSettings;
import app.database.ChatDatabaseHelper;
import app.database.DatabaseProvider;
import app.database.MainDatabaseHelper;
import app.database.OperationDatabaseHelper;

/**
 * Factory for the application's {@link DatabaseProvider} implementations.
 */
public class StorageModule implements Module{

    /**
     * Creates a new helper on each call, so callers that need one shared instance must keep it
     * themselves.
     */
    public DatabaseProvider createEncryptedStorage() {
        return new ChatDatabaseHelper(LineApplication.instance.getApplicationContext(), DevSettings.getEnvPrefix());
    }

    public DatabaseProvider createPlainStorage() {
        return new MainDatabaseHelper(LineApplication.instance.getApplicationContext());
    }

    public DatabaseProvider createBackupStorage() {
        return new OperationDatabaseHelper(LineApplication.instance.getApplicationContext(), DevSettings.getEnvPrefix());
    }
}
