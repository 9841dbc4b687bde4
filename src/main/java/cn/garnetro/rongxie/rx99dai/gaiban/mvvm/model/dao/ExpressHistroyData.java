package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao;

import org.litepal.crud.LitePalSupport;

/**
 * A LitePal row for one looked-up parcel (快递): the company name and logo, the tracking number
 * (kuaidihao, the key callers search by) and the date of its last state.
 */
public class ExpressHistroyData extends LitePalSupport {

    /**
     * LitePal maps each field to a column of the same name. Renaming a field means stored rows are
     * no longer read into it.
     */
    private String name;
    private String kuaidihao;
    /**
     * The date is kept as text, so ordering by this column compares strings, not dates.
     */
    private String date;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKuaidihao() {
        return kuaidihao;
    }

    public void setKuaidihao(String kuaidihao) {
        this.kuaidihao = kuaidihao;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
