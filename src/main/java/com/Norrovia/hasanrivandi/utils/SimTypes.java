/*
 * Operator categories that DetectSimCart.detect uses to classify the network.
 */
package com.Norrovia.hasanrivandi.utils;

public enum SimTypes {
    HAMRAH_AVAL,IRANCELL,OTHER,NO_SIM
}
