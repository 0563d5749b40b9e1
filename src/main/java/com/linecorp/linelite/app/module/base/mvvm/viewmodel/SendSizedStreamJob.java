/*
 * Sends a stream as a file by building a SendFileJob with a null callback and calling its compute
 * directly on the current thread. The work therefore runs inside this job rather than as a
 * separately scheduled task. IOException propagates, and the inner result is discarded in favour
 * of null.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.viewmodel.task.SendFileJob;
import com.linecorp.linelite.app.module.base.job.UiTask;
import com.linecorp.linelite.app.module.base.util.Callback2;

import java.io.IOException;
import java.io.InputStream;

final class SendSizedStreamJob extends UiTask {
    private InputStream stream;
    private String fileName;
    private ChatRoomViewModel viewModel;

    SendSizedStreamJob(ChatRoomViewModel viewModel, Callback2 callback,
            InputStream stream, String fileName) {
        super(callback);
        this.viewModel = viewModel;
        this.stream = stream;
        this.fileName = fileName;
    }
    @Override
    public final Object compute() throws IOException {
        new SendFileJob(viewModel, null, stream, fileName).compute();
        return null;
    }
}
