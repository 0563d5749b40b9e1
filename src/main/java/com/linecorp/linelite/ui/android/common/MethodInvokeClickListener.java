/*
 * Click handler that calls a reflected method on a target object. When passView is set, the
 * clicked view is the only argument; otherwise no arguments are passed.
 */
package com.linecorp.linelite.ui.android.common;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class MethodInvokeClickListener implements View.OnClickListener {

	/** 클릭된 View를 메서드 인자로 넘길지 여부 */
	private boolean passView;
	private Method method;
	private Object target;

	MethodInvokeClickListener(boolean passView, Method method, Object target) {
		this.passView = passView;
		this.method = method;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		try {
			if (passView) {
				method.invoke(target, v);
			} else {
				method.invoke(target);
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}
}
