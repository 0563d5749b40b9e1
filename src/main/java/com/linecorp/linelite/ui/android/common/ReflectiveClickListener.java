/*
 * Click listener that invokes a reflected method on a target object. It passes the clicked view
 * when takesView is set and calls with no arguments otherwise.
 */
package com.linecorp.linelite.ui.android.common;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveClickListener implements View.OnClickListener {
	private boolean isTakesView;

	private Method method;

	private Object target;

	public ReflectiveClickListener(boolean takesView, Method method, Object target) {
		this.isTakesView = takesView;
		this.method = method;
		this.target = target;

	}

	public final void onClick(View paramView) {
		try {
			if (isTakesView) {
				this.method.invoke(this.target, paramView);
				return;
			}

			// setAccessible is never called, so the method must be reachable from this class.
			// Access failures, and exceptions thrown inside the method, reach the click as a
			// RuntimeException.
			this.method.invoke(this.target);
		} catch (IllegalAccessException localIllegalAccessException) {
			throw new RuntimeException(localIllegalAccessException);
		} catch (InvocationTargetException localInvocationTargetException) {
			throw new RuntimeException(localInvocationTargetException);
		}
	}
}
