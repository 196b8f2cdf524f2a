/*
 * Callback reporting a tab change, whether it resets, and a message code.
 */
package app.poem;

public interface TabChangeListener {
    void tabChanged(boolean isReset, int tab, int message);
}
