package base;

import android.app.Application;

/**
 * The application base class; MyApplication does its own start-up on top of it.
 */
public class BaseApplication extends Application {
}
