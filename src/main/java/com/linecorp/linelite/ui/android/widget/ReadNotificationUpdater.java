/*
 * Runs on the UI thread with read-status results taken in the background. It applies them to the
 * view of the task that owns it, unless that view has moved on to another message. It shows up to
 * two reader thumbnails and a read-count label.
 */
package com.linecorp.linelite.ui.android.widget;

import java.util.ArrayList;

import android.graphics.Paint;
import android.view.View;

import jp.quatenex.talk.protocol.thriftv1.MessageType;

final class ReadNotificationUpdater implements Runnable {
    private ReadNotificationTask owner;
    private long targetId;
    private ArrayList<String> readers;
    private int readCount;
    private MessageType messageType;

    ReadNotificationUpdater(ReadNotificationTask owner, long targetId, ArrayList<String> readers, int readCount, MessageType messageType) {
        this.owner = owner;
        this.targetId = targetId;
        this.readers = readers;
        this.readCount = readCount;
        this.messageType = messageType;
    }

    // <readers editing>
    @Override
    public final void run() {
        // If the view's time has changed since the task started, these results belong to another
        // message and are dropped.
        if (targetId != owner.view.time) {
            return;
        }
        // A null list means thumbnails were not loaded, so both reader views keep their current
        // state.
        if (readers != null) {
            if (readers.isEmpty()) {
                owner.view.firstReaderView.setVisibility(View.INVISIBLE);
                owner.view.secondReaderView.setVisibility(View.INVISIBLE);
            } else if (readers.size() == 1) {
                owner.view.firstReaderView.setMid(readers.get(0));
                owner.view.firstReaderView.setVisibility(View.VISIBLE);
                owner.view.secondReaderView.setVisibility(View.INVISIBLE);
            } else {
                owner.view.firstReaderView.setMid(readers.get(0));
                owner.view.firstReaderView.setVisibility(View.VISIBLE);
                owner.view.secondReaderView.setMid(readers.get(1));
                owner.view.secondReaderView.setVisibility(View.VISIBLE);
            }
        }

        // <count editing>
        if (readCount > 0) {
            if (MessageType.ONE_TO_ONE.equals(messageType)) {
                owner.view.countView.setText("R");
            } else {
                int flag = (Paint.UNDERLINE_TEXT_FLAG);
                owner.view.countView.setPaintFlags(owner.view.countView.getPaintFlags() | flag);
                owner.view.countView.setText("R " + readCount);
            }
            owner.view.countView.setVisibility(View.VISIBLE);
        } else {
            owner.view.countView.setVisibility(View.GONE);
        }
    }
}
