/*
 * Declares an empty public class that has no fields, methods or behavior.
 */
package app.rpc.result;

public class EmptyHolder {
}
