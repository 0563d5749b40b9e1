package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import addon.dynamicgrid.ChatUtil;

import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import jp.quatenex.talk.protocol.thriftv1.ContactSettingType;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

/**
 * Sets the HIDE setting on; UnmarkBuddyJob clears it. Returns null, and Talk or Thrift errors
 * propagate out of compute.
 */
final class MarkBuddyJob extends ResultJob {
    private String mid;

    MarkBuddyJob(ContactViewModel contactViewModel, ResultCallback callback, String mid) {
        super(callback);
        this.mid = mid;
    }

    @Override
    public final Object compute() throws ErrorInfo, TException {
        ChatUtil.updateSetting(this.mid, ContactSettingType.HIDE, true);
        return null;
    }
}
