/*
 * Callback through which a finder hands over each newly chosen client.
 */
package app.legy

interface LegyConnectionFoundCallback {
    fun onConnectionFound(legyClient: LegyClient)
}
