/*
 * A kept bean pairing an app's label name with its package name; fields are public and also have
 * getters and setters.
 */
package answer.king.dr.base.bean;

import androidx.annotation.Keep;

@Keep
public class AppListBean {
    public String labelName;
    public String pkgName;

    public String getLabelName() {
        return labelName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
