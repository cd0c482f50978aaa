// Stand-in for the maker's thread framework: a task (renamed c) for the task manager a_2 / a.
package com.bytedance.frameworks.core.thread;

public abstract class c implements Runnable {
}
