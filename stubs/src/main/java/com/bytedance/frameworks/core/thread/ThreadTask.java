// Stand-in for the maker's thread framework: a task for its executors.
package com.bytedance.frameworks.core.thread;

public abstract class ThreadTask implements Runnable {
}
