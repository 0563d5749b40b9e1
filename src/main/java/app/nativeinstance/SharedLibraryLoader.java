/*
 * Process-wide native library loader reached through LoaderHolder, whose class initialization
 * creates the single instance on first use. Each load tries the system search path first and then
 * an absolute path in the stored directory. Every success is recorded, so later requests return
 * true without loading again.
 */
package app.nativeinstance;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.linecorp.andromeda.common.AndromedaLog;

import java.util.Set;

public class SharedLibraryLoader {
    public final Set< String > loadedLibraries = new androidx.collection.ArraySet< >(0);
    public String libraryDir;

    public static class LoaderHolder {
        public static final SharedLibraryLoader INSTANCE = new SharedLibraryLoader();
    }

    // only created by LoaderHolder
    private SharedLibraryLoader() {
    }

    public synchronized boolean load(Context context, String name) {
        ApplicationInfo info = context.getApplicationInfo();

        synchronized (this) {
            // Stores the app's nativeLibraryDir for the fallback path, and later
            // loadLibraryFromDir calls from LibraryDependency also use it.
            libraryDir = info.nativeLibraryDir;
        }
        return loadLibraryFromDir(name, libraryDir);
    }

    /**
     * Not synchronized itself; LibraryDependency holds the loader's monitor around its calls.
     */
    public final boolean loadLibraryFromDir(String libraryName, String libraryDir) {
        if (loadedLibraries.contains(libraryName)) {
            AndromedaLog.log(AndromedaLog.Level.INFO, "SharedLibraryLoader", "already loaded, library : " + libraryName);
            return true;
        }
        boolean loaded;

        try {
            System.loadLibrary(libraryName);
            loaded = true;
        }
        catch (final Throwable throwable) {
            if (libraryDir != null) {
                try {
                    // For example, name "foo" with directory "/d" tries "/d/libfoo.so".
                    System.load(libraryDir + "/lib" + libraryName + ".so");
                    loaded = true;
                }
                catch (final Throwable throwable2) {
                    loaded = false;
                }
            }
            else {
                loaded = false;
            }
        }

        if (loaded) {
            loadedLibraries.add(libraryName);
            AndromedaLog.log(AndromedaLog.Level.INFO, "SharedLibraryLoader", "succeed to load, library : " + libraryName);
            return true;
        }
        else {
            // A failure records nothing, so the next request tries again.
            AndromedaLog.log(AndromedaLog.Level.WARN, "SharedLibraryLoader", "fail to load, library : " + libraryName + ", path :" + libraryDir);
            return false;
        }
    }
}
