package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * The whole tool catalogue (更多工具): the groups of tools, each a UtilListEntity with its title
 * and tools.
 */
public class UtilMoreListEntity extends BaseBean {

    /**
     * Gson leaves this null when the JSON has no "list" key.
     */
    private List<UtilListEntity> list;

    public List<UtilListEntity> getList() {
        return list;
    }
}
