// Stands in for TopOn's ATSplashAd (com.anythink.splashad.api): only held as a type by the app (nothing loads here).
package com.anythink.splashad.api;

public class ATSplashAd {
}
