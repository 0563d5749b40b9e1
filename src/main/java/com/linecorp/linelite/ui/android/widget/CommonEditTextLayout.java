/*
 * Turns the common input bar layout into one search or form field: an edit text with a clear
 * button, a search icon, an underline divider and a loading spinner. A text watcher and a
 * clear-click listener are tied to this layout in the constructor, and updateInputState turns each
 * new text into layout updates and an OnInputTextListener callback. setLayoutType picks the input
 * type, keyboard options and whether the search icon shows.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.chat.text.melderel.MelderelEditText;

import constant.LiteThemeButton;
import constant.LiteThemeColor;

import app.main.menu.ClearClickListener;
import app.main.menu.SearchTextWatcher;
import app.ui.bitmap.UiUtil;

public class CommonEditTextLayout extends RelativeLayout {
    
    /**
     * Modes for setLayoutType; only SEARCH keeps the search icon, and hides it while text is
     * entered.
     */
    public static enum CommonEditTextLayoutType {
        SEARCH,
        EDIT_TEXT,
        NUMERIC_ONLY,
        PHONE,
        EMAIL,
        PASSWORD,
        PASSWORD_NUMERIC;
    }
    
    /**
     * Found in the inflated layout like the other views, so the layout must provide every id the
     * constructor looks up.
     */
    public MelderelEditText      editText;
    public ImageView           searchIcon;
    public RelativeLayout      cancelLayout;
    public OnInputTextListener inputListener;
    public View                divider;
    /**
     * Starts null, so the first updateInputState call always goes on, even for empty text.
     */
    public String              lastText;
    public ProgressBar         loadingBar;
    
    public CommonEditTextLayoutType layoutType;
    
    public static interface OnInputTextListener {
        void onInputText(String text);
    }
    

    /*
    * Constructor
    */
    
    public CommonEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this layout must come before the findViewById calls, which search the
        // inflated children.
        RelativeLayout.inflate(getContext(), R.layout.layout_common_input_bar, this);
        editText            = (MelderelEditText)findViewById(R.id.input_edit_text);
        editText.addTextChangedListener(new SearchTextWatcher(this));
        cancelLayout        = (RelativeLayout)findViewById(R.id.input_cancel_layout);
        // The clear button starts hidden and shows only while there is text.
        cancelLayout.setVisibility(GONE);
        cancelLayout.setOnClickListener(new ClearClickListener(this));
        searchIcon          = (ImageView)findViewById(R.id.common_search_icon);
        divider             = findViewById(R.id.input_layout_div);
        loadingBar          = (ProgressBar)findViewById(R.id.pb_loading);
        
        LiteThemeColor.EDIT_COMMON      .apply(editText);
        LiteThemeColor.EDIT_COMMON_HINT .apply(searchIcon);
        LiteThemeColor.EDIT_COMMON_HINT .applyEditHint(editText);
        LiteThemeButton.EDIT_UNDERLINE  .apply(divider);
    }
    
    /*
    * public Methods
    */
    
    public void updateInputState() {
        String inputedText = getInputedText();
        // Text equal to lastText stops here, so repeated calls for the same text notify the
        // listener once. Otherwise empty text hides the clear button and leaves the editing style,
        // and any other text shows it and selects the divider.
        if(inputedText.equals(lastText)) return;
        
        lastText = inputedText;
        setEditingLayout(!TextUtils.isEmpty(inputedText));
        cancelLayout.setVisibility(TextUtils.isEmpty(inputedText)?View.GONE:View.VISIBLE);
        if(inputListener != null) inputListener.onInputText(inputedText);
    }
    
    //text setter
    public boolean setText(String text) {
        // Returns false and changes nothing when no edit text was found.
        if(editText != null) {
            editText.setText(text);
            return true;
        }
        return false;
    }
    
    public void setLoading(boolean isLoading) {
        if(isLoading) {
            UiUtil.showAll(loadingBar);
        } else {
            UiUtil.hideAll(loadingBar);
        }
    }
    
    public EditText getEditText() {
        return editText;
    }
    
    public String getInputedText() {
        return editText.getText().toString();
    }
    
    // text getter
    public String getText() {
        // Unlike getInputedText, returns an empty string when the editable is null or empty.
        return (editText.getText() == null || editText.getText().length() < 1)?"":editText.getText().toString();
    }
    
    public void setEditingLayout(boolean isEditiing) {
        // Returns early when either view is missing, so neither is changed.
        if(divider == null || searchIcon == null) return;
        if(isEditiing) {
            if(layoutType == CommonEditTextLayoutType.SEARCH) searchIcon.setVisibility(View.GONE);
            divider.setSelected(true);
        } else {
            if(layoutType == CommonEditTextLayoutType.SEARCH) searchIcon.setVisibility(View.VISIBLE);
            divider.setSelected(false);
        }
    }
    
    public void setFilters(InputFilter[] inputFilters) {
        if(editText != null) editText.setFilters(inputFilters);
    }
    
    public void setHint(String hint) {
        // A null hint leaves the current hint in place.
        if(hint != null)  editText.setHint(hint);
    }
    
    public void setLayoutType(CommonEditTextLayoutType layoutType) {
        // A null type keeps the current mode. Each branch sets the input type and IME options;
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its full-screen editor.
        if(layoutType == null) return;
        this.layoutType = layoutType;
        if(layoutType == CommonEditTextLayoutType.PASSWORD) {
            searchIcon.setVisibility(View.GONE);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            // PasswordTransformationMethod makes the shown text masked in both password modes.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if(layoutType == CommonEditTextLayoutType.PASSWORD_NUMERIC) {
            searchIcon.setVisibility(View.GONE);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        } else if(layoutType == CommonEditTextLayoutType.EDIT_TEXT) {
            searchIcon.setVisibility(View.GONE);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        } else if(layoutType == CommonEditTextLayoutType.SEARCH) {
            searchIcon.setVisibility(View.VISIBLE);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            // SEARCH turns the keyboard's action key into a search action, delivered through
            // setOnEditorActionListener.
            editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        } else if(layoutType == CommonEditTextLayoutType.NUMERIC_ONLY) {
            searchIcon.setVisibility(View.GONE);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        } else if(layoutType == CommonEditTextLayoutType.EMAIL) {
            searchIcon.setVisibility(View.GONE);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | 32);
        } else if(layoutType == CommonEditTextLayoutType.PHONE) {
            searchIcon.setVisibility(View.GONE);
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
    }
    
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener2) {
        editText.setOnEditorActionListener(listener2);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Focus listeners go to the inner edit text, so focus callbacks report the edit text's
        // focus, not the layout's.
        editText.setOnFocusChangeListener(listener);
    }
    
    public void setOnInputTextListener(OnInputTextListener listener) {
        // Only one listener is held; setting another replaces it.
        this.inputListener = listener;
    }

    /** The listener gets the text after each change, as setOnInputTextListener. */
    public void setTextChangeListener(TextChangeListener listener) {
        this.inputListener = listener;
    }
    
    public void setSelection(int start) {
        if(editText != null) editText.setSelection(start);
    }
}
