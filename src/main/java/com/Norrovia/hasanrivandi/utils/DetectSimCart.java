/*
 * Classifies the device's current network operator by reading the numeric operator code from
 * TelephonyManager. A single lazily created instance keeps the Context from the first getInstance
 * call for its lifetime. detect() matches the digits after the first three against fixed
 * substrings to pick a SimTypes value. isFromIran() reports whether a SIM is present and the code
 * starts with 432.
 */
package com.Norrovia.hasanrivandi.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DetectSimCart {

    private Context context;
    private static DetectSimCart ourInstance;

    /**
     * Only the first call creates the instance, so the Context given by any later call is ignored.
     */
    public static DetectSimCart getInstance(Context context)
    {
        if (ourInstance == null) {
            ourInstance = new DetectSimCart(context);
        }
        return ourInstance;
    }

    private DetectSimCart(Context context) {
        this.context=context;
    }

    public SimTypes detect()
    {
        SimTypes simTypes;
        TelephonyManager telephony =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String code  = telephony.getNetworkOperator();
        simTypes=SimTypes.OTHER;

        // An empty operator code, as returned when no operator is registered, keeps the default
        // OTHER.
        if (code.equals(""))
        {
            //handle no network operator
            simTypes=SimTypes.OTHER;
        }
        else
        {
            // substring(3) drops the first three digits before matching, so "43235" leaves "35"
            // and yields IRANCELL. "43211" leaves "11" and yields HAMRAH_AVAL. The "11"/"70" test
            // runs first, so a remainder containing both patterns goes to HAMRAH_AVAL.
            if (code.substring(3).contains("11") || code.substring(3).contains("70")) {
                simTypes=SimTypes.HAMRAH_AVAL;
                //Handle mci
            } else if (code.substring(3).contains("35")) {
                simTypes=SimTypes.IRANCELL;
                //Handle irancell
            }
        }

        return simTypes;
    }

    public boolean isFromIran() {

        boolean is = false;
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code  = tm.getNetworkOperator();
        // Any exception in this block, such as substring(0, 3) on a code shorter than three
        // characters, makes the method return false.
        try {

            if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                is = false;
            } else {
                if (code.substring(0, 3).equals("432"))
                    is = true;
                else
                    is = false;
            }
        }catch (Exception e){
            return false;
        }

        return is;
    }
}
