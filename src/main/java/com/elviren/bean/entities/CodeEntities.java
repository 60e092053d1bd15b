/*
 * Response wrapper whose Data payload is a single plain string beside the inherited result fields.
 */
package com.elviren.bean.entities;

public class CodeEntities extends Result{


    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
