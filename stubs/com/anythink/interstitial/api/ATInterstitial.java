// Stands in for TopOn's ATInterstitial (com.anythink.interstitial.api): only held as a type by the app (nothing loads here).
package com.anythink.interstitial.api;

public class ATInterstitial {
}
