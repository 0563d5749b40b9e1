package app.core;

import com.linecorp.linelite.app.main.LineApplication;

import app.chat.tabs.DevSettings;
import app.database.ChatDatabase;
import app.database.DatabaseProvider;
import app.database.MainDatabase;
import app.database.OperationDatabase;

/**
 * Factory for the application's {@link DatabaseProvider} implementations.
 */
public class StorageModule implements Module{

    /**
     * The encrypted and backup databases take the environment prefix from DevSettings, while the
     * plain database does not. All three use the application context.
     */
    public DatabaseProvider createEncryptedStorage() {
        return new ChatDatabase(LineApplication.instance.getApplicationContext(), DevSettings.getEnvPrefix());
    }

    public DatabaseProvider createPlainStorage() {
        return new MainDatabase(LineApplication.instance.getApplicationContext());
    }

    public DatabaseProvider createBackupStorage() {
        return new OperationDatabase(LineApplication.instance.getApplicationContext(), DevSettings.getEnvPrefix());
    }
}
