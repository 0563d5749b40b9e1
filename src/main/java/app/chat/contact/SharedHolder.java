/*
 * Declares only a public static slot for one shared SharedHolder instance.
 */
package app.chat.contact;

public class SharedHolder {
    public static SharedHolder instance;
}
