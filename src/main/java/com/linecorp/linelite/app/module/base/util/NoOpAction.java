/*
 * An Action whose run does nothing; Action.EMPTY is one instance of it.
 */
package com.linecorp.linelite.app.module.base.util;

final class NoOpAction implements Action {

	@Override
	public void run() {
		// do nothing
	}

}
