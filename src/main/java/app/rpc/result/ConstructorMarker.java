/*
 * Declares an empty class whose instances serve only as constructor parameters.
 */
package app.rpc.result;

public class ConstructorMarker {}
