/*
 * Opens a downloaded chat attachment, importing it as an app theme when it qualifies. run
 * downloads the attachment with a progress indicator and, in the completion callback, reads the
 * file as UTF-8 JSON, saves it through ThemeLoader and starts MainActivity, but only when
 * developer debug is on, the message is a FILE and its name ends in "litetheme". Otherwise, or if
 * the import throws, it falls back to opening the attachment normally; each stage shows its
 * exceptions in a dialog.
 */
package app.chat.attachment;

import org.json.JSONObject;
import org.json.JSONTokener;
import android.content.Context;

import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.ui.android.main.MainActivity;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.chat.tabs.DevSettings;
import app.core.ThemeLoader;
import app.ui.bitmap.UiUtil;

import java.io.FileInputStream;

public class ThemeImportTask implements Runnable {
    public final ChatHistoryEventHandler presenter;
    public final ChatHistory message;

    public ThemeImportTask(ChatHistoryEventHandler eventHandler, ChatHistory message) {
        this.presenter = eventHandler;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            AttachmentOpener.downloadWithProgress(this.presenter.context, this.presenter.chatMid, this.message.id, null, new Runnable() {
                @Override
                public void run() {
                    // done becomes true only after the theme is saved and MainActivity started;
                    // any earlier exit, including an exception, leaves it false.
                    boolean done = false;

                    Context context = ThemeImportTask.this.presenter.context;
                    ChatHistory dto = ThemeImportTask.this.message;

                    try {
                        if (DevSettings.developerDebug.get() && HistoryType.FILE.equals(dto.type)) {
                            String fileName = ChatHistoryDtoExtKt.getFileName(dto);
                            // The case-sensitive suffix check has no dot, so a name like
                            // "mylitetheme" matches too, while "x.LITETHEME" does not.
                            if (fileName != null && kotlin.text.StringsKt.endsWith(fileName, "litetheme", false)) {
                                String srcPath = ChatHistoryDtoExtKt.getFilePath(dto);
                                if (srcPath != null) {
                                    JSONObject themeJson = new JSONObject(new JSONTokener(new String(AppUtilKt.readAllBytes(new FileInputStream(srcPath)), kotlin.text.Charsets.UTF_8)));
                                    ThemeLoader.saveTheme(themeJson);
                                    MainActivity.start(context);
                                    done = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        UiUtil.showExceptionDialog(context, e, null);
                    }

                    // A successful import skips the normal open; a skipped or failed import, such
                    // as a .txt file or malformed JSON, still opens the attachment.
                    if (done) return;

                    try {
                        AttachmentOpener.openAttachment(ThemeImportTask.this.presenter.context, ThemeImportTask.this.message);
                    } catch (Exception e) {
                        UiUtil.showExceptionDialog(ThemeImportTask.this.presenter.context, e, null);
                    }
                }
            });
        } catch (Exception e) {
            UiUtil.showExceptionDialog(this.presenter.context, e, null);
        }
    }

}
