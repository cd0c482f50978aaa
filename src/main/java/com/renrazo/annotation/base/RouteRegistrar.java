package com.renrazo.annotation.base;

import java.util.Map;

/**
 * A table of routes: puts a route key ("//host/path") to the fragment class that the route's host
 * activity shows.
 */
public interface RouteRegistrar {
    void registerRoutes(Map<String, Class<?>> dataMap);
}
