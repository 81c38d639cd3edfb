/*
 * Downloads the server's list of tracked numbers and reconciles it with the tracking table and the
 * sync-state table. The result is a SyncBatch whose plan lists numbers to fetch or entries to
 * send, and whose fetchChanges collects numbers the server no longer lists. Results go to the
 * single SyncCallback: onSubmitted with the batch, or onSubmitError on a network failure or
 * non-zero code. fetchRequest holds the one request in flight and is null otherwise. setCallback
 * must run before startSync, because responses use callback without a null check.
 */
package belmevo.app.sync.tracking.request;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.core.network.volley.request.ApiRequest;
import belmevo.app.core.network.volley.request.ApiResponse;
import belmevo.app.core.sync.remote.ApiClient;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.core.sync.remote.model.FetchResult;
import belmevo.app.core.sync.remote.model.SyncEntry;
import belmevo.app.core.sync.remote.model.SyncItem;
import belmevo.app.core.sync.tracking.data.SyncBatch;
import belmevo.app.core.sync.tracking.data.SyncChangeSet;
import belmevo.app.core.sync.tracking.data.SyncPlan;
import belmevo.app.fundamental.Tools.CollectionTools;
import belmevo.app.fundamental.Tools.DateTools;
import belmevo.app.fundamental.Tools.SetTools;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncStore;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;

/**
 * 获取数据
 * 将远程数据与本地对比,如果需要提交就启动提交
 */
