/*
 * Edits two saved training setups, A and B, each stored as an object in its own file. The radio
 * group picks which TrainParam the ModelSetAdapter shows. jsonA and jsonB hold JSON snapshots of
 * each setup as last loaded or saved, and leaving compares them with the live objects to offer a
 * save. Save validates the shown setup and writes its file. Confirm validates and starts
 * ProffesionRecordActivity with the adapter's setup.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.ModelSetAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.train.TrainParam;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 专业模式设置
 */

public class ProfessionalActivity extends BaseActivity {


    @BindView(R.id.exit)
    ImageView exit;

    @BindView(R.id.expandable_listview)
    ExpandableListView expandableListview;

    /**
     * Group titles for the expandable list, read from the train string array.
     */
    private List<String> list = new ArrayList<>();


    private ModelSetAdapter modelSetAdapter;
    @BindView(R.id.rb_a)
    RadioButton rbA;
    @BindView(R.id.rb_b)
    RadioButton rbB;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private TrainParam trainParam;
    /**
     * Setup B stays null until B is first selected, so nothing reads its file before then.
     */
    private TrainParam trainParamB;
    /**
     * 0 while A is shown, 1 while B is shown; it picks the file in save and the setup checked in
     * confirm.
     */
    private int type;

    /**
     * Snapshot baselines for detecting unsaved edits; jsonB stays empty until B is loaded.
     */
    private String jsonA = "";
    private String jsonB = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_professional2;
    }


    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // A null result means there is no stored setup A, so a default custom setup of type A is
        // built.
        trainParam = (TrainParam)FileUtils.readObject("tain_a.txt");
        if (trainParam==null){
            trainParam=new TrainParam();
            trainParam.setTrainType("custom");
            trainParam.setType("A");
            trainParam.setBowDetails("");
            trainParam.setAddress("");
            trainParam.setBowDetails("");

            Loger.e("空"+ JSON.toJSONString(trainParam));

        }
        // The snapshot is taken after the defaults are filled in, so an untouched default setup
        // counts as unchanged.
        jsonA=JSON.toJSONString(trainParam);
        list = Arrays.asList(getResources().getStringArray(R.array.train));
        // Change detection later serializes trainParam itself, so an edit counts as unsaved only
        // if it lands in this object.
        modelSetAdapter = new ModelSetAdapter(this, list, trainParam);
        expandableListview.setAdapter(modelSetAdapter);

        // The radio group listener is registered later, so this check does not run
        // onCheckedChanged and type keeps its initial 0.
        rbA.setChecked(true);
        modelSetAdapter.setOnSelectListener(new ModelSetAdapter.onSelectListener() {
            @Override
            public void onSelect(int type) {
                // The group index reported by the adapter is collapsed once a choice is made in
                // it.
                expandableListview.collapseGroup(type);
            }
        });

        expandableListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()

        {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });

