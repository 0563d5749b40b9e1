/*
 * Declares an empty interface that has no methods to implement.
 */
package app.chat.api;

public interface SendMessageObserver {}
