package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import addon.dynamicgrid.ChatUtil;

import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import jp.quatenex.talk.protocol.thriftv1.ContactSettingType;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

/**
 * Sets the DELETE setting on, unlike MarkBuddyJob, which sets HIDE. Returns null; Talk or Thrift
 * errors propagate.
 */
final class MarkBuddyTypeJob extends ResultJob {
    private String mid;

    MarkBuddyTypeJob(ContactViewModel viewModel, ResultCallback callback, String mid) {
        super(callback);
        this.mid = mid;
    }

    @Override
    public final Object compute() throws ErrorInfo, TException {
        ChatUtil.updateSetting(this.mid, ContactSettingType.DELETE, true);
        return null;
    }
}
