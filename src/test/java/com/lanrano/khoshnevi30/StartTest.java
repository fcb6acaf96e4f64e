/*
 * Tests the splash screen's start path, with the catalog served as the HTTP proxy. With a catalog,
 * the splash starts MainActivity with the parsed categories and finishes. With no network, or with
 * an empty or unreachable catalog, it shows a WarningDialog that cannot be cancelled. The category
 * request's pid depends on the SIM operator code, and DetectSimCart.detect maps operator codes to
 * SimTypes.
 */
package com.lanrano.khoshnevi30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lanrano.khoshnevi30.Utils.DetectSimCart;
import com.lanrano.khoshnevi30.Utils.SimTypes;
import com.lanrano.khoshnevi30.Utils.Utils;
import com.lanrano.khoshnevi30.activities.MainActivity;
import com.lanrano.khoshnevi30.activities.SplashActivity;
import com.lanrano.khoshnevi30.dialogs.WarningDialog;
import com.lanrano.khoshnevi30.entities.Category;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppHarness {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The telephony shadow lets each test set the network operator code that DetectSimCart reads.
     */
    private final TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    @Test
    @SuppressWarnings("unchecked")
    public void theSplashHandsTheCatalogsCategoriesToTheMainScreen() throws Exception {
        serve(DATA);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent[] main = new Intent[1];
        // The one-element array lets the lambda keep the intent it got, because nextStarted
        // removes each intent it returns.
        until(() -> (main[0] = nextStarted()) != null);

        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        ArrayList<Category> categories = (ArrayList<Category>) main[0].getSerializableExtra(Utils.key_categories);
        // Expects the three categories in DATA, and checks the first one field by field.
        assertEquals(3, categories.size());
        assertEquals(7, categories.get(0).getId());
        assertEquals("Calligraphy Basics", categories.get(0).getName());
        assertEquals("http://api1.media-catalog.example/icons/7.png", categories.get(0).getIcon());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoNetworkTheSplashWarnsAndRetryGoesOn() throws Exception {
        serve(DATA);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored before retry. Setting it to null makes
        // the splash see no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.setupActivity(SplashActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WarningDialog && dialog.isShowing());
        // The warning cannot be cancelled, so retry is the only way on.
        assertFalse(shadowOf(dialog).isCancelable());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.lRetry).performClick();
        assertFalse(dialog.isShowing());
        // After retry with the network restored, the splash is expected to continue and start the
        // next screen.
        until(() -> nextStarted() != null);
    }

    @Test
    public void anEmptyOrUnreachableCatalogGivesTheWarning() throws Exception {
        serve(null);
        Robolectric.setupActivity(SplashActivity.class);
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());

        // The first half serves a catalog with no categories. Here the server is stopped so the
        // request fails, and ShadowDialog.reset clears the first dialog so the wait sees a new
        // one.
        stopServer();
        ShadowDialog.reset();
        Robolectric.setupActivity(SplashActivity.class);
        until(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
    }

    @Test
    public void thePidFollowsTheSimsCountry() throws Exception {
        List<String> asked = new ArrayList<>();
        // The recorder answers every path with 404 and keeps each request URI. Through a proxy
        // that URI is the full URL, which is why it can equal base_cat_url plus a pid string.
        HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        recorder.start();
        proxyTo(recorder);

        shadowOf(telephony).setNetworkOperator("43235");
        Robolectric.setupActivity(SplashActivity.class);
        until(() -> asked.size() == 1);
        assertEquals(Utils.base_cat_url + app.getString(R.string.issimiran), asked.get(0));

        // forgetSim clears the instance DetectSimCart keeps, so the new operator code is read
        // afresh.
        forgetSim();
        shadowOf(telephony).setNetworkOperator("31026");
        Robolectric.setupActivity(SplashActivity.class);
        until(() -> asked.size() == 2);
        assertEquals(Utils.base_cat_url + app.getString(R.string.issimforeign), asked.get(1));
    }

    @Test
    public void detectTellsTheCarrierFromTheOperatorCode() {
        DetectSimCart sim = DetectSimCart.getInstance(app);
        // Each row pairs an operator code with the SimTypes constant detect should return. The
        // code is the assert message, so a failing row names itself.
        String[][] cases = {{"43211", "HAMRAH_AVAL"}, {"43270", "HAMRAH_AVAL"}, {"43235", "IRANCELL"},
                {"43220", "OTHER"}, {"", "OTHER"}};
        for (String[] operatorAndCarrier : cases) {
            shadowOf(telephony).setNetworkOperator(operatorAndCarrier[0]);
            assertEquals(operatorAndCarrier[0], SimTypes.valueOf(operatorAndCarrier[1]), sim.detect());
        }
    }
}
