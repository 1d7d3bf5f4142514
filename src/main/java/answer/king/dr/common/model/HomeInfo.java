/*
 * Serializable record of one home-screen action's result. The type field takes one of the TYPE_
 * constants, and the constructor sets every field except randomTemp and isPreload.
 */
package answer.king.dr.common.model;

import java.io.Serializable;

/**
 * @description: 首页数据模型
 */
public class HomeInfo implements Serializable {
    public static final int TYPE_VIRUS_KILLING = 1;//杀毒
    public static final int TYPE_CPU_COOLING = 2; //降温
    public static final int TYPE_RAM_ACCELERATE = 3; //加速
    public static final int TYPE_EXCUTE_COMPELE = 4;//执行完成
    public static final int TYPE_WIFI_CLEAR = 5;//WiFi清理

    /**
     * Expected to hold a TYPE_ constant from 1 to 5, but the field accepts any int and nothing
     * here checks it.
     */
    public int type;
    public long dealAmount;
    public String title;//完成标题
    public String dealResult;
    public String dealTips;
    public double randomTemp;//随机温度
    public boolean isPreload;//是否启动预加载

    public HomeInfo(int type, String title, long dealAmount, String dealResult, String dealTips) {
        this.type = type;
        this.title = title;
        this.dealAmount = dealAmount;
        this.dealResult = dealResult;
        this.dealTips = dealTips;
    }
}
