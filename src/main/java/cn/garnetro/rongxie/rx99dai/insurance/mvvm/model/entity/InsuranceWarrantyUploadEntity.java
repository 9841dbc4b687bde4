/*
 * Models a response whose data holds a title, an integer model id and a list of ListBean entries.
 * Each entry carries int codes, three strings, a list of ValuelistBean options and a list of
 * InsuranceCompanyListEntity.DataBean items, and each option may carry MappingListBean items.
 * Parcelable is implemented here only by ListBean and the two types nested in it, so a list of
 * entries can be parcelled on its own. Parcelling is recursive: ListBean writes its options, each
 * option writes its mappings, and every reading constructor must consume values in exactly the
 * order its writeToParcel wrote them.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer wrapper whose data property is the whole payload; it stays null until set, so callers must
 * check it before reaching getData().getList().
 */
public class InsuranceWarrantyUploadEntity extends BaseBean {

    /**
     * data : {"title":"","modelid":0,"list":[{"display":0,"type":0,"name":"","leftvalue":"","rightvalue":"","inputtype":0,"required":0,"valuelist":[{"text":"","value":""}]}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response; it is not Parcelable itself, so when it has to travel between
     * components its ListBean entries are the part that can be parcelled.
     */
    public static class DataBean {
        /**
         * title :
         * modelid : 0
         * list : [{"display":0,"type":0,"name":"","leftvalue":"","rightvalue":"","inputtype":0,"required":0,"valuelist":[{"text":"","value":""}]}]
         */

        private String title;
        /**
         * Integer id carried with the list; it stays 0 when never set.
         */
        private int modelid;
        /**
         * Entries in the order supplied; null until setList runs, and getList returns the stored
         * list itself, so changes made through it affect this object.
         */
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getModelid() {
            return modelid;
        }

