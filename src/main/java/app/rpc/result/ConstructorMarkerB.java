/*
 * Empty type that the SetPasswordArgs scheme constructors take as a parameter, always passed as
 * null.
 */
package app.rpc.result;

public class ConstructorMarkerB {
}
