/*
 * Maps the current network operator to a SimTypes carrier and tells whether the phone is on an
 * Iranian network, reading both from TelephonyManager through one shared instance.
 */
package com.lanrano.khoshnevi30.Utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DetectSimCart {

    private static DetectSimCart ourInstance = null;
    private Context context;

    /**
     * Lazily creates the single instance; the context passed on the first call is the one kept,
     * and later arguments are ignored.
     */
    public static DetectSimCart getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new DetectSimCart(context);
        }
        return ourInstance;
    }


    private DetectSimCart(Context context) {
        // The application's context: the instance lives as long as the app, an activity doesn't.
        this.context = context.getApplicationContext();
    }


    public SimTypes detect() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName().toLowerCase();
        String operator = manager.getNetworkOperator();
        SimTypes carrier = SimTypes.OTHER;
        if (operator.equals("")) {
            carrier = SimTypes.OTHER;
        } else {
            // getNetworkOperator gives the country code followed by the network code, so
            // substring(3) is the network code: "43211" gives "11" and HAMRAH_AVAL, "43235" gives
            // "35" and IRANCELL, and anything else stays OTHER.
            if (operator.substring(3).contains("11") || operator.substring(3).contains("70")) {
                // hamrahe aval
                carrier = SimTypes.HAMRAH_AVAL;
            } else if (operator.substring(3).contains("35")) {
                carrier = SimTypes.IRANCELL;

            }
        }

        return carrier;
    }


    public boolean isFromIran() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName().toLowerCase();
        String carrier = manager.getNetworkOperator();
        boolean fromIran;
        // An absent SIM yields false, and an operator string shorter than three characters, such
        // as an empty one, makes substring throw, which the catch also turns into false.
        try {
            if (manager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                fromIran = false;
            } else  {
                // 432 is Iran's mobile country code
                fromIran = carrier.substring(0, 3).equals("432");
            }
            if (fromIran)
                return true;

        } catch (Exception e) {
            return false;
        }

        return false;

    }
}
