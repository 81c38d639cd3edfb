/*
 * Identity converter: when CollectionTools.toMap indexes sync-state rows by track number, each
 * value is the row itself.
 */
package belmevo.app.sync.tracking.request;

import belmevo.app.fundamental.Tools.CollectionTools;

/** 同步单号数据转化器 */
public final class OrderSyncModelConverter implements CollectionTools.Converter {
    public static final OrderSyncModelConverter INSTANCE = new OrderSyncModelConverter();

    private OrderSyncModelConverter() {
    }

    @Override
    public final Object convert(Object data) {
        return data;
    }
}
