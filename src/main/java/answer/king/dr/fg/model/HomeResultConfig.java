/*
 * Carries one result button's settings: a numeric id, trigger flag, resource id, description and
 * button text, with its position key passed to VitroConfig. getUserPosition translates the id into
 * a fixed key string, and its values match none of the trigger checks' positions in Vt.
 */
package answer.king.dr.fg.model;

/**
 * 结果按钮
 */
public class HomeResultConfig extends VitroConfig {

    public HomeResultConfig(int i, String position) {
        super(position);
        id = i;
    }

    public int id ;
    public boolean isTrigger;
    public int resID = 0;
    public String desc = "";
    public String btnText = "";


    /**
     * Maps id 1 to 10 to its key string; any other id, including the default 0 when unset, falls
     * through the switch and returns the empty string.
     */
    public String getUserPosition() {
        String pos = "";
        switch (id){
            case 1:
                pos = "vitro_home_key_garbage";
                break;
            case 2:
                pos = "vitro_home_key_virus_risk";
                break;
            case 3:
                pos = "vitro_home_key_ram_speed_up";
                break;
            case 4:
                pos = "vitro_home_key_cpu_cooling";
                break;
            case 5:
                pos = "vitro_home_key_virus_shear_plate";
                break;
            case 6:
                pos = "vitronotify";
                break;
            case 7:
                pos = "vitro_home_key_garbage_apk";
                break;
            case 8:
                pos = "vitro_home_key_garbage_img";
                break;
            case 9:
                pos = "vitro_wifi";
                break;
            case 10:
                pos = "vitro_home_key_wx_clean";
                break;
        }
        return pos;
    }
}
