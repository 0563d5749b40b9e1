/*
 * Names the three modes of the register-email screen and converts each to an int for an intent
 * extra and back.
 */
package com.linecorp.linelite.ui.android.setting;

public enum SettingRegisterEmailActivityType
{
	REGISTER_EMAIL,
	CHANGE_EMAIL,
	CHANGE_PASSWORD;

	private final int val;

	private SettingRegisterEmailActivityType() {
		// Values follow declaration order (0, 1, 2), so reordering the constants changes what the
		// extras mean.
		this.val =  ordinal();
	}

	public final int getValue()
	{
		return this.val;
	}

	public static SettingRegisterEmailActivityType getType(int val)
	{
		if (REGISTER_EMAIL.getValue() == val) {
			return REGISTER_EMAIL;
		}
		else if (CHANGE_PASSWORD.getValue() == val) {
			return CHANGE_PASSWORD;
		}
		else if (CHANGE_EMAIL.getValue() == val) {
			return CHANGE_EMAIL;
		}
		// Any int outside the three values fails here.
		throw new IllegalArgumentException("SettingRegisterEmailActivity.Type.getType() unknown val=" + val);
	}
}
