/*
 * Base for activities that get results and errors from background work, listen for an app-wide
 * finish event, apply the saved screen orientation on each start, and show or hide one progress
 * dialog. onResult and onError may be called from any thread; they post through an MvvmHandler,
 * which later calls onResult2 or onError2 on the handler's thread. The handler is created in
 * onCreate, so these callbacks and onEvent need onCreate to have run first. The progress tasks run
 * on the UI thread and share the package-visible progressDialog field.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Type;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelListener;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.common.FinishActivityRunnable;
import app.ui.bitmap.UiUtil;

public abstract class BaseActivity extends Activity implements ResultCallback, EventListener, ViewModelListener{
	private MvvmHandler handler = null;
	private LServiceConnection serviceConnection = null;
	/**
	 * Set by ShowProgressTask and cleared by DismissProgressTask; it is null while no dialog has
	 * been shown.
	 */
	ProgressDialog progressDialog = null;
	
	@Override public final void onResult(Object result) { handler.postResult(result); }
	@Override public final void onError(Throwable th) { handler.postError(th); }

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		handler = new MvvmHandler(this);
		serviceConnection = new LServiceConnection(this);
		
		// Registered here and removed in onDestroy, so a destroyed activity gets no more finish
		// events.
		AppRuntime.getEventHub().addListener(EventHub$Category.App, EventHub$Type.App_broadcastFinish, this);
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		
		AppRuntime.getEventHub().removeListener(EventHub$Category.App, EventHub$Type.App_broadcastFinish, this);
		// The dialog is closed here so it is not left showing once the activity is gone.
		dismissProgress();
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// Done on every start, so a changed orientation preference applies when the user returns
		// to the activity.
		applyScreenOrientation();
	}
	
	public final void applyScreenOrientation(){
		// 1 gives portrait and 2 gives landscape; any other value leaves the orientation to the
		// system.
		switch(PreferenceStore.getInstance().getScreenOrientation()){
		case 1:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		case 2:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		default:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			break;
		}
	}
	
	@Override
	public void onResult2(Object result) { }
	
	@Override
	public void onError2(Throwable th) {
		UiUtil.showError(this, th);
	}
	
	public static void setOnClickListeners(View.OnClickListener listener, View... views){
		for(View view : views){
			view.setOnClickListener(listener);
		}
	}
	
	/**
	 * A missing id is logged instead of thrown; a view that is not a TextView makes the cast fail.
	 */
	protected final void setViewText(int viewId, String msg){
		TextView view = (TextView)findViewById(viewId);
		if(view == null) {
			LOG.warn("BaseActivity.setText can not find view. resourceId=" + viewId);
		}
		else {
			view.setText(msg);
		}
	}
	
	protected final void focusAndShowKeyboard(EditText et){
		et.requestFocus();
		UiUtil.showKeyboard(et);
		// The keyboard is requested at once and again 500 ms later through ShowKeyboardTask.
		UiUtil.runOnUiThreadDelayed(new ShowKeyboardTask(this, et), 500);
	}
	
	protected final void setViewTextFromCode(int viewId, int messageCode){
		setViewText(viewId, MessageBundle.getMessage(messageCode));
	}
	
	public final void showProgress(){
		MessageBundle.getMessage(161);
		// Posted with runOnUiThread, so callers on any thread may call this.
		runOnUiThread(new ShowProgressTask(this));
	}
	
	public final void dismissProgress(){
		runOnUiThread(new DismissProgressTask(this));
	}

	@Override
	public void onEvent(EventHub$Category category, EventHub$Type type, Object param) {
		// The event details are not checked because only App_broadcastFinish is registered;
		// finishing goes through the handler's thread.
		handler.post(new FinishActivityRunnable(this));
	}
}
