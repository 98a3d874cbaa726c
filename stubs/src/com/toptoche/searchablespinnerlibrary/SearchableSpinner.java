/*
 * Stand-in for com.toptoche.searchablespinnerlibrary.SearchableSpinner (com.toptoche.
 * searchablespinner:searchablespinnerlibrary, not served here): a plain Spinner whose choice
 * dialog carries the title that the app gives it.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    public void setTitle(String title) {
        setPrompt(title);
    }
}
