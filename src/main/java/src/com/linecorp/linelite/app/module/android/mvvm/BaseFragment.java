/*
 * Base for fragments that route results and errors the same way BaseActivity does. onResult and
 * onError post through an MvvmHandler created in onAttach, which later calls onResult2 or
 * onError2. Progress calls are passed on to the hosting activity.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.linecorp.linelite.app.module.base.mvvm.ViewModelListener;
import app.ui.bitmap.UiUtil;

public abstract class BaseFragment extends Fragment implements ResultCallback, ViewModelListener{
	private MvvmHandler handler;
	
	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
		// A new handler is made on each attach, so results posted before the first attach have no
		// handler.
		handler = new MvvmHandler(this);
	}
	
	@Override 
	public final void onResult(Object result){ handler.postResult(result); }
	
	@Override 
	public final void onError(Throwable th){
		handler.postError(th);
	}
	
	@Override
	public void onError2(Throwable th) {
		UiUtil.showError(getActivity(), th);
	}
	
	public static View findView(View parent, int rId){
		return parent.findViewById(rId);
	}
	
	public final void showProgress(){
		// This cast assumes the host is a BaseActivity; with no host attached, the call does
		// nothing.
		BaseActivity activity = (BaseActivity) getActivity();
		if(activity != null) {
			activity.showProgress();
		}
	}
	public final void dismissProgress(){
		BaseActivity activity = (BaseActivity) getActivity();
		if(activity != null) {
			activity.dismissProgress();
		}
	}
	
	public abstract boolean isContentReady();
}
