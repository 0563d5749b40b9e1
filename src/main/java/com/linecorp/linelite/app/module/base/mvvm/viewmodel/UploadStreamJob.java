/*
 * Sends an input stream under a file name for a chat room view model by running a SendFileJob
 * synchronously inside its own compute, passing null as the second argument.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.viewmodel.task.SendFileJob;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import java.io.IOException;
import java.io.InputStream;

final class UploadStreamJob extends ResultJob {
    private ChatRoomViewModel viewModel;
    private InputStream stream;
    private String fileName;

    UploadStreamJob(ChatRoomViewModel viewModel, ResultCallback callback, InputStream stream, String fileName) {
        super(callback);
        this.viewModel = viewModel;
        this.stream = stream;
        this.fileName = fileName;
    }

    @Override
    public final Object compute() throws IOException {
        // Any IOException from the send propagates out of compute; otherwise the result is always
        // null.
        new SendFileJob(viewModel, null, stream, fileName).compute();
        return null;
    }
}
