/*
 * Identity converter: CollectionTools.toMap uses it to map track numbers to their tracking rows
 * unchanged.
 */
package belmevo.app.sync.tracking.request;

import belmevo.app.fundamental.Tools.CollectionTools;

/**
 * 单号数据转换器
 */
public final class TrackingModelConverter implements CollectionTools.Converter {
  public static final TrackingModelConverter INSTANCE = new TrackingModelConverter();

  private TrackingModelConverter() {
  }

  @Override
  public final Object convert(Object data) {
    return data;
  }
}
