/*
 * Builds the clickable terms line for login and binding forms from string resources. Each method
 * joins its sentences in order and computes running end offsets, so that the even-numbered
 * sentences become link ranges. It then attaches click and color spans to those ranges, plus
 * underline spans in setLoginRule. A tap opens WebActivity with a page address and title, or with
 * a single extra.
 */
package com.nn.niu.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.nn.niu.Constants;
import com.nn.niu.R;
import com.nn.niu.WebActivity;

public class RuleUtil {

    public static void setLoginRule(Context context, TextView rule) {
        String sentence1 = context.getString(R.string.login_rule_1);
        String sentence2 = context.getString(R.string.login_rule_2);
        String sentence3 = context.getString(R.string.login_rule_3);
        String sentence4 = context.getString(R.string.login_rule_4);
        // The offsets are running sums of the sentence lengths. Example with lengths 5, 6, 2 and
        // 6: one=5, two=11, three=13, four=19, so the links cover characters 5 to 10 and 13 to 18.
        Integer one = sentence1.length(), two = sentence2.length() + one, three = sentence3.length() + two;
        Integer four = sentence4.length() + three;


        SpannableString ruleText = new SpannableString(sentence1 + sentence2 + sentence3 + sentence4);
        // The first link covers sentence 2, from one to two, and opens the service page with its
        // title.
        ruleText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View view) {
                Intent intent = new Intent(context, WebActivity.class);
                // NEW_TASK lets the start succeed from any Context the caller passes, including
                // one that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", "http://203.0.113.1:80/html/service.html");
                intent.putExtra("title", "服务协议");
                context.startActivity(intent);
            }
        }, one, two, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second link covers sentence 4, from three to four, and opens the protocol page.
        ruleText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View view) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", "http://203.0.113.1:80/html/protocol.html");
                intent.putExtra("title", "隐私条款");
                context.startActivity(intent);
            }
        }, three, four, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // a span object can only be attached once, so each link gets its own underline
        UnderlineSpan underlineSpan = new UnderlineSpan();
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        ruleText.setSpan(underlineSpan, one, two, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ruleText.setSpan(underlineSpan2, three, four, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4AA3FF));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4AA3FF));
        // The color spans use EXCLUSIVE_INCLUSIVE while the click and underline spans use
        // INCLUSIVE_EXCLUSIVE. These flags only matter for text later inserted at a range edge, so
        // over this fixed text both cover the same characters.
        ruleText.setSpan(colorSpan1, one, two, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ruleText.setSpan(colorSpan2, three, four, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans.
        rule.setMovementMethod(LinkMovementMethod.getInstance());
        rule.setText(ruleText);
    }

    /**
     * Same construction as setLoginRule, but with six sentences and a third link over sentence 6.
     * It adds color spans only, with no separate underline spans.
     */
    public static void setBindingRule(Context context, TextView rule) {
        String sentence1 = context.getString(R.string.login_rule_1);
        String sentence2 = context.getString(R.string.login_rule_2);
        String sentence3 = context.getString(R.string.login_rule_3);
        String sentence4 = context.getString(R.string.login_rule_4);
        String sentence5 = context.getString(R.string.login_rule_5);
        String sentence6 = context.getString(R.string.login_rule_6);
        Integer one = sentence1.length(), two = sentence2.length() + one, three = sentence3.length() + two;
        // Example with lengths 4, 5, 1, 5, 1 and 4: one=4, two=9, three=10, four=15, five=16,
        // six=20, so the links cover characters 4 to 8, 10 to 14 and 16 to 19.
        Integer four = sentence4.length() + three, five = sentence5.length() + four;
        Integer six = sentence6.length() + five;

        SpannableString ruleText = new SpannableString(sentence1 + sentence2 + sentence3 + sentence4 + sentence5 + sentence6);
        ruleText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View view) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", "http://203.0.113.1:80/html/service.html");
                intent.putExtra("title", "服务协议");
                context.startActivity(intent);
            }
        }, one, two, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ruleText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View view) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", "http://203.0.113.1:80/html/protocol.html");
                intent.putExtra("title", "隐私条款");
                context.startActivity(intent);
            }
        }, three, four, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The third link passes only Constants.EXTRA_KEY set to "1", with no url or title extras.
        ruleText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View view) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constants.EXTRA_KEY, "1");
                context.startActivity(intent);
            }
        }, five, six, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4AA3FF));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4AA3FF));
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4AA3FF));
        ruleText.setSpan(colorSpan1, one, two, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ruleText.setSpan(colorSpan2, three, four, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ruleText.setSpan(colorSpan3, five, six, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        rule.setMovementMethod(LinkMovementMethod.getInstance());
        rule.setText(ruleText);
    }

}
