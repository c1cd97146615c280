package datasource;

/**
 * Names the word tables of the two languages in the word database.
 */
public class DataSource {
    public String firstWords() {
        // Table names are put straight into the completion SQL, so they must be plain identifiers.
        return "chinese_words";
    }

    public String secondWords() {
        return "japanese_words";
    }
}
