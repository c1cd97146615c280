/*
 * An EditText with only the two-argument constructor that layout inflation calls.
 */
package com.dalmedor.a_common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ExEditText extends EditText {
    public ExEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
