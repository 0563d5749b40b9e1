package nelo.core;

import com.navercorp.nelo2.android.NeloEvent;

/**
 * One connection to the report server, as handed out by ConnectorHolder.getConnector().
 */
public interface ConnectionHandle {

    void sendMessage(NeloEvent neloEvent, boolean retry);

    void close();
}
