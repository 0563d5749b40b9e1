package app.net.transport;

/**
 * Told through execute() that a network became available: NetworkMonitor keeps these as its
 * listeners and runs them from NetworkCallback.onAvailable.
 */
public interface NetworkAvailableListener {

    public abstract void execute();
    
}
