/*
 * Shows one user's profile image full screen. onCreate reads the "mid" extra and closes at once
 * when it is missing. Otherwise it places a SingleImageFragment, flagged as a profile and given
 * that mid, in the fragment container.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.linecorp.linelite.R;

import app.ui.base.BaseActivity;

public class ProfileImageViewerActivity extends BaseActivity {
  public static final int DEFAULT_VALUE;
  public SingleImageFragment fragment;
  public String mid;

  static {
    DEFAULT_VALUE = 0;
  }

  /** Opens the profile image of mid; onCreate reads it from the "mid" extra. */
  public static android.content.Intent createIntent(android.content.Context context, String mid) {
    android.content.Intent intent = new android.content.Intent(context, ProfileImageViewerActivity.class);
    intent.putExtra("mid", mid);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_full_size_fragment);
    if (getActionBar() != null) {
      getActionBar().hide();
    }
    mid = getIntent().getStringExtra("mid");
    if (mid == null) {
      finish();
      return;
    }
    FragmentManager fm = getFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();
    SingleImageFragment profileFragment = new SingleImageFragment();
    Bundle args = new Bundle();
    args.putBoolean("ARG_IS_PROFILE", true);
    args.putString("ARG_MID", mid);
    profileFragment.setArguments(args);
    fragment = profileFragment;
    transaction.replace(R.id.fragment_container, fragment);
    // Commits even if the activity's state was already saved, accepting that this transaction may
    // be lost on restore instead of throwing.
    transaction.commitAllowingStateLoss();
  }
}
