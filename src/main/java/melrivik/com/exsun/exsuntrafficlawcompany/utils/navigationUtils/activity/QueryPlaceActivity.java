/*
 * Lets the user search places by keyword within the city of a stored location, using AMap POI
 * search, and returns the tapped place as this activity's result. The search button and
 * pull-to-refresh reset pageNum and the shared list before calling poiSearchStart, while load-more
 * keeps both so the next page is requested. poiSearchStart builds a query for the current page,
 * and the asynchronous listener appends its places, advances the page and ends whichever spinner
 * the ONREFRESH or ONREFRESHLOADMORE flags say was started. The adapter holds the same list object
 * the activity fills, so each change shows after notifyDataSetChanged.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.MyApplication;
import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.widgets.MyRefreshLoadListView;

public class QueryPlaceActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout back;
    private EditText input_carnumber;
    private TextView search;
    private RecyclerView recyclerView;
    private MaterialRefreshLayout materialRefreshLayout;
    private MyRecyclerAdapter myRecyclerAdapter;
    /**
     * These flags record which gesture started the pending search, so the listener finishes only
     * that gesture's spinner.
     */
    Boolean ONREFRESHLOADMORE = false;
    Boolean ONREFRESH = false;
    /**
     * This holds the latest query sent; the listener compares each result's query with it to drop
     * stale results.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * This supplies the city for every query; while it is null, searches are never sent.
     */
    private AMapLocation aMapLocation = null;
    public static final int TAG = 1;
    /**
     * This is the next page to request, counted from 1, and it only advances after a non-empty
     * result.
     */
    private int pageNum = 1;
    /**
     * The page count from the latest non-empty result is written here; being static, it is shared
     * by every instance of this activity.
     */
    private static int totalPageNum = 1;
    /**
     * The adapter is handed this same list object, so places appended by the listener appear once
     * the adapter is notified.
     */
    private List<PoiItem> poiInfoList = new ArrayList<>();
    private static final int PAGE_CAPACITY = 15;//每页搜索结果数目
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_place);
        // The stored location is read before the views are wired, so it is in place before any
        // click or refresh can start a search.
        initData();
        initView();
    }

    @Override
    protected void initView() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        input_carnumber = findViewById(R.id.input_carnumber);
        search = findViewById(R.id.search);
        search.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerview);
        materialRefreshLayout = findViewById(R.id.materialrefreshlayout);
        materialRefreshLayout.setLoadMore(true);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with a null list, and getItemCount reports 0 rows until a list is
        // set.
        myRecyclerAdapter = new MyRecyclerAdapter(this, null);
        recyclerView.setAdapter(myRecyclerAdapter);
        recyclerView.setLayoutManager(layoutmanager);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh starts over at page 1 with a fresh list, which the adapter shows
                // at once, so an empty or failed result leaves no old places behind.
                ONREFRESH = true;
                pageNum = 1;
                poiInfoList = new ArrayList<>();
                myRecyclerAdapter.setPoiInfoList(poiInfoList);
                myRecyclerAdapter.notifyDataSetChanged();
                poiSearchStart();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // pageNum and the list are left as they are, so the query asks for the page after
                // the last filled one and its places are appended.
                ONREFRESHLOADMORE = true;
                poiSearchStart();
            }
        });
    }

    @Override
    protected void initData() {
        aMapLocation = MyApplication.getApp().getAppDBLocation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // A new search starts at page 1 with an empty list instead of appending to the
                // previous keyword's results, and the adapter shows that empty list until results come.
                pageNum = 1;
                poiInfoList = new ArrayList<>();
                myRecyclerAdapter.setPoiInfoList(poiInfoList);
                myRecyclerAdapter.notifyDataSetChanged();
                poiSearchStart();
                break;
        }
    }

    private void poiSearchStart() {
        // Without a stored location no query is sent, and the listener is told of no result so a
        // started refresh or load-more finishes.
        if (aMapLocation != null) {
            // The text box gives the keyword, the empty string leaves the category open, and the
            // stored location's city bounds the search.
            query = new PoiSearch.Query(input_carnumber.getText().toString(), "", aMapLocation.getCity());
            query.setPageNum(pageNum);
            query.setPageSize(PAGE_CAPACITY);
            // A new PoiSearch is built for each request, and its listener is the shared
            // poiListener below.
            poiSearch = new PoiSearch(QueryPlaceActivity.this, query);
            poiSearch.setOnPoiSearchListener(poiListener);// 设置数据返回的监听器
            poiSearch.searchPOIAsyn();// 开始搜索
        } else {
            // A null result with code 0 skips the append branch and only clears the flags and
            // finishes the spinners.
            poiListener.onPoiSearched(null, 0);
        }
    }

    private PoiSearch.OnPoiSearchListener poiListener = new PoiSearch.OnPoiSearchListener() {

        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {

            // Only a non-empty result of the latest query appends and advances pageNum; rCode is
            // not checked. For example, after two full pages the list holds 30 items and pageNum is
            // 3. An empty or failed result leaves both unchanged, so the next load-more asks for the
            // same page again; a late result of an earlier query is dropped.
            if (poiResult != null && poiResult.getQuery().equals(query) && poiResult.getPois() != null && poiResult.getPois().size() > 0) {//有搜索结果
                // Pages 1 to 3 of a 40-place result at 15 per page give a page count of 3, which
                // is stored here.
                totalPageNum = poiResult.getPageCount();
                for (PoiItem poiItem : poiResult.getPois()) {
                    poiInfoList.add(poiItem);
                }
                pageNum++;
                if (myRecyclerAdapter != null) {
                    myRecyclerAdapter.setPoiInfoList(poiInfoList);
                    myRecyclerAdapter.notifyDataSetChanged();
                }
            }
            // Each flag is cleared before its spinner is finished, so a later search does not
            // finish that spinner a second time.
            if (ONREFRESHLOADMORE) {
                ONREFRESHLOADMORE = false;
                materialRefreshLayout.finishRefreshLoadMore();
            }
            if (ONREFRESH) {
                ONREFRESH = false;
                materialRefreshLayout.finishRefresh();
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {
        }
    };
    /**
     * Rows show each place's title and snippet, and tapping a row ends the activity with that
     * place as the result.
     */
    private class MyRecyclerAdapter extends BaseRecyclerViewAdapter<MyRecyclerAdapter.ViewHolder> {
        private Context context;
        private LayoutInflater inflaterView=null;
        private List<PoiItem> poiInfoList = new ArrayList<>();//适配器列表
        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView place_address;
            public TextView place_name;
            public View rootView;

            public ViewHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.place_address = rootView.findViewById(R.id.place_address);
                this.place_name = rootView.findViewById(R.id.place_name);
            }
        }

        public MyRecyclerAdapter(Context context,List<PoiItem> poiInfoList) {
            super(context);
            this.context=context;
            inflaterView=LayoutInflater.from(context);
            this.poiInfoList = poiInfoList;
        }
        public void setPoiInfoList(List<PoiItem> poiInfoList){
            this.poiInfoList=poiInfoList;
        }
        @Override
        public int getItemCount() {
            // A null list yields 0 rows instead of a NullPointerException.
            return poiInfoList != null ? poiInfoList.size() : 0;
        }

        @Override
        public MyRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflaterView.inflate(R.layout.queryplacelistitem, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyRecyclerAdapter.ViewHolder holder, final int position) {
            // An empty list binds nothing, so no row asks the list for a position it does not
            // hold.
            if (holder == null || poiInfoList.size() == 0) {
                return;
            }

            // The place's title fills the name view and its snippet fills the address view.
            holder.place_name.setText(poiInfoList.get(position).getTitle());
            holder.place_address.setText(poiInfoList.get(position).getSnippet());
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The tapped place goes under the extra key "key", and the caller receives it
                    // with RESULT_OK once finish closes this screen.
                    intent.putExtra("key", poiInfoList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
    /**
     * A load request here repeats poiSearchStart with the current pageNum and list, so it behaves
     * like load-more.
     */
    private MyRefreshLoadListView.OnLoadListener mListLoadListener = new MyRefreshLoadListView.OnLoadListener() {
        @Override
        public void onLoad() {
            poiSearchStart();
        }
    };
}
