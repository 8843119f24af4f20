/*
 * Guides a two-step upload in a 300 dp dialog. Tapping the cover opens the album video picker; the
 * chosen path goes to selectPath, the caller uploads it and calls setImageCover, which sets
 * hasVideo. setArrowLineList fills the list, and tapping a row whose status is true records its
 * id. Commit checks the video first, then the selection, writing any complaint into tvSelect, and
 * only then calls up; the dialog stays open.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.SelectArrowLineAdapter;
import com.beltavex.archeryplus.entity.ArrowLoadBean;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * 积分赛上传箭道视频：点封面选一段视频（交给 selectPath 上传，传完 setImageCover 显示封面），
 * 选一条可用的箭道，提交时把箭道 id 交给 up。
 */
public class UpArrowLoadDialog extends Dialog {

    private OnConfirmListener onConfirmListener;
    private RecyclerView recyclerView;
    private ImageView ivCover;
    private TextView tvSelect;
    /**
     * Id of the chosen lane row; reset to null whenever a new list is set.
     */
    private String selectId;
    /**
     * Becomes true only in setImageCover, so a video that is picked but still uploading does not
     * yet allow commit; nothing sets it back to false.
     */
    private boolean hasVideo;

    public UpArrowLoadDialog(Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_up_arrow_load, null);
        setContentView(view);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 300 dp converted to pixels, e.g. 900 px at density 3.
        attributes.width = ScreenInfo.dip2px(getContext(), 300);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ivCover = view.findViewById(R.id.iv_cover);
        tvSelect = view.findViewById(R.id.tv_select_video);
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickVideo();
            }
        });
        view.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With neither a video nor a lane chosen, only the video message shows, because
                // this check returns first.
                if (!hasVideo) {
                    tvSelect.setText("请先选择箭道视频");
                    return;
                }
                if (selectId == null) {
                    tvSelect.setText("请选择箭道");
                    return;
                }
                if (onConfirmListener != null) {
                    onConfirmListener.up(selectId);
                }
            }
        });
    }

    private void pickVideo() {
        // multipleChoice with selectCount(1) makes the picker return a list of at most one file;
        // camera(true) also allows recording a new video.
        Album.video(getContext())
                .multipleChoice()
                .selectCount(1)
                .camera(true)
                .columnCount(3)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // An empty result leaves the dialog unchanged, so the text keeps its
                        // previous message.
                        if (result.size() > 0) {
                            selectVideo(result.get(0).getPath());
                        }
                    }
                })
                .start();
    }

    /**
     * 选中的视频交给监听者上传
     */
    public void selectVideo(String path) {
        // Shows the uploading text even with no listener set, in which case nothing is uploaded
        // and hasVideo stays false.
        tvSelect.setText("视频上传中…");
        if (onConfirmListener != null) {
            onConfirmListener.selectPath(path);
        }
    }

    /**
     * 视频上传完成后显示其封面
     */
    public void setImageCover(String cover) {
        hasVideo = true;
        tvSelect.setText("视频已上传");
        ImageUtils.load(getContext(), cover, ivCover);
    }

    public void setArrowLineList(final ArrayList<ArrowLoadBean> data) {
        final SelectArrowLineAdapter adapter = new SelectArrowLineAdapter(getContext(), data);
        // Cleared before the new adapter appears, so an id from an earlier list cannot be
        // submitted.
        selectId = null;
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows whose status is false ignore taps: neither the adapter's highlight nor
                // selectId changes.
                if (data.get(position).isStatus()) {
                    adapter.setmPosition(position);
                    selectId = data.get(position).getId();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {

        void selectPath(String path);

        void up(String id);
    }
}
