/*
 * Updates the notification center's silenced flag from operations. For any content type other than
 * CODE_0, the flag becomes true exactly when the status is FLAG_1; CODE_0 operations leave it
 * unchanged.
 */
package com.linecorp.linelite.app.main.notification;

import com.linecorp.linelite.app.main.operation.OperationHandler;

import jp.quatenex.talk.protocol.thriftv1.ContentType2;
import jp.quatenex.talk.protocol.thriftv1.Flag;
import jp.quatenex.talk.protocol.thriftv1.Message2;

final class SilenceSettingListener implements OperationHandler
{
    private NotificationCenter owner;

    SilenceSettingListener(NotificationCenter owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute(Message2 operation)
    {
        if (operation.getContentType() != ContentType2.CODE_0) {
            owner.silenced = operation.getStatus() == Flag.FLAG_1;
        }
    }

}
