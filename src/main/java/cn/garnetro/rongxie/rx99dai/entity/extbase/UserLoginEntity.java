package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * Answer of a login: result "suc" with the user's data, "replenish" when the account still needs
 * its details, or the message to show.
 */
public class UserLoginEntity extends BaseEntity<UserLoginEntity.LoginBean> {

    public static class LoginBean extends BaseBean {

        private String userid;
        private String name;
        private String sex;
        private String mobile;
        /**
         * The full phone number, where mobile may be shown masked.
         */
        private String mobiles;
        /**
         * Null unless result is "suc". Answers like "replenish" may not carry it.
         */
        private String token;
        private String dkuser;
        private String photo;

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobiles() {
            return mobiles;
        }

        public String getToken() {
            return token;
        }

        public String getDkuser() {
            return dkuser;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
