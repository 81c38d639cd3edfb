/*
 * Binds a tracked-parcel row. It wires long press, item click and the more button to the list's
 * main view model, then redraws the row whenever the parcel model, the translation map or the
 * selected numbers change. Selection mode is on whenever the main view model has any selection,
 * and in that mode taps toggle selection instead of opening the parcel. The more button builds a
 * popup whose entries depend on whether the parcel is archived or pinned, and each tracked tap is
 * logged under the action chosen in the observe callback.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.graphics.drawable.GradientDrawable
import android.view.HapticFeedbackConstants
import android.view.View
import belmevo.app.fundamental.analytics.UITracker2
import belmevo.app.resource.keys.ListState
import belmevo.app.resource.keys.AppTrackPTrackMainKeys
import belmevo.app.ui.track.TrackDisplayConstants
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper
import belmevo.app.ui.track.databinding.ItemTrackMainNormalBinding
import belmevo.app.ui.track.display.helper.TrackDisplayFormatter
import belmevo.app.ui.track.display.TrackDisplayHelper
import belmevo.app.ui.track.display.helper.TrackDisplayStats
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainItemViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.utils.PopupMenuUtils

/**
 * 跟踪列表项目的正常布局绑定
 */
class TrackMainItemNormalBinding: ViewModelBinding<TrackMainItemViewModel, ItemTrackMainNormalBinding>(){
    /**
     * Chosen from the archived flag on each non-null model update and read by every popup tracking
     * event; the observe callback must assign it before the more button is used, or the lateinit
     * read throws.
     */
    private lateinit var popupAction: String

    override fun bind(binder: Binder, viewModel:  TrackMainItemViewModel, vb: ItemTrackMainNormalBinding) {

        // 长按切换该项的选中状态
        vb.root.setOnLongClickListener { v ->
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // Whether the row is in selection mode follows from this toggle, since hasSelection
            // drives the editing and selected states below.
            viewModel.mainViewModel.toggleSelected(viewModel.trackNo)
            true
        }

        vb.setOnMoreClick { v ->
            showMoreOperationPopup(v, viewModel)
        }

        // 点击item：编辑状态下切换选中，否则打开该单号
        vb.setOnItemClick {
            if (viewModel.mainViewModel.hasSelection()) {
                viewModel.mainViewModel.toggleSelected(viewModel.trackNo)
            } else {
                viewModel.mainViewModel.navigationEvent.navigate(
                    10001,
                    viewModel.trackNo
                )
            }
        }
        // Redraws when any of the three sources changes; a null model returns at once and leaves
        // every view as last drawn.
        binder.observe(viewModel.dalModel, viewModel.translateMaps, viewModel.mainViewModel.getSelectedNumbers()) { model, map, selectedTrackNos ->
            if(model== null){
                return@observe emptyArray()
            }
            popupAction =
                if (model.archived) "首页-归档列表更多操作" else "首页-激活列表更多操作"

            vb.setPackageStateText(TrackDisplayHelper.getPackageStateText(model))

            // Rounded corners apply only when the icon is a GradientDrawable; other drawables pass
            // through unchanged.
            vb.setPackageIcon(TrackDisplayHelper.getPackageIcon(model).apply {
                if (this is GradientDrawable) setCornerRadius(
                    DisplayUtils.dpToPx(
                        TrackDisplayConstants.CORNER_RADIUS
                    ).toFloat()
                )
            })
            vb.setDone(TrackDisplayHelper.isDone(model))
            vb.setTrackNo(TrackDisplayHelper.getDisplayTrackNo(model))
            vb.setCarrierTitle(TrackDisplayHelper.getCarrierTitle(model))
            // A null toptimestamp counts as 0, so only a positive value marks the row pinned.
            vb.setTop((model.toptimestamp?.toLong() ?: 0) > 0)
            vb.setEditing(viewModel.mainViewModel.hasSelection())
            // True only in selection mode and when the selected set holds this track number; a
            // null set counts as not selected.
            vb.setSelected(viewModel.mainViewModel.hasSelection().let {
                if (it) {
                    viewModel.mainViewModel.getSelectedNumbers().get()?.contains(viewModel.trackNo) ?: false
                } else {
                    false
                }
            })
            TrackDisplayHelper.parseLatestEvent(model)
                .let { latestEvent ->
                    if (latestEvent != null) {
                        // The translation map is passed only when the model asks for translated
                        // output and the map is non-empty; otherwise null is passed.
                        vb.setLatestEventText(
                            TrackDisplayFormatter.format(
                                latestEvent,
                                if (model.showTranslateResult) map?.takeIf {
                                    it.isNotEmpty()
                                } else null)
                        )
                        vb.setEventDescription(latestEvent.description)
                        // Replaces "{0}" with the whole-number count, so a count of 3 puts 3 into
                        // the in-transit text; a null count leaves the text null.
                        vb.setInTransitText(TrackDisplayStats.getInTransitCount(model)?.let {
                            AppTrackPTrackMainKeys.listInTransit.text.replace("{0}", it.toInt().toString())
                        })
                    } else {
                        // Without a parsed event, the status text fills the event line, and the
                        // description and in-transit text are cleared so no earlier values remain.
                        vb.setLatestEventText(
                            TrackDisplayHelper.getStatusText(model)
                        )
                        vb.setEventDescription(null)
                        vb.setInTransitText(null)
                    }
                }

            vb.setNoEventTip(TrackDisplayStats.getNoEventTips(model))
            vb.setNoUpdateTip(TrackDisplayStats.getNoUpdateTips(model))
            emptyArray()
        }
    }

