package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 描述: 保单详情: the state of the policy (0 保障中, 1 已失效), its pictures and its sections.
 */
public class InsuranceWarrantyDetailEntity extends BaseBean {

    /**
     * Uses the same 0 and 1 states as baodanstatus in the policy list.
     */
    private int baodanstatus;
    /**
     * A single string, kept as given.
     */
    private String baodanimg;
    private List<DataBean> data;

    public int getBaodanstatus() {
        return baodanstatus;
    }

    public String getBaodanimg() {
        return baodanimg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One section: its title, the form (modelid, above 0 when the section can be edited) and its
     * rows.
     */
    public static class DataBean {

        private String title;
        /**
         * 0 or below means the section is read only.
         */
        private int modelid;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public int getModelid() {
            return modelid;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One row: label and value; clickevent 1 makes the value a phone number to call, 0 none.
         */
        public static class ListBean {

            private String leftvalue;
            private String rightvalue;
            /**
             * Only 1 and 0 are described. Any other value makes the row neither callable nor
             * marked.
             */
            private int clickevent;

            public String getLeftvalue() {
                return leftvalue;
            }

            public String getRightvalue() {
                return rightvalue;
            }

            public int getClickevent() {
                return clickevent;
            }
        }
    }
}
