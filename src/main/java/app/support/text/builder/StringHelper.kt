package app.support.text.builder

/**
 * Small StringBuilder helpers for building paths and URLs piece by piece.
 */
object StringHelper {
    /** A builder holding first followed by second. */
    @JvmStatic
    fun builderOf(first: String, second: String): StringBuilder = StringBuilder(first).append(second)

    /** Appends the three parts to sb and returns the whole text. */
    @JvmStatic
    fun concatAndBuild(sb: StringBuilder, first: String, second: String, third: String): String =
        sb.append(first).append(second).append(third).toString()
}
