package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

import java.util.List;

/**
 * The accounts (账户) money can be booked on, in groups: each group has a name and the names in
 * it.
 */
public class AccountContentEntity extends BaseEntity<AccountContentEntity.RowsBean> {

    /**
     * Gson fills fields by name, so the JSON key is "list" at both levels: first the groups, then
     * the names within each group.
     */
    public static class RowsBean extends BaseBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            private List<String> list;

            public String getName() {
                return name;
            }

            public List<String> getList() {
                return list;
            }
        }
    }
}
