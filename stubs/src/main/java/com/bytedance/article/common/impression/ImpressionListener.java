// Stand-in for the maker's impression SDK: a group of impressions, under the name ImpressionListener.
package com.bytedance.article.common.impression;

public interface ImpressionListener extends b_2 {
}
