/*
 * Shows a progress dialog that the user cannot cancel; showTitle updates its text. Back presses
 * and outside taps do not close it, so code must call dismiss.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;

public class TitleDialog extends Dialog {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progress)
    TextView progress;

    public TitleDialog(@NonNull Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_title, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);
    }
    /**
     * Can be called while the dialog is showing to change the text in place.
     */
    public void showTitle(String message){
        progress.setText(message);
    }

}
