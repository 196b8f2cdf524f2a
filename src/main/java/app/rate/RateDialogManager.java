package app.rate;

import android.content.Context;

/**
 * The rate dialog's settings; MainActivity reads them to decide whether to ask.
 */
public final class RateDialogManager {
    public static volatile RateDialogManager instance;

    public final Context context;
    public int installDays;
    public int launchTimes;
    public int remindInterval;
    public final RateDialogConfig config = new RateDialogConfig();
    public boolean debug;

    public RateDialogManager(Context context) {
        this.context = context.getApplicationContext();
    }
}
