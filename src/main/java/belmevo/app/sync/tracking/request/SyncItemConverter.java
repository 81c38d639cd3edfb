/*
 * Identity converter: SyncFetcher uses it so CollectionTools.toMap maps each remote track number
 * to its SyncItem unchanged.
 */
package belmevo.app.sync.tracking.request;

import belmevo.app.fundamental.Tools.CollectionTools;

/** 字段转化为其本身 */
public final class SyncItemConverter implements CollectionTools.Converter {
    public static final SyncItemConverter INSTANCE = new SyncItemConverter();

    private SyncItemConverter() {
    }

    @Override
    public final Object convert(Object data) {
        return data;
    }
}
