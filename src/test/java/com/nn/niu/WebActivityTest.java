/*
 * Robolectric tests of WebActivity, built on AppCase. One test follows both clickable spans in
 * LoginActivity's rule text. For each span it checks the label, that a WebActivity intent was
 * started, and the title and URL that activity then shows. The other test starts WebActivity with
 * url and title extras, checks that both are shown, and checks that back finishes it.
 */
package com.nn.niu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.nn.niu.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebActivityTest extends AppCase {

    /**
     * Robolectric records started intents without launching them, so the activity is built from
     * the intent here, and pending work is then let run.
     */
    private WebActivity open(Intent intent) {
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        settle();
        return a;
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = start(LoginActivity.class);
        TextView rule = login.findViewById(R.id.rule);
        ClickableSpan[] links = ((Spanned) rule.getText()).getSpans(0, rule.length(), ClickableSpan.class);
        String[][] pages = {{"服务协议", "http://203.0.113.1:80/html/service.html"},
                {"隐私条款", "http://203.0.113.1:80/html/protocol.html"}};
        // Exactly two links are expected; the loop below relies on this count.
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            Spanned text = (Spanned) rule.getText();
            assertEquals(pages[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(rule);
            // getNextStartedActivity removes the recorded intent, so each loop pass sees only its
            // own link's intent.
            Intent intent = shadowOf(login).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            WebActivity web = open(intent);
            assertEquals(pages[i][0], ((TextView) web.findViewById(R.id.title)).getText().toString());
            assertEquals(pages[i][1], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void showsUrlExtraUnderTitleExtra() {
        // Built from the host property AppCase sets for the Backend, so the page URL points at the
        // test server.
        String url = System.getProperty("niu.host") + "html/about.html";
        WebActivity web = open(new Intent(app, WebActivity.class).putExtra("url", url).putExtra("title", "关于我们"));
        assertEquals("关于我们", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web.findViewById(R.id.back).performClick();
        assertEquals(true, web.isFinishing());
    }
}
