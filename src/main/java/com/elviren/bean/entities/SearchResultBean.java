/*
 * Standalone pair of an int Type, 0 when unset, and a Name string. Unlike the response classes it
 * does not extend Result, so it has no Code or Msg.
 */
package com.elviren.bean.entities;

public class SearchResultBean {

    private int Type;
    private String Name;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
