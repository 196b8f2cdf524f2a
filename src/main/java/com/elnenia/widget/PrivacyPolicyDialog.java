/*
 * Builds a dialog from a fixed layout with a text view and two buttons, and hands both button
 * clicks to one outside listener. The one-argument constructor chains to the themed constructor.
 * That constructor inflates the layout, stops outside touches from cancelling the dialog and wires
 * the buttons. Callers fill the text through getPolicyIntroduce and react through
 * setOnButtonClickListener.
 */
package com.elnenia.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elnenia.R;

public class PrivacyPolicyDialog extends Dialog {
    private TextView policyIntroduce;
    private Context mContext;
    private onButtonClickListener onButtonClickListener;

    /**
     * Uses the PolicyDialogTheme style. mContext is set only here, so the two-argument constructor
     * leaves it null.
     */
    public PrivacyPolicyDialog (Context context) {
        this(context, R.style.PolicyDialogTheme);
        this.mContext = context;
    }

    /**
     * setContentView must run before the findViewById calls, because they look up views inside the
     * layout it sets.
     */
    public PrivacyPolicyDialog (Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.policy_dialog);
        // Touching outside the dialog does not dismiss it, so the user has to press one of the
        // buttons.
        this.setCanceledOnTouchOutside(false);
        policyIntroduce = findViewById(R.id.policy_text);
        //不同意按钮
        Button disagreeBtn = findViewById(R.id.btn_disagree);
        //同意按钮
        Button agreeBtn = findViewById(R.id.btn_agree);
        /**
         * Dialog点击事件，交给外部监听器处理
         * */
        disagreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The disagree button calls onReadClick. The listener is read when the click
                // happens, so it may be set any time before the first click.
                onButtonClickListener.onReadClick();
            }
        });

        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agree button calls onAgreeClick on the listener stored at the time of the
                // click.
                onButtonClickListener.onAgreeClick();
            }
        });


    }

    public TextView getPolicyIntroduce() {
        return policyIntroduce;
    }

    public void setOnButtonClickListener(PrivacyPolicyDialog.onButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Only replaces the stored reference. The view shown inside the dialog's layout does not
     * change.
     */
    public void setPolicyIntroduce(TextView policyIntroduce) {
        this.policyIntroduce = policyIntroduce;
    }
    /**
     * Callbacks for the dialog's two buttons: onReadClick is fired by the disagree button and
     * onAgreeClick by the agree button.
     */
    public interface onButtonClickListener{
        void onReadClick();
        void onAgreeClick();
    }


}
