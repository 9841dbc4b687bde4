/*
 * Holds a count, a double total, result and msg strings, and a list of ListBean entries that each
 * carry five Strings.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.util.List;

public class YaoqingListEntity {

    private int InvitedCount;
    private double InvitedMoney;
    private String result;
    private String msg;
    /**
     * The field is named List, like the java.util.List type. Java keeps type and variable names
     * apart, so List<ListBean> still names the type, but in setList the parameter hides this
     * field, hence this.List.
     */
    private List<ListBean> List;

    /**
     * result and msg have getters but no setters, and nothing in this class assigns them. They
     * stay null unless something writes the fields directly.
     */
    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public int getInvitedCount() {
        return InvitedCount;
    }

    public void setInvitedCount(int InvitedCount) {
        this.InvitedCount = InvitedCount;
    }

    public double getInvitedMoney() {
        return InvitedMoney;
    }

    public void setInvitedMoney(double InvitedMoney) {
        this.InvitedMoney = InvitedMoney;
    }


    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private String Photo;
        private String UserName;
        private String AddTime;
        /**
         * Money is a String while InvitedMoney is a double, so arithmetic on entries needs parsing
         * first.
         */
        private String Money;
        private String Sex;

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }
    }
}
