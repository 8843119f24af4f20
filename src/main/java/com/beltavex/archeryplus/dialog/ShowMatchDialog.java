/*
 * Builds a shareable result image for a match from a background chosen by bow type. The score is
 * drawn large in the middle and the user name near the bottom, and the image is shown in the
 * dialog's image view. Once the avatar at path loads, it is drawn as a circle above the name, and
 * the image is saved to share.png and offered through the system share chooser. The constructor
 * sets the fields before createImage runs, because the drawing reads userName and path from them.
 * Avatar loading is asynchronous, so saving and sharing happen later in the callback, and not at
 * all if loading fails.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.io.File;

public class ShowMatchDialog extends Dialog {
    Activity activity;

    public ShowMatchDialog(Activity context, String type, String path, String username, int score) {
        super(context, R.style.shape_dialog);
        this.activity = context;
        this.type = type;
        this.userName = username;
        this.path = path;
        this.score = score;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_match, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        createImage(type, score);


    }

    private String type;
    int score;
    private String userName;
    private String path;

    /**
     * The type must equal one of the five labels below. Each one decodes its background resource
     * and copies it as a mutable ARGB_8888 bitmap, since a Canvas can only draw into a mutable
     * bitmap.
     */
    private void createImage(String type, int score) {
        Bitmap bitmap = null;
        switch (type) {
            case "光弓":
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.match_show_barebow).copy(Bitmap.Config.ARGB_8888, true);
                break;
            case "传统":
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.match_show_tradition).copy(Bitmap.Config.ARGB_8888, true);
                break;
            case "反曲":
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.match_show_reverse).copy(Bitmap.Config.ARGB_8888, true);
                break;
            case "复合":
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.match_show_composite).copy(Bitmap.Config.ARGB_8888, true);
                break;
            case "美猎":
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.match_show_hunting).copy(Bitmap.Config.ARGB_8888, true);
                break;
        }

        String text = String.valueOf(score);
        final Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        float textSize = 18;
        paint.setTextSize(ScreenInfo.sp2px(getContext(), textSize));
        paint.setStrokeWidth(154);
        paint.setTextSize(154);
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the text box vertically: top is negative and bottom positive, so bottom minus
        // top is the line height. For a 1000 px tall bitmap with top -146 and bottom 38 this gives
        // (1000 - 38 - 146) / 2 + 146 = 554, which places the box from 408 to 592 around the
        // middle row 500.
        int baseline = (bitmap.getHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // The left edge is half the measured score width left of the bitmap's centre, in integer
        // pixels, so the digits sit centred horizontally.
        canvas.drawText(text, bitmap.getWidth() / 2 - rect.width() / 2, baseline, paint);

        paint.setTextSize(30);
        paint.setTextAlign(Paint.Align.LEFT);
        Rect usernameRect = new Rect();
        paint.getTextBounds(userName, 0, userName.length(), usernameRect);
        paint.getFontMetricsInt();

        // An effectively final alias is needed because bitmap is reassigned in the switch, and the
        // anonymous listener below has to capture it.
        Bitmap finalBitmap = bitmap;
        img.setImageBitmap(finalBitmap);
        // The name is centred on x 132, the same x as the avatar circle, and its baseline sits one
        // text height above the bottom edge. A 22 px tall name on a 1000 px bitmap gets baseline
        // 978.
        canvas.drawText(userName, 132 - usernameRect.width() / 2, finalBitmap.getHeight() - usernameRect.height(), paint);
        // The avatar is requested at 132 by 132 px, and a failed load is only logged, so the score
        // image is never shared.
        ImageUtils.loadSize(getContext(), path, 132, 132, new ImageUtils.LoadListener() {
            @Override
            public void onSuccess(Bitmap resource) {
                Loger.e(resource.getWidth() + "onSuccess" + resource.getHeight());
                // draw the loaded avatar as a circle onto the share image, then share it
                BitmapShader shader = new BitmapShader(resource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix shaderMatrix = new Matrix();
                shaderMatrix.setTranslate(132 - resource.getWidth() / 2f, finalBitmap.getHeight() - 95 - 66 - resource.getHeight() / 2f);
                shader.setLocalMatrix(shaderMatrix);
                // The same paint is reused, and once it has a shader the circle is filled with
                // avatar pixels in place of its colour.
                paint.setShader(shader);
                paint.setAntiAlias(true);
                // The circle's centre sits 161 px above the bottom edge, and its radius is half
                // the loaded width, 66 px for the requested 132 px. The shader is offset so the
                // avatar is centred on the circle.
                canvas.drawCircle(132, finalBitmap.getHeight() - 95 - 66, resource.getWidth() / 2, paint);
                File file = FileUtils.saveImage(activity, finalBitmap, "share.png");
                Uri imageUri = FileUtils.getUri(activity, file);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");
                activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
            }

            @Override
            public void onFail(Exception e) {
                Loger.e("onFail" + e);
            }
        });

    }

    @BindView(R.id.img)
    ImageView img;
}
