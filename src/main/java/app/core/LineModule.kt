package app.core

/** The module clock that timed steps read; the same wall clock their start time comes from. */
object LineModule {
    @JvmStatic
    fun clockTick(): Long = System.currentTimeMillis()
}
