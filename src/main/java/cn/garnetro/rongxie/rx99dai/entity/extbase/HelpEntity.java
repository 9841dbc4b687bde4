/*
 * Binds BaseEntity to a bean of three int fields and two Strings (ClassId, Id, SortId, Content and
 * Title); HelpBean does not extend BaseBean.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class HelpEntity extends BaseEntity<HelpEntity.HelpBean> {

    public static class HelpBean {

        /**
         * The int fields default to 0 when never set, so a stored 0 cannot be told apart from an
         * absent value, while the Strings default to null.
         */
        private int ClassId;
        private int Id;
        private String Content;
        private int SortId;
        private String Title;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getSortId() {
            return SortId;
        }

        public void setSortId(int SortId) {
            this.SortId = SortId;
        }
    }

}
