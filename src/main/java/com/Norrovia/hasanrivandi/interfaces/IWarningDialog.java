/*
 * Callback that WarningDialog calls when its retry button is pressed and a listener is set.
 */
package com.Norrovia.hasanrivandi.interfaces;

public interface IWarningDialog {
    void onClickRetry();
}
