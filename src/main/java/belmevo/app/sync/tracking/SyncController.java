/*
 * Coordinates two-way sync of tracking numbers. A full fetch runs through SyncFetcher, and its
 * merged SyncBatch is passed to LocalSubmitter. Local edits are submitted after a debounce,
 * triggered by change notifications on the tracking table's live Realm results. Both paths end in
 * onSubmitResult, which reads syncState to tell a full-sync result from an edit result, posts
 * OrderChangeEvent codes to an EventBus and sends OrderStateEvent updates through
 * resultObservable. Work only runs while observing is true: the constructor and login events turn
 * it on, and stopSync turns it off. A new full sync first drops pending submits and timers, so it
 * does not race a queued local submit.
 */
package belmevo.app.sync.tracking;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackAutoHelper;
import belmevo.app.core.sync.SyncConfig;
import belmevo.app.core.sync.remote.ApiClient;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.core.sync.remote.model.SyncEntry;
import belmevo.app.core.sync.tracking.data.OrderChangeEvent;
import belmevo.app.core.sync.tracking.data.OrderStateEvent;
import belmevo.app.core.sync.tracking.data.OrderSyncResult;
import belmevo.app.core.sync.tracking.data.SyncBatch;
import belmevo.app.core.sync.tracking.data.SyncChangeSet;
import belmevo.app.core.sync.tracking.data.SyncPlan;
import belmevo.app.sync.tracking.request.OrderSyncModelConverter;
import belmevo.app.sync.tracking.request.SyncCallback;
import belmevo.app.sync.tracking.request.SyncFetcher;
import belmevo.app.sync.tracking.request.TrackingModelConverter;
import belmevo.app.core.user.LoginEvent;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.fundamental.Tools.CollectionTools;
import belmevo.app.fundamental.Tools.DelayedTasks;
import belmevo.app.fundamental.Tools.SetTools;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSender;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncStore;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;

public class SyncController implements LocalSubmitter.Callback, SyncCallback, SyncStarter.Listener {
    public static final String TAG = "belmevo.app.e.a.e.q";
    /**
     * Values of syncState, also sent as the state of every OrderStateEvent. STATE_IDLE is set only
     * on failure paths, each of which also queues syncRunnable as a retry.
     */
    private static final int STATE_IDLE = -1;
    private static final int STATE_SYNCING = 0;
    private static final int STATE_EDITING = 1;
    /** 同步启动器 */
    private final SyncStarter syncStarter;
    /** 同步结果 liveData */
    private LifecycleSender<OrderStateEvent> resultObservable = new LifecycleSender<>();
    /** 同步提交管理器 */
    private LocalSubmitter submitter;
    /** 同步获取管理器 */
    private SyncFetcher fetcher;
    /** 实现数据库监听 */
    private OrderedRealmCollectionChangeListener<RealmResults<TrackingDALModel>> realmListener;
    /** 事件总线 */
    @Deprecated
    private final EventBus eventBus;
    /** 应用状态 */
    private final UserLoginManager appState;
    /** 订单数据库 */
    private TrackingManager trackingDal;
    /** 同步状态数据库 */
    private OrderSyncStore orderSyncDal;
    /** 自动更新管理器 */
    private BackendTrackAutoHelper autoHelper;
    /** 同步状态 */
    private int syncState = STATE_EDITING;
    /** 已提交修改,等待更多修改 */
    private boolean waitingForEdit = false;
    /** 本地修改提交延迟 */
    private final int submitDelay;
    /** 同步失败重试延迟 */
    private final int failDelay;
    /** 用于记录当前是否需要监听数据改变事件 */
    private boolean observing = false;

