/*
 * Applies the JSON theme held in themeObject to the LiteThemeColor and LiteThemeButton enum
 * constants. saveTheme persists the JSON (or deletes the stored copy when it is null) and then
 * calls loadTheme. loadTheme rebuilds presetColors from PRESET first, because COLOR and BUTTON
 * values go through parseColor and may name a preset. Color codes are hex strings of 3, 4, 6 or 8
 * digits, expanded to 32-bit ARGB ints.
 */
package app.core

import org.json.JSONObject
import org.json.JSONArray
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
    var themeObject: JSONObject? = null

    @kotlin.jvm.JvmField
    var presetColors = HashMap<String, Int>()

    @JvmStatic
    fun loadTheme() {
        val themeJson = themeObject ?: return
        // Presets are cleared so removed names do not linger. PRESET values go through
        // parseColorCode only, so a preset cannot refer to another preset.
        presetColors.clear()

        themeJson.optJSONObject("PRESET")?.let { preset ->
            val keys = preset.keys()
            while (keys.hasNext()) {
                val key = keys.next().toString()
                presetColors[key] = parseColorCode(preset.getString(key))
            }
        }

        themeJson.optJSONObject("COLOR")?.let { colorSection ->
            for (theme in LiteThemeColor.values()) {
                val array: JSONArray? = colorSection.optJSONArray(theme.name)
                if (array != null) {
                    for (i in 0 until array.length()) {
                        val value = array.getString(i)
                        // In COLOR, index 0 sets both the main and sub color, and index 1
                        // overrides the sub color. For example, ["FFF"] gives both the same value,
                        // and entries after index 1 are ignored.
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

        themeJson.optJSONObject("BUTTON")?.let { buttonSection ->
            for (theme in LiteThemeButton.values()) {
                val array: JSONArray? = buttonSection.optJSONArray(theme.name)
                if (array != null) {
                    for (i in 0 until array.length()) {
                        val value = array.getString(i)
                        when (i) {
                            // In BUTTON, index 0 is a ButtonShape name, and valueOf throws on an
                            // unknown name. Index 1 sets normal and disable, index 2 sets press,
                            // and index 3 overrides disable.
                            0 -> theme.shape = ButtonShape.valueOf(value)
                            1 -> {
                                theme.normal = parseColor(value)
                                theme.disable = parseColor(value)
                            }
                            2 -> theme.press = parseColor(value)
                            3 -> theme.disable = parseColor(value)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun parseColor(input: String): Int {
        // A preset name wins over hex parsing, even when the name is itself valid hex.
        return if (presetColors.containsKey(input)) {
            presetColors[input] ?: throw RuntimeException("parseColor() value preset not found: $input")
        } else {
            parseColorCode(input)
        }
    }

    @JvmStatic
    fun parseColorCode(input: String): Int {
        val sb = StringBuilder()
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
        // toLong(16) then toInt keeps the low 32 bits, so 0xFFAABBCC becomes a negative Int.
        // Non-hex characters throw NumberFormatException.
        return sb.toString().toLong(16).toInt()
    }

    @JvmStatic
    fun saveTheme(themeJson: JSONObject?) {
        // The field is set before the write, so if writeBytes throws, themeObject is already
        // updated but loadTheme does not run.
        themeObject = themeJson
        if (themeJson != null) {
            ThemeStore.themeSettings.writeBytes(
                ThemeStore.CURRENT_THEME_KEY,
                themeJson.toString().toByteArray()
            )
        } else {
            ThemeStore.themeSettings.deleteFile(ThemeStore.CURRENT_THEME_KEY)
        }
        // After a null save, loadTheme returns early and the previously applied colors stay in the
        // enums.
        loadTheme()
    }
}
