/*
 * Plays and stops a Tone from a Uri within a Context, notifying a registered StateListener.
 */
package com.linecorp.andromeda.audio;

import android.content.Context;
import android.net.Uri;

import com.linecorp.andromeda.core.session.constant.Tone;

public interface TonePlayer {  
  void setStateListener(StateListener listener);  
  void playTone(Tone tone, Uri uri, Context context);  
  void stopTone();  
  
}
