// Stand-in for the maker's impression SDK: an item whose impressions are counted (renamed ImpressionItem).
package com.bytedance.article.common.impression;

public interface d {
}
