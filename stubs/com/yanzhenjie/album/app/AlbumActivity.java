// Part of the Album replacement (com.yanzhenjie.album; the served 2.1.3 / 2.0.2 are built on the
// support library, which this androidx build does not have): a picker of the images or videos in the
// device's MediaStore.
// The picker screen (it needs an <activity> entry in the manifest): a grid of the MediaStore's
// images or videos, newest first, filtered by the size filter; taps check up to selectCount files;
// 完成 hands the checked files to onResult, back hands "User canceled." to onCancel.
package com.yanzhenjie.album.app;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.AlbumMultipleWrapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends Activity {

    private AlbumMultipleWrapper request;
    private final List<AlbumFile> files = new ArrayList<>();
    private final ArrayList<AlbumFile> checked = new ArrayList<>();
    private Button done;
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = AlbumMultipleWrapper.current;
        if (request == null) {
            finish();
            return;
        }
        int checkedColor = request.widget != null ? request.widget.getCheckedColor() : Color.GREEN;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(request.widget != null ? request.widget.getToolBarColor() : Color.DKGRAY);
        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setText(request.widget != null && request.widget.getTitle() != null ? request.widget.getTitle()
                : request.mediaType == AlbumFile.TYPE_VIDEO ? "视频" : "图片");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
        bar.addView(done);
        root.addView(bar);

        load();
        GridView grid = new GridView(this);
        grid.setNumColumns(Math.max(1, request.columnCount));
        grid.setAdapter(new FilesAdapter(checkedColor));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (files.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setGravity(Gravity.CENTER);
            empty.setText(request.mediaType == AlbumFile.TYPE_VIDEO ? "没有视频" : "没有图片");
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
        updateDone();
    }

    private void load() {
        boolean video = request.mediaType == AlbumFile.TYPE_VIDEO;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED};
        List<String> preChecked = new ArrayList<>();
        if (request.checkedList != null) {
            for (AlbumFile file : request.checkedList) {
                preChecked.add(file.getPath());
            }
        }
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, columns, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                AlbumFile file = new AlbumFile();
                file.setPath(cursor.getString(0));
                file.setMimeType(cursor.getString(1));
                file.setSize(cursor.getLong(2));
                file.setAddDate(cursor.getLong(3));
                if (video) {
                    file.setDuration(cursor.getLong(4));
                }
                file.setMediaType(request.mediaType);
                if (file.getPath() == null) {
                    continue;
                }
                if (request.sizeFilter != null && request.sizeFilter.filter(file.getSize())) {
                    if (!request.afterFilterVisibility) {
                        continue;
                    }
                    file.setDisable(true);
                }
                if (preChecked.contains(file.getPath()) && !file.isDisable()) {
                    file.setChecked(true);
                    checked.add(file);
                }
                files.add(file);
            }
        } catch (RuntimeException e) {
            // no media store to read: an empty picker
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void updateDone() {
        String limit = request.selectCount == Integer.MAX_VALUE ? "" : "/" + request.selectCount;
        done.setText("完成(" + checked.size() + limit + ")");
        done.setEnabled(!checked.isEmpty());
    }

    private void answer(boolean picked) {
        if (answered) {
            return;
        }
        answered = true;
        AlbumMultipleWrapper.current = null;
        if (picked && request.result != null) {
            request.result.onAction(request.requestCode, new ArrayList<>(checked));
        } else if (!picked && request.cancel != null) {
            request.cancel.onAction(request.requestCode, "User canceled.");
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        answer(false);
    }

    @Override
    protected void onDestroy() {
        if (request != null && !answered) {
            answer(false);
        }
        super.onDestroy();
    }

    private static Bitmap thumbnail(String path, BitmapFactory.Options options) {
        try {
            InputStream in = new FileInputStream(path);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private class FilesAdapter extends BaseAdapter {
        private final int checkedColor;

        FilesAdapter(int checkedColor) {
            this.checkedColor = checkedColor;
        }

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AlbumFile file = files.get(position);
            int size = parent.getWidth() > 0 ? parent.getWidth() / Math.max(1, request.columnCount)
                    : (int) (100 * getResources().getDisplayMetrics().density);
            FrameLayout cell = new FrameLayout(AlbumActivity.this);
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView image = new ImageView(AlbumActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            if (Album.getAlbumConfig() != null && Album.getAlbumConfig().getAlbumLoader() != null) {
                Album.getAlbumConfig().getAlbumLoader().load(image, file);
            } else if (file.getMediaType() == AlbumFile.TYPE_IMAGE) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                image.setImageBitmap(thumbnail(file.getPath(), options));
            }
            final TextView mark = new TextView(AlbumActivity.this);
            mark.setGravity(Gravity.CENTER);
            mark.setText("✓");
            mark.setTextColor(Color.WHITE);
            mark.setBackgroundColor(file.isChecked() ? checkedColor : 0x66000000);
            cell.addView(mark, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
            cell.setAlpha(file.isDisable() ? 0.4f : 1f);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (file.isDisable()) {
                        return;
                    }
                    if (file.isChecked()) {
                        file.setChecked(false);
                        checked.remove(file);
                    } else if (checked.size() < request.selectCount) {
                        file.setChecked(true);
                        checked.add(file);
                    }
                    mark.setBackgroundColor(file.isChecked() ? checkedColor : 0x66000000);
                    updateDone();
                }
            });
            return cell;
        }
    }
}
