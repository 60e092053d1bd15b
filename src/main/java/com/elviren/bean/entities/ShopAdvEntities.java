/*
 * Adds to Result a Data list of strings, stored and returned as given, without copying or checks.
 */
package com.elviren.bean.entities;

import java.util.List;

public class ShopAdvEntities extends Result {

    private List<String> Data;

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
