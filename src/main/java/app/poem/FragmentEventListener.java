/*
 * Callback that passes a tab id and an operation code.
 */
package app.poem;

public interface FragmentEventListener {
    void fragmentEvent(int tabId, int operation);
}
