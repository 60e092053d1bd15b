/*
 * Response whose Data is a single object, not a list. That object holds a name string and an int
 * PId, which reads 0 when unset.
 */
package com.elviren.bean.entities;

public class PayEntities extends Result {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String EmpName;
        private int PId;

        public String getEmpName() {
            return EmpName;
        }

        public void setEmpName(String EmpName) {
            this.EmpName = EmpName;
        }

        public int getPId() {
            return PId;
        }

        public void setPId(int PId) {
            this.PId = PId;
        }
    }
}
