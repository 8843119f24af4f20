/*
 * Drives an expandable list of training settings: each group's title comes from list, group
 * positions 0, 6 and 7 are free-text rows with no children, and positions 1–5, 8 and 9 are summary
 * rows that expand into one grid of choices. Text edits, grid clicks and ConditionDialog
 * confirmations all write straight into the shared TrainParam, then call notifyDataSetChanged so
 * the summary rows redraw and tell onSelectListener which group changed. The grid index clicked
 * for each group is kept in selectMap, so a grid rebuilt by the next refresh highlights that index
 * instead of recomputing it from TrainParam. setParams swaps in another TrainParam and refreshes,
 * while both maps keep their entries.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.train.TrainChildGridAdapter;
import com.beltavex.archeryplus.adapter.train.TrainChildGridImageAdapter;
import com.beltavex.archeryplus.adapter.train.TrainChildGridStringAdapter;
import com.beltavex.archeryplus.dialog.ConditionDialog;
import com.beltavex.archeryplus.entity.train.TrainParam;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.widget.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModelSetAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate every group and child layout and to read the string arrays and drawables for
     * the grids.
     */
    private Context context;
    /**
     * Optional; every notification is null-checked, so leaving it unset only skips the callback.
     */
    private onSelectListener onSelectListener;
    /**
     * Group titles; its size is the group count, and a null list yields no groups.
     */
    private List<String> list;
    /**
     * Settings being edited in place; text watchers, grid clicks and showDialog all write to this
     * one object, and getTrainParam hands the same instance back.
     */
    private TrainParam trainParam;
    /**
     * Last trimmed text typed into each free-text group, keyed by group position; getGroupView
     * puts it back into the field when the row is rebuilt.
     */
    Map<Integer, String> map;
    /**
     * Group position to grid index last clicked in that group; once a group has an entry it takes
     * precedence over the value read from TrainParam when the grid is rebuilt.
     */
    private final Map<Integer, Integer> selectMap;

    /**
     * Stores the given list and TrainParam by reference; both maps start empty, so the first draw
     * of every row and grid reads from TrainParam alone.
     */
    public ModelSetAdapter(Context context, List<String> list, TrainParam trainParam) {
        this.context = context;
        this.list = list;
        this.trainParam = trainParam;
        map = new HashMap<>();
        selectMap = new ConcurrentHashMap<>();
    }

    /**
     * Passing null stops callbacks, since every call site checks for null first.
     */
    public void setOnSelectListener(ModelSetAdapter.onSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Only the TrainParam reference changes; entries already in map and selectMap stay, so grids
     * clicked earlier keep their old highlight even if the new object holds other values.
     */
    public void setParams(TrainParam trainParam) {
        this.trainParam = trainParam;

        notifyDataSetChanged();
    }

    /**
     * Returns the same object the adapter has been mutating, with every edit so far already
     * applied.
     */
    public TrainParam getTrainParam()  {return trainParam;}

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Free-text groups (type 1: positions 0, 6, 7) have nothing to expand; every other group
        // has exactly one child, the choice grid built in getChildView.
        if (getGroupType(groupPosition) == 1) {
            Loger.e(groupPosition + "   子view0");
            return 0;
        } else {
            Loger.e(groupPosition + "   子view1");
            return 1;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child content is built directly in getChildView, so no child data object is exposed.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return super.getChildType(groupPosition, childPosition);

    }

    @Override
    public int getChildTypeCount() {
        // Matches the two view kinds used for groups; the child type itself comes from the base
        // class.
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Type 1 marks the free-text rows (positions 0, 6, 7) and type 2 the expandable summary
        // rows; any other position falls through to the base class result.
        switch (groupPosition) {
            case 0:
            case 6:
            case 7:
                return 1;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
            case 9:
                return 2;
            default:
                return super.getGroupType(groupPosition);
        }
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The grid inside the child handles its own item clicks, so the child row itself never
        // reports as selectable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = null;
        switch (getGroupType(groupPosition)) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.expandable_listview_group_one, null);
                final TextView textView = (TextView) view.findViewById(R.id.typename);
                textView.setText(list.get(groupPosition));
                final EditText editText = (EditText) view.findViewById(R.id.et_type);
                // Each free-text row gets its own hint: position 0 for the venue name, 6 for bow
                // details, 7 for arrow details.
                if (groupPosition == 0) {
                    editText.setHint("请输入您所在箭馆名称");
                } else if (groupPosition == 6) {
                    editText.setHint("请输入详细弓种");
                } else if (groupPosition == 7) {
                    editText.setHint("请输入详细箭种");
                }
                // The text remembered in map goes back into the field before the watcher is
                // attached, so this setText does not fire afterTextChanged.
                if (map != null && !TextUtils.isEmpty(map.get(groupPosition))) {
                    editText.setText(map.get(groupPosition));
                    Loger.e(map.get(groupPosition) + "group" + groupPosition);
                }
                if (trainParam != null) {
                    if (trainParam.getDistance() != 0) {

                    } else {

                    }
                }
                // Attached on every rebuild; since a fresh EditText is inflated each time, each
                // field carries only this one watcher.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // map keeps the trimmed text while TrainParam gets the untrimmed string,
                        // e.g. typing " North Hall " stores "North Hall" in map and " North Hall "
                        // in TrainParam.
                        map.put(groupPosition, s.toString().trim());
                        if (trainParam != null) {
                            switch (groupPosition) {
                                case 0:
                                    trainParam.setAddress(s.toString());
                                    break;
                                case 6:
                                    Loger.e(s.toString() + "setBowDetails");
                                    trainParam.setBowDetails(s.toString());
                                    break;
                                case 7:
                                    Loger.e(s.toString() + "setArrowDetails");
                                    trainParam.setArrowDetails(s.toString());
                                    break;
                            }
                        }

                    }
                });
                // With a TrainParam present its stored value overrides whatever map restored;
                // because the watcher is already attached, these setText calls fire it, writing
                // the same value back into map and TrainParam, and an empty field is written back
                // as "".
                if (trainParam != null) {
                    switch (groupPosition) {
                        case 0:
                            if (!TextUtils.isEmpty(trainParam.getAddress())) {
                                editText.setText(trainParam.getAddress());
                            } else {
                                editText.setText("");
                            }
                            break;
                        case 6:
                            if (!TextUtils.isEmpty(trainParam.getBowDetails())) {
                                editText.setText(trainParam.getBowDetails());
                            } else {
                                editText.setText("");
                            }
                            break;
                        case 7:
                            if (!TextUtils.isEmpty(trainParam.getArrowDetails())) {
                                editText.setText(trainParam.getArrowDetails());
                            } else {
                                editText.setText("");

                            }
                            break;
                    }
                }

                break;
            case 2:
                // Summary rows show the group title on the left and the current value in the type
                // view, with an arrow icon tracking expansion.
                view = LayoutInflater.from(context).inflate(R.layout.expandable_listview_group_two, null);
                TextView typename = (TextView) view.findViewById(R.id.typename);
                TextView type = (TextView) view.findViewById(R.id.type);
                ImageView iv = (ImageView) view.findViewById(R.id.go);
                typename.setText(list.get(groupPosition));

                // Without a TrainParam neither the arrow nor the value is set, so the row keeps
                // the layout's defaults.
                if (trainParam != null) {
                    if (isExpanded) {
                        iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.uparrow));

                    } else {
                        iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.downarrow));

                    }
                    // Numeric fields treat 0 as unset and string fields treat null or empty as
                    // unset, both showing the placeholder string; set numbers get a unit suffix,
                    // e.g. distance 18 shows "18m" and rounds 6 show "6组".
                    switch (groupPosition) {
                        case 1:
                            if (trainParam.getDistance() != 0) {
                                type.setText(trainParam.getDistance() + "m");

                            } else {
                                type.setText("无");
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(trainParam.getBowCategory())) {
                                type.setText(trainParam.getBowCategory());
                            } else {
                                type.setText("无");

                            }
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(trainParam.getTargetName())) {
                                type.setText(trainParam.getTargetName());
                            } else {
                                type.setText("无");

                            }
                            break;
                        case 4:
                            if (trainParam.getRounds() != 0) {
                                type.setText(trainParam.getRounds() + "组");
                            } else {
                                type.setText("无");
                            }
                            break;
                        case 5:
                            if (trainParam.getArrowPerRound() != 0) {
                                type.setText(trainParam.getArrowPerRound() + "支");

                            } else {
                                type.setText("无");
                            }

                            break;
                        case 8:
                            if (!TextUtils.isEmpty(trainParam.getReleaseManner())) {
                                type.setText(trainParam.getReleaseManner());

                            } else {
                                type.setText("无");
                            }

                            break;
                        case 9:
                            if (trainParam.getCountDown() != 0) {
                                type.setText(trainParam.getCountDown() + "秒");

                            } else {
                                type.setText("无");
                            }
                            break;
                    }
                }

                break;
        }


        return view;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
        } else {
            holder = (ChildViewHolder) convertView.getTag();

        }
        MyGridView recyclerview = (MyGridView) LayoutInflater.from(context).
                inflate(R.layout.expandable_listview_child_one, null);
        // Only groups 1–5, 8 and 9 get an adapter; any other position returns the bare inflated
        // grid.
        switch (groupPosition) {
            case 1:
                // Preset distances in metres; TrainChildGridAdapter receives the unit suffix to
                // show beside each number.
                final List<Integer> distanceList = new ArrayList<>();
                distanceList.add(10);
                distanceList.add(18);
                distanceList.add(30);
                distanceList.add(50);
                final TrainChildGridAdapter distanceAdapter = new TrainChildGridAdapter(context, distanceList, "米");
                recyclerview.setAdapter(distanceAdapter);
                // A previously clicked index wins over the stored distance, so the grid shows what
                // the user last tapped even after a refresh.
                if (selectMap.get(groupPosition) != null) {
                    distanceAdapter.setSelectPosition(selectMap.get(groupPosition));

                } else {
                    // Searches the presets for the stored distance, e.g. 30 selects index 2; a
                    // value set through the dialog that matches no preset, such as 70, leaves the
                    // grid without a selection call.
                    if (trainParam != null && trainParam.getDistance() != 0) {
                        for (int i = 0; i < distanceList.size(); i++) {
                            if (trainParam.getDistance() == distanceList.get(i)) {
                                distanceAdapter.setSelectPosition(i);
                                break;
                            }
                        }

                    } else {
                        distanceAdapter.setSelectPosition(0);
                    }
                }


                recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Recorded before the refresh so the grid rebuilt by notifyDataSetChanged
                        // restores this index.
                        selectMap.put(groupPosition, position);
                        distanceAdapter.setSelectPosition(position);

                        // A position equal to the list size, one past the last preset, opens the
                        // dialog with type 1 for a custom distance; any index inside the list
                        // writes that preset, e.g. position 3 stores 50.
                        if (position != distanceList.size()) {
                            trainParam.setDistance(distanceList.get(position));
                            // Refreshing redraws group 1's summary row so it shows the new
                            // distance.
                            notifyDataSetChanged();
                            if (onSelectListener != null) {
                                onSelectListener.onSelect(1);
                            }
                        } else {
                            showDialog(1);
                        }


                    }
                });
                break;
            case 2:
                // Bow options come from a string array resource; the chosen string itself is
                // stored as the bow category, so restoring the highlight is a string-equality
                // search over this array.
                final List<String> bowcategory = Arrays.asList(context.getResources().getStringArray(R.array.bowtype));
                final TrainChildGridStringAdapter bowAdapter = new TrainChildGridStringAdapter(context, bowcategory);
                recyclerview.setAdapter(bowAdapter);
                if (selectMap.get(groupPosition) != null) {
                    bowAdapter.setSelectPosition(selectMap.get(groupPosition));
                } else {
                    if (trainParam != null && !TextUtils.isEmpty(trainParam.getBowCategory())) {
                        for (int i = 0; i < bowcategory.size(); i++) {
                            if (trainParam.getBowCategory().equals(bowcategory.get(i))) {
                                bowAdapter.setSelectPosition(i);
                                break;
                            }
                        }
                    } else {
                        bowAdapter.setSelectPosition(0);
                    }
                }


                recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Every index maps straight to an array element; this group has no
                        // custom-entry path.
                        trainParam.setBowCategory(bowcategory.get(position));
                        bowAdapter.setSelectPosition(position);
                        selectMap.put(groupPosition, position);
                        notifyDataSetChanged();
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(2);
                        }

                    }
                });
                break;
            case 3:
                // Three lists are read by the same click position: target_type supplies the target
                // name, target_category the category and imgList the picture, so all three must
                // keep the same order and the two arrays at least as many entries as there are
                // images.
                final List<String> targetCategory = Arrays.asList(context.getResources().getStringArray(R.array.target_type));
                final String[] targets = context.getResources().getStringArray(R.array.target_category);
                List<Drawable> imgList = new ArrayList<>();
                imgList.add(ContextCompat.getDrawable(context, R.mipmap.wuhuan));
                imgList.add(ContextCompat.getDrawable(context, R.mipmap.shihuan60));
                imgList.add(ContextCompat.getDrawable(context, R.mipmap.shihuan80));
                imgList.add(ContextCompat.getDrawable(context, R.mipmap.shihuan122));
                imgList.add(ContextCompat.getDrawable(context, R.mipmap.sanlianba));
                final TrainChildGridImageAdapter imageAdapter = new TrainChildGridImageAdapter(context, imgList);
                recyclerview.setAdapter(imageAdapter);
                // The highlight is restored only from selectMap; otherwise the first image is
                // shown, without reading the target already stored in TrainParam.
                if (selectMap.get(groupPosition) != null) {
                    imageAdapter.setSelectPosition(selectMap.get(groupPosition));
                } else {
                    imageAdapter.setSelectPosition(0);
                }


                recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        trainParam.setTargetName(targetCategory.get(position));
                        trainParam.setTargetCategory(targets[position]);
                        imageAdapter.setSelectPosition(position);
                        selectMap.put(groupPosition, position);
                        notifyDataSetChanged();
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(3);
                        }

                    }
                });
                break;
            case 4:
                // Preset round counts, shown with their unit suffix.
                final List<Integer> roundList = new ArrayList<>();
                roundList.add(1);
                roundList.add(3);
                roundList.add(6);
                roundList.add(12);
                final TrainChildGridAdapter roundAdapter = new TrainChildGridAdapter(context, roundList, "组");
                recyclerview.setAdapter(roundAdapter);
                if (selectMap.get(groupPosition) != null) {
                    roundAdapter.setSelectPosition(selectMap.get(groupPosition));
                } else {
                    // Without settings, or with zero rounds, the first option is selected.
                    if (trainParam != null && trainParam.getRounds() != 0) {
                        // A stored count among the presets selects its index, e.g. 6 rounds
                        // selects index 2; a custom count leaves no selection call.
                        for (int i = 0; i < roundList.size(); i++) {
                            if (trainParam.getRounds() == roundList.get(i)) {
                                roundAdapter.setSelectPosition(i);
                                break;
                            }
                        }
                    } else {
                        roundAdapter.setSelectPosition(0);
                    }
                }


                recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        roundAdapter.setSelectPosition(position);
                        selectMap.put(groupPosition, position);
                        // Same split as distance: the index one past the last preset opens the
                        // dialog with type 4, any other index stores that preset, e.g. position 1
                        // stores 3 rounds.
                        if (position != roundList.size()) {
                            trainParam.setRounds(roundList.get(position));
                            notifyDataSetChanged();
                            if (onSelectListener != null) {
                                onSelectListener.onSelect(4);
                            }
                        } else {

                            showDialog(4);

                        }

                    }
                });
                break;
            case 5:
                // Preset arrow counts per round, the same values as the round presets but with
                // their own suffix.
                final List<Integer> rowList = new ArrayList<>();
                rowList.add(1);
                rowList.add(3);
                rowList.add(6);
                rowList.add(12);
                final TrainChildGridAdapter rowAdapter = new TrainChildGridAdapter(context, rowList, "支");
                recyclerview.setAdapter(rowAdapter);
                if (selectMap.get(groupPosition) != null) {
                    rowAdapter.setSelectPosition(selectMap.get(groupPosition));
                } else {
                    if (trainParam != null && trainParam.getRounds() != 0) {
                        for (int i = 0; i < rowList.size(); i++) {
                            // The stored arrow count is matched against the presets, e.g. 12
                            // selects index 3.
                            if (trainParam.getArrowPerRound() == rowList.get(i)) {
                                rowAdapter.setSelectPosition(i);
                                break;
                            }
                        }

                    } else {
                        rowAdapter.setSelectPosition(0);

                    }
                }


                recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        rowAdapter.setSelectPosition(position);
                        selectMap.put(groupPosition, position);

                        // The index one past the last preset opens the dialog with type 5; any
                        // other index stores that preset as the arrow count.
                        if ((position != rowList.size())) {
                            trainParam.setArrowPerRound(rowList.get(position));
                            notifyDataSetChanged();
                            if (onSelectListener != null) {
                                onSelectListener.onSelect(5);
                            }
                        } else {

                            showDialog(5);
                        }


                    }
                });
                break;
            case 8:
                // Release-manner options come from a string array and the chosen string is stored
                // as is, so restoring the highlight compares strings.
                final List<String> bannerList = Arrays.asList(context.getResources().getStringArray(R.array.banner));
                final TrainChildGridStringAdapter bannerAdapter = new TrainChildGridStringAdapter(context, bannerList);
                recyclerview.setAdapter(bannerAdapter);
                if (selectMap.get(groupPosition) != null) {
                    bannerAdapter.setSelectPosition(selectMap.get(groupPosition));
                } else {
                    if (trainParam != null && !TextUtils.isEmpty(trainParam.getReleaseManner())) {
                        for (int i = 0; i < bannerList.size(); i++) {
                            if (bannerList.get(i).equals(trainParam.getReleaseManner())) {
                                bannerAdapter.setSelectPosition(i);
                                break;
                            }
                        }
                    } else {
                        bannerAdapter.setSelectPosition(0);
                    }
                }


                recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        trainParam.setReleaseManner(bannerList.get(position));
                        notifyDataSetChanged();
                        selectMap.put(groupPosition, position);

                        if (onSelectListener != null) {
                            // Reports group 8 as changed once the value and the clicked index are
                            // both stored.
                            onSelectListener.onSelect(8);
                        }
                    }
                });
                break;
            case 9:
                // Preset countdowns in seconds, consecutive multiples of 60.
                final List<Integer> timeList = new ArrayList<>();
                timeList.add(60);
                timeList.add(120);
                timeList.add(180);
                final TrainChildGridAdapter timeAdapter = new TrainChildGridAdapter(context, timeList, "秒");
                recyclerview.setAdapter(timeAdapter);
                if (selectMap.get(groupPosition) != null) {
                    timeAdapter.setSelectPosition(selectMap.get(groupPosition));
                } else {
                    if (trainParam != null && trainParam.getCountDown() != 0) {
                        // The index is computed rather than searched: dividing by 60 and
                        // subtracting 1 maps 60 to 0, 120 to 1 and 180 to 2, which holds because
                        // the presets are consecutive minutes.
                        timeAdapter.setSelectPosition((trainParam.getCountDown() / 60) - 1);
                    } else {
                        timeAdapter.setSelectPosition(0);
                    }
                }


                recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        timeAdapter.setSelectPosition(position);
                        selectMap.put(groupPosition, position);

                        // The index one past the last preset opens the dialog with type 9; any
                        // other index stores that many seconds.
                        if (position != timeList.size()) {
                            trainParam.setCountDown(timeList.get(position));
                            notifyDataSetChanged();
                            if (onSelectListener != null) {
                                onSelectListener.onSelect(9);
                            }
                        } else {

                            showDialog(9);
                        }


                    }
                });
                break;
        }
        return recyclerview;
    }

    /**
     * The type is the group position that asked for a custom value (1, 4, 5 or 9); it is passed to
     * ConditionDialog and reused on confirm to choose the field, and the listener is registered
     * right after show().
     */
    private void showDialog(final int type) {
        ConditionDialog conditionDialog = new ConditionDialog(context, type);
        conditionDialog.show();
        conditionDialog.setOnConfirmListener(new ConditionDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int confirm) {
                // The confirmed number is written as given into the field named by the type.
                switch (type) {
                    case 1:
                        trainParam.setDistance(confirm);
                        break;
                    case 4:
                        trainParam.setRounds(confirm);
                        break;
                    case 5:
                        trainParam.setArrowPerRound(confirm);
                        break;
                    case 9:
                        trainParam.setCountDown(confirm);
                        break;
                    // Any other type changes nothing but still refreshes and notifies.
                    default:
                        break;
                }
                // Refresh and callback mirror a preset click, so the listener receives the same
                // group position either way.
                notifyDataSetChanged();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(type);
                }
            }
        });
    }

    class ChildViewHolder {

    }

    /**
     * Callback fired after a setting changes; the argument is the group position whose value
     * changed (1–5, 8 or 9), not the grid index.
     */
    public interface onSelectListener {
        void onSelect(int pos);

    }
}
