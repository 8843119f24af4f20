/*
 * Shows a vertical list of NpcConfig entries through SimulationAdapter inside a data-bound layout,
 * and closes itself when the exit view is clicked. The adapter is built once in onCreate, and
 * onClick only reacts if this activity has been registered as that view's listener.
 */
package com.beltavex.archeryplus.ui.npcGame;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.SimulationAdapter;
import com.beltavex.archeryplus.adapter.simulation.NpcConfig;
import com.beltavex.archeryplus.databinding.ActivitySimulationListBinding;

import java.util.ArrayList;

public class SimulationListActivity extends AppCompatActivity implements View.OnClickListener {

     ActivitySimulationListBinding mBiding;
     SimulationAdapter adapter;
     ArrayList<NpcConfig> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the content view and returns the generated binding, so recyclerView
        // is reached as a field rather than through findViewById.
        mBiding= DataBindingUtil.setContentView(this, R.layout.activity_simulation_list);

        mBiding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new SimulationAdapter(this,list);
        mBiding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
         // Clicks on any id other than exit match no case and are ignored.
         switch (v.getId()){
             case R.id.exit:
                 this.finish();
             break;
         }
    }
}
