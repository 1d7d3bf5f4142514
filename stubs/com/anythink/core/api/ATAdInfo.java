// Stands in for TopOn's ATAdInfo (com.anythink.core.api): which network, placement and price an ad
// show had.
package com.anythink.core.api;

public class ATAdInfo {
    private int networkFirmId;
    private String networkPlacementId;
    private String showId;
    private double ecpm;

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getShowId() {
        return showId;
    }

    public double getEcpm() {
        return ecpm;
    }

    @Override
    public String toString() {
        return "ATAdInfo{networkFirmId=" + networkFirmId + ", networkPlacementId=" + networkPlacementId
                + ", showId=" + showId + ", ecpm=" + ecpm + "}";
    }
}
