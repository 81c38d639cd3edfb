/*
 * Turns free text into tracking numbers, then stores and submits them. searchTrackNos parses and
 * validates the input text and reports problems through messageEvent. For accepted numbers it
 * calls addTrackNos, which enforces the total-count limit, writes models to the local tracking
 * store and hands entries to the backend tracking manager. Other screens feed back into the same
 * observable state through onActivityResult: carrier, tag, scan text and multi-line mode. More
 * than ten numbers are first sent through navigation code 20003, and the list that comes back
 * re-enters addTrackNos. Fields marked InstanceStateField hold the state that survives recreation;
 * dependencies come lazily from the TrackComponent singleton.
 */
package belmevo.app.ui.track.page.trackinput

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import belmevo.app.AppBridge
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackEntry
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackManager
import belmevo.app.commonbusinesslayer.TrackNOValidation
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.analytics.Analytics
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.analytics.UITracker2
import belmevo.app.resource.ErrorMessageManager
import belmevo.app.resource.keys.TrackInputTexts
import belmevo.app.sync.tracking.AdsParser
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.trackingdal.TrackingManager
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.edit.TrackPreferences
import belmevo.app.uikit.databinding.observable.YQObservableBoolean
import belmevo.app.uikit.databinding.observable.YQObservableInt
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class TrackInputViewModel : MVVMViewModel() {

    /**
     * Each dependency is resolved from TrackComponent.instance on its first use, not when the view
     * model is constructed.
     */
    private val trackingRealmManager: TrackingManager by lazy {
        TrackComponent.instance.trackingStore
    }
    private val appBridge: AppBridge by lazy {
        TrackComponent.instance.appBridge
    }
    private val backendTrackManager: BackendTrackManager by lazy {
        TrackComponent.instance.backendTrackManager
    }
    private val limitManager: AdsParser by lazy {
        TrackComponent.instance.adsParser
    }
    private val errorMessages: ErrorMessageManager by lazy {
        TrackComponent.instance.errorMessageManager
    }
    private val trackPreferences: TrackPreferences by lazy {
        TrackComponent.instance.trackPreferences
    }

    /**
     * Gives 1 in multi-line mode and 0 otherwise, including when the flag is null. It is passed as
     * the numeric value of every analytics event here.
     */
    private val multiLineValue: Long
        get() {
            return if (multiLineMode.get() == true) 1 else 0
        }

    /**
     * The int value is what onCharacterTypeSelected pushes into characterEvent.
     */
    enum class CharacterType(private val value: Int) {
        LETTER(1),
        NUMBER(2);

        fun getValue(): Int {
            return value
        }
    }

    @InstanceUtils.InstanceStateField
    private var multiLineMode: YQObservableBoolean = YQObservableBoolean(trackPreferences.loadMultiLineMode())

    @InstanceUtils.InstanceStateField
    private var inputText = YQObservableString("")

    @InstanceUtils.InstanceStateField
    private var carrierId = YQObservableInt(0)

    @InstanceUtils.InstanceStateField
    private var trackNoAlias = YQObservableString("")

    /**
     * tagType starts with no value. Null means no tag: onActivityResult stores null when the tag
     * screen returns -1.
     */
    @InstanceUtils.InstanceStateField
    private var tagType = YQObservableInt()

    /**
     * Unlike the neighbouring fields, characterEvent is not marked as instance state, so it starts
     * again at 0 after recreation.
     */
    private var characterEvent: SingleUIEvent<Int> = SingleUIEvent(0)

    /**
     * This is true when the screen was opened with the "scan" argument. onActivityResult then
     * leaves the screen if the scanner returns without a result.
     */
    @InstanceUtils.InstanceStateField
    private var scanEnabled: Boolean = false

    /**
     * 过滤输入框中的特殊字符
     */
    fun filterInput() {
        // If filtering leaves text, a newline is appended, so "AB12" becomes "AB12\n". If it
        // leaves nothing, a message is shown and the filtered text is stored as it is.
        var rawText = this.inputText.get()
        val filterTrackNo = TrackNOValidation.filterString(rawText)
        rawText = if (TextUtils.isEmpty(filterTrackNo)) {
            messageEvent.show(TrackInputTexts.filterResultEmpty.text)
            filterTrackNo
        } else {
            "$filterTrackNo\n"
        }
        Logger.info(TAG, "过滤按钮点击 过滤前文本: %s, 过滤后文本: %s", this.inputText.get(), rawText)
        this.inputText.set(rawText)

        Analytics.sendEvent("单号输入页-辅助按钮", null, "筛选单号", multiLineValue)
    }

    fun getCarrierId(): YQObservableInt {
        return this.carrierId
    }

    fun getTagType(): YQObservableInt {
        return this.tagType
    }

    fun getCharacterEvent(): SingleUIEvent<Int> {
        return this.characterEvent
    }

    fun getTrackNoAlias(): YQObservableString {
        return this.trackNoAlias
    }

    fun getInputText(): YQObservableString {
        return inputText
    }

    fun getMultiLineMode(): YQObservableBoolean {
        return this.multiLineMode
    }

    fun onCharacterTypeSelected(characterType: CharacterType) {
        this.characterEvent.set(characterType.getValue())
    }

    fun setScanEnabled(scanEnabled: Boolean) {
        this.scanEnabled = scanEnabled
    }

    /**
     * Returns false for a null or empty list, or when the limit check fails. Otherwise it saves
     * the models and starts backend tracking.
     */
    private fun addTrackNos(trackerNos: List<String>?): Boolean {
        if (trackerNos == null || trackerNos.isEmpty()) {
            return false
        }
        val validTrackerNos = ArrayList<String>(trackerNos)
        val allTrackCount = this.trackingRealmManager.queryAll().size
        val limitCount = this.limitManager.trackNoLimit
        val existedTrackingList = this.trackingRealmManager.findByTrackNos(validTrackerNos) ?: emptyList()
        val deletedTrackNos = this.appBridge.deletedTrackNos

        // Stored numbers whose trackNo is in the deleted set are reset and removed from that set.
        // Every stored number is taken out of validTrackerNos, so only new numbers count toward
        // the limit.
        for (tracking in existedTrackingList) {
            if (deletedTrackNos.contains(tracking.trackNo)) {
                this.trackingRealmManager.resetState(tracking)
                deletedTrackNos.remove(tracking.trackNo)
            }
            validTrackerNos.remove(tracking.trackNo)
        }
        // Example: limit 100, 98 stored, and 3 inputs of which 1 already exists. That gives 2 + 98
        // = 100, which is not over the limit. The message receives the current count and the
        // remaining room (here 2).
        if (validTrackerNos.size + allTrackCount > limitCount) {
            this.messageEvent.show(this.errorMessages.formatMessage(-11010104,
                allTrackCount, limitCount - allTrackCount))
            Analytics.sendEvent("单号输入页-查询异常前端", null, "超过总数量", multiLineValue)
            return false
        }
        val newTrackings = ArrayList<TrackingDALModel>(validTrackerNos.size)
        for (trackNo in validTrackerNos) {
            // New models are reset through the store before saving, the same call used for
            // restored deleted numbers.
            val tracking = TrackingDALModel()
            tracking.trackNo = trackNo
            trackingRealmManager.resetState(tracking)
            newTrackings.add(tracking)
        }
        // The new models come first, followed by the models that were already stored.
        val requestFinalTrackings = newTrackings + existedTrackingList
        // Alias and tag are applied only to one number in single-line mode, and only when the
        // store has no record of it yet. A number that is already stored keeps its own alias and
        // tag.
        if (requestFinalTrackings.size == 1 && multiLineMode.get() == false) {
            val tracking = requestFinalTrackings[0]
            val existedTracking = trackingRealmManager.getModelByTrackNo(tracking.trackNo)
            if (existedTracking == null) {
                tracking.trackNoAlias = trackNoAlias.get()
                tracking.tagType = tagType.get()
            }
        }
        this.trackingRealmManager.saveModels(*requestFinalTrackings.toTypedArray())
        if (requestFinalTrackings.isNotEmpty()) {
            val backendTrackEntries = ArrayList<BackendTrackEntry>(requestFinalTrackings.size)
            for (tracking in requestFinalTrackings) {
                val trackNo = tracking.trackNo
                // Every entry gets the same carrier id, or 0 when none has been chosen.
                val carrierIdValue = this.carrierId.get() ?: 0
                backendTrackEntries.add(BackendTrackEntry(trackNo, carrierIdValue, BackendTrackEntry.WAITING))
            }
            this.backendTrackManager.startTracking(backendTrackEntries.toSet())
            // 单个单号时记录是否带有备注和标签
            val hasNote = if (requestFinalTrackings.size > 1) false else {
                val note = trackNoAlias.get()
                !note.isNullOrEmpty()
            }
            val hasTag = requestFinalTrackings.size <= 1 && tagType.get() != null
            UITracker2.trackEvent(action = "单号输入页-查询数量",
                label = requestFinalTrackings.size.toString() + "|" + (if (hasNote) 1 else 0) + (if (hasTag) 1 else 0))
            return true
        }
        return false
    }

    fun searchTrackNos() {
        val originTrackingNoText = this.inputText.get()
        val trackingNos: ArrayList<String>
        try {
            // On an InvalidInputException, error types 0 and 1 get their own messages. Any other
            // type is logged with the raw text and shown the generic invalid-input message.
            trackingNos = TrackNOValidation.trackNosFromString(originTrackingNoText)
        } catch (e: TrackNOValidation.InvalidInputException) {
            var eventMessage: String
            when (e.getErrorType()) {
                0 -> {
                    Logger.info(TAG, "文本包含非法字符")
                    Analytics.sendEvent("单号输入页-查询异常前端", null, "特殊字符", multiLineValue)
                    eventMessage = TrackInputTexts.invalidInput.text
                }
                1 -> {
                    Analytics.sendEvent("单号输入页-查询异常前端", null, "长度限制", multiLineValue)
                    Logger.info(TAG, "单个单号长度超长")
                    eventMessage = TrackInputTexts.trackNoTooLong.text
                }
                else -> {
                    Logger.warn(TAG, "异常过滤结果 文本框内容:$originTrackingNoText")
                    eventMessage = TrackInputTexts.invalidInput.text
                }
            }
            messageEvent.show(eventMessage)
            return
        }
        val trackingNoCount = trackingNos.size
        // The count is checked in this order: none, more than ten, exactly one, then the rest.
        if (trackingNoCount == 0) {
            Logger.info(TAG, "过滤后单号数量为0 单号:$trackingNos")
            Analytics.sendEvent("单号输入页-查询异常前端", null, "为空", multiLineValue)
            messageEvent.show(TrackInputTexts.noTrackNoFound.text)
            return
        }
        // 单次最多查询10个单号
        if (trackingNoCount > 10) {
            // The first ten numbers go out under code 20003, copied into a new list rather than
            // passed as a subList view. onActivityResult adds the list that comes back; the rest
            // are dropped.
            navigationEvent.navigate(20003, ArrayList(trackingNos.subList(0, 10)))

            Analytics.sendEvent("单号输入页-查询异常前端", null, "超过单次数量", multiLineValue)
            return
        }
        if (trackingNoCount == 1) {
            // 检查是否是超长备注
            val noteValue = trackNoAlias.get()
            // A null note counts as length 0. The 200-character check applies only in single-line
            // mode, because that is the only case where addTrackNos stores the alias.
            if ((noteValue?.length ?: 0) > 200 && multiLineMode.get() == false) {
                messageEvent.show(errorMessages.formatMessage(-11010201, 200))
                Analytics.sendEvent("单号输入页-查询异常前端", null, "备注超长", multiLineValue)
                return
            }
            val isSuccess = this.addTrackNos(trackingNos)
            if (isSuccess) {
                // A single accepted number navigates with code 20004 and that number. Several
                // numbers use code 1 instead.
                navigationEvent.navigate(20004, trackingNos)
            }
            Logger.info(TAG, "单个单号查询 单号:$trackingNos")
        } else {
            val isSuccess = this.addTrackNos(trackingNos)
            if (isSuccess) {
                this.navigationEvent.navigate(1)
            }
            Logger.info(TAG, "多个单号查询 单号:$trackingNos")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // super runs first. A null mode returns before saving, so the stored preference stays
        // unchanged.
        trackPreferences.saveMultiLineMode(multiLineMode.get() ?: return)
    }

    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        if (intent == null) return false
        // A VIEW intent that carries data reads the "trackNo" query parameter from its URI. Any
        // other intent reads the "trackNo" extra. A missing value leaves the input empty.
        val text = if (Intent.ACTION_VIEW == intent.action && intent.data != null) {
            requireNotNull(intent.data).getQueryParameter("trackNo")
        } else {
            intent.getStringExtra("trackNo")
        }
        inputText.set(text ?: "")

        // The scan flag comes from the argument bundle, not the intent. When it is set, the
        // scanner opens at once under request code 20001.
        argument.getBoolean("scan", false).let {
            setScanEnabled(it)
            if (it) {
                navigationEvent.navigate(20001)
            }
        }
        // Only "from" values 1 and 2 send an analytics event; any other value, including the
        // default 0, sends nothing.
        when(intent.getIntExtra("from", 0)) {
            1 -> {
                Analytics.sendEvent("搜索-添加单号", null, "搜索联想")
            }
            2 -> {
                Analytics.sendEvent("搜索-添加单号", null, "搜索结果")
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            10002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val carrierId = intent?.getIntExtra("KEY_CARRIER_ID", 0)
                    // 记录切换
                    Analytics.sendEvent("单号输入页-指定运输商", null, "${this.carrierId.get()}->$carrierId", multiLineValue)
                    this.carrierId.set(carrierId)
                }
            }
            10004 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // -1 is the default used when no tag key is returned, and it is mapped to null
                    // (no tag).
                    val tagType = intent?.getIntExtra("tagKey", -1)
                    this.tagType.set(if (tagType != -1) tagType else null)
                }
            }
            20001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val scanResult = intent?.extras?.getString("SCAN_RESULT")
                    // An empty or missing scan result leaves the input unchanged.
                    if (scanResult.isNullOrEmpty()) {
                        return
                    }
                    val oldTrackNo = this.inputText.get()
                    var result = scanResult
                    if (!oldTrackNo.isNullOrEmpty()) {
                        // A scan is appended on its own line. Input "A1" plus scan "B2" gives
                        // "A1\nB2", and the newline switches on multi-line mode.
                        result = "$oldTrackNo\n$scanResult"
                    }
                    if (result.contains("\n")) {
                        multiLineMode.set(true)
                    }
                    this.inputText.set(result)
                } else {
                    // A scan that returns no result closes the screen with code 1 only if the
                    // screen was opened for scanning.
                    if (scanEnabled) {
                        navigationEvent.navigate(1)
                    }
                }
            }
            20002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // ACTION_TYPE 1 from this result turns multi-line mode off; any other value
                    // changes nothing.
                    if (intent?.getIntExtra("ACTION_TYPE", -1) == 1) {
                        multiLineMode.set(false)
                    }
                }
            }
            20003 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (intent?.getIntExtra("ACTION_TYPE", -1) == 1) {
                        // The trimmed list comes back as "trackNos" inside the "CONTEXT" bundle.
                        // If it is missing, addTrackNos gets null and returns false, so no
                        // navigation happens.
                        val data = intent?.getBundleExtra("CONTEXT")
                        val trackingNoList = data?.getStringArrayList("trackNos")
                        val isSuccess = this.addTrackNos(trackingNoList)
                        if (isSuccess) {
                            navigationEvent.navigate(1)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = TrackInputViewModel::class.java.name
    }

}
