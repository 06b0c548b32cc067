/*
 * Serializable wrapper around a single integer ID that defaults to zero.
 */
package com.Norrovia.hasanrivandi.entities;

import java.io.Serializable;

public class Tags implements Serializable{
    private int ID =0;

    public void setID(int id){
        ID = id;
    }
    public int getID(){
        return ID;
    }
}
