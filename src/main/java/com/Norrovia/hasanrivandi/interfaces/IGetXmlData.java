/*
 * Callback that passes a result string to its implementer, which may throw IOException while
 * handling it.
 */
package com.Norrovia.hasanrivandi.interfaces;

import java.io.IOException;

public interface IGetXmlData {
    void onResultGetXmlData(String result) throws IOException;
}
