/*
 * When the "p" extra equals "DebugActivity", launches that debug screen by class name and
 * finishes; any other value does nothing beyond the base onCreate.
 */
package com.linecorp.linelite.ui.android.main;

import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.ui.base.BaseActivity;

public class ProxyActivity extends BaseActivity
{
	public static final int DEFAULT_CODE = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if ("DebugActivity".equals(getIntent().getStringExtra("p")))
		{
			try
			{
				startActivity(new Intent(this, Class.forName("com.linecorp.linelite.debug.DebugActivity")));
			}
			catch (Exception ex)
			{
				// A failed class lookup or start is only logged, and finish still runs.
				LOG.logFullException(ex, "");
			}
			finish();
		}

	}
}
