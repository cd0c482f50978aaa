// Stand-in for the maker's settings SDK: a settings interface whose values are decided on the device (local experiments).
package com.bytedance.news.common.settings.api.annotation;

public interface ILocalSettings {
}
