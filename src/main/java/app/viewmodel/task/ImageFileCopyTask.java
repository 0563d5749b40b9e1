package app.viewmodel.task;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.LiteFileProvider;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.store.file.InsufficientStorageException;

import app.chat.api.AppUtilKt;
import app.job.CancelableJob;
import app.util.FileUtil;
import app.util.ResultCallback;

import java.io.File;
import java.io.IOException;

public class ImageFileCopyTask extends CancelableJob {

    public final Context context;
    public final Uri uri;

    public ImageFileCopyTask(ChatRoomViewModel viewModel, ResultCallback resultCallback, Context context, Uri uri) {
        super(resultCallback);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public Object compute() throws IOException {
        File tmp = new File(FileUtil.getMediaTempDir());
        FileUtil.deletePath(tmp.getAbsolutePath());
        FileUtil.ensureParentDir(tmp.getAbsolutePath());
        Uri tmpUri = LiteFileProvider.getShareUri(context, tmp);
        // 5L * 1024L * 1024L is 5,242,880 bytes; the long literals keep the product in long
        // arithmetic.
        long needSize = 5L * 1024L * 1024L;
        long bytesAvailable = FileUtil.getAvailableSpace(Environment.getExternalStorageDirectory().toString());
        if (bytesAvailable < needSize) {
            // The space check happens before any data is read, so a low-storage failure leaves the
            // source untouched and no partial copy.
            throw new InsufficientStorageException("AvailableBytes < " + needSize);
        }

        // Both ends are opened through the application's content resolver, and the copy writes to
        // the provider Uri rather than the File.
        AppUtilKt.copyStream(LineApplication.instance.getContentResolver().openInputStream(uri), LineApplication.instance.getContentResolver().openOutputStream(tmpUri));

        return tmpUri;
    }
}
