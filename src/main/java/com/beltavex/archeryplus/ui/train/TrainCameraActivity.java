/*
 * Shows the user's cameras in a horizontal list. After the layout is bound, afterCreate injects
 * the match extra, attaches a CameraAdapter over cameraList and asks CameraListPresentImpl for the
 * camera list. The success callback fills cameraList from the two groups in the response, tags
 * each entry with its source, and refreshes the adapter. On destroy, the video player in each
 * attached item is stopped before both presenters' pending work is cancelled.
 */
package com.beltavex.archeryplus.ui.train;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.train.CameraEntity;
import com.beltavex.archeryplus.entity.train.CameraType;
import com.beltavex.archeryplus.presenter.impl.BindCameraPresentImpl;
import com.beltavex.archeryplus.presenter.impl.CameraListPresentImpl;
import com.beltavex.archeryplus.ui.arena.adapter.CameraAdapter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BindCameraView;
import com.beltavex.archeryplus.view.CameraListView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class TrainCameraActivity extends BaseActivity implements CameraListView, BindCameraView {

  @BindView(R.id.back)
  ImageView back;

  @BindView(R.id.recycler_view_personal)
  RecyclerView recyclerViewPersonal;

  @Autowired(name = "match")
  Match match;

  /**
   * The success callback changes this list in place (clear, then add) right before
   * notifyDataSetChanged.
   */
  private List<CameraType> cameraList = new ArrayList<>();
  CameraAdapter cameraAdapter;
  private CameraListPresentImpl cameraListPresent;
  private BindCameraPresentImpl bindCameraPresent;

  @Override protected int getLayoutId() {
    return R.layout.activity_train_camera;
  }

  @Override protected void afterCreate(Bundle savedInstanceState) {
    // Injection has to come first, because match is empty until it fills the field from the
    // Intent.
    ARouter.getInstance().inject(this);

    recyclerViewPersonal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    // Adds spacing between camera items through BottomSpaceDecoration(0, 30).
    recyclerViewPersonal.addItemDecoration(new BottomSpaceDecoration(0, 30));
    cameraAdapter = new CameraAdapter(this, cameraList);
    recyclerViewPersonal.setAdapter(cameraAdapter);
    cameraListPresent = new CameraListPresentImpl(this);
    // The request is sent only after the adapter is attached, so the success callback finds
    // cameraAdapter already set.
    cameraListPresent.getMyCameraList();
    bindCameraPresent = new BindCameraPresentImpl(this);
  }

  @Override
  protected void onDestroy() {
    // getChildCount counts only item views that are attached right now, so views the RecyclerView
    // has recycled or detached are not visited.
    int childCount = recyclerViewPersonal.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = recyclerViewPersonal.getChildAt(i);
      if (child != null) {
        // Each attached item must contain R.id.video_view, because the player found there is used
        // without a null check.
        PLVideoTextureView video = child.findViewById(R.id.video_view);
        // Players are paused and stopped before super.onDestroy, while their views are still
        // attached.
        video.pause();
        video.stopPlayback();
      }
    }
    super.onDestroy();
    // Both presenters are cancelled after the superclass teardown, so no request result arrives
    // for a destroyed screen.
    bindCameraPresent.cancleAll();
    cameraListPresent.cancleAll();
  }

  @Override public void showDialog() {

  }

  @Override public void dismissDialog() {

  }

  @Override public void showTips(String info) {

  }

  /**
   * Back is the only id bound to this handler, and tapping it passes this activity to removeStack.
   */
  @OnClick(R.id.back) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        removeStack(this);
        break;
    }
  }

  @Override public void getCameraListSuccess(CameraEntity cameraRes) {
    // Either group may be null, and a null group is skipped. For example, 2 ezviz entries and 1
    // UAV entry give a list of 3 in the order ezviz, ezviz, UAV.
    List<CameraType> ezviz = cameraRes.getEzviz();
    List<CameraType> uav = cameraRes.getUAV();
    // Clearing first means a repeated success replaces the list instead of adding duplicate
    // entries.
    cameraList.clear();
    if (ezviz != null) {
      for (int i = 0; i < ezviz.size(); i++) {
        CameraType cameraType = ezviz.get(i);
        // setType changes the response objects themselves, and the adapter reads that tag for each
        // entry.
        cameraType.setType("ezviz");
        cameraList.add(cameraType);
      }
    }
    if (uav != null) {
      for (int i = 0; i < uav.size(); i++) {
        CameraType cameraType = uav.get(i);
        cameraType.setType("UAV");
        cameraList.add(cameraType);
      }
    }
    Loger.e(cameraRes);
    cameraAdapter.notifyDataSetChanged();
  }

  @Override public void getCameraListError(int code, String e) {

  }

  @Override public void bindSuccess(int code, CameraType response) {

  }

  @Override public void bindError(int code) {

  }

  @Override public void unBindSuccess(int code, CameraType response) {

  }

  @Override public void unBindError(int code) {

  }
}
