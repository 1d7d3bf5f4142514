package answer.king.dr.model;

import java.io.Serializable;

/**
 * Where a launch came from and where it goes next. Passed as the "key_bean" extra to the splash
 * screens and read by IntentHelper.jumpWitheLaucherInfo.
 */
public class LauncherInfo implements Serializable {
    // 来源，如 1021 冷启动，2000 后台返回，3000 拉起其他应用，5000 重启提示
    public int source;
    // 跳转值：包名、"fg" 或网页地址
    public String jumpValue;
    // 2 表示把 jumpValue 当网页打开
    public int jumpType;
    // source 5000 时提示的文字
    public String msg;
}
