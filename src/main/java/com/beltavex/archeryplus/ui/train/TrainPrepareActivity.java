/*
 * Runs the training setup screen. The user picks a bow and distance, a round and arrow count from
 * fixed presets or a personal list, a target face from a grid and a tag. Earlier choices are read
 * back through FileUtils from "prepareData", "trainround" and "targetList2", and every edit to the
 * personal or tag lists is written back straight away. Which round and arrow entry is chosen is
 * shared between prepareData (group and index) and the roundArrow field, and each grid handler
 * keeps the two in step. Start checks the required choices, asks for storage permission, then
 * builds a TrainMatch and routes to the input screen.
 */
package com.beltavex.archeryplus.ui.train;

import android.Manifest;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.SimpleRoomStringAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.ArrowSelectPop;
import com.beltavex.archeryplus.dialog.ArrowTagPop;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.SelectItem;
import com.beltavex.archeryplus.entity.match.MatchUser;
import com.beltavex.archeryplus.entity.train.RoundArrow;
import com.beltavex.archeryplus.entity.train.TagBean;
import com.beltavex.archeryplus.entity.train.TrainMatch;
import com.beltavex.archeryplus.entity.train.TrainPrepareData;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.ui.train.adapter.RoundArrowAdapter;
import com.beltavex.archeryplus.ui.train.adapter.SelectItemAdapter;
import com.beltavex.archeryplus.ui.train.adapter.TrainTagAdapter;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainPrepareActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_professional)
    RecyclerView recyclerViewProfessional;
    @BindView(R.id.recycler_view_arrow)
    SwipeMenuRecyclerView recyclerPersonal;
    @BindView(R.id.recyclerViewTag)
    SwipeMenuRecyclerView recyclerViewTag;
    @BindView(R.id.start_train)
    Button startTrain;
    @BindView(R.id.recycler_view_bamian)
    RecyclerView recyclerViewBamian;
    SelectItemAdapter selectItemAdapter;
    List<SelectItem> selectItemList = new ArrayList<>();
    List<RoundArrow> professionalList = new ArrayList<>();
    /**
     * Personal round and arrow entries. An entry whose two values are both 0 acts as the add cell
     * that opens the picker, and the list is saved under "trainround" after each insert, delete or
     * drag.
     */
    ArrayList<RoundArrow> roundArrowList = new ArrayList<>();
    List<TagBean> targetTagList = new ArrayList<>();
    private SimpleRoomStringAdapter bamianAdapter;
    private RoundArrowAdapter professionalAdapter;
    /**
     * Group 0 means the selection is in professionalList and group 1 means roundArrowList. Arrow
     * holds the index within that list, with -1 meaning none. The object is saved under
     * "prepareData" by saveData.
     */
    private TrainPrepareData prepareData;

    /**
     * Maps a target face label shown in the grid to the code sent with the match, filled from the
     * two arrays below.
     */
    HashMap<String, String> bamianMap = new HashMap<>();
    /**
     * The chosen round and arrow entry. Null means nothing is chosen, and then start stops with a
     * toast.
     */
    RoundArrow roundArrow;

    private TrainTagAdapter tagAdapter;
    private RoundArrowAdapter personalAdapter;
    /**
     * Name of the selected tag. Start requires it to be non-empty, and deleting that tag resets it
     * to null.
     */
    private String mTag;
    /**
     * Paired by index with bmPushData, so the second array must be at least as long as this one.
     */
    String[] bmDetailsPickerData = {"120全环", "80全环", "60全环", "40全环", "80半环", "60半环", "40半环", "40三联靶", "完美300"};
    String[] bmPushData = {"122-10", "80-10", "60-10", "40-10", "80-5", "60-5", "40-5", "coutinue-3", "perfect300"};


    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // Paired with the unregister in onDestroy, so onEvent only receives UserHomepage events
        // while the screen exists.
        EventBus.getDefault().register(this);
        XUI.initTheme(this);
        // When nothing is read back, the null check below substitutes a fresh TrainPrepareData.
        prepareData = (TrainPrepareData) FileUtils.readObject("prepareData");

        // Builds label-to-code pairs by position. For example, index 4 maps "80半环" to "80-5".
        for (int i = 0; i < bmDetailsPickerData.length; i++) {
            bamianMap.put(bmDetailsPickerData[i], bmPushData[i]);

        }

        if (prepareData == null) {
            prepareData = new TrainPrepareData();
        } else {
            Loger.e(prepareData);
        }

        String[] bowArray = getResources().getStringArray(R.array.bowtype);
        selectItemList.add(new SelectItem("弓种", Arrays.asList(bowArray), 0));
        // The distance item carries the unit "米", which onWriteGrant strips before parsing the
        // number.
        selectItemList.add(new SelectItem("距离", Arrays.asList(getResources().getStringArray(R.array.train_distance)), 0, "米"));

        // The adapter receives prepareData, and saveData later reads bow and distance back from
        // adapter.getPrepareData().
        selectItemAdapter = new SelectItemAdapter(this, selectItemList, prepareData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectItemAdapter);

        bamianAdapter = new SimpleRoomStringAdapter(this, Arrays.asList(getResources().getStringArray(R.array.target_level)));
        // Target faces are laid out five per row. The last cell doubles as the entry to the
        // extended picker.
        recyclerViewBamian.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerViewBamian.setAdapter(bamianAdapter);
        bamianAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A cell still labelled "更多" has no face code, so it is only selected once the
                // extended picker puts a face on it.
                if (bamianMap.containsKey(bamianAdapter.list.get(position))) {
                    bamianAdapter.setSelectPosition(position);
                }
                // The last cell of the target-face grid is the "more" entry. Tapping it opens
                // the extended picker, and its label is replaced by the chosen extended face.
                if (bamianAdapter.list.size() - 1 == position) {
                    showTagPop();
                }
            }
        });

        // The two fixed presets. Choosing one of them records group 0.
        professionalList.add(new RoundArrow(12, 6, "赛前训练"));
        professionalList.add(new RoundArrow(6, 6, "评级训练"));

        // Default personal list with only the placeholder entry, so a first-time user sees the add
        // cell.
        roundArrowList.add(new RoundArrow(0, 0));

        // A non-empty saved list replaces the default entirely, so the placeholder remains only if
        // it was saved with the list.
        ArrayList<RoundArrow> trainRound = (ArrayList<RoundArrow>) FileUtils.readObject("trainround");
        if (trainRound == null || trainRound.size() == 0) {

            Loger.e("空");

        } else {
            Loger.e("空");
            roundArrowList.clear();
            roundArrowList.addAll(trainRound);

            Loger.e(JSON.toJSONString(trainRound));

        }


        // When nothing is saved the tag list stays empty, and any tap on the tag grid then opens
        // the add-tag dialog.
        ArrayList<TagBean> targetList2 = (ArrayList<TagBean>) FileUtils.readObject("targetList2");
        if (targetList2 == null) {
            Loger.e("空");
        } else {
            targetTagList.clear();
            //这里是添加
            targetTagList.addAll(targetList2);

            Loger.e(JSON.toJSONString(trainRound));

        }

        recyclerViewProfessional.setLayoutManager(new GridLayoutManager(this, 3));
        professionalAdapter = new RoundArrowAdapter(this, professionalList);
        recyclerViewProfessional.setAdapter(professionalAdapter);
        professionalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Loger.e("onItemClick professionalAdapter");
                // Presets and personal entries are mutually exclusive, so the personal highlight
                // is cleared before the preset is marked.
                personalAdapter.setSelectPosition(-1);
                professionalAdapter.setSelectPosition(position);
                roundArrow = professionalList.get(position);
                prepareData.setGroup(0);
                prepareData.setArrow(position);
            }
        });


        recyclerPersonal.setLayoutManager(new GridLayoutManager(this, 3));
        personalAdapter = new RoundArrowAdapter(this, roundArrowList);
        recyclerPersonal.setAdapter(personalAdapter);
        personalAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {

                RoundArrow roundArrow1 = roundArrowList.get(position);
                Loger.e("onItemClick roundArrowAdapter");

                // The placeholder entry is never selected. It only opens the picker that creates a
                // new entry.
                if (roundArrow1.getArrow() == 0 && roundArrow1.getRound() == 0) {

                    showSelectArrowPop();

                } else {

                    // Records the personal choice as group 1 with its index, and clears the preset
                    // highlight.
                    roundArrow = roundArrowList.get(position);
                    prepareData.setArrow(position);
                    prepareData.setGroup(1);
                    professionalAdapter.setSelectPosition(-1);
                    personalAdapter.setSelectPosition(position);
                }
            }
        });


        personalAdapter.setOnDeleteListener(new RoundArrowAdapter.OnDeleteListener() {
            @Override
            public void delete(int position) {


                RoundArrow roundArrow1 = roundArrowList.get(position);

                BaseDialog baseDialog = new BaseDialog(getContext());
                baseDialog.setContent("是否删除本组数箭数?");
                baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // The match is made by values, not by index, so deleting the chosen entry
                        // clears roundArrow and the stored index.
                        if (roundArrow != null && roundArrow.getArrow() == roundArrow1.getArrow() && roundArrow.getRound() == roundArrow1.getRound()){
                            personalAdapter.setSelectPosition(-1);
                            prepareData.setGroup(1);
                            prepareData.setArrow(-1);
                            roundArrow = null;
                        }

                        // Removal shifts later indexes, so a selected position after the deleted
                        // one moves back with its entry.
                        roundArrowList.remove(position);
                        // For example, if index 4 was selected and index 1 is deleted, the stored
                        // selection becomes 3 so it still points at the same entry.
                        if (prepareData.getGroup() == 1 && prepareData.getArrow() > position) {
                            prepareData.setArrow(prepareData.getArrow() - 1);
                            personalAdapter.selectPosition = prepareData.getArrow();
                        }
                        personalAdapter.notifyDataSetChanged();
                        FileUtils.object2File(roundArrowList, "trainround");
                    }
                });
                baseDialog.show();
            }
        });


        recyclerViewTag.setLayoutManager(new GridLayoutManager(this, 3));
        tagAdapter = new TrainTagAdapter(this, targetTagList);
        recyclerViewTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {


                // A position equal to the list size is the cell past the last tag, which is used
                // to add a tag.
                if (targetTagList == null || targetTagList.size() <= 0 || position == targetTagList.size()) {

                    new MaterialDialog.Builder(getContext())
                            .title("请输入您要添加的标签")
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .inputRange(2, 10)
                            .input("请填写标签名", "", false, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                }
                            }).positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    String tag = dialog.getInputEditText().getText().toString();
                                    ToasUtil.showCenterToast(tag);

                                    // 判断是否有重复

                                    boolean flag = false;
                                    // Duplicates are matched by exact, case-sensitive name. A
                                    // duplicate is silently dropped, but the dialog still closes.
                                    for (TagBean t : targetTagList) {
                                        if (tag.equals(t.getTagName())) {
                                            flag = true;
                                            break;
                                        }
                                    }

                                    if (!flag) {
                                        TagBean tagBean = new TagBean(tag);
                                        // A new tag goes to the front of the list and is saved at
                                        // once under "targetList2".
                                        targetTagList.add(0, tagBean);
                                        FileUtils.object2File(targetTagList, "targetList2");

                                        tagAdapter.notifyDataSetChanged();
                                    }

                                    dialog.dismiss();
                                }
                            }).cancelable(false).show();


                } else {
                    // Both the highlighted index and the tag name are kept, and mTag is what start
                    // sends.
                    tagAdapter.setSelectPosition(position);
                    mTag = tagAdapter.list.get(position).getTagName();
                }
            }
        });
        tagAdapter.setOnDeleteListener(new TrainTagAdapter.OnDeleteListener() {
            @Override
            public void delete(int position) {

                TagBean tagBean = targetTagList.get(position);
                BaseDialog baseDialog = new BaseDialog(getContext());
                baseDialog.setContent("是否删除标签?");
                baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // A tag named "添加" is never removed.
                        if (targetTagList == null || tagBean.getTagName().equals("添加")) {
                            return;
                        }
                        // Deleting the selected tag clears the tag selection and mTag.
                        if (tagBean.getTagName().equals(mTag)) {
                            tagAdapter.setSelectPosition(-1);
                            mTag = null;
                        }
                        targetTagList.remove(position);
                        FileUtils.object2File(targetTagList, "targetList2");
                        tagAdapter.notifyDataSetChanged();
                    }
                });
                baseDialog.show();
            }
        });


        // Restores the saved selection into the matching grid and rebuilds roundArrow from the
        // stored index.
        if (prepareData.getGroup() == 0) {
            professionalAdapter.setSelectPosition(prepareData.getArrow());
            if (prepareData.getArrow() != -1)
                roundArrow = professionalList.get(prepareData.getArrow());
        } else if (prepareData.getGroup() == 1) {
            personalAdapter.setSelectPosition(prepareData.getArrow());
            // The personal list is read from a separate file and may be shorter than the saved
            // index, hence the size check.
            if (prepareData.getArrow() != -1 && roundArrowList.size() > prepareData.getArrow())
                roundArrow = roundArrowList.get(prepareData.getArrow());

            // A restored placeholder entry, with a zero value, does not count as a real choice, so
            // start will ask for one.
            if (roundArrow != null && (roundArrow.getArrow() == 0 || roundArrow.getRound() == 0)) {
                roundArrow = null;
            }

        }

        // Personal entries can be reordered by long-press drag, and swipe is turned off.
        recyclerPersonal.setLongPressDragEnabled(true);
        recyclerPersonal.setItemViewSwipeEnabled(false);
        recyclerPersonal.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Header rows are subtracted so the positions index roundArrowList directly.
                Integer fromPosition = srcHolder.getAdapterPosition() - recyclerPersonal.getHeaderItemCount();
                Integer toPosition = targetHolder.getAdapterPosition() - recyclerPersonal.getHeaderItemCount();
                Collections.swap(roundArrowList, fromPosition, toPosition); // 交换数据
                Loger.e(JSON.toJSONString(roundArrowList));
                personalAdapter.notifyItemMoved(fromPosition, toPosition); // 刷新位置
                // A selection follows the swap. For example, if 2 is selected and dragged onto 3,
                // the stored index becomes 3; if 3 is selected and 2 moves onto it, it becomes 2.
                if (prepareData.getGroup() == 1 && (prepareData.getArrow() == fromPosition || prepareData.getArrow() == toPosition)) {
                    prepareData.setArrow(prepareData.getArrow() == fromPosition ? toPosition : fromPosition);
                    // Set without a redraw, which would end the drag; the moved rows keep their look.
                    personalAdapter.selectPosition = prepareData.getArrow();
                }
                // The order is saved on every single swap of a drag.
                FileUtils.object2File(roundArrowList, "trainround");
                return true; // 返回true，表示数据交换
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });

    }

    /**
     * Opens the extended target face picker. A pick within the standard range selects that grid
     * cell, and a pick beyond it relabels the last cell with the extended face and selects that
     * cell.
     */
    private void showTagPop() {

        ArrowTagPop arrowSelectPop = new ArrowTagPop(this);
        arrowSelectPop.setOnConfirmListener(new ArrowTagPop.OnConfirmListener() {
            @Override
            public void onConfirm(int position) {

                // Suppose target_level has five labels. Picks 0 to 3 select those cells and reset
                // the last label to "更多". Pick 4 or higher selects cell 4 and relabels it with
                // target_level_more at the picked position.
                if (position < getResources().getStringArray(R.array.target_level).length - 1) {
                    bamianAdapter.setSelectPosition(position);
                    bamianAdapter.list.set(bamianAdapter.list.size() - 1, "更多");
                } else {
                    bamianAdapter.setSelectPosition(getResources().getStringArray(R.array.target_level).length - 1);
                    bamianAdapter.list.set(bamianAdapter.list.size() - 1, getResources().getStringArray(R.array.target_level_more)[position]);
                    bamianAdapter.notifyDataSetChanged();
                }

            }
        });

        // The popup is anchored at the bottom of the screen.
        arrowSelectPop.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Shows the round and arrow picker and turns the picked pair into a personal entry, or selects
     * an existing identical entry.
     */
    private void showSelectArrowPop() {

        ArrowSelectPop arrowSelectPop = new ArrowSelectPop(this);
        arrowSelectPop.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        // Dims the screen to 0.7 while the picker is open. The dismiss listener restores full
        // opacity.
        AppManager.backgroundAlpha(this, 0.7f);
        arrowSelectPop.setOnConfirmListener(new ArrowSelectPop.OnConfirmListener() {
            @Override
            public void onConfirm(int arrow, int group) {

                prepareData.setGroup(1);
                // The new entry is inserted at index 0, so index 0 is stored as the selection.
                // On a duplicate, the index of the existing entry is stored instead.
                prepareData.setArrow(0);
                // The picker returns zero-based indexes shifted by 1 and 3. For example, picks 5
                // and 3 give RoundArrow(6, 6).
                roundArrow = new RoundArrow(arrow + 1, group + 3);

                boolean isDup = false;
                // When a matching entry already exists, its index replaces the 0 set above and
                // nothing is inserted.
                for (RoundArrow rr : personalAdapter.list) {
                    if (rr.getArrow() == roundArrow.getArrow() && rr.getRound() == roundArrow.getRound()) {
                        isDup = true;
                        prepareData.setArrow(personalAdapter.list.indexOf(rr));
                        personalAdapter.setSelectPosition(prepareData.getArrow());
                        professionalAdapter.setSelectPosition(-1);
                    }
                }

                if (!isDup) {
                    // Saved at once, so the new entry survives even without the back-press save.
                    roundArrowList.add(0, roundArrow);
                    personalAdapter.setSelectPosition(0);
                    professionalAdapter.setSelectPosition(-1);
                    FileUtils.object2File(roundArrowList, "trainround");
                }

            }
        });
        arrowSelectPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.backgroundAlpha(TrainPrepareActivity.this, 1f);
            }
        });

    }


    /**
     * Saving runs after super, so the current bow, distance and selection are written even as the
     * screen finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_prepare;
    }


    /**
     * Copies bow and distance from the select adapter into prepareData and writes it to file. It
     * also stores the bow label (map key 0) in shared preferences under "databow".
     */
    public void saveData() {
        Loger.e(selectItemAdapter.getPrepareData());
        EditorShare.putString("databow", selectItemAdapter.getMap().get(0));
        prepareData.setBow(selectItemAdapter.getPrepareData().getBow());
        prepareData.setDistance(selectItemAdapter.getPrepareData().getDistance());

        FileUtils.object2File(prepareData, "prepareData");

    }


    /**
     * Assumes roundArrow is non-null and a target face is selected, which onViewClicked checks
     * before requesting permission. Settings are saved first, then the match is built and the
     * screen is closed.
     */
    public void onWriteGrant() {

        saveData();

        TrainMatch base = new TrainMatch();
        base.setBowCategory(selectItemAdapter.getMap().get(0));
        base.setTotalRound(roundArrow.getRound());
        // This value is replaced below by the code of the selected target face looked up in
        // bamianMap.
        base.setTargetCategory(selectItemAdapter.getMap().get(2));
        base.setType("train");
        base.setCurrentRound(1);

        base.setTargetCategory(bamianMap.get(bamianAdapter.list.get(bamianAdapter.getSelectPosition())));
        base.setTags(mTag);
        base.setArrowPerRound(roundArrow.getArrow());


        MatchUser p = new MatchUser();
        String distanceStr = selectItemAdapter.getMap().get(1);
        // Strips the unit before parsing, so "70米" gives 70. Text that is still not an integer
        // throws NumberFormatException.
        int distance = Integer.parseInt(distanceStr.replace("米", ""));
        base.setDistance(distance);
        p.setDistance(distance);
        base.setUserInfo(p);

        // The match is passed as a Serializable extra named "match" to the route
        // "/train/base/input/".
        ARouter.getInstance()
                .build("/train/base/input/")
                .withSerializable("match", base)
                .navigation(this);

        // Removes this screen after navigating, so Back from the input screen does not return
        // here.
        removeStack(this);
    }

    /**
     * Explains that storage access is needed for target screenshots. Confirming opens the app's
     * settings page.
     */
    public void onWriteDenied() {

        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setContent("训练靶纸截图需要存储权限，是否前往开启?").setConfirmText("前往")
                .setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(AppManager.getSettingIntent(getContext()));

                    }
                });
        baseDialog.show();

    }


    /**
     * Receives UserHomepage events on the main thread while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserHomepage s) {

        checkVip();

    }

    private void checkVip() {

    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Back closes the screen through removeStack. Start runs the checks in order: round and arrow,
     * then target face, then tag, each stopping with a toast.
     */
    @OnClick({R.id.back, R.id.start_train})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.start_train:

                if (roundArrow == null) {
                    ToasUtil.showCenterToast("请选择组数箭数");
                    return;
                }

                if (bamianAdapter.getSelectPosition() == -1) {
                    ToasUtil.showCenterToast("请选择靶面");
                    return;
                }

                if (TextUtils.isEmpty(mTag)) {
                    ToasUtil.showCenterToast("请选择标签");
                    return;
                }


                // Only a granted storage permission leads to building the match and routing.
                // Denial leads to the settings prompt.
                Permissions.checkPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new IPermissionResult() {
                            @Override
                            public void onPermissionGranted() {
                                onWriteGrant();
                            }

                            @Override
                            public void onPermissionDenied() {
                                onWriteDenied();
                            }
                        });


        }
    }


}
