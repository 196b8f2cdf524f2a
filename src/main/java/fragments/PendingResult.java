package fragments;

/**
 * A launch waiting for its result: the fragment's who and its request code.
 */
public final class PendingResult {
    public String who;
    public int requestCode;
}
