// Stand-in for the maker's image settings model TTFrescoConfig (read from settings JSON by Gson; the app reads
// none of its fields).
package com.bytedance.article.common.settings.model;

public class TTFrescoConfig {
}
