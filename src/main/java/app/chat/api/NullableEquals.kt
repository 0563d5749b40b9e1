package app.chat.api

/*
 * Receiver forms of equalsNullable / equalsNullableString (AppUtilKt): null equals only null.
 */

fun Any?.equalsNullable(other: Any?): Boolean = equalsNullable(this, other)

fun String?.equalsNullableString(other: String?): Boolean = equalsNullableString(this, other)

/** Call form of String.containsIgnoreCase (AppUtilKt) for a name that may be null: null contains nothing. */
fun containsIgnoreCase(text: String?, part: String): Boolean = text != null && text.containsIgnoreCase(part)
