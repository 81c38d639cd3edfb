/*
 * Binds the main tracking screen: a two-tab ViewPager whose tab data comes from TrackTabFilters
 * over the view model, a main toolbar that alternates with an edit bar, a batch-action bar and a
 * FAB. bind wires the FAB and tabs first, then observes both number lists and the selection
 * together and redraws the header, action bar and FAB on each change. Edit mode is decided only by
 * m.hasSelection(), and the back key and the edit bar's click both leave it through
 * m.clearSelection(). The page index is pushed into the view model with setMode and read back by
 * bindTopBar through getMode.
 */
package belmevo.app.ui.track.page.trackmain.binding

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import belmevo.app.fundamental.Tools.filter.TrackTabFilters
import belmevo.app.fundamental.analytics.UITracker
import belmevo.app.fundamental.analytics.UITracker2
import belmevo.app.resource.keys.AppTrackPTrackMainKeys
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.resource.keys.ListState
import belmevo.app.ui.track.DrawableIds
import belmevo.app.ui.track.ResourceIds
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.databinding.ToolbarTrackMainBinding
import belmevo.app.ui.track.databinding.ViewTrackEditTopbarBinding
import belmevo.app.ui.track.databinding.ViewTrackMainContentBinding
import belmevo.app.ui.track.model.filter.FilterOption
import belmevo.app.ui.track.page.trackmain.binding.tabbinding.TrackMainTabBinding
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.pager.TabBindingAdapter
import belmevo.app.uikit.binding.pager.TabItem
import belmevo.app.uikit.extensions.databinding.requireBinding
import belmevo.app.uikit.widget.tablayout.applyStyle
import belmevo.app.uikit.widget.toolbar.ToolbarExt

class TrackMainContentBinding : ViewModelBinding<TrackMainViewModel, ViewTrackMainContentBinding>() {

    // 提供已保存的筛选条件（JSON）
    private val trackStore = TrackComponent.getInstance().getTrackPreferences()

    /**
     * setupTabs runs before any observer is registered, so the ViewPager already has its adapter
     * whenever updateFabVisibility reads currentItem from an observer callback.
     */
    override fun bind(binder: Binder, m: TrackMainViewModel, s: ViewTrackMainContentBinding) {
        bindEvents(m, s)
        setupTabs(m, s)

        // The three sources are observed as one group, so a change to either list or to the
        // selection redraws everything; the callback ignores the passed values and reads the state
        // back from m.
        binder.observe(m.trackNoList, m.secondaryTrackNoList, m.getSelectedNumbers()) { _, _, _ ->
            if (m.hasSelection()) {
                showEditModeAppBar(s, m)
            } else {
                updateNormalModeAppBar(s, m)
            }
            bindTopBar(m, s)
            updateFabVisibility(m, s)
            emptyArray()
        }
        binder.observe(m.syncSuccessEvent) {
            // Null or empty messages show nothing, so only non-empty text produces a Snackbar.
            if (!it.isNullOrEmpty()) {
                val snackbar = Snackbar.make(s.snackbarAnchor, it, Snackbar.LENGTH_LONG)
                snackbar.setAction(DialogStrings.confirmText.text) {
                }
                snackbar.show()
            }
            emptyArray()
        }

        // Key events reach only the focused view, so without focus on the root the back-key
        // listener below would not be called.
        s.root.isFocusableInTouchMode = true
        s.root.requestFocus()

        // 编辑模式下按返回键退出编辑
        s.root.setOnKeyListener { _, keyCode, event ->
            if (m.hasSelection() && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // Consuming the key-down stops default back handling while items are selected;
                // once the selection is cleared, later back presses return false and fall through.
                m.clearSelection()
                true
            } else {
                false
            }
        }
    }

