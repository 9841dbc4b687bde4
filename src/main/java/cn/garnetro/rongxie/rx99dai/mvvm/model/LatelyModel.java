/*
 * Network access for the notes records: a lazily created singleton whose five methods each fetch
 * or change records through RetrofitUtils.queryNotesPrimary. Every call passes its arguments as
 * key/value pairs to encryptJsonPairs and sends the result as the "d" parameter beside a "type"
 * action name. It runs the reply's D field through decryptString and parses that text with
 * GsonUtil, into LaterEntity for the three list queries or BaseBean for move and delete. Results
 * reach the caller only through the RetrofitNetListener: onStart at subscription, then onSuccess
 * when result is "suc" and onComplete, or onFailure alone when the stream errors.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import cn.garnetro.rongxie.rx99dai.entity.LaterEntity;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no state beyond the singleton reference. Each method starts its own request and returns
 * void, so callers follow progress only through the listener.
 */
public class LatelyModel extends BaseModel {
    /**
     * volatile is needed for the double-checked locking below. Without it, another thread could
     * see a non-null reference to an instance that is not fully constructed.
     */
    private static volatile LatelyModel instance;

    public static LatelyModel getInstance() {
        // The unlocked first check keeps later calls free of synchronization. The second check
        // inside the lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (LatelyModel.class) {
                if (instance == null) {
                    instance = new LatelyModel();
                }
            }
        }
        return instance;
    }
    private LatelyModel(){}

    /**
     * 获取最近记录（最多15条）
     */
    public void fetchLatelyList(String uid, RetrofitNetListener<ArrayList<LaterEntity.LaterBean>>
            listener) {
        // uid and top_num become one payload string, which is sent as the "d" parameter, and
        // select_Lately names the server action.
        String jsonString = RetrofitUtils.getInstance().encryptJsonPairs("uid",uid,"top_num","15");
        // subscribeOn(io) moves the request off the main thread. Because map sits after
        // observeOn(mainThread), decryptString, the Gson parse and every listener callback all run
        // on the main thread.
        RetrofitUtils.getInstance()
                .queryNotesPrimary(RetrofitUtils.getInstance()
                        .buildParamMap("type", "select_Lately", "d", jsonString))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(aesEntity -> {
                            // The reply carries its content in D; decryptString turns it into the
                            // JSON text that GsonUtil maps onto LaterEntity.
                            String json = RetrofitUtils.getInstance().decryptString(aesEntity.getD());
                            return GsonUtil.fromJson(json, LaterEntity.class);
                        })
                        .subscribe(new Subscriber<LaterEntity>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                // Fires at subscribe time, before the request goes out, so the
                                // listener can show a loading state first.
                                listener.onStart();
                            }

                            @Override
                            public void onCompleted() {
                                // With a single reply this follows onNext, so onComplete comes
                                // after onSuccess, and also after a non-"suc" reply that produced
                                // no onSuccess.
                                listener.onComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network, decryptString and parse errors all end here. The
                                // listener then gets onFailure and never onComplete.
                                listener.onFailure(e);
                            }

                            @Override
                            public void onNext(LaterEntity entity) {
                                handleEntity(entity);
                            }

                            public void handleEntity(LaterEntity entity) {
                                // Only the literal result "suc" counts as success. Any other
                                // result just toasts msg, and the listener gets neither onSuccess
                                // nor onFailure. For example, result "fail" with msg "none" gives
                                // only the toast, followed by onComplete.
                                if(entity.getResult().equals("suc")) {
                                    // On success the message is optional: it is toasted only when
                                    // non-null and non-empty. Whatever getmLates returns is then
                                    // passed on as-is.
                                    if(entity.getMsg()!=null && !entity.getMsg().isEmpty()){
                                        ToastUtils.showBottomToast(entity.getMsg());
                                    }
                                    listener.onSuccess(entity.getmLates());
                                }else{
                                    ToastUtils.showBottomToast(entity.getMsg());
                                }

                            }
                        });
    }

    /**
     * 根据类型获取记录列表
     */
    public void fetchInfoListByType(String uid,String typeId,RetrofitNetListener<ArrayList<LaterEntity.LaterBean>> listener) {

        // Same request and reply flow as fetchLatelyList, with type_id replacing top_num and
        // bjinfo_select_list as the action.
        String jsonString = RetrofitUtils.getInstance().encryptJsonPairs("uid",uid,"type_id",typeId);

        RetrofitUtils.getInstance()
                .queryNotesPrimary(RetrofitUtils.getInstance()
                        .buildParamMap("type", "bjinfo_select_list", "d", jsonString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(entity -> {
                    String json = RetrofitUtils.getInstance().decryptString(entity.getD());
                    return GsonUtil.fromJson(json, LaterEntity.class);
                })
                .subscribe(new Subscriber<LaterEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        listener.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailure(e);
                    }

                    @Override
                    public void onNext(LaterEntity entity) {
                        handleEntity(entity);
                    }

                    public void handleEntity(LaterEntity entity) {
                        // Same rule as fetchLatelyList: a non-empty msg is toasted even on
                        // success, and a non-"suc" result only toasts.
                        if(entity.getResult().equals("suc")) {
                            if(entity.getMsg()!=null && !entity.getMsg().isEmpty()){
                                ToastUtils.showBottomToast(entity.getMsg());
                            }
                            listener.onSuccess(entity.getmLates());
                        }else{
                            ToastUtils.showBottomToast(entity.getMsg());
                        }

                    }
                });
    }

    /**
     * Takes a raw RetrofitNetListener, so onSuccess receives the whole BaseBean rather than a
     * list. The payload carries info_id, type_id_y and uid under the bjinfo_yidong action.
     */
    public void moveInfo(String uid,String infoId,String typeIdY,RetrofitNetListener listener) {
        String jsonStr = RetrofitUtils.getInstance().encryptJsonPairs("info_id", infoId,"type_id_y",typeIdY,"uid",uid);
        RetrofitUtils.getInstance()
                .queryNotesPrimary(RetrofitUtils.getInstance()
                        .buildParamMap("type", "bjinfo_yidong", "d",jsonStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(entity -> {
                    String jsonString = RetrofitUtils.getInstance().decryptString(entity.getD());
                    return GsonUtil.fromJson(jsonString,BaseBean.class);
                })
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        listener.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailure(e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        handleBean(bean);
                    }


                    public void handleBean(BaseBean bean) {
                        // Unlike the list queries, msg is not toasted on success. A non-"suc"
                        // result shows msg, and onSuccess is not called.
                        if(bean.getResult().equals("suc")) {
                            listener.onSuccess(bean);
                        }else{
                            ToastUtils.showBottomToast(bean.getMsg());
                        }

                    }
                });
    }

    /**
     * Takes infoId before uid, the reverse order of moveInfo, so callers must not swap them. The
     * bj_info_del reply is handled exactly like moveInfo's.
     */
    public void deleteInfo(String infoId,String uid,RetrofitNetListener listener) {
        String jsonStr = RetrofitUtils.getInstance().encryptJsonPairs("info_id", infoId,"uid",uid);
        RetrofitUtils.getInstance()
                .queryNotesPrimary(RetrofitUtils.getInstance()
                        .buildParamMap("type", "bj_info_del", "d",jsonStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(entity -> {
                    String jsonString = RetrofitUtils.getInstance().decryptString(entity.getD());
                    return GsonUtil.fromJson(jsonString,BaseBean.class);
                })
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        listener.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailure(e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        handleBean(bean);
                    }


                    public void handleBean(BaseBean bean) {
                        if(bean.getResult().equals("suc")) {
                            listener.onSuccess(bean);
                        }else{
                            ToastUtils.showBottomToast(bean.getMsg());
                        }

                    }
                });
    }

    /**
     * 根据关键字查询记录列表
     */
    public void fetchLikeList(String uid, String likeStr, RetrofitNetListener<ArrayList<LaterEntity.LaterBean>> listener) {

        // like_str carries the caller's search text unchanged under select_like. An empty string
        // is sent as it is, with no local check.
        String jsonString = RetrofitUtils.getInstance().encryptJsonPairs("like_str",likeStr,"uid",uid);

        RetrofitUtils.getInstance()
                .queryNotesPrimary(RetrofitUtils.getInstance()
                        .buildParamMap("type", "select_like", "d", jsonString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(entity -> {
                    String json = RetrofitUtils.getInstance().decryptString(entity.getD());
                    return GsonUtil.fromJson(json, LaterEntity.class);
                })
                .subscribe(new Subscriber<LaterEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        listener.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailure(e);
                    }

                    @Override
                    public void onNext(LaterEntity entity) {
                        handleEntity(entity);
                    }

                    // Same handling as the other list queries: toast any non-empty msg and pass
                    // getmLates on "suc", otherwise only toast.
                    public void handleEntity(LaterEntity entity) {
                        if(entity.getResult().equals("suc")) {
                            if(entity.getMsg()!=null && !entity.getMsg().isEmpty()){
                                ToastUtils.showBottomToast(entity.getMsg());
                            }
                            listener.onSuccess(entity.getmLates());
                        }else{
                            ToastUtils.showBottomToast(entity.getMsg());
                        }

                    }
                });
    }


}
