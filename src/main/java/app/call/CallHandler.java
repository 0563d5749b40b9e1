package app.call;

/**
 * What the audio manager and the network monitor hold to pass call events on: the
 * SessionDispatcher, which hands them to the listeners of the sessions on its event thread.
 */
public interface CallHandler {

    /**
     * Posts an event: what 1 carries the new AudioRoute, 2 the new AccessNetwork.
     */
    void dispatch(int what, Object param);
}
