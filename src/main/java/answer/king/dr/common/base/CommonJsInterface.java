package answer.king.dr.common.base;

import android.content.Context;

/**
 * Base of the objects a web page reaches through addJavascriptInterface; subclasses add the
 * @JavascriptInterface methods of their page.
 */
public class CommonJsInterface {
    protected Context mContext;

    public CommonJsInterface(Context context) {
        this.mContext = context;
    }
}
