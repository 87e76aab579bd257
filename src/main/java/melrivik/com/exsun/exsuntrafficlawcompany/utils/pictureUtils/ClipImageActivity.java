/*
 * Lets the user crop a picture to a square. The Uri from the launching intent is decoded into a
 * bitmap, and the activity closes with no result if the picture cannot be read. On OK, the centred
 * square is cut out, written as a JPEG to a file from FileUtils.createTmpFile, and returned with
 * RESULT_OK as that file's Uri. On cancel or a write error, the activity finishes without setting
 * a result, so the caller receives RESULT_CANCELED.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.utils.pictureUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;

/**
 * 头像裁剪 : 预览图片中间的正方形, 确定后存为文件, 以其 Uri 作为结果返回
 */
public class ClipImageActivity extends BaseActivity implements View.OnClickListener {
    private ImageView clip_image;
    private TextView clip_cancel, clip_ok;
    /**
     * Set only in initData; onClick relies on it being non-null.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        // initView must run before initData, since initData puts the decoded picture into
        // clip_image.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        clip_image = findViewById(R.id.clip_image);
        clip_cancel = findViewById(R.id.clip_cancel);
        clip_ok = findViewById(R.id.clip_ok);
    }

    @Override
    protected void initData() {
        try {
            // The picture's Uri comes from the launching intent's data.
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            Log.e("ClipImage", e.toString());
        }
        // 读不出图片时不裁剪, 结果为取消
        if (bitmap == null) {
            // No result is set, so the caller receives RESULT_CANCELED.
            finish();
            return;
        }
        clip_image.setImageBitmap(bitmap);
    }

    private void initEvent() {
        clip_cancel.setOnClickListener(this);
        clip_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clip_cancel:
                finish();
                break;
            case R.id.clip_ok:
                // The square's side is the shorter edge. For 800×600, size is 600 and the crop
                // starts at x 100 and y 0.
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Bitmap clip = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                        (bitmap.getHeight() - size) / 2, size, size);
                File file = FileUtils.createTmpFile(this);
                // Creates any missing parent folders so that FileOutputStream can open the file.
                file.getParentFile().mkdirs();
                try {
                    OutputStream out = new FileOutputStream(file);
                    // JPEG at quality 90.
                    clip.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                } catch (IOException e) {
                    Log.e("ClipImage", e.toString());
                    finish();
                    return;
                }
                // The caller reads the cropped file's location from the result intent's data.
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                finish();
                break;
        }
    }
}
