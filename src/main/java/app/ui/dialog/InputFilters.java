/*
 * Input filters that accept an inserted chunk only if every character is allowed, plus a
 * 20-character length cap.
 */
package app.ui.dialog;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilters {

    public static final InputFilter emailFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if(source.equals("")){
                return "";
            }
            // The whole chunk is checked, so pasting "a b" fails on the space and nothing is
            // inserted. Returning "" blocks the edit.
            if(!source.toString().matches("[a-zA-Z0-9@._\\-]+$")){
                return "";
            }
            return source;
        }
    };

    public static final InputFilter idFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if(source.equals("")){
                return "";
            }
            // Same rule as emailFilter, without '@'.
            if(!source.toString().matches("[a-zA-Z0-9._\\-]+$")){
                return "";
            }
            return source;
        }
    };

    public static final InputFilter[] lengthFilters = new InputFilter[] {
            new InputFilter.LengthFilter(20)
    };
}
