package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * The posts of one forum section (版块).
 */
public class SimpleSectionEntity extends BaseEntity<SimpleSectionEntity.RowsBean> {

    public static class RowsBean extends BaseBean {

        private String nickname;
        private String postdatetime;
        private String title;
        /**
         * 1 or more when the post is pinned (置顶).
         */
        private int displayorder;
        private int replies;
        /**
         * Whether the post is the user's own (我的发帖).
         */
        private boolean myFatie;
        /**
         * Name of the section.
         */
        private String name;

        public String getNickname() {
            return nickname;
        }

        public String getPostdatetime() {
            return postdatetime;
        }

        public String getTitle() {
            return title;
        }

        public int getDisplayorder() {
            return displayorder;
        }

        public int getReplies() {
            return replies;
        }

        public boolean isMyFatie() {
            return myFatie;
        }

        public String getName() {
            return name;
        }
    }
}
