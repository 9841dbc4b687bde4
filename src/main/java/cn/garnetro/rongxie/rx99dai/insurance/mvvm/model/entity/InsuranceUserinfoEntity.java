package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * 描述: 个人信息
 */
public class InsuranceUserinfoEntity extends BaseBean {

    private PersonalinfoBean personalinfo;

    public PersonalinfoBean getPersonalinfo() {
        return personalinfo;
    }

    /**
     * Every field is a string as given, idcard included. Nothing here checks or formats them.
     */
    public static class PersonalinfoBean {

        private String photo;
        private String name;
        private String idcard;
        private String address;
        private String email;

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }
    }
}
