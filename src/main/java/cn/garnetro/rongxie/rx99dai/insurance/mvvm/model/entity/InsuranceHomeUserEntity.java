package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 描述: 用户保单 on the insurance home page, one entry per insured person.
 */
public class InsuranceHomeUserEntity extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The policies of one insured person (被保人): the totals of premium (保费) and sum insured
     * (保额), the number of policies in force, the yearly and the outstanding premium, the totals by
     * category and the policies. Parcelable, as each person gets a page with it as argument.
     */
    public static class DataBean implements Parcelable {

        private String beibaoname;
        /**
         * The money amounts are kept as strings, exactly as given; nothing here parses them. Only
         * youxiaonum is a number.
         */
        private String zongbaofei;
        private String zongbaoe;
        private int youxiaonum;
        private String nianbaofei;
        private String daijiaobaofei;
        /**
         * categorylist holds the totals for each category, and productlist holds each policy on
         * its own.
         */
        private List<CategorylistBean> categorylist;
        private List<ProductlistBean> productlist;

        public String getBeibaoname() {
            return beibaoname;
        }

        public String getZongbaofei() {
            return zongbaofei;
        }

        public String getZongbaoe() {
            return zongbaoe;
        }

        public int getYouxiaonum() {
            return youxiaonum;
        }

        public String getNianbaofei() {
            return nianbaofei;
        }

        public String getDaijiaobaofei() {
            return daijiaobaofei;
        }

        public List<CategorylistBean> getCategorylist() {
            return categorylist;
        }

        public List<ProductlistBean> getProductlist() {
            return productlist;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Written in declaration order; the Parcel constructor reads in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings and ints are interleaved. If one write moves or changes type without the
            // matching read, every later field is read wrongly.
            dest.writeString(this.beibaoname);
            dest.writeString(this.zongbaofei);
            dest.writeString(this.zongbaoe);
            dest.writeInt(this.youxiaonum);
            dest.writeString(this.nianbaofei);
            dest.writeString(this.daijiaobaofei);
            // Both lists are written last. A null list stays null after the round trip.
            dest.writeTypedList(this.categorylist);
            dest.writeTypedList(this.productlist);
        }

        /**
         * Reads exactly the sequence writeToParcel writes: six strings and one int at the fourth
         * place, then the two lists.
         */
        protected DataBean(Parcel in) {
            this.beibaoname = in.readString();
            this.zongbaofei = in.readString();
            this.zongbaoe = in.readString();
            this.youxiaonum = in.readInt();
            this.nianbaofei = in.readString();
            this.daijiaobaofei = in.readString();
            // Each list is rebuilt through the CREATOR of its own bean. That bean's own write and
            // read order must match as well.
            this.categorylist = in.createTypedArrayList(CategorylistBean.CREATOR);
            this.productlist = in.createTypedArrayList(ProductlistBean.CREATOR);
        }

        /**
         * Parcel and Bundle rebuild the person's data through this CREATOR when the page receives
         * it as an argument.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * The policies of one category: how many and their sum insured.
         */
        public static class CategorylistBean implements Parcelable {

            /**
             * ProductlistBean also has a categoryid and categoryname.
             */
            private String categoryid;
            private String categoryname;
            /**
             * count is the only int. It is read with readInt at the third place, between the
             * strings.
             */
            private int count;
            /**
             * baoe is a string as given, like the totals of the person.
             */
            private String baoe;

            public String getCategoryid() {
                return categoryid;
            }

            public String getCategoryname() {
                return categoryname;
            }

            public int getCount() {
                return count;
            }

            public String getBaoe() {
                return baoe;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Written in declaration order; the Parcel constructor reads in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.categoryid);
                dest.writeString(this.categoryname);
                dest.writeInt(this.count);
                dest.writeString(this.baoe);
            }

            /**
             * Reads in the same order as writeToParcel, the int included at the third place.
             */
            protected CategorylistBean(Parcel in) {
                this.categoryid = in.readString();
                this.categoryname = in.readString();
                this.count = in.readInt();
                this.baoe = in.readString();
            }

            public static final Creator<CategorylistBean> CREATOR = new Creator<CategorylistBean>() {
                @Override
                public CategorylistBean createFromParcel(Parcel source) {
                    return new CategorylistBean(source);
                }

                @Override
                public CategorylistBean[] newArray(int size) {
                    return new CategorylistBean[size];
                }
            };
        }

        /**
         * One policy: product, category, state (0 保障中, 1 已失效), cover type (0 限期, 1 终身), the
         * company with its phone and site, policyholder (投保人) and insured, sum insured, yearly
         * premium, cover period, pictures (comma separated) and the detail page.
         */
        public static class ProductlistBean implements Parcelable {

            private String id;
            private String name;
            private String categoryid;
            private String categoryname;
            /**
             * baodanstatus and baozhangtype are ints. They are written with writeInt and read with
             * readInt at the fifth and sixth places.
             */
            private int baodanstatus;
            private int baozhangtype;
            private String companyname;
            private String companytel;
            private String companyguanwang;
            private String toubaoname;
            private String beibaoname;
            private String baoe;
            private String nianbaofei;
            /**
             * The cover start and end are strings as given. Nothing here parses them as dates.
             */
            private String baozhang_start;
            private String baozhang_end;
            /**
             * All pictures are kept in this single string.
             */
            private String imageurls;
            private String pageurl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCategoryid() {
                return categoryid;
            }

            public String getCategoryname() {
                return categoryname;
            }

            public int getBaodanstatus() {
                return baodanstatus;
            }

            public int getBaozhangtype() {
                return baozhangtype;
            }

            public String getCompanyname() {
                return companyname;
            }

            public String getCompanytel() {
                return companytel;
            }

            public String getCompanyguanwang() {
                return companyguanwang;
            }

            public String getToubaoname() {
                return toubaoname;
            }

            public String getBeibaoname() {
                return beibaoname;
            }

            public String getBaoe() {
                return baoe;
            }

            public String getNianbaofei() {
                return nianbaofei;
            }

            public String getBaozhang_start() {
                return baozhang_start;
            }

            public String getBaozhang_end() {
                return baozhang_end;
            }

            public String getImageurls() {
                return imageurls;
            }

            public String getPageurl() {
                return pageurl;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Written in declaration order; the Parcel constructor reads in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Seventeen values in declaration order. Adding, removing or reordering a field
                // needs the same change in the Parcel constructor.
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.categoryid);
                dest.writeString(this.categoryname);
                dest.writeInt(this.baodanstatus);
                dest.writeInt(this.baozhangtype);
                dest.writeString(this.companyname);
                dest.writeString(this.companytel);
                dest.writeString(this.companyguanwang);
                dest.writeString(this.toubaoname);
                dest.writeString(this.beibaoname);
                dest.writeString(this.baoe);
                dest.writeString(this.nianbaofei);
                dest.writeString(this.baozhang_start);
                dest.writeString(this.baozhang_end);
                dest.writeString(this.imageurls);
                dest.writeString(this.pageurl);
            }

            /**
             * Must read the same seventeen values in the same order as writeToParcel, the two ints
             * at the fifth and sixth places.
             */
            protected ProductlistBean(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.categoryid = in.readString();
                this.categoryname = in.readString();
                this.baodanstatus = in.readInt();
                this.baozhangtype = in.readInt();
                this.companyname = in.readString();
                this.companytel = in.readString();
                this.companyguanwang = in.readString();
                this.toubaoname = in.readString();
                this.beibaoname = in.readString();
                this.baoe = in.readString();
                this.nianbaofei = in.readString();
                this.baozhang_start = in.readString();
                this.baozhang_end = in.readString();
                this.imageurls = in.readString();
                this.pageurl = in.readString();
            }

            /**
             * Used by createTypedArrayList in DataBean to rebuild the product list.
             */
            public static final Creator<ProductlistBean> CREATOR = new Creator<ProductlistBean>() {
                @Override
                public ProductlistBean createFromParcel(Parcel source) {
                    return new ProductlistBean(source);
                }

                @Override
                public ProductlistBean[] newArray(int size) {
                    return new ProductlistBean[size];
                }
            };
        }
    }
}
