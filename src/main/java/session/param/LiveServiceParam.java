/*
 * Service parameters plus a service name and a low-latency flag, both appended to the inherited
 * string form.
 */
package session.param;

public class LiveServiceParam extends ServiceParam {
    public String serviceName;
    public boolean lowLatency;

    @Override
    public String toString() {
        return super.toString()
                + ", LiveServiceParam[" + serviceName + ", " + lowLatency + "]";
    }
}
