package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

import java.util.List;

/**
 * The spending or income types (收支类型) of the user's bookkeeping, in the first row.
 */
public class IncomeOrOutTypeEntity extends BaseEntity<IncomeOrOutTypeEntity.RowsBean> {

    public static class RowsBean extends BaseBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One type: its id, name and icon; isuserdefined tells a type the user added himself.
         */
        public static class ListBean {

            private String id;
            private String name;
            private String imgurl;
            private String isuserdefined;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getIsuserdefined() {
                return isuserdefined;
            }
        }
    }
}
