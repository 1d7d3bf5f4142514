/*
 * Describes a title bar's text, colours, back icon and flags. Each shorter constructor chains into
 * the four-argument one, filling in null for rightText and false for the flags it does not take.
 */
package answer.king.dr.common.model;

import android.graphics.Color;

import answer.king.dr.common.R;

public class TitlebarModel {

    public String rightText;
    public int titleTextColor;//标题文本颜色
    /**
     * Set when the field is initialised and overridden by no constructor, unlike titleTextColor,
     * which the full constructor sets to white.
     */
    public int rightTextColor = Color.parseColor("#333333");//右边文本颜色
    public boolean titleBold;// 设置加粗
    public String title;// 标题
    public int leftRes;//左边按钮
    public boolean isCloseShow;//是否显示关闭按钮
    public boolean isCenter = false;//是否居中显示

    public TitlebarModel(String title) {
        this(title, false);
    }

    public TitlebarModel(String title, boolean titleBold) {
        this(title, null, titleBold);
    }


    public TitlebarModel(String title, String rightText) {
        this(title, rightText, false);
    }

    public TitlebarModel(String title, String rightText, boolean titleBold) {
        this(title, rightText, titleBold, false);

    }

    /**
     * 创建居中的标题数据
     *
     * @param title     标题
     * @param rightText 右边文字
     * @param titleBold 是否加粗
     * @param isCenter  标题是否居中显示
     */
    public TitlebarModel(String title, String rightText, boolean titleBold, boolean isCenter) {
        this.title = title;
        this.rightText = rightText;
        this.titleBold = titleBold;
        this.titleTextColor = Color.WHITE;//白色
        // Every constructor path ends here, so each instance starts with the common back drawable
        // and the close button hidden.
        this.leftRes = R.drawable.common_title_back;
        this.isCloseShow = false;
        this.isCenter = isCenter;
    }


}
