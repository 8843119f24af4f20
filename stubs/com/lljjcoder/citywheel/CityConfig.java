// Part of the CityPickerView replacement (com.lljjcoder, not served here): picker settings. The app
// uses the defaults: province, city and district wheels, titled 选择城市.
package com.lljjcoder.citywheel;

public class CityConfig {

    private final String title;

    private CityConfig(Builder builder) {
        title = builder.title;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private String title = "选择城市";

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
