/*
 * Screen that only inflates the activity_npc_list layout when created and adds no behaviour of its
 * own.
 */
package com.beltavex.archeryplus.ui.npcGame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beltavex.archeryplus.R;

public class NpcListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npc_list);
    }
}
