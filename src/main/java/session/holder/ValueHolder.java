/*
 * Base for holders of one value of any type, fixed at construction.
 */
package session.holder;

public abstract class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
