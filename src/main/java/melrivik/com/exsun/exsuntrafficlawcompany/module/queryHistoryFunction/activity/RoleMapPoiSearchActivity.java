/*
 * Lets the user search points of interest by typing a keyword, or by tapping one of twelve preset
 * category words in a grid, and returns the chosen point to the caller. Every text change resets
 * paging, clears the results and starts a page-1 search. onPoiSearched appends each page it
 * receives, and the list's load-more callback fetches the next page for the same text. Tapping a
 * result finishes with result code 5 and the point's id, title, area name and coordinates.
 * Searches only run when the application has a stored location.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.MyApplication;
import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.other.adapter.MyBaseAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.widgets.MyRefreshLoadListView;

/**
 * POI检索
 */

public class RoleMapPoiSearchActivity extends BaseActivity {
    private ImageView mBackImg;
    private EditText mEditText;
    private GridView mGridView;
    private MyRefreshLoadListView mListView;
    private PoiSearch.Query mQuery;
    private PoiSearch mPoiSearch;
    private MyBaseAdapter mPoiListAdapter, mGridAdapter;
    private List<String> mGridList;
    private List<PoiItem> mPoiInfoList;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    private int mPageNum = 1;
    /**
     * Page count reported by the last non-empty result; it is reset to 1 on every text change.
     */
    private static int mTotalPageNum = 1;
    /**
     * Results per page sent with each query.
     */
    private static final int PAGE_CAPACITY = 15;
    /**
     * Read from MyApplication in initData; the search code only checks it for null and does not
     * use its coordinates.
     */
    private AMapLocation mAMapLocation = null;
    private boolean isHideGridView;
    /**
     * Extra key for the boolean that hides the category grid.
     */
    public static String ISHIDEGRIDVIEW = "1111";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.role_activity_map_poi_search);
        mGridView = this.findViewById(R.id.default_poi_grid);
        mEditText = this.findViewById(R.id.search_et);
        mBackImg = this.findViewById(R.id.back_iv);
        mListView = this.findViewById(R.id.listview_poi);
        // Runs after the views are found, since initData attaches adapters and listeners to them.
        initData();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // getBoolean gives false when the key is absent, so the grid is shown by default.
            isHideGridView = bundle.getBoolean(ISHIDEGRIDVIEW);
        }
        mAMapLocation = MyApplication.getApp().getAppDBLocation();
        mPoiInfoList = new ArrayList<>();
        mGridList = new ArrayList<>();
        mGridList.add("地铁");
        mGridList.add("公交站");
        mGridList.add("医院");
        mGridList.add("加油站");
        mGridList.add("超市");
        mGridList.add("快捷酒店");
        mGridList.add("银行");
        mGridList.add("电影院");
        mGridList.add("学校");
        mGridList.add("商场");
        mGridList.add("小区");
        mGridList.add("餐馆");

        initGridAdapter();

        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoleMapPoiSearchActivity.this.finish();
            }
        });
        if (isHideGridView) {
            mGridView.setVisibility(View.GONE);
        }
        // Every search starts from this watcher, either from typing or from the grid setting the
        // text.
        mEditText.addTextChangedListener(new EditChangedListener());
        mListView.setOnLoadListener(mListLoadListener);
    }
    /**
     * Builds the grid adapter over mGridList on the first call; later calls only refresh it.
     */
    private void initGridAdapter() {
        if (mGridAdapter == null) {
            mGridAdapter = new MyBaseAdapter<String>(this, R.layout.default_poi_grid_item, mGridList) {
                @Override
                public void bindView(ContentViewHolder holder, final String object, int position) {
                    TextView itemTv = (TextView) holder.getChildView(R.id.item_poi);
                    View lineView = holder.getChildView(R.id.divider_line);
                    // Positions 0, 4, 8 hide the divider and all others show it; for example,
                    // position 5 shows it and position 8 hides it.
                    if (position % 4 == 0) {
                        lineView.setVisibility(View.GONE);
                    } else {
                        lineView.setVisibility(View.VISIBLE);
                    }
                    itemTv.setText(object);
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Setting the text fires EditChangedListener.afterTextChanged, which
                            // starts the search; the grid item does not search directly.
                            mEditText.setText(object);
                        }
                    });
                }
            };
            mGridView.setAdapter(mGridAdapter);
        } else {
            mGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps mPoiInfoList itself, so later appends and clears only need notifyDataSetChanged. It is
     * first called when the first non-empty result arrives.
     */
    private void initPoiInfoAdapter() {
        if (mPoiListAdapter == null) {
            mPoiListAdapter = new MyBaseAdapter<PoiItem>(this, R.layout.poi_list_item, mPoiInfoList) {

                @Override
                public void bindView(ContentViewHolder holder, final PoiItem object, int position) {
                    TextView mItemTitle = (TextView) holder.getChildView(R.id.item_title);
                    TextView mItemDetail = (TextView) holder.getChildView(R.id.item_detail);
                    if (object != null) {
                        // The title comes from PoiItem.toString; the same string is returned as
                        // the "Title" extra.
                        mItemTitle.setText(object.toString());
                        mItemDetail.setText(object.getAdName());
                    } else {
                        mItemTitle.setText("--");
                        mItemDetail.setText("--");
                    }

                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("PoiId", object.getPoiId());
                            intent.putExtra("Title", object.toString());
                            intent.putExtra("AdName", object.getAdName());
                            intent.putExtra("Lat", object.getLatLonPoint().getLatitude());
                            intent.putExtra("Lon", object.getLatLonPoint().getLongitude());
                            // Result code 5 with these five extras is what the calling screen
                            // receives.
                            RoleMapPoiSearchActivity.this.setResult(5, intent);
                            RoleMapPoiSearchActivity.this.finish();
                        }
                    });
                }
            };
            mListView.setAdapter(mPoiListAdapter);
        } else {
            mPoiListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Builds a new Query from the current text and mPageNum on every call, so mQuery always names
     * the latest request. With no stored location, nothing is sent.
     */
    private void poiSearchStart() {
        if (mAMapLocation != null) {
            mQuery = new PoiSearch.Query(mEditText.getText().toString(), "", "武汉市");//输入搜索关键字,类型和城市
            mQuery.setPageNum(mPageNum);//设置页码
            mQuery.setPageSize(PAGE_CAPACITY);//设置每页15条数据
            mQuery.setCityLimit(true);//设置查询限制在当前城市
            mPoiSearch = new PoiSearch(RoleMapPoiSearchActivity.this, mQuery);
            mPoiSearch.setOnPoiSearchListener(poiListener);
            mPoiSearch.searchPOIAsyn();
        }
    }

    private PoiSearch.OnPoiSearchListener poiListener = new PoiSearch.OnPoiSearchListener() {

        @Override
        public void onPoiSearched(PoiResult result, int errorCode) {
            // An answer to an earlier query (text edited since) is dropped.
            if (result != null && !result.getQuery().equals(mQuery)) {
                return;
            }
            if (result != null && result.getPois() != null && result.getPois().size() > 0) {
                mTotalPageNum = result.getPageCount();
                for (int i = 0; i < result.getPois().size(); i++) {
                    mPoiInfoList.add(result.getPois().get(i));
                }
                // Example: a first page with a page count of 3 leaves mPageNum at 2, and load-more
                // stays on. After the third page mPageNum is 4, which is above 3, so load-more
                // turns off.
                mPageNum++;
                if (mPoiListAdapter != null) {
                    mPoiListAdapter.notifyDataSetChanged();
                } else {
                    initPoiInfoAdapter();
                }
            }
            // Ends the list's loading state after every answer to the current query, whether it
            // had results or not.
            mListView.onLoadComplete();
            // Load-more stays enabled only while mPageNum is not above the page count from the
            // last non-empty result.
            if (mPageNum <= mTotalPageNum) {
                mListView.setCanLoadByResult(true);
            } else {
                mListView.setCanLoadByResult(false);
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };
    /**
     * Each load-more request fetches page mPageNum for whatever text the field holds now.
     */
    private MyRefreshLoadListView.OnLoadListener mListLoadListener = new MyRefreshLoadListView.OnLoadListener() {

        @Override
        public void onLoad() {
            poiSearchStart();
        }
    };

    private class EditChangedListener implements TextWatcher {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A new text means a new result set, so paging starts again from page 1.
            mPageNum = 1;
            mTotalPageNum = 1;
            // Empty text only clears the list and turns off load-more; no search is sent.
            if (s.length() == 0) {
                mPoiInfoList.clear();
                if (mPoiListAdapter != null)
                    mPoiListAdapter.notifyDataSetChanged();
                mListView.onLoadComplete();
                mListView.setCanLoadByResult(false);
            } else {
                // Old results are cleared first, so the new search's pages do not append to them.
                mPoiInfoList.clear();
                if (mPoiListAdapter != null)
                    mPoiListAdapter.notifyDataSetChanged();
                poiSearchStart();
            }
        }
    }

}
