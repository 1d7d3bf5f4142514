// Stands in for the ad SDK's (a.quick.answer.ad) OnEventAdRequestListener: the app-wide observer of
// ad requests and of the reasons a request is held back.
package a.quick.answer.ad.listener;

import a.quick.answer.ad.model.Parameters;

public interface OnEventAdRequestListener {
    void pageShow(Parameters p);

    void adTimeInterval(Parameters p, int id);

    void adDefNetTimeOut(Parameters p);

    void adNoe(Parameters p);

    void adNewInstalProtect(Parameters p, int id);

    void adCount(Parameters p, int id);

    void addPollingPond(Parameters p);

    void cleanPollingPond(int position);
}
