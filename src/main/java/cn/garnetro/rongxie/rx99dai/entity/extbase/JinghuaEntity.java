package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * The forum's featured (精华) posts.
 */
public class JinghuaEntity extends BaseEntity<JinghuaEntity.RowsBean> {

    public static class RowsBean extends BaseBean {

        /**
         * A primitive, so Gson leaves it 0 when the key is absent; 0 is not a real post id.
         */
        private int tid;
        private String title;
        private String photo;
        private String nickname;
        /**
         * Also 0 when absent, so a post without the key shows no replies.
         */
        private int replies;
        private String name;

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public int getReplies() {
            return replies;
        }

        public String getName() {
            return name;
        }
    }
}
