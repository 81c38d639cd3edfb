/*
 * A ProviderNames key whose toValue hands the text back unchanged; KEY wraps the string "__key".
 */
package belmevo.app.resource;

public class PlainResourceKey extends ProviderNames {
    public static final ProviderNames KEY = new PlainResourceKey("__key");

    public PlainResourceKey(String key) {
        super(key);
    }

    @Override
    public String toValue(String text) {
        return text;
    }
}
