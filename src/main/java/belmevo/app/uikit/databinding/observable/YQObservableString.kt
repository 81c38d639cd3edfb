/*
 * An ObservableField of String, built either empty or with a nullable start value.
 */
package belmevo.app.uikit.databinding.observable

import androidx.databinding.ObservableField

class YQObservableString : ObservableField<String> {
    constructor() : super()

    constructor(value: String?) : super(value)
}
