/*
 * State drawable that shows the same image in every state. While the image is pressed or selected,
 * it tints it with a fixed color by turning a SRC_ATOP color filter on or off on each state
 * change.
 */
package com.linecorp.linelite.ui.android.common;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

final class PressedColorStateDrawable extends StateListDrawable {
	public PressedColorStateDrawable( Drawable paramDrawable ) {
	  addState( new int[] { android.R.attr.state_pressed } , paramDrawable  );
	  addState( new int[] { android.R.attr.state_selected }, paramDrawable  );
	  // The empty state set matches any state, and StateListDrawable takes the first match, so
	  // this entry has to stay last.
	  addState( new int[] {}, paramDrawable  );
	}
	private int pressedColor = -10524549;
	@Override
	protected final boolean onStateChange(int[] states) {
		boolean hasFocusState = false;

		for( int state : states){
			//press 또는 selected된 경우
			if( state == android.R.attr.state_pressed
					|| state == android.R.attr.state_selected ) {
				hasFocusState |= true;
			}
		}
		if( hasFocusState ){
			super.setColorFilter(pressedColor, PorterDuff.Mode.SRC_ATOP);
		}else{
			super.clearColorFilter();
		}
		return super.onStateChange(states);
	}
	
	@Override
	public final boolean isStateful() {
		return true;
	}
}
