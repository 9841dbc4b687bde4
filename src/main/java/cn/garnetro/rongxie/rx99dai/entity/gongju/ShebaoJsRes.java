/*
 * Holds a parsed configuration response that describes a sequence of web pages: a login step, a
 * findpwd step and a list of dataSource pages. Each step carries a url, display texts such as tips
 * and error, timing values, and strings named after page events (onload, onclick, JS, runjs). The
 * login and findpwd steps each carry a Custom list that defines the fields of a page form. Gson
 * fills the tree by reflection, binding the dotted JSON keys such as "desc1.1" through
 * @SerializedName and every other key by its field name. Every value is kept as a String and any
 * key absent from the JSON leaves its field null, so callers parse and check values themselves.
 */
package cn.garnetro.rongxie.rx99dai.entity.gongju;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level result object. Under Gson's default naming, its four fields come from the JSON keys
 * login, findpwd, desc6 and dataSource.
 */
public class ShebaoJsRes extends BaseBean {
    /**
     * Null when the response has no login object. Callers should check it before reading nested
     * values.
     */
    private LoginBean login;
    private FindpwdBean findpwd;
    private String desc6;
    /**
     * Keeps the JSON array order. A missing key gives null, while an empty array gives an empty
     * list, so callers may need to handle both.
     */
    private List<DataSourceBean> dataSource;

    /**
     * Built by string concatenation, so null fields print as the text "null" instead of throwing.
     * Nested beans print through their own toString.
     */
    @Override
    public String toString() {
        // Only desc6 is wrapped in quotes here; the object and list fields print unquoted.
        return "ShebaoJsRes{" +
                "login=" + login +
                ", findpwd=" + findpwd +
                ", desc6='" + desc6 + '\'' +
                ", dataSource=" + dataSource +
                '}';
    }

    public LoginBean getLogin() {
        return login;
    }

    public void setLogin(LoginBean login) {
        this.login = login;
    }

    public FindpwdBean getFindpwd() {
        return findpwd;
    }

    public void setFindpwd(FindpwdBean findpwd) {
        this.findpwd = findpwd;
    }

    public String getDesc6() {
        return desc6;
    }

    public void setDesc6(String desc6) {
        this.desc6 = desc6;
    }

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes also changes this
     * object.
     */
    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show up
     * here.
     */
    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Static, so Gson can create it on its own without an enclosing ShebaoJsRes. It groups the
     * findpwd step's url, texts, five dotted desc keys and a form definition.
     */
    public static class FindpwdBean {
        private String url;
        /**
         * Binds the JSON key "desc2.1" to this field. Renaming the Java field does not change the
         * key, but editing the annotation value breaks the mapping to existing responses.
         */
        @SerializedName("desc2.1")
        private String _$Desc2193;
        @SerializedName("desc2.2")
        private String _$Desc22172;
        /**
         * A plain display string. The login step and each form-field class also have their own
         * tips key, and nothing here links them.
         */
        private String tips;
        @SerializedName("desc2.3")
        private String _$Desc23224;
        private String keyWords;
        @SerializedName("desc2.4")
        private String _$Desc24201;
        /**
         * error and errorAndroid are separate JSON keys, so a response may fill either, both or
         * neither.
         */
        private String error;
        private String errorAndroid;
        @SerializedName("desc2.5")
        private String _$Desc25100;
        /**
         * Kept as a String, not a boolean, so callers compare its text themselves and must allow
         * for null.
         */
        private String ishtml;
        //下边是验证身份页面的的采集表单信息
        private List<CustomBeanX> Custom;

        /**
         * Prints all twelve fields, each string in quotes. The Custom list prints unquoted through
         * each element's toString.
         */
        @Override
        public String toString() {
            return "FindpwdBean{" +
                    "url='" + url + '\'' +
                    ", _$Desc2193='" + _$Desc2193 + '\'' +
                    ", _$Desc22172='" + _$Desc22172 + '\'' +
                    ", tips='" + tips + '\'' +
                    ", _$Desc23224='" + _$Desc23224 + '\'' +
                    ", keyWords='" + keyWords + '\'' +
                    ", _$Desc24201='" + _$Desc24201 + '\'' +
                    ", error='" + error + '\'' +
                    ", errorAndroid='" + errorAndroid + '\'' +
                    ", _$Desc25100='" + _$Desc25100 + '\'' +
                    ", ishtml='" + ishtml + '\'' +
                    ", Custom=" + Custom +
                    '}';
        }

