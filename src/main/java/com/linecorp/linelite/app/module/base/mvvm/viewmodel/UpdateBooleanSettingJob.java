/*
 * Background job that sends one boolean setting, with its key and flag fixed at construction,
 * through ChatUtil. Compute returns null, so the job yields no value, and ErrorInfo or Thrift
 * exceptions from the request propagate out of compute.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import addon.dynamicgrid.ChatUtil;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

final class UpdateBooleanSettingJob extends ResultJob {
    private String key;
    private boolean enabled;

    UpdateBooleanSettingJob(ContactViewModel viewModel, ResultCallback fd, String key, boolean enabled) {
        super(fd);
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public final Object compute() throws ErrorInfo, TException {
        ChatUtil.sendBooleanSettingRequest(this.key, this.enabled);
        return null;
    }
}
