package app.shared.text.util;

/**
 * Text helpers for the dialogs.
 */
public class StringStyler {

    /** A StringBuilder that starts with text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
