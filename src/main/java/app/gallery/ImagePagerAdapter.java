/*
 * Pager adapter that turns each ChatHistory in items into a SingleImageFragment and caches it by
 * position. The page count comes from count, which callers set separately from items. The fragment
 * at clickedPosition is flagged in its arguments as the clicked item.
 */
package app.gallery;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.linecorp.linelite.ui.android.imageviewer.SingleImageFragment;

import app.chat.api.ChatHistory;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class ImagePagerAdapter extends com.linecorp.linelite.ui.android.imageviewer.ImagePagerAdapter {
    public ArrayList<ChatHistory> items;
    /** The page count the viewer sets along with items (0 for an empty list). */
    public int count = 0;
    public int currentPosition = 0;
    /**
     * -1 matches no position, so no fragment is flagged as clicked until this is set.
     */
    public int clickedPosition = -1;
    /**
     * Keyed by page position; a cached fragment keeps the arguments it was built with, even if
     * items or clickedPosition change later.
     */
    public ConcurrentHashMap<Integer, SingleImageFragment> fragmentCache = new ConcurrentHashMap<Integer, SingleImageFragment>();

    public ImagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns count, not items.size(), so getItem can be asked for any position below count.
     */
    @Override
    public int getCount() {
        return count;
    }

    /**
     * Returns null until items is set. For example, with clickedPosition 2, only the fragment
     * built for position 2 gets ARG_IS_CLICKED_ITEM true; later calls for a cached position return
     * the stored fragment.
     */
    @Override
    public Fragment getItem(int position) {
        if (items == null) {
            return null;
        }
        ChatHistory chatHistory = items.get(position);

        if (fragmentCache.get(position) == null) {
            SingleImageFragment fragment = new SingleImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_CHAT_ID", chatHistory.chatId);
            bundle.putInt("ARG_LOCAL_ID", chatHistory.id);
            bundle.putBoolean("ARG_IS_CLICKED_ITEM", clickedPosition == position);
            fragment.setArguments(bundle);
            fragmentCache.put(position, fragment);
        }
        return fragmentCache.get(position);
    }
}
