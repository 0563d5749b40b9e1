/*
 * Posts a short-click event for the item's file to the item's event bus.
 */
package app.image

import android.view.View
import java.io.File

class ThumbnailClickListener(val item: LocalThumbnailItem) : View.OnClickListener {

    override fun onClick(v: View?) {

        // The path is read at click time, so a later change to item.path is used.
        item.eventBus.post(LocalThumbnailItemClickEvent(File(item.path), false))
    }
}
