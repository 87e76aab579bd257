/*
 * Shows the alarm types fetched from the server as a checklist and posts the ids of the ticked
 * ones back. The user can tick rows one by one or tick all at once with a separate checkbox. The
 * checked state lives on the beans themselves: the per-row listeners, the select-all loop and the
 * confirm handler all read or write the same bean objects. A successful fetch puts one list object
 * into both the activity's field and the adapter. A successful upload closes the screen with
 * RESULT_OK.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.BaojingzhongleiModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.BaseModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.TitleUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;

public class BaojingleixingActivity extends BaseActivity{
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.quanxuan)
    CheckBox quanxuan;
    @Bind(R.id.title_center_text)
    TextView title_center_text;
    @Bind(R.id.queding)
    TextView queding;
    /**
     * Starts empty and only becomes the loaded list when the fetch succeeds.
     */
    List<BaojingzhongleiModel.ReturnValueBean.AlarmTypesBean> dataList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_baojingleixing;
    }
    @Override
    public void initPresenter() {

    }
    @Override
    public void initView() {
        SetStatusBarColor();
        new TitleUtil(this);
        title_center_text.setText("订阅报警类型");
        // Applies the box's new state to every bean in the activity's list. Unticking a single row
        // later does not clear this box.
        quanxuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    for (BaojingzhongleiModel.ReturnValueBean.AlarmTypesBean bean: dataList) {
                        bean.setIs(true);
                    }
                }else {
                    for (BaojingzhongleiModel.ReturnValueBean.AlarmTypesBean bean: dataList) {
                        bean.setIs(false);
                    }
                }

                // Hands the list back to the adapter so the rows redraw with the new flags. If no
                // fetch has succeeded yet, this replaces a null adapter list with the empty one.
                recyclerViewAdapter.setDataList(dataList);
                recyclerViewAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter starts with a null list, so it shows zero rows until the fetch fills it.
        recyclerViewAdapter=new RecyclerViewAdapter(this,null);
        recyclerview.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void initData() {
        getDatadict_getalarmtype();
    }

    /**
     * Binds each alarm type to one checkbox row and writes taps straight back into the bean
     * through setIs.
     */
    private class RecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerViewAdapter.ViewHolder> {

        private CheckBox zhonglei;
        private LayoutInflater inflaterView = null;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public CheckBox zhonglei;

            public ViewHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                zhonglei = rootView.findViewById(R.id.zhonglei);

            }
        }
        Context context;
        List<BaojingzhongleiModel.ReturnValueBean.AlarmTypesBean> dataList=new ArrayList<>();

        public RecyclerViewAdapter(Context context, List<BaojingzhongleiModel.ReturnValueBean.AlarmTypesBean> dataList) {
            super(context);
            this.context = context;
            this.inflaterView = LayoutInflater.from(context);
            this.dataList = dataList;

        }

        public void setDataList(List<BaojingzhongleiModel.ReturnValueBean.AlarmTypesBean> dataList) {
            this.dataList = dataList;
            this.notifyDataSetChanged();
        }

        public List<BaojingzhongleiModel.ReturnValueBean.AlarmTypesBean> getDataList() {
            return dataList;
        }

        @Override
        public int getItemCount() {
            // A null list, as after construction or a failed fetch, counts as zero rows.
            return dataList!=null?dataList.size():0;
        }

        @Override
        public Object getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflaterView.inflate(R.layout.baojingzhonglei_item, null);
            return new RecyclerViewAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            if (dataList!=null) {
                BaojingzhongleiModel.ReturnValueBean.AlarmTypesBean data=dataList.get(position);
                holder.zhonglei.setText(data.getName());
                // The box is drawn from the bean's flag, so a select-all change shows up on the
                // next bind.
                holder.zhonglei.setChecked(data.isIs());
                holder.zhonglei.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Uses the position captured at bind time to find the bean. The bean is
                        // the state that onClick later reads.
                        dataList.get(position).setIs(b);

                    }
                });
                // Because the holder is not reused for another position, the position captured by
                // the listener above stays tied to this row.
                holder.setIsRecyclable(false);//禁止复用
            }
        }

    }
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * 获取报警类型
     */
    void getDatadict_getalarmtype(){
        // enqueue returns at once, and the result arrives only in one of the two callbacks below.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Call<BaojingzhongleiModel> call = httpInterface.getDatadict_getalarmtype();
        call.enqueue(new retrofit2.Callback<BaojingzhongleiModel>() {
            @Override
            public void onResponse(Call<BaojingzhongleiModel> call, Response<BaojingzhongleiModel> response) {

                // A null body, as Retrofit gives for a non-success HTTP status, or a missing
                // return value, leaves the current list as it is and shows no message.
                if (response.body() != null) {
                    BaojingzhongleiModel model = response.body();
                    if (model.getReturnValue()!=null){
                        // From here on, the activity field and the adapter hold the same list
                        // object.
                        dataList=model.getReturnValue().getAlarmTypes();
                        recyclerViewAdapter.setDataList(dataList);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaojingzhongleiModel> call, Throwable throwable) {
                // After this, confirm shows the "choose a violation type" prompt. The activity's
                // own list keeps whatever it held before.
                recyclerViewAdapter.setDataList(null);
                ToastUitl.showShort("获取报警类型失败");
            }
        });
    }

    /**
     * 上传选中的报警类型
     */
    void getDatadict_setalarmtype(List<Integer> list){
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // Wraps the ticked ids in an object that is sent as the request body.
        Model model=new Model(list);
        Call<BaseModel> call = httpInterface.setDatadict_getalarmtype(model);
        call.enqueue(new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {

                if (response.body() != null) {
                    BaseModel baseModel = response.body();
                    if (baseModel.isSuccess()){
                        // The result is reported and the screen closes only when the server
                        // reports success. Any other reply leaves the screen open and says so.
                        setResult(RESULT_OK);
                        finish();
                        return;
                    }
                }
                ToastUitl.showShort("上传失败");
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable throwable) {

                ToastUitl.showShort("上传失败");
            }
        });
    }
    /**
     * Request body that carries the ids of the selected alarm types in its types field.
     */
    public static class Model {
        public Model(List<Integer> types) {
            this.types = types;
        }

        List<Integer> types;
    }
    /**
     * Collects the ids of the ticked beans in list order. For example, beans with ids 3, 5 and 7,
     * where 3 and 7 are ticked, upload [3, 7]. With no list loaded it shows one prompt, with
     * nothing ticked it shows another, and otherwise it uploads.
     */
    @OnClick(R.id.queding)
    public void onClick() {
        if (recyclerViewAdapter.getDataList()!=null){
            List<BaojingzhongleiModel.ReturnValueBean.AlarmTypesBean> datas=recyclerViewAdapter.getDataList();
            List<Integer> list=new ArrayList<>();
            for (BaojingzhongleiModel.ReturnValueBean.AlarmTypesBean dd: datas) {
                if (dd.isIs())
                list.add(dd.getId());
            }
            if (list.size()==0){
                ToastUitl.showShort("请选择");
            }else {
                getDatadict_setalarmtype(list);
            }

        }else {
            ToastUitl.showShort("请选择违法类型");
        }
    }
}
