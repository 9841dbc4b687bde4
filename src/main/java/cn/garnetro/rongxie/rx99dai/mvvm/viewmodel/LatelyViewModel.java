package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.LaterEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.LatelyModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;

import java.util.ArrayList;

/**
 * Forwards to the LatelyModel singleton (saved notes).
 */
public class LatelyViewModel extends ViewModel {
    private LatelyModel model;

    public LatelyViewModel() {
        this.model = LatelyModel.getInstance();
    }

    /**
     * Deletes the note from the saved list.
     */
    public void refreshLately(String infoId, String token, RetrofitNetListener listener) {
        // token is the second argument here, but the first in the other methods of this class.
        model.deleteInfo(infoId, token, listener);
    }

    /**
     * Notes of one folder.
     */
    public void loadLatelyListByPair(String token, String typeId, RetrofitNetListener<ArrayList<LaterEntity.LaterBean>> listener) {
        model.fetchInfoListByType(token, typeId, listener);
    }

    /**
     * Moves the note into the folder typeId.
     */
    public void loadLatelyFiltered(String token, String infoId, String typeId, RetrofitNetListener listener) {
        // The argument order is token, infoId, typeId. All are Strings, so a swap still compiles.
        model.moveInfo(token, infoId, typeId, listener);
    }

    /**
     * Notes matching the search text.
     */
    public void loadMoreLately(String token, String query, RetrofitNetListener<ArrayList<LaterEntity.LaterBean>> listener) {
        model.fetchLikeList(token, query, listener);
    }
}
