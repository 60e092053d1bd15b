/*
 * Wraps one evaluation record, not a list, as the response's Data beside the inherited result
 * fields. The record holds the text and add time as strings and OrderId, SId, Score and Status as
 * ints, which stay 0 when the JSON omits them, so a score of 0 cannot be told apart from a missing
 * one.
 */
package com.elviren.bean.entities;

public class GoodsBillEvaluateEntities extends Result{

    private DataBean Data;



    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String AddTime;
        private String Content;
        private int OrderId;
        private int SId;
        private int Score;
        private int Status;

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getSId() {
            return SId;
        }

        public void setSId(int SId) {
            this.SId = SId;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
