// Stand-in for the maker's impression SDK: an item whose impressions are counted.
package com.bytedance.article.common.impression;

public interface ImpressionItem extends d {
}
