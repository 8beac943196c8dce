/*
 * Horizontal row of four equal-width numeric EditTexts, each limited to one character. Every box
 * has its own TextWatcher. After a change in any box it moves focus to the next box when a digit
 * was entered. It then joins the text of all boxes and calls the listener once the result has four
 * characters, so editing a box in a full code calls the listener again.
 */
package com.nn.niu.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 验证码输入框：每位一个格子，输满后回调 inputComplete
 */
public class PinEditTextView extends LinearLayout {

    /**
     * Number of boxes and also the code length that triggers the listener.
     */
    private static final int COUNT = 4;
    private final EditText[] editTexts = new EditText[COUNT];
    private PinEditListener listener;

    public PinEditTextView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < COUNT; i++) {
            EditText editText = new EditText(context);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setGravity(Gravity.CENTER);
            // Index of the box to focus next, captured per box; for the last box it equals COUNT,
            // so focus stays where it is.
            final int next = i + 1;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 输入一位后跳到下一格，全部输满时回调
                    if (s.length() == 1 && next < COUNT) {
                        editTexts[next].requestFocus();
                    }
                    // Rebuilt from every box on each change, so clearing any box drops the length
                    // below COUNT and suppresses the callback.
                    StringBuilder code = new StringBuilder();
                    for (EditText box : editTexts) {
                        code.append(box.getText());
                    }
                    // With no listener set, input is still accepted but nothing is reported.
                    if (code.length() == COUNT && listener != null) {
                        listener.inputComplete(code.toString());
                    }
                }
            });
            editTexts[i] = editText;
            // Zero width with weight 1 splits the row evenly among the boxes.
            addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public EditText getFirstEditView() {
        return editTexts[0];
    }

    public void setListener(PinEditListener listener) {
        this.listener = listener;
    }

    public interface PinEditListener {
        void inputComplete(String code);
    }
}
