/*
 * An ObservableField of Boolean, built either empty or with a nullable start value.
 */
package belmevo.app.uikit.databinding.observable

import androidx.databinding.ObservableField

class YQObservableBoolean : ObservableField<Boolean> {
    constructor() : super()

    constructor(value: Boolean?) : super(value)
}
