/*
 * Feeds a RecyclerView of cameras. List entries are shown as network video streams, and when type
 * is 0 an extra row at position 1 shows the device's own camera preview on a SurfaceView. The
 * adapter holds at most one android.hardware.Camera, opened by start and released by stop;
 * cameraId picks which device start opens. The open flag decides whether surface callbacks reopen
 * or release that camera. Other taps are passed to an OnConnectListener with the adapter position,
 * and stream rows mark their entry connected once the player is prepared.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.train.CameraType;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

import java.io.IOException;
import java.util.List;

public class CameraAdapter extends BaseAdapter<CameraType> {


    /**
     * Layout mode: 0 inserts the local camera row. The two-argument constructor leaves it at 0, so
     * that constructor also gets the row.
     */
    private  int type;
    /**
     * Whether the local preview should be running. It is set from outside through setOpen and
     * cleared by the connect button, and the surface callbacks read it to decide whether to reopen
     * or release the camera.
     */
    boolean open;
    /**
     * Device index passed to Camera.open; switchCamera toggles it between 0 and 1.
     */
    int cameraId = 0;
    /**
     * The opened camera, or null when none is held. stop releases it and resets it to null so a
     * later start can open again.
     */
    private  Camera camera;
    public CameraAdapter(Context context, List<CameraType> cameraTypes,int type) {
        super(context, cameraTypes);
        this.type = type;
    }
    public CameraAdapter(Context context, List<CameraType> cameraTypes) {
        super(context, cameraTypes);
    }
    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so the local camera row never appears on its own.
        // Otherwise type 0 adds one row: three entries give four rows.
        return super.getItemCount()==0?0:super.getItemCount() + (type==0?1:0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 in type 0 is the local camera (view type 0). Every other position,
        // including position 0, is a stream row (view type 1).
        if (type==0&&position == 1) {
            return 0;
        } else {
            return 1;
        }
    }


    public int getCameraId() {
        return cameraId;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // View type 1 gets the stream row layout and view type 0 gets the local preview layout,
        // matching getItemViewType.
        if (viewType == 1) {
            return getView(parent, R.layout.recycler_view_item_arena_camera);
        } else {
            return getView(parent, R.layout.recycler_view_item_camera);
        }
    }

    public CameraAdapter.OnConnectListener onConnectListener;
    public void setOnConnectListener(CameraAdapter.OnConnectListener  onConnectListener){
        this.onConnectListener = onConnectListener;
    }

    /**
     * Sets the connect label from the entry's status and bind flags. A connected entry shows a
     * bind or disconnect prompt in orange, depending on whether it is bound; an unconnected one
     * shows a grey not-connected label.
     */
    public void initStatus(TextView connect, CameraType connectType) {
        if (connectType.isStatus()) {
            if (connectType.isIsBind()) {
                connect.setText("断开连接");
            } else {
                connect.setText("点击绑定");
            }
            connect.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_light));
        } else {
            connect.setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
            connect.setText("未连接");
        }
    }


    /**
     * Any camera still held is released first, since the same device cannot be opened twice. The
     * preview size is the first supported size whose width fits the screen height and whose height
     * fits the screen width. On a 1080x1920 portrait screen, 1920x1080 is accepted; if no size
     * fits, the default stays. Camera.open throws on failure, and an IOException from attaching
     * the surface is only logged.
     */
    public void start(SurfaceView surfaceView) {
        stop();
        int hight = ScreenInfo.getWidth(getContext());
        int width = ScreenInfo.getHeight(getContext());
        camera = Camera.open(cameraId);
        Camera.Parameters mParams = camera.getParameters();
        List<Camera.Size> previewSizeList = mParams.getSupportedPreviewSizes();
        for (int i = 0; i < previewSizeList.size(); i++) {
            Camera.Size size = previewSizeList.get(i);
            Loger.e(size.width + "预览宽高" + size.height);
            if (size.width <= width && size.height <= hight) {
                //实际预览的大小
                mParams.setPreviewSize(size.width, size.height);
                camera.setParameters(mParams);
                break;
            }
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();//开始预览
        } catch (IOException e) {
            e.printStackTrace();
            Loger.e("start"+e.toString());
        }
    }

    public void setOpen(boolean b) {
        open = b;
    }


    public  boolean isOpen(){
        return open;
    }
    /**
     * Does nothing when no camera is held, so start can call it before every open.
     */
    public void stop() {

        if (camera != null) {
            camera.stopPreview();//关闭预览
            camera.release();//释放照相机
            camera = null;
        }

    }

    /**
     * Flips between device 0 and 1 and restarts the preview on the same surface; start releases
     * the previous device first.
     */
    private void switchCamera(SurfaceView surfaceView) {
        if (cameraId == 0) {
            cameraId = 1;
        } else {
            cameraId = 0;
        }

        start(surfaceView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // Holds the view type, not the position, so the two branches below choose the row kind.
        int position = getItemViewType(pos);
        if (position == 0) {

            SurfaceView surfaceView = (SurfaceView) holder.getView(R.id.surface_view);
            TextView connect = holder.getTextView(R.id.connect);
            // The label and the visibility of the switch control reflect the open flag at bind
            // time.
            if (open) {
                connect.setText("点击关闭");
                holder.getFrameLayout(R.id.switch_camera).setVisibility(View.VISIBLE);
            } else {
                holder.getFrameLayout(R.id.switch_camera).setVisibility(View.GONE);
                connect.setText("点击开启");
            }
            holder.getFrameLayout(R.id.switch_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchCamera(surfaceView);
                }
            });
            connect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the preview is off, the listener is handed the surface; the open flag
                    // is not changed here.
                    if (!open) {
                        if (onConnectListener != null) {
                            onConnectListener.openCamera(surfaceView);
                        }
                    } else {
                        // Clearing the flag here also releases the camera, but does not hide the
                        // switch button.
                        open = false;
                        stop();
                        connect.setText("点击开启");
                    }


                }
            });
            // While open, a recreated surface gets a fresh camera and a destroyed surface releases
            // it. The flag stays set in both cases, so the preview comes back on the next
            // surfaceCreated.
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    Loger.e("surfaceCreated");
                    if (open) {
                        stop();
                        start(surfaceView);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                    Loger.e("surfaceChanged");
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                    Loger.e("surfaceDestroyed");
                    if (open) {
                        stop();
                    }
                }
            });

        }
        if (position == 1) {
            // skip the local camera item, which only exists when type == 0
            int j;
            // With type 0 and four rows, positions 0, 2 and 3 read list entries 0, 1 and 2.
            if (type == 0 && pos > 1) {
                j = pos - 1;
            } else {
                j = pos;
            }

            CameraType cameraType = list.get(j);
            String playUrl;
            PLVideoTextureView videoView = (PLVideoTextureView) holder.findViewById(R.id.video_view);
            videoView.setDisplayAspectRatio(2);
            // The number comes from the adapter position, so with the local row present the entry
            // at position 2 is labelled device 3.
            holder.getTextView(R.id.count).setText("设备"+(pos + 1));
            playUrl = cameraType.getPlayUrl();
            TextView connect = holder.getTextView(R.id.connect);
            initStatus(connect, cameraType);
            videoView.setOnErrorListener(new PLOnErrorListener() {
                @Override
                public boolean onError(int errorCode) {
                    Loger.e(pos + "onError" + errorCode);
                    return false;
                }
            });
            int finalSize = j;
            // Marks the entry connected in the list, so later binds of this row keep the connected
            // label, and then redraws the label.
            videoView.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int preparedTime) {
                    Loger.e(pos + "onPrepared" + preparedTime);
                    holder.getTextView(R.id.connect).setText("连接成功");
                    cameraType.setStatus(true);
                    list.get(finalSize).setStatus(true);
                    initStatus(connect, cameraType);
                }
            });
            videoView.setVideoPath(playUrl);
            videoView.start();
            String typeName = cameraType.getType();
            // The entry's type picks the title and the tap targets. ezviz rows react on the
            // background and the connect text, and UAV rows on the background and the video. Any
            // other type gets no title or click handlers here.
            switch (typeName) {
                case "ezviz":
                    holder.getView(R.id.bg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onConnectListener != null) {
                                // Receives the adapter position, not the list index; with the
                                // local row present it is one more than the index for positions
                                // above 1.
                                onConnectListener.connectSportCamera(pos);
                            }

                        }
                    });
                    holder.getTextView(R.id.camera_title).setText("萤石运动相机");
                    holder.getTextView(R.id.connect).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onConnectListener != null) {
                                onConnectListener.connectSportCamera(pos);
                            }

                        }
                    });
                    break;
                case "UAV":
                    holder.getTextView(R.id.camera_title).setText("大疆无人机");
                    holder.getView(R.id.bg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (onConnectListener != null) {
                                onConnectListener.connectUnnameVehical(pos);
                            }
                        }
                    });
                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onConnectListener != null) {
                                onConnectListener.connectUnnameVehical(pos);
                            }
                        }
                    });

                    break;
                default:
                    break;
            }


        }

    }

    /**
     * Callbacks to the hosting screen. Stream rows report the tapped adapter position, and the
     * local row hands over its SurfaceView for opening.
     */
    public interface OnConnectListener {
        void connectSportCamera(int pos);

        void connectUnnameVehical(int pos);

       void openCamera(SurfaceView surfaceView);

       void closeCamera();
    }


}
