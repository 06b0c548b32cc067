/*
 * SAX handler that turns Tag elements into Category objects. startElement starts a new Category at
 * each Tag and clears the text buffer, and characters accumulates element text. endElement copies
 * the buffer into the current Category's id, name or icon, and appends the Category to the list
 * when Tag closes. getCategoryList returns the live list once parsing is done.
 */
package com.Norrovia.hasanrivandi.xmlhandler;

import android.util.Log;

import com.Norrovia.hasanrivandi.entities.Category;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Categoryhandler extends DefaultHandler {

    /**
     * Nothing clears this list, so parsing a second document with the same handler appends to the
     * first result.
     */
    ArrayList<Category> categoryList = new ArrayList<>();

    public ArrayList<Category> getCategoryList() {

        Log.w("categories", "" + categoryList.size());
        return categoryList;


    }

    Boolean currentElement = false;
    /**
     * Cleared at every start tag and only appended to while currentElement is true. Whitespace
     * between a closing child and the next tag is therefore not added to any value.
     */
    String currentValue = "";


    Category category;

    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        currentElement = true;
        currentValue = "";
        if (localName.equals("Tag")) {
            category = new Category();
            Log.w("newcategory", "yo");
            Log.w("Size---&gt;", String.valueOf(categoryList.size()));
        }
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
        currentElement = false;

        // End tags are matched on qName ignoring case, while start tags are matched on localName
        // exactly, so element names must be unprefixed for both to line up.
        if (qName.equalsIgnoreCase("id")) {
            // Text that is not an integer throws NumberFormatException. The exception propagates
            // out of parse, and the caller then returns an empty list.
            category.setId(Integer.parseInt(currentValue));
            Log.d("id", currentValue);
        } else if (qName.equalsIgnoreCase("name")) {
            category.setName(currentValue);
        } else if (qName.equalsIgnoreCase("icon")) {
            category.setIcon(currentValue);
        } else if (qName.equalsIgnoreCase("Tag")) {

            categoryList.add(category);


        }
    }

    /**
     * A parser may deliver one text node in several calls, so chunks are appended rather than
     * assigned.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {

        /** If we're currently in any element we append each tiny bit */
        if (currentElement) {

            currentValue = currentValue + new String(ch, start, length);

        }
    }
}
