/*
 * Wraps an inflated registration input bar (an EditText, a clear control and an underline) and
 * keeps those parts in step with the text. The constructor attaches RegistrationTextWatcher to the
 * field and ClearTextClickListener to the clear control. updateInputState compares the current
 * text, optionally trimmed, with lastInputedText; only on a change does it toggle the underline's
 * selected state, show or hide the clear control and notify the OnInputTextListener. setLayoutType
 * picks the keyboard and IME options for one of five field kinds.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;

import constant.LiteThemeButton;

import app.main.menu.ClearTextClickListener;
import com.linecorp.linelite.ui.android.widget.RegistrationTextWatcher;
import app.ui.bitmap.UiUtil;

public class RegistrationEditTextLayout extends RelativeLayout {

    public enum RegistrationEditTextLayoutType {
        EDIT_TEXT, NUMERIC_ONLY, PHONE, EMAIL, PASSWORD
    }

    public static interface OnInputTextListener {
        public void onInputText(String text);
    }

    public EditText editText;
    public View cancelLayout;
    public View underlineView;

    /**
     * Last type passed to setLayoutType; it stays null until then, because null types are ignored.
     */
    public RegistrationEditTextLayoutType layoutType;

    /**
     * Text last handled by updateInputState. It starts null, so the first call always counts as a
     * change, even for empty text.
     */
    public String lastInputedText;

    /**
     * When true, which is the default, getInputedText strips outer whitespace and ideographic
     * spaces before the text is compared or reported.
     */
    public boolean needTrim = true;

    public OnInputTextListener inputListener;

    public RegistrationEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation must come first, because every findViewById below looks inside the layout that
        // this call adds to the view.
        RelativeLayout.inflate(getContext(), R.layout.layout_registration_input_bar, this);

        this.editText = (EditText) this.findViewById(R.id.input_edit_text);
        this.editText.addTextChangedListener(new RegistrationTextWatcher(this));

        this.cancelLayout = this.findViewById(R.id.input_cancel_layout);
        // Hidden at start; updateInputState shows it once non-empty text is seen.
        this.cancelLayout.setVisibility(View.GONE);
        this.cancelLayout.setOnClickListener(new ClearTextClickListener(this));

        this.underlineView = this.findViewById(R.id.input_layout_div);
        LiteThemeButton.EDIT_UNDERLINE.apply(underlineView);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnInputTextListener(OnInputTextListener listener) {
        this.inputListener = listener;
    }

    public void updateInputState() {
        String newText = getInputedText();

        // Only a change is acted on, so repeated calls with the same text fire the listener once.
        // Example: with needTrim on, typing "ab " after "ab" yields "ab" both times, and nothing
        // is reported.
        if (!newText.equals(this.lastInputedText)) {
            this.lastInputedText = newText;

            // Empty here means empty after trimming, so a field holding only spaces hides the
            // clear control and clears the underline selection.
            if (!TextUtils.isEmpty(newText)) {
                setEditingLayout(true);
                UiUtil.showAll(cancelLayout);
            } else {
                setEditingLayout(false);
                UiUtil.hideAll(cancelLayout);
            }

            if (this.inputListener != null) {
                this.inputListener.onInputText(newText);
            }
        }
    }

    /**
     * Returns false only when the inner field is absent. setText notifies the attached
     * TextWatcher, so set text flows through it like typed input.
     */
    public boolean setInputText(String text) {
        if (this.editText != null) {
            this.editText.setText(text);
            return true;
        }
        return false;
    }

    public String getInputedText() {
        if (this.needTrim) {
            String text = editText.getText().toString();
            if (text == null) {
                return "";
            }
            // trim() leaves ideographic spaces (U+3000), so strip them from both ends as well
            String trimmed = text.trim();
            while (true) {
                if (trimmed.startsWith("\u3000")) {
                    trimmed = trimmed.substring(1);
                } else if (trimmed.endsWith("\u3000")) {
                    trimmed = trimmed.substring(0, trimmed.length() - 1);
                } else {
                    return trimmed;
                }
            }
        } else {
            return editText.getText().toString();
        }
    }

    public String getText() {
        // Unlike getInputedText, this never trims; it returns an empty string for a null or empty
        // editable.
        return editText.getText() == null || editText.getText().length() < 1 ? "" : editText.getText().toString();
    }

    public void setFilters(InputFilter[] filters) {
        if (this.editText != null) {
            this.editText.setFilters(filters);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // The listener goes to the inner EditText, since that view takes focus rather than this
        // container.
        this.editText.setOnFocusChangeListener(listener);
    }

    public void setEditingLayout(boolean isSelected) {
        if (underlineView == null) {
            return;
        }

        // The underline is marked selected while the field holds text, as driven by
        // updateInputState.
        if (isSelected) {
            underlineView.setSelected(true);
        } else {
            underlineView.setSelected(false);
        }
    }

    public void setHint(String hint) {
        if (hint != null) {
            this.editText.setHint(hint);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        this.editText.setOnEditorActionListener(listener);
    }

    public void setLayoutType(RegistrationEditTextLayoutType type) {
        // A null type is ignored, leaving the previous type and input settings in place.
        if (type == null) {
            return;
        }

        this.layoutType = type;

        // Each branch sets both input type and IME options. PASSWORD and EMAIL combine a text
        // variation with TYPE_CLASS_TEXT, because a variation only applies together with its
        // class.
        if (type == RegistrationEditTextLayoutType.PASSWORD) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            editText.setImeOptions(EditorInfo.IME_NULL);
        } else if (type == RegistrationEditTextLayoutType.EDIT_TEXT) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setImeOptions(EditorInfo.IME_NULL);
        } else if (type == RegistrationEditTextLayoutType.NUMERIC_ONLY) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        } else if (type == RegistrationEditTextLayoutType.EMAIL) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
            editText.setImeOptions(32);
        } else if (type == RegistrationEditTextLayoutType.PHONE) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
    }

    public void setNeedTrim(boolean needTrim) {
        this.needTrim = needTrim;
    }

    /** The inner field's hint, so Kotlin callers can write hint as a property. */
    public String getHint() {
        // Converts the CharSequence to a String and passes null through when no hint is set.
        CharSequence hint = editText.getHint();
        return hint == null ? null : hint.toString();
    }

    public InputFilter[] getFilters() {
        return editText.getFilters();
    }

}
