package app.client.core.base.common.module.executor.holder;

import app.executor.SerialExecutor;

/**
 * Holds the shared serial executor for image downloads. It starts null; the first user creates it with
 * ExecutorRegistry.createExecutor("ImageDownload") under this class's lock and stores it here.
 */
public final class DownloadExecutorHolder {
    public static volatile SerialExecutor instance;

    private DownloadExecutorHolder() {
    }
}
