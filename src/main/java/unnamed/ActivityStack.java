/*
 * Keeps one process-wide list of StackTask objects in push order, with the last one pushed treated
 * as the top. finishTop and finishAll call finish on tasks before dropping them from the list.
 */
package unnamed;

import java.util.LinkedList;

/**
 * 全局任务栈。
 * 1、保存加入的任务。
 * 2、结束时调用任务的finish并移除。
 */
public class ActivityStack {

    /**
     * Double-checked locking: volatile lets a thread that skips the synchronized block still see a
     * fully built instance.
     */
    public volatile static ActivityStack instance;
    public final LinkedList<StackTask> tasks = new LinkedList<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void push(StackTask task) {
        tasks.add(task);
    }

    public void finishTop() {
        StackTask task = peek();
        if (task != null) {
            task.finish();
            tasks.remove(task);
        }
    }

    public StackTask peek() {
        // When the list is empty this returns a new StackTask instead of null, so finishTop
        // finishes that new object and the remove call leaves the list unchanged.
        return tasks.size() > 0 ? tasks.getLast() : new StackTask();
    }

    public void finishAll() {
        for (int i = 0; i < tasks.size(); i++) {
            StackTask task = tasks.get(i);
            if (task != null) {
                task.finish();
            }
        }
        tasks.clear();
    }
}
