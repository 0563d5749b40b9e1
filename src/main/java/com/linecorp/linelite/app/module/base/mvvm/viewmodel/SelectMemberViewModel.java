/*
 * Starts member loading by cancelling every pending job on the executor and then submitting one
 * friend-list fetch job. The one-argument overload passes an empty included mid.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;

import java.util.ArrayList;

public class SelectMemberViewModel extends BaseViewModel {

    public final void loadMembers(ArrayList excludedMids) {
        loadMembers(excludedMids, "");
    }

    public final void loadMembers(ArrayList excludedMids, String includedMid) {
        this.getJobExecutor().cancelAll();
        this.submitJob(new FetchFriendListJob(this, this, includedMid, excludedMids));
    }
}
