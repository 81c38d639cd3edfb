/*
 * Holds a runtime-retained annotation that can be placed on fields.
 */
package belmevo.app.uikit.framework.toolbox

object InstanceUtils {
    /**
     * Marks a view model field that belongs to the page's saved instance state.
     */
    @Target(AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class InstanceStateField
}
