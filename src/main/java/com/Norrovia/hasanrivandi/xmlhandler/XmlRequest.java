/*
 * XMLUrlHttpRequest returns null for any URL argument.
 */
package com.Norrovia.hasanrivandi.xmlhandler;

public class XmlRequest {

    public String XMLUrlHttpRequest(String xmlURL) {
        String giveXMLString = null;
        return giveXMLString;

    }
}
