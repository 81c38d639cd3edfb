package belmevo.app.resource;

/**
 * Marks key classes whose file lies under assets/temp/ and has no language.
 */
public interface TempResourceKey {
}
