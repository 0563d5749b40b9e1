/*
 * Base activity that carries view-model results to the main thread and supplies shared screen
 * helpers. The view-model callbacks (onResult, onError, onNext) post into an MvvmHandler created
 * in onCreate, which later calls onResult2 or onException; subclasses override onResult2 to use
 * results. onCreate also registers with the app EventHub for the broadcast-finish event, and
 * onDestroy unregisters it and closes any progress dialog. Progress dialogs are shown and
 * dismissed by runOnUiThread tasks that share the package-visible progressDialog field, so callers
 * on any thread are routed to the UI thread.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Type;
import com.linecorp.linelite.app.module.base.eventhub.EventListener2;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelObserver;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.common.ActivityFinisher;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.common.ViewInjector;
import app.main.menu.CommonActionBar;

import constant.LiteThemeColor;

/**
 * BaseActivity MVVM Layer 구성
 */
public abstract class BaseActivity extends Activity implements MvvmCallback, EventListener2, ViewModelObserver, app.viewmodel.ViewModelListener {

    /**
     * Created in onCreate; the view-model callbacks dereference it, so they must not arrive before
     * onCreate has run.
     */
    private MvvmHandler uiHandler = null;
    @SuppressWarnings("unused")
    private LServiceConnection connection = null;
    /**
     * Created on first use by getEventBus, under the instance lock.
     */
    private EventBus eventBus = null;

    /**
     * Package-visible so ShowProgressTask and DismissProgressTask can set and clear it; within
     * this class it is touched only by those tasks, which run on the UI thread.
     */
    ProgressDialog progressDialog = null;

    /** ViewModelObserver 구현 */
    @Override
    public final void onResult(Object result) {
        // Queued as a message rather than handled here, so onResult2 runs later on the handler's
        // thread even when the view model calls from a worker thread.
        uiHandler.postResult(result);
    }

    /** ViewModelObserver 구현 */
    @Override
    public final void onError(Throwable exception) {
        // Same route as onResult, ending in onException on the handler's thread.
        uiHandler.postException(exception);
    }

    /** ViewModelListener: a ViewModelStore's notifyNext arrives here and goes on like onResult. */
    @Override
    public final void onNext(Object value) {
        onResult(value);
    }

    /** MvvmCallback 구현 */
    @Override
    public void onResult2(Object result) {}

    /** MvvmCallback 구현 */
    @Override
    public void onException(Throwable exception) {
        // Default handling shows an error dialog for the exception; subclasses may override it.
        UiUtil.showErrorDialog(this, exception, null);
    }

    /** Activity 종료 이벤트 받아오기 */
    public void onEvent2(Category category, Type type, Object eventData) {
        // Finishes the activity whatever category and type arrive; onCreate registers only for
        // App_broadcastFinish. Posting through uiHandler moves the finish onto the main thread.
        uiHandler.post(new ActivityFinisher(this));
    }

    /** 더미 이벤트 구독 */
    @Subscribe
    public void onDummyEvent(EventBus event) {}

    /** 타이틀용 */
    @Override
    public void setTitle(CharSequence title) {
        // A new bar view is built on every call and replaces the previous custom view;
        // super.setTitle is not called, so the title appears only in this bar.
        CommonActionBar actionBar = new CommonActionBar(this);
        actionBar.tvTitle.setText(title);
        UiUtil.showViews(new View[]{actionBar.divider});
        // Has no effect when the window has no action bar.
        setActionBarView(actionBar);
    }

