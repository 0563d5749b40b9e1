/*
 * Shows a file message as one chat-history row by passing the whole message to the file content
 * view in initViews.
 */
package app.chathistory;

import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.widget.MessageFileContentView;

import app.annotations.FieldViewId;
import app.chat.api.ChatHistory;
import app.ui.dialog.ListItemBase;

public class FileItem extends ListItemBase {
    @FieldViewId(R.id.layout_file_content)
    public MessageFileContentView layoutFileContent;
    public ChatHistory message;

    public FileItem(ChatHistory chatHistory) {
        this.message = chatHistory;
    }

    @Override  // app.ui.dialog.ListItemBase
    public int getLayoutId() {
        return R.layout.chathistory_file;
    }

    @Override  // app.ui.dialog.ListItemBase
    public void initViews(View view) {
        // The view gets the message itself, so it reads whatever file fields it needs from it.
        this.layoutFileContent.setMetaData(this.message);
    }
}
