package util.functional;

/**
 * Listener of a single-choice or checkbox list: receives the position of the chosen row.
 */
public interface OptionListener {
    void onOptionSelected(int position);
}
