/*
 * Holds shape flags and a border width defaulting to 10 dip in pixels.
 */
package app.ui.bitmap

class StoreOptions(val isRound:Boolean, val isCircle:Boolean,
                   isBorder:Boolean, reservedFlag:Boolean,
                   val border:Int=10.dipToPxLegacy()) {}

private fun Int.dipToPxLegacy(): Int = UiUtil.dipToPxLegacy(this)
