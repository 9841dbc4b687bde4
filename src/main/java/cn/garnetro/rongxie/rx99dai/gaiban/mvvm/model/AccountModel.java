/*
 * Builds request parameters for bookkeeping records, custom categories, statistics, the tool and
 * recommendation lists, customer service, tool-usage tracking, credit checks and templates, and
 * returns each response as an RxJava Observable from AccountNetService. Most methods put an
 * operation name under "type" and pass the current token plus their arguments through
 * RetrofitUtils.encryptJsonPairs, sending the result under "d". A few send plain fields, and some
 * send no token at all. A single shared instance also keeps caller-set state (flag, utilMoreList,
 * toolList, modelBean) that no request here fills in.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model;

import android.support.v4.util.ArrayMap;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.TotalToolListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilMoreListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountContentEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountHomeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountModelListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountStastisticsEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.IncomeOrOutTypeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.kefu.KefuEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.zhengxin.TanzhiAuthEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.netservice.AccountNetService;
import cn.garnetro.rongxie.rx99dai.mvvm.model.ChannelModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * des: 改版记账相关接口
 */
public class AccountModel extends BaseModel {
    /**
     * volatile makes a thread that passes the unlocked null check in getInstance see a fully
     * constructed object, not one still being built.
     */
    private static volatile AccountModel instance;
    /**
     * A plain boolean that this class never reads itself; callers read and write it through isFlag
     * and setFlag on the shared instance.
     */
    private boolean flag;
    /**
     * Cache for callers only: no request here fills utilMoreList, toolList or modelBean, so each
     * stays null until its setter is called.
     */
    private UtilMoreListEntity utilMoreList;
    private TotalToolListEntity toolList;
    private AccountModelListEntity.RowsBean.ModelBean modelBean;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static AccountModel getInstance() {
        if (instance == null) {
            synchronized (AccountModel.class) {
                if (instance == null) {
                    instance = new AccountModel();
                }
            }
        }
        return instance;
    }

    /**
     * The token is read fresh on each request, so a login or logout between calls changes what
     * later requests carry.
     */
    private String getToken() {
        return UserInfoModel.getInstance().getToken();
    }

    /**
     * Private, so getInstance is the only way to obtain the shared model.
     */
    private AccountModel() {
    }

    public UtilMoreListEntity getUtilMoreList() {
        return utilMoreList;
    }

    public void setUtilMoreList(UtilMoreListEntity utilMoreList) {
        this.utilMoreList = utilMoreList;
    }


    public boolean isFlag() {
        return this.flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * 获取首页
     *
     * @param type get方式
     */
    public Observable<AccountHomeEntity.RowsBean> getHome(String type) {

        Map<String, String> map = new ArrayMap<>();
        // encryptJsonPairs takes alternating key and value arguments. The caller's type goes
        // inside "d", while the map's own "type" names the operation, so the two "type" values are
        // separate.
        String d = RetrofitUtils.getInstance().encryptJsonPairs("token", getToken(), "type", type);

        map.put("type", "gethome");
        map.put("d", d);
        return AccountNetService.INSTANCE.getAccountHome(map);
    }

    /**
     * 获取自定义列表
     *
     * @param type 0收支信息分类列表，1借款信息分类列表
     */
    public Observable<IncomeOrOutTypeEntity.RowsBean> getCustomTypes(String type) {
        // Same layout as getHome: token and the caller's list type go inside "d", and
        // "getcustomtype" names the operation.
        String d = RetrofitUtils.getInstance().encryptJsonPairs("token", getToken(), "type", type);
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "getcustomtype");
        map.put("d", d);
        return AccountNetService.INSTANCE.getIncomeOrOutTypes(map);
    }

