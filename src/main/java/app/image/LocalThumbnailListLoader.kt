/*
 * Background job that lists the stored group profile images and turns each one into a thumbnail
 * list item.
 */
package app.image

import org.greenrobot.eventbus.EventBus
import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.main.dataprovider.DefaultGroupProfileImageStore

class LocalThumbnailListLoader(val eventBus: EventBus, val callback: ResultCallback, jobCallback: ResultCallback) : CancelableJob(jobCallback) {
    override fun compute(): Any? {
        val items = ArrayList<LocalThumbnailItem>()
        for (path in DefaultGroupProfileImageStore.listAll()) {
            // Each stored entry is mapped to a full file path through the store's fileStore before
            // it is wrapped.
            items.add(
                LocalThumbnailItem(
                    eventBus,
                    path = DefaultGroupProfileImageStore.fileStore.getFilePath(path)
                )
            )
        }

        // The list is the job's result; it is empty when the store lists nothing.
        return items;
    }

}
