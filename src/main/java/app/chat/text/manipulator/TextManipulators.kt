/*
 * Builds the default manipulator list in a fixed order: emoji images, keyword stickers, then
 * map-based stickers, each a new instance sharing one event bus.
 */
@file:JvmName("TextManipulators")
package app.chat.text.manipulator

import org.greenrobot.eventbus.EventBus
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator

fun createManipulators(eventBus: EventBus, map: Map<String, String>?): List<TextManipulator> {
    val manipulatorList = mutableListOf<TextManipulator>()

    manipulatorList += ImageTextManipulator(eventBus)
    manipulatorList += StickonTextManipulator(eventBus)
    manipulatorList += StickerMapTextManipulator(eventBus, map)
    return manipulatorList
}
