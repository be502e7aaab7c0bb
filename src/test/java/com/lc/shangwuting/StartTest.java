/*
 * Covers the app's first launch: the splash screen, the consent choices, and a later start that
 * goes straight to the tabs. The first three tests build a fresh Phone themselves, so they begin
 * at the launcher activity rather than calling home().
 */
package com.lc.shangwuting;

import com.lc.shangwuting.base.WebViewShowActivity;

import org.junit.Test;

import standin.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void splashThenConsentThenTabs() {
        phone = new Phone().start();
        assertTrue(phone.top() instanceof WelcomActivity);
        assertEquals("V1.0.0", text("version_id"));
        // waitFor() advances the clock in 100 ms steps, delivering and drawing as it goes, before
        // 同意 is tapped.
        phone.waitFor(3000);
        phone.tap("同意");
        assertTrue(CustomApp.prAccess.readIsAgr());
        assertTrue(phone.top() instanceof NavigationActivity);
    }

    @Test
    public void cancelClosesWithoutConsent() {
        phone = new Phone().start();
        phone.waitFor(3000);
        phone.tap("取消");
        // Cancel leaves no activity on the stack and stores no consent.
        assertNull(phone.top());
        assertFalse(CustomApp.prAccess.readIsAgr());
    }

    @Test
    public void consentLinksOpenTheirPages() {
        phone = new Phone().start();
        phone.waitFor(3000);
        phone.tap("《服务协议》");
        assertOpened(WebViewShowActivity.class, "服务协议");
        // The web screen loads exactly the url passed in the intent extra.
        assertTrue(extra("url").endsWith("id=17"));
        assertEquals(extra("url"), webPage());
        phone.back();
        phone.tap("《隐私协议》");
        assertOpened(WebViewShowActivity.class, "隐私协议");
        assertTrue(extra("url").endsWith("id=18"));
    }

    @Test
    public void laterStartGoesStraightToTheTabs() {
        home();
        assertTrue(phone.top() instanceof NavigationActivity);
        // Only one window is shown over the tabs, so no consent dialog appears.
        assertEquals(1, Phone.windows().size());
    }
}
