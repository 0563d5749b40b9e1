/*
 * Shows a single-line text prompt whose title, hint, initial text, button label and length bounds
 * come from the static params. The static callback receives the entered text. Callers set params
 * and callback before starting the activity. As the user types, the counter and the OK button's
 * enabled state are updated. Pressing OK sends the raw text to the callback, hides the keyboard
 * and closes the screen.
 */
package com.linecorp.linelite.ui.android.common;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

import constant.LiteThemeButton;

import app.annotations.FieldViewId;
import app.ui.base.BaseActivity;
import app.ui.bitmap.MaxLengthInputFilter;
import app.ui.bitmap.UiUtil;
import app.util.Callback2;

/**
 * Edit text 입력창에 대한 레이아웃을 정의한 activity
 */
public class PromptActivity extends BaseActivity {

    /**
     * Defaults give an empty-text-allowed prompt (minLength 0) capped at 1024 units, counted as
     * chars unless countCodePoints is set.
     */
    public static class PromptParams {
        public String title = "";
        public String initialText = "";
        public String hint = "";
        public String buttonText = "";
        public boolean countCodePoints = false;
        public int minLength = 0;
        public int maxLength = 1024;
    }

    /**
     * Static, so it must be assigned before each launch; onCreate finishes immediately when it is
     * null.
     */
    public static PromptParams params;

    /**
     * Receives the text when OK is pressed; onCreate does not check it, so callers must set it
     * together with params.
     */
    public static Callback2 callback;

    @FieldViewId(R.id.common_prompt_et)
    public CommonEditTextLayout etValue;
    @FieldViewId(R.id.common_prompt_tv)
    public TextView tvCount;
    @FieldViewId(R.id.common_prompt_btn)
    public Button btnOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_prompt);
        final PromptParams p = params;
        if (p == null) {
            finish();
            return;
        }
        this.setTitle(p.title);

        this.etValue.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.EDIT_TEXT);
        this.etValue.setOnInputTextListener(new CommonEditTextLayout.OnInputTextListener() {
            @Override
            public void onInputText(String s) {
                // The counter shows the untrimmed length, while validity below uses the trimmed
                // length; with countCodePoints a surrogate-pair emoji counts as 1 instead of 2.
                if (params.countCodePoints) {
                    tvCount.setText(String.format("%d/%d", s.codePointCount(0, s.length()), params.maxLength));
                } else {
                    tvCount.setText(String.format("%d/%d", s.length(), params.maxLength));
                }

                // Leading and trailing spaces do not count toward validity: with minLength 1, the
                // input "  " shows "2/1024" but trims to length 0, so the button is disabled.
                String trimmed = s.trim();
                int length;
                if (params.countCodePoints) {
                    length = trimmed.codePointCount(0, trimmed.length());
                } else {
                    length = trimmed.length();
                }
                boolean isValid = length >= params.minLength && length <= params.maxLength;
                tvCount.setTextAppearance(PromptActivity.this, isValid ? R.style.text_form_num_active : R.style.text_form_num);
                btnOk.setEnabled(isValid);
            }
        });
        this.etValue.setHint(p.hint);
        this.etValue.setText(p.initialText);

        // Moves the cursor to the end of any prefilled text so the user can continue typing after
        // it.
        if (etValue.getText() != null && !TextUtils.isEmpty(etValue.getText().toString())) {
            etValue.setSelection(etValue.getText().toString().length());
        }

        // The input filter enforces maxLength in the same unit the counter uses, code points or
        // UTF-16 chars, so typing cannot exceed the limit shown.
        if (p.countCodePoints) {
            this.etValue.setFilters(new InputFilter[] { new MaxLengthInputFilter(p.maxLength) });
        } else {
            this.etValue.setFilters(new InputFilter[] { new InputFilter.LengthFilter(params.maxLength) });
        }

        this.btnOk.setText(p.buttonText);
        this.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the text as typed, not trimmed, even though validity was
                // judged on the trimmed value.
                callback.onResult2(etValue.getText().toString());
                UiUtil.hideSoftInput(PromptActivity.this.etValue.getEditText());
                finish();
            }
        });

        UiUtil.focusAndShowKeyboard(this.etValue.getEditText());

        LiteThemeButton.COMMON.apply(btnOk);
    }
}
