/*
 * Holds a reply made of twenty-one string fields and a list of DataSourceBean entries, and
 * implements Parcelable so an instance can be put into an Android Parcel. writeToParcel writes the
 * twenty-one strings in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order. dataSource is never written to the Parcel, so an
 * instance rebuilt from a Parcel has a null dataSource. DataSourceBean is a plain static holder of
 * per-source strings with getters and setters and does not implement Parcelable.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserSheBaoStatusRes implements Parcelable {
    private String result;
    private String userId;
    private String timeout;
    private String error;
    private String errorAndroid;
    private String keyWords;
    private String UserInfo;
    private String city;
    private String url;
    private String time;
    private String flag;
    private String loginUrl;
    private String onloadIOS;
    private String onloadAndroid;
    private String onloadAndroidSDK21Below;
    private String onloadAndroidHdpi;
    private String onloadAndroidXHdpi;
    private String skip;
    private String js;
    private String isAdaptationAndroid;
    private String onloadJS;
    /**
     * dataSource is the only field that is not a String, and it is the only one left out of both
     * writeToParcel and the Parcel constructor.
     */
    private List<DataSourceBean> dataSource;

    @Override
    public String toString() {
        // isAdaptationAndroid and onloadJS are not printed. The userId label follows result with
        // no comma, so the text runs together as result='1'userId='7'.
        return "UserSheBaoStatusRes{" +
                "result='" + result + '\'' +
                "userId='" + userId + '\'' +
                ", timeout='" + timeout + '\'' +
                ", error='" + error + '\'' +
                ", errorAndroid='" + errorAndroid + '\'' +
                ", keyWords='" + keyWords + '\'' +
                ", UserInfo='" + UserInfo + '\'' +
                ", city='" + city + '\'' +
                ", url='" + url + '\'' +
                ", time='" + time + '\'' +
                ", flag='" + flag + '\'' +
                ", loginUrl='" + loginUrl + '\'' +
                ", onloadIOS='" + onloadIOS + '\'' +
                ", onloadAndroid='" + onloadAndroid + '\'' +
                ", onloadAndroidSDK21Below='" + onloadAndroidSDK21Below + '\'' +
                ", onloadAndroidHdpi='" + onloadAndroidHdpi + '\'' +
                ", onloadAndroidXHdpi='" + onloadAndroidXHdpi + '\'' +
                ", skip='" + skip + '\'' +
                ", js='" + js + '\'' +
                ", dataSource=" + dataSource +
                '}';
    }

    public String getOnloadJS() {
        return onloadJS;
    }

    public void setOnloadJS(String onloadJS) {
        this.onloadJS = onloadJS;
    }

    public String getSkip() {
        return skip;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public String getOnloadAndroidSDK21Below() {
        return onloadAndroidSDK21Below;
    }

    public void setOnloadAndroidSDK21Below(String onloadAndroidSDK21Below) {
        this.onloadAndroidSDK21Below = onloadAndroidSDK21Below;
    }

    public String getOnloadAndroidHdpi() {
        return onloadAndroidHdpi;
    }

    public void setOnloadAndroidHdpi(String onloadAndroidHdpi) {
        this.onloadAndroidHdpi = onloadAndroidHdpi;
    }

    public String getOnloadAndroidXHdpi() {
        return onloadAndroidXHdpi;
    }

    public void setOnloadAndroidXHdpi(String onloadAndroidXHdpi) {
        this.onloadAndroidXHdpi = onloadAndroidXHdpi;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorAndroid() {
        return errorAndroid;
    }

    public void setErrorAndroid(String errorAndroid) {
        this.errorAndroid = errorAndroid;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(String UserInfo) {
        this.UserInfo = UserInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getOnloadIOS() {
        return onloadIOS;
    }

    public void setOnloadIOS(String onloadIOS) {
        this.onloadIOS = onloadIOS;
    }

    public String getOnloadAndroid() {
        return onloadAndroid;
    }

    public void setOnloadAndroid(String onloadAndroid) {
        this.onloadAndroid = onloadAndroid;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    public String getIsAdaptationAndroid() {
        return isAdaptationAndroid;
    }

    public void setIsAdaptationAndroid(String isAdaptationAndroid) {
        this.isAdaptationAndroid = isAdaptationAndroid;
    }

    /**
     * Reads each string in exactly the order writeToParcel writes them. A Parcel is positional and
     * carries no field names, so adding or moving a field in only one of the two methods shifts
     * every later value. For example, inserting a read before userId would put userId's text into
     * the new field and move each following value down by one. A null written by writeString comes
     * back as null from readString.
     */
    protected UserSheBaoStatusRes(Parcel in) {
        result = in.readString();
        userId = in.readString();
        timeout = in.readString();
        error = in.readString();
        errorAndroid = in.readString();
        keyWords = in.readString();
        UserInfo = in.readString();
        city = in.readString();
        url = in.readString();
        time = in.readString();
        flag = in.readString();
        loginUrl = in.readString();
        onloadIOS = in.readString();
        onloadAndroid = in.readString();
        onloadAndroidSDK21Below = in.readString();
        onloadAndroidHdpi = in.readString();
        onloadAndroidXHdpi = in.readString();
        skip = in.readString();
        js = in.readString();
        isAdaptationAndroid = in.readString();
        onloadJS = in.readString();
    }

    /**
     * Android finds this public static field by its name when it rebuilds the object from a
     * Parcel. createFromParcel hands the Parcel to the protected constructor. newArray returns an
     * array of the requested size filled with nulls, for the framework to use when it unparcels
     * arrays.
     */
    public static final Creator<UserSheBaoStatusRes> CREATOR = new Creator<UserSheBaoStatusRes>() {
        @Override
        public UserSheBaoStatusRes createFromParcel(Parcel in) {
            return new UserSheBaoStatusRes(in);
        }

        @Override
        public UserSheBaoStatusRes[] newArray(int size) {
            return new UserSheBaoStatusRes[size];
        }
    };

    /**
     * Because it is a static nested class, it can be created without an outer instance. All of its
     * values are kept as unparsed strings.
     */
    public static class DataSourceBean{
        private String url;
        private String urlAndroid;
        private String type;
        private String JS;
        private String timeout;
        private String webNum;
        private String onloadJS;
        private String math;
        private String index;
        private String GetHtml;
        private String changeCode;
        private String changePage;
        private String inside;
        private String addStr;

        /**
         * The inside field is not included in this string.
         */
        @Override
        public String toString() {
            return "DataSourceBean{" +
                    "url='" + url + '\'' +
                    ", urlAndroid='" + urlAndroid + '\'' +
                    ", type='" + type + '\'' +
                    ", JS='" + JS + '\'' +
                    ", timeout='" + timeout + '\'' +
                    ", webNum='" + webNum + '\'' +
                    ", onloadJS='" + onloadJS + '\'' +
                    ", math='" + math + '\'' +
                    ", index='" + index + '\'' +
                    ", GetHtml='" + GetHtml + '\'' +
                    ", changeCode='" + changeCode + '\'' +
                    ", changePage='" + changePage + '\'' +
                    ", addStr='" + addStr + '\'' +
                    '}';
        }

        public String getAddStr() {
            return addStr;
        }

        public void setAddStr(String addStr) {
            this.addStr = addStr;
        }

        public String getMath() {
            return math;
        }

        public void setMath(String math) {
            this.math = math;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getGetHtml() {
            return GetHtml;
        }

        /**
         * The parameter getHtml differs from the field GetHtml in case, so the plain assignment
         * writes the field without needing this.
         */
        public void setGetHtml(String getHtml) {
            GetHtml = getHtml;
        }

        public String getChangeCode() {
            return changeCode;
        }

        public void setChangeCode(String changeCode) {
            this.changeCode = changeCode;
        }

        public String getChangePage() {
            return changePage;
        }

        public void setChangePage(String changePage) {
            this.changePage = changePage;
        }

        public String getInside() {
            return inside;
        }

        public void setInside(String inside) {
            this.inside = inside;
        }

        public String getUrlAndroid() {
            return urlAndroid;
        }

        public void setUrlAndroid(String urlAndroid) {
            this.urlAndroid = urlAndroid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getJS() {
            return JS;
        }

        public void setJS(String JS) {
            this.JS = JS;
        }

        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public String getWebNum() {
            return webNum;
        }

        public void setWebNum(String webNum) {
            this.webNum = webNum;
        }

        public String getOnloadJS() {
            return onloadJS;
        }

        public void setOnloadJS(String onloadJS) {
            this.onloadJS = onloadJS;
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because only strings are written, so no special content such as a file descriptor
     * is declared.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result);
        dest.writeString(userId);
        dest.writeString(timeout);
        dest.writeString(error);
        dest.writeString(errorAndroid);
        dest.writeString(keyWords);
        dest.writeString(UserInfo);
        dest.writeString(city);
        dest.writeString(url);
        dest.writeString(time);
        dest.writeString(flag);
        dest.writeString(loginUrl);
        dest.writeString(onloadIOS);
        dest.writeString(onloadAndroid);
        dest.writeString(onloadAndroidSDK21Below);
        dest.writeString(onloadAndroidHdpi);
        dest.writeString(onloadAndroidXHdpi);
        dest.writeString(skip);
        dest.writeString(js);
        dest.writeString(isAdaptationAndroid);
        dest.writeString(onloadJS);
    }
}
