/*
 * Base class for progress listeners. It shows byte progress as a bar, a percent label and a
 * done/total size label on the main thread, and calls onComplete once done reaches total.
 */
package app.util;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.app.main.chat.MessageFormatter;

public abstract class ProgressUpdater extends CancellableProgress {
    
    public ProgressBar progressBar;
    public TextView percentText;
    public TextView countText;
    
    public ProgressUpdater(ProgressBar progressBar, TextView percentText, TextView countText) {
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.countText = countText;
    }

    @Override
    public void onProgress(final long done, final long total) {
        UiUtil.runOnMainThread(new Runnable() {
            public void run() {
                // The product is computed in long before the int cast. Example: done 512 and total
                // 2048 give 51200 / 2048 = 25 percent.
                int percent = (int)(done * 100 / total);

                progressBar.setProgress(percent);
                percentText.setText(percent + "%");
                countText.setText(MessageFormatter.formatFileSize(done) + "/" + MessageFormatter.formatFileSize(total));

                if (done == total) {
                    // onComplete is called with no parameters, on the main thread.
                    onComplete();
                }                   
            }
        });
        
    }

    public abstract void onComplete(Object... params);

}
