/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package app.chat.api;

public class ChatPlaceholderOne {
}
