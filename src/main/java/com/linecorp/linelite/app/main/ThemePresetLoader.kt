/*
 * Applies a theme JSON object to the LiteThemeColor and LiteThemeButton enum entries by writing
 * their colour and shape properties in place. The object is either read from ThemeStore by load()
 * or given to setPresets(), which first writes it back to ThemeStore; both then run applyPresets.
 * The PRESET section is parsed first into presetColors, a name-to-colour map shared by every later
 * lookup, so values in COLOR and BUTTON can name a preset instead of giving a hex code. Colours
 * are stored as ARGB ints.
 */
package com.linecorp.linelite.app.main

import com.linecorp.linelite.app.main.chathistory.ThemeStore
import constant.ButtonShape
import constant.LiteThemeButton
import constant.LiteThemeColor
import java.util.HashMap
import org.json.JSONObject

/**
 * 테마 JSON 의 PRESET, COLOR, BUTTON 값을 LiteThemeColor, LiteThemeButton 에 적용하는 클래스
 */
object ThemePresetLoader {
    private const val PRESET_KEY = "PRESET"
    private const val COLOR_KEY = "COLOR"
    private const val BUTTON_KEY = "BUTTON"

    private var presets: JSONObject? = null
    private val presetColors = HashMap<String, Int>()

    @JvmStatic
    fun load() {
        presets = ThemeStore.getTheme()
        applyPresets()
    }

    @JvmStatic
    fun setPresets(presets: JSONObject?) {
        this.presets = presets
        ThemeStore.setTheme(this.presets)
        applyPresets()
    }

    private fun applyPresets() {
        // A null theme returns before anything is cleared, leaving the previously applied colours
        // in the enums.
        val presets = presets ?: return
        // Cleared on each run so preset names from an earlier theme cannot be resolved against the
        // new one.
        presetColors.clear()
        presets.optJSONObject(PRESET_KEY)
            ?.let {
                val presetNames = it.keys()
                while (presetNames.hasNext()) {
                    val presetName = presetNames.next().toString()
                    // Preset values go through parseColorCode directly, so a preset must be a hex
                    // code and cannot refer to another preset.
                    presetColors[presetName] = parseColorCode(it.getString(presetName))
                }
            }
        presets.optJSONObject(COLOR_KEY)
            ?.let { colorJson ->
                LiteThemeColor.values()
                    .forEach { color -> applyColor(colorJson, color) }
            }
        presets.optJSONObject(BUTTON_KEY)
            ?.let { buttonJson ->
                LiteThemeButton.values()
                    .forEach { button -> applyButton(buttonJson, button) }
            }
    }

    private fun applyColor(colorJson: JSONObject, color: LiteThemeColor) {
        // An entry missing from COLOR leaves that colour unchanged, and entries past index 1 are
        // ignored. For example, ["F00"] sets both color and colorSub to 0xFFFF0000, while ["F00",
        // "00F"] then overrides colorSub with 0xFF0000FF.
        colorJson.optJSONArray(color.name)
            ?.let {
                for (index in 0 until it.length()) {
                    val colorValueText = it.getString(index)
                    when (index) {
                        0 -> {
                            color.color = parseColor(colorValueText)
                            /**
                             * 컬러 값이 하나일 경우 color_sub 에도 설정한다.
                             */
                            color.colorSub = parseColor(colorValueText)
                        }
                        1 -> color.colorSub = parseColor(colorValueText)
                    }
                }
            }
    }

    private fun applyButton(buttonColorJson: JSONObject, button: LiteThemeButton) {
        // Array order is shape, normal, press, disable. Index 1 also fills disable, so a
        // three-entry array leaves disable equal to normal and a fourth entry overrides it.
        // ButtonShape.valueOf throws IllegalArgumentException for an unknown shape name.
        buttonColorJson.optJSONArray(button.name)
            ?.let {
                for (index in 0 until it.length()) {
                    val colorValueText = it.getString(index)
                    when (index) {
                        0 -> button.shape = ButtonShape.valueOf(colorValueText)
                        1 -> button.disable = parseColor(colorValueText).also { button.normal = it }
                        2 -> button.press = parseColor(colorValueText)
                        3 -> button.disable = parseColor(colorValueText)
                    }
                }
            }
    }

    /**
     * A string that is a key in presetColors resolves to that preset's colour; anything else is
     * parsed as a hex code.
     */
    private fun parseColor(color: String): Int =
        if (presetColors.containsKey(color)) {
            presetColors[color]
                ?: throw RuntimeException("parseColor() value preset not found: $color")
        } else {
            parseColorCode(color)
        }

    private fun parseColorCode(input: String): Int {

        val colorCode = StringBuilder()
        // Input must be bare hex digits: a leading # or any non-hex character makes toLong throw
        // NumberFormatException. Lengths other than 3, 4, 6 or 8 throw RuntimeException.
        when (input.length) {
            3 -> // RGB, 4 bits per channel
                colorCode.append("FF")
                    .append(input[0])
                    .append(input[0])
                    .append(input[1])
                    .append(input[1])
                    .append(input[2])
                    .append(input[2])
            // ARGB shorthand: each digit is doubled, so "8F0A" becomes 88FF00AA.
            4 -> colorCode.append(input[0])
                .append(input[0])
                .append(input[1])
                .append(input[1])
                .append(input[2])
                .append(input[2])
                .append(input[3])
                .append(input[3])
            8 -> colorCode.append(input)
            // Six digits get an opaque FF alpha prefix.
            6 -> colorCode.append("FF")
                .append(input)
            else -> {
                throw RuntimeException("parseColorCode() invalid length for input data : $input")
            }
        }

        // Parsed as a Long and then narrowed, because a value with alpha of 80 or above exceeds
        // Int.MAX_VALUE. For example, "F0A" becomes FFFF00AA, which narrows to -65366 with the
        // same bits.
        return colorCode
            .toString()
            .toLong(16)
            .toInt()
    }

}
