/*
 * Lets the user pick exactly three functions as shortcuts and saves the choice on the device and
 * on the server. The upper grid starts with every entry of CustomModule.allRadioButtonItemTexts.
 * Tapping an entry moves it to the lower grid, and tapping a lower entry moves it back. Confirming
 * requires three picks. For each pick in pick order, it stores the name and its index in
 * allRadioButtonItemTexts as rb_Name0..2 and flagNum0..2 in preferences. It then posts the
 * comma-joined names with the user id, and on success returns to RoleMainActivity.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.customFunction;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.jaydenxiao.common.commonutils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.SetRegIdInfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.module.CustomModule;
import melrivik.com.exsun.exsuntrafficlawcompany.module.RoleMainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.BaseModel;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;

public class CustomTagActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private GridView gridView_up,gridView_down;
    /**
     * Entries not yet picked, each a map of "itemText" and a green "itemImage". SimpleAdapter
     * binds these two keys to R.id.imageText and R.id.imageView.
     */
    private List< HashMap<String, Object> > upList;
    /**
     * Picked entries in the order they were tapped, never more than three. That order becomes slot
     * 0, 1 and 2 when the choice is confirmed.
     */
    private ArrayList< HashMap<String, Object> > downList;
    private SimpleAdapter simpleUpAdapter,simpleDownAdapter;
    private LinearLayout confirm_custom;
    /**
     * Reused on every getDownAdapter call, but a new map is assigned each time, so entries already
     * in downList are not overwritten.
     */
    private HashMap<String, Object> map;
    /**
     * Hands the tapped entry's text from the upper grid's click handler to getDownAdapter.
     */
    private String down_itemText;
    private int userId;//用户ID


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tag);

        // initView must run before initEvent because the listeners use the views and the upList,
        // downList and adapters that initView creates.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        iv_back = findViewById(R.id.iv_back);
        gridView_up = findViewById(R.id.gridView_up);
        gridView_down = findViewById(R.id.gridView_down);
        confirm_custom = findViewById(R.id.confirm_custom);

        // Created before any listener is attached, so the size checks in the click handlers never
        // see null.
        downList = new ArrayList< HashMap<String, Object> >();

        gridView_up.setAdapter(getUpAdapter());
    }

    @Override
    protected void initData() {
        SetRegIdInfoModel userModel= PreferenceUtils.getInstance().
                getSettingObject(Config.USER_INFO, SetRegIdInfoModel.class);
        // Assumes user info was already stored under Config.USER_INFO. The id is sent with the
        // confirmed choice.
        userId=userModel.getReturnValue().getUserId();
    }

    private void initEvent(){
        iv_back.setOnClickListener(this);
        confirm_custom.setOnClickListener(this);

        gridView_up.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // A size of three means the limit is reached. A fourth tap only shows a toast and
                // leaves both lists as they are.
                if(downList.size() > 2 )
                {
                    Toast.makeText(CustomTagActivity.this, "选择不得超过3个", Toast.LENGTH_SHORT).show();
                }else
                {
                    // The text is read before remove(position), because removing shifts later
                    // entries down one place.
                    down_itemText=upList.get(position).get("itemText").toString();
                    upList.remove(position);
                    simpleUpAdapter.notifyDataSetChanged();
                    // A new adapter is built over downList on each pick. This appends the new
                    // entry with a blue image.
                    gridView_down.setAdapter(getDownAdapter(position));
                }
            }
        });
        gridView_down.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A returned entry goes to the end of upList with a green image, so it does not
                // regain its former position. For example, taking the first entry and then
                // returning it puts it last.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("itemText", downList.get(position).get("itemText"));
                map.put("itemImage", R.drawable.green);
                upList.add(map);
                downList.remove(position);
                simpleDownAdapter.notifyDataSetChanged();
                simpleUpAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Also assigns upList and simpleUpAdapter, which the click handlers later change and refresh.
     */
    private ListAdapter getUpAdapter(){
        upList = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < CustomModule.allRadioButtonItemTexts.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("itemText", CustomModule.allRadioButtonItemTexts[i]);
            map.put("itemImage", R.drawable.green);
            upList.add(map);
        }
        simpleUpAdapter = new SimpleAdapter(this, upList,
                R.layout.activity_custom_item_up,
                new String[] { "itemText", "itemImage" },
                new int[] { R.id.imageText, R.id.imageView });
        return simpleUpAdapter;
    }
    private ListAdapter getDownAdapter(int num){
        map=new HashMap<String, Object>();
        map.put("itemText",down_itemText);
        map.put("itemImage", R.drawable.blue);
        downList.add(map);
        simpleDownAdapter = new SimpleAdapter(this, downList,
                R.layout.activity_custom_item_up,
                new String[] { "itemText", "itemImage" },
                new int[] { R.id.imageText, R.id.imageView });
        return simpleDownAdapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.confirm_custom:
                // Because picks are capped at three, passing this check means exactly three are
                // chosen.
                if(downList.size() < 3 ){
                    ToastCommonUtil.showCommonToast(getBaseContext(),"请选择三个功能");
                }else
                {
                    String parameters="";
                    // Each pick is matched by text to its index in allRadioButtonItemTexts. For
                    // example, picks matching indices 4, 0 and 7 store flagNum0=4, flagNum1=0 and
                    // flagNum2=7. The parameters string becomes the three texts joined by commas,
                    // with no trailing comma after the last.
                    for (int i=0;i<downList.size();i++){
                        for (int j=0;j<CustomModule.allRadioButtonItemTexts.length;j++){
                            if(downList.get(i).get("itemText").toString().equals(CustomModule.allRadioButtonItemTexts[j])){
                                PreferenceUtils.getInstance().setSettingString("rb_Name"+i,CustomModule.allRadioButtonItemTexts[j]);
                                PreferenceUtils.getInstance().setSettingInt("flagNum"+i,j);
                                if(i<downList.size()-1){
                                    parameters=parameters+CustomModule.allRadioButtonItemTexts[j]+",";
                                }else {
                                    parameters=parameters+CustomModule.allRadioButtonItemTexts[j];
                                }

                            }
                        }
                    }
                    // The preferences are written before the request, so they hold the new choice
                    // even if the request fails.
                    setUserParameters(userId,parameters);
                }
                break;
        }
    }
    /**
     * 自定义功能请求实体
     */
    public class HttpRequestEntity{
        /**
         * Public fields holding the user id and the comma-joined names passed to
         * setUserParameters.
         */
        public int UserId;
        public String Parameters;
        public HttpRequestEntity( int userId,String parameters){
            this.UserId=userId;
            this.Parameters=parameters;
        }
    }
    /**
     * 设置自定义功能
     */
    public void setUserParameters(int id,String parameters) {
        // A Retrofit instance and interface are obtained on every call. The request runs
        // asynchronously through enqueue.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        HttpRequestEntity entity=new HttpRequestEntity(id,parameters);
        Call<BaseModel> call = httpInterface.setUserParameters(entity);

        call.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // Only a non-null body with isSuccess true gives feedback and navigates. Other
                // responses are silently ignored.
                if (response.body() != null) {
                    BaseModel baseModel = response.body();
                    if (baseModel.isSuccess()) {
                        ToastCommonUtil.showCommonToast(getBaseContext(), "设置成功");
                        Intent intent = new Intent(CustomTagActivity.this, RoleMainActivity.class);
                        intent.putExtra("isSelfCustom", true);
                        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing RoleMainActivity in the
                        // task, closing activities above it. The isSuccess extra lets it know the
                        // shortcuts changed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // Called for network or conversion failures. The preferences already saved stay in
                // place.
                ToastCommonUtil.showCommonToast(getBaseContext(), "请求超时,请重新设置");
                Log.i("UserParameters","请求失败");
            }
        });
    }
}
