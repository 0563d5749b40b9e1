/*
 * Lets connection jobs report a connected client and ask whether to stop.
 */
package app.legy

interface LegyConnectionListener {
    fun onConnected(legyClient: LegyClient)

    fun isPriorityReached(priority: Int): Boolean
}
