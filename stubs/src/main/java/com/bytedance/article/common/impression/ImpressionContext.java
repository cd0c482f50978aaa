// Stand-in for the maker's impression SDK: a group of impressions, under the name ImpressionContext.
package com.bytedance.article.common.impression;

public interface ImpressionContext extends b_2 {
}
