/*
 * Shows registration initialization: onCreate attaches a RegisterViewModel and a
 * SecondaryLoginViewModel, then starts QR-code login in secondary mode or PIN-code migration
 * otherwise. Both flows report through onResult2 as ViewModelMessage objects: progress updates the
 * bar and percentage label, and completion opens MainActivity. onException routes errors, and
 * onDestroy detaches both view models and clears cookies.
 */
package com.linecorp.linelite.ui.android.register;

import app.core.AppRuntime;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel$CallbackType;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel$CallbackType;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.annotation.ViewId;
import com.linecorp.linelite.ui.android.channel.CookieHelper;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.main.MainActivity;

import constant.LiteThemeColor;

import app.rpc.result.ErrorInfo;

public class RegisterInitializeActivity extends BaseActivity {
	/**
	 * Both view models are attached in onCreate and detached in onDestroy, even though only one
	 * flow is started.
	 */
	private RegisterViewModel registerViewModel;
	private SecondaryLoginViewModel secondaryLoginViewModel;

	@ViewId(id=R.id.register_initialize_pb)
	ProgressBar progress;
	
	@ViewId(id=R.id.register_initialize_percentage_textview)
	TextView progressPercentageTextView;
	
	@ViewId(id=R.id.register_initialize_tv_status)
	TextView tvStatus;

	public static Intent createIntent(Context context) {
		return new Intent(context, RegisterInitializeActivity.class);
	}

	/**
	 * Same intent as createIntent, with no flags set.
	 */
	public static Intent newIntent(Context context) {
		return createIntent(context);
	}

	/**
	 * Starts this screen; with CLEAR_TOP and SINGLE_TOP an instance already in the task is reused
	 * and the activities above it are cleared.
	 */
	public static void launch(Context context) {
		context.startActivity(createIntent(context)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

	public static final class Launcher {
		private Launcher() {
		}

		/**
		 * Static entry point equivalent to launch, so the intent carries the same CLEAR_TOP and
		 * SINGLE_TOP flags.
		 */
		public static void start(Context context) {
			launch(context);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_initialize);
		tvStatus.setText(MessageBundle.getMessage(203));

		registerViewModel = ViewModelManager.getInstance().attachViewModel(RegisterViewModel.class, this);
		secondaryLoginViewModel = ViewModelManager.getInstance().attachViewModel(SecondaryLoginViewModel.class, this);
		// Exactly one flow is started here; its progress and completion come back through
		// onResult2.
		if (AppRuntime.getLineAccountInfo().isSecondaryMode()) {
			secondaryLoginViewModel.startQrCodeLogin();
		} else {
			registerViewModel.requestPinCodeMigration();
		}
		
		LiteThemeColor.FG1.apply(tvStatus);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ViewModelManager.getInstance().detachViewModel(registerViewModel, this);
		ViewModelManager.getInstance().detachViewModel(secondaryLoginViewModel, this);
		// Cookies are cleared whenever this activity is destroyed, whichever flow ran.
		CookieHelper.INSTANCE.clearCookies();
	}
	
	@Override
	public final void onResult2(Object result) {
		if (result instanceof ViewModelMessage) {
			ViewModelMessage task = (ViewModelMessage) result;
			if (task.type instanceof RegisterViewModel$CallbackType) {
				switch ((RegisterViewModel$CallbackType)task.type) {
				// finish() is called first, so this screen is closed rather than kept behind
				// MainActivity.
				case REGISTER_INITIALIZED:
					finish();
					startActivity(MainActivity.createIntent(this));
					return;
				case REGISTER_INIT_PROGRESS:
					// task.data must be an Integer here or the cast throws; a value of 42 sets the
					// bar to 42 and the label to "42%".
					progress.setProgress((Integer)task.data);
					progressPercentageTextView.setText((Integer)task.data+"%");
					return;
				default:
				}
			} else if (task.type instanceof SecondaryLoginViewModel$CallbackType) {
				switch ((SecondaryLoginViewModel$CallbackType)task.type) {
				// Secondary-mode completion is handled the same way as the register flow.
				case REGISTER_INITIALIZED:
					finish();
					startActivity(MainActivity.createIntent(this));
					return;
				case REGISTER_INIT_PROGRESS:
					progress.setProgress((Integer)task.data);
					progressPercentageTextView.setText((Integer)task.data+"%");
				default:
				}
			}
		}
	}
	
	@Override
	public void onException(Throwable e) {
		// An ErrorInfo goes first to the talk exception handler; the generic error dialog appears
		// only when that handler does not report the error as handled.
		if (e instanceof ErrorInfo && AppRuntime.getTalkExceptionHandler().handleException((ErrorInfo)e, this)) {
			return;
		}
		// The dialog receives an InitializeRunnable bound to this activity as its runnable.
		UiUtil.showErrorDialog(this, e, new InitializeRunnable(this));
	}

}
