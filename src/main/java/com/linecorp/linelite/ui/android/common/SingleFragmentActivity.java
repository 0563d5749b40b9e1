/*
 * Hosts one fragment per activity instance, handing it over through a static FIFO queue: start()
 * enqueues the fragment and then launches the activity, and onCreate dequeues it and adds it to
 * the container. If the fragment can create a presenter, that presenter becomes the action bar
 * view. Back presses go to a BaseFragment first.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;

import app.ui.base.BaseActivity;
import app.ui.dialog.ActivityPresenterFactory;

import java.util.ArrayList;

public class SingleFragmentActivity extends BaseActivity  {

    /**
     * Shared across instances; each start() call adds one fragment, and each fresh onCreate
     * removes the oldest one, so launches and fragments pair up in order.
     */
    public static ArrayList<Fragment> pendingFragments = new ArrayList<>();

    public static void start(Context context, Fragment fragment) {
        pendingFragments.add(fragment);
        context.startActivity(new Intent(context, SingleFragmentActivity.class));
    }

    public Fragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation, such as after rotation, the fragment manager restores the fragment itself.
        if (savedInstanceState != null) {
            setContentView(R.layout.activity_full_size_fragment);
            fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment instanceof ActivityPresenterFactory) {
                this.setActionBarView(((ActivityPresenterFactory)fragment).createPresenter(this));
            }
            return;
        }
        // A fresh launch with nothing queued has no fragment to show and closes at once.
        if (pendingFragments.isEmpty()) {
            finish();
            return;
        }
        fragment = pendingFragments.remove(0);

        setContentView(R.layout.activity_full_size_fragment);

        if (fragment instanceof ActivityPresenterFactory) {
            this.setActionBarView(((ActivityPresenterFactory)fragment).createPresenter(this));
        }

        getFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // A BaseFragment whose canPop() returns true has consumed the back press, so the activity
        // does not close.
        if (fragment instanceof BaseFragment) {
            BaseFragment bf = (BaseFragment)fragment;
            if (bf.canPop()) return;
        }
        super.onBackPressed();
    }
}
