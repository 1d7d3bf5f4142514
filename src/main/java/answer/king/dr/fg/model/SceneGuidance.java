/*
 * Describes a scene guidance entry: type holds one of the HK_ constants below, and isCanRender
 * flags whether it may be shown. These numbers differ from HomeResultConfig ids, where virus risk
 * is 2.
 */
package answer.king.dr.fg.model;

public class SceneGuidance {

    public static final int HK_VIRUS_RISK = 1;//风险项任务
    public static final int HK_GARBAGE_CLEAN = 2;//垃圾
    public static final int HK_RAM_SPEED_UP = 3;//加速
    public static final int HK_CPU_COOLING = 4;//降温
    public static final int HK_VIRUS_USE_NONE = 5;
    public static final int HK_VIRUS_SHEAR_PLATE = 6;
    public static final int HK_WX_CLEAN = 7;//微信清理
    public static final int HK_GARBAGE_APK = 8;//APK清理
    public static final int HK_GARBAGE_IMG = 9;//图片清理

    public int type;   // 1 扫描完成(风险项任务)  2 扫描完成(垃圾任务) 3 扫描完成(加速任务) 4 扫描完成(降温任务)
    public boolean isCanRender;

}
