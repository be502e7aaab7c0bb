/*
 * Abstract dialog with a read-only code field and a password field. Tapping OK stores the trimmed
 * password in a static field, calls onAffirm, and then dismisses.
 */
package com.lc.shangwuting.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseDialog;

public abstract class SearchMailDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Static, so every instance shares it, and it keeps the last confirmed value after the dialog
     * closes.
     */
    public static String password;
    EditText codeView;
    EditText passwordView;

    public SearchMailDialog(Context context, String code) {
        super(context);
        this.setContentView(R.layout.dialog_searchmail);
        codeView = findViewById(R.id.dialog_search_bianhao);
        passwordView = findViewById(R.id.dialog_search_mima);

        codeView.setText(code);
        // The code field cannot take focus, so it cannot be typed into.
        codeView.setFocusable(false);
        findViewById(R.id.search_dialog_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_dialog_ok) {

            // The input is trimmed, so "  ab " is stored as "ab" and input made only of spaces is
            // stored as "".
            password = !passwordView.getText().toString().trim().equals("") ? passwordView.getText().toString().trim() : "";
            onAffirm();
        }
        dismiss();
    }

    public abstract void onAffirm();
}