        public void setModelid(int modelid) {
            this.modelid = modelid;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list with a fixed Parcel layout: display and type as ints, then name,
         * leftvalue and rightvalue as strings, then inputtype and required as ints, then the
         * option list and the company list.
         */
        public static class ListBean implements Parcelable {
            /**
             * display : 0
             * type : 0
             * name :
             * leftvalue :
             * rightvalue :
             * inputtype : 0
             * required : 0
             * valuelist : [{"text":"","value":""}]
             */

            private int display;
            private int type;
            private String name;
            private String leftvalue;
            private String rightvalue;
            private int inputtype;
            private int required;
            /**
             * Options of the entry; because the reading constructor always allocates a new
             * ArrayList before readList, a null list comes back as an empty list after a round
             * trip.
             */
            private List<ValuelistBean> valuelist;
            /**
             * Company items, parcelled as a typed list through
             * InsuranceCompanyListEntity.DataBean.CREATOR; unlike valuelist, a null value here is
             * read back as null.
             */
            private List<InsuranceCompanyListEntity.DataBean> companylist;

            public int getDisplay() {
                return display;
            }

            public void setDisplay(int display) {
                this.display = display;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLeftvalue() {
                return leftvalue;
            }

            public void setLeftvalue(String leftvalue) {
                this.leftvalue = leftvalue;
            }

            public String getRightvalue() {
                return rightvalue;
            }

            public void setRightvalue(String rightvalue) {
                this.rightvalue = rightvalue;
            }

            public int getInputtype() {
                return inputtype;
            }

            public void setInputtype(int inputtype) {
                this.inputtype = inputtype;
            }

            public int getRequired() {
                return required;
            }

            public void setRequired(int required) {
                this.required = required;
            }

            public List<ValuelistBean> getValuelist() {
                return valuelist;
            }

            public void setValuelist(List<ValuelistBean> valuelist) {
                this.valuelist = valuelist;
            }

            public List<InsuranceCompanyListEntity.DataBean> getCompanylist() {
                return companylist;
            }

            public void setCompanylist(List<InsuranceCompanyListEntity.DataBean> companylist) {
                this.companylist = companylist;
            }

            /**
             * Returns 0 because no field holds a file descriptor, so the parcel carries no special
             * objects.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The Parcel stores values without field names, so ListBean(Parcel) must read the same
             * types in the same sequence; a new field has to be added at the same position in both
             * methods.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.display);
                dest.writeInt(this.type);
                dest.writeString(this.name);
                dest.writeString(this.leftvalue);
                dest.writeString(this.rightvalue);
                dest.writeInt(this.inputtype);
                dest.writeInt(this.required);
                // writeList stores each element by its runtime type; ValuelistBean is
                // Parcelable, so each option is written with its class name and contents.
                dest.writeList(this.valuelist);
                // A typed list writes the count and each element's own fields without class names,
                // which is why reading needs the element CREATOR instead of a class loader.
                dest.writeTypedList(this.companylist);
            }

            /**
             * Empty constructor; every field stays 0 or null until a setter runs.
             */
            public ListBean() {
            }

            /**
             * Restores an entry by reading exactly what writeToParcel wrote; reading out of order
             * shifts every later value, e.g. reading name before type would consume the bytes of
             * the type int as string data.
             */
            protected ListBean(Parcel in) {
                this.display = in.readInt();
                this.type = in.readInt();
                this.name = in.readString();
                this.leftvalue = in.readString();
                this.rightvalue = in.readString();
                this.inputtype = in.readInt();
                this.required = in.readInt();
                // A fresh list is required because readList only appends into the list it is
                // given.
                this.valuelist = new ArrayList<>();
                // The class loader lets readList find ValuelistBean, whose class name writeList
                // stored with each option.
                in.readList(this.valuelist, ValuelistBean.class.getClassLoader());
                this.companylist = in.createTypedArrayList(InsuranceCompanyListEntity.DataBean.CREATOR);
            }

            /**
             * Factory Android uses to rebuild ListBean objects and arrays from a Parcel; it must
             * stay public static final and be named CREATOR.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * Option of a choice field: shown text, submitted value and optional mappings.
             * Parcelled as value, text, mappinglist in that order.
             */
            public static class ValuelistBean implements Parcelable {
                /**
                 * text :
                 * value :
                 */

                private String value;
                private String text;
                /**
                 * Optional mappings of this option; null when none were set.
                 */
                private List<MappingListBean> mappinglist;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public List<MappingListBean> getMappinglist() {
                    return mappinglist;
                }

                public void setMappinglist(List<MappingListBean> mappinglist) {
                    this.mappinglist = mappinglist;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.value);
                    dest.writeString(this.text);
                    // Mappings go out as a typed list without class names, so they must be read
                    // back through MappingListBean.CREATOR; a null list is read back as null.
                    dest.writeTypedList(this.mappinglist);
                }

                public ValuelistBean() {
                }

                /**
                 * Value is read before text to mirror writeToParcel; since both are plain strings,
                 * swapping these two lines would silently swap their contents rather than fail.
                 */
                protected ValuelistBean(Parcel in) {
                    this.value = in.readString();
                    this.text = in.readString();
                    this.mappinglist = in.createTypedArrayList(MappingListBean.CREATOR);
                }

                public static final Creator<ValuelistBean> CREATOR = new Creator<ValuelistBean>() {
                    @Override
                    public ValuelistBean createFromParcel(Parcel source) {
                        return new ValuelistBean(source);
                    }

                    @Override
                    public ValuelistBean[] newArray(int size) {
                        return new ValuelistBean[size];
                    }
                };

                /**
                 * A mapping with a name, an int type and a value; its parcel holds a string, an
                 * int and a string in that order.
                 */
                public static class MappingListBean implements Parcelable {
                    /**
                     * mappingname :
                     * mappingtype : 0
                     * mappingvalue :
                     */

                    private String mappingname;
                    private int mappingtype;
                    private String mappingvalue;

                    public String getMappingname() {
                        return mappingname;
                    }

                    public void setMappingname(String mappingname) {
                        this.mappingname = mappingname;
                    }

                    public int getMappingtype() {
                        return mappingtype;
                    }

                    public void setMappingtype(int mappingtype) {
                        this.mappingtype = mappingtype;
                    }

                    public String getMappingvalue() {
                        return mappingvalue;
                    }

                    public void setMappingvalue(String mappingvalue) {
                        this.mappingvalue = mappingvalue;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.mappingname);
                        dest.writeInt(this.mappingtype);
                        dest.writeString(this.mappingvalue);
                    }

                    public MappingListBean() {
                    }

                    /**
                     * Reading the int between the two strings keeps positions aligned with
                     * writeToParcel; reading both strings first would misread the int's bytes as
                     * string data.
                     */
                    protected MappingListBean(Parcel in) {
                        this.mappingname = in.readString();
                        this.mappingtype = in.readInt();
                        this.mappingvalue = in.readString();
                    }

                    /**
                     * Also used by the ValuelistBean reading constructor through
                     * createTypedArrayList, so renaming or removing it breaks option parcelling
                     * too.
                     */
                    public static final Creator<MappingListBean> CREATOR = new Creator<MappingListBean>() {
                        @Override
                        public MappingListBean createFromParcel(Parcel source) {
                            return new MappingListBean(source);
                        }

                        @Override
                        public MappingListBean[] newArray(int size) {
                            return new MappingListBean[size];
                        }
                    };
                }
            }
        }
    }
}