    /**
     * 新增修改自定义分类
     *
     * @param id      分类id 新增为0
     * @param name    分类名称
     * @param imgBase 图片地址
     * @param type    0收支信息分类版，1借款信息分类，2转账分类版
     */
    public Observable<BaseBean> addCustomType(String id, String name, String imgBase, String type) {
        // Pairs are sent in the order token, id, name, imgBase, type; imgBase is passed through
        // unchanged as a string.
        String d = RetrofitUtils.getInstance().encryptJsonPairs("token", getToken(), "id", id, "name", name
                , "imgBase", imgBase, "type", type);
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "addcustomtype");
        map.put("d", d);
        return AccountNetService.INSTANCE.getBaseBean(map);
    }

    /**
     * 删除自定义分类
     *
     * @param id id
     */
    public Observable<BaseBean> deleteCustomType(String id) {
        String d = RetrofitUtils.getInstance().encryptJsonPairs("token", getToken(), "id", id);
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "delcustomtype");
        map.put("d", d);
        return AccountNetService.INSTANCE.getBaseBean(map);
    }

    /**
     * 保存收支记录版
     */
    public Observable<BaseBean> saveIncomeExpenditure(String id, String jzType, String time, String typeId, String money, String note
            , String imgBase, String account) {
        // Server keys are lowercase spellings ("jztype", "typeid") that differ from the parameter
        // names, so renaming a key breaks the request.
        String d = RetrofitUtils.getInstance().encryptJsonPairs("token", getToken(), "id", id, "jztype", jzType
                , "time", time, "typeid", typeId, "money", money, "note", note, "imgBase", imgBase, "account", account);
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "saveincomeexpenditure");
        map.put("d", d);
        return AccountNetService.INSTANCE.getBaseBean(map);
    }

    /**
     * 保存借款记录
     */
    public Observable<BaseBean> saveBorrowingLending(String id, String timeJk, String name, String type, String money, String timeHk, String note
            , String imgBase, String account) {
        // timeJk and timeHk go out as "timejk" and "timehk", and the caller's type sits inside "d"
        // alongside the fixed outer "saveborrowinglending".
        String d = RetrofitUtils.getInstance().encryptJsonPairs("token", getToken(), "id", id, "timejk", timeJk
                , "name", name, "type", type, "money", money, "timehk", timeHk, "note", note, "imgBase", imgBase, "account", account);
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "saveborrowinglending");
        map.put("d", d);
        return AccountNetService.INSTANCE.getBaseBean(map);
    }

    /**
     * 获取指定列表
     *
     * @param type     type 1收支记录列表，2借款记录列表
     * @param time     传取得值
     * @param timeType 1代表某一天，2代表某一月
     */
    public Observable<AccountListEntity.RowsBean> getAccountList(String type, String time, String timeType) {
        // Unlike the fixed-name methods, the outer "type" is the caller's value, so the argument
        // itself selects which list operation runs; only time and timeType travel in "d".
        Map<String, String> map = new ArrayMap<>();
        String d = RetrofitUtils.getInstance().encryptJsonPairs("token", getToken(), "time", time
                , "timeType", timeType);
        map.put("type", type);
        map.put("d", d);
        return AccountNetService.INSTANCE.getAccountList(map);
    }

    /**
     * 根据id删除/请求编辑详情
     *
     * @param type type 1收支详情，2借款详情
     * @param id   详情id
     */
    public Observable<BaseBean> requestById(String type, String id) {
        // The caller's type picks the operation, so one method serves both deleting and fetching
        // detail, and both answers are read as BaseBean.
        Map<String, String> map = new ArrayMap<>();
        String d = RetrofitUtils.getInstance().encryptJsonPairs("token", getToken(), "id", id);
        map.put("type", type);
        map.put("d", d);
        return AccountNetService.INSTANCE.getBaseBean(map);
    }

    /**
     * 获取数据统计
     */
    public Observable<AccountStastisticsEntity.RowsBean> getStatistics() {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "getstatistics");
        // Statistics need only the token, so "d" holds a single pair.
        String d = RetrofitUtils.getInstance().encryptJsonPairs("token", getToken());
        map.put("d", d);
        return AccountNetService.INSTANCE.getAccountStatistics(map);
    }


    /**
     * 获取工具列表
     */
    public Observable<TotalToolListEntity> fetchToolList() {

        // Here the token travels as a plain field with no "d", alongside the fixed system string
        // and the channel's version tag.
        String token = UserInfoModel.getInstance().getToken();
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("type", "gettoollistv6");
        parameters.put("token", token);
        parameters.put("system", "android");
        parameters.put("version", ChannelModel.getInstance().getVersionTag());

        return AccountNetService.INSTANCE.getTotalToolList(parameters);
    }

    /**
     * 获取实用工具更多推荐的列表
     */
    public Observable<UtilMoreListEntity> getRecommendList() {
        String token = UserInfoModel.getInstance().getToken();
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("type", "gettuijianlistv1");
        parameters.put("token", token);
        parameters.put("system", "android");
        parameters.put("version", ChannelModel.getInstance().getVersionTag());
        return AccountNetService.INSTANCE.getUtilMoreList(parameters);
    }

    /**
     * 保存我的工具推荐列表
     *
     * @param list --用于更新---服务器数据与本地列表同步
     */
    public Observable<BaseBean> saveRecommendList(List<UtilItemEntity> list) {
        // The list is wrapped in just and processed inside flatMap, so the token is read and the
        // strings are built when the Observable is subscribed, not when this method is called.
        return Observable.just(list)
                .flatMap(list1 -> {
                    String token = UserInfoModel.getInstance().getToken();

                    StringBuffer sb = new StringBuffer();
                    StringBuffer sb1 = new StringBuffer();

                    // Names and codes are joined with "|" in list order. For example, items A, B,
                    // C with codes 1, 2, 3 give json "A|B|C" and codeJson "1|2|3". An empty list
                    // gives two empty strings and still sends the request, and a null name or code
                    // is appended as the text "null".
                    for (int i = 0; i < list1.size(); i++) {
                        UtilItemEntity entity = list1.get(i);
                        String name = entity.getName();
                        String code = entity.getCode();
                        // Only the last element skips the separator, so the strings have no
                        // trailing "|".
                        if (i != list1.size() - 1) {
                            sb.append(name).append("|");
                            sb1.append(code).append("|");
                        } else {
                            sb.append(name);
                            sb1.append(code);
                        }
                    }

                    String jsonJson = sb.toString();
                    String codeJson = sb1.toString();
                    String d = RetrofitUtils.getInstance().encryptJsonPairs("token", token, "json", jsonJson, "codeJson", codeJson);
                    Map<String, String> parameters = new ArrayMap<>();
                    parameters.put("type", "savetuijianv1");
                    parameters.put("d", d);
                    // The response from getCommonBean is exposed as a BaseBean Observable.
                    return AccountNetService.INSTANCE.getCommonBean(parameters);
                });
    }

    /**
     * 使用此本地持有数据，直接用于展示，无需请求服务
     */
    public TotalToolListEntity getToolList() {
        // Returns exactly what setToolList stored. fetchToolList does not store its result here,
        // so this is null until a caller sets it.
        return this.toolList;
    }


    /**
     * 获取客服信息
     */
    public Observable<KefuEntity> getCustomService() {
        // Only the operation name is sent, with no token and no "d".
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("type", "getcustomservice");
        return AccountNetService.INSTANCE.getKefu(parameters);
    }

    /**
     * 工具调用打点处理
     */
    public Observable<String> addToolUsageRecord(String tbType) {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "addtoolusagerecordv1");
        map.put("source", "android");

        // getAppContext() must already return a usable Context when this runs, or the app name
        // lookup fails.
        String laiyuan = getAppContext().getString(R.string.app_name);
        map.put("laiyuan", laiyuan);
        // tbType is passed alone to encryptString rather than as a key and value pair, and no
        // token is included.
        String d = RetrofitUtils.getInstance().encryptString(tbType);
        map.put("d", d);
        return AccountNetService.INSTANCE.getAccountText(map);
    }

    /**
     * 设置工具列表，用于跳转事情监测时携带上该工具列表
     *
     * @param toolList 工具列表
     */
    public void setToolList(TotalToolListEntity toolList) {
        this.toolList = toolList;
    }

    /**
     * 提交征信检测指定数据至指定服务
     *
     * @param userName 用户名/身份证号码
     * @param password 服务密码
     * @param type     数据区间类型
     */
    public Observable<TanzhiAuthEntity> submitCreditAuth(String userName, String password, String type) {
        Map<String, String> parameters = new ArrayMap<>();
        // The map carries only "d". The operation name "zhengxin" travels inside it as "type", and
        // the caller's type is sent under "code".
        String d = RetrofitUtils.getInstance().encryptJsonPairs(
                "type", "zhengxin"
                , "token", UserInfoModel.getInstance().getToken()
                , "username", userName
                , "password", password
                , "code", type
        );
        parameters.put("d", d);
        return AccountNetService.INSTANCE.getTanzhiAuth(parameters);
    }

    /**
     * 提交验证码至服务
     *
     * @param sms    验证码
     * @param tzcode 征信内部码值
     * @param type   征信昵称
     */
    public Observable<TanzhiAuthEntity> sendSms(String sms, String tzcode, String type) {
        Map<String, String> parameters = new ArrayMap<>();

        // tzcode is sent under "tztoken" and the caller's type under "datatype"; the operation
        // name "sendsms" is again inside "d".
        String d = RetrofitUtils.getInstance().encryptJsonPairs(
                "type", "sendsms"
                , "token", getToken()
                , "tztoken", tzcode
                , "sms", sms
                , "datatype", type
        );

        parameters.put("d", d);

        return AccountNetService.INSTANCE.getTanzhiAuth(parameters);
    }

    /**
     * 获取账户类型列表
     */
    public Observable<List<AccountContentEntity.RowsBean.ListBean>> getAccounts() {
        // The account list request carries no token.
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("type", "getaccounts");
        return AccountNetService.INSTANCE.getAccountContentList(parameters);
    }

    /**
     * 获取/刷新列表
     */
    public Observable<AccountModelListEntity.RowsBean> getDtdIncomeExpenditure(String dateTime) {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("type", "getdtdincomeexpenditurembv1");
        // The dateTime argument is sent under the inner "type" key; the outer "type" names the
        // operation.
        String d = RetrofitUtils.getInstance().encryptJsonPairs(
                "type", dateTime
                , "token", getToken()
        );
        parameters.put("d", d);
        // This is the only method here that moves delivery to the Android main thread; the others
        // leave scheduling to the caller.
        return AccountNetService.INSTANCE.getAccountModelList(parameters)
                // 在主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存收支
     */
    public Observable<BaseBean> saveDtdIncomeExpenditure(String id, String jzType, String money
            , String typeId, String note, String imgBase, String account) {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("type", "savedtdincomeexpendituremb");
        String d = RetrofitUtils.getInstance().encryptJsonPairs(
                "id", id
                , "token", getToken()
                , "jztype", jzType
                , "money", money
                , "typeid", typeId
                , "note", note
                , "imgBase", imgBase
                , "account", account
        );
        parameters.put("d", d);


        // Only the first row is used, cast to BaseBean. If rows is empty, get(0) throws inside map
        // and the subscriber gets onError; a row that is not a BaseBean fails the same way with a
        // ClassCastException.
        return AccountNetService.INSTANCE.getBaseEntity(parameters)
                .map(accountModelListEntity -> (BaseBean) accountModelListEntity.getRows().get(0));

    }

    /**
     * 删除指定
     */
    public Observable<BaseBean> deleteDtdIncomeExpenditure(String id) {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("type", "deldtdincomeexpendituremb");
        String d = RetrofitUtils.getInstance().encryptJsonPairs(
                "id", id
                , "token", getToken()
        );
        parameters.put("d", d);

        // Same first-row unwrapping as saveDtdIncomeExpenditure, with the same onError outcome on
        // an empty rows list.
        return AccountNetService.INSTANCE.getBaseEntity(parameters)
                .map(accountModelListEntity -> (BaseBean) accountModelListEntity.getRows().get(0));
    }


    /**
     * 修改收支分类的顺序
     */
    public Observable<BaseBean> saveIndexs(String idList) {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("type", "saveindexs");
        String d = RetrofitUtils.getInstance().encryptJsonPairs(
                "idList", idList
                , "token", getToken()
        );
        parameters.put("d", d);

        // idList is sent as one string exactly as the caller built it, and the reply is unwrapped
        // from the first row like the other template calls.
        return AccountNetService.INSTANCE.getBaseEntity(parameters)
                .map(accountModelListEntity -> (BaseBean) accountModelListEntity.getRows().get(0));
    }


    /**
     * 运用缓存
     */
    public AccountModelListEntity.RowsBean.ModelBean getModelBean() {
        // Returns the caller-stored template, or null until setModelBean has been called.
        return this.modelBean;
    }


    /**
     * 用于剪辑板形式缓存
     */
    public void setModelBean(AccountModelListEntity.RowsBean.ModelBean modelBean) {
        this.modelBean = modelBean;
    }


    /**
     * 保存或者修改指定的模板
     *
     * @param content       详细项目的拼装
     * @param classifyModel 1为满减模板 2为小于折扣模板 3，为满减折扣模板 4为个人名义下，进行特殊保存
     */
    public Observable<AccountModelListEntity.RowsBean.ModelBean> saveContent(String content, String classifyModel) {
        Map<String, String> parameters = new ArrayMap<>();
        // classifyModel is sent under "classid", and the map carries only "d" with no outer
        // operation name.
        String d = RetrofitUtils.getInstance().encryptJsonPairs(
                "content", content
                , "token", UserInfoModel.getInstance().getToken()
                , "classid", classifyModel
        );

        parameters.put("d", d);
        return AccountNetService.INSTANCE.getAccountModel(parameters);
    }


}
