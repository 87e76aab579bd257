// Stand-in in stubs/ for the AMap SDK class PoiResult (remote search service), written from the app's calls:
// one page of a keyword search.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.List;

public class PoiResult {
    private final PoiSearch.Query query;
    private final List<PoiItem> pois;
    private final List<SuggestionCity> suggestionCities;
    private final int pageCount;

    PoiResult(PoiSearch.Query query, List<PoiItem> pois, List<SuggestionCity> suggestionCities, int pageCount) {
        this.query = query;
        this.pois = pois;
        this.suggestionCities = suggestionCities;
        this.pageCount = pageCount;
    }

    /** The query object that was searched. */
    public PoiSearch.Query getQuery() {
        return query;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public List<SuggestionCity> getSearchSuggestionCitys() {
        return suggestionCities;
    }

    public int getPageCount() {
        return pageCount;
    }
}
