// Stand-in for the maker's thread framework: a task for TaskExecutor.
package com.bytedance.frameworks.core.thread;

public abstract class ExecutorTask implements Runnable {
}
