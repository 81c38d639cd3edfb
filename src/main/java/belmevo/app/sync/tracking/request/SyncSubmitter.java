/*
 * Sends the plan entries of a SyncBatch to the server and folds the reply into the batch's
 * submitChanges. The same batch is then handed to SyncCallback.onSubmitted. pendingResult is the
 * batch being answered: submit must come before its response, and cancelSubmit clears it. Network
 * errors and non-zero codes go to onSubmitError, and setCallback must be called before submit.
 */
package belmevo.app.sync.tracking.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.core.network.volley.request.ApiRequest;
import belmevo.app.core.network.volley.request.ApiResponse;
import belmevo.app.core.sync.remote.ApiClient;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.core.sync.remote.model.SubmitResult;
import belmevo.app.core.sync.remote.model.SubmitResultItem;
import belmevo.app.core.sync.tracking.data.SyncBatch;
import belmevo.app.core.sync.tracking.data.SyncChangeSet;
import belmevo.app.fundamental.analytics.Logger;

/** 本地提交数据处理 */
public class SyncSubmitter {
  /** 标记,用于logcat */
  public static final String TAG = "belmevo.app.e.a.e.s.l";
  /** 服务器通信接口 */
  private final ApiClient remoteService;
  /** 请求队列,用于加入请求 */
  private final ApiRequestQueue requestQueue;
  /** 提交结果回调 */
  private SyncCallback callback;
  /** 本地提交请求,应该只有一个 */
  private ApiRequest submitRequest;
  /** 提交结果 */
  private SyncBatch pendingResult;

  /** 本地数据提交构造函数,初始化后应该立即设置提交监听器 */
  public SyncSubmitter(ApiClient remoteService, ApiRequestQueue requestQueue) {
    this.remoteService = remoteService;
    this.requestQueue = requestQueue;
  }

  /** 分析提交数据结果 */
  private void onSubmitResponse(ApiResponse<SubmitResult> response) {
    // A non-zero code ends here with a null error, and submitChanges stays unset.
    if (response.getCode() != 0) {
      Logger.info(TAG, "提交请求返回失败");
      callback.onSubmitError(null);
      return;
    }
    SubmitResult result = response.getData();
    List<SubmitResultItem> success = result.getSucceeded();
    List<SubmitResultItem> failed = result.getFailed();

    SyncChangeSet resultItems = new SyncChangeSet();
    //加入失败项
    if (failed.size() != 0) {
      Logger.info(TAG, "有单号修改失败 :%s", failed);
      for (SubmitResultItem item : failed) {
        resultItems.failedTrackNos.add(item.getTrackNo());
      }
    }
    //复制成功项
    for (SubmitResultItem item : success) {
      resultItems.succeeded.put(item.getTrackNo(), item);
    }
    //找出不包含在成功和失败内的请求单号,加入结果
    Set<String> unansweredTrackNos = new HashSet<>(pendingResult.plan.entries.keySet());
    for (SubmitResultItem item : success) {
      unansweredTrackNos.remove(item.getTrackNo());
    }
    for (SubmitResultItem item : failed) {
      unansweredTrackNos.remove(item.getTrackNo());
    }
    resultItems.removedTrackNos.addAll(unansweredTrackNos);
    // The batch object is reused, so the callback sees the original plan together with these
    // results.
    pendingResult.submitChanges = resultItems;
    callback.onSubmitted(pendingResult);
  }

  /** 取消提交等任何网络操作 */
  public void cancelSubmit() {
    // Cancelling a Volley request stops its listeners from being called, and clearing
    // pendingResult drops the batch being answered.
    if (submitRequest != null) {
      submitRequest.cancel();
      submitRequest = null;
    }
    pendingResult = null;
  }
  /** 设置提交结果回调函数 */
  public void setCallback(SyncCallback callback) {
    this.callback = callback;
  }
  /**
   * 数据库有变动,触发发送更新,将本地提交推送
   *
   * @param data 发送给后台的单号请求
   */
  public void submit(SyncBatch data) {
    pendingResult = data;
    // An empty plan sends nothing and calls no callback; only submitChanges is set to an empty
    // set.
    if (data.plan.entries.size() == 0) {
      //没有需要提交的项
      data.submitChanges = new SyncChangeSet();
      return;
    }
    submitRequest =
        remoteService.createSubmitRequest(
                data.plan.entries.values(),
                new ApiRequest.Listener<SubmitResult>() {
                  @Override
                  public void onResponse(ApiResponse<SubmitResult> response) {
                    onSubmitResponse(response);
                  }
                },
                new Response.ErrorListener() {
                  @Override
                  public void onErrorResponse(VolleyError error) {
                    Logger.info(TAG, "提交请求网络错误,同步失败:%s", error);
                    // 全网络错误
                    callback.onSubmitError(error);
                  }
                });
    requestQueue.add(submitRequest);
    Logger.info(TAG, "发送提交请求");
  }
}
