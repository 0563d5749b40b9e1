package app.net.transport;

/**
 * Single-method unit of work with no arguments and no result.
 */
public interface NetworkStatusListener {

    public abstract void execute();
    
}
