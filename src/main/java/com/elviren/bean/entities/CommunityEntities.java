/*
 * Response wrapper whose Data payload is a list of plain strings, alongside the inherited result
 * fields.
 */
package com.elviren.bean.entities;

import java.util.List;

public class CommunityEntities extends Result{

    private List<String> Data;

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }

}
