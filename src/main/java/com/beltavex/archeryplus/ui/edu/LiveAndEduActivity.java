package com.beltavex.archeryplus.ui.edu;

/**
 * 箭馆页的“直播与教学”入口：同教学页
 */
public class LiveAndEduActivity extends EduActivity {

    @Override
    protected String getTitleText() {
        return "直播与教学";
    }
}