//从切换模式角度
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_a:
                        modelSetAdapter.setParams(trainParam);
                        type = 0;
                        break;
                    case R.id.rb_b:
                        // B is read from its file only on its first selection; later switches
                        // reuse the in-memory object, so unsaved B edits survive switching to A
                        // and back.
                        if (trainParamB == null) {
                            trainParamB = (TrainParam)FileUtils.readObject("tain_b.txt");
                            if (trainParamB==null){
                                trainParamB=new TrainParam();
                                trainParamB.setType("B");
                                trainParamB.setTrainType("custom");
                                trainParamB.setBowDetails("");
                                trainParamB.setAddress("");
                                trainParamB.setBowDetails("");
                                jsonB=JSON.toJSONString(trainParamB);
                                Loger.e("空"+ jsonB);
                            }
                            // As with A, the baseline is taken after any defaults, so a fresh
                            // default B is not reported as changed.
                            jsonB=JSON.toJSONString(trainParamB);
                            Loger.e( JSON.toJSONString(trainParamB));
                        }
                        modelSetAdapter.setParams(trainParamB);
                        type = 1;
                        break;
                }
            }
        });


        expandableListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()

        {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Scrolls the expanded group to the top; the loop then collapses every other
                // group. For example, expanding group 2 of five collapses 0, 1, 3 and 4.
                expandableListview.setSelectedGroup(groupPosition);//将其置顶
                //ExpandableListView,点击一个条目，其他条目收缩
                for (int i = 0; i < modelSetAdapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        expandableListview.collapseGroup(i);
                    }

                }
            }
        });
    }


    /**
     * Writes only the file; callers that want the setup to count as saved must also update jsonA
     * or jsonB.
     */
    public void save(String fileName,TrainParam trainParam) {
        FileUtils.object2File(trainParam, fileName);


    }



    //监听返回键
    @Override
    public void onBackPressed() {
        // && binds tighter than ||, so this reads as (A changed and A non-null) or (B changed and
        // B non-null). While B is unloaded, its side is false because trainParamB is null.
        if(!jsonA.equals(JSON.toJSONString(trainParam))&&trainParam!=null||!jsonB.equals(JSON.toJSONString(trainParamB))&& trainParamB!=null){
            // The "退出" button runs onConfirm, which leaves without saving, while the "保存" button
            // runs onCancle, which saves both files.
            SimpleDialog.Builder builder = new SimpleDialog.Builder(this).setConfirmText("退出").setConcleText("保存")

                    .setContent("您已更改设置,是否保存?").setOnClickListener(new SimpleDialog.OnClickListener() {
                        @Override
                        public void onCancle() {
                            save("tain_a.txt",trainParam);
                            save("tain_b.txt", trainParamB);
                            removeStack(ProfessionalActivity.this);
                        }

                        @Override
                        public void onConfirm() {
                            removeStack(ProfessionalActivity.this);
                        }
                    });
            builder.build().show();
        }else {
            // With no unsaved change, back behaves normally.
            super.onBackPressed();
        }
    }

    /**
     * Tests run in a fixed order and only the first failure is shown, anchored to the exit view.
     * For example, an empty address with distance 0 reports just the address. The method returns
     * true only when all six pass.
     */
    private boolean check(TrainParam trainParam) {
        boolean check = false;
        if (TextUtils.isEmpty(trainParam.getAddress())) {
            showSnackBar(exit, "地址不为空");
        } else if (trainParam.getDistance() == 0) {
            showSnackBar(exit, "距离不为0");
        } else if (TextUtils.isEmpty(trainParam.getBowCategory())) {
            showSnackBar(exit, "请选择弓种");
        } else if (TextUtils.isEmpty(trainParam.getTargetName())) {
            showSnackBar(exit, "请选择靶纸");
        } else if (trainParam.getRounds()==0) {
            showSnackBar(exit, "组数不为0");
        } else if (trainParam.getArrowPerRound() == 0) {
            showSnackBar(exit, "箭数不为0");
        } else {
            check = true;
        }
        return check;
    }


    @OnClick({R.id.save, R.id.exit, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save://保存

                // Validates the adapter's current setup, then saves it under the file and baseline
                // that match type, so a later exit sees it as saved.
                if (check(modelSetAdapter.getTrainParam())) {
                    Loger.e("保存");
                    if (type == 0) {
                        jsonA = JSON.toJSONString(modelSetAdapter.getTrainParam());
                        save("tain_a.txt", modelSetAdapter.getTrainParam());
                    } else {
                        jsonB = JSON.toJSONString(modelSetAdapter.getTrainParam());
                        save("tain_b.txt", modelSetAdapter.getTrainParam());
                    }
                    ToasUtil.showCenterToast("已保存设置");
                }

                break;

            case R.id.exit://退出
                Loger.e("a "+jsonA);
                Loger.e("A "+JSON.toJSONString(trainParam));

                Loger.e("b "+jsonB);
                Loger.e("B "+JSON.toJSONString(trainParamB));
                // Same unsaved-change test as for back.
                if(!jsonA.equals(JSON.toJSONString(trainParam))&&trainParam!=null||!jsonB.equals(JSON.toJSONString(trainParamB))&& trainParamB!=null){
                    SimpleDialog.Builder builder = new SimpleDialog.Builder(this).setConfirmText("退出").setConcleText("保存")

                            .setContent("您已更改设置,是否保存?").setOnClickListener(new SimpleDialog.OnClickListener() {
                                @Override
                                public void onCancle() {
                                    save("tain_a.txt",trainParam);
                                    save("tain_b.txt", trainParamB);
                                    removeStack(ProfessionalActivity.this);
                                }

                                @Override
                                public void onConfirm() {
                                    removeStack(ProfessionalActivity.this);
                                }
                            });
                    builder.build().show();
                    // Leaving the switch here keeps the removeStack below from closing the screen
                    // while the dialog is still open.
                    break;
                }
                removeStack(ProfessionalActivity.this);

                break;
            case R.id.confirm://确定

                // Validates the stored setup for the selected type. With type 1, trainParamB is
                // non-null because type becomes 1 only after B is loaded. Confirming neither
                // writes files nor updates the snapshots.
                if (type == 0 && check(trainParam)) {
                    ProffesionRecordActivity.go(this, modelSetAdapter.getTrainParam(), 1, 0);
                    removeStack(ProfessionalActivity.this);
                } else if (type == 1 && check(trainParamB)) {
                    ProffesionRecordActivity.go(this, modelSetAdapter.getTrainParam(), 1, 0);
                    // The screen closes only after a passed check, so a failed check shows its
                    // message and keeps the screen open.
                    removeStack(ProfessionalActivity.this);
                }

                break;
        }
    }


}
