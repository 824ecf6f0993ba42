package ink.woda.laotie.utils;

public class Utils {
    /**
     * 百度 经纬度 坐标类型； 其中百度地图 SDK 目前使用 百度经纬度坐标（bd09ll）
     */
    public static final String CoorType_BD09LL = "bd09ll";

    /**
     * 百度墨卡托平面坐标(bd09)
     */
    public static final String CoorType_BD09MC = "bd09";
    /**
     * GPS国测局坐标(gcj02)
     */
    public static final String CoorType_GCJ02 = "gcj02";
    // 各段范围
    public static float[] EARTH_WEIGHT = new float[]{0.1f, 0.2f, 0.4f, 0.6f,
            0.8f};
}
