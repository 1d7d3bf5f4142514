package answer.king.dr.common.model;

/**
 * 版本更新信息
 */
public class VersionInfo {
    public int has_update;//1 有新版本
    public int force;//1 强制更新
    public int version_code;
    public String version_name;
    public String url;//下载地址
    public String desc;//更新说明

    public boolean hasUpdate() {
        return has_update == 1;
    }

    public boolean isForce() {
        return force == 1;
    }
}
