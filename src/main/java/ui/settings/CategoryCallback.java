/*
 * Pairs the settings fragment with the category index given to a category dialog when
 * SettingsFragment opens one.
 */
package ui.settings;

public final class CategoryCallback {
    public final SettingsFragment owner;
    public final int index;

    public CategoryCallback(SettingsFragment settingsFragment, int index) {
        this.owner = settingsFragment;
        this.index = index;
    }
}
