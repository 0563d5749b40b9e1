/*
 * Holds a shared SerialExecutor in a volatile static field that other code assigns.
 */
package app.job.holder;

import app.executor.SerialExecutor;

public class LoginJobHolder {

	public static volatile SerialExecutor executor;
}
