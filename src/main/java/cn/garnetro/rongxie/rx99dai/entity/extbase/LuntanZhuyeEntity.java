/*
 * Binds BaseEntity to a bean of five String fields: nickname, fatie, huitie, shouchangcount and
 * huifucount.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class LuntanZhuyeEntity extends BaseEntity<LuntanZhuyeEntity.RowsBean> {

    public static class RowsBean extends BaseBean {

        /**
         * Every field starts as null until it is set.
         */
        private String nickname;
        /**
         * fatie and huitie are text as well; their getters return exactly what was stored, with no
         * trimming or default value.
         */
        private String fatie;
        private String huitie;
        /**
         * shouchangcount and huifucount are Strings, so arithmetic or numeric comparison needs
         * Integer.parseInt first. Comparing the text would put "10" before "9", and parsing a null
         * throws NumberFormatException.
         */
        private String shouchangcount;
        private String huifucount;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFatie() {
            return fatie;
        }

        public void setFatie(String fatie) {
            this.fatie = fatie;
        }

        public String getHuitie() {
            return huitie;
        }

        public void setHuitie(String huitie) {
            this.huitie = huitie;
        }

        public String getShouchangcount() {
            return shouchangcount;
        }

        public void setShouchangcount(String shouchangcount) {
            this.shouchangcount = shouchangcount;
        }

        public String getHuifucount() {
            return huifucount;
        }

        public void setHuifucount(String huifucount) {
            this.huifucount = huifucount;
        }
    }

}