    /**
     * Package-private entry used by SyncControllerFactory; it builds the three collaborators from
     * the shared stores. Here appState is used only by SyncStarter, while eventState becomes the
     * controller's own login source. The EventBus argument is null, so the private constructor
     * creates its own instance.
     */
    SyncController(UserLoginManager appState,
                   ApiClient remoteService,
                   ApiRequestQueue requestQueue,
                   SyncConfig requestConfig,
                   TrackingManager dal,
                   OrderSyncStore orderSyncDal,
                   UserLoginManager eventState,
                   BackendTrackAutoHelper autoHelper) {
        this(new SyncStarter(dal, orderSyncDal, appState),
                new LocalSubmitter(remoteService, requestQueue, dal, orderSyncDal),
                new SyncFetcher(remoteService, requestQueue, dal, orderSyncDal),
                dal,
                orderSyncDal,
                eventState,
                null,
                requestConfig,
                autoHelper);
    }
    /** 构建待提交同步结果 */
    private static SyncBatch buildSubmitData(TrackingManager trackingDal, OrderSyncStore orderSyncDal) {
        //先读出两个表
        SyncPlan planData = new SyncPlan();
        // Diffs the tracking table against the sync-state table by track number, and the three
        // groups never overlap. Example: tracking {A,B}, sync {B,C}, and B's JSON differs. A gets
        // SyncEntry code 1, C gets fromOrderSync code 4 and B gets code 2; if B's JSON matched, B
        // would be left out.
        Logger.info(TAG, "数据库有变动,提交修改");
        ArrayList<TrackingDALModel> trackingDalData = trackingDal.queryAll();
        ArrayList<OrderSyncDALModel> orderSyncDalData = orderSyncDal.queryAll();

        Map<String, TrackingDALModel> trackingDataMap = CollectionTools.toMap(trackingDalData, TrackingDALModel::getTrackNo, TrackingModelConverter.INSTANCE);
        Set<String> trackingDataKeySet = trackingDataMap.keySet();

        Map<String, OrderSyncDALModel> orderSyncDataMap = CollectionTools.toMap(orderSyncDalData, OrderSyncDALModel::getTrackNo, OrderSyncModelConverter.INSTANCE);
        Set<String> orderSyncDataKeySet = orderSyncDataMap.keySet();

        //同时拥有差集,交集,新增项,未记录项
        Set<String> trackingNotInOrderSync = SetTools.subtract(trackingDataKeySet, orderSyncDataKeySet);
        Set<String> orderSyncNotInTracking= SetTools.subtract(orderSyncDataKeySet, trackingDataKeySet);
        Set<String> intersectionSet = SetTools.intersect(trackingDataKeySet, orderSyncDataKeySet);
        // Keeps only numbers present in both tables whose sync JSON differs; TextUtils.equals
        // treats two null JSONs as equal.
        Set<String> changedSet = SetTools.filter(intersectionSet, (trackNo -> {
            TrackingDALModel trackingItem = trackingDataMap.get(trackNo);
            OrderSyncDALModel orderSyncItem = orderSyncDataMap.get(trackNo);
            return trackingItem != null && orderSyncItem != null
                    && !TextUtils.equals(trackingItem.getSyncJson(), orderSyncItem.getSyncJson());
        }));
        //处理表中有,同步表无
        for (String trackNo : trackingNotInOrderSync) {
            TrackingDALModel newItem = trackingDataMap.get(trackNo);
            if (newItem == null) {
                continue;
            }
            planData.entries.put(trackNo, new SyncEntry(newItem, 1));
        }
        //处理同步表中有,表中无
        for (String trackNo : orderSyncNotInTracking) {
            OrderSyncDALModel oldItem = orderSyncDataMap.get(trackNo);
            if (oldItem == null) {
                continue;
            }
            // A null conversion drops the number from this plan.
            SyncEntry oldEntry = SyncEntry.fromOrderSync(oldItem, 4);
            if (oldEntry == null) {
                continue;
            }
            planData.entries.put(trackNo, oldEntry);
        }
        //处理表中有和同步中也有的,如果JSON不同,加入同步列表
        for (String trackNo : changedSet) {
            TrackingDALModel newItem = trackingDataMap.get(trackNo);
            if (newItem == null) {
                continue;
            }
            planData.entries.put(trackNo, new SyncEntry(newItem, 2));
        }

        //判断有没有修改
        if (planData.entries.isEmpty()) {
            // Null means nothing differs; submitRunnable then sends no request.
            return null;
        }
        SyncBatch result = new SyncBatch();
        result.plan = planData;
        result.fetchChanges = new SyncChangeSet();
        // syncJsons carries the current JSON of every tracking row, not only the changed ones.
        result.syncJsons.putAll(CollectionTools.toMap(trackingDalData,
                TrackingDALModel::getTrackNo,
                TrackingDALModel::getSyncJson));
        return result;
    }
    /** 数据库有改变,触发发送更新 */
    private void onRealmChanged(RealmResults<TrackingDALModel> storeItem, OrderedCollectionChangeSet changeSet) {
        // Both arguments are ignored; any change to the live results is handled the same way.
        onDataChanged();
    }
    /**
     * 停止同步,如果正在同步,需要取消
     */
    private void stopSync() {
        // Clearing observing first makes onDataChanged and startSync return early until
        // startObserving runs again.
        observing = false;
        fetcher.cancelSync();
        submitter.cancel();
        waitingForEdit = false;
        DelayedTasks.removeCallbacks(submitRunnable);
    }
    /**
     * 开始监听数据改变并同步
     */
    private void startObserving() {
        // Must be set before startSync, which returns early while observing is false.
        observing = true;
        startSync();
    }
    /**
     * 当数据改变
     */
    private void onDataChanged() {
        if (!observing) {
            return;
        }
        // Changes are not scheduled while a fetch is in flight. The fetch reads both tables when
        // its response arrives, so these edits are still compared then.
        if (fetcher.isSyncing()) {
            return;
        }
        Logger.info(TAG, "监听到数据库变动");
        scheduleSubmit();
    }
    /**
     * 抛出结果
     */
    private void postResult(int result, OrderSyncResult data) {
        // result is the OrderChangeEvent code: 0 after a full sync, 1 after an edit submit, 3 for
        // a local result.
        eventBus.post(new OrderChangeEvent(result, data));
    }
    /**
     * 安排提交
     */
    private void scheduleSubmit() {
        // Debounce: each change restarts the timer. With a submitDelay of 500, changes at 0, 200
        // and 400 give one submit at 900.
        DelayedTasks.removeCallbacks(submitRunnable);
        DelayedTasks.postDelayed(submitRunnable, submitDelay);
    }
    /**
     * 输出本地数据结果,无论是否有效更新,只要有单号就修改结果
     *
     * @param result 本地结果
     */
    @Override
    public void onLocalResult(OrderSyncResult result) {
        // Null or empty results are dropped, so listeners see code 3 only when at least one track
        // number changed.
        if (result == null || result.changedTrackNos.size() <= 0) {
            return;
        }
        postResult(3, result);
    }
    /**
     * 内部提交,设置完提交结果即可
     *
     * @param result 构建的提交结果
     */
    @Override
    public void onSubmitted(SyncBatch result) {
        // The fetched batch goes straight to the local submitter. Its outcome returns through
        // onSubmitResult and is treated as a full-sync result while syncState stays STATE_SYNCING.
        submitter.submit(result);
    }
    /**
     * 提交结果处理,需要唤起其他 Task
     *
     * @param success 是否成功
     * @param result  结果
     */
    @Override
    public void onSubmitResult(boolean success, SyncBatch result) {
        // STATE_SYNCING means this outcome finishes a full sync; any other state means it is a
        // debounced edit submit.
        if (syncState == STATE_SYNCING) {
            // Setting waitingForEdit to true stops later successful edit submits from starting yet
            // another full sync.
            if (success) {
                //改为等待修改
                waitingForEdit = true;
                syncState = STATE_EDITING;
                Logger.info(TAG, "同步单号完成,标记未读单号%s", result.syncResult.unreadTrackNos);
                postResult(0, result.syncResult);
                autoHelper.refresh();
            } else {
                // The controller goes idle and queues syncRunnable after failDelay; startSync
                // removes that timer if a sync starts sooner.
                syncState = STATE_IDLE;
                Logger.info(TAG, "同步失败");
                DelayedTasks.postDelayed(syncRunnable, failDelay);
            }
            // Sent for both outcomes, carrying the new state: STATE_EDITING or STATE_IDLE.
            resultObservable.send(new OrderStateEvent(syncState, result.syncResult));
        } else {
            // Trace: after a full sync succeeds, waitingForEdit is true, so edit successes only
            // post code 1. After an edit failure it becomes false, so the next edit success calls
            // startSync to reconcile with the server.
            if (success) {
                if (!waitingForEdit) {
                    startSync();
                }
                Logger.info(TAG, "修改提交完成");
                postResult(1, result.syncResult);
                autoHelper.refresh();
            } else {
                //修改失败就不再重新提交了
                waitingForEdit = false;
                // No resubmit here; the next data change schedules a new submit, which diffs both
                // tables again.
                Logger.info(TAG, "修改提交失败");
            }
        }

    }
    @Override
    public void onSubmitError(VolleyError error) {
        // SyncFetcher calls this on network errors and also on non-zero response codes, where
        // error is null. Like a failed full sync, it goes idle and retries after failDelay.
        Logger.info(TAG, "获取全部请求网络错误,同步失败:%s", error);
        syncState = STATE_IDLE;
        resultObservable.send(new OrderStateEvent(syncState, null));
        DelayedTasks.postDelayed(syncRunnable, failDelay);
    }
    /**
     * 获取同步 LiveData
     */
    public LifecycleObservable<OrderStateEvent> getResultObservable() {
        // Every event sent here is also posted on eventBus, because the constructor subscribes
        // eventBus::post.
        return resultObservable.observable;
    }
    /**
     * greenrobot EventBus delivers to onEventMainThread methods on the main thread. State -1 only
     * stops syncing. A login stops first, so no fetch, submit or timer from before carries over,
     * and then restarts observation.
     */
    public void onEventMainThread(LoginEvent event) {
        if (event.getState() == -1) {
            stopSync();
        } else if (event.isLoggedIn()) {
            stopSync();
            startObserving();
        }
    }
    /**
     * 注册 EventBus
     */
    public void register(Object receiver) {
        // Prevents registering the same receiver twice on this controller's EventBus.
        if (!eventBus.isRegistered(receiver)) {
            eventBus.register(receiver);
        }
    }
    /**
     * 同步单号:用于切换前后台和下拉刷新时
     */
    public void startSync() {
        // Runs from syncRunnable retries and from outside callers. It does nothing when not
        // observing or when a fetch is already in flight.
        if (!observing) {
            Logger.info(TAG, "服务未启动,不执行同步");
            return;
        }
        if (fetcher.isSyncing()) {
            Logger.info(TAG, "同步请求正在执行");
            return;
        }
        Logger.info(TAG, "开始同步单号");
        //清空本地修改,远程修改不拦截
        submitter.cancel();
        // Pending submits and both timers are dropped so the full sync runs alone; the fetch
        // result still diffs the local tables.
        DelayedTasks.removeCallbacks(submitRunnable);
        DelayedTasks.removeCallbacks(syncRunnable);
        // Set before the fetch starts, so its outcome takes the full-sync branch of
        // onSubmitResult.
        syncState = STATE_SYNCING;
        fetcher.startSync();
    }
    public void unregister(Object receiver) {
        eventBus.unregister(receiver);
    }
    private SyncController(SyncStarter syncStarter,
                           LocalSubmitter submitter,
                           SyncFetcher fetcher,
                           TrackingManager trackingDal,
                           OrderSyncStore orderSyncDal,
                           UserLoginManager appState,
                           EventBus eventBus,
                           SyncConfig configData,
                           BackendTrackAutoHelper autoHelper) {
        this.syncStarter = syncStarter;
        this.submitter = submitter;
        this.fetcher = fetcher;
        this.trackingDal = trackingDal;
        this.orderSyncDal = orderSyncDal;
        // A null bus gets a fresh instance, so register, unregister and postResult all use this
        // controller's own bus.
        if (eventBus == null) {
            eventBus = new EventBus();
        }
        this.eventBus = eventBus;
        this.appState = appState;
        this.autoHelper = autoHelper;
        //配置提交延迟和失败延迟
        submitDelay = configData.getSubmitDelay();
        // Both delays are read from SyncConfig once, here, and kept in final fields.
        failDelay = configData.getRetryDelay();
        //设置抛出
        resultObservable.observable.subscribe(eventBus::post);
        //设置回调
        fetcher.setCallback(this);
        // Callbacks are wired before the observation check below, because startObserving may start
        // a fetch at once.
        submitter.setCallback(this);
        syncStarter.setListener(this);
        //数据监听
        realmListener = (storeItem, changeSet) -> onRealmChanged(storeItem, changeSet);
        // With no live results, no listener is attached, so local edits go out only as part of
        // full syncs.
        if (trackingDal.getLiveResults() != null) {
            //添加监听数据改变
            trackingDal.getLiveResults().addChangeListener(realmListener);
        }
        //登录监听
        appState.register(this);
        // Observation starts here only for a logged-in user whose login state is 4; otherwise it
        // waits for a LoginEvent.
        boolean shouldObserve = appState.isLoggedIn() &&
                appState.getUserModel() != null &&
                appState.getUserModel().getLoginState() == 4;
        // syncRunnable and submitRunnable are declared below but are field initializers, so they
        // are already set before this body runs. The removeCallbacks calls in startSync therefore
        // see real objects.
        if (shouldObserve) {
            startObserving();
        }
    }
    /** 运行同步 */
    private final Runnable syncRunnable = this::startSync;
    /** 延迟提交runnable */
    private final Runnable submitRunnable = new Runnable() {
        @Override
        public void run() {
            // Diffs both tables when the timer fires, so every change made during the delay is
            // included.
            SyncBatch submitData = buildSubmitData(trackingDal, orderSyncDal);
            if (submitData != null) {
                Logger.info(TAG, "提交修改请求");
                // On a false return, the same diff is built again and retried after another
                // submitDelay.
                if (!submitter.submit(submitData)) {
                    //提交失败就继续延迟提交,等待下一次提交
                    scheduleSubmit();
                }
            }
        }
    };
}
