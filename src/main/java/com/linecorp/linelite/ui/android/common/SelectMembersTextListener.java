/*
 * Reruns the buddy search on every query change. It passes the activity's excludeMids and current
 * selection, along with the query stripped of surrounding whitespace.
 */
package com.linecorp.linelite.ui.android.common;

import com.linecorp.linelite.ui.android.widget.StringResultListener;

final class SelectMembersTextListener implements StringResultListener {
    private SelectMembersActivity activity;
    
    SelectMembersTextListener( SelectMembersActivity paramSelectMembersActivity ) {
      this.activity = paramSelectMembersActivity;
    }
    
    public final void onResult( String query ) {
	  this.activity.buddySearchPresenter.searchBuddies( this.activity.excludeMids, this.activity.selection, query.trim() );
    }
  }
