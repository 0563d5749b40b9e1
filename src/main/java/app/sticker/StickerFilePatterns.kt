/*
 * Holds compiled regexes for the file names found inside sticker packages, plus one shared mutable
 * list of ids.
 */
package app.sticker

import java.util.regex.Pattern

object StickerFilePatterns {
    @JvmField
    val productInfoMetaPattern: Pattern = Pattern.compile("^productInfo.meta$")
    @JvmField
    val tabIconPattern: Pattern = Pattern.compile("^tab_(on|off).png$")
    @JvmField
    val keyFilePattern: Pattern = Pattern.compile("^[0-9]+_key.png$")
    /**
     * The animation, popup and sound patterns lack a leading ^, so with find() they can match the
     * tail of a longer path.
     */
    @JvmField
    val animationPattern: Pattern = Pattern.compile("animation\\/[0-9]+.png$")
    @JvmField
    val popupPattern: Pattern = Pattern.compile("popup\\/[0-9]+.png$")
    @JvmField
    val soundPattern: Pattern = Pattern.compile("sound\\/[0-9]+.m4a$")
    @JvmField
    val imagePattern: Pattern = Pattern.compile("^[0-9]+.png$")
    @JvmField
    val emptyPattern: Pattern = Pattern.compile("")
    @JvmField
    val emptyIds: MutableList<Long> = mutableListOf()
}
