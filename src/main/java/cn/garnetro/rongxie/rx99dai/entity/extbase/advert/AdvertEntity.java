/*
 * Holds nine lists of BannerEntity, one per named slot, and carries them across Android Parcels.
 * writeToParcel writes every list with writeList in a fixed order, and the protected constructor,
 * reached through CREATOR, reads them back in that same order into new ArrayLists. The no-argument
 * constructor and the setters let other code fill the slots directly, and the getters return the
 * stored list objects themselves.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase.advert;

import android.os.Parcel;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;

import java.util.ArrayList;
import java.util.List;

public class AdvertEntity implements Parcelable {
    /**
     * Every slot stays null until a setter runs or the Parcel constructor fills it. A getter
     * returns this same list object, so a caller that changes it changes the entity.
     */
    private List<BannerEntity>  home_bottom;
    private List<BannerEntity>  home_centre;
    private List<BannerEntity>  life_bottom;
    private List<BannerEntity>  life_centre;
    private List<BannerEntity>  car_centre;
    private List<BannerEntity>  finance_top;
    private List<BannerEntity>  finance_centre;
    private List<BannerEntity>  full_screen;
    private List<BannerEntity>  home_top;

    public void setCar_centre(List<BannerEntity> car_centre) {
        this.car_centre = car_centre;
    }

    public List<BannerEntity> getHome_bottom() {
        return home_bottom;
    }

    public List<BannerEntity> getHome_centre() {
        return home_centre;
    }

    public List<BannerEntity> getLife_bottom() {
        return life_bottom;
    }

    public List<BannerEntity> getLife_centre() {
        return life_centre;
    }

    public List<BannerEntity> getCar_centre() {
        return car_centre;
    }

    public List<BannerEntity> getFinance_top() {
        return finance_top;
    }

    public List<BannerEntity> getFinance_centre() {
        return finance_centre;
    }

    public List<BannerEntity> getFull_screen() {
        return full_screen;
    }

    public void setHome_top(List<BannerEntity> home_top) {
        this.home_top = home_top;
    }

    public List<BannerEntity> getHome_top() {
        return home_top;
    }

    public void setFull_screen(List<BannerEntity> full_screen) {
        this.full_screen = full_screen;
    }

    public void setHome_bottom(List<BannerEntity> home_bottom) {
        this.home_bottom = home_bottom;
    }

    public void setHome_centre(List<BannerEntity> home_centre) {
        this.home_centre = home_centre;
    }

    public void setLife_bottom(List<BannerEntity> life_bottom) {
        this.life_bottom = life_bottom;
    }

    public void setLife_centre(List<BannerEntity> life_centre) {
        this.life_centre = life_centre;
    }

    public void setFinance_top(List<BannerEntity> finance_top) {
        this.finance_top = finance_top;
    }

    public void setFinance_centre(List<BannerEntity> finance_centre) {
        this.finance_centre = finance_centre;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel passes the
     * parcel to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<AdvertEntity> CREATOR = new Creator<AdvertEntity>() {
        @Override
        public AdvertEntity createFromParcel(Parcel in) {
            return new AdvertEntity(in);
        }

        @Override
        public AdvertEntity[] newArray(int size) {
            return new AdvertEntity[size];
        }
    };

    /**
     * No file descriptors or other special objects are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine lists are written in a fixed order that the Parcel constructor reads back in
        // the same order. Adding, removing or reordering a slot here without the same change there
        // shifts every later slot into the wrong field. writeList writes each element through
        // writeValue, so a BannerEntity must be a value Parcel can write.
        dest.writeList(home_bottom);
        dest.writeList(home_centre);
        dest.writeList(life_bottom);
        dest.writeList(life_centre);
        dest.writeList(car_centre);
        dest.writeList(finance_top);
        dest.writeList(finance_centre);
        dest.writeList(full_screen);
        dest.writeList(home_top);
    }

    /**
     * Lets callers build an empty entity and fill the slots through the setters.
     */
    public AdvertEntity() {}

    protected AdvertEntity(Parcel in) {
        // readList appends into a list it is given instead of returning one, so each slot first
        // gets a new ArrayList. BannerEntity's class loader lets the elements be unmarshalled. A
        // slot that was null when written comes back as an empty list, not null.
        home_bottom = new ArrayList<>();
        in.readList(home_bottom, BannerEntity.class.getClassLoader());
        home_centre = new ArrayList<>();
        in.readList(home_centre, BannerEntity.class.getClassLoader());
        life_bottom = new ArrayList<>();
        in.readList(life_bottom, BannerEntity.class.getClassLoader());
        life_centre = new ArrayList<>();
        in.readList(life_centre, BannerEntity.class.getClassLoader());
        car_centre = new ArrayList<>();
        in.readList(car_centre, BannerEntity.class.getClassLoader());
        finance_top = new ArrayList<>();
        in.readList(finance_top, BannerEntity.class.getClassLoader());
        finance_centre = new ArrayList<>();
        in.readList(finance_centre, BannerEntity.class.getClassLoader());
        full_screen = new ArrayList<>();
        in.readList(full_screen, BannerEntity.class.getClassLoader());
        home_top = new ArrayList<>();
        in.readList(home_top, BannerEntity.class.getClassLoader());
    }


}
