/*
 * Fragment base that follows BaseActivity's result routing: view-model callbacks are posted
 * through an MvvmHandler created in onAttach, which later calls onResult2 or onException.
 * Subclasses supply isActive and onResult2. getEventBus shares the host activity's bus while
 * attached and falls back to a fragment-local bus otherwise.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.linecorp.linelite.app.module.base.mvvm.ViewModelObserver;
import app.ui.bitmap.UiUtil;

public abstract class BaseFragment extends Fragment implements MvvmCallback, ViewModelObserver {
    
    private MvvmHandler uiHandler;
    
    private EventBus eventBus;
    
    public abstract boolean isActive();
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A new handler is made on each attach; callbacks that arrive before the first attach
        // would find it null.
        uiHandler = new MvvmHandler(this);
    }
    
    /** ViewModelObserver 구현 */
    @Override
    public final void onResult(Object result) {
        uiHandler.postResult(result);
    }

    /** ViewModelObserver 구현 */
    @Override
    public final void onError(Throwable exception) {
        uiHandler.postException(exception);
    }

    /** MvvmCallback 구현 */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onException(Throwable throwable) {
        // Also subscribed on the event bus in MAIN thread mode, so a Throwable posted to the bus
        // shows an error dialog on the main thread.
        UiUtil.showErrorDialog(getActivity(), throwable, null);
    }
    
    public static void setClickListeners(View.OnClickListener l, View... views) {
        for(View v : views)
            v.setOnClickListener(l);
    }
    
    public final EventBus getEventBus() {
        // The cast assumes the host is a BaseActivity; when detached getActivity returns null and
        // the local bus is used.
        BaseActivity activity = (BaseActivity) getActivity();
        if(activity != null)
            return activity.getEventBus();
        else {
            if(eventBus == null)
                eventBus = new EventBus();
            return eventBus;
        }
    }
}
