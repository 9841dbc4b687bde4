/*
 * Binds BaseEntity to a bean of three Strings, ColumnInfo, Title and Value, each with a getter and
 * a setter.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class ShenpiXiangqingEntity extends BaseEntity<ShenpiXiangqingEntity.RowsBean> {

    public static class RowsBean extends BaseBean{

        /**
         * The field names are capitalized, so a case-sensitive JSON mapper fills them only from
         * the keys ColumnInfo, Title and Value; a lowercase value key would leave Value null.
         */
        private String ColumnInfo;
        private String Title;
        private String Value;

        public String getColumnInfo() {
            return ColumnInfo;
        }

        public void setColumnInfo(String ColumnInfo) {
            this.ColumnInfo = ColumnInfo;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

}
