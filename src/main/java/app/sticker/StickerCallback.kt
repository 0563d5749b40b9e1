/*
 * Callback for sticker work: onSuccess receives the result, onError the failure.
 */
package app.sticker

interface StickerCallback<T> {
    fun onSuccess(data: T)
    fun onError(exception: Exception)
}
