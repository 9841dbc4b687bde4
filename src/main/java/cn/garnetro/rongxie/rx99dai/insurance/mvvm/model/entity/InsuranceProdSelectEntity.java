package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import java.util.List;

/**
 * 描述: 产品筛选项: the title of a filter (e.g. "性别") and its choices.
 */
public class InsuranceProdSelectEntity {

    private String title;
    private List<String> items;

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show here.
     */
    public InsuranceProdSelectEntity(String title, List<String> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getItems() {
        return items;
    }
}