    /**
     * 显示更多操作弹框
     *
     * @param view 锚点view
     * @param model 订单项view model
     */
    private fun showMoreOperationPopup(view: View, model: TrackMainItemViewModel) {
        // The popup is built from the model's value at tap time; with no model it neither shows
        // nor logs anything.
        val currentDalModel = model.dalModel.get() ?: return

        val orderNumber = currentDalModel.trackNo

        // 记录更多（···）弹框出现
        UITracker2.trackEvent(
            action = popupAction,
            label = "更多（···）",
        )

        // Entries that do not fit the state are null and are dropped by filterNotNull. An archived
        // parcel gets edit, activate, delete and select; an active one gets edit, archive, pin or
        // unpin, delete and select.
        val items = listOf(
            // 添加编辑项
            PopupMenuUtils.Item(
                AppTrackPTrackMainKeys.menuEditMemo.text
            ) {
                UITracker2.trackEvent(
                    action = popupAction,
                    label = "编辑",
                )

                model.mainViewModel.editRemark(orderNumber)
            },
            // 当订单处于归档状态时，显示激活按钮
            if (currentDalModel.archived) {
                PopupMenuUtils.Item(
                    AppTrackPTrackMainKeys.menuActivate.text
                ) {
                    UITracker2.trackEvent(
                        action = popupAction,
                        label = "激活",
                    )

                    model.mainViewModel.unarchiveTrackNo(orderNumber)
                }
            } else null,
            // 当订单处于激活状态时，显示归档按钮
            if (!currentDalModel.archived) {
                PopupMenuUtils.Item(
                    AppTrackPTrackMainKeys.menuArchive.text
                ) {
                    UITracker2.trackEvent(
                        action = popupAction,
                        label = "归档",
                    )

                    model.mainViewModel.archiveTrackNo(orderNumber)
                }
            } else null,
            // 当订单处于激活状态时，显示置顶/取消置顶按钮
            if (!currentDalModel.archived) {
                // Pin state is read when the popup is built, so the label and the tracked action
                // match what was shown, and toggleTop flips it.
                val isTop = (currentDalModel.toptimestamp?.toLong() ?: 0) > 0
                PopupMenuUtils.Item(
                    if (isTop) AppTrackPTrackMainKeys.menuUnpin.text else AppTrackPTrackMainKeys.menuPin.text
                ) {
                    UITracker2.trackEvent(
                        action = popupAction,
                        label = if (isTop) "取消置顶" else "置顶",
                    )

                    model.mainViewModel.toggleTop(orderNumber)
                }
            } else null,
            // 添加删除项
            PopupMenuUtils.Item(
                ListState.__other_delete.text
            ) {
                model.mainViewModel.deleteTrackNo(orderNumber, TrackNoPendingDelHelper.From.POPUP)
            },
            // 添加选择项
            PopupMenuUtils.Item(
                AppTrackPTrackMainKeys.menuSelect.text
            ) {
                model.mainViewModel.toggleSelected(model.trackNo)
            },
        ).filterNotNull()

        // 显示弹框
        PopupMenuUtils.show(view, items)
    }
}
