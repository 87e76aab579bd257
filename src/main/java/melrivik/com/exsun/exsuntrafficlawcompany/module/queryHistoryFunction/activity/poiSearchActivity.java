/*
 * Runs one POI search for a fixed keyword in a fixed city as soon as the activity is created, and
 * receives the answer on itself as the search listener. It reuses the search layout, but only
 * looks up the text field and the list, and fills neither of them.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.widgets.MyRefreshLoadListView;

public class poiSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private EditText mEditText;
    private MyRefreshLoadListView mListView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.role_activity_map_poi_search);
        initView();
    }


    @Override
    protected void initView() {
        mEditText = findViewById(R.id.search_et);
        mListView = findViewById(R.id.listview_poi);

        query = new PoiSearch.Query("光谷", "", "武汉市");//keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一，
        //第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageNum(1);//设置页数
        query.setPageSize(15);//设置每页数量

        // The listener is registered before searchPOIAsyn, so the asynchronous answer reaches
        // onPoiSearched on this activity.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();//开始搜索
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only result code 1000 counts as a usable answer; any other code is ignored without
        // notice.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {  // 搜索poi的结果
                if (result.getQuery().equals(query)) {  // 是否是同一条
                    List<PoiItem> poiItems = result.getPois();  // 取得poiitem数据
                    List<SuggestionCity> suggestionCities = result.getSearchSuggestionCitys();  // 当搜索不到poiitem数据时，会有搜索关键字相关的建议

                    if (poiItems != null && poiItems.size() > 0) {
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int errorCode) {

    }
}
