/*
 * Base for every response type: a numeric Code, 0 when unset, and a Msg string, null when unset.
 */
package com.elviren.bean.entities;

public class Result {
    private int Code;
    private String Msg;
    public int getCode() {
        return Code;
    }
    public void setCode(int Code) {
        this.Code = Code;
    }
    public String getMsg() {
        return Msg;
    }
    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

}
