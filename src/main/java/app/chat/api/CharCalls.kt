package app.chat.api

// Function form of Char.isWhitespaceOrSpace, for callers that pass the character as an argument.
// It lives in its own file because it would clash on the JVM with the property's getter in AppUtilKt.

fun isWhitespaceOrSpace(c: Char): Boolean = c.isWhitespaceOrSpace
