// Stand-in for the maker's image settings: the default TTFrescoConfig, used when none is stored.
package com.bytedance.article.common.settings.model;

public class FrescoConfigProvider {
    public TTFrescoConfig create() {
        return new TTFrescoConfig();
    }
}
