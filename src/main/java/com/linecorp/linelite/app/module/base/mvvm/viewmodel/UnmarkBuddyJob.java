package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import addon.dynamicgrid.ChatUtil;

import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import jp.quatenex.talk.protocol.thriftv1.ContactSettingType;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

/**
 * Clears the HIDE setting that MarkBuddyJob sets; LoadBuddyListJob skips contacts with HIDE set.
 * Returns null; errors propagate.
 */
final class UnmarkBuddyJob extends ResultJob {
    private String mid;

    UnmarkBuddyJob(ContactViewModel contactViewModel, ResultCallback callback, String mid) {
        super(callback);
        this.mid = mid;
    }

    @Override
    public final Object compute() throws ErrorInfo, TException {
        ChatUtil.updateSetting(this.mid, ContactSettingType.HIDE, false);
        return null;
    }
}
