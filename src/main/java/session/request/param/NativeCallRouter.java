/*
 * Converts each kind of request object into a native parameter handle, one abstract method per
 * kind; implementations are the JNI singleton or the preview stub.
 */
package session.request.param;

public abstract class NativeCallRouter {

    public abstract long routeMicMute(Object muteRequest);

    public abstract long routeChar(char buf);

    public abstract long routeCall(Object peerInfo, Object params, boolean isTarget);

    public abstract long routeSessionId(int sessionId);

    public abstract long routeUserVideo(Object[] requests);

    public abstract long routeNoop(String signal);

    public abstract long routeService(Object serviceParam);
}
