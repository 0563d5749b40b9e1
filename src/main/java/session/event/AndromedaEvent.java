package session.event;

/**
 * Holder of an Andromeda event.
 */
public class AndromedaEvent<Type extends Enum> {

    /** Event ID */
    public final int eventId;

    /** Additional data; its content depends on the event type. */
    public Object payload;

    public final Type type;

    public AndromedaEvent(int eventId, Type type) {
        this.eventId = eventId;
        this.type = type;
    }

    @Override
    public String toString() {
        return "AndromedaEvent[" + eventId + ", " + type + ", " + (payload != null ? payload.toString() : null) + "]";
    }
}
