/*
 * Posts runnables to the main thread's looper after a delay, through an executor reached from a
 * shared instance.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks later on the main thread. */
public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public final MainExecutor executor = new MainExecutor();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public static final class MainExecutor {
        /**
         * Each call makes a new Handler and keeps no reference to it, so this class offers no way
         * to cancel a posted task.
         */
        public void delayTask(Runnable task, long delayMs) {
            new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
        }
    }
}
