/*
 * Accepts the verification code sent to the user's phone and offers resend and text-to-speech
 * options. Unlike the other register screens, it fetches an existing RegisterViewModel and adds
 * itself as a listener, then wires a text watcher, one click listener for the resend, TTS and next
 * controls, a VerifyCodeReceiver for incoming codes, and a PHONE_STATE receiver when the view
 * model has a caller mask id. For the CALL method, a runnable is queued instead of opening the
 * keyboard. onResume runs any pendingRunnable, onResult2 goes to the main screen on
 * REGISTER_DEVICE_SUCCESS, and onDestroy unregisters both receivers and detaches.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.debug.DebugSetting;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.resource.StringResource;
import com.linecorp.linelite.ui.android.annotation.BindView;
import com.linecorp.linelite.ui.android.common.GoToMainRunnable;
import app.ui.bitmap.UiUtil;

import constant.LiteThemeColor;

import jp.quatenex.talk.protocol.thriftv1.VerificationMethod;

public class RegisterVerifyPhoneNumberActivity extends BaseActivity {

	@BindView(id=R.id.register_verify_phone_number_et_verify_code)
	EditText etVerifyCode;
	
	@BindView(id=R.id.register_verify_phone_number_tv_resend)
	TextView btnResend;
	
	@BindView(id=R.id.register_verify_phone_number_tv_tts)
	TextView btnTts;
	
	@BindView(id=R.id.register_verify_phone_number_btn_next)
	Button btnNext;
	
	RegisterViewModel viewModel;
	
	/**
	 * Null whenever no phone-state receiver is registered; both register and unregister rely on
	 * this.
	 */
	private TelephonyReceiver telephonyReceiver=null;
	/**
	 * Run on every onResume while it is non-null; this class never clears it.
	 */
	Runnable pendingRunnable=null;

	/**
	 * Registered in onCreate and unregistered and nulled in onDestroy.
	 */
	private VerifyCodeReceiver verifier = null;

    /**
     * Built at construction time with this activity as both context and owner.
     */
    ResultCallback callback = new VerifyPhoneNumberCallback(this, this);

    private View.OnClickListener clickListener = new VerifyPhoneNumberClickListener(this);

	public static Intent newIntent(Context context) {
		return new Intent(context, RegisterVerifyPhoneNumberActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fetched instead of attached, so this activity adds itself as a listener by hand;
		// onDestroy still detaches it.
		viewModel = ViewModelManager.getInstance().getViewModel(RegisterViewModel.class);
		viewModel.addListener(this);

		setContentView(R.layout.activity_register_verify_phone_number);
		
		setViewText(R.id.register_verify_phone_number_tv_phone_number, viewModel.getDisplayPhoneNumber());
		setLocalizedText(R.id.register_verify_phone_number_tv_desc, 328);
		
		this.etVerifyCode.addTextChangedListener(new VerifyCodeTextWatcher(this));
		
		this.btnResend.setText(StringResource.get(315));
		this.btnResend.setTextAppearance(this, R.style.text_registraiton_link02);
		this.btnResend.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		this.btnTts.setText(StringResource.get(317));
		this.btnTts.setTextAppearance(this, R.style.text_registraiton_link02);
		this.btnTts.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		this.btnNext.setText(StringResource.get(314));
		
		setOnClickListeners(this.clickListener, this.btnResend, this.btnTts, this.btnNext);

		VerificationMethod verifyMethod = this.viewModel.getVerifyMethod();
		// For a call-based verification, the CallVerificationRunnable is queued rather than run
		// inside onCreate.
		if (VerificationMethod.CALL == verifyMethod) {
			UiUtil.post(new CallVerificationRunnable(this));
		}
		
		this.verifier = new VerifyCodeReceiver(this, new VerifyCodeReceivedListener(this));
		this.verifier.register();
		
		// A non-null but empty id reaches registerTelephonyReceiver and is rejected there.
		if (this.viewModel.getCallerMaskId() != null) {
			registerTelephonyReceiver();
		}
		
		// With CALL, the code arrives by voice, so the keyboard is not opened automatically.
		if (VerificationMethod.CALL != verifyMethod) {
			showKeyboard(this.etVerifyCode);
		}
		
		// TTS is only ever made visible here; when it is unavailable the button keeps its layout
		// visibility.
		if (this.viewModel.isTtsAvailable()) {
			this.btnTts.setVisibility(View.VISIBLE);
		}

		LiteThemeColor.EDIT_COMMON.apply(this.etVerifyCode);
		
		if(DebugSetting.isDebugMode() && (DebugSetting.AUTO_REGISTER.isEnabled() || DebugSetting.AUTO_TEST.isEnabled()))
			UiUtil.postDelayed(new VerifyPhoneNumberDebugRunnable(this), 500L);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Lets work set while the screen was paused run once it is in the foreground again.
		if (this.pendingRunnable != null) {
			this.pendingRunnable.run();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterTelephonyReceiver();
		ViewModelManager.detachViewModel(this.viewModel, this);

		this.verifier.unregister();
		this.verifier = null;
	}

	@Override
	public final void onResult2(Object result) {
		// Anything other than a CallbackResult of type REGISTER_DEVICE_SUCCESS is ignored.
		if (result instanceof com.linecorp.linelite.app.module.base.mvvm.CallbackResult) {
			com.linecorp.linelite.app.module.base.mvvm.CallbackResult ret = (com.linecorp.linelite.app.module.base.mvvm.CallbackResult) result;
			if (RegisterViewModel.CallbackType.REGISTER_DEVICE_SUCCESS == ret.type) {
				new GoToMainRunnable(this).run();
			}
		}
	}

	@Override
	public void onException(Throwable e) {
		hideProgress();
		super.onException(e);
	}

	/**
	 * Removes any previous receiver first, so repeated calls never leave two registered. An empty
	 * id returns with none registered. The system-high priority puts this receiver early in the
	 * ordered PHONE_STATE broadcast.
	 */
	final void registerTelephonyReceiver() {
		String callerMaskId = this.viewModel.getCallerMaskId();

		unregisterTelephonyReceiver();

		if (StringUtils.isEmpty(callerMaskId)) {
			LOG.debug("registerTelephonyReceiver. return - cause callerMaskId is null");
			return;
		}

		LOG.debug("registerTelephonyReceiver.callerMaskId=" + callerMaskId);

		this.telephonyReceiver = new TelephonyReceiver(this, callerMaskId);
		IntentFilter filter = new IntentFilter("android.intent.action.PHONE_STATE");
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		registerReceiver(this.telephonyReceiver, filter);
	}

	/**
	 * Errors from unregisterReceiver are logged rather than thrown, and the field is nulled either
	 * way, so calling this twice is harmless.
	 */
	final void unregisterTelephonyReceiver() {
		LOG.debug("unregisterTelephonyReceiver.telephonyReceiver = " + this.telephonyReceiver);
		if (null != this.telephonyReceiver) {
			try {
				unregisterReceiver(this.telephonyReceiver);
			} catch (Throwable t) {
				LOG.error(t);
			}
			this.telephonyReceiver = null;
		}
	}
}
