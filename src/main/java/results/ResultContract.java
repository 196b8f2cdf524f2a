package results;

/**
 * The contract of a launch that starts an activity for its result.
 */
public final class ResultContract {
}
