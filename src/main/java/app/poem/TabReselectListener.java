/*
 * Callback for a tab chosen again, given its view holder.
 */
package app.poem;

public interface TabReselectListener {
    void reselectTabFromSwipeViewHolderImpl(PoemFragmentViewHolderImpl impl);
}
