/*
 * Rate dialog options; the neutral button is shown unless turned off.
 */
package app.rate;

public final class RateDialogConfig {
    public boolean showNeutralButton = true;
}
