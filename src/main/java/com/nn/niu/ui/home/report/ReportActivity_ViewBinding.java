/*
 * Binds ReportActivity's view fields to views in a layout tree, wires the back button, and clears
 * both again on unbind. The constructor looks up each required id in the source view, checks its
 * type, and writes it straight into the activity's fields; that is why those fields have package
 * access rather than private. The back view is also kept in backView so unbind can detach its
 * click listener after the field references are cleared. unbind works once per instance: it nulls
 * target first, so a second call fails.
 */
package com.nn.niu.ui.home.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.niu.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ReportActivity target;

  /**
   * Holds the back view apart from target.back so its listener can still be removed after that
   * field is nulled.
   */
  private View backView;

  /**
   * Uses the activity window's decor view as the root, so each id is searched in the whole window
   * content.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree; the quoted text names the
    // field in the error message.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    // The back id is looked up once and used for both the field and the click binding, so the
    // message names both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    // castView checks that the found view is an ImageView before it is assigned.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks and then calls the
    // activity's back method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Each remaining lookup combines the required-view check with a type check, so a wrong widget
    // type in the layout fails here rather than at first use.
    target.todayTime = Utils.findRequiredViewAsType(source, R.id.today_time, "field 'todayTime'", TextView.class);
    target.mobileLastP = Utils.findRequiredViewAsType(source, R.id.mobile_last_p, "field 'mobileLastP'", TextView.class);
    target.mobileYesterday = Utils.findRequiredViewAsType(source, R.id.mobile_yesterday, "field 'mobileYesterday'", TextView.class);
    target.mobileYesterdayProgress = Utils.findRequiredViewAsType(source, R.id.mobile_yesterday_progress, "field 'mobileYesterdayProgress'", ProgressBar.class);
    target.mobileMeanLast = Utils.findRequiredViewAsType(source, R.id.mobile_mean_last, "field 'mobileMeanLast'", TextView.class);
    target.mobileMeanLastProgress = Utils.findRequiredViewAsType(source, R.id.mobile_mean_last_progress, "field 'mobileMeanLastProgress'", ProgressBar.class);
    target.mobileRatio = Utils.findRequiredViewAsType(source, R.id.mobile_ratio, "field 'mobileRatio'", TextView.class);
    target.mobileImg1 = Utils.findRequiredViewAsType(source, R.id.mobile_img1, "field 'mobileImg1'", ImageView.class);
    target.mobileName1 = Utils.findRequiredViewAsType(source, R.id.mobile_name1, "field 'mobileName1'", TextView.class);
    target.mobileTraffic1 = Utils.findRequiredViewAsType(source, R.id.mobile_traffic1, "field 'mobileTraffic1'", TextView.class);
    target.mobileImg2 = Utils.findRequiredViewAsType(source, R.id.mobile_img2, "field 'mobileImg2'", ImageView.class);
    target.mobileName2 = Utils.findRequiredViewAsType(source, R.id.mobile_name2, "field 'mobileName2'", TextView.class);
    target.mobileTraffic2 = Utils.findRequiredViewAsType(source, R.id.mobile_traffic2, "field 'mobileTraffic2'", TextView.class);
    target.mobileImg3 = Utils.findRequiredViewAsType(source, R.id.mobile_img3, "field 'mobileImg3'", ImageView.class);
    target.mobileName3 = Utils.findRequiredViewAsType(source, R.id.mobile_name3, "field 'mobileName3'", TextView.class);
    target.mobileTraffic3 = Utils.findRequiredViewAsType(source, R.id.mobile_traffic3, "field 'mobileTraffic3'", TextView.class);
    target.mobileImg4 = Utils.findRequiredViewAsType(source, R.id.mobile_img4, "field 'mobileImg4'", ImageView.class);
    target.mobileName4 = Utils.findRequiredViewAsType(source, R.id.mobile_name4, "field 'mobileName4'", TextView.class);
    target.mobileTraffic4 = Utils.findRequiredViewAsType(source, R.id.mobile_traffic4, "field 'mobileTraffic4'", TextView.class);
    target.mobileImg5 = Utils.findRequiredViewAsType(source, R.id.mobile_img5, "field 'mobileImg5'", ImageView.class);
    target.mobileName5 = Utils.findRequiredViewAsType(source, R.id.mobile_name5, "field 'mobileName5'", TextView.class);
    target.mobileTraffic5 = Utils.findRequiredViewAsType(source, R.id.mobile_traffic5, "field 'mobileTraffic5'", TextView.class);
    target.wifiLastP = Utils.findRequiredViewAsType(source, R.id.wifi_last_p, "field 'wifiLastP'", TextView.class);
    target.wifiYesterday = Utils.findRequiredViewAsType(source, R.id.wifi_yesterday, "field 'wifiYesterday'", TextView.class);
    target.wifiYesterdayProgress = Utils.findRequiredViewAsType(source, R.id.wifi_yesterday_progress, "field 'wifiYesterdayProgress'", ProgressBar.class);
    target.wifiMeanLast = Utils.findRequiredViewAsType(source, R.id.wifi_mean_last, "field 'wifiMeanLast'", TextView.class);
    target.wifiMeanLastProgress = Utils.findRequiredViewAsType(source, R.id.wifi_mean_last_progress, "field 'wifiMeanLastProgress'", ProgressBar.class);
    target.wifiRatio = Utils.findRequiredViewAsType(source, R.id.wifi_ratio, "field 'wifiRatio'", TextView.class);
    target.wifiImg1 = Utils.findRequiredViewAsType(source, R.id.wifi_img1, "field 'wifiImg1'", ImageView.class);
    target.wifiName1 = Utils.findRequiredViewAsType(source, R.id.wifi_name1, "field 'wifiName1'", TextView.class);
    target.wifiTraffic1 = Utils.findRequiredViewAsType(source, R.id.wifi_traffic1, "field 'wifiTraffic1'", TextView.class);
    target.wifiImg2 = Utils.findRequiredViewAsType(source, R.id.wifi_img2, "field 'wifiImg2'", ImageView.class);
    target.wifiName2 = Utils.findRequiredViewAsType(source, R.id.wifi_name2, "field 'wifiName2'", TextView.class);
    target.wifiTraffic2 = Utils.findRequiredViewAsType(source, R.id.wifi_traffic2, "field 'wifiTraffic2'", TextView.class);
    target.wifiImg3 = Utils.findRequiredViewAsType(source, R.id.wifi_img3, "field 'wifiImg3'", ImageView.class);
    target.wifiName3 = Utils.findRequiredViewAsType(source, R.id.wifi_name3, "field 'wifiName3'", TextView.class);
    target.wifiTraffic3 = Utils.findRequiredViewAsType(source, R.id.wifi_traffic3, "field 'wifiTraffic3'", TextView.class);
    target.wifiImg4 = Utils.findRequiredViewAsType(source, R.id.wifi_img4, "field 'wifiImg4'", ImageView.class);
    target.wifiName4 = Utils.findRequiredViewAsType(source, R.id.wifi_name4, "field 'wifiName4'", TextView.class);
    target.wifiTraffic4 = Utils.findRequiredViewAsType(source, R.id.wifi_traffic4, "field 'wifiTraffic4'", TextView.class);
    target.wifiImg5 = Utils.findRequiredViewAsType(source, R.id.wifi_img5, "field 'wifiImg5'", ImageView.class);
    target.wifiName5 = Utils.findRequiredViewAsType(source, R.id.wifi_name5, "field 'wifiName5'", TextView.class);
    target.wifiTraffic5 = Utils.findRequiredViewAsType(source, R.id.wifi_traffic5, "field 'wifiTraffic5'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so its fields can still be cleared after the instance field is
    // nulled.
    ReportActivity target = this.target;
    // A second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be released while the activity object still
    // exists.
    target.layout = null;
    target.back = null;
    target.todayTime = null;
    target.mobileLastP = null;
    target.mobileYesterday = null;
    target.mobileYesterdayProgress = null;
    target.mobileMeanLast = null;
    target.mobileMeanLastProgress = null;
    target.mobileRatio = null;
    target.mobileImg1 = null;
    target.mobileName1 = null;
    target.mobileTraffic1 = null;
    target.mobileImg2 = null;
    target.mobileName2 = null;
    target.mobileTraffic2 = null;
    target.mobileImg3 = null;
    target.mobileName3 = null;
    target.mobileTraffic3 = null;
    target.mobileImg4 = null;
    target.mobileName4 = null;
    target.mobileTraffic4 = null;
    target.mobileImg5 = null;
    target.mobileName5 = null;
    target.mobileTraffic5 = null;
    target.wifiLastP = null;
    target.wifiYesterday = null;
    target.wifiYesterdayProgress = null;
    target.wifiMeanLast = null;
    target.wifiMeanLastProgress = null;
    target.wifiRatio = null;
    target.wifiImg1 = null;
    target.wifiName1 = null;
    target.wifiTraffic1 = null;
    target.wifiImg2 = null;
    target.wifiName2 = null;
    target.wifiTraffic2 = null;
    target.wifiImg3 = null;
    target.wifiName3 = null;
    target.wifiTraffic3 = null;
    target.wifiImg4 = null;
    target.wifiName4 = null;
    target.wifiTraffic4 = null;
    target.wifiImg5 = null;
    target.wifiName5 = null;
    target.wifiTraffic5 = null;

    // The listener is removed through backView, because target.back was already cleared above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
