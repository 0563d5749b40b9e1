package app.provider;

/**
 * Declares no methods; implementations are told apart by type alone.
 */
public interface ContextProvider {
}
