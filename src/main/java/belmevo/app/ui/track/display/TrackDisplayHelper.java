package belmevo.app.ui.track.display;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.InputStream;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.resource.PackageStateStyle;
import belmevo.app.resource.keys.AppTrackPTrackMainKeys;
import belmevo.app.resource.keys.CommonStrings;
import belmevo.app.resource.keys.LabelStrings;
import belmevo.app.resource.keys.TrackEventCode;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingStatusHelper;
import belmevo.app.ui.track.TrackDisplayConstants;
import belmevo.app.uikit.utils.DisplayUtils;

/**
 * 用于转变实体类为视图显示用的类
 *
 */
public class TrackDisplayHelper {
    private static final String TAG = "belmevo.app.ui.track.m.a.c";

    /**
     * 获取运单标题
     * 若有别名,则显示「运输商 - 运单号」
     * 否则只显示运输商
     *
     * @param trackingDAL 实体类
     * @return 单号显示标题
     */
    public static String getCarrierTitle(TrackingDALModel trackingDAL) {
        String trackNo = trackingDAL.getTrackNo();
        String trackAlias = trackingDAL.getTrackNoAlias();
        String carrierName = CarrierRepository.getName(trackingDAL.getFirstCarrier());
        if (TextUtils.isEmpty(trackAlias)) {
            return carrierName;
        } else {
            return carrierName + " - " + trackNo;
        }
    }

    public static Drawable getCategoryIcon(Integer iconType) {
        return loadCategoryIcon(iconType == null ? "" : String.valueOf(iconType));
    }

    /**
     * 根据分类标识，取得其对应的图片资源
     *
     * @param iconName 分类类型
     * @return Drawable
     */
    public static Drawable loadCategoryIcon(final String iconName) {
        Drawable result = null;
        if (!TextUtils.isEmpty(iconName) && !TextUtils.equals("0", iconName)) {
            StringBuilder filenameBuilder = new StringBuilder();
            filenameBuilder.append("CategoryIcons/");
            filenameBuilder.append(iconName);
            filenameBuilder.append(".png");
            AssetManager assetManager = AppContextHolder.getContext().getAssets();
            try (InputStream assetInput = assetManager.open(filenameBuilder.toString())) {
                result = Drawable.createFromStream(assetInput, null);
            } catch (Exception ex) {
                Logger.d(TAG, "获得Drawable失败,Error:%s", ex);
            }
        }
        return result;
    }

    /**
     * 获取标签图标
     *
     * @param trackingDAL 传入正在显示的trackingDAL模型
     * @return drawable
     */
    public static Drawable getTagIcon(TrackingDALModel trackingDAL) {
        return getCategoryIcon(trackingDAL.getTagType());
    }

    public static boolean isDone(TrackingDALModel trackingDAL) {
        if (trackingDAL.getArchived()) {
            return true;
        } else {
            return trackingDAL.getHadRead();
        }
    }

    public static TrackResult.LatestEvent parseLatestEvent(TrackingDALModel trackingDAL) {
        String latestEventRaw = trackingDAL.getLatestEvent();
        if (TextUtils.isEmpty(latestEventRaw)) {
            return null;
        }
        Gson gson = new Gson();
        try {
            return gson.fromJson(latestEventRaw, TrackResult.LatestEvent.class);
        } catch (Exception ex) {
            Logger.d(TAG, "JSON解析失败：" + ex);
            return null;
        }
    }

