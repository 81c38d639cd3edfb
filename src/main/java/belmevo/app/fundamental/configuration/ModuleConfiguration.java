package belmevo.app.fundamental.configuration;

/**
 * Base of a module's configuration: a class named with @ModuleName whose settings are fields named
 * with @PropertyName. The application loads each configuration when it starts.
 */
public class ModuleConfiguration {
}
