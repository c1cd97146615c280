package config;

import settings.AppSettings;

/**
 * The settings that the main screen reads on top of AppSettings: hints, ads and the word database
 * source.
 */
public class EngineSettings extends AppSettings {
    public final int kind;

    public EngineSettings(int kind) {
        this.kind = kind;
    }

    public String getFirstHint() {
        // Search box hints: Chinese for the first box, Japanese for the second.
        return "中文";
    }

    public String getSecondHint() {
        return "日本語";
    }

    // Shown as the toast of the first back press.
    public String getTitle() {
        return "Press back again to close";
    }

    public Language getInputType() {
        // Engines read from the stored lists are given this language.
        return Language.CHINESE;
    }

    public boolean hasExtraButton() {
        return true;
    }

    // A non-null key turns ads on.
    public String getKey() {
        return "banner";
    }

    public String getAdUnitId() {
        return "dictionary-banner";
    }

    // The word database comes from the app's assets.
    public String getUpdateUrl() {
        return "file:///android_asset/" + databaseName();
    }
}
