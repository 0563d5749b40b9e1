/*
 * Loads one bitmap per member path, in the same order, through the provider's getThumbnail. Any
 * path without a thumbnail gets the default contact image, so the result list is as long as the
 * path list.
 */
package app.chat.media;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.module.base.executor.MultiJobSubTask;

import app.chat.contact.ContactImages;
import app.executor.SerialExecutor;
import app.util.IntPair;

import java.util.ArrayList;

public class LoadBitmapsTask extends MultiJobSubTask {
    public final ArrayList paths;
    public final RoomThumbnailProvider provider;
    public final IntPair size;

    public LoadBitmapsTask(RoomThumbnailProvider provider,SerialExecutor serialExecutor, String requireKey, ArrayList paths,IntPair size) {
        super(serialExecutor, requireKey);
        this.provider = provider;
        this.paths = paths;
        this.size = size;
    }

    @Override
    public Object execute(Object notused) {
        ArrayList bitmapsToShow = new ArrayList();
        for(String p: (ArrayList<String>) paths){
            Bitmap thumbnail = provider.getThumbnail(p,size);
            // The default image is sized by the width (size.first) only.
            thumbnail = thumbnail != null ? thumbnail :  ContactImages.getDefaultContactImage(size.first);
            bitmapsToShow.add(thumbnail);
        }
        return bitmapsToShow;
    }


}
