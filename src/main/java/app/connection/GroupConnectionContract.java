/*
 * Marker for group connections that adds nothing beyond the isActive query.
 */
package app.connection;

public interface GroupConnectionContract extends Activatable {

}
