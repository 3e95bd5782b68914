/*
 * Home-page weather response: a weather text, a city name, a weather type and a picture URL, each
 * read through a getter.
 */
package com.valrenia.forum.entity.weather;

/**
 * 首页天气
 */
public class HomeWeatherEntity {
    public String weather;
    public String city_name;
    public String weather_type;
    public String weather_pic;

    public HomeWeatherEntity() {
    }

    public String getWeather() {
        return weather;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getWeather_type() {
        return weather_type;
    }

    public String getWeather_pic() {
        return weather_pic;
    }
}
