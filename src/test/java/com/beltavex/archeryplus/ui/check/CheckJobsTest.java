package com.beltavex.archeryplus.ui.check;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.shopping.MallTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 129: check in today, once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckJobsTest {

    @Before
    public void setUp() throws Exception {
        MallTests.signIn();
    }

    @Test
    public void checkInTodayOnce() throws Exception {
        Activity check = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class)).get();
        AppRun.pump(800);
        check.findViewById(R.id.check).performClick();
        AppRun.pump(800);
        assertEquals("已签到", ((TextView) check.findViewById(R.id.check)).getText().toString());
        List<JSONObject> records = StandInServer.store().findAll("checkins", "userId", MallTests.USER_ID);
        assertEquals(1, records.size());
        assertTrue(records.get(0).getJSONArray("dates").contains(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));

        assertTrue(check.findViewById(R.id.check).isSelected());
        check.findViewById(R.id.check).performClick();
        AppRun.pump(500);
        assertEquals(1, records.get(0).getJSONArray("dates").size());
    }
}