    /**
     * 获得显示的状态信息
     *
     * @param trackingDAL 运单模型
     * @return 显示的状态信息
     */
    public static String getStatusText(TrackingDALModel trackingDAL) {
        if (trackingDAL.getTrackRet() == null) {
            return LabelStrings.unknownStatus.getText();
        }
        switch (trackingDAL.getTrackRet()) {
            case -999:
            case -998:
                return CommonStrings.noDataStatus.getText();
            case -995:
                return LabelStrings.errorStatus.getText();
            case 1:
                if ((trackingDAL.getSpecialEvent() != null || trackingDAL.getTrackResult() == null) && !TrackEventHelper.getEvents(trackingDAL).isEmpty()) {
                    if (!TrackingStatusHelper.isRefreshing(trackingDAL) && TrackingStatusHelper.isActive(trackingDAL) && TrackingStatusHelper.isTracked(trackingDAL)) {
                        return AppTrackPTrackMainKeys.cellNoUpdateAndRecommendTips.getText();
                    } else {
                        return LabelStrings.trackingStatus.getText();
                    }
                } else {
                    TrackResult trackResult = new Gson().fromJson(trackingDAL.getTrackResult(), TrackResult.class);
                    if (trackResult == null) {
                        return LabelStrings.noTrackResult.getText();
                    }
                    int status = trackResult.getStatus();
                    int subStatus = trackResult.getSubStatus();

                    if (status >= 10 || subStatus >= 10) {
                        return LabelStrings.unknownStatus.getText();
                    }

                    if (status == 2 || subStatus == 2) {
                        if (TrackEventHelper.getEvents(trackingDAL).isEmpty()) {
                            if (TrackingStatusHelper.isActive(trackingDAL)) {
                                return AppTrackPTrackMainKeys.cellNoEventTips.getText();
                            } else {
                                return TrackEventCode.codes.getTextForKey("02");
                            }
                        } else if (!TrackingStatusHelper.isRefreshing(trackingDAL) && TrackingStatusHelper.isActive(trackingDAL) && TrackingStatusHelper.isTracked(trackingDAL)) {
                            return AppTrackPTrackMainKeys.cellNoUpdateAndRecommendTips.getText();
                        } else {
                            return LabelStrings.trackingStatus.getText();
                        }
                    } else if (trackResult.getEventCount() == 0 && trackResult.getCheckpointCount() == 0) {
                        return LabelStrings.noTrackResult.getText();
                    } else {
                        return TrackEventCode.codes.getTextForKey("00");
                    }
                }
            default:
                return LabelStrings.unknownStatus.getText();
        }
    }

    /**
     * 获得个性化icon
     *
     * @param trackingDAL 运单模型
     * @return 个性化icon
     */
    public static Bitmap createPackageBitmap(TrackingDALModel trackingDAL) {
        int size = TrackDisplayConstants.iconSizeDp;
        Bitmap bitmap = Bitmap.createBitmap(DisplayUtils.dpToPx(size), DisplayUtils.dpToPx(size), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Typeface typeface = PackageStateStyle.getTypeface();
        paint.setColor(PackageStateStyle.getColor(trackingDAL.getPackageState()));
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float radius = DisplayUtils.dpToPx(8);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(DisplayUtils.dpToPx(TrackDisplayConstants.textSizeDp));
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));
        canvas.drawText(PackageStateStyle.getText(trackingDAL.getPackageState()), xPos, yPos, paint);
        return bitmap;
    }


    public static Drawable getPackageIcon(TrackingDALModel trackingDAL) {
        return DisplayUtils.getDrawable(PackageStateStyle.getColor(trackingDAL.getPackageState()));
    }

    /**
     * 获得包裹状态文字信息
     *
     * @param trackingDAL 运单模型
     * @return 包裹状态文字
     */
    public static String getPackageStateText(TrackingDALModel trackingDAL) {
        return PackageStateStyle.getStateLabel(PackageStateStyle.getStateKey(trackingDAL.getPackageState()));
    }

    /**
     * 获得显示单号（有别名为别名，没别名为单号）
     * 跟getCarrierTitle()方法不同在于不显示运输商
     *
     * @param trackingDAL 运单模型
     * @return 显示的单号
     */
    public static String getDisplayTrackNo(TrackingDALModel trackingDAL) {
        String trackNo = trackingDAL.getTrackNo();
        String trackAlias = trackingDAL.getTrackNoAlias();
        if (TextUtils.isEmpty(trackAlias)) {
            return trackNo;
        }
        return trackAlias;
    }

    /**
     * 获得原始的单号，如果没有别名则返回空
     */
    public static String getOriginalTrackNo(TrackingDALModel trackingDAL) {
        String trackAlias = trackingDAL.getTrackNoAlias();

        if (TextUtils.isEmpty(trackAlias)) {
            return "";
        }
        return trackingDAL.getTrackNo();
    }
}
