// Stand-in for the maker's service manager: the marker interface of registered services.
package com.bytedance.news.common.service.manager;

public interface IService {
}
