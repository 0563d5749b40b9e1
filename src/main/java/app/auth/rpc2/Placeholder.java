/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package app.auth.rpc2;

public class Placeholder {
}
