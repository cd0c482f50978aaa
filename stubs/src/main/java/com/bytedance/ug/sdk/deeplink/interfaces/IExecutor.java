// Stand-in for the maker's deep-link SDK: the executor the app lends it.
package com.bytedance.ug.sdk.deeplink.interfaces;

import java.util.concurrent.Executor;

public interface IExecutor extends Executor {
}
