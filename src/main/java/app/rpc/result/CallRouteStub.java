/*
 * Declares an empty class with only a no-argument constructor.
 */
package app.rpc.result;

public class CallRouteStub {
    public CallRouteStub() {
    }
}
