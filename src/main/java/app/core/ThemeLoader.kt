package app.core

import app.chat.media.ThemeStore
import constant.ButtonShape
import constant.LiteThemeButton
import constant.LiteThemeColor
import java.util.HashMap

/**
 * 앱 테마 로딩 로직을 담당합니다.
 */
object ThemeLoader {

    @kotlin.jvm.JvmField
    var themeObject: x.c.a.b? = null

    @kotlin.jvm.JvmField
    var presetColors = HashMap<String, Int>()

    @JvmStatic
    fun loadTheme() {
        // Without a theme object nothing changes, and colours already applied to the enums stay in
        // place.
        val obj = themeObject ?: return
        presetColors.clear()

        // Presets are filled first because colour values below may name a preset instead of a
        // code.
        obj.q("PRESET")?.let { preset ->
            val keys = preset.j()
            while (keys.hasMoreElements()) {
                val key = keys.nextElement().toString()
                presetColors[key] = parseColorCode(preset.h(key))
            }
        }

        obj.q("COLOR")?.let { colorSection ->
            for (theme in LiteThemeColor.values()) {
                val array: x.c.a.a? = colorSection.p(theme.name)
                if (array != null) {
                    for (i in 0 until array.e()) {
                        val value = array.d(i)
                        // Index 0 sets both colours, so the sub colour equals the main one unless
                        // index 1 is present.
                        when (i) {
                            0 -> {
                                theme.setColor(parseColor(value))
                                theme.setColorSub(parseColor(value))
                            }
                            1 -> theme.setColorSub(parseColor(value))
                        }
                    }
                }
            }
        }

        obj.q("BUTTON")?.let { buttonSection ->
            for (theme in LiteThemeButton.values()) {
                val array: x.c.a.a? = buttonSection.p(theme.name)
                if (array != null) {
                    for (i in 0 until array.e()) {
                        val value = array.d(i)
                        when (i) {
                            // Throws IllegalArgumentException for a name that is not a
                            // ButtonShape.
                            0 -> theme.setShape(ButtonShape.valueOf(value))
                            1 -> {
                                theme.setNormal(parseColor(value))
                                // Disable defaults to the normal colour unless index 3 overrides
                                // it.
                                theme.setDisable(parseColor(value))
                            }
                            2 -> theme.setPress(parseColor(value))
                            3 -> theme.setDisable(parseColor(value))
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun parseColor(input: String): Int {
        // A preset name takes priority over reading the input as a hex code.
        return if (presetColors.containsKey(input)) {
            presetColors[input] ?: throw RuntimeException("parseColor() value preset not found: $input")
        } else {
            parseColorCode(input)
        }
    }

    @JvmStatic
    fun parseColorCode(input: String): Int {
        val sb = StringBuilder()
        // Alpha comes first. "abc" becomes "FFaabbcc" and "8abc" becomes "88aabbcc". A 6-digit
        // code gets an opaque "FF" alpha prefix.
        when (input.length) {
            3 -> {
                sb.append("FF")
                sb.append(input[0]); sb.append(input[0])
                sb.append(input[1]); sb.append(input[1])
                sb.append(input[2]); sb.append(input[2])
            }
            4 -> {
                sb.append(input[0]); sb.append(input[0])
                sb.append(input[1]); sb.append(input[1])
                sb.append(input[2]); sb.append(input[2])
                sb.append(input[3]); sb.append(input[3])
            }
            6 -> {
                sb.append("FF")
                sb.append(input)
            }
            8 -> sb.append(input)
            else -> throw RuntimeException("parseColorCode() invalid length for input data : $input")
        }
        // Parsed as Long because "FF000000" (4278190080) is too large for Int. toInt keeps the
        // bits, giving -16777216. Non-hex input throws NumberFormatException.
        return sb.toString().toLong(16).toInt()
    }

    @JvmStatic
    fun saveTheme(obj: x.c.a.b?) {
        themeObject = obj
        if (obj != null) {
            ThemeStore.themeSettings.writeBytes(
                ThemeStore.CURRENT_THEME_KEY,
                obj.toString().toByteArray()
            )
        } else {
            // A null theme deletes the stored copy.
            ThemeStore.themeSettings.deleteFile(ThemeStore.CURRENT_THEME_KEY)
        }
        loadTheme()
    }
}
