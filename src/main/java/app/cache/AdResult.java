package app.cache;

/**
 * The result of an ad request; value is what the cache keeps.
 */
public class AdResult {
    /**
     * Public and mutable, so any holder can change what later gets cached.
     */
    public String value;

    public AdResult(String value) {
        this.value = value;
    }
}
