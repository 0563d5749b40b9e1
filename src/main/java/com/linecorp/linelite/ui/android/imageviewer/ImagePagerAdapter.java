/*
 * Pages fragments in and out of a ViewPager while keeping each removed page's saved state by
 * position. instantiateItem and destroyItem queue adds and removes on one shared transaction, and
 * finishUpdate commits it and runs it at once. saveState and restoreState carry both the
 * per-position saved states and the live fragments across recreation. Subclasses supply only
 * getItem.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
	/**
	 * Opened lazily by instantiateItem or destroyItem, and reset to null by finishUpdate after
	 * each commit.
	 */
	private FragmentTransaction currentTransaction = null;
	/**
	 * Indexed by page position. A slot is null when that page was never destroyed.
	 */
	private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
	/**
	 * Indexed by page position. A slot is null when no live fragment exists there.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private Fragment currentPrimaryFragment = null;
	private final FragmentManager fragmentManager;
	
	public ImagePagerAdapter(FragmentManager fm) {
		fragmentManager = fm;
	}
	
	public abstract Fragment getItem(int position);
	
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment;
		Fragment.SavedState savedState;
		// Reuses a live fragment already held for this position, so no transaction is opened.
		if (fragments.size() > position) {
			Fragment f = fragments.get(position);
			if (f != null) return f;
		}
		if (currentTransaction == null) {
			currentTransaction = fragmentManager.beginTransaction();
		}
		fragment = getItem(position);
		// A page recreated after being destroyed gets back the state saved in destroyItem.
		if (savedStates.size() > position) {
			savedState = savedStates.get(position);
			if (savedState != null) {
				fragment.setInitialSavedState(savedState);
			}
		}
		// Pads with nulls so set(position) works. For example, size 2 and position 4 add three
		// nulls.
		while (fragments.size() <= position) {
			fragments.add(null);
		}
		// New pages start hidden. setPrimaryItem later marks only the current page visible.
		fragment.setMenuVisibility(false);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			fragment.setUserVisibleHint(false);
		}
		fragments.set(position, fragment);
		currentTransaction.add(container.getId(), fragment);
		return fragment;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment)object;
		if (currentTransaction == null) {
			currentTransaction = fragmentManager.beginTransaction();
		}
		while (savedStates.size() <= position) {
			savedStates.add(null);
		}
		// Saves the state before removal so that instantiateItem can restore it for this position
		// later.
		savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
		fragments.set(position, null);
		currentTransaction.remove(fragment);
	}
	
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return (((Fragment)object).getView() == view);
	}
	
	@Override
	public final void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		// Acts only when the primary page changes. The old page is hidden and the new one is
		// shown.
		if (fragment != currentPrimaryFragment) {
			if (currentPrimaryFragment != null) {
				currentPrimaryFragment.setMenuVisibility(false);
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					currentPrimaryFragment.setUserVisibleHint(false);
				}
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					fragment.setUserVisibleHint(true);
				}
			}
			currentPrimaryFragment = fragment;
		}
	}
	
	@Override
	public final void finishUpdate(ViewGroup container) {
		if (currentTransaction != null) {
			// Commits allowing state loss, so a commit after the activity saved its state does not
			// throw.
			currentTransaction.commitAllowingStateLoss();
			currentTransaction = null;
			// Runs the queued adds and removes now, so the fragments' views exist before the pager
			// checks isViewFromObject.
			fragmentManager.executePendingTransactions();
		}
	}
	
	@Override
	public final Parcelable saveState() {
		Bundle bundle = null;
		// Returns null when there is no saved state and no added fragment.
		if (savedStates.size() > 0) {
			bundle = new Bundle();
			Fragment.SavedState[] sss = new Fragment.SavedState[savedStates.size()];
			savedStates.toArray(sss);
			bundle.putParcelableArray("states", sss);
		}
		for (int i = 0; i < fragments.size(); ++i) {
			Fragment f = fragments.get(i);
			if (f != null && f.isAdded()) {
				if (bundle == null) {
					bundle = new Bundle();
				}
				// Each live fragment is stored under "f" plus its position, for example "f3" for
				// position 3. restoreState parses this back.
				String key = "f".concat(String.valueOf(i));
				fragmentManager.putFragment(bundle, key, f);
			}
		}
		return bundle;
	}
	
	@Override
	public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
		if (parcelable != null) {
			Bundle bundle = (Bundle) parcelable;
			bundle.setClassLoader(classLoader);
			Parcelable[] array = bundle.getParcelableArray("states");
			savedStates.clear();
			fragments.clear();
			if (array != null) {
				for (int i = 0; i < array.length; ++i) {
					savedStates.add((Fragment.SavedState)array[i]);
				}
			}
			Iterator<String> iterator = bundle.keySet().iterator();
			while (iterator.hasNext()) {
				String string = iterator.next();
				if (string.startsWith("f")) {
					// Turns a key like "f3" back into index 3. Any other key starting with "f"
					// would fail to parse here.
					int index = Integer.parseInt(string.substring(1));
					Fragment fragment = fragmentManager.getFragment(bundle, string);
					if (fragment != null) {
						while (fragments.size() <= index) {
							fragments.add(null);
						}
						fragment.setMenuVisibility(false);
						fragments.set(index, fragment);
					} else {
						LOG.warn("FragmentStatePagerAdapter", "Bad fragment at key ".concat(String.valueOf(string)));
					}
				}
			}
		}
	}
}
