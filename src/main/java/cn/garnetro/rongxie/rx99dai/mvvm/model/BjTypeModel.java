/*
 * Singleton model that lists, adds and deletes note-type records through one request endpoint.
 * Each method puts an action name under "type" and an encrypted JSON of its arguments under "d",
 * then sends them with queryNotesSecondary. The work is subscribed on the IO scheduler and
 * delivered on the main thread, where the reply's d field is decrypted and parsed by Gson. The
 * subscriber forwards start, completion and errors to the caller's listener. A "suc" result
 * reaches onSuccess, while any other result only shows its message as a toast, so onSuccess is
 * skipped but onComplete still follows.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import cn.garnetro.rongxie.rx99dai.entity.BjType;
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

public class BjTypeModel extends BaseModel {

    /**
     * volatile makes a thread that reads a non-null instance in the unlocked check see a fully
     * constructed object.
     */
    private volatile static BjTypeModel instance;

    /**
     * Private so getInstance is the only way to obtain one.
     */
    private BjTypeModel() {
    }

    //单例
    public static BjTypeModel getInstance() {

        if (instance == null) {
            synchronized (BjTypeModel.class) {
                // The second check stops two threads that both passed the first one from each
                // creating an instance.
                if (instance == null) {
                    instance = new BjTypeModel();
                }
            }
        }

        return instance;
    }


    /**
     * Loads the note types for a user and hands the parsed list to onSuccess.
     */
    public void loadBjTypes(String uid, RetrofitNetListener<ArrayList<BjType.BjBean>> listener){
        // Arguments go as flat name/value pairs: the outer array gives type and d, and the inner
        // one the fields to encrypt.
        RetrofitUtils.getInstance().queryNotesSecondary(RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "bj_type_select","d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aesEntity -> {
                    // Because map follows observeOn, decryption and parsing run on the main
                    // thread.
                    String decryptString = RetrofitUtils.getInstance().decryptString(aesEntity.getD());
                    return GsonUtil.fromJson(decryptString, BjType.class);
                }).subscribe(new Subscriber<BjType>() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart fires on subscription, before any reply arrives.
                listener.onStart();
            }

            @Override
            public void onCompleted() {
                listener.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Network, decryption and parse failures all arrive here; under the Rx contract
                // onCompleted is then not called.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BjType baseBean) {
                handleResult(baseBean);
            }

            private void handleResult(BjType obj) {
                if(obj.getResult().equals("suc")){
                    // On success a non-empty message is also shown, whereas the failure branch
                    // shows the message without checking it.
                    if(obj.getMsg() != null && !obj.getMsg().isEmpty()){
                        ToastUtils.showBottomToast(obj.getMsg());
                    }
                    listener.onSuccess(obj.getDs());
                }else {
                    ToastUtils.showBottomToast(obj.getMsg());
                }
            }
        });
    }

    /**
     * Adds a type named by infoType for the user, sent under the key Info_type; onSuccess receives
     * the whole BaseBean.
     */
    public void addBjType(String infoType, String uid, RetrofitNetListener listener){
        RetrofitUtils.getInstance().queryNotesSecondary(RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "bj_type_add","d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"Info_type", infoType, "uid", uid})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aesEntity -> {
                    String decryptString = RetrofitUtils.getInstance().decryptString(aesEntity.getD());
                    return GsonUtil.fromJson(decryptString, BaseBean.class);
                }).subscribe(new Subscriber<BaseBean>() {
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
            public void onNext(BaseBean baseBean) {
                handleResult(baseBean);
            }

            private void handleResult(BaseBean obj) {
                if(obj.getResult().equals("suc")){
                    listener.onSuccess(obj);
                }else {
                    ToastUtils.showBottomToast(obj.getMsg());
                }
            }
        });
    }

    /**
     * Deletes the type with typeId for the user, with the same reply handling as addBjType.
     */
    public void deleteBjType(String typeId, String uid, RetrofitNetListener listener){
        RetrofitUtils.getInstance().queryNotesSecondary(RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "bj_type_del","d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"type_id", typeId, "uid", uid})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aesEntity -> {
                    String decryptString = RetrofitUtils.getInstance().decryptString(aesEntity.getD());
                    return GsonUtil.fromJson(decryptString, BaseBean.class);
                }).subscribe(new Subscriber<BaseBean>() {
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
            public void onNext(BaseBean baseBean) {
                handleResult(baseBean);
            }

            private void handleResult(BaseBean obj) {
                if(obj.getResult().equals("suc")){
                    listener.onSuccess(obj);
                }else {
                    ToastUtils.showBottomToast(obj.getMsg());
                }
            }
        });
    }

}
