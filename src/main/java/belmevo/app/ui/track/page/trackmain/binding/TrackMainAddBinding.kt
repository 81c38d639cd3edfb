/*
 * Fills the welcome view's title, subtitle and add-button text from the track-main resource keys,
 * and turns an add click into a navigation request through the view model's navigationEvent; it
 * keeps no state of its own.
 */
package belmevo.app.ui.track.page.trackmain.binding

import belmevo.app.resource.keys.AppTrackPTrackMainKeys
import belmevo.app.ui.track.databinding.ViewTrackMainWelcomeBinding
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

class TrackMainAddBinding : ViewModelBinding<TrackMainViewModel, ViewTrackMainWelcomeBinding>() {

    override fun bind(binder: Binder, m: TrackMainViewModel, s: ViewTrackMainWelcomeBinding) {
        s.welcomeTitle = AppTrackPTrackMainKeys.welcomeTitle.text
        s.welcomeSubTitle = AppTrackPTrackMainKeys.welcomeSubTitle.text
        s.addText = AppTrackPTrackMainKeys.actionAdd.text
        s.setAddClick {
            // 打开添加单号
            m.navigationEvent.navigate(10005)
        }
    }
}
