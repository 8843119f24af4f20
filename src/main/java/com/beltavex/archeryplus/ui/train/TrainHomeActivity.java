/*
 * Training home screen: it lists training records that TrainHomePresentImpl loads, reloads them on
 * each AuthSuccessEvent, and opens the analysis, rank and base-training screens. afterCreate also
 * reads a TrainMatch saved under "train_data". If that session is under twelve hours old, or has
 * no time, a progress dialog counted up by myHandler is shown, and the screen then hands the
 * session to the base input route and closes itself. An older session has its screenshot files
 * deleted, and its key is passed to FileUtils.dealObject. onDestroy cancels requests, drops queued
 * handler messages and unregisters from EventBus.
 */
package com.beltavex.archeryplus.ui.train;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.UploadVideoDialog;
import com.beltavex.archeryplus.entity.train.TrainHomeEntity;
import com.beltavex.archeryplus.entity.train.TrainMatch;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.entity.train.TrainScoreGroup;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.TrainHomePresent;
import com.beltavex.archeryplus.presenter.impl.TrainHomePresentImpl;
import com.beltavex.archeryplus.ui.data.train.TrainDataActivity;
import com.beltavex.archeryplus.ui.train.adapter.TrainHomeRecordAdapter;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.TrainHomeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainHomeActivity extends BaseActivity implements TrainHomeView {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.start_base_train)
  TextView startBaseTrain;

  /**
   * Filled in place by getTrainHomeSuccess and handed to the adapter at creation.
   */
  List<TrainRecord> recordList = new ArrayList<>();
  private TrainHomeRecordAdapter recordAdapter;
  private TrainHomePresent homePresent;
  private UploadVideoDialog uploadVideoDialog;
  private TrainMatch trainMatch;

  @Override protected int getLayoutId() {
    return R.layout.activity_train_home;
  }

  @Override protected void afterCreate(Bundle savedInstanceState) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recordAdapter = new TrainHomeRecordAdapter(getContext(), recordList);
    recyclerView.setAdapter(recordAdapter);

    recordAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(int position) {
        // Rows of view type 0 map to recordList at position - 1. For example, tapping position 3
        // opens the detail route with recordList.get(2).
        if (recordAdapter.getItemViewType(position) == 0) {
          ARouter.getInstance().build("/train/record/detail/").withSerializable("trainRecord", recordList.get(position - 1)).navigation(getContext());
        }
      }
    });
    homePresent = new TrainHomePresentImpl(this);
    homePresent.getTrainHome();
    // The event bus is registered only after homePresent exists, so onEvent never runs with it
    // unset.
    EventBus.getDefault().register(this);
    trainMatch = (TrainMatch) FileUtils.file2Object("train_data");
    // A null result means nothing was saved, and then only a log entry is written.
    if (trainMatch != null) {
      long age = 0;
      // A saved time of 0 leaves age at 0, so a session without a timestamp is always resumed.
      if (trainMatch.getTime() != 0L) {
        age = System.currentTimeMillis() - trainMatch.getTime();
      }
      // 12 * 60 * 60 * 1000 = 43,200,000 ms. A session saved 11 hours ago has an age of
      // 39,600,000, which is below the limit, so it is resumed; one saved 13 hours ago is treated
      // as stale.
      if (age < 12 * 60 * 60 * 1000L) {
        uploadVideoDialog = new UploadVideoDialog(getContext());
        // The dialog cannot be cancelled, so the countdown always reaches navigation unless the
        // activity is destroyed first.
        uploadVideoDialog.setCancelable(false);
        uploadVideoDialog.setTips("正在恢复训练");
        uploadVideoDialog.show();
        Message message = myHandler.obtainMessage();
        message.arg1 = 1;
        // The countdown starts at 1 and fires after 60 ms. myHandler keeps it going from there.
        myHandler.sendMessageDelayed(message, 60);
      } else {
        ArrayList<TrainScoreGroup> groups = trainMatch.getGroups();
        if (groups != null && groups.size() > 0) {
          for (int i = 0; i < groups.size(); i++) {
            String screenShoot = groups.get(i).getScreenShoot();
            // A screenshot value of "1" or an empty value is skipped, and only other values are
            // used as file paths.
            if (!"1".equals(screenShoot) && !TextUtils.isEmpty(screenShoot)) {
              File file = new File(screenShoot);
              if (file.exists()) {
                file.delete();
              }
            }
          }
        }
        Loger.e("删除超时数据");
        FileUtils.dealObject("train_data");
      }
      Loger.e(trainMatch);
    } else {
      Loger.e("数据空的");
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AuthSuccessEvent event) {
    // Each AuthSuccessEvent triggers a fresh home request, and its success callback rebuilds
    // recordList.
    homePresent.getTrainHome();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    homePresent.cancleAll();
    // Removing every queued message stops a running countdown from touching the dialog or
    // navigating after the screen is gone.
    myHandler.removeCallbacksAndMessages(null);
    EventBus.getDefault().unregister(this);
  }

  @Override public void showDialog() {

  }

  @Override public void dismissDialog() {

  }

  @Override public void showTips(String info) {
    ToasUtil.showCenterToast(info);
  }

  @OnClick({ R.id.back, R.id.train_analise, R.id.rank, R.id.start_base_train }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        removeStack(this);
        break;
      case R.id.train_analise:
        launcher(TrainDataActivity.class);
        break;
      case R.id.rank:
        launcher(TrainRankActivity.class);
        break;
      case R.id.start_base_train:
        launcher(TrainPrepareActivity.class);
        break;
    }
  }

  @Override public void getTrainHomeSuccess(TrainHomeEntity trainHomeEntity) {
    recordList.clear();
    // A null trainings list leaves recordList empty, but the entity is still passed to the
    // adapter.
    if (trainHomeEntity.getTrainings() != null) {
      recordList.addAll(trainHomeEntity.getTrainings());
    }
    recordAdapter.setHomeEntity(trainHomeEntity);
    recordAdapter.notifyDataSetChanged();

    Loger.e(trainHomeEntity);
  }

  @Override public void getTrainHomeError(int code) {

  }

  /**
   * The no-argument Handler uses the Looper of the thread that creates the activity, so
   * handleMessage runs on that thread and can update the dialog.
   */
  Handler myHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      uploadVideoDialog.setProgressText(msg.arg1);
      // arg1 goes 1, 3, 5 and so on in steps of 2, one message every 60 ms. The first value at or
      // above 100 is 101, reached on the 51st message after about 3.06 seconds.
      if (msg.arg1 >= 100) {
        uploadVideoDialog.dismiss();
        // trainMatch is passed under "match", and removeStack then closes this home screen.
        ARouter.getInstance().build("/train/base/input/").withSerializable("match", trainMatch).navigation(getContext());
        removeStack(getContext());
      } else {
        Message message = myHandler.obtainMessage();
        message.arg1 = msg.arg1 + 2;
        myHandler.sendMessageDelayed(message, 60);
      }
    }
  };
}
