/*
 * Empty public class in the transport package; it declares no members.
 */
package app.net.transport;

public class Marker {
}
