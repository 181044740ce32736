// Stand-in for a library internal: Crashlytics' SettingsProvider; named only by library-copy kinds of merged classes, no job of the app reaches it.
package settings;

public interface SettingsProvider {
}
