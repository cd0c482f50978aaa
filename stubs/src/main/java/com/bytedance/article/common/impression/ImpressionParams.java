// Stand-in for the maker's impression SDK: a group of impressions, under the name ImpressionParams.
package com.bytedance.article.common.impression;

public interface ImpressionParams extends b_2 {
}
