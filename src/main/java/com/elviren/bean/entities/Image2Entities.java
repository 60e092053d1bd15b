/*
 * Holds a reply whose only member is a ScoreSureUpFileResultBean with an int Code, a String Data
 * and a String Msg. It neither extends Result nor implements Parcelable.
 */
package com.elviren.bean.entities;

public class Image2Entities {

    private ScoreSureUpFileResultBean ScoreSureUpFileResult;

    public ScoreSureUpFileResultBean getScoreSureUpFileResult() {
        return ScoreSureUpFileResult;
    }

    public void setScoreSureUpFileResult(ScoreSureUpFileResultBean ScoreSureUpFileResult) {
        this.ScoreSureUpFileResult = ScoreSureUpFileResult;
    }

    public static class ScoreSureUpFileResultBean {

        /**
         * A primitive int, so an unset Code reads as 0 rather than null.
         */
        private int Code;
        private String Data;
        private String Msg;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getData() {
            return Data;
        }

        public void setData(String Data) {
            this.Data = Data;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }
}
