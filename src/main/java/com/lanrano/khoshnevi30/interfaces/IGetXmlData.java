/*
 * A callback interface that delivers XML text as a String; implementers may throw IOException.
 */
package com.lanrano.khoshnevi30.interfaces;

import java.io.IOException;

public interface IGetXmlData {
    void onResultGetXmlData(String strXml) throws IOException;
}
