package config;

/**
 * The app's input languages.
 */
public enum Language {
    /**
     * Chinese is the first language and the input type.
     */
    CHINESE,
    JAPANESE
}
