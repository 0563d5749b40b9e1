/*
 * Callback through which a tone player reports that a tone has finished.
 */
package com.linecorp.andromeda.audio;

public interface StateListener {  
  void onToneFinished();  
  
}
