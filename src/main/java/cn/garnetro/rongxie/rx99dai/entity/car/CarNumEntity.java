package cn.garnetro.rongxie.rx99dai.entity.car;

/**
 * One plate number (车牌号) of the user's cars.
 */
public class CarNumEntity {

    private String plate;

    /**
     * Null when the answer omits it.
     */
    public String getPlate() {
        return plate;
    }
}
