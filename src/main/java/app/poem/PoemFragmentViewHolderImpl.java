package app.poem;

/**
 * The poems tab's swipe view holder; the list has none yet.
 */
public class PoemFragmentViewHolderImpl {
}
