// Stands in for TopOn's ATRewardVideoAd (com.anythink.rewardvideo.api): only held as a type by the app (nothing loads here).
package com.anythink.rewardvideo.api;

public class ATRewardVideoAd {
}
