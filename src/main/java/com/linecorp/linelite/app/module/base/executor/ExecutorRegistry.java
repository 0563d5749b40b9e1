/*
 * Creates named SingleThreadExecutors and records each one in a static list, so clearAll can empty
 * the pending queue of every executor at once. Nothing removes entries from the list, so every
 * executor created here stays reachable.
 */
package com.linecorp.linelite.app.module.base.executor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class ExecutorRegistry {
    private static ArrayList executors = new ArrayList();

    public static SingleThreadExecutor create(String name) {
        SingleThreadExecutor singleThreadExecutor = new SingleThreadExecutor(name, new LinkedList());
        executors.add(singleThreadExecutor);
        return singleThreadExecutor;
    }

    public static void clearAll() {
        Iterator it = executors.iterator();
        while (it.hasNext()) {
            SingleThreadExecutor singleThreadExecutor = (SingleThreadExecutor) it.next();
            // clearPending is itself synchronized, so this lock is simply re-entered. Only queued
            // tasks are dropped, and a running task finishes normally.
            synchronized (singleThreadExecutor) {
                singleThreadExecutor.clearPending();
            }
        }
    }
}
