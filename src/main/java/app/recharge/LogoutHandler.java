/*
 * Keeps one context that is used in two roles. q logs the user out and sends them to the login
 * screen, and a starts a background loader on a single worker thread. The constructor's type
 * decides whether the given context or its application context is kept.
 */
package app.recharge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.google.android.gms.internal.measurement.G1_2;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.LoginActivity;
import com.belvador.dashboard.NetworkStateReceiver;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.callbacks2.LoaderTask;
import state.AmountState;

public final class LogoutHandler implements g1.k_2, androidx.emoji2.text.i_2 {
    public final Context context;

    /**
     * Types 1 and 3 keep the application context; type 2 and every other type keep the given
     * context.
     */
    public LogoutHandler(Context context, int type) {
        switch (type) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            case 2:
                Z1.B_2.g(context);
                this.context = context;
                return;
            case 3: {
                Z1.B_2.g(context);
                Context applicationContext = context.getApplicationContext();
                Z1.B_2.g(applicationContext);
                this.context = applicationContext;
                return;
            }
            default:
                this.context = context;
                return;
        }
    }

    @Override // androidx.emoji2.text.i_2
    public void a(G1_2 callback) {
        androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
        // No core threads and at most one worker that ends after 15 idle seconds, so loads run one
        // at a time and no thread stays alive while idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives the executor itself, along with this handler and the callback.
        threadPoolExecutor.execute(new LoaderTask(this, callback, threadPoolExecutor, 1));
    }

    @Override
    public void q(String response) {
        Context context = this.context;
        Toast.makeText(context, "Logging Out ... ", 0).show();
        Log.d("PayUMoneySDK Sample", response);
        // Drops the cached menu items held in AmountState before the session ends.
        AmountState.menuItems = null;
        Boolean sessionActive = BaseActivity.sessionActive;
        ComponentName componentName = new ComponentName(context, (Class<?>) NetworkStateReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(componentName, 2, 1);
        AppController.getInstance().getRequestQueue().a("Logout");
        // The progress dialog is closed before the login screen starts.
        BasePage.closeProgressDialog();
        Intent intent = new Intent(context, (Class<?>) LoginActivity.class);
        intent.addFlags(335544320);
        // The cast to Activity on the finish that follows requires this handler to be built with
        // an Activity under type 2 or a type other than 1 and 3; the application context kept by
        // types 1 and 3 would throw ClassCastException.
        context.startActivity(intent);
        ((Activity) context).finish();
    }
}
