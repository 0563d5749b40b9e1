/*
 * Single-method abstraction through which a Runnable is handed off to be executed.
 */
package com.linecorp.linelite.app.module.base.util;

public interface RunnableExecutor
{

		public abstract void execute(Runnable runnable);
}