        /**
         * Returns the raw value, or null when the key was absent.
         */
        public String getErrorAndroid() {
            return errorAndroid;
        }

        public void setErrorAndroid(String errorAndroid) {
            this.errorAndroid = errorAndroid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The accessor names follow the Java field names, not the JSON keys. For example,
         * "desc2.1" is reached through get_$Desc2193.
         */
        public String get_$Desc2193() {
            return _$Desc2193;
        }

        public void set_$Desc2193(String _$Desc2193) {
            this._$Desc2193 = _$Desc2193;
        }

        public String get_$Desc22172() {
            return _$Desc22172;
        }

        public void set_$Desc22172(String _$Desc22172) {
            this._$Desc22172 = _$Desc22172;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String get_$Desc23224() {
            return _$Desc23224;
        }

        public void set_$Desc23224(String _$Desc23224) {
            this._$Desc23224 = _$Desc23224;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String get_$Desc24201() {
            return _$Desc24201;
        }

        public void set_$Desc24201(String _$Desc24201) {
            this._$Desc24201 = _$Desc24201;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String get_$Desc25100() {
            return _$Desc25100;
        }

        public void set_$Desc25100(String _$Desc25100) {
            this._$Desc25100 = _$Desc25100;
        }

        public String getIshtml() {
            return ishtml;
        }

        public void setIshtml(String ishtml) {
            this.ishtml = ishtml;
        }

        /**
         * Returns the live list reference, or null if the response had no Custom key.
         */
        public List<CustomBeanX> getCustom() {
            return Custom;
        }

        /**
         * Needs no "this." because the parameter name is lowercase and differs from the field name
         * Custom. Renaming the parameter to Custom would make this line assign the parameter to
         * itself.
         */
        public void setCustom(List<CustomBeanX> custom) {
            Custom = custom;
        }

        /**
         * Defines one form field of the findpwd step with thirteen strings. Unlike CustomBean, it
         * has url and ishtml but no runjs, image or Android-density keys.
         */
        public static class CustomBeanX {
            private String url;
            private String name;
            private String tips;
            private String type;
            /**
             * The JSON key is the uppercase "ID", so a response that sends "id" leaves this field
             * null.
             */
            private String ID;
            /**
             * The onload, onchange and onclick values are stored as opaque strings; running or
             * interpreting them happens outside this class.
             */
            private String onload;
            private String onchange;
            private String onclick;
            /**
             * A plain string. How it is matched against other data is not decided here.
             */
            private String serverField;
            private String expression;
            /**
             * onloadIOS and onloadAndroid are independent keys, and nothing in this class picks
             * one or falls back to onload.
             */
            private String onloadIOS;
            private String onloadAndroid;
            private String ishtml;


            /**
             * Prints all thirteen fields in declaration order, each one quoted.
             */
            @Override
            public String toString() {
                return "CustomBeanX{" +
                        "url='" + url + '\'' +
                        ", name='" + name + '\'' +
                        ", tips='" + tips + '\'' +
                        ", type='" + type + '\'' +
                        ", ID='" + ID + '\'' +
                        ", onload='" + onload + '\'' +
                        ", onchange='" + onchange + '\'' +
                        ", onclick='" + onclick + '\'' +
                        ", serverField='" + serverField + '\'' +
                        ", expression='" + expression + '\'' +
                        ", onloadIOS='" + onloadIOS + '\'' +
                        ", onloadAndroid='" + onloadAndroid + '\'' +
                        ", ishtml='" + ishtml + '\'' +
                        '}';
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIshtml() {
                return ishtml;
            }

            public void setIshtml(String ishtml) {
                this.ishtml = ishtml;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Follows the field's spelling, so bean-style callers see the property as ID.
             */
            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getOnload() {
                return onload;
            }

            public void setOnload(String onload) {
                this.onload = onload;
            }

            public String getOnchange() {
                return onchange;
            }

            public void setOnchange(String onchange) {
                this.onchange = onchange;
            }

            public String getOnclick() {
                return onclick;
            }

            public void setOnclick(String onclick) {
                this.onclick = onclick;
            }

            /**
             * Returns the raw string, or null when the key was absent.
             */
            public String getServerField() {
                return serverField;
            }

            public void setServerField(String serverField) {
                this.serverField = serverField;
            }

            public String getExpression() {
                return expression;
            }

            public void setExpression(String expression) {
                this.expression = expression;
            }

            public String getOnloadIOS() {
                return onloadIOS;
            }

            public void setOnloadIOS(String onloadIOS) {
                this.onloadIOS = onloadIOS;
            }

            /**
             * Like the other variant getters, this returns only the Android-specific value, with
             * no fallback to onload.
             */
            public String getOnloadAndroid() {
                return onloadAndroid;
            }

            public void setOnloadAndroid(String onloadAndroid) {
                this.onloadAndroid = onloadAndroid;
            }
        }
    }

    /**
     * Static nested bean for the login step. Besides the fields it shares with FindpwdBean, it
     * adds GetHtml, webLoadsuc, yzmNeedLoading, yzmLoadingTime, needBackground, timeout,
     * maintenance, expression and six dotted desc keys.
     */
    public static class LoginBean {
        /**
         * The JSON key is the capitalized "GetHtml". DataSourceBean has a field with the same key.
         */
        private String GetHtml;
        private String webLoadsuc;
        private String yzmNeedLoading;
        /**
         * A String even though it is named as a time. Callers must parse it and handle null or
         * non-numeric text.
         */
        private String yzmLoadingTime;
        private String needBackground;
        /**
         * Binds "desc1.1". The login keys run from desc1.1 to desc1.6, while FindpwdBean uses
         * desc2.1 to desc2.5.
         */
        @SerializedName("desc1.1")
        private String _$Desc11308;
        @SerializedName("desc1.2")
        private String _$Desc1290;
        private String tips;
        @SerializedName("desc1.3")
        private String _$Desc13265;
        private String keyWords;
        @SerializedName("desc1.4")
        private String _$Desc1493;
        private String error;
        private String errorAndroid;
        @SerializedName("desc1.5")
        private String _$Desc1590;
        /**
         * Stored unparsed with no unit attached. The timeout in DataSourceBean is a separate key.
         */
        private String timeout;
        @SerializedName("desc1.6")
        private String _$Desc1621;
        private String maintenance;
        private String url;
        private String expression;
        //下边是登录页面的的采集表单信息
        private List<CustomBean> Custom;

        /**
         * Prints the fields in a different order from their declarations, starting with url and
         * ending with GetHtml. The last five values print without quotes.
         */
        @Override
        public String toString() {
            return "LoginBean{" +
                    "url='" + url + '\'' +
                    ", _$Desc11308='" + _$Desc11308 + '\'' +
                    ", _$Desc1290='" + _$Desc1290 + '\'' +
                    ", tips='" + tips + '\'' +
                    ", _$Desc13265='" + _$Desc13265 + '\'' +
                    ", keyWords='" + keyWords + '\'' +
                    ", _$Desc1493='" + _$Desc1493 + '\'' +
                    ", error='" + error + '\'' +
                    ", errorAndroid='" + errorAndroid + '\'' +
                    ", _$Desc1590='" + _$Desc1590 + '\'' +
                    ", timeout='" + timeout + '\'' +
                    ", _$Desc1621='" + _$Desc1621 + '\'' +
                    ", maintenance='" + maintenance + '\'' +
                    ", expression='" + expression + '\'' +
                    ", Custom=" + Custom +
                    ", webLoadsuc=" + webLoadsuc +
                    ", yzmNeedLoading=" + yzmNeedLoading +
                    ", yzmLoadingTime=" + yzmLoadingTime +
                    ", needBackground=" + needBackground +
                    ", GetHtml=" + GetHtml +
                    '}';
        }

        /**
         * The doubled "getGet" comes from the field name GetHtml under bean naming, so reflective
         * callers see the property as GetHtml.
         */
        public String getGetHtml() {
            return GetHtml;
        }

        /**
         * Needs no "this." because the parameter getHtml differs in case from the field GetHtml.
         */
        public void setGetHtml(String getHtml) {
            GetHtml = getHtml;
        }

        public String getWebLoadsuc() {
            return webLoadsuc;
        }

        public void setWebLoadsuc(String webLoadsuc) {
            this.webLoadsuc = webLoadsuc;
        }

        public String getYzmNeedLoading() {
            return yzmNeedLoading;
        }

        public void setYzmNeedLoading(String yzmNeedLoading) {
            this.yzmNeedLoading = yzmNeedLoading;
        }

        public String getYzmLoadingTime() {
            return yzmLoadingTime;
        }

        public void setYzmLoadingTime(String yzmLoadingTime) {
            this.yzmLoadingTime = yzmLoadingTime;
        }

        public String getNeedBackground() {
            return needBackground;
        }

        public void setNeedBackground(String needBackground) {
            this.needBackground = needBackground;
        }

        public String getErrorAndroid() {
            return errorAndroid;
        }

        public void setErrorAndroid(String errorAndroid) {
            this.errorAndroid = errorAndroid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String get_$Desc11308() {
            return _$Desc11308;
        }

        public void set_$Desc11308(String _$Desc11308) {
            this._$Desc11308 = _$Desc11308;
        }

        public String get_$Desc1290() {
            return _$Desc1290;
        }

        public void set_$Desc1290(String _$Desc1290) {
            this._$Desc1290 = _$Desc1290;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String get_$Desc13265() {
            return _$Desc13265;
        }

        public void set_$Desc13265(String _$Desc13265) {
            this._$Desc13265 = _$Desc13265;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String get_$Desc1493() {
            return _$Desc1493;
        }

        public void set_$Desc1493(String _$Desc1493) {
            this._$Desc1493 = _$Desc1493;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String get_$Desc1590() {
            return _$Desc1590;
        }

        public void set_$Desc1590(String _$Desc1590) {
            this._$Desc1590 = _$Desc1590;
        }

        /**
         * Returns the raw string. Converting it to a number is left to the caller.
         */
        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public String get_$Desc1621() {
            return _$Desc1621;
        }

        public void set_$Desc1621(String _$Desc1621) {
            this._$Desc1621 = _$Desc1621;
        }

        public String getMaintenance() {
            return maintenance;
        }

        public void setMaintenance(String maintenance) {
            this.maintenance = maintenance;
        }

        public String getExpression() {
            return expression;
        }

        public void setExpression(String expression) {
            this.expression = expression;
        }

        public List<CustomBean> getCustom() {
            return Custom;
        }

        /**
         * Needs "this." because the parameter has the same name as the field; without it, the
         * field would never be set.
         */
        public void setCustom(List<CustomBean> Custom) {
            this.Custom = Custom;
        }

        /**
         * Defines one form field of the login page. Its toString comes before its field
         * declarations, and member order in Java affects neither the compiler nor Gson's binding.
         */
        public static class CustomBean {
            @Override
            public String toString() {
                // Prints twenty fields in declaration order, each one quoted.
                return "CustomBean{" +
                        "name='" + name + '\'' +
                        ", tips='" + tips + '\'' +
                        ", type='" + type + '\'' +
                        ", ID='" + ID + '\'' +
                        ", runjs='" + runjs + '\'' +
                        ", imageURL='" + imageURL + '\'' +
                        ", imageJS='" + imageJS + '\'' +
                        ", onload='" + onload + '\'' +
                        ", onchange='" + onchange + '\'' +
                        ", onclick='" + onclick + '\'' +
                        ", serverField='" + serverField + '\'' +
                        ", expression='" + expression + '\'' +
                        ", onloadIOS='" + onloadIOS + '\'' +
                        ", onloadAndroid='" + onloadAndroid + '\'' +
                        ", onloadAndroidU='" + onloadAndroidU + '\'' +
                        ", onloadAndroidXHdpi='" + onloadAndroidXHdpi + '\'' +
                        ", onloadAndroidHdpi='" + onloadAndroidHdpi + '\'' +
                        ", onloadAndroidSDK21Below='" + onloadAndroidSDK21Below + '\'' +
                        ", onclickAndroid='" + onclickAndroid + '\'' +
                        ", isAdaptationAndroid='" + isAdaptationAndroid + '\'' +
                        '}';
            }

            private String name;
            private String tips;
            private String type;
            private String ID;
            /**
             * Stored as an opaque string, like the event keys below. It is not evaluated here.
             */
            private String runjs;
            /**
             * imageURL, imageJS and imageJSAndroid are three separate keys, and a response may
             * fill any of them.
             */
            private String imageURL;
            private String imageJS;
            private String onload;
            private String onchange;
            private String onclick;
            private String serverField;
            private String expression;
            private String onloadIOS;
            private String onloadAndroid;
            /**
             * The Android onload variants (U, XHdpi, Hdpi, SDK21Below) are independent keys. This
             * class never picks one or falls back to onloadAndroid.
             */
            private String onloadAndroidU;
            private String onloadAndroidXHdpi;
            private String onloadAndroidHdpi;
            private String onloadAndroidSDK21Below;
            private String onclickAndroid;
            /**
             * A String rather than a boolean, so callers must compare its text and handle null.
             */
            private String isAdaptationAndroid;

            public String getOnloadAndroidU() {
                return onloadAndroidU;
            }

            public void setOnloadAndroidU(String onloadAndroidU) {
                this.onloadAndroidU = onloadAndroidU;
            }

            public String getRunjs() {
                return runjs;
            }

            public void setRunjs(String runjs) {
                this.runjs = runjs;
            }

            /**
             * Reads a field that is declared further down. Java allows this because fields are
             * resolved by name, not by where they appear in the file.
             */
            public String getImageJSAndroid() {
                return imageJSAndroid;
            }

            public void setImageJSAndroid(String imageJSAndroid) {
                this.imageJSAndroid = imageJSAndroid;
            }

            /**
             * Declared after its accessors, but Gson still binds it by name to the key
             * "imageJSAndroid", like every other field.
             */
            private String imageJSAndroid;

            public String getImageJS() {
                return imageJS;
            }

            public void setImageJS(String imageJS) {
                this.imageJS = imageJS;
            }

            public String getImageURL() {
                return imageURL;
            }

            public void setImageURL(String imageURL) {
                this.imageURL = imageURL;
            }

            /**
             * Returns the raw string, or null when the response has no such key.
             */
            public String getOnloadAndroidSDK21Below() {
                return onloadAndroidSDK21Below;
            }

            public void setOnloadAndroidSDK21Below(String onloadAndroidSDK21Below) {
                this.onloadAndroidSDK21Below = onloadAndroidSDK21Below;
            }

            public String getOnloadAndroidXHdpi() {
                return onloadAndroidXHdpi;
            }

            public void setOnloadAndroidXHdpi(String onloadAndroidXHdpi) {
                this.onloadAndroidXHdpi = onloadAndroidXHdpi;
            }

            public String getOnloadAndroidHdpi() {
                return onloadAndroidHdpi;
            }

            public void setOnloadAndroidHdpi(String onloadAndroidHdpi) {
                this.onloadAndroidHdpi = onloadAndroidHdpi;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getOnload() {
                return onload;
            }

            public void setOnload(String onload) {
                this.onload = onload;
            }

            public String getOnchange() {
                return onchange;
            }

            public void setOnchange(String onchange) {
                this.onchange = onchange;
            }

            public String getOnclick() {
                return onclick;
            }

            public void setOnclick(String onclick) {
                this.onclick = onclick;
            }

            public String getServerField() {
                return serverField;
            }

            public void setServerField(String serverField) {
                this.serverField = serverField;
            }

            public String getExpression() {
                return expression;
            }

            public void setExpression(String expression) {
                this.expression = expression;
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

            /**
             * Has its own key, separate from onclick. Nothing here merges the two.
             */
            public String getOnclickAndroid() {
                return onclickAndroid;
            }

            public void setOnclickAndroid(String onclickAndroid) {
                this.onclickAndroid = onclickAndroid;
            }

            public String getIsAdaptationAndroid() {
                return isAdaptationAndroid;
            }

            /**
             * Stores the text as given. Values such as "true" and "1" are not normalized.
             */
            public void setIsAdaptationAndroid(String isAdaptationAndroid) {
                this.isAdaptationAndroid = isAdaptationAndroid;
            }
        }
    }

    /**
     * Describes one entry of the dataSource array with sixteen string keys. It has no Custom list
     * or desc keys.
     */
    public static class DataSourceBean {
        private String url;
        private String type;
        /**
         * The JSON key is the uppercase "JS"; JSPaging, changeCodeJS and onloadJS are separate
         * keys.
         */
        private String JS;
        private String timeout;
        /**
         * A String even though the name suggests a count, so callers must parse it.
         */
        private String webNum;
        private String onloadJS;
        private String math;
        /**
         * Also stored as text. Turning it into a position or list index is the caller's job.
         */
        private String index;
        private String GetHtml;
        private String inside;
        private String changeCode;
        private String changePage;
        private String addStr;
        /**
         * Holds the pattern as raw text. Nothing here compiles it, so an invalid pattern only
         * fails where a caller compiles it.
         */
        private String strRegex;
        private String changeCodeJS;
        private String JSPaging;

        /**
         * Prints all sixteen fields quoted, in declaration order.
         */
        @Override
        public String toString() {
            return "DataSourceBean{" +
                    "url='" + url + '\'' +
                    ", type='" + type + '\'' +
                    ", JS='" + JS + '\'' +
                    ", timeout='" + timeout + '\'' +
                    ", webNum='" + webNum + '\'' +
                    ", onloadJS='" + onloadJS + '\'' +
                    ", math='" + math + '\'' +
                    ", index='" + index + '\'' +
                    ", GetHtml='" + GetHtml + '\'' +
                    ", inside='" + inside + '\'' +
                    ", changeCode='" + changeCode + '\'' +
                    ", changePage='" + changePage + '\'' +
                    ", addStr='" + addStr + '\'' +
                    ", strRegex='" + strRegex + '\'' +
                    ", changeCodeJS='" + changeCodeJS + '\'' +
                    ", JSPaging='" + JSPaging + '\'' +
                    '}';
        }

        /**
         * Follows the field's uppercase prefix, so bean-style callers see the property as
         * JSPaging.
         */
        public String getJSPaging() {
            return JSPaging;
        }

        public void setJSPaging(String JSPaging) {
            this.JSPaging = JSPaging;
        }

        public String getChangeCodeJS() {
            return changeCodeJS;
        }

        public void setChangeCodeJS(String changeCodeJS) {
            this.changeCodeJS = changeCodeJS;
        }

        public String getStrRegex() {
            return strRegex;
        }

        public void setStrRegex(String strRegex) {
            this.strRegex = strRegex;
        }

        public String getAddStr() {
            return addStr;
        }

        public void setAddStr(String addStr) {
            this.addStr = addStr;
        }

        public String getChangePage() {
            return changePage;
        }

        public void setChangePage(String changePage) {
            this.changePage = changePage;
        }

        public String getChangeCode() {
            return changeCode;
        }

        public void setChangeCode(String changeCode) {
            this.changeCode = changeCode;
        }

        public String getGetHtml() {
            return GetHtml;
        }

        /**
         * Needs no "this." because the parameter getHtml differs in case from the field GetHtml.
         */
        public void setGetHtml(String getHtml) {
            GetHtml = getHtml;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getMath() {
            return math;
        }

        public void setMath(String math) {
            this.math = math;
        }

        public String getInside() {
            return inside;
        }

        public void setInside(String inside) {
            this.inside = inside;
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

        /**
         * Returns the raw string, independent of LoginBean's timeout.
         */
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

        /**
         * Stores the string as given. The value is never read or checked in this class.
         */
        public void setOnloadJS(String onloadJS) {
            this.onloadJS = onloadJS;
        }
    }
}
