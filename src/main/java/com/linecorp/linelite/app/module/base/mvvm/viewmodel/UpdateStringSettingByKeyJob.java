/*
 * Background job that writes one string setting, with its key and value fixed at construction,
 * through ChatUtil. Compute yields null as its result and lets ErrorInfo or Thrift exceptions
 * escape to the caller.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import addon.dynamicgrid.ChatUtil;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

final class UpdateStringSettingByKeyJob extends ResultJob {
    private String key;
    private String value;

    UpdateStringSettingByKeyJob(ContactViewModel viewModel, ResultCallback fd, String key, String value) {
        super(fd);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object compute() throws ErrorInfo, TException {
        ChatUtil.updateStringSetting(this.key, this.value);
        return null;
    }
}
