/*
 * Collects a numeric PIN for one of three flows, picked by the int "type" extra, and sends it
 * through the shared SecondaryLoginViewModel. onCreate reads the flow's extras, schedules a job
 * that finishes the screen after the expiry delay, and sets the minimum PIN length that enables
 * the next button. onClick dispatches by type, and every request reports to resultListener:
 * success shows a dialog whose two buttons both finish, INVALID_PIN_CODE reselects the field for
 * another try, and other failures show the exception dialog. Back cancels a pending E2EE flow
 * first, and onDestroy removes the expiry job.
 */
package com.linecorp.linelite.ui.android.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.util.LoadingResultListener;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.viewmodel.ViewModelRegistry;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel;
import app.util.JobExecutor;
import app.util.ResultCallback;
import app.util.ScheduledJob;
import app.util.StringUtil;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.FinishActivityRunnable;
import app.chat.api.AppUtilKt;
import app.rpc.result.ErrorCode;
import app.res.Localization;

public class SecondaryPinActivity extends BaseActivity implements View.OnClickListener
{
	public static final int INITIAL_CODE = 0;
	@FieldViewId(R.id.secondary_pin_et_pincode)
	public CommonEditTextLayout etPin;
	@FieldViewId(R.id.secondary_pin_btn_next)
	public Button btnNext;
	@FieldViewId(R.id.secondary_pin_tv_desc)
	public TextView tvDesc;
	
	public String pinHint;
	public String descText;
	public String nextButtonText;
	public String successMessage;
	public int pinLength;
	public final SecondaryLoginViewModel viewModel = ViewModelRegistry.instance.getViewModel(SecondaryLoginViewModel.class);
	
	public Type type;
	public String verifier;
	public long expireTime;
	public String e2eeLoginSecret;
	public int e2eeExchangeReqSeq;
	public int e2eeExchangeKeyId;
	public byte[] e2eeExchangeKeyVerifier;
	public byte[] e2eeExchangeKeyTemporalPublicKey;
	
	public Runnable finishRunnable = new FinishActivityRunnable(this);
	
	/**
	 * Named job whose name onDestroy uses to remove it; when it fires, it finishes the activity on
	 * the main thread through UiUtil.
	 */
	public ScheduledJob expireTask = new ScheduledJob("SecondaryPinActivity.expire", 0L)
	{
		@Override
		public void run()
		{
			UiUtil.runOnMainThread(new FinishActivityRunnable(SecondaryPinActivity.this));
		}
	};
	
	public Runnable selectPinRunnable = new Runnable() {
		@Override
		public void run()
		{
			// Selecting the rejected PIN lets the next keystrokes overwrite it; both buttons of
			// the invalid-PIN dialog run this.
			etPin.getEditText().selectAll();
			UiUtil.showSoftInput2(etPin.getEditText());
		}
	};
	
	public ResultCallback resultListener = new LoadingResultListener(this)
	{
		@Override
		public void onSuccess(Object result)
		{
			// finishRunnable is passed for both buttons, so either choice closes the screen.
			UiUtil.showOkCancelDialog(context, successMessage, finishRunnable, finishRunnable);
		}

		@Override
		public void onException(Throwable cause)
		{
			if(AppUtilKt.isErrorCode(cause, ErrorCode.INVALID_PIN_CODE))
			{
				// Stay in activity. It would be retry.
				UiUtil.showOkCancelDialog(context, Localization.getMessage(305), selectPinRunnable, selectPinRunnable);
			}
			else
			{
				// Show error message.
				UiUtil.showExceptionDialog(context, cause, null);
			}
		}
	};

	@Override
	public void onBackPressed()
	{
		// The results of both cancel calls are dropped through NO_OP, and super.onBackPressed runs
		// right after without waiting for them. LOGIN sends no cancel.
		switch(type)
		{
		case E2EE_LOGIN:
			// enforce login state, cancel regi.
			viewModel.cancelRegistration(verifier, ResultCallback.NO_OP);
			break;
		case E2EE_KEY_EXCHANGE:
			viewModel.cancelKeyExchange(e2eeExchangeReqSeq, ResultCallback.NO_OP);
			break;
		case LOGIN:
			break;
		default:
			break;
		}

		super.onBackPressed();
	}

