/*
 * Shows a paged list of message notifications, fetched from the server PAGESIZE items at a time.
 * The current page lives in PAGEINDEX: page 1 replaces the shared list, and later pages append to
 * it. Pull-to-refresh resets to page 1 and load-more advances the page, each after a delay.
 * Tapping a row opens the details screen for a result, and any return from it reloads page 1. One
 * static instance is handed out by getInstance and cleared when that instance is destroyed.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.messageInfoFunction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.message.MessageInfo;
import melrivik.com.exsun.exsuntrafficlawcompany.module.messageInfoFunction.activity.MessageDetailsActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.messageInfoFunction.adapter.MessageAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;

public class MessageFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static MessageFragment mMessageFragment;
    private ImageView task_title_back_iv;
    private ListView lv_message;
    private MaterialRefreshLayout task_materialRefreshLayout;
    /**
     * Delay in milliseconds before a pull-to-refresh or load-more actually requests data.
     */
    private int TIME = 3000;
    /**
     * Page to request next, starting at 1: refresh sets it to 1, load-more adds 1, and a failed
     * request takes 1 back.
     */
    private int PAGEINDEX = 1;
    private int PAGESIZE = 10;
    /**
     * The same list the adapter renders; the fragment changes it and then tells the adapter.
     */
    private ArrayList<MessageInfo.DataList> mMessageInfos;
    private MessageAdapter mMessageAdapter;
    /**
     * Request code for the details screen, checked in onActivityResult.
     */
    private int REFRESH = 1;

    /**
     * One shared instance. Each call's isBack goes into its arguments, read when its view is made.
     */
    public static MessageFragment getInstance(boolean isBack) {
        if (mMessageFragment == null) {
            synchronized (MessageFragment.class) {
                if (mMessageFragment == null) {
                    mMessageFragment = new MessageFragment();
                    mMessageFragment.setArguments(new Bundle());
                }
            }
        }
        // Writes into the existing arguments bundle rather than setting a new one, so each call
        // overwrites the previous value. For example, getInstance(true) followed by
        // getInstance(false) leaves false for the next view creation.
        mMessageFragment.getArguments().putBoolean("isBack", isBack);
        return mMessageFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, null, false);
        // initData must follow initView because it shows or hides the back icon, attaches the
        // adapter and starts the first page request, all using those views.
        initView(view, savedInstanceState);
        initData();
        initEvent();
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        task_title_back_iv = view.findViewById(R.id.task_title_back_iv);
        task_materialRefreshLayout = view.findViewById(R.id.task_materialRefreshLayout);
        lv_message = view.findViewById(R.id.lv_message);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // A missing key defaults to showing the back icon.
            boolean isback = getArguments().getBoolean("isBack", true);
            if (isback) {
                task_title_back_iv.setVisibility(View.VISIBLE);
            } else {
                task_title_back_iv.setVisibility(View.GONE);

            }
        }
        //初始化消息通知项的数据实体,
        mMessageInfos = new ArrayList<>();
        PAGEINDEX = 1;
        mMessageAdapter = new MessageAdapter(getActivity(), mMessageInfos);
        lv_message.setAdapter(mMessageAdapter);
        messageInfos();

    }

    @Override
    protected void initEvent() {
        task_title_back_iv.setOnClickListener(this);
        lv_message.setOnItemClickListener(this);
        task_materialRefreshLayout.setIsOverLay(true);
        task_materialRefreshLayout.setWaveShow(false);
        // Turns on the load-more gesture in addition to pull-to-refresh.
        task_materialRefreshLayout.setLoadMore(true);
        task_materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGEINDEX = 1;
                        messageInfos();
                        // finishRefresh runs right after the request is queued, so the indicator
                        // stops before the reply arrives.
                        task_materialRefreshLayout.finishRefresh();
                    }
                }, TIME);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {


                super.onRefreshLoadMore(materialRefreshLayout);
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, after page 1 this asks for page 2, with PAGESIZE still 10.
                        PAGEINDEX = PAGEINDEX + 1;
                        messageInfos();
                        task_materialRefreshLayout.finishRefreshLoadMore();
                    }
                }, TIME);
            }

            @Override
            public void onfinish() {
                super.onfinish();

            }
        });

    }
    /*消息通知数据接收回调处理,获取消息列表*/
    private void messageInfos() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // The request entity is final and captured by the callback. The reply is therefore handled
        // with the page it asked for, even if PAGEINDEX has since been changed by another refresh
        // or load-more.
        final HttpRequestEntityMessageInfos httpRequestEntityMessageInfos = new HttpRequestEntityMessageInfos(PAGEINDEX, PAGESIZE);
        Call<MessageInfo> call = httpInterface.messageInfos(httpRequestEntityMessageInfos);
        call.enqueue(new Callback<MessageInfo>() {
            @Override
            public void onResponse(Call<MessageInfo> call, Response<MessageInfo> response) {
                // A null body leaves both the list and PAGEINDEX unchanged.
                if (response.body() != null) {
                    MessageInfo messageInfo = response.body();
                    doSuccessAction_Message(messageInfo, httpRequestEntityMessageInfos.PageIndex);
                }
            }

            @Override
            public void onFailure(Call<MessageInfo> call, Throwable t) {
                Log.i("Message", "请求失败");
                // A page that did not load is asked for again by the next load-more.
                if (PAGEINDEX > 1) PAGEINDEX -= 1;
            }
        });
    }

    /*数据绑定的操作*/
    private void doSuccessAction_Message(MessageInfo messageInfo, int pageIndex) {
        MessageInfo.ReturnValue returnValue = messageInfo.getReturnValue();
        // A null return value or a null data list changes nothing.
        if (returnValue != null && returnValue.getDataList() != null) {
            // An empty page shows a toast; an empty page 1 also empties the list.
            if (returnValue.getDataList().size() == 0) {
                // An empty later page keeps PAGEINDEX on that page. For example, if page 3 comes
                // back empty, the next load-more asks for page 4.
                ToastCommonUtil.showCommonToast(getActivity(), "无消息数据");
                if (pageIndex == 1) {
                    mMessageInfos.clear();
                    mMessageAdapter.notifyDataSetChanged();
                }
            } else {
                if (pageIndex == 1) {
                    //数据刷新
                    mMessageInfos.clear();
                    mMessageInfos.addAll(returnValue.getDataList());
                    // Setting the adapter again makes the ListView rebuild its rows from the
                    // replaced data.
                    lv_message.setAdapter(mMessageAdapter);
                } else {
                    // Later pages append; for example, pages 1 and 2 at PAGESIZE 10 give up to 20
                    // rows.
                    mMessageInfos.addAll(returnValue.getDataList());
                    mMessageAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /*选择详情界面跳转后返回刷新回调*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the details screen reloads page 1, whatever the result code, and it
        // replaces the list.
        if (requestCode == REFRESH) {
            PAGEINDEX = 1;
            messageInfos();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance is let go with its screen, so it keeps no views of a closed one.
        if (mMessageFragment == this) mMessageFragment = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_title_back_iv:
                // The back icon closes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each extra key must match the one read in MessageDetailsActivity.initData. The click
        // position is used directly as the index into mMessageInfos.
        Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
        intent.putExtra("ReceiveName", mMessageInfos.get(position).getReceiveName());
        intent.putExtra("CreateName", mMessageInfos.get(position).getCreateName());
        intent.putExtra("Content", mMessageInfos.get(position).getContent());
        intent.putExtra("id", mMessageInfos.get(position).getId());
        intent.putExtra("ReceiveTime", mMessageInfos.get(position).getStrReceiveTime());
        intent.putExtra("PublishTime", mMessageInfos.get(position).getStrCreateTime());
        intent.putExtra("IsRead", mMessageInfos.get(position).getIsRead());
        // Started for a result with request code REFRESH so that onActivityResult reloads page 1
        // on return.
        startActivityForResult(intent, REFRESH);
    }
    /*请求事件实体*/
    public class HttpRequestEntityMessageInfos {
        public int PageIndex;
        public int PageSize;

        public HttpRequestEntityMessageInfos(int pageIndex, int pageSize) {
            this.PageIndex = pageIndex;
            this.PageSize = pageSize;
        }
    }
}
