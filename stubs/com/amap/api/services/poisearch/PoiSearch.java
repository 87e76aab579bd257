// Stand-in in stubs/ for the AMap SDK class PoiSearch (remote search service), written from the app's
// calls: keyword search over the place list (see Places) in the query's city, paged. Pages count from 1
// (a page number below 1 asks for the first page). The answer reaches the listener later on the main
// thread with code 1000; no match gives an empty page, plus, when the city is not a limit, the other
// cities where the keyword has places.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Places.post(new Runnable() {
            @Override
            public void run() {
                List<Places.Place> inCity = new ArrayList<>();
                Set<String> elsewhere = new LinkedHashSet<>();
                String keyword = query.keyword == null ? "" : query.keyword.trim();
                for (Places.Place p : Places.all()) {
                    if (keyword.isEmpty() || !(p.name.contains(keyword) || p.address.contains(keyword))) continue;
                    if (p.inCity(query.city)) inCity.add(p);
                    else elsewhere.add(p.city);
                }
                int size = Math.max(1, query.pageSize);
                int first = (Math.max(1, query.pageNum) - 1) * size;
                List<PoiItem> page = new ArrayList<>();
                for (int i = first; i < inCity.size() && i < first + size; i++) {
                    Places.Place p = inCity.get(i);
                    page.add(new PoiItem(p.id, p.point(), p.name, p.address, p.district));
                }
                List<SuggestionCity> suggestions = new ArrayList<>();
                if (inCity.isEmpty() && !query.cityLimit) {
                    for (String city : elsewhere) suggestions.add(new SuggestionCity(city));
                }
                int pageCount = (inCity.size() + size - 1) / size;
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, page, suggestions, pageCount), Places.SUCCESS);
                }
            }
        });
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageNum = 1;
        int pageSize = 20;
        boolean cityLimit;

        /** The category is not searched: the place list has none. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
