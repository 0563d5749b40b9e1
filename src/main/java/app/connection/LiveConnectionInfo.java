/*
 * Lists what a live connection answers: its key and whether it sends.
 */
package app.connection;

public interface LiveConnectionInfo extends Activatable {

    String getConnectionKey();

    boolean isSender();
}
