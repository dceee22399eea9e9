/*
 * Registers an activity in one static ActivityStore under a key built from its class's canonical
 * name, and removes that entry in onDestroy, which the lifecycle adapter calls on ON_DESTROY.
 * Other code can then fetch the registered instance of an activity class, or a ViewModel scoped to
 * it, by class alone. Only one instance per class is held, and a newer registration overwrites the
 * older one.
 */
package com.dalsalix.view.activity.observer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class BaseObserver<TActivity extends AppCompatActivity> implements LifecycleObserver {

    private static final String DEFAULT_KEY = "activity_defalut_key";
    static ActivityStore mActivityStore = new ActivityStore();

    private String key;

    public BaseObserver(TActivity activity) {
        // class key
        key = DEFAULT_KEY + ":" + activity.getClass().getCanonicalName();
        mActivityStore.put(key, activity);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mActivityStore.remove(key);
    }

    public static <TActivity extends AppCompatActivity> TActivity getInstance(Class activityClass) {
        AppCompatActivity tActivity = mActivityStore.get(DEFAULT_KEY + ":" + activityClass.getCanonicalName());
        return tActivity == null ? null : (TActivity) tActivity;
    }

    public static <TViewModel extends ViewModel> TViewModel getViewModel(Class activityClass, Class viewModelClass) {
        AppCompatActivity appCompatActivity = getInstance(activityClass);
        // The activity class must already be registered, because the ViewModel comes from that
        // activity's own ViewModel store and is shared with it.
        ViewModel tViewModel = new ViewModelProvider(appCompatActivity).get(viewModelClass);

        return tViewModel == null ? null : (TViewModel) tViewModel;
    }
}
