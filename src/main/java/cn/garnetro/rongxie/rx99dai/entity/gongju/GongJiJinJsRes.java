/*
 * Holds the parsed result of one JSON object, which Gson fills in. The object has a login section,
 * a findpwd section, one loose text value desc3 and a dataSource list. Each section is a bean of
 * plain strings plus a Custom list of entry beans. The section types are static nested classes,
 * which Gson can create without an outer instance. Keys such as desc1.1 contain dots and cannot be
 * Java names, so @SerializedName binds them to the mangled fields, and every other field is
 * matched by its own name. Nothing here computes or checks a value: callers read parsed strings
 * through getters, and toString only prints the tree.
 */
package cn.garnetro.rongxie.rx99dai.entity.gongju;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Extends BaseBean, and Gson binds inherited fields as well, so any fields declared there are read
 * from the same JSON object as the ones below.
 */
public class GongJiJinJsRes extends BaseBean {

    /**
     * Stays null when the JSON has no login key, so callers must check it before reaching into the
     * nested values.
     */
    private LoginBean login;
    private FindpwdBean findpwd;
    /**
     * Matched to the key desc3 by field name alone; unlike the desc1.n and desc2.n keys it has no
     * dot, so it needs no annotation.
     */
    private String desc3;
    /**
     * Keeps the order of the JSON array; an absent key leaves null, not an empty list.
     */
    private List<DataSourceBean> dataSource;

