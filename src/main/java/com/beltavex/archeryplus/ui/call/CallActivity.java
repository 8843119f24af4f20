/*
 * Screen that inflates activity_call and keeps a reference to its container LinearLayout; onCreate
 * does nothing further.
 */
package com.beltavex.archeryplus.ui.call;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.beltavex.archeryplus.R;

public class CallActivity extends AppCompatActivity {

    private LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);

        container = ((LinearLayout) findViewById(R.id.container));

    }
}
