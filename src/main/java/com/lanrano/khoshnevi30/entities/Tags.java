/*
 * Holds a single integer ID, zero by default, read from the ID element nested inside a Tags
 * element.
 */
package com.lanrano.khoshnevi30.entities;

import java.io.Serializable;

public class Tags implements Serializable {
    int ID = 0;

    public Tags(){

    }

    public Tags(int _ID){
        ID = _ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
    public int getID() {
        return ID;
    }
}
