/*
 * Offers a bottom sheet with save and cancel actions for one image URL. Save asks ImageUtils.load
 * for the bitmap, and its success callback calls saveImageToGallery, which writes the bitmap to an
 * archeryplus folder on external storage and broadcasts a media scan. The sheet closes as soon as
 * the load is requested, so the file write and the toast come later from the callback. genfilename
 * builds the file name from imgurl.
 */
package com.beltavex.archeryplus.dialog.bottomsheetdialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoViewLongClickDialog {

    private Context context;
    /**
     * Image location read both by the loader in show and by genfilename when naming the saved
     * file.
     */
    private String imgurl;

    public PhotoViewLongClickDialog(String url, Context context) {
        this.imgurl = url;
        this.context = context;
    }

    public void show() {
        Loger.e("图片地址" + imgurl);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.bottomsheetdialog_photoviewlongclick, null);
        TextView save = (TextView) view.findViewById(R.id.save);
        TextView canacel = (TextView) view.findViewById(R.id.cancel);
        canacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageUtils.load(context, imgurl, new ImageUtils.LoadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        saveImageToGallery(context, bitmap);
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
                // Runs right after the load is requested rather than in onSuccess, so the sheet is
                // gone before the file is written.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    //保存图片
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "archeryplus";
        File appDirFile = new File(appDir);
        if (!appDirFile.exists()) {
            // mkdir creates only this last folder and relies on the external storage root already
            // existing.
            appDirFile.mkdir();
        }
        String fileName = genfilename() + ".png";
        // The name comes from the URL, so saving the same image again opens the same file, and
        // FileOutputStream replaces its contents.
        File file = new File(appDirFile, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so gallery apps can list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            ToasUtil.showToastBottom(context, "已保存图片到archeryplus");
            // The return value reports only whether compress succeeded; an IOException instead
            // falls through to false after its stack trace is printed.
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String genfilename() {
        String name = "";
        //取最后一级目录名与不含扩展名的文件名拼成文件名
        int last = imgurl.lastIndexOf(".");
        int before = imgurl.lastIndexOf("/");
        int beforebefore = imgurl.lastIndexOf("/", before - 1);

        // For a URL ending in /b/photo.jpg this joins b and photo into bphoto. With no dot after
        // the last slash, as in /dir/img, the whole last segment is kept, giving dirimg.
        name = imgurl.substring(beforebefore + 1, before) + imgurl.substring(before + 1, last > before ? last : imgurl.length());
        return name;
    }


}
