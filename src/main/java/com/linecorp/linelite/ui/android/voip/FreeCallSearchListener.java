/*
 * Handles text from a string input widget on the free call screen. Blank input detaches the
 * activity's view model from the default EventBus. Other input starts a search whose results go
 * through that bus.
 */
package com.linecorp.linelite.ui.android.voip;

import org.greenrobot.eventbus.EventBus;

import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.ui.android.widget.StringResultListener;

final class FreeCallSearchListener implements StringResultListener
{
    private StartFreeCallActivity activity;

    FreeCallSearchListener(StartFreeCallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result)
    {
        // A null result would throw here. Whitespace-only input trims to empty and takes the first
        // branch.
        String searchString = result.trim();

        if(StringUtils.isEmpty(searchString))
        {
            // 기본 데이터 보여주면 됨.

            activity.viewModel.removeObserver(EventBus.getDefault());
        }
        else
        {
            activity.viewModel.loadSearchFreeCallList(EventBus.getDefault(), searchString.trim());
        }
    }
}
