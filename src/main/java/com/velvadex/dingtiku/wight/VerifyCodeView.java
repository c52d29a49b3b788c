/*
 * Single-line numeric entry for a verification code. It holds one EditText that fills the layout's
 * width and is capped at CODE_LENGTH digits by a length filter. Each time an edit leaves the text
 * exactly CODE_LENGTH characters long, every registered listener receives it, in the order the
 * listeners were added.
 */
package com.velvadex.dingtiku.wight;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry box for the 6-digit SMS code. Once all digits are typed, the listeners get the code.
 */
public class VerifyCodeView extends LinearLayout {
    public static final int CODE_LENGTH = 6;
    private final EditText editText;
    private final List<OnInputCompleteListener> listeners = new ArrayList<>();

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter stops the text from growing past CODE_LENGTH, so a seventh digit is refused
        // rather than typed. The text length therefore never goes beyond the check below.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setGravity(Gravity.CENTER);
        editText.setLetterSpacing(0.6f);
        editText.setHint("请输入验证码");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every edit that ends at length 6, not just the first. Deleting one
                // digit and typing it again notifies the listeners again. A listener added twice
                // is called twice, because the list keeps duplicates.
                if (s.length() == CODE_LENGTH) {
                    for (OnInputCompleteListener listener : listeners) {
                        listener.onInputComplete(s.toString());
                    }
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Listeners are only ever added; none can be removed, and no listener is called for text
     * already in the box.
     */
    public void addInputCompleteListener(OnInputCompleteListener listener) {
        listeners.add(listener);
    }

    public interface OnInputCompleteListener {
        void onInputComplete(String code);
    }
}
