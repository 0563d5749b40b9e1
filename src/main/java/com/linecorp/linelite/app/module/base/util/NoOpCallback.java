/*
 * A Callback2 that silently ignores every result and every failure.
 */
package com.linecorp.linelite.app.module.base.util;

final class NoOpCallback implements Callback2 {

	@Override
	public void onResult(Object result) {
	}

	@Override
	public void onFailure(Throwable e) {
	}
}
