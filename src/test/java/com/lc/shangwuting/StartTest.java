package com.lc.shangwuting;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Phone;
import standin.WebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void service() throws Exception {
        WebService.start();
    }

    @Test
    public void splashThenConsentThenTabs() {
        Phone phone = new Phone().start();
        assertTrue(phone.top() instanceof WelcomActivity);
        assertEquals("V1.0.0", ((TextView) phone.find("version_id")).getText().toString());
        phone.waitFor(3000);
        phone.tap("同意");
        assertTrue(CustomApp.prAccess.readIsAgr());
        assertTrue(phone.top() instanceof NavigationActivity);
    }
}
