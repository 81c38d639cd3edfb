/*
 * Binds the partner web page's view model with the shared partner binding, adding nothing of its
 * own.
 */
package belmevo.app.ui.user.page.postpony.binding

import belmevo.app.ui.user.page.postpony.viewmodel.PostPonyWebViewModel
import belmevo.app.uikit.activityandfragment.partner.binding.PartnerBinding

class PostPonyWebBinding : PartnerBinding<PostPonyWebViewModel>()
