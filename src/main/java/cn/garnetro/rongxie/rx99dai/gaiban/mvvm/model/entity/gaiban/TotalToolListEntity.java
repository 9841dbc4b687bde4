/*
 * Groups tool entries into four categories (car, finance, home and life), each a list of
 * UtilListEntity sections; it is a plain holder with no parceling or checks, so each list stays
 * null until its setter is called.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban;

import java.util.List;

public class TotalToolListEntity {
    private List<UtilListEntity> car;
    private List<UtilListEntity> finance;
    private List<UtilListEntity> home;

    public List<UtilListEntity> getHome() {
        return home;
    }
    public void setHome(List<UtilListEntity> home) {
        this.home = home;
    }
    public List<UtilListEntity> getLife() {
        return life;
    }
    public void setLife(List<UtilListEntity> life) {
        this.life = life;
    }
    private List<UtilListEntity> life;
    public List<UtilListEntity> getFinance() {
        return finance;
    }
    public void setFinance(List<UtilListEntity> finance) {
        this.finance = finance;
    }

    public List<UtilListEntity> getCar() {
        return car;
    }

    public void setCar(List<UtilListEntity> car) {
        this.car = car;
    }
}
