/*
 * Pairs a CallbackCode with an optional payload; the one-argument constructor leaves data null.
 */
package com.linecorp.linelite.app.module.base.mvvm;

public final class ViewModelEvent {
	public CallbackCode code;
	public Object data;
	
	public ViewModelEvent(CallbackCode code) {
		this(code, null);
	}
	
	public ViewModelEvent(CallbackCode code, Object data) {
		this.code = code;
		this.data = data;
	}
}