    @Override
	public void setContentView(int layoutResId) {
        // The layout is inflated first because injection needs the views to exist; fields, click
        // methods and ids are then bound against the decor view.
        super.setContentView(layoutResId);
        ViewInjector.bindViewFields(this, getWindow().getDecorView());
        ViewInjector.bindClickMethods(this, getWindow().getDecorView());
        ViewInjector.bindViewIds(this, getWindow().getDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, on the thread that runs onCreate, so its messages are delivered on that
        // thread.
        uiHandler = new MvvmHandler(this);
        // LService enabled
        if(!DevFlags.disableLservice.isOn())
            connection = new LServiceConnection(this);
        // EventHub hookup
        AppRuntime.getEventHub().register(Category.App, Type.App_broadcastFinish, this);
    }

    @Override
	protected void onStart() {
        super.onStart();
        // Reapplied on every start so a changed orientation preference takes effect when the
        // screen comes back.
        applyOrientation();
        LiteThemeColor.BG1.applyBg(this);
	}

    /**
     * Reads the stored mode: 1 forces portrait, 2 forces landscape, and any other value (for
     * example 0) leaves the orientation unspecified.
     */
    public void applyOrientation() {
        int screenMode = PreferenceStore.getInstance().getScreenOrentationMode();
        switch(screenMode) {
        case 1:
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            break;
        case 2:
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            break;
        default:
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
	if(connection != null)
            DevFlags.disableLservice.isOn();
        // Removes the same category and type pair registered in onCreate, so the hub stops
        // delivering finish events to this activity.
        AppRuntime.getEventHub().unregister(Category.App, Type.App_broadcastFinish, this);
        // Closes a dialog that is still showing when the activity is destroyed.
        dismissProgressDialog();
    }

    /** 프로그레스바 다이얼로그 처리 (Main thread 가 아니어도 동작) */
    public final void showProgressDialog() {
        MessageBundle.getMessage(203);
        // ShowProgressTask first dismisses any current dialog, so repeated calls leave only the
        // newest dialog referenced.
        runOnUiThread(new ShowProgressTask(this));
    }

    /** 프로그레스바 다이얼로그 종료 (Main thread 가 아니어도 동작) */
    public final void dismissProgressDialog() {
        // On the UI thread runOnUiThread runs the task at once; from any other thread it is
        // queued.
        runOnUiThread(new DismissProgressTask(this));
    }

    /** Same as showProgressDialog. */
    public final void showProgress() {
        showProgressDialog();
    }

    /** Same as dismissProgressDialog. */
    public final void dismissProgress() {
        dismissProgressDialog();
    }

    public final Context getContext() {
        return this;
    }

    /**
     * Replaces the whole bar content with the given view, hiding the home icon and title and
     * clearing the background; returns without effect when there is no action bar.
     */
    protected final void setActionBarView(View view) {
        ActionBar bar = getActionBar();
        if(bar == null) return;
        bar.setCustomView(view);
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayShowTitleEnabled(false);
        bar.setBackgroundDrawable(null);

        bar.setDisplayShowCustomEnabled(true);
        bar.show();
    }

    protected final void setViewText(int resourceId, String text) {
        // A missing view is only logged, so a wrong id shows up as a warning instead of an
        // exception.
        TextView tv = (TextView) findViewById(resourceId);
        if(tv == null) {
            LOG.warn("BaseActivity.setText can not find view. resourceId=" + resourceId);
        }else{
            tv.setText(text);
        }
    }

    protected final void setViewTextResource(int resourceId, int stringId) {
        // Looks up the text in MessageBundle by stringId before setting it.
        setViewText(resourceId, MessageBundle.getMessage(stringId));
    }

    protected final void focusAndShowKeyboard(EditText e) {
        e.requestFocus();
        UiUtil.showKeyboard(e);
        // The keyboard is requested now and again 500 ms later through ShowKeyboardTask.
        UiUtil.runOnMainThreadDelayed(new ShowKeyboardTask(this, e), 500L);
    }

    /**
     * Assigns the same listener to every view given.
     */
    public static void setClickListeners(View.OnClickListener listener, View ...views) {
        for(View v : views) {
            v.setOnClickListener(listener);
        }
    }

    public static void setOnClickListeners(View.OnClickListener listener, View ...views) {
        // Alias that delegates to setClickListeners.
        setClickListeners(listener, views);
    }

    /** 자체 eventbus 제공 처리 */
    public final synchronized EventBus getEventBus() {
        // Synchronized, so two threads calling at first use cannot each create a separate bus.
        if(eventBus == null)
            eventBus = new EventBus();
        return eventBus;
    }

}
