package app.poem;

/**
 * What a host activity offers the fragment; nothing is asked of it yet.
 */
public interface PoemListHost {
}
