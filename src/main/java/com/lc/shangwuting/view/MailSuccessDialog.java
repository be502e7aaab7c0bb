/*
 * Abstract dialog that shows a code and a password, calls the subclass's onAffirm when the OK view
 * is tapped, and then dismisses.
 */
package com.lc.shangwuting.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseDialog;

public abstract class MailSuccessDialog extends BaseDialog implements View.OnClickListener {


    public MailSuccessDialog(Context context, String code, String password) {
        super(context);
        this.setContentView(R.layout.dialog_mailsuccess);
        TextView codeView = findViewById(R.id.dialog_code);
        TextView passwordView = findViewById(R.id.dialog_password);

        codeView.setText(code);
        passwordView.setText(password);
        findViewById(R.id.dialog_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.dialog_ok){
            onAffirm();
        }
        // Dismiss runs for every click routed to this method, and for the OK view it runs after
        // onAffirm.
        dismiss();
    }

    /**
     * Called before dismiss, so the dialog is still showing while it runs.
     */
    public abstract void onAffirm();
}
