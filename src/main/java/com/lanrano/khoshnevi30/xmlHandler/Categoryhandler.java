/*
 * Builds Category records from SAX events. A Category start element opens a new record. ID, Name
 * and Icon end elements fill it from the text gathered since the last start element. A Category
 * end element appends the record to the list that getCategoryList returns.
 */
package com.lanrano.khoshnevi30.xmlHandler;

import com.lanrano.khoshnevi30.entities.Category;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A SAX handler that builds Category objects. A Category is added to the list only when its
 * closing Category element arrives.
 */
public class Categoryhandler extends DefaultHandler {
    Boolean currentElement = false;
    String currentValue = "";
    Category category;
    ArrayList<Category> categoryList = new ArrayList<>();

    public ArrayList<Category> getCategoryList() {
        return categoryList;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        currentElement = true;
        currentValue = "";
        if (qName.equals("Category")) {
            category = new Category();
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        currentElement = false;
        // Tag names are compared without case, so id and ID both fill the id. ID text that is not
        // a number throws NumberFormatException out of the parse.
        if (qName.equalsIgnoreCase("ID"))
            category.setId(Integer.parseInt(currentValue.trim()));
        else if (qName.equalsIgnoreCase("Name"))
            category.setName(currentValue);
        else if (qName.equalsIgnoreCase("Icon"))
            category.setIcon(currentValue);
        else if (qName.equalsIgnoreCase("Category"))
            categoryList.add(category);
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        if (currentElement) {
            // SAX may split one element's text across several calls, so the pieces are appended
            // rather than replaced.
            currentValue = currentValue + new String(ch, start, length);
        }
    }
}
