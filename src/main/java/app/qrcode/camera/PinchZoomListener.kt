/*
 * Turns two-finger drags on the preview into camera zoom. ACTION_DOWN stores the view diagonal and
 * current zoom, the first two-finger move stores startSpan, later moves add the span change as a
 * percentage of the diagonal, clamped to 0..maxZoom, and ACTION_UP clears the state.
 */
package app.qrcode.camera

import android.view.MotionEvent

class PinchZoomListener : android.view.View.OnTouchListener {

    var camera: android.hardware.Camera? = null
    var baseSpan: Float = 0.toFloat()
    var startZoom: Int = -1
    var startSpan: Float = 0.toFloat()

    /**
     * Distance between the first two pointers; callers must ensure two pointers exist.
     */
    private fun getPinchSpan(pinch: MotionEvent): Float {
        val sx = Math.pow((pinch.getX(0) - pinch.getX(1)).toDouble(), 2.0).toFloat()
        val sy = Math.pow((pinch.getY(0) - pinch.getY(1)).toDouble(), 2.0).toFloat()
        return Math.sqrt((sx + sy).toDouble()).toFloat()
    }

    override fun onTouch(view: android.view.View, motion: MotionEvent): Boolean {
        val action = motion.action
        when (action) {
            MotionEvent.ACTION_MOVE -> if (motion.pointerCount > 1) {
                var newZoom: Int
                if (0.0f == startSpan) {
                    startSpan = getPinchSpan(motion)
                }
                // Example: a 600x800 view has baseSpan 1000; fingers 200 px further apart add
                // 200/1000*100 = 20 zoom steps to startZoom.
                newZoom = ((getPinchSpan(motion) - startSpan) / baseSpan * 100).toInt()
                newZoom = startZoom + newZoom
                camera?.let {
                    with(it){
                        parameters?.let { parameter->
                            newZoom = if (newZoom > parameter.maxZoom) {
                                parameter.maxZoom
                            } else if (newZoom > 0) newZoom else 0
                            parameter.zoom = newZoom
                            camera!!.parameters = parameter
                        }
                    }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                baseSpan = Math.sqrt((view.width * view.width + view.height * view.height).toDouble()).toFloat()
                startZoom = camera?.parameters?.zoom ?: 0
            }
            MotionEvent.ACTION_UP -> {
                baseSpan = 0f
                startZoom = 0
                startSpan = 0f
            }
        }
        // Consuming every event keeps the whole gesture coming to this listener.
        return true
    }
}
