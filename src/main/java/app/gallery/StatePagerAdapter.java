/*
 * Abstract pager adapter that removes page fragments as they leave, saving each one's state by
 * position. Removals accumulate in one FragmentTransaction that finishUpdate commits and runs
 * immediately. restoreState rebuilds the saved-state and fragment lists from a Bundle, so
 * destroyItem, finishUpdate and restoreState share the two position-indexed lists.
 */
package app.gallery;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class StatePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
	public final FragmentManager fragmentManager;
	public FragmentTransaction curTransaction = null;

	/**
	 * Indexed by page position; gaps hold null.
	 */
	public ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	public Fragment currentPrimary = null;

	public abstract Fragment getItem(int position);

	public StatePagerAdapter(FragmentManager fm) {
		super();
		this.fragmentManager = fm;
	}

	// removes the page fragment and keeps its saved state
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;

		// One transaction collects all removals until finishUpdate commits it.
		if (curTransaction == null) {
			curTransaction = fragmentManager.beginTransaction();
		}
		// Pads with nulls so position is a valid index. For example, if the size is 2 and the
		// position is 4, three nulls are added, giving size 5.
		while (savedStates.size() <= position) {
			savedStates.add(null);
		}
		savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
		fragments.set(position, null);

		curTransaction.remove(fragment);
	}

	// commits the pending transaction
	@Override
	public void finishUpdate(ViewGroup container) {
		if (curTransaction != null) {
			curTransaction.commitAllowingStateLoss();
			curTransaction = null;
			// Runs the committed removals now instead of waiting for the main loop.
			fragmentManager.executePendingTransactions();
		}
	}

	// restores saved states and fragments from the bundle
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		if (state != null) {
			Bundle bundle = (Bundle) state;
			bundle.setClassLoader(loader);
			// Saved states are read from the "states" array in order, so array index i becomes
			// page position i.
			Parcelable[] states = bundle.getParcelableArray("states");
			savedStates.clear();
			fragments.clear();
			if (states != null) {
				for (int i = 0; i < states.length; i++)
					savedStates.add((Fragment.SavedState) states[i]);
			}
			Iterator<String> keys = bundle.keySet().iterator();
			while (keys.hasNext()) {
				String key = keys.next();
				// Fragment entries use keys "f" plus the position. For example, "f3" gives index
				// 3, and fragments is padded with nulls to size 4 before slot 3 is set.
				if (key.startsWith("f")) {
					int index = Integer.parseInt(key.substring(1));
					Fragment f = fragmentManager.getFragment(bundle, key);
					if (f != null) {
						while (fragments.size() <= index) {
							fragments.add(null);
						}
						// Restored fragments start with their menu hidden.
						f.setMenuVisibility(false);
						fragments.set(index, f);
					} else {
						LOG.warnFormat("FragmentStatePagerAdapter", "Bad fragment at key " + key);
					}
				}
			}
		}
	}
}
