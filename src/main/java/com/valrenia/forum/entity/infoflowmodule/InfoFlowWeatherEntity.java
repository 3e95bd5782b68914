/*
 * Data for the weather module. City, tips, weather type and icon have setters, so the shown values
 * can be replaced in place. direct and need_login can only be read after parsing.
 */
package com.valrenia.forum.entity.infoflowmodule;

/**
 * 207 天气中心，定位后由 updateWeather 改写
 */
public class InfoFlowWeatherEntity {
    public String city;
    public String tips;
    public String weather_type;
    /**
     * Image URL; an empty value makes InfoFlowWeatherAdapter skip loading.
     */
    public String icon;
    public String direct;
    /**
     * JumpUtils treats the value 1 as requiring a signed-in user.
     */
    public int need_login;

    public InfoFlowWeatherEntity() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(String weather_type) {
        this.weather_type = weather_type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDirect() {
        return direct;
    }

    public int getNeed_login() {
        return need_login;
    }
}
