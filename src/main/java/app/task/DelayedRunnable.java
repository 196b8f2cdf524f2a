package app.task;

import com.elnenia.activity.SplashActivity;

/**
 * mode decides which type target is cast to. Mode 6 moves the splash on to the main screen.
 */
public final class DelayedRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 6: {
                ((SplashActivity) target).splashHandler.sendEmptyMessage(1);
                break;
            }
        }
    }
}
