// Stands in for TopOn's ATNative (com.anythink.nativead.api): only held as a type by the app (nothing loads here).
package com.anythink.nativead.api;

public class ATNative {
}
