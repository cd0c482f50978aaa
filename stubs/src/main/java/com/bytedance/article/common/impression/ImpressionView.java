// Stand-in for the maker's impression SDK: a view that reports its visibility.
package com.bytedance.article.common.impression;

public interface ImpressionView extends e {
}
