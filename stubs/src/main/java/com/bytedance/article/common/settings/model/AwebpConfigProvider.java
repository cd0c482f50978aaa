// Stand-in for the maker's image settings: the default AwebpConfig, used when none is stored.
package com.bytedance.article.common.settings.model;

public class AwebpConfigProvider {
    public AwebpConfig create() {
        return new AwebpConfig();
    }
}
