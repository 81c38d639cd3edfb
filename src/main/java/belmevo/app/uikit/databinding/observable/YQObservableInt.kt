/*
 * An ObservableField of Int, built either empty or with a nullable start value.
 */
package belmevo.app.uikit.databinding.observable

import androidx.databinding.ObservableField

class YQObservableInt : ObservableField<Int> {
    constructor() : super()

    constructor(value: Int?) : super(value)
}
