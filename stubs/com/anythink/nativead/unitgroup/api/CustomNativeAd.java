// Stands in for TopOn's CustomNativeAd (com.anythink.nativead.unitgroup.api): one native ad's
// material. Empty here (no ad network fills it).
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import java.util.List;

public class CustomNativeAd {
    private ExtraInfo extraInfo;

    public String getTitle() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public String getCallToActionText() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getVideoUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public View getAdMediaView(Object... args) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** The views of the app's layout that close the ad or count as clicks. */
    public static class ExtraInfo {
        private View closeView;
        private List<View> customViews;

        public static class Builder {
            private final ExtraInfo info = new ExtraInfo();

            public Builder setCloseView(View view) {
                info.closeView = view;
                return this;
            }

            public Builder setCustomViewList(List<View> views) {
                info.customViews = views;
                return this;
            }

            public ExtraInfo build() {
                return info;
            }
        }
    }
}