	@Override
	public void onClick(View view)
	{
		String pinCode = etPin.getText();
		
		switch(type)
		{
		case LOGIN:
			viewModel.confirmPinCode(verifier, pinCode, resultListener);
			break;
		case E2EE_LOGIN:
			viewModel.register(pinCode, e2eeLoginSecret, verifier, resultListener);
			break;
		case E2EE_KEY_EXCHANGE:
			viewModel.enforceConfirmPinCode(e2eeExchangeKeyId
					, e2eeExchangeKeyTemporalPublicKey
					, pinCode
					, e2eeExchangeKeyVerifier
					, e2eeExchangeReqSeq
					, resultListener);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enforce_security_pin);
		setTitle(Localization.getMessage(308));
		
		// The type extra must be 0, 1 or 2. A missing extra reads as -1, fromCode then returns
		// null, and the switch statements on type throw NullPointerException.
		type = Type.fromCode(getIntent().getIntExtra("type", -1));
		expireTime = getIntent().getLongExtra("expireTime", 0L);
		verifier = getIntent().getStringExtra("verifier");
		e2eeLoginSecret = getIntent().getStringExtra("e2eeLoginSecret");
		e2eeExchangeReqSeq = getIntent().getIntExtra("e2eeExchangeReqSeq", 0);
		e2eeExchangeKeyId = getIntent().getIntExtra("e2eeExchangeKeyId", 0);
		e2eeExchangeKeyVerifier = getIntent().getByteArrayExtra("e2eeExchangeKeyVerifier");
		e2eeExchangeKeyTemporalPublicKey = getIntent().getByteArrayExtra("e2eeExchangeKeyTemporalPublicKey");
		getIntent().getStringExtra("e2eeExchangeKeyDeviceName");
		
		// expire timer
		expireTask.setDelay(expireTime - AppUtilKt.getClockSkew());
		// The delay is expireTime minus the clock skew; for example, 60000 with a skew of 1000
		// gives 59000. onDestroy removes the job by name.
		JobExecutor.getInstance().addJob(expireTask);
		
		// prepare text
		pinHint = Localization.getMessage(306);
		descText = Localization.getMessage(304);
		nextButtonText = Localization.getMessage(303);
		successMessage = Localization.getMessage(307);
		
		// set pin code length
		switch(type)
		{
		case E2EE_KEY_EXCHANGE:
		case E2EE_LOGIN:
			// Both E2EE flows need six digits and LOGIN needs four; the input listener below
			// compares against this value.
			pinLength = 6;
			break;
		case LOGIN:
			pinLength = 4;
			break;
		default:
			break;
		}
		
		// apply 
		etPin.setHint(pinHint);
		btnNext.setText(nextButtonText);
		tvDesc.setText(descText);
		
		etPin.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.PASSWORD_NUMERIC);
		etPin.setOnInputTextListener(new CommonEditTextLayout.OnInputTextListener() {
			@Override
			public void onInputText(String inputText)
			{
				// The button enables only once the text reaches pinLength. With LOGIN, "123"
				// leaves it disabled and "1234" enables it, and longer input is still accepted.
				if(StringUtil.isEmpty(inputText))
					btnNext.setEnabled(false);
				else
					btnNext.setEnabled(inputText.length() >= pinLength);
			}
		});
		btnNext.setOnClickListener(this);
		UiUtil.focusAndShowKeyboard(etPin.getEditText());
		
		LiteThemeColor.FG2.apply(tvDesc);
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Uses the same name given when the job was built, so leaving the screen early drops the
		// pending expiry job.
		JobExecutor.getInstance().removeJob(expireTask.name);
	}
	
	public static enum Type
	{
		LOGIN(0), E2EE_LOGIN(1), E2EE_KEY_EXCHANGE(2);
		private int type;
		private Type(int code) { this.type = code; }
		public int getValue() { return this.type; }
		/**
		 * Linear scan over values() that returns null when no constant has the code; onCreate does
		 * not check for that null.
		 */
		public static Type fromCode(int code)
		{
			for(Type t : Type.values())
			{
				if(t.getValue() == code)
					return t;
			}
			return null;
		}
	}
}
