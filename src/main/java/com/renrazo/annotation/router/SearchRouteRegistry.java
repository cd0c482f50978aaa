/*
 * Registers four dictionary and search routes in the caller's route map. If the Robust patch proxy
 * reports the call as handled, the method returns with nothing added.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.dravovik.search.dictionary.DictionaryDetailFragment;
import com.renrazo.dravovik.search.dictionary.DictionarySecondFragment;
import com.renrazo.dravovik.search.dictionary.ExplainOrderFragment;
import com.renrazo.dravovik.search.dictionary.SearchDictionaryFragment;

import java.util.Map;

public class SearchRouteRegistry implements RouteRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23989).isSupported) {
            return;
        }
        dataMap.put("//dictionary/detail", DictionaryDetailFragment.class);
        // "//dictionary/detail_second" goes to DictionarySecondFragment and is separate from
        // "//dictionary/detail", because whole-key lookup keeps the two apart.
        dataMap.put("//dictionary/detail_second", DictionarySecondFragment.class);
        dataMap.put("//dictionary_explain/order", ExplainOrderFragment.class);
        // The bare "//search" key opens SearchDictionaryFragment.
        dataMap.put("//search", SearchDictionaryFragment.class);
    }
}
