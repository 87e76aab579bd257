/*
 * Shows the user's name and avatar above a grid of function modules, and lets the user replace the
 * avatar. The grid lists every entry of CustomModule.allFunctionCustoItemTexts except the three
 * indices stored as flagNum0..2, which default to 0, 1 and 2. Tapping the last cell opens
 * CustomTagActivity, and any other cell opens FragmentContainActivity for that module. Tapping the
 * avatar starts the camera or the gallery. The image then goes through ClipImageActivity, and the
 * cropped file is shown, saved as ImagePath and uploaded. tempFile holds the camera output path
 * and is kept across recreation through the saved state.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.function;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.jaydenxiao.common.commonutils.PreferenceUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.SetRegIdInfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.module.CustomModule;
import melrivik.com.exsun.exsuntrafficlawcompany.module.FragmentContainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.customFunction.CustomTagActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.systemSettingFunction.activity.SystemSettingActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.BaseModel;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.StringUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.pictureUtils.ClipImageActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.widgets.CircleimageView;

public class FunctionFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{
    private View view;
    private GridView gridView_module;
    /**
     * Rows shown by the grid, in the same order as moduleStr and the indices in buff.
     */
    private ArrayList< HashMap<String, Object> > ListModule;
    private ImageView im_setting;
    private SimpleAdapter simpleAdapter;
    /**
     * Module text for each grid position, read in onItemClick to tell FragmentContainActivity
     * which module to open.
     */
    private List<String> moduleStr;
    private TextView per_name,department, version_number,enforce_record;
    /**
     * Comma-separated indices of the shown entries. Only the count of its parts is used, to find
     * the last grid position.
     */
    private StringBuffer buff;
    private String name;//用户名称
    /**
     * Indices excluded from the grid, read from the flagNum keys that CustomTagActivity writes
     * when a choice is confirmed.
     */
    private int flagNum0,flagNum1,flagNum2;
    // 请求相机
    private static final int REQUEST_CAPTURE = 100;
    // 请求相册
    private static final int REQUEST_PICK = 101;
    // 请求截图
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE=103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE=104;
    /**
     * Where the camera app writes the photo. It must keep the same path between the capture
     * request and onActivityResult.
     */
    private File tempFile;
    /**
     * Sent to ClipImageActivity as the "type" extra and checked when the crop result arrives.
     */
    private int type;
    private CircleimageView user_pic;
    private LinearLayout login_out;
    private int PAGESIZE=1;
    private int PAGEINDEX=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_function, container,false);
        // Runs before any camera request so that tempFile is set, either restored from the saved
        // state or newly chosen.
        createCameraTempFile(savedInstanceState);
        initView(view,savedInstanceState);
        initData();
        initEvent();
        return view;

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        gridView_module = view.findViewById(R.id.gridView_module);
        im_setting = view.findViewById(R.id.im_setting);
        user_pic = view.findViewById(R.id.user_pic);
        per_name= view.findViewById(R.id.per_name);
        department = view.findViewById(R.id.department);
        version_number= view.findViewById(R.id.version_number);
    }

    @Override
    protected void initData() {
        SetRegIdInfoModel userModel= PreferenceUtils.getInstance().
                getSettingObject(Config.USER_INFO, SetRegIdInfoModel.class);
        // A previously cropped avatar path is loaded from disk. With an empty path, the layout's
        // own image stays.
        String mImage=PreferenceUtils.getInstance().getSettingStr("ImagePath","");
        if(!StringUtils.isEmpty(mImage)){
            Picasso.with(getActivity()).load(new File(mImage)).into(user_pic);
        }
        // Assumes user info was already stored under Config.USER_INFO.
        name=userModel.getReturnValue().getName();
        per_name.setText(name);
        flagNum0 = PreferenceUtils.getInstance().getSettingInt("flagNum0",0);
        flagNum1 = PreferenceUtils.getInstance().getSettingInt("flagNum1",1);
        flagNum2 = PreferenceUtils.getInstance().getSettingInt("flagNum2",2);
        // Must be created before getAdapter, which only appends to it.
        moduleStr = new ArrayList<>();

        gridView_module.setAdapter(getAdapter());
    }

    @Override
    protected void initEvent() {
        im_setting.setOnClickListener(this);
        user_pic.setOnClickListener(this);
        gridView_module.setOnItemClickListener(this);
    }

    /**
     * For example, with eight entries and flags 0, 1 and 2, indices 3 through 7 are kept. buff
     * becomes "3,4,5,6,7", and the grid has five cells.
     */
    public ListAdapter getAdapter() {
        ListModule = new ArrayList<HashMap<String, Object>>();
        buff = new StringBuffer();
        for (int i = 0; i < CustomModule.allFunctionCustoItemTexts.length; i++) {
            if(i!=flagNum0&&i!=flagNum1&&i!=flagNum2){
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("itemText", CustomModule.allFunctionCustoItemTexts[i]);
                map.put("itemImage", CustomModule.allFunctionModuleChecked[i]);
                moduleStr.add(CustomModule.allFunctionCustoItemTexts[i]);
                ListModule.add(map);
                // The first kept index is written alone, and each later one is preceded by a
                // comma, so the string has no leading comma.
                buff= buff.length()==0?buff.append(Integer.toString(i)):buff.append(",").append(Integer.toString(i));
            }
        }
        simpleAdapter = new SimpleAdapter(getContext(), ListModule,
                R.layout.fragment_function_module,
                new String[] { "itemText", "itemImage" },
                new int[] { R.id.imageText, R.id.imageView });
        return simpleAdapter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.im_setting:
                Intent intent = new Intent(getActivity(), SystemSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.user_pic:
                // An action sheet where position 0 takes a photo and position 1 picks from the
                // gallery. "取消" is the cancel button.
                new AlertView("上传头像",null,"取消",null,new String[]{"拍照", "从相册中选择"},
                        getActivity(),AlertView.Style.ActionSheet,new com.bigkoo.alertview.OnItemClickListener(){

                    @Override
                    public void onItemClick(Object o, int position){
                        switch (position){
                            case 0:
                                Intent intentCapture = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes the full image to tempFile instead of
                                // returning it in the result intent.
                                intentCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(tempFile));
                                startActivityForResult(intentCapture, REQUEST_CAPTURE);
                                break;
                            case  1:
                                Intent intentPick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(Intent.createChooser(intentPick, "请选择图片"),
                                        REQUEST_PICK);
                                break;
                        }
                    }
                }).show();
                break;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The number of parts in buff equals the number of grid cells, so length - 1 is the last
        // position. For example, with five cells, position 4 opens CustomTagActivity and positions
        // 0 to 3 open the matching module.
        String[] FunctionNum = buff.toString().split(",");
        // 最后一项为自定义入口
        if(FunctionNum.length - 1 == position )
        {
            Intent intentCustom = new Intent(getContext(), CustomTagActivity.class);
            startActivity(intentCustom);
        }else
        {
            Intent intent = new Intent(getContext(), FragmentContainActivity.class);
            intent.putExtra("moduleStr",moduleStr.get(position));
            startActivity(intent);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // A camera result carries no data URI here. The photo is read back from
                    // tempFile.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // The gallery returns the chosen image's URI, which goes straight to cropping.
                Uri uri = data.getData();
                // 启动裁剪
                gotoClipActivity(uri);
                break;
            case REQUEST_CROP_PHOTO:
                // 读取裁剪后的图片
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // ClipImageActivity returns the cropped image's URI. This is resolved to a file
                // path so it can be decoded, stored and uploaded.
                Uri uri1 = data.getData();
                if (uri1 != null) {
                    String cropImagePath = getRealFilePathFromUri(getActivity(), uri1);
                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                    if (type == 1) {
                        user_pic.setImageBitmap(bitMap);
                    } else {
                        user_pic.setImageBitmap(bitMap);
                    }
                    // Saving the path lets initData show this avatar the next time the fragment is
                    // created.
                    PreferenceUtils.getInstance().setSettingString("ImagePath",cropImagePath);
                    uploadHeadPortrait(cropImagePath);
                }
                break;
            default:
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // tempFile is kept so that a recreated fragment can still find the camera output when the
        // result arrives.
        outState.putSerializable("tempFile", tempFile);
    }
    /***
     *
     * 功能:创建临时保存拍照文件
     *
     */
    private void createCameraTempFile(Bundle savedInstanceState) {
        // When the fragment is restored, the saved file is reused. Otherwise a new timestamp-named
        // jpg is chosen under /images/ on external storage.
        if (savedInstanceState != null
                && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            tempFile = new File(
                    checkDirPath(Environment.getExternalStorageDirectory()
                            .getPath() + "/images/"), System
                    .currentTimeMillis() + ".jpg");
        }
    }

    private static String checkDirPath(String dirPath) {
        // An empty path returns "" without touching the file system.
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // The directory is created before the camera is asked to write into it.
            dir.mkdirs();
        }
        return dirPath;
    }
    /**
     * 启动裁剪
     *
     * @param uri
     *            图片Uri
     */
    public void gotoClipActivity(Uri uri) {
        // A null URI ends the flow silently and no crop is started.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }
    /**
     * 根据Uri返回文件绝对路径,支持file和content两种Uri
     */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        if (null == uri)
            return null;

        final String scheme = uri.getScheme();
        String data = null;
        // A URI with no scheme is treated like a file URI, and its path is used as it is.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content URIs, the DATA column of the first row gives the path. Any other scheme,
            // or a missing row or column, returns null.
            Cursor cursor = context.getContentResolver().query( uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                    null,null, null );
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed even when it has no rows.
                cursor.close();
            }
        }
        return data;
    }

    /**
     *  设置头像
     */
    public void uploadHeadPortrait(String files) {
        File file = new File(files);
        //多媒体类型。
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        // The file is sent as a multipart part named "image", using the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface uploadInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Call<BaseModel> call=uploadInterface.uploadHeadPortrait(body);

        call.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // The response body is read but not acted on, so a successful upload gives no
                // feedback.
                if(response.body() != null){
                    BaseModel baseModel= response.body();
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // A failed upload is only logged. The local ImagePath and the shown avatar stay
                // changed.
                Log.e("UploadFile", t.getMessage());
            }
        });
    }
}
