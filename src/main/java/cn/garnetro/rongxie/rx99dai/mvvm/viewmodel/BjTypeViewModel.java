package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.BjType;
import cn.garnetro.rongxie.rx99dai.mvvm.model.BjTypeModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;

import java.util.ArrayList;

/**
 * Forwards to the BjTypeModel singleton (note folders).
 */
public class BjTypeViewModel extends ViewModel {
    /**
     * The model is a process-wide singleton, so every BjTypeViewModel shares it and its state
     * outlives this ViewModel.
     */
    private BjTypeModel model;

    public BjTypeViewModel() {
        this.model = BjTypeModel.getInstance();
    }

    public void loadBjTypes(String token, RetrofitNetListener<ArrayList<BjType.BjBean>> listener) {
        model.loadBjTypes(token, listener);
    }

    /**
     * Creates a folder with the given name.
     */
    public void addType(String typeName, String token, RetrofitNetListener listener) {
        // Both arguments are Strings. typeName comes before token, so swapping them still
        // compiles.
        model.addBjType(typeName, token, listener);
    }
}
