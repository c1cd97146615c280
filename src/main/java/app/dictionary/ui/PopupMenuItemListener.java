/*
 * Acts on the popup built by ActionClickListener and tells items apart by their order. Orders 1
 * and 2 start SettingActivityPagerABAZ and MainPreferenceActivity. Order 3 runs a chain of consent
 * checks before a form is loaded. Each failed check posts a v1.k_2, built from a FormErrorListener
 * and a code from 0 to 3, to v1.x_2.a and stops, and one branch starts a RequestTask on an
 * executor instead. The method returns false on every path.
 */
package app.dictionary.ui;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;
import com.dalmedor.a_common.MainPreferenceActivity;
import com.dalmedor.a_common.SettingActivityPagerABAZ;

import java.util.concurrent.Executor;

import listeners.TaggedListener;
import requests.RequestTask;
import settings.AppSettings;
import support.SharedCallback;
import tasks.TaggedRunnable;
import v1.K_2;
import v1.O_2;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final DictionaryActivityPagerAZ activity;

    public PopupMenuItemListener(DictionaryActivityPagerAZ activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        DictionaryActivityPagerAZ activity = this.activity;
        // getOrder decides here, not the item id, because every item was added with id 0.
        if (1 == item.getOrder()) {
            activity.startActivity(new Intent(activity.activity, SettingActivityPagerABAZ.class));
        } else if (2 == item.getOrder()) {
            activity.startActivity(new Intent(activity.activity, MainPreferenceActivity.class));
        } else if (3 == item.getOrder()) {
            FormErrorListener formErrorListener = new FormErrorListener();

            v1.l_2 consentManager = (v1.l_2) ((K_2) v1.c.c(activity.activity).r).a_4();
            v1.x_2.a();
            O_2 consentInformation = (O_2) ((K_2) v1.c.c(activity.activity).t).a_4();
            // Code 0 is posted when no consent information object is available.
            if (consentInformation == null) {
                v1.x_2.a.post(new v1.k_2(formErrorListener, 0));
                return false;
            }
            // Code 1 is posted when c.c holds nothing and b() is not 2, and code 2 when b() is 2.
            // Code 1 is posted before the retry decision, so it goes out whether or not a retry
            // starts.
            if (consentInformation.c.c.get() == null && consentInformation.b() != 2) {
                v1.x_2.a.post(new v1.k_2(formErrorListener, 1));
                // A retry starts only when d() is true and the g flag, read under the lock on e,
                // is false. Otherwise the state is logged and nothing is retried.
                if (consentInformation.d()) {
                    boolean retryInProgress;
                    synchronized (consentInformation.e) {
                        retryInProgress = consentInformation.g;
                    }
                    if (!retryInProgress) {
                        // Retry the consent info update before the form can be shown
                        consentInformation.c(true);
                        AppSettings requestParameters = consentInformation.h;
                        SharedCallback successListener = new SharedCallback(consentInformation, 25);
                        TaggedListener failureListener = new TaggedListener(consentInformation, 4);
                        v1.c consentComponent = consentInformation.b;
                        RequestTask requestTask = new RequestTask(consentComponent, activity.activity, requestParameters, successListener, failureListener, 4, false);
                        ((Executor) consentComponent.p).execute(requestTask);
                        return false;
                    }
                }
                Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.d() + ", retryRequestIsInProgress=" + consentInformation.e());
                return false;
            } else if (consentInformation.b() == 2) {
                v1.x_2.a.post(new v1.k_2(formErrorListener, 2));
                return false;
            }
            // Code 3 is posted when consentManager.d holds nothing. Otherwise the loader gets the
            // activity and the error listener, and a TaggedRunnable with tag 4 runs on
            // consentManager.b.
            v1.j_2 consentLoader = (v1.j_2) consentManager.d.get();
            if (consentLoader == null) {
                v1.x_2.a.post(new v1.k_2(formErrorListener, 3));
                return false;
            }
            consentLoader.a(activity.activity, formErrorListener);
            TaggedRunnable task = new TaggedRunnable(consentManager, 4);
            consentManager.b.execute(task);
        }
        return false;
    }
}
