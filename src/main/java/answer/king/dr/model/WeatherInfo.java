package answer.king.dr.model;

import java.io.Serializable;

/**
 * Weather of the user's city, from the ad/statistics API (weather/data).
 */
public class WeatherInfo implements Serializable {
    public String city;
    public String weather;
    public String temperature;
    // 天气图标地址
    public String icon;
    // 七日天气预报页面地址
    public String link;
}