public class SyncFetcher {
    public static final String TAG = "belmevo.app.e.a.e.s.k";
    private final ApiClient remoteService;
    private final ApiRequestQueue requestQueue;
    /** 用于回调告知应该调用提交还是直接完成 */
    private SyncCallback callback;
    /** 远程获取请求 */
    private ApiRequest fetchRequest;
    /** 本地数据库 */
    private TrackingManager trackingDal;
    /** 同步状态数据库 */
    private OrderSyncStore orderSyncDal;
    /**
     * 构造函数,初始化后应该立即设置回调
     *
     * @param remoteService 同步远程服务
     * @param requestQueue  请求队列
     */
    public SyncFetcher(ApiClient remoteService, ApiRequestQueue requestQueue, TrackingManager trackingDal, OrderSyncStore orderSyncDal) {
        this.remoteService = remoteService;
        this.requestQueue = requestQueue;
        //数据访问
        this.trackingDal = trackingDal;
        this.orderSyncDal = orderSyncDal;
    }
    /** 构建新的同步结果 */
    private SyncBatch buildSyncResult(List<SyncItem> remoteSyncItems) {
        //先读出两个表
        SyncPlan requestPlan = new SyncPlan();
        SyncChangeSet resultPlan = new SyncChangeSet();
        ArrayList<TrackingDALModel> trackingDalData = trackingDal.queryAll();
        ArrayList<OrderSyncDALModel> orderSyncDalData = orderSyncDal.queryAll();
        Map<String, TrackingDALModel> trackingDataMap = CollectionTools.toMap(trackingDalData, TrackingDALModel::getTrackNo, TrackingModelConverter.INSTANCE);
        Set<String> trackingDataKeySet = trackingDataMap.keySet();
        Map<String, OrderSyncDALModel> orderSyncDataMap = CollectionTools.toMap(orderSyncDalData, OrderSyncDALModel::getTrackNo, OrderSyncModelConverter.INSTANCE);
        Set<String> orderSyncDataKeySet = orderSyncDataMap.keySet();
        Map<String, SyncItem> syncItemMap = CollectionTools.toMap(remoteSyncItems, SyncItem::getTrackNo, SyncItemConverter.INSTANCE);
        Set<String> syncItemKeySet = syncItemMap.keySet();

        // Each number from any source is visited once. The sum below records where it was found: 4
        // for the tracking table, 2 for the sync table, 1 for remote.
        Set<String> allKey = SetTools.union(trackingDataKeySet, orderSyncDataKeySet, syncItemKeySet);
        //分开操作
        for (String trackNo : allKey) {
            // Null, malformed and unsupported numbers are logged and skipped, so they enter no
            // plan or change list.
            if (trackNo == null || TrackNOValidation.isMalformed(trackNo) || TrackNOValidation.isUnsupported(trackNo)) {
                Logger.warn(TAG, "单号格式不对 %s", trackNo);
                continue;
            }
            //直接根据是否在三个集合里来赋值
            int keySetState = 0;
            keySetState += trackingDataKeySet.contains(trackNo) ? 4 : 0;
            keySetState += orderSyncDataKeySet.contains(trackNo) ? 2 : 0;
            keySetState += syncItemKeySet.contains(trackNo) ? 1 : 0;
            // Case 1, only remote: fetch. Cases 2 and 6, in the sync table but not remote:
            // removedTrackNos. Case 3, sync table and remote but not local: fromOrderSync code 4.
            // Cases 4 and 5, local but not in the sync table: code 1, whatever the server has.
            // Case 7, in all three: timestamp check. A sum of 0 cannot occur, since every key
            // comes from some set.
            switch (keySetState) {
                case 1:
                    //只有远程有
                    requestPlan.fetchTrackNos.add(trackNo);
                    break;
                case 6:
                case 2:
                    //同步表有,远程无
                    resultPlan.removedTrackNos.add(trackNo);
                    break;
                case 3:
                    //更新本地删除
                    OrderSyncDALModel deleteItem = orderSyncDataMap.get(trackNo);
                    SyncEntry deleteItemReq = SyncEntry.fromOrderSync(deleteItem, 4);
                    if (deleteItemReq == null) {
                        // A null conversion drops the number from this round.
                        continue;
                    }
                    requestPlan.entries.put(trackNo, deleteItemReq);
                    break;
                case 5:
                case 4:
                    //更新本地新增
                    TrackingDALModel newItem = trackingDataMap.get(trackNo);
                    if (newItem == null) {
                        continue;
                    }
                    requestPlan.entries.put(trackNo, new SyncEntry(newItem, 1));
                    break;
                case 7:
                    //三个都有,检查是否修改
                    TrackingDALModel updateItem = trackingDataMap.get(trackNo);
                    OrderSyncDALModel oldItem = orderSyncDataMap.get(trackNo);
                    SyncItem remoteItem = syncItemMap.get(trackNo);
                    if (updateItem == null || oldItem == null || remoteItem == null) {
                        // 防止空指针
                        continue;
                    }
                    // The stored server time must match the remote lastModified to the
                    // millisecond. A missing stored time, or a mismatch such as 1000 vs 2000,
                    // queues a re-download and skips the JSON check.
                    long remoteTime = DateTools.toMillis(remoteItem.getLastModified());
                    Date localTime = oldItem.getServerLastModifiedTime();
                    if (localTime == null || remoteTime != localTime.getTime()) {
                        //远程修改时间与本地记录不一致
                        requestPlan.fetchTrackNos.add(trackNo);
                        break;
                    }
                    // Same server time: only a differing local JSON yields an entry with code 2,
                    // and identical JSON needs nothing.
                    if (!TextUtils.equals(oldItem.getSyncJson(), updateItem.getSyncJson())) {
                        requestPlan.entries.put(trackNo, new SyncEntry(updateItem, 2));
                    }
                    break;
                default:
                    break;
            }
        }
        SyncBatch result = new SyncBatch();
        result.plan = requestPlan;
        result.fetchChanges = resultPlan;
        // remoteItems keeps every remote item, including numbers skipped above as invalid.
        result.remoteItems.putAll(syncItemMap);
        result.syncJsons.putAll(CollectionTools.toMap(trackingDalData,
                TrackingDALModel::getTrackNo,
                TrackingDALModel::getSyncJson));
        return result;
    }
    /** 处理失败 */
    private void onSyncFailure(VolleyError error) {
        // Cleared before the callback, so isSyncing already reports false if the callback starts a
        // new sync.
        fetchRequest = null;
        callback.onSubmitError(error);
    }
    /**
     * 处理返回
     *
     * @param response 结果数
     */
    private void onSyncResponse(ApiResponse<FetchResult> response) {
        fetchRequest = null;
        if (response.getCode() != 0) {
            Logger.info(TAG, "获取全部单号请求返回失败");
            // A non-zero code is reported like a network failure, with a null error.
            callback.onSubmitError(null);
            return;
        }
        // Diffing happens when the response arrives, so local changes made while the request was
        // in flight are included.
        callback.onSubmitted(buildSyncResult(response.getData().getItems()));
    }
    /** 取消同步 */
    public void cancelSync() {
        if (fetchRequest != null) {
            fetchRequest.cancel();
            fetchRequest = null;
        }
    }
    /** 是否在同步 */
    public boolean isSyncing() {
        // A request cancelled elsewhere also counts as not syncing, even before fetchRequest is
        // cleared.
        return fetchRequest != null && !fetchRequest.isCanceled();
    }
    /**
     * 设置同步回调
     *
     * @param newCallback 要设置的回调
     */
    public void setCallback(SyncCallback newCallback) {
        callback = newCallback;
    }
    /**
     * 开始同步
     */
    public void startSync() {
        // Keeps at most one fetch live; Volley does not deliver responses for a cancelled request,
        // so the old one cannot call back.
        if (fetchRequest != null) {
            fetchRequest.cancel();
        }
        fetchRequest = remoteService.createFetchRequest(
                this::onSyncResponse, this::onSyncFailure
        );
        requestQueue.add(fetchRequest);
    }
}
