/*
 * Keeps the process-wide application object in a static field, builds the dependency graph once on
 * first request, and tracks open activities so exitApp can finish all of them and then end the
 * process.
 */
package com.nn.niu;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.nn.niu.di.component.AppComponent;
import com.nn.niu.di.component.DaggerAppComponent;
import com.nn.niu.di.module.AppModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：持有全局组件和打开中的 Activity
 */
public class DefaultApplication extends Application {

    /**
     * Set in onCreate, so it is null before the application object has been created.
     */
    private static DefaultApplication instance;
    private AppComponent appComponent;
    private final List<Activity> activities = new ArrayList<>();

    public static DefaultApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        }
        return appComponent;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    // 关闭所有 Activity 并结束进程
    public void exitApp() {
        // Loops over a copy so that activities removing themselves from the list meanwhile cannot
        // disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        Process.killProcess(Process.myPid());
    }
}
