/*
 * Pairs a native library name with the capability object that becomes usable once the library is
 * loaded. Loading and the set of loaded names live in the shared SharedLibraryLoader, and every
 * read and load here holds that loader's monitor. A visited set guards the recursion, but the
 * dependency list walked is always empty, so each call loads only this one library.
 */
package app.nativeinstance;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class LibraryDependency< T extends NativeCapability > {
    public final String name;
    public final T instance;

    public LibraryDependency(String libraryName, T instance) {
        this.name = libraryName;
        this.instance = instance;
    }

    public final T getInstance() {
        // Checks the loader's set first so an already loaded library skips loading; a failed load
        // returns null instead of the instance.
        if (isLoaded()) {
            return instance;
        }

        if (loadDependencies(new androidx.collection.ArraySet< LibraryDependency >(0))) {
            return instance;
        }
        else {
            return null;
        }
    }

    public final boolean isLoaded() {
        SharedLibraryLoader loader = SharedLibraryLoader.LoaderHolder.INSTANCE;
        boolean contains;
        synchronized (loader) {
            contains = loader.loadedLibraries.contains(name);
        }
        return contains;
    }

    /**
     * Uses load with the context, which records the app's native library directory before loading.
     */
    public final boolean loadRecursive(final Context context, final Set< LibraryDependency > visited) {
        // 이미 방문 중이면 더 내려가지 않고 자신만 로드한다.
        if (visited.contains(this)) {
            return SharedLibraryLoader.LoaderHolder.INSTANCE.load(context, name);
        }
        visited.add(this);
        for (final LibraryDependency dependency : Collections.<LibraryDependency>emptyList()) {
            dependency.loadRecursive(context, visited);
        }
        visited.remove(this);
        return SharedLibraryLoader.LoaderHolder.INSTANCE.load(context, name);
    }

    /**
     * Unlike loadRecursive, this uses the directory already stored in the loader, which stays null
     * until some load with a context has run; until then only System.loadLibrary is tried.
     */
    public final boolean loadDependencies(final Set< LibraryDependency > visited) {
        // 이미 방문 중이면 더 내려가지 않고 자신만 로드한다.
        if (visited.contains(this)) {
            SharedLibraryLoader loader = SharedLibraryLoader.LoaderHolder.INSTANCE;
            boolean loaded;
            synchronized (loader) {
                loaded = loader.loadLibraryFromDir(name, loader.libraryDir);
            }
            return loaded;
        }
        visited.add(this);
        for (final LibraryDependency dependency : Collections.<LibraryDependency>emptyList()) {
            if (dependency.loadDependencies(visited) == false) {
                return false;
            }
        }
        // Removing itself after its children lets another branch recurse into it again instead of
        // stopping early.
        visited.remove(this);
        SharedLibraryLoader loader = SharedLibraryLoader.LoaderHolder.INSTANCE;
        boolean loaded;
        synchronized (loader) {
            loaded = loader.loadLibraryFromDir(name, loader.libraryDir);
        }
        return loaded;
    }

    /**
     * Loads the library as loadDependencies does and, when it loaded, hands the capability to
     * onLoaded. Returns whether the library is loaded.
     */
    public final boolean loadDependencies(final java.util.function.Consumer< ? super T > onLoaded) {
        if (!loadDependencies(new androidx.collection.ArraySet< LibraryDependency >(0))) {
            return false;
        }
        if (onLoaded != null) {
            onLoaded.accept(instance);
        }
        return true;
    }
}
