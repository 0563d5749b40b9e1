/*
 * Creates SerialExecutors, each with its own empty LinkedList queue, and records every one in a
 * static list; all three factory methods behave the same.
 */
package app.executor;

import java.util.ArrayList;
import java.util.LinkedList;

public class ExecutorRegistry {
	
	/**
	 * Only appended to here; no entry is ever removed by this class.
	 */
	public static ArrayList<SerialExecutor> serialExecutors = new ArrayList<SerialExecutor>();
	
	public static SerialExecutor createSerialExecutor(String name) {
		SerialExecutor executor = new SerialExecutor(name, new LinkedList<Runnable>());
		serialExecutors.add(executor);
		return executor;
	}

	/** The names other callers use for createSerialExecutor. */
	public static SerialExecutor create(String name) {
		return createSerialExecutor(name);
	}

	public static SerialExecutor createExecutor(String name) {
		return createSerialExecutor(name);
	}

}
