/*
 * Holds one record parsed from JSON by Gson: flat string fields, a nested MoreInfoBean object,
 * typed lists of CompanyInfoBean, PhoneInfoBean and PostboxInfoBean entries, and three untyped
 * merge lists. Each field is matched by its own name, except idX, which reads the key "id". Every
 * nested bean is a plain holder that Gson builds while filling the parent's field or list.
 * toString walks all fields and nested beans to give a single log line.
 */
package cn.garnetro.rongxie.rx99dai.entity.mindcard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetHomeInfoBean {

    private String addState;
    private String city;
    private String fellowUid;
    private String frontUrl;
    private String groupingId;
    /**
     * Gson reads the JSON key "id" into idX, so renaming the Java field is harmless, but changing
     * the annotation value breaks the mapping.
     */
    @SerializedName("id")
    private String idX;
    private String mobile;
    /**
     * Null when the JSON has no moreInfo object, so callers must check it before reaching its QQ
     * list.
     */
    private MoreInfoBean moreInfo;
    private String name;
    private String nameInitial;
    private String photo;
    private String position;
    private String reverSesideUrl;
    private String telautogram;
    private String telephone;
    private String uid;
    /**
     * Gson builds each typed list from elements of the nested bean; a missing key leaves the list
     * null rather than empty.
     */
    private List<CompanyInfoBean> companyInfo;
    /**
     * With an unbounded wildcard, Gson fills these three lists with its generic values: maps for
     * objects, strings, and doubles for every number. Readers must cast each element.
     */
    private List<?> mergeCompanyInfo;
    private List<?> mergePhoneInfo;
    private List<?> mergePostboxInfo;
    private List<PhoneInfoBean> phoneInfo;
    private List<PostboxInfoBean> postboxInfo;
    private String title;
    /**
     * A primitive, so it reads false when no JSON key or setter supplies it, while every other
     * field here defaults to null.
     */
    private boolean titleViewType;

    @Override
    public String toString() {
        // Labels the line ListBean rather than with the class name, so logs must be searched for
        // that label. Null fields print as the text null, and lists and nested beans print through
        // their own toString, for example moreInfo as MoreInfoBean{QQ=[...]}.
        return "ListBean{title=" + title + ",titleViewType='" + titleViewType + "',city='" + city + "',addState='" + addState + "', fellowUid='" + fellowUid + "', frontUrl='" + frontUrl + "', groupingId='" + groupingId + "', idX='" + idX + "', mobile='" + mobile + "', moreInfo=" + moreInfo + ", name='" + name + "', nameInitial='" + nameInitial + "', photo='" + photo + "', position='" + position + "', reverSesideUrl='" + reverSesideUrl + "', telautogram='" + telautogram + "', telephone='" + telephone + "', uid='" + uid + "', companyInfo=" + companyInfo + ", mergeCompanyInfo=" + mergeCompanyInfo + ", mergePhoneInfo=" + mergePhoneInfo + ", mergePostboxInfo=" + mergePostboxInfo + ", phoneInfo=" + phoneInfo + ", postboxInfo=" + postboxInfo + "}";
    }

    public String getAddState() {
        return addState;
    }

    public void setAddState(String addState) {
        this.addState = addState;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTitleViewType() {
        return titleViewType;
    }

    public void setTitleViewType(boolean titleViewType) {
        this.titleViewType = titleViewType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFellowUid() {
        return fellowUid;
    }

    public void setFellowUid(String fellowUid) {
        this.fellowUid = fellowUid;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public String getGroupingId() {
        return groupingId;
    }

    public void setGroupingId(String groupingId) {
        this.groupingId = groupingId;
    }

    /**
     * Returns the value Gson read from the JSON key id, not from a key named idX.
     */
    public String getIdX() {
        return idX;
    }

    public void setIdX(String idX) {
        this.idX = idX;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public MoreInfoBean getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(MoreInfoBean moreInfo) {
        this.moreInfo = moreInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameInitial() {
        return nameInitial;
    }

    public void setNameInitial(String nameInitial) {
        this.nameInitial = nameInitial;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getReverSesideUrl() {
        return reverSesideUrl;
    }

    public void setReverSesideUrl(String reverSesideUrl) {
        this.reverSesideUrl = reverSesideUrl;
    }

    public String getTelautogram() {
        return telautogram;
    }

    public void setTelautogram(String telautogram) {
        this.telautogram = telautogram;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<CompanyInfoBean> getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(List<CompanyInfoBean> companyInfo) {
        this.companyInfo = companyInfo;
    }

    /**
     * Elements are whatever generic values Gson produced, so casting them needs a check first.
     */
    public List<?> getMergeCompanyInfo() {
        return mergeCompanyInfo;
    }

    public void setMergeCompanyInfo(List<?> mergeCompanyInfo) {
        this.mergeCompanyInfo = mergeCompanyInfo;
    }

    public List<?> getMergePhoneInfo() {
        return mergePhoneInfo;
    }

    public void setMergePhoneInfo(List<?> mergePhoneInfo) {
        this.mergePhoneInfo = mergePhoneInfo;
    }

    public List<?> getMergePostboxInfo() {
        return mergePostboxInfo;
    }

    public void setMergePostboxInfo(List<?> mergePostboxInfo) {
        this.mergePostboxInfo = mergePostboxInfo;
    }

    public List<PhoneInfoBean> getPhoneInfo() {
        return phoneInfo;
    }

    public void setPhoneInfo(List<PhoneInfoBean> phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public List<PostboxInfoBean> getPostboxInfo() {
        return postboxInfo;
    }

    public void setPostboxInfo(List<PostboxInfoBean> postboxInfo) {
        this.postboxInfo = postboxInfo;
    }

    /**
     * Static nested, so it can be built without an enclosing GetHomeInfoBean; it maps the moreInfo
     * object.
     */
    public static class MoreInfoBean {
        /**
         * Kept upper case because Gson matches on the field name; lowering it would stop the QQ
         * key from mapping.
         */
        private List<QQBean> QQ;

        @Override
        public String toString() {
            // QQBean has no toString of its own, so each entry prints as its class name and hash
            // code rather than its name and value.
            return "MoreInfoBean{" +
                    "QQ=" + QQ +
                    '}';
        }

        public List<QQBean> getQQ() {
            return QQ;
        }

        public void setQQ(List<QQBean> QQ) {
            this.QQ = QQ;
        }

        /**
         * One name and value pair from the QQ list; both stay null when their keys are absent.
         */
        public static class QQBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * One company entry made of four plain strings; any absent key stays null.
     */
    public static class CompanyInfoBean {
        private String address;
        private String companyName;
        private String position;
        private String section;

        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so an empty string shows as '' and a missing
            // one as 'null'.
            return "CompanyInfoBean{" +
                    "address='" + address + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", position='" + position + '\'' +
                    ", section='" + section + '\'' +
                    '}';
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }
    }

    /**
     * Same name and value shape as PostboxInfoBean and QQBean, but a separate type, so each list
     * keeps its own element class for Gson.
     */
    public static class PhoneInfoBean {
        private String name;
        private String value;

        @Override
        public String toString() {
            return "PhoneInfoBean{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One postbox entry as a name and value pair, printed in the same form as PhoneInfoBean.
     */
    public static class PostboxInfoBean {
        private String name;
        private String value;

        @Override
        public String toString() {
            return "PostboxInfoBean{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