    @Override
    public String toString() {
        // The output is labelled LoginGongJiJinRes, so search logs for that label. Nested beans
        // and the list print through their own toString methods, and any part that is null prints
        // as null.
        return "LoginGongJiJinRes{" +
                "login=" + login +
                ", findpwd=" + findpwd +
                ", desc3='" + desc3 + '\'' +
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

    public String getDesc3() {
        return desc3;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by this object
     * and by every later caller.
     */
    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    /**
     * Keeps the caller's list reference as is; later changes to that list show through
     * getDataSource.
     */
    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Every value is a String, even ones like timeout and maintenance, so any number or flag in
     * them must be parsed by the caller. It has six dotted desc1.n keys, one more than FindpwdBean
     * has.
     */
    public static class LoginBean {

        private String url;
        /**
         * The dotted key desc1.1 is not a legal Java identifier, so this annotation alone decides
         * the JSON key. The digits at the end of the field name play no part in matching, and
         * renaming the field keeps the binding as long as the annotation stays.
         */
        @SerializedName("desc1.1")
        private String _$Desc11268;
        @SerializedName("desc1.2")
        private String _$Desc12201;
        private String tips;
        @SerializedName("desc1.3")
        private String _$Desc1352;
        private String keyWords;
        @SerializedName("desc1.4")
        private String _$Desc14191;
        /**
         * error and errorAndroid are separate keys, so the JSON can give each a different value;
         * this class does not choose between them.
         */
        private String error;
        private String errorAndroid;
        @SerializedName("desc1.5")
        private String _$Desc15316;
        /**
         * Held as text even if the JSON sends a number, because Gson's String adapter accepts a
         * JSON number and keeps its digits; parse it before any arithmetic.
         */
        private String timeout;
        @SerializedName("desc1.6")
        private String _$Desc16278;
        private String maintenance;
        private String expression;
        /**
         * Capitalised on purpose for binding. Under Gson's default naming the key must be exactly
         * Custom, and renaming the field to custom would leave this list null without any error.
         */
        private List<CustomBean> Custom;

        @Override
        public String toString() {
            return "LoginBean{" +
                    "url='" + url + '\'' +
                    ", _$Desc11268='" + _$Desc11268 + '\'' +
                    ", _$Desc12201='" + _$Desc12201 + '\'' +
                    ", tips='" + tips + '\'' +
                    ", _$Desc1352='" + _$Desc1352 + '\'' +
                    ", keyWords='" + keyWords + '\'' +
                    ", _$Desc14191='" + _$Desc14191 + '\'' +
                    ", error='" + error + '\'' +
                    ", errorAndroid='" + errorAndroid + '\'' +
                    ", _$Desc15316='" + _$Desc15316 + '\'' +
                    ", timeout='" + timeout + '\'' +
                    ", _$Desc16278='" + _$Desc16278 + '\'' +
                    ", maintenance='" + maintenance + '\'' +
                    ", expression='" + expression + '\'' +
                    ", Custom=" + Custom +
                    '}';
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The accessor names repeat the mangled field name, but they have no effect on parsing;
         * only the annotation on the field sets the JSON key.
         */
        public String get_$Desc11268() {
            return _$Desc11268;
        }

        public void set_$Desc11268(String _$Desc11268) {
            this._$Desc11268 = _$Desc11268;
        }

        public String get_$Desc12201() {
            return _$Desc12201;
        }

        public void set_$Desc12201(String _$Desc12201) {
            this._$Desc12201 = _$Desc12201;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String get_$Desc1352() {
            return _$Desc1352;
        }

        public void set_$Desc1352(String _$Desc1352) {
            this._$Desc1352 = _$Desc1352;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String get_$Desc14191() {
            return _$Desc14191;
        }

        public void set_$Desc14191(String _$Desc14191) {
            this._$Desc14191 = _$Desc14191;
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

        public String get_$Desc15316() {
            return _$Desc15316;
        }

        public void set_$Desc15316(String _$Desc15316) {
            this._$Desc15316 = _$Desc15316;
        }

        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public String get_$Desc16278() {
            return _$Desc16278;
        }

        public void set_$Desc16278(String _$Desc16278) {
            this._$Desc16278 = _$Desc16278;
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

        public void setCustom(List<CustomBean> Custom) {
            this.Custom = Custom;
        }

        /**
         * One entry of the login section's Custom list. All eleven values, including ID and the
         * onload, onchange and onclick texts, are raw strings passed through unchanged. Its key
         * set differs from CustomBeanX, which has url but no onloadIOS, so each list has its own
         * element type.
         */
        public static class CustomBean {

            private String name;
            private String tips;
            private String type;
            /**
             * Uppercase ID is matched literally under Gson's default naming, so a JSON key id in
             * lower case would not fill it.
             */
            private String ID;
            private String onload;
            private String onchange;
            private String onclick;
            private String serverField;
            private String expression;
            /**
             * onload, onloadIOS and onloadAndroid are three independent keys that are stored side
             * by side; nothing in this class picks one of them.
             */
            private String onloadIOS;
            private String onloadAndroid;

            @Override
            public String toString() {
                // Prints all eleven fields in declaration order, with nulls shown as 'null' inside
                // quotes.
                return "CustomBean{" +
                        "name='" + name + '\'' +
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
                        '}';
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
        }
    }

    /**
     * Same layout as LoginBean, but with desc2.n keys, an extra ishtml key, and no timeout,
     * maintenance or expression keys, so it is kept as a separate class.
     */
    public static class FindpwdBean {

        private String url;
        /**
         * Bound to the dotted key desc2.1. There are five such desc2.n keys here, against six
         * desc1.n keys in LoginBean.
         */
        @SerializedName("desc2.1")
        private String _$Desc21230;
        @SerializedName("desc2.2")
        private String _$Desc22141;
        private String tips;
        @SerializedName("desc2.3")
        private String _$Desc23214;
        private String keyWords;
        @SerializedName("desc2.4")
        private String _$Desc24209;
        private String error;
        private String errorAndroid;
        @SerializedName("desc2.5")
        private String _$Desc2585;
        /**
         * A string, not a boolean: Gson's String adapter turns a JSON true or false into the text
         * true or false, so compare the text and don't cast it.
         */
        private String ishtml;
        /**
         * Its element type is CustomBeanX because these entries carry a url key that CustomBean
         * does not declare.
         */
        private List<CustomBeanX> Custom;

        @Override
        public String toString() {
            return "FindpwdBean{" +
                    "url='" + url + '\'' +
                    ", _$Desc21230='" + _$Desc21230 + '\'' +
                    ", _$Desc22141='" + _$Desc22141 + '\'' +
                    ", tips='" + tips + '\'' +
                    ", _$Desc23214='" + _$Desc23214 + '\'' +
                    ", keyWords='" + keyWords + '\'' +
                    ", _$Desc24209='" + _$Desc24209 + '\'' +
                    ", error='" + error + '\'' +
                    ", errorAndroid='" + errorAndroid + '\'' +
                    ", _$Desc2585='" + _$Desc2585 + '\'' +
                    ", ishtml='" + ishtml + '\'' +
                    ", Custom=" + Custom +
                    '}';
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String get_$Desc21230() {
            return _$Desc21230;
        }

        public void set_$Desc21230(String _$Desc21230) {
            this._$Desc21230 = _$Desc21230;
        }

        public String get_$Desc22141() {
            return _$Desc22141;
        }

        public void set_$Desc22141(String _$Desc22141) {
            this._$Desc22141 = _$Desc22141;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String get_$Desc23214() {
            return _$Desc23214;
        }

        public void set_$Desc23214(String _$Desc23214) {
            this._$Desc23214 = _$Desc23214;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String get_$Desc24209() {
            return _$Desc24209;
        }

        public void set_$Desc24209(String _$Desc24209) {
            this._$Desc24209 = _$Desc24209;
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

        public String get_$Desc2585() {
            return _$Desc2585;
        }

        public void set_$Desc2585(String _$Desc2585) {
            this._$Desc2585 = _$Desc2585;
        }

        public String getIshtml() {
            return ishtml;
        }

        public void setIshtml(String ishtml) {
            this.ishtml = ishtml;
        }

        public List<CustomBeanX> getCustom() {
            return Custom;
        }

        public void setCustom(List<CustomBeanX> Custom) {
            this.Custom = Custom;
        }

        /**
         * One entry of the findpwd section's Custom list, with ten string keys including a
         * per-entry url.
         */
        public static class CustomBeanX {

            private String name;
            private String tips;
            private String type;
            private String ID;
            private String onload;

            public String getOnloadAndroid() {
                return onloadAndroid;
            }

            public void setOnloadAndroid(String onloadAndroid) {
                this.onloadAndroid = onloadAndroid;
            }

            /**
             * Declared after its own accessors; Gson still binds it, because it reads every field
             * of the class whatever its position.
             */
            private String onloadAndroid;
            private String onchange;
            private String onclick;
            private String serverField;
            private String expression;
            /**
             * The per-entry url, which is the key that sets this type apart from CustomBean.
             */
            private String url;

            @Override
            public String toString() {
                // Prints ten fields in declaration order and leaves out onloadAndroid, so that
                // value does not show in logged output.
                return "CustomBeanX{" +
                        "name='" + name + '\'' +
                        ", tips='" + tips + '\'' +
                        ", type='" + type + '\'' +
                        ", ID='" + ID + '\'' +
                        ", onload='" + onload + '\'' +
                        ", onchange='" + onchange + '\'' +
                        ", onclick='" + onclick + '\'' +
                        ", serverField='" + serverField + '\'' +
                        ", expression='" + expression + '\'' +
                        ", url='" + url + '\'' +
                        '}';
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * One item of the dataSource list, holding three raw strings. The uppercase JS field must
     * match the JSON key JS exactly under Gson's default naming.
     */
    public static class DataSourceBean {

        private String url;
        private String type;
        private String JS;

        @Override
        public String toString() {
            // Prints all three fields, quoting each, so a null shows as 'null'.
            return "DataSourceBean{" +
                    "url='" + url + '\'' +
                    ", type='" + type + '\'' +
                    ", JS='" + JS + '\'' +
                    '}';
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
    }
}