    private fun bindEvents(m: TrackMainViewModel, s: ViewTrackMainContentBinding) {
        s.addText = AppTrackPTrackMainKeys.actionAdd.text
        s.fab.setOnClickListener {
            UITracker2.trackEvent(category = "首页-添加单号", action = "FAB")
            // 打开添加单号
            m.navigationEvent.navigate(10005)
        }

        // Besides the observer and page changes, FAB visibility is also recomputed each time the
        // lifecycle owner reaches ON_RESUME.
        m.lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                updateFabVisibility(m, s)
            }
        })
    }

    /**
     * 设置 ViewPager 的 TabLayout
     */
    private fun setupTabs(m: TrackMainViewModel, s: ViewTrackMainContentBinding) {
        // 创建 Tab 适配器
        val tabAdapter = TabBindingAdapter()

        // 添加第一个 Tab
        tabAdapter.add(ResourceIds.firstTab, TrackMainTabBinding())

        // 添加第二个 Tab
        tabAdapter.add(ResourceIds.secondTab, TrackMainTabBinding())

        // 设置适配器
        s.viewPager.adapter = tabAdapter

        // 绑定数据
        tabAdapter.submit(
            listOf(
                TabItem(ResourceIds.firstTab, TrackTabFilters.create(m, false),
                        AppTrackPTrackMainKeys.listTitleActive.text),
                TabItem(ResourceIds.secondTab, TrackTabFilters.create(m, true),
                        AppTrackPTrackMainKeys.listTitleArchived.text)
            )
        )

        // 配置 TabLayout
        val tabLayout = (s.toolbarInclude.requireBinding() as ToolbarTrackMainBinding).tabLayout

        tabLayout.applyStyle()

        tabLayout.setupWithViewPager(s.viewPager)

        s.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The page index becomes the view model's mode: page 0 is the tab titled
                // listTitleActive and page 1 the tab titled listTitleArchived, which bindTopBar
                // reads back as getMode() == 1.
                m.setMode(position)
                // The FAB depends on which page is current, so it is recomputed after every page
                // change.
                updateFabVisibility(m, s)
            }
        })
    }

    /**
     * 绑定顶部批量操作栏
     */
    private fun bindTopBar(m: TrackMainViewModel, s: ViewTrackMainContentBinding) {
        val topBarBinding = s.trackMainEditActionBar
        // Called from every grouped observer callback, so the bar is hidden or refilled on each
        // list or selection change.
        val hasSelection = m.hasSelection()
        // 非编辑模式下隐藏批量操作栏
        if (!hasSelection) {
            topBarBinding.root.visibility = View.GONE
            return
        }

        topBarBinding.root.visibility = View.VISIBLE

        val selectedAll = m.getSelectedNumbers().get().orEmpty()
        // A null selection counts as empty, so the select-all control is enabled only when at
        // least one number is selected.
        val hasItems = selectedAll.isNotEmpty()
        val isArchived = m.getMode() == 1

        topBarBinding.normalSelectAllEnabled = hasItems
        topBarBinding.normalIsArchiveMode = isArchived
        topBarBinding.normalSelectText = ListState.selectText.text

        // The click handlers are set again on every redraw, and each reads the current selection
        // from m only when it is clicked.
        topBarBinding.setArchiveClick {
            m.activateSelected(m, false)
        }

        topBarBinding.normalArchiveText = ListState.archiveText.text

        topBarBinding.setMoveClick {
            m.archiveSelected(m, false)
        }
        topBarBinding.normalMoveText = ListState.moveText.text

        topBarBinding.setShareClick {
            m.deleteSelected(m, false)
        }
        topBarBinding.normalShareText = ListState.shareText.text

        topBarBinding.setRefreshClick {
            m.copySelected(m)
        }
    }

    /**
     * 非编辑模式：隐藏编辑栏并设置常规工具栏及其菜单。
     */
    private fun updateNormalModeAppBar(s: ViewTrackMainContentBinding, m: TrackMainViewModel) {
        // The edit bar is hidden only if its stub was already inflated, so normal mode does
        // nothing to an edit bar that was never created.
        val editStub = s.editTopBarStub
        // 隐藏编辑状态栏（如果存在）
        if (editStub.isInflated) {
            (editStub.requireBinding() as ViewTrackEditTopbarBinding).root.visibility = View.GONE
        }

        val toolbar = (s.toolbarInclude.requireBinding() as ToolbarTrackMainBinding).toolbar
        // The main toolbar in normal mode shows the logo instead of a navigation icon.
        toolbar.navigationIcon = null
        toolbar.setLogo(DrawableIds.logo)

        // 构建菜单
        val menuItems = listOf(
            ToolbarExt.createAction(glyph = "f03b",
                title = ListState.searchText.text, badge = false) {
                UITracker.trackEvent(category = "首页-搜索")
                m.navigationEvent.navigate(20007)
            },
            ToolbarExt.createAction(glyph = "f03a",
                title = AppTrackPTrackMainKeys.menuFieldFilter.text, badge = false) {
                // 分组筛选：基于本地筛选状态
                val filter = trackStore.getTrackFilterJson()?.let {
                    // Saved filter JSON that is missing or fails to parse gives null, and the
                    // filter screen is then opened with filterType 0.
                    runCatching { Gson().fromJson(it, FilterOption::class.java) }
                            .getOrNull()
                }
                m.navigationEvent.navigate(20008, filter?.filterType ?: 0)

            },
            ToolbarExt.createAction(glyph = "f01b",
                title = AppTrackPTrackMainKeys.menuScan.text, badge = false) {
                UITracker2.trackEvent(category = "扫码添加", action = "首页")
                // The scan action opens the same destination as the FAB, adding the argument map
                // scan = true.
                m.navigationEvent.navigate(10005,
                                      mapOf("scan" to true))
            }
        )

        // The three actions are set again on every normal-mode redraw.
        ToolbarExt.setActions(toolbar, *menuItems.toTypedArray())
    }

    /**
     * 根据数据与当前页决定 FAB 是否显示。
     */
    private fun updateFabVisibility(m: TrackMainViewModel, s: ViewTrackMainContentBinding) {
        // Only pages 0 and 1 are checked; any other index returns early and leaves the FAB
        // unchanged.
        val hasData = when (s.viewPager.currentItem) {
            0 -> m.trackNoList.get().orEmpty().isNotEmpty()
            1 -> m.secondaryTrackNoList.get().orEmpty().isNotEmpty()
            else -> return
        }
        // The FAB shows only when the current page's list has items and nothing is selected; for
        // example, on page 1 with an empty secondaryTrackNoList it hides even with no selection.
        if (hasData && !m.hasSelection()) {
            s.fab.show()
        } else {
            s.fab.hide()
        }
    }

    /** 切换到编辑模式时显示顶部编辑栏。 */
    private fun showEditModeAppBar(s: ViewTrackMainContentBinding, m: TrackMainViewModel) {

        val editStub = s.editTopBarStub

        // Unlike updateNormalModeAppBar, this path takes the stub's binding without first checking
        // isInflated.
        val editTopBarBinding = editStub.requireBinding() as ViewTrackEditTopbarBinding
        editTopBarBinding.root.visibility = View.VISIBLE

        // 返回（退出编辑）
        editTopBarBinding.setTopBarClick {
            m.clearSelection()
        }
        editTopBarBinding.title = AppTrackPTrackMainKeys.editTitle.text
        // 已选计数（由状态同步触发刷新）
        val currentSelectedCount = m.getSelectedNumbers().get()?.size ?: 0
        // The denominator is the size of getCurrentTrackNos(), so 2 selected out of 5 shows "2/5".
        val allSelectedCount = m.getCurrentTrackNos().size
        editTopBarBinding.countText = "$currentSelectedCount/$allSelectedCount"
        // While fewer than all are selected the action reads selectAllText and calls selectAll; at
        // 5/5 it reads deselectAllText and calls deselectAll.
        val isSelectedNone = currentSelectedCount < allSelectedCount
        val selectAllText =
            (if (isSelectedNone) ListState.selectAllText else ListState.deselectAllText).text


        // 构建菜单：全选 / 取消全选
        editTopBarBinding.toolbar.setNavigationIcon(DrawableIds.iconClose)
        ToolbarExt.setActions(editTopBarBinding.toolbar,
                ToolbarExt.createAction(glyph = "", title = selectAllText, badge = false) {
                    // The flag was captured at redraw time, so the click acts on the state shown,
                    // and the resulting selection change rebuilds this action through the
                    // observer.
                    if (isSelectedNone) {
                        m.selectAll()
                    } else {
                        m.deselectAll()
                    }
                })
    }
}
