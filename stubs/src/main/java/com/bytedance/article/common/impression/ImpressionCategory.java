// Stand-in for the maker's impression SDK: a group of impressions, under the name ImpressionCategory.
package com.bytedance.article.common.impression;

public interface ImpressionCategory extends b_2 {
}
