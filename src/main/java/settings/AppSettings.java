package settings;

/**
 * The app's values that the listeners and the database helper read: the two languages, the menu
 * labels and where the word database lives.
 */
public class AppSettings {
    // Set by the application once it knows where getDatabasePath puts the database; ends with '/'.
    public String databaseDirectory;

    public String dictionarySettingsLabel() {
        return "Dictionary list";
    }

    public String preferencesLabel() {
        return "Preferences";
    }

    public String privacyOptionsLabel() {
        return "Privacy options";
    }

    public boolean isPronunciationEnabled() {
        return true;
    }

    // Language tags: Chinese is the first language, Japanese the second.
    public String firstLanguage() {
        return "zh";
    }

    public String secondLanguage() {
        return "ja";
    }

    /**
     * The same file name is used under the database directory and in the assets.
     */
    public String databaseName() {
        return "words.db";
    }

    public String databaseDirectory() {
        // Null until the application sets it.
        return databaseDirectory;
    }

    // No older database file to remove.
    public String legacyDatabaseName() {
        return null;
    }
}
