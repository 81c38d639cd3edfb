/*
 * Holds the state of a screen that edits a tracked number's alias and tag, plus its detail record
 * (name, alias, date text, type) when one loads. handleArguments fills the alias and tag from
 * trackingDal, and onStart loads the detail over the network into the edit fields. save validates
 * the input and then either writes the local model at once or first sends a save request and
 * writes locally only on a zero response code. Two observables track work in flight:
 * pendingRequest for the detail load and requestHandle for the save, which onSubmit and request
 * code 20003 cancel.
 */
package belmevo.app.ui.track.page.editmemo.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.android.volley.VolleyError
import java.util.TimeZone
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.network.volley.request.ApiResponse
import belmevo.app.network.service.detail.entity.DetailResponse
import belmevo.app.network.service.detail.entity.TrackDetail
import belmevo.app.fundamental.Tools.DateTools
import belmevo.app.fundamental.analytics.Analytics
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.uikit.databinding.observable.YQObservableInt
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class TrackEditMemoViewModel : MVVMViewModel() {
    //region 快照
    //单号
    @InstanceUtils.InstanceStateField
    private var trackNo: String? = null
    @InstanceUtils.InstanceStateField
    private var from: String? = null

    //请求中
    var pendingRequest = ObservableField<DetailRequest?>()
        private set
    /**
     * Save request in flight; save sets it, and both save callbacks and cancelPendingRequest clear
     * it, so non-null means a save is still pending.
     */
    var requestHandle = ObservableField<ApiRequest<*>?>()
        private set
    //endregion

    //region 界面属性
    @InstanceUtils.InstanceStateField
    val trackNoAlias = YQObservableString("")
    /**
     * Detail fields the user edits, filled from the loaded detail and compared against it in
     * isModified.
     */
    val detailName = YQObservableString("")
    val detailAlias = YQObservableString("")
    val detailCode = YQObservableString("")
    @InstanceUtils.InstanceStateField
    val tagType = YQObservableInt()
    val detailType = YQObservableInt()
    //endregion

    val detail = ObservableField<TrackDetail?>()

    private val appModule = TrackComponent.instance
    private val requestFactory = appModule.apiClient
    private val taskRunner = appModule.requestQueue
    private val resourceProvider = appModule.errorMessageManager
    private val trackingDal = appModule.trackingStore

    /**
     * Detail is loaded on start until it has loaded, so what the user typed is not overwritten;
     * loadDetail skips the call while a load is still running.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        //加载详情
        if (detail.get() == null) loadDetail()
    }

    /**
     * Returns false when trackingDal has no model for trackNo; otherwise copies that model's alias
     * and tag into the editable fields.
     */
    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        //修改来源
        from = argument.getString("from")

        //取出单号
        trackNo = argument.getString("trackNo")

        //初始化界面
        trackingDal.getModelByTrackNo(trackNo)?.apply {
            // The qualified receiver is needed because inside apply the plain names resolve to the
            // model's own trackNoAlias and tagType.
            this@TrackEditMemoViewModel.trackNoAlias.set(trackNoAlias)
            this@TrackEditMemoViewModel.tagType.set(tagType)
        } ?: return false
        return true
    }


    /**
     * A pending save is cancelled and the screen stays open; otherwise unchanged data navigates
     * with code 1 at once, and changed data asks for confirmation through 20002.
     */
    fun onSubmit() {
        //如果有正在请求中的，取消
        if (requestHandle.get() != null) {
            cancelPendingRequest()
            return
        }

        //检查是否有变更
        if (isModified()) {
            navigationEvent.navigate(20002)
        } else {
            navigationEvent.navigate(1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            20001 -> {
                //选择类型
                if (resultCode == Activity.RESULT_OK) {
                    // A missing intent gives null and a missing extra gives -1; both end up as
                    // null in detailType.
                    val pt = intent?.getIntExtra("pt", -1)
                    detailType.set(if (pt == -1) null else pt)
                }
            }
            20002 -> {
                //返回按钮提示框
                if (resultCode == Activity.RESULT_OK) {
                    val actionType = intent?.getIntExtra("ACTION_TYPE", -1)
                    // Only ACTION_TYPE 1 leaves the screen; any other value, or a missing one,
                    // keeps the user editing.
                    if (actionType == 1) {
                        navigationEvent.navigate(1)
                    }
                }
            }
            10004 -> {
                //获取标签
                if (resultCode == Activity.RESULT_OK) {
                    val tagKey = intent?.getIntExtra("tagKey", -1)
                    tagType.set(if (tagKey == -1) null else tagKey)
                }
            }
            // 20003 cancels only the save request and leaves any detail load running.
            20003 -> {
                Logger.log("请求取消")
                cancelPendingRequest()
            }
        }
    }

    //region 私有方法
    private fun isModified(): Boolean {
        //先对比单号和标签备注
        val nt = trackingDal.getModelByTrackNo(trackNo) ?: return false
        // Empty and null texts count as equal, so an alias that was null and is now an empty field
        // is not a change.
        if (!isSameText(nt.trackNoAlias, trackNoAlias.get()) || nt.tagType != tagType.get()) {
            return true
        }
        //如果有详情的话继续对比
        val detail = detail.get() ?: return false
        // detailCode is compared with the detail's date, the same text onDetailLoaded filled it
        // from.
        if (!isSameText(detail.name, detailName.get()) || !isSameText(detail.alias, detailAlias.get()) || !isSameText(detail.date, detailCode.get()) || detail.type != detailType.get()) {
            return true
        }
        return false
    }

    //对比两个文字，空字符串和null相等
    private fun isSameText(source1: String?, source2: String?): Boolean {
        // Example: null vs "" gives true, and "a" vs null gives false.
        return if (TextUtils.isEmpty(source1) && TextUtils.isEmpty(source2)) {
            true
        } else {
            TextUtils.equals(source1, source2)
        }
    }

    private fun saveTrackInfo() {
        //保存时先进行长度验证
        if ((trackNoAlias.get()?.length?:0)> 200){
            messageEvent.show(resourceProvider.formatMessage(-11010201, 200))
            return
        }

        //修改本地数据
        trackingDal.getModelByTrackNo(trackNo)?.run {
            // Two digits record whether the alias is non-empty and the tag is set: an empty alias
            // with a null tag gives "00", and saving alias "x" with tag 3 gives newAlias "11",
            // logged as "from | 00->11".
            val alias = (if (trackNoAlias.isNullOrEmpty()) 0 else 1).toString() + (if (tagType == null) 0 else 1)
            val newAlias = (if (this@TrackEditMemoViewModel.trackNoAlias.get().isNullOrEmpty()) 0 else 1).toString() + (if (this@TrackEditMemoViewModel.tagType.get() == null) 0 else 1)
            //保存新备注和类型
            trackNoAlias = this@TrackEditMemoViewModel.trackNoAlias.get()
            tagType = this@TrackEditMemoViewModel.tagType.get()
            // The model is saved as a one-element array.
            trackingDal.saveModels(*arrayOf(this))
            Analytics.sendEvent("单号备注页-保存", null, "$from | $alias->$newAlias")
        }
    }

    private fun validateInput(): Boolean {
        val trackNoAlias = trackNoAlias.get() ?: ""
        if (trackNoAlias.length > 200) {
            messageEvent.show(resourceProvider.formatMessage(-11010201, 200))
            return false
        }

        // The detail field limits apply only once a detail has loaded.
        detail.get() ?: return true

        val detailName2 = detailName.get() ?: ""
        if (detailName2.length > 500) {
            messageEvent.show(resourceProvider.formatMessage(-11010304, 500))
            return false
        }

        val detailAlias = detailAlias.get()
        if (!detailAlias.isNullOrEmpty()) {
            if (detailAlias.length > 100) {
                messageEvent.show(resourceProvider.formatMessage(-11010302, 100))
                return false
            }

            // The pattern is anchored at both ends, so containsMatchIn accepts the alias only if
            // every character is an ASCII letter, digit, space or one of the listed symbols;
            // "ab-1" passes, while an accented letter fails.
            val pattern = ("^[\\!@#\$%^&*()+,~'\"\" ?/|\\[\\]{}.:;=<>a-zA-Z0-9_-]+\$").toRegex()
            if (!pattern.containsMatchIn(detailAlias)) {
                messageEvent.show(resourceProvider.getMessage(-11010303))
                return false
            }
        }

        return true
    }
    //endregion


    //region Api
    //保存
    fun save() {
        // validateInput shows its own messages, so save just stops when it fails.
        if (!validateInput()) {
            return
        }

        //取消等待中的请求
        cancelPendingRequest()
        // With no loaded detail, the change is local only and no request is sent.
        val detail = detail.get()
        if (detail == null) {
            saveTrackInfo()
            navigationEvent.navigate(1)
            return
        }

        requestHandle.get()?.cancel()

        // Empty texts are sent as null.
        val detailAliasValue = (detailAlias.get()?.takeIf { it.isNotEmpty() })
        val detailNameValue = (detailName.get()?.takeIf { it.isNotEmpty() })
        val detailCodeValue = (detailCode.get()?.takeIf { it.isNotEmpty() })
        // The date text is parsed as yyyy-MM-dd in the device's default time zone; an empty field
        // sends no date.
        val date = detailCodeValue?.let {
            DateTools.parse(it, "yyyy-MM-dd", TimeZone.getDefault())
        }

        val request = requestFactory.createSaveRequest(detail.id, detailType.get(),
                detailAliasValue,
                detailNameValue,
                date,
                { response: ApiResponse<*> ->
                    onSaveResponse(response)
                }, { error: VolleyError ->
                    onSaveError(error)
                }
        )
        // Storing the handle before queueing lets onSubmit and 20003 cancel the request while it
        // runs.
        requestHandle.set(request)
        taskRunner.add(request)
    }

    //endregion

    //region 响应处理
    private fun onSaveResponse(response: ApiResponse<*>) {
        requestHandle.set(null)

        // The local model is written only after the server answers with code 0; any other code
        // shows a message and keeps the screen open.
        if (response.code == 0) {
            saveTrackInfo()
            navigationEvent.navigate(1)
        } else {
            // The message is built from the response code, its message and response.data passed as
            // an optional map.
            val errorMsg = resourceProvider.resolveMessage(response.code, response.message, response.data as Map<*, *>?)
            messageEvent.show(errorMsg)
        }
    }

    private fun onSaveError(error: VolleyError) {
        requestHandle.set(null)
        messageEvent.showNetworkError()
    }

    private fun onDetailLoaded(response: ApiResponse<*>) {
        // Clearing pendingRequest first lets a later loadDetail start a new load.
        pendingRequest.set(null)
        if (response.code != 0) {
            val errorMsg = resourceProvider.getMessage(response.code)
            messageEvent.show(errorMsg)
            // With detail null, save and isModified treat the screen as alias-and-tag only.
            detail.set(null)
        } else {
            // The server values overwrite the edit fields, and detail is set last.
            val newDetail = (response.data as DetailResponse).detail
            detailName.set(newDetail.name)
            detailAlias.set(newDetail.alias)
            detailType.set(newDetail.type)
            detailCode.set(newDetail.date)
            detail.set(newDetail)
        }
    }

    private fun onDetailError(error: VolleyError) {
        messageEvent.showNetworkError()
        pendingRequest.set(null)
        // As with a failed response code, detail stays null, so a later start loads it again.
        detail.set(null)
    }

    //endregion

    //region 请求处理
    //加载详情
    fun loadDetail() {
        // When logged out, no load happens, detail stays null and only alias and tag are editable.
        if (!appModule.userLoginManager.isLoggedIn()) {
            return
        }

        val backup = pendingRequest.get()
        if (backup != null) {
            // A request that is neither cancelled nor finished is still running, so the call
            // returns; a cancelled or finished one is dropped and replaced.
            if (!backup.isCanceled() && !backup.isFinished()) {
                return
            }
            //已取消或已结束，重新请求
            pendingRequest.set(null)
        }

        val request = DetailRequest(trackNo, {
            onDetailLoaded(it)
        }, {
            onDetailError(it)
        })
        pendingRequest.set(request)
        request.start()
    }

    //取消请求
    private fun cancelPendingRequest() {
        // After this, requestHandle is null, so onSubmit treats no save as pending.
        requestHandle.get()?.cancel()
        requestHandle.set(null)
    }
    //endregion

    companion object
}
