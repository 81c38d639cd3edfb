/*
 * Outcome of a fetch: a built SyncBatch, or an error that is null for non-zero response codes.
 */
package belmevo.app.sync.tracking.request;

import com.android.volley.VolleyError;

import belmevo.app.core.sync.tracking.data.SyncBatch;

/**
 * 提交同步结果回调
 */
public interface SyncCallback {
    void onSubmitted(SyncBatch result);

    void onSubmitError(VolleyError error);
}
